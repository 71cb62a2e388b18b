/*
 * Integer message codes for login state, login, logout, API service parameters and initial setup
 * requests.
 */
package com.youku.player;

public class MessengerConstants {
	
	public static final int MSG_GET_LOGIN_STATE = 1;
	public static final int MSG_LOGIN = 2;
	public static final int MSG_LOGOUT = 3;
	public static final int MSG_GET_API_SERVICE_PARAMS = 4;
	public static final int MSG_GET_INITIAL = 5;
}
