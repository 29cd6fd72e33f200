/*
 * Represents one HTTP GET request and its outcome. _initialize binds the job to a runtime context,
 * a URL and a callback target, and _startdownload builds the GET request and hands the job to
 * httputils2service through a delayed SubmitJob call. That service then calls _complete with a
 * numeric task id, which names the result file in its result folder, and _complete triggers a
 * delayed JobDone call on the target. The target reads the data with _openresultstream and removes
 * the file with _deleteresultfile.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates the per-instance context once and the sub table only once per class, since htSubs is
	 * static. It then runs class_globals, which resets every field, so _initialize must set _url
	 * and _target after this call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.SoldeLio.GAORLite.httpjob");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public Common __c = null;
	public String _url = "";
	public boolean _jobsuccess = false;
	public String _pendingpath = "";
	public String _tagtext = "";
	public String _errormessage = "";
	public Object _target = null;
	public String _taskid = "";
	public OkHttpClientWrapper.OkHttpRequest _request = null;
	public Object _jobtag = null;
	public com.SoldeLio.GAORLite.main _main = null;
	public com.SoldeLio.GAORLite.gui _gui = null;
	public com.SoldeLio.GAORLite.gui_t _gui_t = null;
	public com.SoldeLio.GAORLite.common _common = null;
	public com.SoldeLio.GAORLite.player _player = null;
	public com.SoldeLio.GAORLite.sql _sql = null;
	public com.SoldeLio.GAORLite.utils _utils = null;
	public com.SoldeLio.GAORLite.downloadservice _downloadservice = null;
	public com.SoldeLio.GAORLite.httputils2service _httputils2service = null;

	public String _class_globals() throws Exception {
		_url = "";
		_jobsuccess = false;
		_pendingpath = "";
		_tagtext = "";
		_errormessage = "";
		_target = new Object();
		_taskid = "";
		_request = new OkHttpClientWrapper.OkHttpRequest();
		_jobtag = new Object();
		return "";
	}

	/**
	 * Called with the task id: for example, id 7 gives _taskid "7", and the result file read later
	 * is "7" in the result folder.
	 */
	public String _complete(int _id) throws Exception {
		// The task id is kept as text because it also serves as the result file name. JobDone
		// runs later, after this returns.
		_taskid = BA.NumberToString(_id);
		Common.CallSubDelayed2(ba, _target, "JobDone", this);
		return "";
	}

	public String _initialize(BA _ba, String _url1, Object _target1) throws Exception {
		innerInitialize(_ba);
		_url = _url1;
		_target = _target1;
		return "";
	}

	/**
	 * The request is built here but sent only when httputils2service runs SubmitJob.
	 */
	public String _startdownload(String _link) throws Exception {
		_request.InitializeGet(_link);
		Common.CallSubDelayed2(ba, _httputils2service.getObject(), "SubmitJob", this);
		return "";
	}

	public File.InputStreamWrapper _openresultstream() throws Exception {
		File.InputStreamWrapper _in = null;
		_in = new File.InputStreamWrapper();
		// the result file is named after the task id
		_in = File.OpenInput(_httputils2service._resultdir, _taskid);
		if (true) return _in;
		return null;
	}

	public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
		if (true) return _request;
		return null;
	}

	public String _deleteresultfile() throws Exception {
		// Uses the same task id as _openresultstream, so it relies on _complete having set
		// _taskid.
		File.Delete(_httputils2service._resultdir, _taskid);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
