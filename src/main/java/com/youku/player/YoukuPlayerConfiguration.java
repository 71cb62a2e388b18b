/*
 * Holds the login state as mutable statics and reads and writes the SDK's private
 * SharedPreferences file. Both save helpers go through Profile.mContext, so the host must set that
 * context first, and commit writes synchronously.
 */
package com.youku.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.baseproject.utils.Profile;
import com.youku.player.module.ApiServiceParamsInfo;

/**
 * The login state that the player works with, and the SDK's saved preferences.
 */
public class YoukuPlayerConfiguration {
	/**
	 * Name of the SDK's SharedPreferences file.
	 */
	public static final String PREFERENCES = "player_sdk";

	public static String COOKIE = "";
	public static String userName = "";
	public static String userId = "";
	public static boolean isLogined = false;

	/**
	 * Built when the class is initialized, from whatever Profile.User_Agent holds at that moment.
	 */
	public static ApiServiceParamsInfo apiServiceParamsInfo = new ApiServiceParamsInfo(false, "",
			Profile.User_Agent);

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static void savePreference(String key, boolean value) {
		getPreferences(Profile.mContext).edit().putBoolean(key, value).commit();
	}

	public static void savePreference(String key, String value) {
		getPreferences(Profile.mContext).edit().putString(key, value).commit();
	}
}
