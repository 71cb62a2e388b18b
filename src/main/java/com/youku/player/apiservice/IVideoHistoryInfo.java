package com.youku.player.apiservice;

import com.youku.player.module.VideoHistoryInfo;
import com.youku.player.module.VideoUrlInfo;

public interface IVideoHistoryInfo {
	
	/**
	 * Looks up saved history by vid; addToPlayHistory below records a new play.
	 */
	public VideoHistoryInfo getVideoHistoryInfo(String vid);
	
	/**
	 * call this method when start a new play<br/>
	 * or you can call getVideoHistoryInfo method to get a new VideoHistoryInfo.
	 * 
	 * @param videoUrlInfo
	 */
	public void addToPlayHistory(VideoUrlInfo videoUrlInfo);
}
