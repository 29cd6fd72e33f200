/*
 * Holds the app's process-wide state as static fields and fills it at start-up. _process_globals
 * resets every field to its default and creates the playlist List object. _set_variables then
 * reads the app label, version name, API level and the locale code from the asset "loc", prepares
 * the database files and loads the log. It then reads the saved preferences through _loadsettings
 * and counts content and downloaded files through _reloadsettings. Preference reads, folders and
 * the player's auto-advance flag all go through the module references held by mostCurrent, and
 * _saveloggedids writes the playlist back to the LastPlayed file in the database folder.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class common {
	/**
	 * Single instance through which the static methods reach the other modules (_sql, _player,
	 * _utils); its reference fields start null here.
	 */
	private static common mostCurrent = new common();
	public static int apiLevel = 0;
	public static String appLabel = "";
	public static String versionText = "";
	public static boolean gotPlayPause = false;
	public static String currentScreen = "";
	public static int listSize = 0;
	public static String localeCode = "";
	public static String displayType = "";
	public static boolean playTuneSound = false;
	public static boolean _wifi_only = false;
	public static boolean askForDownload = false;
	public static boolean showTime = false;
	public static boolean showVolumeSliders = false;
	public static boolean skipAlreadyPlayed = false;
	public static String downloadStoragePath = "";
	public static List playlist = null;
	public static boolean shuffle = false;
	public static String currentTrackKey = "";
	public static int fileCount = 0;
	/**
	 * Genre, series and title positions; _process_globals sets all three to -1 rather than leaving
	 * them at 0.
	 */
	public static int genreIndex = 0;
	public static int seriesIndex = 0;
	public static int titleIndex = 0;
	public static String selectedGenre = "";
	public static String selectedSeries = "";
	public static boolean resumeOnStart = false;
	// Set when the player starts a show; nothing reads it.
	public static boolean _playingstream = false;
	// The air-date pattern the date wheels last chose, for example "3/15/%".
	public static String dateFilter = "";
	public Common __c = null;
	public main _main = null;
	public gui _gui = null;
	public gui_t _gui_t = null;
	public player _player = null;
	public sql _sql = null;
	public utils _utils = null;
	public downloadservice _downloadservice = null;
	public httputils2service _httputils2service = null;

	public static Object getObject() {
		// Static-only module: there is no instance to return, so every call throws.
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Start-up sequence that relies on _process_globals having already created playlist, because
	 * it calls IsInitialized on that field without a null check. Order matters: preferences are
	 * read only after the database is prepared and the log loaded, and _reloadsettings counts
	 * files in the downloadStoragePath that _loadsettings has just set.
	 */
	public static String _set_variables(BA ba) throws Exception {
		String _versionname = "";
		PackageManagerWrapper packageManager = new PackageManagerWrapper();
		appLabel = packageManager.GetApplicationLabel(Common.Application.getPackageName());
		_versionname = packageManager.GetVersionName(Common.Application.getPackageName());
		versionText = "Version " + _versionname;
		apiLevel = mostCurrent._utils._getsdkversion(ba);
		// The locale code is the whole text of the asset named loc.
		localeCode = File.ReadString(File.getDirAssets(), "loc");
		// prepareFiles sets the database folder, so it runs before the Log is read.
		mostCurrent._sql.prepareFiles(ba);
		mostCurrent._sql.loadLog(ba);
		mostCurrent._sql.setDefaultArtworkLink(ba, "http://assets.example/site/radio2.png");
		_loadsettings(ba);
		_reloadsettings(ba);
		// Initialize only when needed, then Clear, so the playlist starts empty whether or not it
		// held entries before.
		if (Common.Not(playlist.IsInitialized())) {
			playlist.Initialize();
		}
		playlist.Clear();
		return "";
	}

	/**
	 * Recounts database content and downloaded files, so it can be called again after settings
	 * change.
	 */
	public static String _reloadsettings(BA ba) throws Exception {
		mostCurrent._sql.countContent(ba);
		_countdownloadedfiles(ba);
		return "";
	}

	/**
	 * fileCount is the number of entries ListFiles returns for downloadStoragePath; a missing or
	 * unreadable folder throws, which is recorded as the last exception and gives a count of 0
	 * instead of an error.
	 */
	public static String _countdownloadedfiles(BA ba) throws Exception {
		List _filelist = null;
		try {
			_filelist = new List();
			_filelist = File.ListFiles(downloadStoragePath);
			fileCount = _filelist.getSize();
		} catch (Exception e13) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e13);
			fileCount = 0;
		}
		return "";
	}

	/**
	 * Each flag is true only when its stored preference is exactly "Y"; any other value, including
	 * an empty one, gives false.
	 */
	public static String _loadsettings(BA ba) throws Exception {
		// An empty Download Storage preference falls back to the folder named local inside the
		// database folder (dbDir followed by "/local").
		if ((mostCurrent._sql.getPref(ba, "Download Storage")).equals("")) {
			downloadStoragePath = mostCurrent._sql.dbDir + "/local";
		} else {
			downloadStoragePath = mostCurrent._sql.getPref(ba, "Download Storage");
		}
		if ((mostCurrent._sql.getPref(ba, "Play Tune Sound")).equals("Y")) {
			playTuneSound = Common.True;
		} else {
			playTuneSound = Common.False;
		}
		if ((mostCurrent._sql.getPref(ba, "WiFi Only")).equals("Y")) {
			_wifi_only = Common.True;
		} else {
			_wifi_only = Common.False;
		}
		if ((mostCurrent._sql.getPref(ba, "Ask For DL")).equals("Y")) {
			askForDownload = Common.True;
		} else {
			askForDownload = Common.False;
		}
		if ((mostCurrent._sql.getPref(ba, "Continuous Play")).equals("Y")) {
			// Continuous Play sets the player's auto-advance flag directly instead of a field of
			// this module.
			mostCurrent._player._autoadvance = Common.True;
		} else {
			mostCurrent._player._autoadvance = Common.False;
		}
		if ((mostCurrent._sql.getPref(ba, "Skip Already Played")).equals("Y")) {
			skipAlreadyPlayed = Common.True;
		} else {
			skipAlreadyPlayed = Common.False;
		}
		if ((mostCurrent._sql.getPref(ba, "Show Time")).equals("Y")) {
			showTime = Common.True;
		} else {
			showTime = Common.False;
		}
		if ((mostCurrent._sql.getPref(ba, "Show Volume Sliders")).equals("Y")) {
			showVolumeSliders = Common.True;
		} else {
			showVolumeSliders = Common.False;
		}
		return "";
	}

	/**
	 * Default values for the static fields; playlist gets a fresh List object that _set_variables
	 * later initializes.
	 */
	public static String _process_globals() throws Exception {
		apiLevel = 0;
		appLabel = "";
		versionText = "";
		gotPlayPause = false;
		currentScreen = "";
		listSize = 0;
		localeCode = "";
		displayType = "";
		playTuneSound = false;
		_wifi_only = false;
		askForDownload = false;
		showTime = false;
		showVolumeSliders = false;
		skipAlreadyPlayed = false;
		downloadStoragePath = "";
		playlist = new List();
		shuffle = false;
		currentTrackKey = "";
		fileCount = 0;
		genreIndex = -1;
		seriesIndex = -1;
		titleIndex = -1;
		selectedGenre = "";
		selectedSeries = "";
		resumeOnStart = false;
		return "";
	}

	/**
	 * Writes playlist, one entry per line through WriteList, to LastPlayed in the database folder,
	 * replacing its previous content because append is false.
	 */
	public static String _saveloggedids(BA ba) throws Exception {
		File.TextWriterWrapper _textwriter0 = null;
		try {
			// the current entry goes to the front of the saved list
			if (mostCurrent._player._currenttrackid.length() > 0) {
				// Only a non-empty track id is inserted, so with no current track the list is
				// written unchanged.
				playlist.InsertAt(0, mostCurrent._player._currenttrackid);
			}
			_textwriter0 = new File.TextWriterWrapper();
			_textwriter0.Initialize(File.OpenOutput(mostCurrent._sql.dbDir, "LastPlayed", Common.False).getObject());
			_textwriter0.WriteList(playlist);
			_textwriter0.Close();
		} catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
			// A failure to open or write the file is only logged in red; the method still returns
			// normally.
			Common.LogImpl("510158090", BA.ObjectToString(Common.LastException(ba)), Colors.Red);
		}
		return "";
	}
}
