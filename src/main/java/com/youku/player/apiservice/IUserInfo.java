package com.youku.player.apiservice;

/**
 * 用户信息接口可以返回用户相关信息和判断用户是否登录等
 */
public interface IUserInfo {
	
	/**
	 * 接口返回是否登录用于播放器决定是否可以播放付费信息
	 * 
	 * @return 是否登录
	 */
	public boolean isLogin();
	
	/**
	 * 返回agent用户请求视频信息
	 * 
	 * @return User-Agent
	 */
	public String getUserAgent();
	
	/**
	 * 返回COOKIE用于播放器请求视频信息
	 * 
	 * @return COOKIE
	 */
	public String getCookie();
	
	/**
	 * 返回用户id
	 * 
	 * @return 用户id
	 */
	public String getUserID();
}
