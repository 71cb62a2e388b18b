/*
 * Checks under Robolectric that PlayerUiUtile fills RemoteInterface's three static player slots
 * with instances of the player plug-in classes. One test loads them through initDex and checks the
 * plug-in file it writes. The other installs a fake player-service package and shows that it is
 * accepted only once its signature equals this app's, then loads the slots through
 * initialYoukuPlayerService.
 */
package com.youku.player.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.youku.download.DownLoadDelegate;
import com.youku.player.BaseMediaPlayer;
import com.youku.player.goplay.GetVideoAdvService;
import com.youku.player.plugin.MediaPlayerDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlayerUiUtileTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Passes only if each of the three static slots holds an instance of its plug-in class; a null
	 * slot fails the instanceof check.
	 */
	private static void assertPlugInLoaded() {
		assertTrue(RemoteInterface.mediaPlayerDelegate instanceof MediaPlayerDelegate);
		assertTrue(RemoteInterface.baseMediaPlayer instanceof BaseMediaPlayer);
		assertTrue(RemoteInterface.getVideoAdvService instanceof GetVideoAdvService);
	}

	@Test
	public void initDexLoadsThePlugInFromItsAsset() {
		// The slots are static and outlive a test, so they are emptied first; otherwise values
		// left by the other test could pass the checks below.
		RemoteInterface.clear();
		PlayerUiUtile.initDex(context);
		assertPlugInLoaded();
		// initDex must leave a non-empty PlayerUIApk.apk in the app's private plugin folder.
		assertTrue(new File(context.getDir("plugin", 0), "PlayerUIApk.apk").length() > 0);
		assertTrue(PlayerUiUtile.getDownLoadDelegate() instanceof DownLoadDelegate);

		// clear must set all three slots back to null.
		RemoteInterface.clear();
		assertNull(RemoteInterface.mediaPlayerDelegate);
		assertNull(RemoteInterface.baseMediaPlayer);
		assertNull(RemoteInterface.getVideoAdvService);
	}

	@Test
	public void anInstalledPlayerServiceIsFoundAndLoaded() throws Exception {
		// With no matching package installed yet, no service is found.
		assertFalse(PlayerUiUtile.isYoukuPlayerServiceAvailable(context));

		// The package's sourceDir names this file, so one byte is written to make sure it exists.
		File apk = new File(context.getFilesDir(), "service.apk");
		Files.write(apk.toPath(), new byte[] {1});
		ApplicationInfo app = new ApplicationInfo();
		app.packageName = "org.example.playerservice";
		app.sourceDir = apk.getAbsolutePath();
		app.nativeLibraryDir = context.getFilesDir().getAbsolutePath();
		ActivityInfo activity = new ActivityInfo();
		activity.packageName = app.packageName;
		activity.name = app.packageName + ".StartActivity";
		activity.applicationInfo = app;
		PackageInfo pkg = new PackageInfo();
		pkg.packageName = app.packageName;
		pkg.applicationInfo = app;
		// Signed with the bytes {2}, while this app is given {1} below, so the two keys differ.
		pkg.signatures = new Signature[] {new Signature(new byte[] {2})};
		ShadowPackageManager packages = shadowOf(context.getPackageManager());
		Signature ours = new Signature(new byte[] {1});
		packages.getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[] {ours};
		packages.installPackage(pkg);
		packages.addOrUpdateActivity(activity);
		// Registers the activity for the com.youku.player.api.START action. Once this is in place,
		// only the differing signature keeps the next check false, because the signature edit
		// below is the only change that turns it true.
		packages.addIntentFilterForActivity(
				new ComponentName(app.packageName, activity.name), new IntentFilter("com.youku.player.api.START"));
		assertFalse("an app signed by another key is taken", PlayerUiUtile.isYoukuPlayerServiceAvailable(context));

		// Edits the installed record in place, giving it this app's signature without reinstalling
		// the package.
		packages.getInternalMutablePackageInfo(app.packageName).signatures = new Signature[] {ours};
		assertTrue(PlayerUiUtile.isYoukuPlayerServiceAvailable(context));
		// Empties the slots so that the check proves initialYoukuPlayerService filled them.
		RemoteInterface.clear();
		PlayerUiUtile.initialYoukuPlayerService(context);
		assertPlugInLoaded();
	}
}
