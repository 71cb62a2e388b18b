package com.youku.player.goplay;

import com.youku.player.base.GoplayException;
import com.youku.player.module.VideoUrlInfo;

/**
 * Receives the outcome of a video info request. Each request is expected to end in either
 * onSuccess or onFailed.
 */
public interface IVideoInfoCallBack{

	/**
	 * 获取视频信息成功
	 * @param videoUrlInfo 视频信息
	 */
	void onSuccess(VideoUrlInfo videoUrlInfo);

	/**
	 * 获取视频信息失败
	 * @param e 失败原因
	 */
	void onFailed(GoplayException e);

}
