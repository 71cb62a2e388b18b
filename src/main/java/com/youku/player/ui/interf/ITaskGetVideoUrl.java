/*
 * Task contract holding a request url and success and failure codes, plus a connectAPI call.
 */
package com.youku.player.ui.interf;

public interface ITaskGetVideoUrl {
	void setRequestUrl(String requestUrl);

	void setSuccess(int code);

	void setFail(int code);

	String getRequestUrl();

	void connectAPI();

}
