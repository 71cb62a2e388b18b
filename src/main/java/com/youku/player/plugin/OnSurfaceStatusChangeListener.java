/*
 * Callback with a single hook, fired once a drawing surface has been created.
 */
package com.youku.player.plugin;

public interface OnSurfaceStatusChangeListener {

	void onSurfaceCreated();
}
