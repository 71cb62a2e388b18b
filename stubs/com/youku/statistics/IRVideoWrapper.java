// Stand-in for the outside viewing-measurement service, which can't be had here: each call is
// logged.
package com.youku.statistics;

import android.content.Context;

import com.baseproject.utils.Logger;

public class IRVideoWrapper {
	private static final String TAG = "IRVideoWrapper";

	public static void newVideo(Context context, String vid, long seconds, boolean online) {
		Logger.d(TAG, "newVideo vid=" + vid + " seconds=" + seconds + " online=" + online);
	}

	public static void videoPlay(Context context) {
		Logger.d(TAG, "videoPlay");
	}

	public static void videoPause(Context context) {
		Logger.d(TAG, "videoPause");
	}

	public static void videoEnd(Context context) {
		Logger.d(TAG, "videoEnd");
	}
}
