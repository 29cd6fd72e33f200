/*
 * Runs file downloads as an Android service and keeps at most one HTTP job per URL. _queuedownload
 * creates an httpjob whose callback target is this service, stores it in _downloadjobs under its
 * URL and starts it. When the job finishes, _jobdone removes it from the map, copies the fetched
 * data to the requested folder and file on success, and in either case calls the requester's
 * <EventName>_Complete sub with the job. The lifecycle methods create the shared processBA once
 * per process, route start commands through ServiceHelper and raise the service_create,
 * service_start and service_destroy events that the _service_* methods handle. _downloadjobs is
 * created in _process_globals and initialized again each time the service is created.
 */
package com.SoldeLio.GAORLite;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.CountingStreams;

import java.lang.reflect.Method;

public class downloadservice extends Service {
	/**
	 * Receiver that turns a broadcast into a start of this service, passing the received intent
	 * along as an extra so service_start can see it.
	 */
	public static class downloadservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (downloadservice) OnReceive **");
			Intent in = new Intent(context, downloadservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}

	/**
	 * Instance currently running: set in onCreate and cleared in onDestroy.
	 */
	static downloadservice mostCurrent;
	/**
	 * Runtime context shared by all instances in the process; created only on the first onCreate
	 * and kept after onDestroy.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public Common __c = null;
	public main _main = null;
	public gui _gui = null;
	public gui_t _gui_t = null;
	public common _common = null;
	public player _player = null;
	public sql _sql = null;
	public utils _utils = null;
	public httputils2service _httputils2service = null;

	public static Class<?> getObject() {
		return downloadservice.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Done once per process: builds processBA, runs the main module's process-global
		// initialisation by reflection, and loads this class's sub table.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.SoldeLio.GAORLite", "com.SoldeLio.GAORLite.downloadservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				// A reflection failure is rethrown unchecked, so creation stops instead of
				// continuing without the globals.
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SoldeLio.GAORLite.downloadservice", processBA,
					_service, Common.Density);
		}
		// service_create is raised here only when the starter is ready; otherwise onStartCommand
		// raises it later.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (downloadservice) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Older start path; forwards with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// If the starter cannot handle the start now, the creation event and handleStart are
		// queued until layout is done, so service_create is raised before service_start.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				downloadservice.this.handleStart(intent);
			}
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					downloadservice.processBA.setActivityPaused(false);
					BA.LogInfo("** Service (downloadservice) Create **");
					downloadservice.processBA.raiseEvent(null, "service_create");
					downloadservice.this.handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
		// The system does not recreate the service by itself after killing it.
		return START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent intent) {
		super.onTaskRemoved(intent);
	}

	/**
	 * service_start receives a wrapped intent only if that sub takes a parameter, and is not
	 * raised at all if no such sub exists.
	 */
	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (downloadservice) Start **");
		Method method = processBA.htSubs.get("service_start");
		if (method != null) {
			if (method.getParameterTypes().length > 0) {
				IntentWrapper wrapper = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", wrapper);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public void onDestroy() {
		// After service_destroy has run, the service references are cleared and processBA is
		// marked paused.
		super.onDestroy();
		BA.LogInfo("** Service (downloadservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}

	/**
	 * One download request: source url, destination folder and file name, display name, and the
	 * object and event prefix to notify on completion.
	 */
	public static class _downloaddata {
		public boolean IsInitialized;
		public String url;
		public Object Target;
		public String EventName;
		public String DestPath;
		public String DestName;
		public String DispName;

		public void Initialize() {
			IsInitialized = true;
			url = "";
			Target = new Object();
			EventName = "";
			DestPath = "";
			DestName = "";
			DispName = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Stored in each job's _jobtag so _jobdone and _canceldownload can reach the request data.
	 * Initialize creates CountingStream without initializing it, which _canceldownload checks.
	 */
	public static class _jobtag {
		public boolean IsInitialized;
		public _downloaddata Data;
		public CountingStreams.CountingOutput CountingStream;
		public long Total;

		public void Initialize() {
			IsInitialized = true;
			Data = new _downloaddata();
			CountingStream = new CountingStreams.CountingOutput();
			Total = 0L;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	// url -> httpjob
	public static Map _downloadjobs = null;

	/**
	 * Does nothing for a URL that is not queued. For a queued job it closes the counting stream if
	 * it is initialized, otherwise it only blanks the url stored in the request data.
	 */
	public static String _canceldownload(String _url) throws Exception {
		downloadservice._jobtag _jt = null;
		if (_downloadjobs.ContainsKey(_url)) {
			_jt = (downloadservice._jobtag) ((httpjob) _downloadjobs.Get(_url))._jobtag;
			if (_jt.CountingStream.IsInitialized()) {
				_jt.CountingStream.Close();
			} else {
				_jt.Data.url = "";
			}
		}
		return "";
	}

	public static String _jobdone(httpjob _job) throws Exception {
		downloadservice._jobtag _jt = null;
		// Removed first, so the same URL can be queued again, including from the completion
		// callback.
		_downloadjobs.Remove(_job._url);
		_jt = (downloadservice._jobtag) _job._jobtag;
		if (_job._jobsuccess) {
			File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
			// Append is false, so an existing file with the destination name is overwritten.
			_out = File.OpenOutput(_jt.Data.DestPath, _jt.Data.DestName, Common.False);
			File.Copy2(_job._openresultstream().getObject(), _out.getObject());
			_out.Close();
			if (_jt.Data.Target != null) {
				// Delayed call, so the requester's sub runs later; for EventName "ep" the sub
				// called is ep_Complete, and it receives the job so it can check _jobsuccess.
				Common.CallSubDelayed2(processBA, _jt.Data.Target, _jt.Data.EventName + "_Complete", _job);
			}
			// The temporary result file is deleted once its data has been copied.
			_job._deleteresultfile();
		} else {
			// On failure the error text is logged, and the requester is still notified through the
			// same event, so it has to check the job's success flag.
			Common.LogImpl("520774926", _job._errormessage, Colors.Red);
			if (_jt.Data.Target != null) {
				Common.CallSubDelayed2(processBA, _jt.Data.Target, _jt.Data.EventName + "_Complete", _job);
			}
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		_downloadjobs = new Map();
		return "";
	}

	/**
	 * A URL already in _downloadjobs is ignored, so a second request for it creates no job and
	 * gets no callback of its own.
	 */
	public static String _queuedownload(downloadservice._downloaddata _dd) throws Exception {
		httpjob _job = null;
		downloadservice._jobtag _jt = null;
		if (Common.Not(_downloadjobs.ContainsKey(_dd.url))) {
			_job = new httpjob();
			// The service class is the job's target, so the finished job comes back to this
			// module's JobDone.
			_job._initialize(processBA, _dd.url, downloadservice.getObject());
			_jt = new downloadservice._jobtag();
			_jt.Initialize();
			_jt.Data = _dd;
			_job._jobtag = _jt;
			_downloadjobs.Put(_dd.url, _job);
			_job._startdownload(_dd.url);
		}
		return "";
	}

	public static String _service_create() throws Exception {
		Common.LogImpl("520447234", "Download service started", Colors.Green);
		// Empties the map created in _process_globals each time the service is created.
		_downloadjobs.Initialize();
		return "";
	}

	public static String _service_destroy() throws Exception {
		Common.LogImpl("520578306", "Download service stopped", Colors.Red);
		return "";
	}

	public static String _service_start(IntentWrapper _startingintent) throws Exception {
		return "";
	}
}
