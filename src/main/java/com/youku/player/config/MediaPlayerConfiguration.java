package com.youku.player.config;

/**
 * Player-wide switches that the host may change.
 */
public class MediaPlayerConfiguration {
	private static MediaPlayerConfiguration instance;

	/**
	 * Whether ad request and ad load timings are tracked; the host may turn it off.
	 */
	public boolean trackAdEnabled = true;

	/**
	 * Synchronized, so threads racing on the first call all get the same instance.
	 */
	public static synchronized MediaPlayerConfiguration getInstance() {
		if (instance == null) {
			instance = new MediaPlayerConfiguration();
		}
		return instance;
	}

	/**
	 * Returns trackAdEnabled as it is at the time of the call.
	 */
	public boolean trackAd() {
		return trackAdEnabled;
	}
}
