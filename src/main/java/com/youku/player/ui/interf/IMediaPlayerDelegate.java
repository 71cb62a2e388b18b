/*
 * Abstract playback controller that ties a player to plugins and to host services. Each instance
 * carries public state flags for ads, loading, pause, screen mode and language or quality changes,
 * together with an IBaseMediaPlayer and an IPluginManager. Subclasses implement the lifecycle,
 * seek, play and screen methods. Host hooks for cache, user, history, toast, language and download
 * are kept in static fields, so one registration serves every instance in the process.
 */
package com.youku.player.ui.interf;

import android.view.SurfaceHolder;

import com.youku.player.apiservice.ICacheInfo;
import com.youku.player.apiservice.IDownloadApk;
import com.youku.player.apiservice.ILanguageCode;
import com.youku.player.apiservice.IPayCallBack;
import com.youku.player.apiservice.IToast;
import com.youku.player.apiservice.IUserInfo;
import com.youku.player.apiservice.IVideoHistoryInfo;
import com.youku.player.base.Orientation;
import com.youku.player.goplay.VideoAdvInfo;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.util.PlayCode;

import java.io.InputStream;

/**
 * 播放控制的抽象类.
 * <p>
 * 支持功能如下: 播放在线OR本地视频、播放清晰度设置、语言设置，其它多样性接口
 */
public abstract class IMediaPlayerDelegate {

	/**
	 * Ad state starts at type 0 with neither the start flag nor the end flag set; these fields are
	 * public, so any code holding the delegate can change them.
	 */
	public int mAdType = 0;
	public boolean isAdStartSended =false;  
	public boolean isAdEndSended =false; 

	/**
	 * The plugin manager and the player are public and start null until assigned.
	 */
	public IPluginManager pluginManager;
	public IBaseMediaPlayer mediaPlayer;
	public boolean isComplete = false;
	public VideoUrlInfo videoInfo;

	public boolean isStartPlay;
	public static final int VIDEOINFO_GO_PLAY = 764;
	public static final int VIDEOINFO_START_PLAY = 765;
	public static final int VIDEOINFO_GO_PLAY_FAILED = 766;
	public static final int GOPLAY_TIMEOUT = 10;

	/**
	 * currentOriention has no initializer, so it stays null until assigned.
	 */
	public Orientation currentOriention;
	public boolean isFullScreen = false;
	public boolean isDLNA = false;
	public boolean isADShowing = false;
	/**
	 * Starts as an empty string rather than null, so string calls on it made before any play do
	 * not throw.
	 */
	public String nowVid = "";
	public boolean isVVBegin998Send;

	// 当前正在loading
	public boolean isLoading = false;
	public boolean isShowInteract = false;

	// 手机横竖屏自动检测
	public boolean onChangeOrient = true;
	public boolean isPause = false;
	public boolean isChangeLan = false;
	public boolean changeQuality = false;

	/**
	 * Static, so every delegate in the process shares one play code; it starts at
	 * PlayCode.USER_RETURN, and any assignment changes it for all instances.
	 */
	public static String playCode = PlayCode.USER_RETURN;

	/**
	 * Static and not final: a single value, starting at 10, is shared by every instance and can be
	 * changed at run time.
	 */
	public static int mHistoryReplayTime = 10;// 历史seek时间向前调整
	public static final int PLAY_50 = 50;
	public static final int PLAY_75 = 75;
	public static final int PLAY_100 = 100;
	/**
	 * PLAY_FULL is -1, which lies outside the 50, 75 and 100 of the other three constants, so it
	 * cannot be mistaken for any of them.
	 */
	public static final int PLAY_FULL = -1;

	/**
	 * Static hooks supplied by the host app; each stays null until its setter below runs, and
	 * mIPayCallBack, which has no setter here, must be assigned directly.
	 */
	public static ICacheInfo mICacheInfo;
	public static IUserInfo mIUserInfo;
	public static IVideoHistoryInfo mIVideoHistoryInfo;

	public static IPayCallBack mIPayCallBack;

	public static boolean noband = false;

	public static IToast mIToast;
	public static ILanguageCode mILanguageCode;
	public static IDownloadApk mIDownloadApk;

	/**
	 * Static and null by default, so a single stream reference is shared by all instances.
	 */
	public static InputStream is = null;
	public String playType;

	public int lastPosition = 0;

	/**
	 * Each setter replaces the single static slot, so the last call wins for all instances, and
	 * passing null clears the hook.
	 */
	public static void setICacheInfo(ICacheInfo iCacheInfo) {
		mICacheInfo = iCacheInfo;
	}

	public static void setIUserInfo(IUserInfo iUserInfo) {
		mIUserInfo = iUserInfo;
	}

	public static void setIVideoHistoryInfo(IVideoHistoryInfo iVideoHistoryInfo) {
		mIVideoHistoryInfo = iVideoHistoryInfo;
	}

	public static void setIToast(IToast iToast) {
		mIToast = iToast;
	}

	public static void setILanguageCode(ILanguageCode iLanguageCode) {
		mILanguageCode = iLanguageCode;
	}

	public static void setIDownloadApk(IDownloadApk iDownloadApk) {
		mIDownloadApk = iDownloadApk;
	}
	
	/**
	 * Returns the id from the registered IUserInfo, or an empty string when no IUserInfo has been
	 * set.
	 */
	public static String getUserID() {
		if (mIUserInfo != null)
			return mIUserInfo.getUserID();
		return "";
	}

	/**
	 * Instance flags that all start false except hasRight, which starts true.
	 */
	public boolean dialogShowing = false;
	public boolean goFor3gSetting = false;
	public boolean isReleased = false;
	public boolean hasRight = true;	//是否有播放权限

	public abstract void onStart();

	public abstract void onPause();

	public abstract void release();

	public abstract int getAdvDuration();

	public abstract void initial(IPluginManager pluginManager,
			IBasePlayerManager displayManager);

	public abstract void pause();

	public abstract void pauseForVideoAdv();

	public abstract void pauseForDLNA();

	public abstract void loadingPause();

	public abstract void setFirstUnloaded();

	public abstract void reset();

	public abstract void seekTo(int position);

	public abstract void seekWithoutPause(int position);

	public abstract void setDisplay(SurfaceHolder holder);

	public abstract void start();

	public abstract void startByInteractiveAd();

	public abstract void pauseByInteractiveAd();

	/**
	 * 继续播放(DLNA)
	 */
	public abstract void startForDLNA();

	/**
	 * 停止播放
	 */
	public abstract void stop();

	public abstract boolean isPlaying();

	public abstract int getCurrentPosition();

	public abstract int getVideoHeight();

	public abstract int getVideoWidth();

	public abstract int getDuration();

	public abstract void playVideoWithPassword(String playID, String password);

	/**
	 * 播放视频
	 * 
	 * @param vid
	 *            视频id
	 */
	public abstract void playVideo(String vid);

	/**
	 * 播放视频
	 * 
	 * @param vid
	 *            视频id
	 * @param password
	 *            视频播放密码
	 */
	public abstract void playVideo(String vid,String password);

	public abstract void playVideoAdvext(String vid,String password);

	public abstract void replayVideo();

	public abstract boolean isAdvVideoType(VideoAdvInfo advInfo);

	public abstract void playVideo(String vid, boolean needADAdvert);

	public abstract void playVideo(String vid, boolean needADAdvert, int position);

	public abstract void playVideo(String vid, boolean needADAdvert, boolean is3D);

	public abstract void finishActivity();

	public abstract void goSmall();
	
	public abstract void goFullScreen();

	public abstract void playCompleteGoSmall();

	public abstract void setOrientionDisable();

	public abstract void setOrientionEnable();

	public abstract void onEnd();

	public abstract void clearEnd();

	public abstract void retry();

	public abstract void seekToPausedADShowing(int position);
	
	public abstract void onComplete();

	public abstract void onVVBegin();

	public abstract void onVVEnd();

	public abstract void playVideo(String vid, boolean needADAdvert,
			int position, boolean is3D);

	public abstract void playVideoWithOutAdv(String playID, int position);

	public abstract void playVideoWithStage(String vid, boolean needADAdvert,
			int videoStage, int position);

	/**
	 * Takes a single type string where the longer overload takes password, playlist, album and
	 * abtest strings.
	 */
	public abstract void playVideo(String vid, boolean needADAdvert,
			int position, int videoStage, boolean is3D, boolean isFromYouku, boolean isTudouAlbum, int tudouquality, String type);

	/**
	 * This widest playVideo overload and getVideoUrlInfo below take identical parameter lists, so
	 * arguments prepared for one fit the other.
	 */
	public abstract void playVideo(String vid, String password, boolean needADAdvert,
			int position, int videoStage, boolean is3D, boolean isFromYouku, boolean isTudouAlbum, int tudouquality, String playlistCode, String playlistId, String albumId, String abtest);
	
	public abstract void getVideoUrlInfo(String vid, String password, boolean needADAdvert,
			int position, int videoStage, boolean is3D, boolean isFromYouku, boolean isTudouAlbum, int tudouquality, String playlistCode, String playlistId, String albumId, String abtest);

	public abstract void startPlayAfterImageAD();

	public abstract VideoAdvInfo getPauseAdvInfo();

	public abstract boolean isAdvShowFinished();

	public abstract void seekToHistory();

	public abstract void playVideoWhenADOverTime();

	public abstract boolean isPlayLocalType();

	public abstract void changeVideoQuality(int position);

	public abstract void changeVideoLanguage(String videoLanguage);

	public abstract void setVideoOrientation(int orientation);

	public abstract boolean isUsingUMediaplyer();

	/**
	 * 播放HLS视频
	 * @param url http 链接地址
	 */
	public abstract void playHLS(String url);

	/**
	 * 播放优酷hls视频
	 * @param oldVid 视频 id
	 */
	public abstract void playYoukuHLS(String oldVid);

	/**
	 * 切换硬解和软解
	 * @param isHardMode true,使用硬解播放
	 *                   false, 使用软解播放
	 */
	public abstract void changeDecodeMode(boolean isHardMode);

	/**
	 * 获取播放实例
	 */
	public abstract IBaseMediaPlayer getMediaPlayer();

	/**
	 * 设置播放实例
	 */
	public abstract void setMediaPlayer(IBaseMediaPlayer mediaPlayer);

	/**
	 * 播放本地视频
	 */
	public abstract void playLocalVideo(final String vid, final String path, final int point);

	/**
	 * 播放本地视频
	 */
	public abstract void playLocalVideo(final String vid, final String path, final String typeStr);
}
