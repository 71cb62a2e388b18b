package com.youku.player.util;

/**
 * Addresses of the statistics server.
 */
public class URLContainer {
	/**
	 * Scheme, host and port of the statistics server; the host app sets it.
	 */
	public static String STATISTICS_BASE_URL = "http://statistics.invalid";

	/**
	 * Appended to STATISTICS_BASE_URL, so the base must not end in a slash or the path gets a
	 * double slash.
	 */
	private static final String VV_BEGIN = "/statis/vv/begin";
	private static final String VV_END = "/statis/vv/end";
	private static final String EXTERNAL_VV_BEGIN = "/statis/vv/external/begin";
	private static final String EXTERNAL_VV_END = "/statis/vv/external/end";

	/**
	 * The begin report's URL, with params ("&name=value..." as Track builds them) as its query.
	 */
	public static String getStatVVBegin(String params, boolean isExternal) {
		return statUrl(isExternal ? EXTERNAL_VV_BEGIN : VV_BEGIN, params);
	}

	/**
	 * The end report's URL, built the same way as the begin report's.
	 */
	public static String getStatVVEnd(String params, boolean isExternal) {
		return statUrl(isExternal ? EXTERNAL_VV_END : VV_END, params);
	}

	private static String statUrl(String path, String params) {
		// Drops one leading "&": "&a=1&b=2" gives "?a=1&b=2". Empty params leave a bare "?".
		return STATISTICS_BASE_URL + path + "?" + (params.startsWith("&") ? params.substring(1) : params);
	}
}
