package com.youku.player.goplay;

import android.content.Context;

import com.youku.player.YoukuPlayerConfiguration;

/**
 * Playback settings. Quality codes: 0 super, 1 high, 2 standard, 4 1080p.
 */
public class Profile {
	/**
	 * Where the play comes from; Track does not track plays from 2 or 3.
	 */
	public static int from = 0;

	/**
	 * Format reported for external (BAIDU, KUAIBO) videos.
	 */
	public static String baiduFormat = "";

	public static String ev = "";

	public static int ctype = 0;

	/**
	 * The saved video quality, standard when none is saved.
	 */
	public static int getVideoQuality(Context context) {
		// This Profile is separate from com.baseproject.utils.Profile. Both getters read the file
		// named by YoukuPlayerConfiguration.PREFERENCES.
		return YoukuPlayerConfiguration.getPreferences(context).getInt("video_quality", 2);
	}

	/**
	 * The saved play mode; 1 plays the next video on.
	 */
	public static int getPlayMode(Context context) {
		// Returns 0 when no play_mode is saved.
		return YoukuPlayerConfiguration.getPreferences(context).getInt("play_mode", 0);
	}
}
