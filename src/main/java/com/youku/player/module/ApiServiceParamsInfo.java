/*
 * Holds request parameters for API calls, a login flag, a cookie and a ua plus client and user
 * fields, and makes them Parcelable so they can be passed between Android components. The
 * constructor fills the first three values and the setters fill the rest. writeToParcel and
 * CREATOR.createFromParcel form a matched pair that write and read the same values in the same
 * order.
 */
package com.youku.player.module;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiServiceParamsInfo implements Parcelable {
	private boolean isLogin;
	private String cookie;
	private String ua;
	private String clientSecret;
	private String openSdkVersion;
	private String clientId;
	private String userId;

	/**
	 * Only the three arguments are set here; clientSecret, openSdkVersion, clientId and userId
	 * stay null until their setters run.
	 */
	public ApiServiceParamsInfo(boolean isLogin, String cookie, String ua) {
		this.isLogin = isLogin;
		this.cookie = cookie;
		this.ua = ua;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the flag, the cookie and the ua are written, in this order, and createFromParcel
		// must read them back in the same order or the values shift; the boolean goes out as byte
		// 1 or 0.
		dest.writeByte((byte) (isLogin ? 1 : 0));
		dest.writeString(this.cookie);
		dest.writeString(this.ua);
	}

	public static final Creator<ApiServiceParamsInfo> CREATOR = new Creator<ApiServiceParamsInfo>() {
		@Override
		public ApiServiceParamsInfo createFromParcel(Parcel source) {
			// Any nonzero byte reads back as true, so a written 1 becomes true and a written 0
			// becomes false.
			boolean isLogin = source.readByte() != 0;
			String cookie = source.readString();
			String ua = source.readString();
			return new ApiServiceParamsInfo(isLogin, cookie,
					ua);
		}

		@Override
		public ApiServiceParamsInfo[] newArray(int size) {
			return new ApiServiceParamsInfo[size];
		}
	};

	/**
	 * @return the isLogin
	 */
	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * @param isLogin
	 *            the isLogin to set
	 */
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	/**
	 * @return the cookie
	 */
	public String getCookie() {
		return cookie;
	}

	/**
	 * @param cookie
	 *            the cookie to set
	 */
	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	/**
	 * @return the ua
	 */
	public String getUa() {
		return ua;
	}

	/**
	 * @param ua
	 *            the ua to set
	 */
	public void setUa(String ua) {
		this.ua = ua;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getOpenSdkVersion() {
		return openSdkVersion;
	}

	public void setOpenSdkVersion(String openSdkVersion) {
		this.openSdkVersion = openSdkVersion;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * @return the creator
	 */
	public static Creator<ApiServiceParamsInfo> getCreator() {
		return CREATOR;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("islogin: " + isLogin).append("; cookie: " + cookie)
				.append("; ua" + ua);
		return str.toString();
	}

}
