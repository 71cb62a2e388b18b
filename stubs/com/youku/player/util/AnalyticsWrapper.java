// Stand-in for the outside analytics service, which can't be had here: each event is logged with
// all that it carries.
package com.youku.player.util;

import android.content.Context;

import com.baseproject.utils.Logger;
import com.youku.analytics.data.PlayActionData;

import java.util.HashMap;

public class AnalyticsWrapper {
	private static final String TAG = "AnalyticsWrapper";

	public static void playRequest(Context context, String vid, String playType, String userId) {
		Logger.d(TAG, "playRequest vid=" + vid + " playType=" + playType + " userId=" + userId);
	}

	public static void playStart(Context context, PlayActionData.Builder builder, String playType,
			String userId) {
		Logger.d(TAG, "playStart " + builder + " playType=" + playType + " userId=" + userId);
	}

	public static void playEnd(Context context, PlayActionData.Builder builder, String userId) {
		Logger.d(TAG, "playEnd " + builder + " userId=" + userId);
	}

	public static void playHeart(Context context, PlayActionData.Builder builder, String userId) {
		Logger.d(TAG, "playHeart " + builder + " userId=" + userId);
	}

	public static void trackExtendCustomEvent(Context context, String action, String page,
			String target, String userId, HashMap<String, String> extend) {
		Logger.d(TAG, "event " + action + " page=" + page + " target=" + target + " userId="
				+ userId + " " + extend);
	}
}
