package com.youku.player.apiservice;

/**
 * Toast显示接口
 */
public interface IToast {
	
	/**
	 * 显示Toast
	 * 
	 * @param message
	 *            显示的文本
	 */
	public void showToast(String message);
}
