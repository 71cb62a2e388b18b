/*
 * Callbacks for slow buffering (suggest lower quality) and for timeout.
 */
package com.youku.uplayer;

public interface OnTimeoutListener {
	/***
	 * 缓冲过慢时,提示切换到更低质量版本
	 */
	void onNotifyChangeVideoQuality();

	/**
	 * 超时后回调,由用户决定是否续播
	 */
	void onTimeOut();
}
