// Stand-in for the player plug-in's media player: the real one lives in the player engine's APK,
// which can't be had here. Every call does nothing and answers a default.
package com.youku.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.youku.player.ui.interf.IBaseMediaPlayer;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnHwDecodeErrorListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnRealVideoStartListener;
import com.youku.uplayer.OnTimeoutListener;
import com.youku.uplayer.OnVideoIndexUpdateListener;

public class BaseMediaPlayer extends IBaseMediaPlayer {
	@Override
	public void setMediaListener(MediaPlayer mp) {}
	@Override
	public void setTimeout(int timeout, int playRetryMax) {}
	@Override
	public void updateWidthAndHeight(int width, int height) {}
	@Override
	public void setOnPlayHeartListener(OnPlayHeartListener listen) {}
	@Override
	public void setOnCurrentPositionUpdateListener(OnCurrentPositionUpdateListener listen) {}
	@Override
	public void setOnTimeOutListener(OnTimeoutListener listen) {}
	@Override
	public void setOnSwitchListener(OnSwitchListener listen) {}
	@Override
	public void notifyLoaded() {}
	@Override
	public void resetSurfaceHolder() {}
	@Override
	public void clearListener() {}
	@Override
	public boolean isListenerInit() { return false; }
	@Override
	public void changeVideoSize(int progress, int y) {}
	@Override
	public boolean getTimeOut() { return false; }
	@Override
	public SurfaceHolder getSurfaceHolder() { return null; }
	@Override
	public void setOnADPlayListener(OnADPlayListener listen) {}
	@Override
	public void setOnLoadingStatusListener(OnLoadingStatusListener listen) {}
	@Override
	public void setOnADCountListener(OnADCountListener listen) {}
	@Override
	public void setOnNetworkSpeedListener(OnNetworkSpeedListener listen) {}
	@Override
	public void setOnRealVideoStartListener(OnRealVideoStartListener listen) {}
	@Override
	public void setOnVideoIndexUpdateListener(OnVideoIndexUpdateListener listen) {}
	@Override
	public int getAdvDuration() { return 0; }
	@Override
	public void setOnHwDecodeErrorListener(OnHwDecodeErrorListener listen) {}
	@Override
	public boolean isPreparing() { return false; }
	@Override
	public void setVideoOrientation(int orientation) {}
	@Override
	public int getVideoOrientation() { return 0; }
	@Override
	public boolean isUsingUMediaplayer() { return false; }
	@Override
	public void skipCurPreAd() {}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {}
}
