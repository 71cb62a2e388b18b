/*
 * Integer codes identifying ad sources, numbered 0 to 5 with YOUKU_HTML set apart at 99, plus
 * string ids for several of them. Every field is a constant except MobiSage_ID, which is a mutable
 * static and can be reassigned at runtime.
 */
package com.youku.player.ad;

/**
 * 广告供应商
 */
public final class AdVender {
	
	public static final int YOUKU = 0;
	
	public static final int PUNCHBOX = 1;
	
	public static final int INMOBI = 2;
	
	public static final int ADSAGE = 3;
	
	public static final int DOMOB = 4;
	
	public static final int ADMOB = 5;
	
	public static final int YOUKU_HTML = 99;
	
	/**
	 * InMobi 广告 ID
	 */
	public static final String Inmobi_ID = "YOUR_INMOBI_ID";
	
	public static final String Inmobi_Interstitial_ID = "YOUR_INMOBI_INTERSTITIAL_ID";
	
	/**
	 * mobisage
	 */
	public static String MobiSage_ID = "YOUR_MOBISAGE_ID";
	
	public static final String PunchBox_ID = "YOUR_PUNCHBOX_ID";
	
	public static final String Domob_ID = "YOUR_DOMOB_ID";
	
	// 播前广告
	public static final String Domob_PreAd_ID = "YOUR_DOMOB_PREAD_ID";
	
	// 暂停广告
	public static final String Domob_PauseAd_ID = "YOUR_DOMOB_PAUSEAD_ID";
}
