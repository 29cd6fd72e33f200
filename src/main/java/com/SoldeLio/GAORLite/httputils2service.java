/*
 * Runs HTTP downloads for the app's jobs as an Android service and streams each response body into
 * a file in an internal folder. The Android lifecycle methods pass control to the B4A runtime,
 * which raises events that reach _service_create and _service_start through processBA. _submitjob
 * gives each job a new task id, records it in _taskidtojob and executes the request; the client's
 * callbacks then look the job up by that id. On success the body goes to a file named after the
 * id; the stream's finish or a response error reaches _completejob, which removes the entry and
 * hands the id to the job. _service_create initializes the map and the client, so it has to have
 * run before _submitjob.
 */
package com.SoldeLio.GAORLite;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.reflect.Method;

public class httputils2service extends Service {
	static httputils2service mostCurrent;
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
	public downloadservice _downloadservice = null;

	public static Class<?> getObject() {
		return httputils2service.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Only the first creation in a process builds processBA, runs every module's process
		// globals through main.initializeProcessGlobals and loads the event subs; later creations
		// reuse them.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.SoldeLio.GAORLite", "com.SoldeLio.GAORLite.httputils2service");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Any reflection failure is rethrown unchecked, so service creation stops instead
				// of running without globals.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SoldeLio.GAORLite.httputils2service", processBA,
					_service, Common.Density);
		}
		// service_create is raised here only when the starter helper allows it; otherwise
		// onStartCommand raises it before the first start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (httputils2service) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// When the start can't run now, the queued runnable raises service_create and then
		// handleStart, so create still comes before start.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				httputils2service.this.handleStart(intent);
			}
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					httputils2service.processBA.setActivityPaused(false);
					BA.LogInfo("** Service (httputils2service) Create **");
					httputils2service.processBA.raiseEvent(null, "service_create");
					httputils2service.this.handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
		// The system doesn't recreate the service after killing it; only a new start brings it
		// back.
		return START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent intent) {
		super.onTaskRemoved(intent);
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (httputils2service) Start **");
		Method method = processBA.htSubs.get("service_start");
		if (method != null) {
			// A service_start sub that takes a parameter gets the starting intent wrapped; one
			// without parameters is raised bare.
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
		super.onDestroy();
		BA.LogInfo("** Service (httputils2service) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// The folder that holds each job's result file, named after its task id.
	public static String _resultdir = "";
	/**
	 * Initialized with the event prefix "hc", so its callbacks arrive as _hc_responsesuccess and
	 * _hc_responseerror.
	 */
	public static OkHttpClientWrapper _hc = null;
	// task id -> httpjob
	public static Map _taskidtojob = null;
	/**
	 * The last task id handed out; ids start at 1 and grow by one per submitted job.
	 */
	public static int _taskcounter = 0;

	public static String _process_globals() throws Exception {
		_resultdir = "";
		_hc = new OkHttpClientWrapper();
		_taskidtojob = new Map();
		_taskcounter = 0;
		return "";
	}

	public static String _service_create() throws Exception {
		_resultdir = File.getDirInternal() + "/HttpUtils2";
		if (Common.Not(File.Exists(File.getDirInternal(), "HttpUtils2"))) {
			File.MakeDir(File.getDirInternal(), "HttpUtils2");
		}
		if (Common.Not(_hc.IsInitialized())) {
			_hc.Initialize(processBA, "hc");
		}
		_taskidtojob.Initialize();
		return "";
	}

	public static String _service_destroy() throws Exception {
		return "";
	}

	public static String _service_start(IntentWrapper _startingintent) throws Exception {
		return "";
	}

	/**
	 * Runs the job's request. A download whose url CancelDownload blanked before it got here is
	 * not started.
	 */
	public static String _submitjob(httpjob _job) throws Exception {
		downloadservice._jobtag _jt = (downloadservice._jobtag) _job._jobtag;
		// Such a job gets no task id, so no callback or _complete ever follows for it.
		if ((_jt.Data.url).equals("")) {
			return "";
		}
		// Incremented before use, so the first job gets id 1 and its body goes to the file "1".
		_taskcounter = _taskcounter + 1;
		_taskidtojob.Put(_taskcounter, _job);
		_hc.Execute(processBA, _job._getrequest(), _taskcounter);
		return "";
	}

	/**
	 * The body is streamed into the result file through the job tag's counting stream, so the
	 * status screen can show the bytes received against the content length.
	 */
	public static String _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response, int _taskid) throws Exception {
		httpjob _job = (httpjob) _taskidtojob.Get(_taskid);
		downloadservice._jobtag _jt = (downloadservice._jobtag) _job._jobtag;
		// Opened without append, so a file left by an earlier task with the same id is
		// overwritten.
		_jt.CountingStream.Initialize(File.OpenOutput(_resultdir, BA.NumberToString(_taskid), Common.False).getObject());
		_jt.Total = _response.getContentLength();
		// The stream is closed when the body ends, and response_streamfinish then receives the
		// same task id.
		_response.GetAsynchronously(processBA, "response", _jt.CountingStream.getObject(), Common.True, _taskid);
		return "";
	}

	public static String _response_streamfinish(boolean _success, int _taskid) throws Exception {
		if (_success) {
			_completejob(_taskid, Common.True, "");
		} else {
			// The failure text comes from the last exception the runtime recorded.
			_completejob(_taskid, Common.False, BA.ObjectToString(Common.LastException(processBA)));
		}
		return "";
	}

	public static String _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response, String _reason, int _statuscode, int _taskid) throws Exception {
		_completejob(_taskid, Common.False, _reason);
		return "";
	}

	public static String _completejob(int _taskid, boolean _success, String _errormessage) throws Exception {
		httpjob _job = (httpjob) _taskidtojob.Get(_taskid);
		// Removed before completion, so finished jobs don't stay in the map and each id completes
		// once.
		_taskidtojob.Remove(_taskid);
		_job._jobsuccess = _success;
		_job._errormessage = _errormessage;
		// The task id names the result file.
		_job._complete(_taskid);
		return "";
	}
}
