/*
 * Set of event hooks for start, pause, release, loading, fetching video info, replay, video
 * change, completion, missing play rights and failure to get video info. IMediaPlayerDelegate
 * holds one in its pluginManager field.
 */
package com.youku.player.ui.interf;

import com.youku.player.base.GoplayException;

/**
 * 播放插件回调函数
 */
public interface IPluginManager {

    void onStart();

    void onPause();

    void onRelease();

    void onLoaded();

    /**
     * 获取视频信息时回调
     */
    void onVideoInfoGetting();

    /**
     * 已获取视频信息回调
     */
    void onVideoInfoGetted();

    /**
     * 重播时回调
     */
    void onReplay();

    /**
     * 切换视频时回调
     */
    void onChangeVideo();

    /**
     * 视频播放完毕时回调
     */
    void onCompletionListener();

    void onLoading();

    /**
     * 在没有权限播放时回调
     *
     * @param e 失败原因
     */
    void onPlayNoRightVideo(GoplayException e);

    /**
     * 视频信息获取错误时回调
     */
    void onVideoInfoGetFail(boolean isOn);

}
