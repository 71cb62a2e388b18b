package com.youku.player.apiservice;

import com.youku.player.module.VideoCacheInfo;

public interface ICacheInfo {
	
	/**
	 * 根据Vid获得下载缓存信息
	 * 
	 * @param vid
	 * @return VideoCacheInfo
	 */
	public VideoCacheInfo getDownloadInfo(String vid);
	
	/**
	 * 获取下一个还没下载完成的
	 * 
	 * @param vid
	 * @return VideoCacheInfo
	 */
	public VideoCacheInfo getNextDownloadInfo(String vid);
	
	/**
	 * 判断是否已下载完成
	 * 
	 * @param vid
	 * @return 是否下载完成
	 */
	public boolean isDownloadFinished(String vid);
	
	/**
	 * 获取下载缓存信息
	 * 
	 * @param vid
	 * @param q
	 * @return VideoCacheInfo
	 */
	public VideoCacheInfo getDownloadInfo(String vid, int q);
	
	/**
	 * 下载多个视频
	 * 
	 * @param vids
	 *            要下载的视频的vid
	 * @param videoTitles
	 *            视频标题
	 * @param saveDir
	 *            存储路径
	 * @param quality
	 *            清晰度
	 * @param startCacheCallBack
	 *            IStartCacheCallBack
	 */
	public void startCache(String[] vids, String[] videoTitles, String saveDir, int quality,
			IStartCacheCallBack startCacheCallBack);
	
	/**
	 * 下载单个视频
	 * 
	 * @param videoId
	 *            要下载的视频的vid
	 * @param videoTitle
	 *            视频标题
	 * @param saveDir
	 *            视频主目录
	 * @param quality
	 *            清晰度
	 * @param startCacheCallBack
	 *            IStartCacheCallBack
	 */
	public void startCache(String videoId, String videoTitle, String saveDir, int quality,
			IStartCacheCallBack startCacheCallBack);
	
	/**
	 * 新建或更新video信息
	 * 
	 * @param info
	 *            VideoCacheInfo
	 */
	public void makeDownloadInfoFile(VideoCacheInfo info);
	
	/**
	 * 开始新缓存
	 */
	public void afresh();
	
}
