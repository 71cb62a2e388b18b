package com.youku.player.ui.interf;

/**
 * The host app's player screen extends this and hands it to ApiBaseManager.
 */
public abstract class IBasePlayerManager {
	/**
	 * Must be set before the screen goes to ApiBaseManager; a null videoInfo makes
	 * changeVideoQuality throw IllegalArgumentException.
	 */
	public IMediaPlayerDelegate mediaPlayerDelegate;
}
