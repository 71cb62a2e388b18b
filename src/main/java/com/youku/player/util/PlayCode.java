package com.youku.player.util;

/**
 * Result codes are strings, so compare them with equals rather than ==.
 */
public interface PlayCode {

	 String SERVER_CONNECT_ERROR = "400";//服务器返回内容为空或者其他未知错误

	 String PLAY_SUCC = "200";//播放
	 
	 String NO_PAY = "-112";//VIP没有支付，不能播放

	 String USER_RETURN = "-998";//广告加载中，用户主动返回
	 
	 String OTHER_ERROR = "-100";//其他错误

	 String VIDEO_NOT_EXIST = "-106";//视频 不存在
	 
	 String VIDEO_ADV_RETURN = "-995";//播放广告页用户返回
	 
	 String VIDEO_LOADING_FAIL = "-996";//视频加载失败
	 
	 String USER_LOADING_RETURN = "-997";//视频加载时，点返回键


}
