/*
 * Abstract player base that extends Android's MediaPlayer and also implements
 * SurfaceHolder.Callback, so one object both plays media and receives surface lifecycle events.
 * Subclasses supply listener setters, timeout and retry settings, size and orientation control,
 * and ad queries. IMediaPlayerDelegate holds an instance of it in its mediaPlayer field. The one
 * concrete method stores an OnSurfaceStatusChangeListener in a protected field for subclasses to
 * call.
 */
package com.youku.player.ui.interf;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.youku.player.module.VideoUrlInfo;
import com.youku.player.plugin.OnSurfaceStatusChangeListener;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnHwDecodeErrorListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnRealVideoStartListener;
import com.youku.uplayer.OnTimeoutListener;
import com.youku.uplayer.OnVideoIndexUpdateListener;

/**
 * 播放器基类，定义播放器的监听与回调接口
 */
public abstract class IBaseMediaPlayer extends MediaPlayer implements SurfaceHolder.Callback{

	/**
	 * Three public MediaPlayer references, all null until assigned; because they are public, any
	 * code holding the player can replace them.
	 */
	public MediaPlayer mSegPlayer1 = null;
	public MediaPlayer mSegPlayer2 = null;
	public MediaPlayer mCurrentPlayer = null;

	/**
	 * Video info kept on the player itself; it is public and null until assigned.
	 */
	public VideoUrlInfo videoInfo;

	/**
	 * Set only through setOnSurfaceStatusChangeListener and null until then, so subclasses must
	 * check it before calling onSurfaceCreated.
	 */
	protected OnSurfaceStatusChangeListener onSurfaceStatusChangeListener;
	
	public abstract void setMediaListener(MediaPlayer mp);
	public abstract void setTimeout(int timeout, int playRetryMax);
	public abstract void updateWidthAndHeight(int width, int height);
	public abstract void setOnPlayHeartListener(OnPlayHeartListener listen);
	public abstract void setOnCurrentPositionUpdateListener(OnCurrentPositionUpdateListener listen);
	public abstract void setOnTimeOutListener(OnTimeoutListener listen);
	public abstract void setOnSwitchListener(OnSwitchListener listen);
	public abstract void notifyLoaded();
	public abstract void resetSurfaceHolder();
	public abstract void clearListener();
	public abstract boolean isListenerInit();
	public abstract void changeVideoSize(int progress, int y);
	public abstract boolean getTimeOut();
	public abstract SurfaceHolder getSurfaceHolder();
	
	public abstract void setOnADPlayListener(OnADPlayListener listen);
	public abstract void setOnLoadingStatusListener(OnLoadingStatusListener listen);
	public abstract void setOnADCountListener(OnADCountListener listen);
	public abstract void setOnNetworkSpeedListener(OnNetworkSpeedListener listen);
	public abstract void setOnRealVideoStartListener(OnRealVideoStartListener listen);
	public abstract void setOnVideoIndexUpdateListener(OnVideoIndexUpdateListener listen);
	public abstract int getAdvDuration();
	
	public abstract void setOnHwDecodeErrorListener(OnHwDecodeErrorListener listen);
	public abstract boolean isPreparing();
	
    public abstract void setVideoOrientation(int orientation);
    
    public abstract int getVideoOrientation();
    
    public abstract boolean isUsingUMediaplayer();
    
    public abstract void skipCurPreAd();

	public void setOnSurfaceStatusChangeListener(
			OnSurfaceStatusChangeListener listener) {
		this.onSurfaceStatusChangeListener = listener;
	}

	/**
	 * Listener for surface changes: onSwitch receives both the old and the new holder plus a size,
	 * onResizeCurrent only a size, onLarge a new holder with a size, and onSmall only a new
	 * holder.
	 */
	public interface OnSwitchListener {
		void onSwitch(SurfaceHolder oldhd, SurfaceHolder newhd, int width,
				int height);

		void onResizeCurrent(int width, int height);

		void onLarge(SurfaceHolder newhd, int width, int height);

		void onSmall(SurfaceHolder newhd);
	}

	/**
	 * Single-method listener, registered through setOnPlayHeartListener.
	 */
	public interface OnPlayHeartListener {
		void onPlayHeart();
	}

}
