/*
 * Callbacks marking entry into and exit from the player's loading state.
 */
package com.youku.uplayer;

public interface OnLoadingStatusListener {

    /**
     * 进入loading状态时回调
     */
    void onStartLoading();

    /**
     * 退出loading状态时回调
     */
    void onEndLoading();

}
