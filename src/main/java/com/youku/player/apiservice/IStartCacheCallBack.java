/*
 * Reports the cache start result: onSucc on success, onFail with a state string.
 */
package com.youku.player.apiservice;

public interface IStartCacheCallBack {
	
	public void onSucc();
	
	public void onFail(String state);
}
