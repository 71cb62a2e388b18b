/*
 * Exposes player operations to host apps through one shared instance: logout and the user lookup
 * read and write the static YoukuPlayerConfiguration state, while quality switching inspects the
 * current video's stream info on a player manager. getSupportedVideoQuality builds the list of
 * usable qualities and stores it in supportedQualities. changeVideoQuality rebuilds that list
 * first, checks the request against it, and then passes the mapped integer to the media player
 * delegate.
 */
package com.youku.player;

import android.content.Context;
import android.widget.Toast;

import com.baseproject.utils.Logger;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.ui.interf.IBasePlayerManager;
import com.youku.player.util.MediaPlayerProxyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装播放器基础类
 */
public class ApiBaseManager {
	
	private static final String TAG = ApiBaseManager.class.getSimpleName();
	
	private static ApiBaseManager ins;
	
	/**
	 * 获取单例实例
	 * 
	 * @return ApiBaseManager.ins
	 */
	public static ApiBaseManager getInstance() {
		// Created on the first call; every later call returns the same object.
		if (ins == null) {
			ins = new ApiBaseManager();
		}
		return ins;
	}
	
	/**
	 * 用户登出
	 * 
	 * @param context
	 *            上下文
	 */
	public static void doLogout(Context context) {
		Logger.d(TAG, "LOG OUT");
		// Clears the in-memory login fields, then the persisted preferences, then the API request
		// parameters, so none of the three keeps the old cookie or user id.
		YoukuPlayerConfiguration.COOKIE = "";
		YoukuPlayerConfiguration.isLogined = false;
		YoukuPlayerConfiguration.userName = "";
		YoukuPlayerConfiguration.userId = "";
		YoukuPlayerConfiguration.savePreference("isLogined", false);
		YoukuPlayerConfiguration.savePreference("userName", "");
		YoukuPlayerConfiguration.savePreference("uid", "");
		YoukuPlayerConfiguration.savePreference("cookie", "");
		YoukuPlayerConfiguration.apiServiceParamsInfo.setCookie("");
		YoukuPlayerConfiguration.apiServiceParamsInfo.setLogin(false);
		YoukuPlayerConfiguration.apiServiceParamsInfo.setUserId("");
		Toast.makeText(context, "已退出登陆", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 返回登陆用户名
	 * 
	 * @return 用户名
	 */
	public static String getLoginUser() {
		return YoukuPlayerConfiguration.userName;
	}
	
	/**
	 * 手动切换清晰度
	 * 
	 * @param quality
	 *            清晰度
	 * @param basePlayerManager
	 *            IBasePlayerManager
	 * @return 1.成功 0.不支持改清晰度
	 */
	public int changeVideoQuality(VideoQuality quality, IBasePlayerManager basePlayerManager) {
		// The parameter already has this type, so the check fails only for null, which ends in the
		// ClassCastException below.
		if (basePlayerManager instanceof IBasePlayerManager) {
			if (isVideoInfoDataValid(basePlayerManager)) {
				// The cached list is refreshed from the current video on every call.
				getSupportedVideoQuality(basePlayerManager);
				// Example: asking for P1080 on a video with no HD3 segments returns 0 and leaves
				// the player unchanged.
				if (!supportedQualities.contains(quality)) {
					return 0;
				}
				Logger.d(TAG, "SELECT Q: " + quality);
				basePlayerManager.mediaPlayerDelegate.changeVideoQuality(getIntegerVideoQ(quality));
			} else {
				throw new IllegalArgumentException("无效视频");
			}
		} else {
			throw new ClassCastException("参数activity必须继承自YoukuBasePlayerActivity");
		}
		return 1;
	}
	
	// 清晰度枚举转换为播放器使用的整数值
	private int getIntegerVideoQ(VideoQuality quality) {
		// Maps to the player's codes: SUPER 0, HIGHT 1, STANDARD 2, P1080 4; anything else, such
		// as null, falls back to 2.
		if (quality == VideoQuality.SUPER) {
			return 0;
		} else if (quality == VideoQuality.HIGHT) {
			return 1;
		} else if (quality == VideoQuality.STANDARD) {
			return 2;
		} else if (quality == VideoQuality.P1080) {
			return 4;
		}
		return 2;
	}
	
	/**
	 * Written only by getSupportedVideoQuality, which replaces its whole content on each
	 * successful call; read by changeVideoQuality.
	 */
	private List<VideoQuality> supportedQualities = new ArrayList<VideoQuality>();
	
	/**
	 * 获取当前视频支持的清晰度列表
	 * 
	 * @param basePlayerManager
	 *            IBasePlayerManager
	 * @return 该视频支持的清晰度列表
	 */
	public List<VideoQuality> getSupportedVideoQuality(IBasePlayerManager basePlayerManager) {
		Logger.d(TAG, "getSupportedVideoQuality()");
		List<VideoQuality> list = new ArrayList<VideoQuality>();
		if (basePlayerManager instanceof IBasePlayerManager) {
			if (isVideoInfoDataValid(basePlayerManager)) {
				VideoUrlInfo info = basePlayerManager.mediaPlayerDelegate.videoInfo;
				Logger.d(TAG, "quality video info: " + info);
				// Checked from best to worst, so the list is ordered P1080, SUPER, HIGHT,
				// STANDARD, and the top two also need HD2 support. Example: HD2 plus FLV segments
				// on a supporting device give [SUPER, STANDARD].
				if (info.getvSegHd3() != null && info.getvSegHd3().size() > 0) {
					if (MediaPlayerProxyUtil.isHD2Supported()) {
						list.add(VideoQuality.P1080);
						Logger.d(TAG, "support: 1080p");
					}
				}
				if (info.getvSegHd2() != null && info.getvSegHd2().size() > 0
						|| info.m3u8HD2 != null) {
					if (MediaPlayerProxyUtil.isHD2Supported()) {
						list.add(VideoQuality.SUPER);
						Logger.d(TAG, "support: 超清");
					}
				}
				if (info.getvSegMp4() != null && info.getvSegMp4().size() > 0
						|| info.m3u8HD != null) {
					list.add(VideoQuality.HIGHT);
					Logger.d(TAG, "support: 高清");
				}
				if (((info.getvSegFlv() != null && info.getvSegFlv().size() > 0) || info.m3u8SD != null)) {
					list.add(VideoQuality.STANDARD);
					Logger.d(TAG, "support: 标清");
				}
				// The cache is swapped only after the full list is built; an invalid video throws
				// earlier and leaves the old list.
				supportedQualities.clear();
				supportedQualities.addAll(list);
				Logger.d(TAG, "SUPPORT QUALITIES: " + supportedQualities);
			} else {
				throw new ClassCastException("参数activity必须继承自YoukuBasePlayerActivity");
			}
		} else {
			throw new ClassCastException("参数activity必须继承自YoukuBasePlayerActivity");
		}
		return list;
	}
	
	private boolean isVideoInfoDataValid(IBasePlayerManager basePlayerManager) {
		// Both the delegate and its videoInfo must be non-null.
		boolean result = (basePlayerManager.mediaPlayerDelegate != null && basePlayerManager.mediaPlayerDelegate.videoInfo != null);
		Logger.d(TAG, "isVideoInfoDataValid(): " + result);
		return result;
	}
	
}
