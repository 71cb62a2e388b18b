package com.youku.player.apiservice;

import com.youku.player.module.PayInfo;

public interface IPayCallBack {
	
	/**
	 * 需要收费，供贵台Apk实现收费逻辑
	 * 
	 * @param pid
	 * @param payInfo
	 *            收费信息
	 */
	public void needPay(String pid, PayInfo payInfo);
	
}
