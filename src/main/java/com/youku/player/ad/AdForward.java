package com.youku.player.ad;

/**
 * 广告点击跳转方式
 * 
 */
public final class AdForward {
	
	/**
	 * 自定义内置浏览器打开
	 */
	public static final int BROWSER = 0;
	/**
	 * webview打开
	 */
	public static final int WEBVIEW = 1;
	/**
	 * 广告点击跳转到优酷其它视频，提供Vid
	 */
	public static final int YOUKU_VIDEO = 2;
}
