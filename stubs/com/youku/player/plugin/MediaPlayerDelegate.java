// Stand-in for the player plug-in's playback delegate: the real one lives in the player engine's
// APK, which can't be had here. It plays nothing; changeVideoQuality sets the video info's quality
// and the media player is kept, so that the SDK's calls through it can be seen.
package com.youku.player.plugin;

import android.view.SurfaceHolder;

import com.youku.player.goplay.VideoAdvInfo;
import com.youku.player.ui.interf.IBaseMediaPlayer;
import com.youku.player.ui.interf.IBasePlayerManager;
import com.youku.player.ui.interf.IMediaPlayerDelegate;
import com.youku.player.ui.interf.IPluginManager;

public class MediaPlayerDelegate extends IMediaPlayerDelegate {
	@Override
	public void onStart() {}
	@Override
	public void onPause() {}
	@Override
	public void release() {}
	@Override
	public int getAdvDuration() { return 0; }
	@Override
	public void initial(IPluginManager pluginManager, IBasePlayerManager displayManager) {}
	@Override
	public void pause() {}
	@Override
	public void pauseForVideoAdv() {}
	@Override
	public void pauseForDLNA() {}
	@Override
	public void loadingPause() {}
	@Override
	public void setFirstUnloaded() {}
	@Override
	public void reset() {}
	@Override
	public void seekTo(int position) {}
	@Override
	public void seekWithoutPause(int position) {}
	@Override
	public void setDisplay(SurfaceHolder holder) {}
	@Override
	public void start() {}
	@Override
	public void startByInteractiveAd() {}
	@Override
	public void pauseByInteractiveAd() {}
	@Override
	public void startForDLNA() {}
	@Override
	public void stop() {}
	@Override
	public boolean isPlaying() { return false; }
	@Override
	public int getCurrentPosition() { return 0; }
	@Override
	public int getVideoHeight() { return 0; }
	@Override
	public int getVideoWidth() { return 0; }
	@Override
	public int getDuration() { return 0; }
	@Override
	public void playVideoWithPassword(String playID, String password) {}
	@Override
	public void playVideo(String vid) {}
	@Override
	public void playVideo(String vid,String password) {}
	@Override
	public void playVideoAdvext(String vid,String password) {}
	@Override
	public void replayVideo() {}
	@Override
	public boolean isAdvVideoType(VideoAdvInfo advInfo) { return false; }
	@Override
	public void playVideo(String vid, boolean needADAdvert) {}
	@Override
	public void playVideo(String vid, boolean needADAdvert, int position) {}
	@Override
	public void playVideo(String vid, boolean needADAdvert, boolean is3D) {}
	@Override
	public void finishActivity() {}
	@Override
	public void goSmall() {}
	@Override
	public void goFullScreen() {}
	@Override
	public void playCompleteGoSmall() {}
	@Override
	public void setOrientionDisable() {}
	@Override
	public void setOrientionEnable() {}
	@Override
	public void onEnd() {}
	@Override
	public void clearEnd() {}
	@Override
	public void retry() {}
	@Override
	public void seekToPausedADShowing(int position) {}
	@Override
	public void onComplete() {}
	@Override
	public void onVVBegin() {}
	@Override
	public void onVVEnd() {}
	@Override
	public void playVideo(String vid, boolean needADAdvert, int position, boolean is3D) {}
	@Override
	public void playVideoWithOutAdv(String playID, int position) {}
	@Override
	public void playVideoWithStage(String vid, boolean needADAdvert, int videoStage, int position) {}
	@Override
	public void playVideo(String vid, boolean needADAdvert, int position, int videoStage, boolean is3D, boolean isFromYouku, boolean isTudouAlbum, int tudouquality, String type) {}
	@Override
	public void playVideo(String vid, String password, boolean needADAdvert, int position, int videoStage, boolean is3D, boolean isFromYouku, boolean isTudouAlbum, int tudouquality, String playlistCode, String playlistId, String albumId, String abtest) {}
	@Override
	public void getVideoUrlInfo(String vid, String password, boolean needADAdvert, int position, int videoStage, boolean is3D, boolean isFromYouku, boolean isTudouAlbum, int tudouquality, String playlistCode, String playlistId, String albumId, String abtest) {}
	@Override
	public void startPlayAfterImageAD() {}
	@Override
	public VideoAdvInfo getPauseAdvInfo() { return null; }
	@Override
	public boolean isAdvShowFinished() { return false; }
	@Override
	public void seekToHistory() {}
	@Override
	public void playVideoWhenADOverTime() {}
	@Override
	public boolean isPlayLocalType() { return false; }
	@Override
	public void changeVideoQuality(int position) {
		if (videoInfo != null) {
			videoInfo.setCurrentQuality(position);
		}
	}
	@Override
	public void changeVideoLanguage(String videoLanguage) {}
	@Override
	public void setVideoOrientation(int orientation) {}
	@Override
	public boolean isUsingUMediaplyer() { return false; }
	@Override
	public void playHLS(String url) {}
	@Override
	public void playYoukuHLS(String oldVid) {}
	@Override
	public void changeDecodeMode(boolean isHardMode) {}
	@Override
	public IBaseMediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}
	@Override
	public void setMediaPlayer(IBaseMediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}
	@Override
	public void playLocalVideo(String vid, String path, int point) {}
	@Override
	public void playLocalVideo(String vid, String path, String typeStr) {}
}
