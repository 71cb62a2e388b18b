/*
 * Records the timing and quality of one video playback in static fields and reports it as
 * analytics events and as begin and end statistics query strings. playRequest, or the first play
 * when no request reset state, calls init and stamps a load start time. Playlist, ad-request and
 * ad hooks then record durations that onRealVideoFirstLoadEnd subtracts to get the video load
 * time. play and pause add up watched time, while the loading, quality-switch and segment-index
 * hooks collect stalls, switch counts and per-slice smoothness. onPlayStart sends the begin report
 * once per playback, and forceEnd builds and sends the end report, then resets the state.
 */
package com.youku.player;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baseproject.utils.Logger;
import com.baseproject.utils.Util;
import com.youku.analytics.data.PlayActionData;
import com.youku.player.config.MediaPlayerConfiguration;
import com.youku.player.goplay.Profile;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.ui.interf.IMediaPlayerDelegate;
import com.youku.player.util.AnalyticsWrapper;
import com.youku.player.util.PlayCode;
import com.youku.player.util.PlayerUtil;
import com.youku.player.util.SessionUnitil;
import com.youku.player.util.URLContainer;
import com.youku.statistics.IRVideoWrapper;
import com.youku.statistics.PlayerStatistics;
import com.youku.statistics.StatisticsTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class Track {
	public static String TAG = "com.adapt.youku.Track";
	/**
	 * Set by a new request and cleared by the first real-video load end; while it is set, the ad
	 * hooks measure against loadingToPlayStartTime.
	 */
	public static boolean trackLoadingToPlayStart = false;
	/**
	 * rest me when play next
	 */
	private static long loadingToPlayStartTime;
	/**
	 * rest me when play
	 */
	private static long playStartedTime = 0l;
	/**
	 * True between play and pause; playStartedTime marks where the current segment began, so pause
	 * can add the elapsed milliseconds to playTime.
	 */
	private static boolean stageStarted = false;
	private static long playTime = 0l;

	/**
	 * Read only when adding the width and height parameters for non-Youku sources; callers assign
	 * them.
	 */
	public static int width, height;

	private static boolean isCompleted = false;

	private static boolean trackPlayLoading = false;
	private static long playLoadingStartTime = 0l;
	private static long playLoadingPosition = 0;

	private static String playLoadingEvents = "";
	private static String playLoadingStartLocalTime = "";

	private static boolean trackChangeVideoQualtiy = false;
	private static long changeVideoQualityStartTime;

	/**
	 * Buckets follow Profile.getVideoQuality: 2 counts as SD, 1 as HD and 0 as HD2; other values
	 * are not counted.
	 */
	private static int videoQualityToSDTimes = 0,videoQualityToHDTimes = 0,videoQualityToHD2Times = 0;
	private static long videoQualityToSDLoadingTime = 0, videoQualityToHDLoadingTime = 0,videoQualityToHD2LoadingTime = 0;

	public static boolean isRealVideoStarted = false;

	public static boolean mIsChangingLanguage = false;

	private static long beforeDuration;
	/**
	 * Set once the begin report is sent, so onPlayStart runs only once per playback; forceEnd
	 * sends an end report only while it is set.
	 */
	private static boolean mIsPlayStarted = false;

	/**
	 * Ad times come from System.nanoTime() in milliseconds, so only their differences mean
	 * anything, never their absolute values.
	 */
	private static long mAdStartTime = 0l;
	private static long mAdEndTime = 0l;
	private static long mADBeforeDuration = 0l;
	private static long mADDuration = 0l;

	public static boolean mIsOnSeek = false;
	/**
	 * Tells play() whether a request has already reset state; when it is false, play() does its
	 * own init and stamps the start time.
	 */
	private static boolean misRequestCalled = false;
	/**
	 * 180000 ms, three minutes; longer stalls are dropped from the stall events.
	 */
	private static final long MAX_LOADINGTIME = 180 * 1000;
	/**
	 * Uses the SystemClock.elapsedRealtime clock, unlike the nanoTime-based fields; trackValfLoad
	 * sets it and trackAdLoad clears it after use.
	 */
	private static long mGetAdvTime = 0;
	private static long mGetAdvDuration = 0;
	private static long mGetPlayListDuration = 0;

	/**
	 * Keyed by slice string, with values of the form "format,slice,flag"; insertion order keeps
	 * play_experience in playing order.
	 */
	private static LinkedHashMap<String, String> mVideoSlices = new LinkedHashMap<String, String>();
	private static String mCurrentPlaySlice = "";
	private static int mLastPlayQuality = 2;
	private static boolean isChangeQualityError = false;

	/**
	 * Resets the per-playback fields; mIsPlayStarted, misRequestCalled, playTime and
	 * mIsChangingLanguage are not touched here.
	 */
	public static void init() {
		trackLoadingToPlayStart = false;
		loadingToPlayStartTime = 0l;

		playStartedTime = 0l;
		isCompleted = false;
		trackPlayLoading = false;

		playLoadingStartTime = 0l;
		playLoadingPosition = 0l;
		playLoadingEvents = "";
		playLoadingStartLocalTime = "";

		beforeDuration = 0l;
		stageStarted = false;

		videoQualityToSDTimes = 0;
		videoQualityToHDTimes = 0;
		videoQualityToHD2Times = 0;
		videoQualityToSDLoadingTime = 0;
		videoQualityToHDLoadingTime = 0;
		videoQualityToHD2LoadingTime = 0;
		trackChangeVideoQualtiy = false;
		changeVideoQualityStartTime = 0;

		isRealVideoStarted = false;

		mAdStartTime = 0l;
		mAdEndTime = 0l;
		mADBeforeDuration = 0l;
		mADDuration = 0l;
		mGetAdvTime = 0l;
		mGetPlayListDuration = 0;
		mGetAdvDuration = 0;
		mVideoSlices.clear();
		mCurrentPlaySlice = "";
		mLastPlayQuality = 2;
		isChangeQualityError = false;
	}

	/**
	 * video load
	 * 
	 * @param context
	 * @param vid
	 */
	public static void onRealVideoFirstLoadEnd(Context context, String vid) {
		// The same Profile.from guard for 2 and 3 appears in several hooks and skips tracking
		// entirely.
		if(Profile.from == 3 || Profile.from == 2)
			return;
		// Only the first load end after a request reports; clearing the flag stops later load ends
		// from reporting again.
		if (trackLoadingToPlayStart) {
			trackLoadingToPlayStart = false;
			long videoLoadTime = 0l;
			// After an ad, load time is measured from the ad end, e.g. an ad ending at 10000 ms
			// and a load end at 12500 ms give 2500. With no ad, a request at 0, a load end at
			// 5000, an 800 ms playlist and a 1200 ms ad request give a beforeDuration of 5000 and
			// a load time of 3000.
			if (mAdEndTime != 0l) {
				beforeDuration = System.nanoTime() / 1000000 - mAdEndTime;
				videoLoadTime = beforeDuration;
			} else {
				beforeDuration = System.nanoTime() / 1000000
						- loadingToPlayStartTime;
				videoLoadTime = beforeDuration - mGetPlayListDuration
						- mGetAdvDuration;
			}
			// Zeroed so these durations are subtracted only once.
			mGetPlayListDuration = 0;
			mGetAdvDuration = 0;
			trackVideoLoadTime(context, videoLoadTime, vid);
			// Stall tracking starts only after the first frame, so initial loading is never
			// counted as a stall.
			trackPlayLoading = true;
		}
	}

	private static void trackVideoLoadTime(Context context, long videoloadTime,
			String vid) {
		long et = System.currentTimeMillis();
		HashMap<String, String> extend = new HashMap<String, String>();
		extend.put("pltype", "videoload");
		extend.put("s", videoloadTime + "");
		// The start time is derived backwards from the wall-clock end, e.g. et 1000000 and a 3000
		// ms load give st 997000.
		extend.put("st", (et - videoloadTime) + "");
		extend.put("et", et + "");
		extend.put("hd", getTrackFormat(Profile.getVideoQuality(context)) + "");
		if (!TextUtils.isEmpty(vid)) {
			extend.put("vid", vid);
		}
		AnalyticsWrapper.trackExtendCustomEvent(context, PlayerStatistics.VIDEO_LOAD, PlayerStatistics.PAGE_NAME, null,
				IMediaPlayerDelegate.getUserID(), extend);
	}

	/**
	 * convert a video quality to its IR type
	 * 
	 * @param quality
	 * @return
	 */
	private static int getTrackFormat(int quality) {
		// Maps 0 to 2, 1 to 1, 2 to 0 and 4 to 3; any other value passes through, so 3 and 4 both
		// yield 3. Callers add 1 for video_format, so quality 2 is reported as 1.
		switch (quality) {
		case 0:
			quality = 2;
			break;
		case 1:
			quality = 1;
			break;
		case 2:
			quality = 0;
			break;

		case 4:
			quality = 3;
			break;
		default:
			break;
		}
		return quality;
	}

	/**
	 * resume播放卡顿埋点
	 */
	public static void setTrackPlayLoading(boolean isTrack) {
		trackPlayLoading = isTrack;
	}
	
	public static void setLastPlayQuality(int lastQuality) {
		mLastPlayQuality = lastQuality;
	}

	/**
	 * video cache
	 * 
	 * @param playPosition
	 */
	public static void onPlayLoadingStart(long playPosition) {
		// Ignored until isRealVideoStarted is set; init and clear reset that flag.
		if(!isRealVideoStarted) return;
		if(Profile.from == 3 || Profile.from == 2)
			return;
		if (trackPlayLoading) {
			// The monotonic start and the position are kept for onPlayLoadingEnd, while a
			// wall-clock second stamp, shifted by Util.TIME_STAMP when valid, is appended as
			// "seconds|".
			playLoadingStartTime = System.nanoTime() / 1000000;
			playLoadingPosition = playPosition;
			long et = System.currentTimeMillis() / 1000;
			if (Util.isTimeStampValid()) {
				et += Util.TIME_STAMP;
			}
			playLoadingStartLocalTime += String.valueOf(et) + "|";
			addLoadingEventToSlice();
		}
	}
	
	/**
	 * 添加缓存事件到片段流畅度上
	 */
	private static void addLoadingEventToSlice() {
		// Only a value still ending with "," gets the flag 1, so a slice is marked at most once;
		// an unknown current slice returns null and nothing changes.
		String experience = mVideoSlices.get(mCurrentPlaySlice);
		if(!TextUtils.isEmpty(experience) && experience.endsWith(",")) {
			experience += 1;
			mVideoSlices.put(mCurrentPlaySlice, experience);
		}
	}

	/**
	 * video cache
	 */
	public static void onPlayLoadingEnd() {
		if(!isRealVideoStarted) return;
		if(Profile.from == 3 || Profile.from == 2)
			return;
		if (trackPlayLoading) {
			// loading duration in ms
			float playLoadingDuration = System.nanoTime() / 1000000 - playLoadingStartTime;
			float playLoadingStart = playLoadingPosition / 1000.0f;

			if (playLoadingDuration > 0.0f && playLoadingDuration <= MAX_LOADINGTIME
					&& playLoadingStart > 0.0f) {
				playLoadingEvents += String.format(Locale.CHINA, "%.2f", playLoadingStart) + ",";
				playLoadingEvents += String.format(Locale.CHINA, "%.2f", playLoadingDuration)+ "|";
			}
			playLoadingStartTime = 0;
			playLoadingPosition = 0;
		}
	}

	/**
	 * 暂停时积累播放时间
	 */
	public static void pause() {
		// Calling pause twice adds time only once, because stageStarted is cleared; Math.max keeps
		// a negative difference from reducing playTime.
		if(Profile.from == 3 || Profile.from == 2)
			return;
		if (stageStarted) {
			playTime += Math.max(System.nanoTime() / 1000000 - playStartedTime,
					0);
		}
		stageStarted = false;
	}
	
	public static void pauseForIRVideo(Context context) {
		IRVideoWrapper.videoPause(context);
	}
	
	/**
	 * Only applies the source guard and records nothing.
	 */
	public static void playad() {
		if(Profile.from == 3 || Profile.from == 2)
			return;
	}

	public static void play() {
		if(Profile.from == 3 || Profile.from == 2)
			return;
		
		// A running segment is not restarted, so repeated play calls keep the original start time.
		if (!stageStarted) {
			stageStarted = true;
			playStartedTime = System.nanoTime() / 1000000;
		}
		// With no prior request this does the same reset as playRequest, but without creating a
		// session or sending the request event.
		if (!misRequestCalled) {
			if (mIsChangingLanguage)
				mIsChangingLanguage = false;
			init();
			trackLoadingToPlayStart = true;
			loadingToPlayStartTime = System.nanoTime() / 1000000;
			misRequestCalled = true;
		}
		// The iResearch play report needs the global context; it is skipped with an error log when
		// that is null, and exceptions are only printed.
		if(com.baseproject.utils.Profile.mContext == null){
			Logger.e(TAG,"Profile.mContext = null!!!，无法发送艾瑞统计");
		}else{
			try {
				IRVideoWrapper.videoPlay(com.baseproject.utils.Profile.mContext);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 播放结束
	 * 
	 * @param context
	 */
	public static void onPlayEnd(Context context, VideoUrlInfo videoInfo,
			boolean isFullScreen) {
		Logger.d(TAG, "onPlayEnd");
		if(Profile.from == 3 || Profile.from == 2)
			return;
		// No end report is sent while a quality switch or language change is in progress, because
		// playback continues in the same session.
		if (trackChangeVideoQualtiy || mIsChangingLanguage)
			return;
		forceEnd(context, videoInfo, isFullScreen);
	}

	public static void forceEnd(Context context, VideoUrlInfo videoInfo,
			boolean isFullScreen) {
		// With no begin report sent, the state is only cleared; otherwise pause closes the open
		// segment so playTime is final.
		if (!mIsPlayStarted) {
			clear();
			return;
		}
		mIsPlayStarted = false;
		pause();
		
		// Ad time is removed from watched time, and the result is in seconds capped at 60000, e.g.
		// 95000 ms with a 15000 ms ad reports "80.00".
		if (mADDuration > 0)
			playTime -= mADDuration;
		String duration = String.format(Locale.CHINA, "%.2f",
				Math.min(playTime / 1000.0f, 60 * 1000));
		// Without a vid, nothing is sent and the method returns before the reset at its end.
		if (videoInfo == null || videoInfo.getVid() == null
				|| TextUtils.getTrimmedLength(videoInfo.getVid()) <= 0) {
			return;
		}

		String url = "&sessionid=" + SessionUnitil.playEvent_session;
		String id = videoInfo.getVid();

		// Non-Youku sources add the source ordinal, the file extension and the player size, and
		// report the id as Util.md5 of the vid.
		if (videoInfo.mSource != VideoUrlInfo.Source.YOUKU) {
			url += "&source=" + videoInfo.mSource.ordinal() + "&format="
					+ getVideoFormat(id) + "&width=" + width + "&height="
					+ height;
			id = Util.md5(id);
		}
		if (videoInfo.mSource == VideoUrlInfo.Source.BAIDU
				|| videoInfo.mSource == VideoUrlInfo.Source.KUAIBO) {
			url += "&format=" + Profile.baiduFormat; // KUAIBO
												
		}

		url += "&id=" + id;

		String userId = IMediaPlayerDelegate.mIUserInfo == null ? null : IMediaPlayerDelegate.mIUserInfo.getUserID();
		if (userId != null && !userId.equals("")) {
			url += "&user_id=" + userId;
		}
		// before_duration is the request-to-first-load span, and adv_before_duration is the
		// request-to-first-ad span.
		String beforeDurationText = String.format(Locale.CHINA, "%.2f", (float) beforeDuration);
		String adBeforeDuration = String.format(Locale.CHINA, "%.2f", (float) mADBeforeDuration);
		url += "&type=end&duration=" + duration + "&complete="
				+ (isCompleted ? 1 : 0) + "&before_duration=" + beforeDurationText
				+ "&adv_before_duration=" + adBeforeDuration;

		// Drops the trailing "|", so "12.00,500.00|30.50,800.00|" becomes
		// "12.00,500.00|30.50,800.00"; with no stalls "0,0" is sent.
		playLoadingEvents = playLoadingEvents.trim();
		if (!playLoadingEvents.equals("")) {
			if (playLoadingEvents.endsWith("|")) {
				playLoadingEvents = playLoadingEvents.substring(0,
						playLoadingEvents.length() - 1);
			}
		} else
			playLoadingEvents = "0,0";

		// Same trimming for the stall timestamps, with "0" sent when there are none.
		if (!TextUtils.isEmpty(playLoadingStartLocalTime)) {
			if (playLoadingStartLocalTime.endsWith("|")) {
				playLoadingStartLocalTime = playLoadingStartLocalTime
						.substring(0, playLoadingStartLocalTime.length() - 1);
			}
		} else {
			playLoadingStartLocalTime = "0";
		}

		// The switch durations are whole milliseconds; ".00" is appended to keep the two-decimal
		// form.
		url += "&play_load_events=" + playLoadingEvents                     //卡顿位置和卡顿时长
				+ "&play_rates=" + playLoadingStartLocalTime                //卡顿开始的时间戳,10位时间戳：1435128059|1435128159|1435128179
				+ "&play_sd_times=" + videoQualityToSDTimes                 //切换低品质次数
				+ "&play_sd_duration=" + videoQualityToSDLoadingTime + ".00"
				+ "&play_hd_times="	+ videoQualityToHDTimes
				+ "&play_hd_duration=" + videoQualityToHDLoadingTime + ".00"
				+ "&play_hd2_times=" + videoQualityToHD2Times
				+ "&play_hd2_duration=" + videoQualityToHD2LoadingTime + ".00";

		// Video length in minutes, e.g. 5400000 ms gives "90.00".
		String videoTime = String.format(Locale.CHINA, "%.2f",
				(videoInfo.getDurationMills() / 1000f / 60f)); // 精度问题，微量误差我们忽略不计
		// type
		if (videoInfo.mSource != VideoUrlInfo.Source.BAIDU
				&& videoInfo.mSource != VideoUrlInfo.Source.KUAIBO) {
			String playType = videoInfo.playType;
			url += "&play_types=" + playType + "&os=Android";
			// video format
			int videoFormat = getTrackFormat(isChangeQualityError ? mLastPlayQuality : videoInfo.getCurrentQuality()) + 1;
			url += "&video_format=" + videoFormat;
			// HLS playback omits video_time.
			if (!videoInfo.isHLS) {
				url += "&video_time=" + videoTime;
			}
		} else { // baidu
			url += "&play_types=net&os=Android&video_time="
					+ videoTime;
		}

		// play experience
		String playExperience = generatePlayExperience();
		
		// Smoothness is sent only for non-cached playback; online playback with nothing collected
		// still sends the parameter empty.
		if(!TextUtils.isEmpty(playExperience) && !videoInfo.isCached()) {
			url += "&play_experience=" + playExperience;
		} else if("net".equals(videoInfo.playType)) { // 在线
			url += "&play_experience=";
		}
		
		// The new analytics builder is keyed by the same id, hashed for external sources.
		PlayActionData.Builder builder = new PlayActionData.Builder(id)
				.setComplete(isCompleted ? "1":"0")
				.setPlayEndInfo(adBeforeDuration, beforeDurationText, videoTime, duration, 
						playLoadingEvents, playLoadingStartLocalTime,
						videoQualityToSDTimes+"", videoQualityToSDLoadingTime+".00", 
						videoQualityToHDTimes+"", videoQualityToHDLoadingTime+".00", 
						videoQualityToHD2Times+"", videoQualityToHD2LoadingTime+".00");

		// The anti-link parameters are added to both the URL and the builder only when a token
		// exists.
		if (!TextUtils.isEmpty(videoInfo.token)) {
			url += "&ev=" + Profile.ev + "&ctype=" + Profile.ctype + "&token="
					+ videoInfo.token + "&oip=" + videoInfo.oip + "&sid="
					+ videoInfo.sid;
			builder.setAntiLink(videoInfo.sid, Profile.ctype+"", 
					Profile.ev, videoInfo.token, videoInfo.oip);
		}

		// Current playback time is reported as whole seconds plus ".00".
		builder.setCurrentFormat(getTrackFormat(videoInfo.getCurrentQuality())+1+"")
				.setFull(isFullScreen ? "1" : "0")
		        .setCurrentPlaytime(videoInfo.getProgress()/1000+".00");
		
		//新统计
		AnalyticsWrapper.playEnd(context, builder, userId);
		// The Intent only carries the URL to playerEnd and is not broadcast here.
		playerEnd(new Intent().setAction("PLAYER_END")
				.putExtra("VVEndUrl", url), context,
				videoInfo.mSource != VideoUrlInfo.Source.YOUKU);
		
		// Clearing the request flag and calling init leave nothing from this playback for the next
		// one.
		misRequestCalled = false;
		init();
		
		IRVideoWrapper.videoEnd(context);
	}

	public static void setplayCompleted(boolean playCompleted) {
		isCompleted = playCompleted;
	}
	
	/**
	 * 组装一次播放下的全部片段流畅度情况
	 */
	private static String generatePlayExperience() {
		// Joins slice values with "|" and fills a missing flag with 0, e.g. "2,s1,1" and "2,s2,"
		// give "2,s1,1|2,s2,0"; an empty map gives "".
		StringBuilder experiences = new StringBuilder();
		for (String item : mVideoSlices.values()) {
			if(item.endsWith(",")) {
				item += 0;
			}
			experiences.append(item).append("|");
		}
		if(experiences.toString().endsWith("|")) {
			return experiences.substring(0, experiences.length() -1);
		} else {
			return experiences.toString();
		}
		
	}
	
	/**
	 * 是否跟踪切换码率
	 * @return
	 */
	public static boolean isTrackChangeVideoQualtiy() {
		return trackChangeVideoQualtiy;
	}
	
	public static void onChangeVideoQualityStart(Context context){
		// Counts the switch under the quality Profile reports now, and pauses stall tracking so
		// switch buffering is not recorded as a stall.
		if (Profile.getVideoQuality(context) == 2)
			videoQualityToSDTimes++;
		else if (Profile.getVideoQuality(context) == 1)
			videoQualityToHDTimes++;
		else if (Profile.getVideoQuality(context) == 0)
			videoQualityToHD2Times++;
		
		trackChangeVideoQualtiy = true;
		changeVideoQualityStartTime = System.nanoTime() / 1000000;
		trackPlayLoading = false;
	}
	
	/**
	 * 切换clear or hight
	 * 
	 * @param context
	 */
	public static void onChangVideoQualityEnd(Context context) {
		// Does nothing unless a switch is being tracked; stall tracking resumes before the checks,
		// so it resumes even when no time is added.
		if (!trackChangeVideoQualtiy) {
			return;
		}

		trackChangeVideoQualtiy = false;
		trackPlayLoading = true;

		// A zero start, left by an error or a reset, or a negative elapsed time adds nothing;
		// otherwise the elapsed ms go to the bucket of the quality now active.
		if(changeVideoQualityStartTime == 0l)
			return;
		long time = System.nanoTime() / 1000000 - changeVideoQualityStartTime;
		if(time < 0)
			return; 
		if (Profile.getVideoQuality(context) == 2)
			videoQualityToSDLoadingTime += time;
		else if (Profile.getVideoQuality(context) == 1)
			videoQualityToHDLoadingTime += time;
		else if (Profile.getVideoQuality(context) == 0)
			videoQualityToHD2LoadingTime += time;
	}

	public static void changeVideoQualityOnError(Context context) {
		if (!trackChangeVideoQualtiy) {
			return;
		}
        
		// Undoes the count made in onChangeVideoQualityStart, using the quality Profile reports at
		// this moment.
		if (Profile.getVideoQuality(context) == 2)
			videoQualityToSDTimes--;
		else if (Profile.getVideoQuality(context) == 1)
			videoQualityToHDTimes--;
		else if (Profile.getVideoQuality(context) == 0)
			videoQualityToHD2Times--;
		changeVideoQualityStartTime = 0;
		trackChangeVideoQualtiy = false;
		trackPlayLoading = true;
		// Makes forceEnd report mLastPlayQuality as video_format.
		isChangeQualityError = true;
	}

	public static void onPlayStart(Context context, String id, String title,
			String playType, String playCode, VideoUrlInfo.Source source, String sID,
			String token, String oip, int videoQuality, int playOriginDuration,
			boolean isFullMode,int duration) {
		
		// An empty id or an already-sent begin report makes this a no-op; this method has no
		// Profile.from guard.
		if(TextUtils.isEmpty(id) || mIsPlayStarted){
			return;
		}
		
		String url;
		if (source == VideoUrlInfo.Source.BAIDU
				|| source == VideoUrlInfo.Source.KUAIBO) {
			// Baidu and Kuaibo report the net type and Profile.baiduFormat instead of playType.
			url = "&sessionid=" + SessionUnitil.getPlayVVBeginSession() + "&play_types="
					+ "net" + "&play_codes=" + playCode + "&format="
					+ Profile.baiduFormat + "&type=begin&os=Android";
		} else {
			url = "&sessionid=" + SessionUnitil.getPlayVVBeginSession() + "&play_types="
					+ playType + "&play_codes=" + playCode + "&type=begin&os=Android";
		}

		// userId
		String userId = IMediaPlayerDelegate.mIUserInfo == null ? "" : IMediaPlayerDelegate.mIUserInfo.getUserID();
		Logger.d("Track", "userID = " + userId);
		if (userId != null && !userId.equals("")) {
			url += "&user_id=" + userId;
		}

		// External sources get the source fields and a hashed id; Youku instead reports
		// video_format as the mapped quality plus 1.
		if (source != VideoUrlInfo.Source.YOUKU) {
			url += "&source=" + source.ordinal() + "&format="
					+ getVideoFormat(id) + "&width=" + width + "&height="
					+ height;
			id = Util.md5(id);
		} else {
			url += "&video_format=" + (getTrackFormat(videoQuality) + 1);
		}

		// id
		url += "&id=" + id;

		PlayActionData.Builder builder = new PlayActionData.Builder(id)
			.setPlaycode(playCode)
			.setPlaytype(playType);
	    
		if (!TextUtils.isEmpty(token)) {
			url += "&ev=" + Profile.ev + "&ctype=" + Profile.ctype + "&token="
					+ token + "&oip=" + oip + "&sid=" + sID;
			builder.setAntiLink(sID, Profile.ctype+"", Profile.ev, token, oip);
		}
		

		// Continue-play is "1" when Profile.getPlayMode returns 1; the start position is whole
		// seconds plus ".00".
		builder.setCurrentFormat(
				getTrackFormat(videoQuality) + 1+"")
				.setFull(String.valueOf(isFullMode?1:0))
				.setContinuePlay(Profile.getPlayMode(context) == 1 ? "1" : "0")
				.setStartPlaytime(playOriginDuration / 1000+".00");

		AnalyticsWrapper.playStart(context, builder, playType, userId);
	
		playerBegin(
				new Intent().setAction("PLAYER_BEGIN").putExtra(
						"VVBeginUrl", url), context, source);
		
		// Set after sending, so later calls return early until forceEnd or clear.
		mIsPlayStarted = true;

		// Only the success play code starts play-time timing.
		if (playCode.equals(PlayCode.PLAY_SUCC))
			play();
		
		// When an ad has started, the ad hooks have already called newVideo, so it is skipped
		// here.
		if(mAdStartTime == 0l){
			IRVideoWrapper.newVideo(context, id,duration/1000,true);
		}
	}

    /**
     * 手动清除数据
     */
    public static void clear(){
    	// Also resets the flags init leaves alone, so the next onPlayStart and play begin from
    	// scratch.
    	changeVideoQualityStartTime = 0;
    	trackChangeVideoQualtiy = false;
    	mIsPlayStarted = false;
    	misRequestCalled = false;
    	isRealVideoStarted = false;
    	init();
    }
    
	/**
	 * Sends a begin-type report directly with the given play code without setting mIsPlayStarted,
	 * so a later onPlayStart still reports.
	 */
	public static void onError(Context context, String id, String title,
			String playType, String playCode, VideoUrlInfo.Source source, int videoQuality,
			int playOriginDuration, boolean isFullMode) {
		String url;
		String sID = SessionUnitil.getPlayVVBeginSession();
		if (source == VideoUrlInfo.Source.BAIDU
				|| source == VideoUrlInfo.Source.KUAIBO) {
			url = "&sessionid=" + sID + "&play_types=" + "net"
					+ "&play_codes=" + playCode
					+ "&type=begin&os=Android";
		} else {
			url = "&sessionid=" + sID + "&play_types=" + playType
					+ "&play_codes=" + playCode
					+ "&type=begin&os=Android";
		}

		// userId
		String userId = IMediaPlayerDelegate.mIUserInfo == null ? "" : IMediaPlayerDelegate.mIUserInfo.getUserID();
		Logger.d("Track", "userID = " + userId);
		if (userId != null && !userId.equals("")) {
			url += "&user_id=" + userId;
		}

		if (source != VideoUrlInfo.Source.YOUKU) {
			// An exception while building these fields is only logged, and id then keeps the value
			// it had.
			try {
				url += "&source=" + source.ordinal() + "&format="
						+ getVideoFormat(id) + "&width=" + width + "&height="
						+ height;
				id = Util.md5(id);
			} catch (Exception e) {
				Logger.d("PlayFlow", "npt:" + e.getMessage());
			}
		} else {
			
			url += "&video_format=" + (getTrackFormat(videoQuality) + 1);
		}

		// id
		url += "&id=" + id;
		
		PlayActionData.Builder builder = new PlayActionData.Builder(id)
			.setPlaycode(playCode)
			.setPlaytype(playType);
	    
		builder.setCurrentFormat(
				getTrackFormat(videoQuality) + 1+"")
				.setFull(isFullMode?"1":"0")
				.setContinuePlay(Profile.getPlayMode(context) == 1 ? "1" : "0")
				.setStartPlaytime(playOriginDuration / 1000+".00");
		
		AnalyticsWrapper.playStart(context, builder, playType,userId);
		
		url=URLContainer.getStatVVBegin(url, source != VideoUrlInfo.Source.YOUKU);
		new StatisticsTask(url, context).execute();
		Logger.e("vv", "url:" + url);

		// Lets the next play() reset state and stamp a fresh load start.
		misRequestCalled = false;
		IRVideoWrapper.videoEnd(context);
	}

	public static void playerBegin(Intent intent, Context context, VideoUrlInfo.Source source) {
		// playTime is reset here because init leaves it alone.
		playTime = 0;
		String url = URLContainer.getStatVVBegin(
				intent.getStringExtra("VVBeginUrl"),
				!(source == VideoUrlInfo.Source.YOUKU));
		Logger.e("vv", "url:" + url);
		new StatisticsTask(url, context).execute();
	}

	public static void playerEnd(Intent intent, Context context,
			boolean isExternalVideo) {

		String url = URLContainer.getStatVVEnd(
				intent.getStringExtra("VVEndUrl"), isExternalVideo);
		Logger.e("vv", "url:" + url);
		new StatisticsTask(url, context).execute();
	}

	public static void setChangingLanguage(boolean isChanging) {
		mIsChangingLanguage = isChanging;
	}

	public static void playRequest(Context context, String vid,
			String playType, Boolean isLogin) {

		// A quality switch keeps the session created at play time; a language change consumes its
		// flag and also keeps the session.
		if (trackChangeVideoQualtiy) { // 切换码率不再生成新Session,延续使用播放时刻生成的Session
			return;
		}
		if (mIsChangingLanguage) {
			mIsChangingLanguage = false;
			return;
		}
		
		// The new session id is read later by forceEnd as playEvent_session.
		SessionUnitil.playEvent_session = SessionUnitil.creatSession();
		AnalyticsWrapper.playRequest(context, vid, playType,
			IMediaPlayerDelegate.mIUserInfo == null ? null : IMediaPlayerDelegate.mIUserInfo.getUserID());
		init();
		 
		trackLoadingToPlayStart = true;
		loadingToPlayStartTime = System.nanoTime() / 1000000;
		misRequestCalled = true;
	}

	/**
	 * 记录广告开始时间和视频时长
	 */
	public static void onAdStart(Context context,
			IMediaPlayerDelegate mediaPlayerDelegate) {
		// Only the first ad, while mADBeforeDuration is still 0, starts an iResearch video; e.g. a
		// request at 1000 ms and an ad at 3500 ms give 2500.
		if (mADBeforeDuration == 0 && mediaPlayerDelegate != null && mediaPlayerDelegate.videoInfo != null) {
			Logger.d("irvv", "Ad Start");
			IRVideoWrapper.newVideo(context, mediaPlayerDelegate.videoInfo
					.getVid(), mediaPlayerDelegate.videoInfo.getDurationMills() / 1000, true);
		}
		if(trackLoadingToPlayStart && mADBeforeDuration == 0){
			mAdStartTime = System.nanoTime() / 1000000;
			mADBeforeDuration = mAdStartTime - loadingToPlayStartTime;
		}
	}

	/**
	 * 前贴广告加载
     * @param vid
	 */
	public static void trackAdLoad(Context context, String vid) {
		// Needs the trackAd setting and a prior trackValfLoad stamp; the stamp is consumed, so
		// each ad request reports once.
		if (!MediaPlayerConfiguration.getInstance().trackAd())
			return;
		
		if(mGetAdvTime == 0){
			return;
		}
		long end = System.currentTimeMillis();
		long adGetTime = (SystemClock.elapsedRealtime() - mGetAdvTime);
		mGetAdvTime = 0;
		
		HashMap<String, String> extend = new HashMap<String, String>();
		extend.put("pltype", "adload");
		extend.put("st", (end - adGetTime) + "");
		extend.put("et", end + "");
		extend.put("s", adGetTime + "");
        if (!TextUtils.isEmpty(vid)) {
            extend.put("vid", vid);
        }
        AnalyticsWrapper.trackExtendCustomEvent(context, PlayerStatistics.AD_LOAD, PlayerStatistics.PAGE_NAME, null, IMediaPlayerDelegate.getUserID(), extend);
	}
	
	/**
	 * 记录广告结束时间
	 */
	public static void onAdEnd() {
		if(trackLoadingToPlayStart){
			// The ad duration is later subtracted from playTime, and mAdEndTime becomes the
			// load-time base in onRealVideoFirstLoadEnd.
			mAdEndTime = System.nanoTime() / 1000000;
			mADDuration = mAdEndTime - mAdStartTime;
		}
	}


	/**
	 * 记录图片广告开始时间
	 */
	public static void onImageAdStart(Context context,
			IMediaPlayerDelegate mediaPlayerDelegate){
		// Same timing as onAdStart, but newVideo is called on every image ad start.
		if(trackLoadingToPlayStart && mADBeforeDuration == 0){
			mAdStartTime = System.nanoTime() / 1000000;
			mADBeforeDuration = mAdStartTime - loadingToPlayStartTime;
		}
		if (mediaPlayerDelegate != null
				&& mediaPlayerDelegate.videoInfo != null) {
			IRVideoWrapper.newVideo(context, mediaPlayerDelegate.videoInfo
					.getVid(), mediaPlayerDelegate.videoInfo.getDurationMills() / 1000, true);
		}
	}
	
	/**
	 * 记录图片广告结束时间
	 */
	public static void onImageAdEnd() {
		// The end time is recorded but the duration is zeroed, so image-ad time is not subtracted
		// from play time.
		if (trackLoadingToPlayStart) {
			mAdEndTime = System.nanoTime() / 1000000;
			mADDuration = 0;
		}
	}
	
	/**
	 * Returns the text after the last dot with its original case, e.g. "clip.MP4" gives "MP4";
	 * empty input or no dot gives "".
	 */
	private static String getVideoFormat(String url) {
		int start;
		if (!TextUtils.isEmpty(url)) {
			start = url.toLowerCase().lastIndexOf(".");
			if (start != -1) {
				return url.substring(start + 1);
			}
		}
		return "";
	}

	/**
	 * 请求前贴广告时间
	 */
	public static void trackValfLoad(Context context,	long adVideoGetTime, String vid) {
		if (!MediaPlayerConfiguration.getInstance().trackAd())
			return;
		// The stamp is taken even when adVideoGetTime is not positive, so trackAdLoad can still
		// measure.
		mGetAdvTime = SystemClock.elapsedRealtime();
		if(adVideoGetTime > 0 ){
			long currentTime = System.currentTimeMillis();
			// adVideoGetTime must be an elapsedRealtime stamp; the wait is kept for the load-time
			// subtraction in onRealVideoFirstLoadEnd.
			long valfAdLoadWaitTime = (SystemClock.elapsedRealtime() - adVideoGetTime);
			mGetAdvDuration = valfAdLoadWaitTime;
			
			HashMap<String, String> extend = new HashMap<String, String>();
			extend.put("pltype", "valfload");
			extend.put("s", valfAdLoadWaitTime + "");
			extend.put("st", (currentTime - valfAdLoadWaitTime) + "");
			extend.put("et", currentTime + "");
			extend.put("hd",  getTrackFormat(Profile.getVideoQuality(context)) + "");
	        if (!TextUtils.isEmpty(vid)) {
	            extend.put("vid", vid);
	        }
	        AnalyticsWrapper.trackExtendCustomEvent(context, PlayerStatistics.VALF_LOAD, PlayerStatistics.PAGE_NAME, null, IMediaPlayerDelegate.getUserID(), extend);
		}
	}

	/**
	 * 获取视频列表
	 * 
	 * @param getPlayListTime
	 *            请求视频列表前的时间
	 */
	public static void trackGetPlayList(Context context, long getPlayListTime, String vid) {
		if(getPlayListTime > 0){
			long end = System.currentTimeMillis();
			// getPlayListTime must also be an elapsedRealtime stamp; the result is subtracted from
			// the first load time.
			long playListTime = (SystemClock.elapsedRealtime() - getPlayListTime);
			mGetPlayListDuration = playListTime;
			
			HashMap<String, String> extend = new HashMap<String, String>();
			extend.put("pltype", "getplaylist");
			extend.put("st", (end - playListTime) + "");
			extend.put("et", end + "");
			extend.put("s", playListTime + "");
	        if (!TextUtils.isEmpty(vid)) {
	            extend.put("vid", vid);
	        }
	        AnalyticsWrapper.trackExtendCustomEvent(context, PlayerStatistics.GET_PLAYLIST, PlayerStatistics.PAGE_NAME, null, IMediaPlayerDelegate.getUserID(), extend);
		}
	}
	
	/**
	 * 心跳处理
	 * @param context
	 * @param videoInfo
     * @param isFullMode
	 */
	public static void trackPlayHeart(Context context, VideoUrlInfo videoInfo, boolean isFullMode){
		// Skipped when the context or the video info is null; otherwise reports format,
		// full-screen state and progress in whole seconds.
		if (context == null || videoInfo == null)
			return;
		
		String userId = IMediaPlayerDelegate.mIUserInfo == null ? null : IMediaPlayerDelegate.mIUserInfo.getUserID();
		PlayActionData.Builder builder = new PlayActionData.Builder(videoInfo.getVid());
			builder.setCurrentFormat(getTrackFormat(videoInfo.getCurrentQuality())+1+"")
					.setFull(isFullMode?"1":"0")
					.setCurrentPlaytime(videoInfo.getProgress()/1000+".00");
		     if (!TextUtils.isEmpty(videoInfo.token)) {
		            builder.setAntiLink(videoInfo.sid, Profile.ctype+"", 
		            		Profile.ev, videoInfo.token, videoInfo.oip);
		      }
		    AnalyticsWrapper.playHeart(context, builder, userId);
	}

	/**
	 * 埋点时间片段内的流畅度
	 */
	public static void onVideoIndexUpdate(Context context, int fileSize,
			int segIdx, int format) {
		// The current slice always moves to this index, but an entry is created only once per key,
		// so the first format seen for a slice is kept.
		String slice = PlayerUtil.intToIP(segIdx);
		mCurrentPlaySlice = slice;
		if(!mVideoSlices.containsKey(slice)) { // update有相同setIP的, 新加的或者旧的
			StringBuilder sb = new StringBuilder();
			int fm = getTrackFormat(format) + 1;
			// The stored value ends with "," until a stall sets the flag to 1 or
			// generatePlayExperience fills in 0.
			sb.append(fm).append(",").append(slice).append(","); // 码率,片段,0或1(缺省0,1:有卡顿)
			mVideoSlices.put(slice, sb.toString());
		}
	}
}
