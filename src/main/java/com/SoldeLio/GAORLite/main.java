package com.SoldeLio.GAORLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The launcher activity. It sets up the process globals, measures the screen, lists the download
 * folders, then hands over to gui and finishes.
 */
public class main extends Activity {
	private static boolean processGlobalsRun = false;
	// Index 0 is the internal download folder; a "local" folder in each external volume's app folder
	// follows, since sql.prepareFiles moves the files of DirDefaultExternal itself on each start.
	public static List dlStorageVolumes = null;
	// Nothing sets it, so the phone screen (gui) is always the one in use.
	public static boolean _useguit = false;

	public static void initializeProcessGlobals() {
		// Every module's process globals run once per process, whichever component starts first.
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			common._process_globals();
			sql._process_globals();
			utils._process_globals();
			player._process_globals();
			gui._process_globals();
			downloadservice._process_globals();
			httputils2service._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _process_globals() throws Exception {
		dlStorageVolumes = new List();
		_useguit = false;
		return "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BA ba = new BA(this, null, null, "com.SoldeLio.GAORLite", "com.SoldeLio.GAORLite.main");
		initializeProcessGlobals();
		try {
			// The slide menu's width stays 0 until the screen scale is known.
			utils._getscreensize(ba);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		dlStorageVolumes.Initialize();
		dlStorageVolumes.Add(File.getDirInternal() + "/local");
		for (java.io.File dir : getExternalFilesDirs(null)) {
			if (dir != null) {
				java.io.File local = new java.io.File(dir, "local");
				local.mkdirs();
				dlStorageVolumes.Add(local.getAbsolutePath());
			}
		}
		startActivity(new Intent(this, gui.class));
		finish();
	}
}
