package com.baseproject.utils;

import android.content.Context;

/**
 * Process-wide settings that the host app sets before it uses the player.
 */
public class Profile {
	/**
	 * The application context; the host sets it.
	 */
	public static Context mContext;

	/**
	 * Sent as User-Agent with the statistics requests.
	 */
	public static String User_Agent = "PlayerSDK/1.0 (Linux; Android)";
}
