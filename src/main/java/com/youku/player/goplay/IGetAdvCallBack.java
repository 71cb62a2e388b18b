package com.youku.player.goplay;

import com.youku.player.base.GoplayException;

/**
 * Receives the outcome of an ad request. Each request is expected to end in exactly one of the two
 * methods.
 */
public interface IGetAdvCallBack {

	/**
	 * 获取广告成功的回调
	 * 
	 * @param videoAdvInfo
	 *            广告信息
	 */
	void onSuccess(VideoAdvInfo videoAdvInfo);

	/**
	 * 获取广告失败的回调
	 * 
	 * @param e
	 *            失败原因
	 */
	void onFailed(GoplayException e);

}
