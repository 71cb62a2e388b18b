package com.youku.player.util;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The session that ties a play's begin and end reports together.
 */
public class SessionUnitil {
	public static String playEvent_session = "";

	public static String creatSession() {
		// 32 hex characters: a random UUID with its four dashes removed.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * The current play's session, created when there is none yet.
	 */
	public static String getPlayVVBeginSession() {
		// Null counts as empty too. The same session is returned until playEvent_session is
		// emptied, so begin and end reports share it.
		if (TextUtils.isEmpty(playEvent_session)) {
			playEvent_session = creatSession();
		}
		return playEvent_session;
	}
}
