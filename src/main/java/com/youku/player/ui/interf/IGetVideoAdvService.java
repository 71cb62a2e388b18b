package com.youku.player.ui.interf;

import android.content.Context;

import com.youku.player.goplay.IGetAdvCallBack;

/**
 * Starts ad requests. The result comes back through IGetAdvCallBack rather than a return value.
 */
public interface IGetVideoAdvService {


    /**
     * 获取广告参数
     *
     * @param vid             视频vid
     * @param isCache         是否缓存视频资源
     * @param password        视频播放密码
     * @param context         Context对象
     * @param noAdv           是否去广告
     * @param isLocal         是否播放本地资源
     * @param getAdvCallBack 获取广告参数回调函数
     */
    void getVideoAdv(String vid, boolean isCache, String password, Context context, boolean noAdv, boolean isLocal, IGetAdvCallBack getAdvCallBack);

    /**
     * 获取广告参数
     *
     * @param vid             视频vid
     * @param isCache         是否缓存视频资源
     * @param password        视频播放密码
     * @param context         Context对象
     * @param languageCode    语言代码
     * @param iGetAdvCallBack 获取广告参数回调函数
     */
    void getVideoAdv(String vid, boolean isCache, String password, Context context, String languageCode, IGetAdvCallBack iGetAdvCallBack);

}
