/*
 * Bundles the options for one playback request in public mutable fields: video id, password, start
 * point, stage, ad and source flags, playlist and album ids, and language. A full constructor sets
 * every field, and a vid-only constructor fills in defaults.
 */
package com.youku.player.module;

public class PlayVideoInfo{
    
    public String mVid;
    public String mPassword;
    public boolean mIsCache ;
    public int mPoint ;
    public int mVideoStage;
    public boolean mNoAdv ;
    public boolean mIsFromYouku ;
    public boolean mIsTudouAlbum;
    public int mTudouquality;
    public String mPlaylistCode;
    public String mPlaylistId;
    public String mAlbumID;
    public String mLanguageCode;
    /**
     * Unlike the other fields this one is private and can only be read through isLocalPlay.
     */
    private boolean mIsLocal;

    public PlayVideoInfo(String vid, String password, boolean isCache, int point, int videoStage, boolean noAdv, boolean isFromYouku, boolean isTudouAlbum
	    , int tudouquality, String playlistCode, String playlistId, String albumID, String languageCode, boolean isLocal) {
	mVid = vid;
	mPassword = password;
	mIsCache = isCache;
	mPoint = point;
	mVideoStage = videoStage;
	mNoAdv = noAdv;
	mIsFromYouku = isFromYouku;
	mIsTudouAlbum = isTudouAlbum;
	mTudouquality = tudouquality;
	mPlaylistCode = playlistCode;
	mPlaylistId = playlistId;
	mAlbumID = albumID;
	mLanguageCode = languageCode;
	mIsLocal = isLocal;
    }

    /**
     * The defaults are null strings, zero numbers, ads allowed, mIsFromYouku true and mIsLocal
     * true, so isLocalPlay returns true for objects built this way.
     */
    public PlayVideoInfo(String vid) {
	mVid = vid;
	mPassword = null;
	mIsCache = false;
	mPoint = 0;
	mVideoStage = 0;
	mNoAdv = false;
	mIsFromYouku = true;
	mIsTudouAlbum = false;
	mTudouquality = 0;
	mPlaylistCode = null;
	mPlaylistId = null;
	mAlbumID = null;
	mLanguageCode = null;
	mIsLocal = true;
    }

    public boolean isLocalPlay() {
	return mIsLocal;
    }
}
