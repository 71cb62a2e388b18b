/*
 * Callback that receives either the resolved video URL info or an error code with a reason.
 */
package com.youku.download;

import com.youku.player.module.VideoUrlInfo;

public interface DownLoadInfoListener {
    public void onInfoGet(VideoUrlInfo videoInfo);

    public void onError(int code, String reason);
}
