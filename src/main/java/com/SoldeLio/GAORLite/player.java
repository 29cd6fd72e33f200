/*
 * Plays audio tracks either locally through an exo player wrapper, from a downloaded file or a
 * streamed link, or on a remote media route, and keeps the shared playback state in static fields
 * (track id, position, duration, labels, sleep timer). Android lifecycle callbacks go through a BA
 * runtime object that looks up handler methods by name. service_create sets up the players, phone
 * listener, route callback, wifi lock and position timer, and service_start then takes the locks
 * and goes foreground. _play, _pause, _cont, _stop and _setposition drive playback, and events
 * from the players, the route and the remote client come back to the underscore handlers that
 * match each object's event prefix. The Timer1 tick refreshes the position, treats a stalled
 * remote item as finished and enforces the sleep timer, and _player_complete moves through
 * common.playlist when _autoadvance is set.
 */
package com.SoldeLio.GAORLite;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import barxdroid.NotificationBuilder.NotificationBuilder;

/**
 * Service whose lifecycle callbacks forward to the BA runtime; the static fields and underscore
 * methods below hold the process-wide player state and its event handlers, so they outlive any
 * single service instance.
 */
public class player extends  Service  {
	/**
	 * Set in onCreate and cleared in onDestroy; static handlers reach the ServiceHelper through
	 * it, so they must run only while an instance exists.
	 */
	static player mostCurrent;
	/**
	 * Created on the first onCreate in the process and kept afterwards, so later creations reuse
	 * its handler table and do not rerun the process globals.
	 */
	public static BA processBA;
	private ServiceHelper _service;

    public static Class<?> getObject() {
        return player.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.SoldeLio.GAORLite", "com.SoldeLio.GAORLite.player");
            if (BA.isShellModeRuntimeCheck(processBA)) 
				processBA.raiseEvent2(null, true, "SHELL", false);
			
            try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, so creation fails rather than running with uninitialized globals.
                final Class<?> cl = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cl.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs with this class's handler methods, which raiseEvent and handleStart
            // look up by lowercase name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh helper for each instance, since the foreground settings made in _service_create
        // are written to mostCurrent._service.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SoldeLio.GAORLite.player", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper allows starting from create, service_create is raised here; otherwise
        // the runnable queued in onStartCommand raises it together with the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (player) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
		processBA.runHook("oncreate", this, null);
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
	    // Legacy start path; forwards with zero flags and start id.
	    onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the helper accepts, it is handed handleStart to run, and the empty statement skips
        // the else branch.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
        else {
            // Otherwise create and start are deferred until layout: the runnable raises
            // service_create, then service_start, and finally removes its own wait entry.
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (player) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
            });
        }
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the service it is not recreated until another start
		// request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (player) Start **");
        // The handler is found by name; a module with no service_start handler gets no start
        // event.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The start intent is passed, wrapped through the helper, only when the handler
            // declares a parameter, as _service_start does.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (player) Destroy **");
		// Raised while processBA.service and mostCurrent still point at this instance; they are
		// cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// No binding; the service is controlled through start requests and the static methods.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Milliseconds. Filled from the exo player on each local tick, or from remote item results; zero
 * means unknown or stopped.
 */
public static int _playbackposition = 0;
public static int _duration = 0;
/**
 * Set only by _set_labels; _cont replays it, _player_error logs it, and service_destroy saves it
 * as ReStartID.
 */
public static String _currenttrackid = "";
public static String _currenttitle = "";
public static String _currentseries = "";
public static String _currentsubtitle = "";
/**
 * When true, _player_complete starts the next playlist entry.
 */
public static boolean _autoadvance = false;
/**
 * Plain object passed to both notification builders as their click target.
 */
public static Object _gui_target = null;
public main _main = null;
public gui _gui = null;
public gui_t _gui_t = null;
public common _common = null;
public sql _sql = null;
public utils _utils = null;
public downloadservice _downloadservice = null;
public httputils2service _httputils2service = null;
/**
 * Local engine for files and streams; _mediaplayer only plays the short asset sound before a
 * stream.
 */
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _exoplayer = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer = null;
/**
 * "Pause" after _pause, "Stop" after _stop, cleared by _cont; _cont resumes only after "Pause" and
 * otherwise restarts the current track from zero.
 */
public static String _lastaction = "";
/**
 * Remote position seen at the previous tick, used for stall detection in _timer1_tick.
 */
public static int _stallcheckposition = 0;
/**
 * An empty _sessionid makes route selection start a new session; both ids are cleared when the
 * route is unselected.
 */
public static String _sessionid = "";
public static String _itemid = "";
/**
 * True while playback goes to a selected remote route; every transport method branches on it.
 */
public static boolean _remoteactive = false;
public static com.soldelio.b4a.support.v7.media.RemotePlaybackClient _remoteplayback = null;
public static uk.co.jalmevik.b4a.support.v7.media.ExternalDisplaysConstants _displayconstants = null;
public static uk.co.jalmevik.b4a.support.v7.media.MediaRouterCallback _routercallback = null;
public static uk.co.jalmevik.b4a.support.v7.media.MediaRouter _mediarouter = null;
public static boolean _sleeptimerenabled = false;
/**
 * Absolute DateTime.Now deadline in milliseconds.
 */
public static long _sleeptimerend = 0L;
public static String _sleeptimerlabel = "";
/**
 * Timer1 ticks every second for local playback once it is ready, and every five seconds for remote
 * playback.
 */
public static anywheresoftware.b4a.objects.Timer _positiontimer = null;
public static anywheresoftware.b4a.phone.PhoneEvents _phoneevents = null;
public static Phone.PhoneId _phoneid = null;
public static Phone.PhoneWakeState _wakestate = null;
/**
 * Placeholder object until _createwifilock stores the real lock, which is then driven only through
 * reflection.
 */
public static Object _wifilock = null;
/**
 * Shared by StartForeground and Notify, so each new track's notification replaces the foreground
 * one.
 */
public static int _notificationid = 0;
public static String  _pe_phonestatechanged(String _state,String _incomingnumber,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
// Only the local engine is paused, and only for a state that upper-cases to RINGING; other states
// are ignored.
if (_state.toUpperCase().equals("RINGING")) { 
_exoplayer.Pause();
 };
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("510289154","Player service started",anywheresoftware.b4a.keywords.Common.Colors.Green);
// The playlist lives in common, so it is created once and then kept across service restarts.
if (anywheresoftware.b4a.keywords.Common.Not(common.playlist.IsInitialized())) { 
common.playlist.Initialize();
 };
// Event prefix Player routes the ready, complete and error events to the _player_* handlers; a
// volume of 1 is full scale.
_exoplayer.Initialize(processBA,"Player");
_exoplayer.setVolume((float) (1));
_mediaplayer.Initialize();
_mediaplayer.SetVolume((float) (1),(float) (1));
// Prefix PE routes phone state changes to _pe_phonestatechanged.
_phoneevents.InitializeWithPhoneState(processBA,"PE",_phoneid);
// Route setup and wifi lock creation must come before _service_start, which acquires the lock
// created here.
_initchromecast();
_createwifilock();
// Prefix Timer1 binds _timer1_tick; the timer starts disabled, and _player_ready or a remote _play
// enables it.
_positiontimer.Initialize(processBA,"Timer1",(long) (1000));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clears state left in the static fields by a previous service instance in the same process.
_currenttrackid = "";
_playbackposition = (int) (0);
_duration = (int) (0);
_sleeptimerlabel = "";
// API level 23 uses the helper's automatic foreground notification built here; other levels set
// mode 1 and go foreground explicitly in _service_start.
if (common.apiLevel==23) { 
anywheresoftware.b4a.keywords.Common.LogImpl("510289179","Using Old Notification system",anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_create_notification_sdk23(common.appLabel,common.versionText).getObject());
mostCurrent._service.AutomaticForegroundMode = 3;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("510289183","Using New Notification system",anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._service.AutomaticForegroundMode = 1;
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Stops the download and HTTP helper services first, then silences and releases every player.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(downloadservice.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(httputils2service.getObject()));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_exoplayer.Pause();
_exoplayer.Release();
_mediaplayer.Release();
_phoneevents.StopListening();
// Remote stop and release are best effort: an inner failure is logged and an outer one recorded,
// and neither halts the rest of the teardown.
try { _remoteactive = anywheresoftware.b4a.keywords.Common.False;
if (_remoteplayback.IsInitialized()) { 
try { _remoteplayback.Stop((String)(anywheresoftware.b4a.keywords.Common.Null));
_remoteplayback.Release();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("510420244","RemotePlaybackClient1-Service_Destroy: No Session",0);
 };
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
 };
_releaselocks();
// Saves the position and track for a later restart; with no progress both prefs are written as
// "0".
if (_playbackposition>0) { 
sql.setPref(processBA,"ReStartLoc",BA.NumberToString(_playbackposition));
sql.setPref(processBA,"ReStartID",_currenttrackid);
 }else {
sql.setPref(processBA,"ReStartLoc",BA.NumberToString(0));
sql.setPref(processBA,"ReStartID",BA.NumberToString(0));
 };
// Closed after the preference writes above, which go through the same sql module.
sql.closeContentDb(processBA);
common._saveloggedids(processBA);
anywheresoftware.b4a.keywords.Common.LogImpl("510420265","Player service stopped",anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Locks are taken on every start request, not once per creation.
_acquirelocks();
if (common.apiLevel!=23) { 
// On every level except 23 the service goes foreground here with the app label and version; level
// 23 relies on the automatic mode set in _service_create.
mostCurrent._service.StartForeground(_notificationid,(android.app.Notification)(_create_notification(common.appLabel,common.versionText).getObject()));
 };
return "";
}
public static String  _timer1_tick() throws Exception{
double _delta = 0;
// Local playback reads position and duration straight from the engine; remote playback requests
// status and relies on the result handlers to store them.
if (_remoteactive==anywheresoftware.b4a.keywords.Common.False) { 
_playbackposition = (int) (_exoplayer.getPosition());
_duration = (int) (_exoplayer.getDuration());
 }else {
_requeststatus();
// The stall check begins only once both values pass five seconds. With five-second ticks, a stored
// 120000 followed by another 120000 calls _player_complete, while a reading of 125000 is just
// stored for the next comparison.
if (_duration>5000 && _playbackposition>5000) { 
// a remote position that did not move since the last tick counts as finished
if ((_stallcheckposition==_playbackposition)) { 
_player_complete();
 }else {
_stallcheckposition = _playbackposition;
 };
 };
 };
if (_sleeptimerenabled) { 
// Remaining time in milliseconds; for example, 90000 left gives minutes 1 and seconds 30, shown as
// "Sleep Timer: 01:30".
_delta = (_sleeptimerend-anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_sleeptimerlabel = "Sleep Timer: "+_formattime((long) (_delta));
// Once the deadline passes, playback pauses and the timer turns off. If the active GUI activity is
// paused the service stops itself; otherwise that activity's Activity_Pause is queued with True.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_sleeptimerend) { 
_pause();
_sleeptimerenabled = anywheresoftware.b4a.keywords.Common.False;
if (main._useguit) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(gui_t.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(gui_t.getObject()),"Activity_Pause",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(gui.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(gui.getObject()),"Activity_Pause",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 };
 };
 }else {
_sleeptimerlabel = "";
 };
return "";
}
/**
 * Gives every static its starting value; the wrappers made here stay empty until _service_create
 * or the route handler initializes them.
 */
public static String  _process_globals() throws Exception{
_playbackposition = 0;
_duration = 0;
_currenttrackid = "";
_currenttitle = "";
_currentseries = "";
_currentsubtitle = "";
_autoadvance = false;
_gui_target = new Object();
_exoplayer = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_lastaction = "";
_stallcheckposition = 0;
_sessionid = "";
_itemid = "";
_remoteactive = false;
_remoteplayback = new com.soldelio.b4a.support.v7.media.RemotePlaybackClient();
_displayconstants = new uk.co.jalmevik.b4a.support.v7.media.ExternalDisplaysConstants();
_routercallback = new uk.co.jalmevik.b4a.support.v7.media.MediaRouterCallback();
_mediarouter = new uk.co.jalmevik.b4a.support.v7.media.MediaRouter();
_sleeptimerenabled = false;
_sleeptimerend = 0L;
_sleeptimerlabel = "";
_positiontimer = new anywheresoftware.b4a.objects.Timer();
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
_phoneid = new Phone.PhoneId();
_wakestate = new Phone.PhoneWakeState();
_wifilock = new Object();
_notificationid = 1;
return "";
}
public static boolean  _checknetwork() throws Exception{
String _internetip = "";
String _wifiip = "";
boolean _theresult = false;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _locip = null;
_locip = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_locip.Initialize(processBA,(int) (21341),"Net");
_internetip = _locip.GetMyIP();
_wifiip = _locip.GetMyWifiIP();
_locip.Close();
_theresult = anywheresoftware.b4a.keywords.Common.True;
// With wifi-only set, a missing wifi address fails; without it, only a missing wifi address and a
// missing internet address together fail. For example, no wifi but a mobile-data address fails
// under wifi-only and passes otherwise.
if ((common._wifi_only && (_wifiip).equals("127.0.0.1"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No WiFi connection"),anywheresoftware.b4a.keywords.Common.True);
_theresult = anywheresoftware.b4a.keywords.Common.False;
 };
if (((_wifiip).equals("127.0.0.1") && (_internetip).equals("127.0.0.1") && anywheresoftware.b4a.keywords.Common.Not(common._wifi_only))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet connection"),anywheresoftware.b4a.keywords.Common.True);
_theresult = anywheresoftware.b4a.keywords.Common.False;
 };
return _theresult;
}
public static String  _cont() throws Exception{
if (_remoteactive==anywheresoftware.b4a.keywords.Common.True) { 
// switchObjectToInt gives 0 only for "Pause", so a paused remote item is resumed; after a stop, or
// with no action, the current track restarts from zero, and an empty track id plays nothing.
switch (BA.switchObjectToInt(_lastaction,"Pause")) {
case 0: {
try { _remoteplayback.Resume((String)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("510878984","RemotePlaybackClient1.Resume: No Session",0);
 };
 break; }
default: {
if (_currenttrackid.length()>0) { 
_play(_currenttrackid,(int) (0));
 };
 break; }
}
;
// Both branches end the same way: the timer on, gotPlayPause set and the action cleared.
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
common.gotPlayPause = anywheresoftware.b4a.keywords.Common.True;
_lastaction = "";
 }else {
// Locally, a pause is resumed with Play, which keeps the engine's position.
switch (BA.switchObjectToInt(_lastaction,"Pause")) {
case 0: {
_exoplayer.Play();
 break; }
default: {
if (_currenttrackid.length()>0) { 
_play(_currenttrackid,(int) (0));
 };
 break; }
}
;
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
common.gotPlayPause = anywheresoftware.b4a.keywords.Common.True;
_lastaction = "";
 };
return "";
}
public static String  _formattime(long _ms) throws Exception{
int _minutes = 0;
int _seconds = 0;
// minutes within the hour and seconds within the minute
_minutes = (int) ((_ms % 3600000L)/60000.0);
_seconds = (int) ((_ms % 60000L)/1000.0);
// From one hour up the result is hours:minutes and the seconds are dropped, so 3725000 gives
// "1:02"; below an hour it is two-digit minutes:seconds, so 125000 gives "02:05".
return (_ms>=3600000L) ? anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",(int) (_ms/3.6E06))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",_minutes) : anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",_minutes)+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",_seconds);
}
public static anywheresoftware.b4a.objects.NotificationWrapper  _create_notification(String _title,String _text) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
nb6 _notification1 = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_img = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_sm.png");
_notification1 = new nb6();
// Built with the arguments "default", the app label and "LOW", with vibration and defaults off and
// assets icon_sm.png as the large icon; _build then takes title, text, tag1 and the click target.
_notification1._initialize(processBA,"default",common.appLabel,"LOW")._setvibrate(anywheresoftware.b4a.keywords.Common.False)._setlargeicon(_img);
_notification1._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n = _notification1._build(_title,_text,"tag1",_gui_target);
return _n;
}
/**
 * Builder for API level 23: sound, vibration and lights off, small icon resource "icon", click
 * target _gui_target; the platform notification is wrapped for AutomaticForegroundNotification.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _create_notification_sdk23(String _title,String _text) throws Exception{
NotificationBuilder _builder = null;
_builder = new NotificationBuilder();
_builder.Initialize(processBA);
_builder.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
_builder.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_builder.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_builder.setContentTitle(_title);
_builder.setContentText(_text);
_builder.setActivity(processBA,_gui_target);
_builder.setSmallIcon("icon");
return (anywheresoftware.b4a.objects.NotificationWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.NotificationWrapper(), _builder.GetNotification(processBA));
}
public static String  _acquirelocks() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
anywheresoftware.b4a.keywords.Common.LogImpl("512451842","Getting Locks",anywheresoftware.b4a.keywords.Common.Colors.Green);
try { _reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _wifilock;
// The lock counts each acquire and _releaselocks releases it once, so a start while it is held
// takes it no further.
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_reflector.RunMethod("isHeld")))) { 
_reflector.RunMethod("acquire");};
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("512451849","Aquire WiFiLock Failed!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// The partial wake lock is taken even if the wifi lock failed; each failure is only logged.
try { _wakestate.PartialLock(processBA);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("512451855","Aquire PartialLock Failed!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static String  _initchromecast() throws Exception{
// Creates the router and its discovery callback once each. The selector comes from gui_t or gui
// depending on main._useguit, so that module's selector must exist first. Prefix
// MediaRouterCallback1 binds the two route handlers, and any failure is logged and swallowed.
try { if (_mediarouter.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mediarouter.Initialize(processBA);
 };
if (_routercallback.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (main._useguit) { 
_routercallback = _mediarouter.AddCallback(processBA,"MediaRouterCallback1",(android.support.v7.media.MediaRouteSelector)(gui_t._mediarouteselector.getObject()),uk.co.jalmevik.b4a.support.v7.media.MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
 }else {
_routercallback = _mediarouter.AddCallback(processBA,"MediaRouterCallback1",(android.support.v7.media.MediaRouteSelector)(gui._routeselector.getObject()),uk.co.jalmevik.b4a.support.v7.media.MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("511534349","Chromecast Initialized",anywheresoftware.b4a.keywords.Common.Colors.Green);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("511534351","Chromecast Initialization Failed",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static String  _mediaroutercallback1_routeselected(uk.co.jalmevik.b4a.support.v7.media.MediaRouter _router,uk.co.jalmevik.b4a.support.v7.media.MediaRouterRouteInfo _route) throws Exception{
// Stops current playback so the local output ends before the route takes over.
_stop();
_router.SelectRoute(_route.getObject());
// Prefix RemotePlaybackClient1 binds the remote result and status handlers below.
_remoteplayback.Initialize(processBA,"RemotePlaybackClient1",_route.getObject());
// Remote mode turns on only if session management is supported as well; a route that supports
// playback but not sessions leaves _remoteactive as it was. A stored _sessionid is reused;
// otherwise a new session starts.
if (_remoteplayback.IsRemotePlaybackSupported()) { 
if (_remoteplayback.IsSessionManagementSupported()) { 
_remoteactive = anywheresoftware.b4a.keywords.Common.True;
if (_sessionid.equals("")) { 
_remoteplayback.StartSession((String)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
_remoteplayback.StartSession(_sessionid);
 };
 };
 }else {
_remoteactive = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _mediaroutercallback1_routeunselected(uk.co.jalmevik.b4a.support.v7.media.MediaRouter _router,uk.co.jalmevik.b4a.support.v7.media.MediaRouterRouteInfo _route) throws Exception{
// Clears remote mode and the ids, so the next selection starts a fresh session.
_stop();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_remoteactive = anywheresoftware.b4a.keywords.Common.False;
_sessionid = "";
_itemid = "";
return "";
}
public static String  _pause() throws Exception{
if (_remoteactive) { 
try { _remoteplayback.Pause((String)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("510747910","RemotePlaybackClient1.Pause: No Session",0);
 };
 }else {
_exoplayer.Pause();
 };
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Recorded so that _cont resumes rather than restarting.
_lastaction = "Pause";
return "";
}
public static String  _play(String _trackid,int _playposition) throws Exception{
sql._fileinfo _playerinfo = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
String _x = "";
anywheresoftware.b4a.keywords.Common.LogImpl("510682370","---------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Red);
_x = "Shows in Playlist: "+BA.NumberToString(common.playlist.getSize());
anywheresoftware.b4a.keywords.Common.LogImpl("510682371",_x,anywheresoftware.b4a.keywords.Common.Colors.Green);
_x = "Playing: "+_trackid;
anywheresoftware.b4a.keywords.Common.LogImpl("510682372",_x,anywheresoftware.b4a.keywords.Common.Colors.Green);
_playerinfo = sql.getFileInfo(processBA,_trackid);
anywheresoftware.b4a.keywords.Common.LogImpl("510682374",_playerinfo.Series,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("510682375",_playerinfo.Title,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("510682376",_playerinfo.Genre,anywheresoftware.b4a.keywords.Common.Colors.Green);
_x = "CurrentScreen: "+common.currentScreen;
anywheresoftware.b4a.keywords.Common.LogImpl("510682377",_x,anywheresoftware.b4a.keywords.Common.Colors.Green);
_x = "DispType: "+common.displayType;
anywheresoftware.b4a.keywords.Common.LogImpl("510682378",_x,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("510682379","---------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Red);
// _set_labels makes _trackid the current track, so the logShow calls below record the new id.
_set_labels(_trackid);
// Outside API level 23 the foreground notification is replaced with this track's title and series.
if (common.apiLevel!=23) { 
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n = _create_notification(_playerinfo.Title,_playerinfo.Series);
_n.Notify(_notificationid);
 };
// When the track is the playlist head it is dropped, so auto-advance does not play it again.
if (common.playlist.getSize()>0) { 
if (BA.ObjectToString(common.playlist.Get((int) (0))).equals(_trackid)) { 
common.playlist.RemoveAt((int) (0));
 };
 };
// Remote: positions and the item id are reset, so the stall check and status polls start fresh,
// and the first item result refills the id. The link is sent as audio/mp3 from _playposition, and
// status is polled every five seconds.
if (_remoteactive==anywheresoftware.b4a.keywords.Common.True) { 
_playbackposition = (int) (0);
_stallcheckposition = (int) (0);
_duration = (int) (0);
_itemid = "";
_updatemetadata(_trackid);
try { _remoteplayback.Play(sql.getLink(processBA,_trackid),"audio/mp3",_playposition,(String)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("510682404","RemotePlaybackClient1.Play: No Session",0);
 };
sql.logShow(processBA,_currenttrackid);
_positiontimer.setInterval((long) (5*1000));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// A downloaded file in downloadStoragePath named by the track id is preferred over streaming.
if (anywheresoftware.b4a.keywords.Common.File.Exists(common.downloadStoragePath,_trackid)) { 
_exoplayer.Pause();
_exoplayer.Prepare(_exoplayer.CreateFileSource(common.downloadStoragePath,_trackid));
_exoplayer.Play();
_exoplayer.setPosition((long) (_playposition));
_duration = (int) (_exoplayer.getDuration());
sql.logShow(processBA,_currenttrackid);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playing local copy"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Streaming needs _checknetwork, and when it fails nothing is prepared. With playTuneSound the
// asset prefix_stream.mp3 plays first, and _player_ready stops it.
if (_checknetwork()) { 
if ((common.playTuneSound)) { 
_mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prefix_stream.mp3");
_mediaplayer.Play();
 };
_exoplayer.Pause();
_exoplayer.Prepare(_exoplayer.CreateUriSource(sql.getLink(processBA,_trackid)));
_exoplayer.setPosition((long) (_playposition));
_exoplayer.Play();
 };
 };
 };
// Set on every path, including when the network check failed.
common._playingstream = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _player_complete() throws Exception{
String _nextplay = "";
_exoplayer.Pause();
_exoplayer.setPosition((long) (0));
_duration = (int) (0);
_playbackposition = (int) (0);
_stallcheckposition = (int) (0);
// Without auto-advance, playback just stops at zero. With shuffle the next id comes from
// utils._pollrandomid; otherwise the head is removed here, so _play's own head check then compares
// against the following entry.
if (_autoadvance) { 
if (common.playlist.getSize()>0) { 
if (common.shuffle) { 
_play(utils._pollrandomid(processBA),(int) (0));
 }else {
_nextplay = BA.ObjectToString(common.playlist.Get((int) (0)));
common.playlist.RemoveAt((int) (0));
_play(_nextplay,(int) (0));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("End of Playlist"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _player_error(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("511075586","Error: "+_message,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stream Failed!"),anywheresoftware.b4a.keywords.Common.True);
// The track id is appended to the bad-link log only when a track is current.
if (_currenttrackid.length()>0) { 
_logbadlink(_currenttrackid);
 };
return "";
}
public static String  _player_ready() throws Exception{
// Runs when the local engine has its source ready: stops the prefix sound, reads the now-known
// duration, switches the timer to one-second ticks and records the play.
if ((_mediaplayer.IsPlaying())) { 
_mediaplayer.Stop();};
_duration = (int) (_exoplayer.getDuration());
_positiontimer.setInterval((long) (1*1000));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
sql.logShow(processBA,_currenttrackid);
return "";
}
public static String  _releaselocks() throws Exception{
// The wifi lock is released before the partial wake lock.
_releasewifilock();
_wakestate.ReleasePartialLock();
anywheresoftware.b4a.keywords.Common.LogImpl("512517381","Releasing Locks",anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
public static String  _releasewifilock() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _wifilock;
// Calls release on the stored lock through reflection, as it was acquired.
_reflector.RunMethod("release");
return "";
}
public static String  _remoteplaybackclient1_itemactionerror(String _error,int _error_code,Object _bundle) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("511927554","RemotePlaybackClient1_ItemActionError: "+_error,anywheresoftware.b4a.keywords.Common.Colors.Red);
// A remote item error is treated as the end of the item, so auto-advance moves on.
_player_complete();
return "";
}
public static String  _remoteplaybackclient1_itemactionresult(String _session_id,com.soldelio.b4a.support.v7.media.MediaSessionStatus _session_status,String _item_id,com.soldelio.b4a.support.v7.media.MediaItemStatus _item_status,Object _bundle) throws Exception{
// An item result fills the session id only when none is known. The item id is taken from every
// result, so once Play answers, the polls ask for the item it started.
if (_sessionid.equals("")) { 
_sessionid = _session_id;
 };
_itemid = _item_id;
if (_item_status.GetContentDuration()>0) { 
_duration = (int) (_item_status.GetContentDuration());
_positiontimer.setInterval((long) (5*1000));
 };
if (_item_status.GetContentPosition()>0) { 
_playbackposition = (int) (_item_status.GetContentPosition());
 };
if (_item_status.GetContentDuration()>0 && _item_status.GetContentPosition()>0) { 
_playbackposition = (int) (_item_status.GetContentPosition());
 };
return "";
}
public static String  _remoteplaybackclient1_sessionactionerror(String _error,int _error_code,Object _bundle) throws Exception{
// Session action errors are ignored.
return "";
}
public static String  _remoteplaybackclient1_sessionactionresult(String _session_id,com.soldelio.b4a.support.v7.media.MediaSessionStatus _session_status,Object _bundle) throws Exception{
// Every session result overwrites the stored session id.
_sessionid = _session_id;
return "";
}
public static String  _remoteplaybackclient1_statusitemstatuschanged(String _session_id,com.soldelio.b4a.support.v7.media.MediaSessionStatus _session_status,String _item_id,com.soldelio.b4a.support.v7.media.MediaItemStatus _item_status,Object _bundle) throws Exception{
// Item status changes are not acted on; positions arrive through item action results instead.
return "";
}
public static String  _remoteplaybackclient1_statussessionchanged(String _session_id) throws Exception{
return "";
}
public static String  _remoteplaybackclient1_statussessionstatuschanged(String _session_id,com.soldelio.b4a.support.v7.media.MediaSessionStatus _session_status,Object _bundle) throws Exception{
// The client is released on any initialized session status whose state is not active.
if ((_session_status.IsInitialized() && _session_status.GetSessionState()!=com.soldelio.b4a.support.v7.media.MediaSessionStatus.SESSION_STATE_ACTIVE)) { 
_remoteplayback.Release();
 };
return "";
}
public static String  _requeststatus() throws Exception{
// Polls the remote item with the stored ids; a failure is logged with the last exception and does
// not stop the timer.
try { _remoteplayback.GetStatus("android.media.intent.action.GET_STATUS",_sessionid,_itemid,(String)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("511796485",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static String  _set_labels(String _id) throws Exception{
sql._fileinfo _info = null;
// An empty id leaves all labels and _currenttrackid unchanged.
if (_id.length()>0) { 
_info = new sql._fileinfo();
_info = sql.getFileInfo(processBA,_id);
_currenttitle = _info.Title;
_currentseries = _info.Series;
// An AirDate of "-" makes the subtitle the genre alone; otherwise genre and air date are joined
// with " - ".
if ((_info.AirDate).equals("-")) { 
_currentsubtitle = _info.Genre;
 }else {
_currentsubtitle = _info.Genre+" - "+_info.AirDate;
 };
_currenttrackid = _id;
 };
return "";
}
public static String  _updatemetadata(String _id) throws Exception{
sql._fileinfo _info = null;
_info = new sql._fileinfo();
_info = sql.getFileInfo(processBA,_id);
// Uses the same subtitle rule as _set_labels, and sets title, series and artwork link on the
// remote client before Play sends the item.
_remoteplayback.setTitle(_info.Title);
_remoteplayback.setSeries(_info.Series);
if ((_info.AirDate).equals("-")) { 
_remoteplayback.setAirdate(_info.Genre);
 }else {
_remoteplayback.setAirdate(_info.Genre+" - "+_info.AirDate);
 };
_remoteplayback.setArtwork_URL(_info.ArtworkLink);
return "";
}
public static String  _seekremote(int _time) throws Exception{
// Seeks the remote item using the stored session and item ids; a failure is only logged.
try { _remoteplayback.Seek("android.media.intent.action.SEEK",_sessionid,_itemid,_time,(String)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("511862021",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static String  _setposition(int _time) throws Exception{
if (_remoteactive) { 
_seekremote(_time);
 }else {
_exoplayer.setPosition((long) (_time));
 };
// Re-enables the refresh timer of whichever GUI module is in use so the display picks up the new
// position.
if (main._useguit) { 
gui_t._refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
gui._uitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _createwifilock() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Gets the wifi service from the app context and creates the lock with argument 1 and tag locktag,
// all through reflection; nothing is acquired here.
_reflector.Target = (Object)(_reflector.GetContext(processBA));
_reflector.Target = _reflector.RunMethod2("getSystemService","wifi","java.lang.String");
_wifilock = _reflector.RunMethod4("createWifiLock",new Object[]{(Object)(1),(Object)("locktag")},new String[]{"java.lang.int","java.lang.String"});
return "";
}
public static String  _startsleeptimer(int _minutes) throws Exception{
// Zero or negative minutes disable the timer; for example, 30 sets the end to now plus 1800000 ms.
_sleeptimerenabled = ((_minutes>0)?(anywheresoftware.b4a.keywords.Common.True):(anywheresoftware.b4a.keywords.Common.False));
_sleeptimerend = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_minutes*(long) (60000));
if (_sleeptimerenabled) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sleep timer set to "+BA.NumberToString(_minutes)+" minutes"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sleep timer is disabled"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _stop() throws Exception{
if (_remoteactive) { 
try { _remoteplayback.Stop((String)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("510813446","RemotePlaybackClient1.Stop: No Session",0);
 };
 }else {
_exoplayer.Pause();
_exoplayer.setPosition((long) (0));
 };
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Recorded so that _cont restarts the track from zero rather than resuming.
_lastaction = "Stop";
_playbackposition = (int) (0);
_duration = (int) (0);
return "";
}
public static String  _logbadlink(String _id) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _textwriter1 = null;
try { _textwriter1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Appends a line of date, SDK version and id to BadLinks.txt in sql.dbDir; any failure is logged
// and swallowed.
_textwriter1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(sql.dbDir,"BadLinks.txt",anywheresoftware.b4a.keywords.Common.True).getObject()));
_textwriter1.WriteLine(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(utils._getsdkversion(processBA))+","+_id);
_textwriter1.Close();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("511403274",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
/**
 * Receiver that starts this service, attaching the received intent under b4a_internal_intent when
 * there is one.
 */
public static class player_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (player) OnReceive **");
        Intent in = new Intent(context, player.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }
}
}
