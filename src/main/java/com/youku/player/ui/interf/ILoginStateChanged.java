/*
 * Callback that receives a login flag, a VIP string and a ua string in one update call.
 */
package com.youku.player.ui.interf;

public interface ILoginStateChanged {
	
	public void update(boolean isLogin,String VIP,String ua);
	
}
