package com.youku.player.apiservice;

/**
 * 下载APK接口
 */
public interface IDownloadApk {
	
	/**
	 * 下载APK
	 * 
	 * @param url
	 *            APK地址
	 */
	public void downloadApk(String url);
	
}
