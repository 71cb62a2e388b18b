package com.youku.player.util;

public class PlayerUtil {
	/**
	 * The int's four bytes, lowest first, as a dotted quad: 1 gives "1.0.0.0".
	 */
	public static String intToIP(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
				+ ((i >>> 24) & 0xFF);
	}
}
