package com.youku.player.ui.interf;

import com.youku.player.base.GoplayException;
import com.youku.player.module.PlayerCustomErrorInfo;
import com.youku.player.module.PlayerCustomInfo;

/**
 * Three outcomes are possible. onSuccess gives the data, onError reports an error returned by the
 * service, and onFailed reports that the request itself did not complete.
 */
public interface IPlayerCustomCallback {

	/**
	 * 请求自定义播放器信息成功的回调
	 * 
	 * @param customInfo
	 *            自定义播放器信息
	 */
	void onSuccess(PlayerCustomInfo customInfo);

	/**
	 * 请求自定义播放器信息返回错误的回调
	 * 
	 * @param customErrorInfo
	 *            错误信息
	 */
	void onError(PlayerCustomErrorInfo customErrorInfo);

	/**
	 * 请求自定义播放器信息失败的回调
	 * 
	 * @param e
	 *            失败原因
	 */
	void onFailed(GoplayException e);

}
