package com.youku.player.ad;

/**
 * 广告类型
 * 
 */
public final class AdType {
	
	/**
	 * 视频
	 */
	public static final int AD_TYPE_VIDEO = 0;
	/**
	 * 图片
	 */
	public static final int AD_TYPE_IMAGE = 1;
}
