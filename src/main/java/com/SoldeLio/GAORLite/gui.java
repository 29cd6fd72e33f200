/*
 * Runs the app's single window: it turns Android lifecycle, menu, key and permission callbacks
 * into named events on the BA runtime, and those events reach the static subs further down, such
 * as _activity_create, _activity_resume and _activity_keypress. Screens are swapped by emptying
 * one full-size host panel and loading a named layout into it. common.currentScreen records which
 * screen is open so that resume and Back can rebuild it or leave it, and common.displayType
 * records what lstselect is listing so that clicks know how to act on a row. Playback commands go
 * to the player service through CallSub calls. A 500 ms timer copies player and download-service
 * state into the labels, the seek slider and the progress bar. Creation has a required order: the
 * layout must be measured before process globals, globals and activity_create run.
 */
package com.SoldeLio.GAORLite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.maximussoft.materialmenu.MSMaterialMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.jalmevik.b4a.cwac.mediarouter.MediaRouteButton;
import uk.co.jalmevik.b4a.support.v7.media.MediaRouteSelector;
import uk.co.jalmevik.b4a.support.v7.media.MediaRouteSelectorBuilder;
import uk.co.jalmevik.b4a.webviewsettings.WebViewSettings;

public class gui extends Activity implements B4AActivity {
	/**
	 * The live instance. onCreate and onResume set it and onPause clears it; every static sub
	 * below reaches its views through it, so those subs rely on it being non-null.
	 */
	public static gui mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so afterFirstLayout runs once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed as that
	 * event's FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and kept for later instances; it raises
	 * events and hooks and tracks the paused state.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this window's layout. It stays null until afterFirstLayout,
	 * and onResume relies on that to tell a first creation apart from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem, turned into real menu entries in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it and leave one window.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
	/**
	 * Process-wide timer that raises Timer1 (_timer1_tick) every 500 ms. _show_main enables it,
	 * and pause and resume disable it.
	 */
	public static Timer _uitimer = null;
	public static MSMaterialMenu _burgermenu = null;
	public static MediaRouteSelector _routeselector = null;
	/**
	 * Sum of the checked sleep-timer boxes, in minutes, sent to the player by _startsleeptimer.
	 */
	public static int _sleepminutes = 0;
	public static boolean _iscreateevent = false;
	/**
	 * Back presses counted on the main screen for the press-twice-to-exit rule; it works with
	 * _lastbackpresstime.
	 */
	public static int _backpresscount = 0;
	public static long _lastbackpresstime = 0L;
	/**
	 * Pending seek target taken from the slider, 0 when no seek is pending. While it is non-zero
	 * the timer stops pushing the playback position into the slider.
	 */
	public static int _seekposition = 0;
	public PanelWrapper _maincclistpanel = null;
	public LabelWrapper _lbltop = null;
	public LabelWrapper _lblline1 = null;
	public LabelWrapper _lblline2 = null;
	public LabelWrapper _lblline3 = null;
	public PanelWrapper _pnlplay = null;
	public PanelWrapper _pnlpause = null;
	public PanelWrapper _pnlstop = null;
	public PanelWrapper _pnlnext = null;
	public ButtonWrapper _btngenre = null;
	public ButtonWrapper _btnseries = null;
	public ButtonWrapper _btnrandom = null;
	public customlistview _lstselect = null;
	public inputslider _is1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chktunesound = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkwifionly = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkaskfordl = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkcontinuous = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkskipplayed = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkshowtime = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkshowvolsliders = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chk30 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chk60 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chk120 = null;
	public LabelWrapper _lblsleeptime = null;
	public PanelWrapper _imgradio = null;
	public LabelWrapper _lblname = null;
	public LabelWrapper _lblversion = null;
	public LabelWrapper _lbllinks = null;
	public LabelWrapper _lbllocal = null;
	public ButtonWrapper _btnnewshows = null;
	public EditTextWrapper _txtsearch = null;
	public WebViewWrapper _webhelp = null;
	public WebViewSettings _websettings = null;
	public ProgressBarWrapper _downloadprogress = null;
	public PanelWrapper _downloadpanel = null;
	public LabelWrapper _lblstatus = null;
	public PanelWrapper _updatespanel = null;
	public ListViewWrapper _updateslist = null;
	public List _newshowslist = null;
	public PanelWrapper _wheelspanel = null;
	public wheel _daywheel = null;
	public wheel _monthwheel = null;
	public ButtonWrapper _btnwheelok = null;
	public ButtonWrapper _btnwheelcancel = null;
	public ButtonWrapper _btnclearlog = null;
	public MediaRouteButton _castbutton = null;
	public PanelWrapper _pnlcast = null;
	public MediaRouteSelectorBuilder _routeselectorbuilder = null;
	public slidemenu _slidemenu = null;
	public PanelWrapper _pnlmenu = null;
	public Accessibility.Accessibility2 _accessibility = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radopt1 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radopt2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _radopt3 = null;
	public ButtonWrapper _btndlok = null;
	public ButtonWrapper _btndlcancel = null;
	public ButtonWrapper _btnselectdlloc = null;
	public LabelWrapper _lblmovemessage = null;
	public main _main = null;
	public gui_t _gui_t = null;
	public common _common = null;
	public player _player = null;
	public sql _sql = null;
	public utils _utils = null;
	public downloadservice _downloadservice = null;
	public httputils2service _httputils2service = null;
	/**
	 * Cached results of subExists for the key subs. They are looked up on the first key event and
	 * reused afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	/**
	 * Returns this class as the target that CallSub calls and the player's _gui_target use to
	 * reach these subs.
	 */
	public static Class<?> getObject() {
		return gui.class;
	}
	/**
	 * Posted by onResume. It keeps only a weak reference, so a pending post does not keep a closed
	 * window alive, and it raises activity_resume only if that instance is still mostCurrent when
	 * it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			Activity a = activity.get();
			if (a != null && a == mostCurrent) {
				processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (gui) Resume **");
                if (a != mostCurrent)
                    return;
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
			}
		}
	}
    /**
     * Forwards results to processBA first and then to the hook; the hook receives only the request
     * and result codes, not the Intent.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub (_globals below), which gives each view field of the current instance
	 * a fresh, uninitialized wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Finds the main class reflectively from the package name and invokes its static
     * initializeProcessGlobals. Any failure is rethrown unchecked, which stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creation only builds the empty root layout; the rest waits for WaitForLayout, because views
     * cannot be sized before the first layout pass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // On the first creation in the process, builds processBA, loads this class's event subs
        // and passes the display density to BALayout so that dip values scale.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.SoldeLio.GAORLite", "com.SoldeLio.GAORLite.gui");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gui).");
 				p.finish();
			}
		}        
        // Marks the activity paused so that events wait until afterFirstLayout has built the UI.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // includeTitle is false, so the title bar is removed; requestFeature must run before
        // setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
// Drops the shared activity runtime so nothing uses the previous instance's views while this one
// is being laid out.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is posted here after 5 ms;
        // otherwise the helper has been handed wl and this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then copies the measured pixel size
	 * into the layout params and calls afterFirstLayout. It stops early if layout work is already
	 * done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params at the measured height and width so that the root keeps
            // these explicit pixel dimensions from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known: it builds activityBA and the activity wrapper, runs
	 * the two globals steps, raises activity_create and then activity_resume. It returns at once
	 * if a newer instance has taken over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SoldeLio.GAORLite", "com.SoldeLio.GAORLite.gui");
        
        // Publishes the new runtime weakly so that shared code can reach the current window
        // without keeping it alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SoldeLio.GAORLite.gui", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals and then globals must exist before activity_create,
        // which initializes _uitimer and uses the view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (gui) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances in the same process report FirstTime
		// as false.
		isFirst = false;
		// activity_create may have led to a newer instance, so the resume steps are skipped unless
		// this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gui) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt now, on API 11 and up, because menu items may
        // have been added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects items added during creation; the list is created on the first call.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button through reflection when an activity_actionbarhomeclick
	 * sub exists. A hook returning true takes over the menu; with no items it returns false and no
	 * menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are shown in the action bar when there is room, on API
                    // 11 and up.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, and a click raises "<name>_click" with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    /**
     * The home button raises activity_actionbarhomeclick. Other items go to super, since their own
     * click listeners raise their events.
     */
    @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        /**
         * Always returns true so the menu stays shown; the hook may change the menu first.
         */
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
    	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    	    return true;
    	    
        }
 @Override
 protected void onStart() {
     super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when the matching sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener that maps one menu item to its lower-cased "_click" event and reports the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * A hook returning true consumes the key. If activity_keypress exists, Back on API 18 and up
     * is posted and consumed at once, and HandleKeyDelayed later decides whether to finish; other
     * keys are decided synchronously and fall through to super when the sub returns false.
     */
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for a key code. A null or true result consumes the key; a false
	 * result for Back finishes the window; any other false result lets default handling run.
	 * _activity_keypress below returns false for keys other than Back and Menu.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without the deferred Back path; false from the
     * sub falls through to super.
     */
    @Override
     public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new Intent so that later getIntent calls return it, and then passes it to the
	 * hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing for an instance that was never fully built or is no longer current. Otherwise
     * it closes open message boxes, raises activity_pause with isFinishing as UserClosed, marks
     * the runtime paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (gui) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // A window paused without finishing is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    /**
     * Forgets the remembered instance before the hook runs.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. activity_resume is posted only when activityBA exists;
     * during a first creation afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	public void onRequestPermissionsResult(int requestCode,	String permissions[], int[] grantResults) {
		 // One activity_permissionresult event is raised per requested permission, with true for a
		 // granted one.
		 for (int i = 0;i < permissions.length;i++) {
			 Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			 processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		 }
            
     }

/**
 * On the first create it lets common set its variables. On every create it points the player's GUI
 * target at this class, locks portrait orientation and initializes the timer (500 ms, event
 * Timer1) and the new-shows list when they are not yet initialized.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
mostCurrent._common._set_variables(mostCurrent.activityBA);
 };
mostCurrent._player._gui_target = gui.getObject();
mostCurrent._utils._setorientation(mostCurrent.activityBA,"P");
if (Common.Not(_uitimer.IsInitialized())) { 
_uitimer.Initialize(processBA,"Timer1",(long) (500));
 };
if (Common.Not(mostCurrent._newshowslist.IsInitialized())) { 
mostCurrent._newshowslist.Initialize();
 };
_iscreateevent = _firsttime;
// On the first create only, reads the LastPlayed file in the database folder as a line list into
// common.playlist and asks the player to show the labels for its first entry; an empty list shows
// nothing.
if (_firsttime) { 
if (File.Exists(mostCurrent._sql.dbDir,"LastPlayed")) { 
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize(File.OpenInput(mostCurrent._sql.dbDir,"LastPlayed").getObject());
mostCurrent._common.playlist = _reader.ReadList();
_reader.Close();
if (mostCurrent._common.playlist.getSize()>0) { 
Common.CallSubDelayed2(processBA,mostCurrent._player.getObject(),"Set_Labels",BA.ObjectToString(mostCurrent._common.playlist.Get((int) (0))));
 };
 };
 };
return "";
}
/**
 * Back picks the first true condition below; Menu toggles the slide menu; any other key returns
 * false so the default key handling runs. Back and Menu return true and are consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_BACK,KeyCodes.KEYCODE_MENU)) {
case 0: {
 // the first condition that is true selects the branch
switch (BA.switchObjectToInt(true,
        mostCurrent._slidemenu.IsInitialized() && mostCurrent._slidemenu._isvisible(),
        mostCurrent._common.currentScreen.equals("Privacy"),
        mostCurrent._common.currentScreen.equals("Preferences"),
        mostCurrent._common.currentScreen.equals("DL Preferences"),
        mostCurrent._common.currentScreen.equals("Sleep Timer"),
        mostCurrent._downloadpanel.IsInitialized() && mostCurrent._downloadpanel.getVisible(),
        mostCurrent._updatespanel.IsInitialized() && mostCurrent._updatespanel.getVisible(),
        !mostCurrent._common.currentScreen.equals("Main"))) {
// An open slide menu is closed and the burger icon animates back.
case 0: {
_burgermenu.animateState("BURGER");
mostCurrent._slidemenu._hide();
 break; }
// Back from the privacy page goes to the About screen.
case 1: {
_show_about();
 break; }
// Back from Preferences saves the checkboxes before returning to the main screen.
case 2: {
_savepreferences();
_show_main();
 break; }
// On the download-location screen Back only shows a toast; OK or Cancel must be chosen.
case 3: {
Common.ToastMessageShow(BA.ObjectToCharSequence("Select \"OK\" or \"Cancel\" to continue"),false);
 break; }
// Back from the sleep timer starts the timer with the chosen minutes before returning to the main
// screen.
case 4: {
_startsleeptimer();
_show_main();
 break; }
// While the download panel is visible, Back is consumed and does nothing.
case 5: {
 break; }
// Back hides the new-shows overlay and empties its list.
case 6: {
mostCurrent._newshowslist.Clear();
mostCurrent._updatespanel.setVisible(false);
 break; }
case 7: {
_show_main();
 break; }
// On the main screen two presses within 3 s exit. Example: press at t=0 gives count 1 and a toast;
// a press at t=2000 gives count 2, 2000 is not above 3000, so the count resets to 0 and the window
// finishes. A second press at t=5000 instead restarts the count at 1 with a new time and toast.
default: {
_backpresscount = (int) (_backpresscount+1);
if (_backpresscount==1) { 
_lastbackpresstime = DateTime.getNow();
Common.ToastMessageShow(BA.ObjectToCharSequence("Press Back again to exit"),false);
 };
if (_backpresscount==2) { 
if (DateTime.getNow()>_lastbackpresstime+3000L) { 
_backpresscount = (int) (1);
_lastbackpresstime = DateTime.getNow();
Common.ToastMessageShow(BA.ObjectToCharSequence("Press Back again to exit"),false);
 };
 };
if (_backpresscount==2) { 
_backpresscount = (int) (0);
mostCurrent._activity.Finish();
 };
 break; }
}
;
 break; }
case 1: {
// Menu is ignored while the download panel shows or before the slide menu exists, which happens
// only once _show_main has run.
if (mostCurrent._downloadpanel.IsInitialized() && mostCurrent._downloadpanel.getVisible() || !mostCurrent._slidemenu.IsInitialized()) { 
 break; };
if (mostCurrent._slidemenu._isvisible()) { 
_burgermenu.animateState("BURGER");
mostCurrent._slidemenu._hide();
 break; };
_burgermenu.animateState("ARROW");
mostCurrent._slidemenu._show();
 break; }
default: {
return false; }
}
;
return true;
}
/**
 * Closes the slide menu and stops the timer. When the user closed the window, it also stops the
 * player service and calls finishAffinity on the context, which finishes the activities of the
 * task, so closing the window ends playback too.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._slidemenu.IsInitialized() && mostCurrent._slidemenu._isvisible()) { 
mostCurrent._slidemenu._hide();
 };
_uitimer.setEnabled(false);
if (_userclosed) { 
Common.StopService(processBA,mostCurrent._player.getObject());
Common.LogImpl("5851977","Killing the full app",Colors.Red);
JavaObject _myjavaobject = new JavaObject();
_myjavaobject.InitializeContext(processBA);
_myjavaobject.RunMethod("finishAffinity",(Object[])(Common.Null));
 };
return "";
}
/**
 * Each pause leaves currentScreen naming the screen that was open; resume rebuilds that screen.
 * Any other value, including Main, rebuilds the main screen and restarts the player service if it
 * is paused.
 */
public static String  _activity_resume() throws Exception{
// Resume stops the timer; _show_main is where it is turned back on. currentScreen values such as
// ShowLast, ShowHistory, Privacy and DL Preferences are not in this list and resume to the main
// screen.
_uitimer.setEnabled(false);
switch (BA.switchObjectToInt(mostCurrent._common.currentScreen,"About","DL_Status","Help","Preferences","SelectLocal","SelectStream","SelectByDate","Search","Sleep Timer")) {
case 0: {
_show_about();
 break; }
case 1: {
_show_dl_status();
 break; }
case 2: {
_show_help();
 break; }
case 3: {
_show_preferences();
 break; }
case 4: {
_show_selectlocal();
 break; }
case 5: {
_show_selectstream();
 break; }
case 6: {
_show_selectbydate();
 break; }
case 7: {
_show_search();
 break; }
case 8: {
_show_sleeptimer();
 break; }
default: {
_show_main();
if (Common.IsPaused(processBA,mostCurrent._player.getObject())) { 
Common.StartService(processBA,mostCurrent._player.getObject());};
 break; }
}
;
return "";
}
/**
 * Asks with a modal dialog; on Yes it deletes the Log file from the database folder, reopens the
 * log database through sql and clears the list.
 */
public static String  _btnclearlog_click() throws Exception{
int _mypt = 0;
_mypt = Common.Msgbox2(BA.ObjectToCharSequence("Are You Sure?"),BA.ObjectToCharSequence("Listened to Log"),"Yes","Cancel","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_mypt==DialogResponse.POSITIVE) { 
File.Delete(mostCurrent._sql.dbDir,"Log");
mostCurrent._sql.openLogDb(mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("Log Cleared!"),false);
mostCurrent._lstselect._clear();
 };
return "";
}
/**
 * Leaves the download-location screen without changing anything.
 */
public static String  _btndlcancel_click() throws Exception{
_show_preferences();
return "";
}
/**
 * Disables both buttons, then takes the path of the checked option from main.dlStorageVolumes at
 * index 0, 1 or 2. If it differs from the current download path, each file is copied to the new
 * folder and deleted from the old one, and the new path is stored as the "Download Storage"
 * preference. The buttons stay disabled because _show_preferences replaces the layout.
 */
public static String  _btndlok_click() throws Exception{
String _selectedstoragepath = "";
List _tdirfiles = null;
int _i = 0;
_selectedstoragepath = "";
_tdirfiles = new List();
_i = 0;
mostCurrent._btndlok.setEnabled(false);
mostCurrent._btndlcancel.setEnabled(false);
if (mostCurrent._radopt1.getChecked()) { 
_selectedstoragepath = BA.ObjectToString(mostCurrent._main.dlStorageVolumes.Get((int) (0)));};
if (mostCurrent._radopt2.getChecked()) { 
_selectedstoragepath = BA.ObjectToString(mostCurrent._main.dlStorageVolumes.Get((int) (1)));};
if (mostCurrent._radopt3.getChecked()) { 
_selectedstoragepath = BA.ObjectToString(mostCurrent._main.dlStorageVolumes.Get((int) (2)));};
if ((mostCurrent._common.downloadStoragePath).equals(_selectedstoragepath) == false) { 
_tdirfiles = File.ListFiles(mostCurrent._common.downloadStoragePath);
// The message counts the files; for example 3 files give "Moving 3 files To the new location".
if (_tdirfiles.getSize()>0) { 
if (_tdirfiles.getSize()==1) { 
mostCurrent._lblmovemessage.setText(BA.ObjectToCharSequence("Moving 1 file to the new location"));
 }else {
mostCurrent._lblmovemessage.setText(BA.ObjectToCharSequence("Moving "+BA.NumberToString(_tdirfiles.getSize())+" files To the new location"));
 };
mostCurrent._lblmovemessage.Invalidate();
mostCurrent._activity.Invalidate();
{
final int step22 = 1;
final int limit22 = (int) (_tdirfiles.getSize()-1);
for (_i = (int) (0) ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22)) ) {
Common.LogImpl("55111835","Moving "+BA.ObjectToString(_tdirfiles.Get(_i)),0);
File.Copy(mostCurrent._common.downloadStoragePath,BA.ObjectToString(_tdirfiles.Get(_i)),_selectedstoragepath,BA.ObjectToString(_tdirfiles.Get(_i)));
File.Delete(mostCurrent._common.downloadStoragePath,BA.ObjectToString(_tdirfiles.Get(_i)));
 }
};
 };
mostCurrent._common.downloadStoragePath = _selectedstoragepath;
mostCurrent._sql.setPref(mostCurrent.activityBA,"Download Storage",mostCurrent._common.downloadStoragePath);
 };
_show_preferences();
return "";
}
/**
 * Lists genres and clears selectedGenre, so the series button then lists every series. It
 * reselects the last genre index, or the top row when the index is -1.
 */
public static String  _btngenre_click() throws Exception{
mostCurrent._sql.loadGenres(mostCurrent.activityBA,mostCurrent._lstselect);
mostCurrent._common.displayType = "Genre";
mostCurrent._common.selectedGenre = "";
if (mostCurrent._common.genreIndex!=-1) { 
mostCurrent._lstselect._setselection(mostCurrent._common.genreIndex);
 }else {
mostCurrent._lstselect._setselection((int) (0));
 };
_set_main_buttons();
return "";
}
/**
 * Long press forgets the genre, series and title positions (-1) and reloads the genre list from
 * the top.
 */
public static String  _btngenre_longclick() throws Exception{
mostCurrent._common.genreIndex = (int) (-1);
mostCurrent._common.seriesIndex = (int) (-1);
mostCurrent._common.titleIndex = (int) (-1);
mostCurrent._common.selectedGenre = "";
mostCurrent._sql.loadGenres(mostCurrent.activityBA,mostCurrent._lstselect);
mostCurrent._common.displayType = "Genre";
mostCurrent._lstselect._setselection((int) (0));
_set_main_buttons();
return "";
}
/**
 * Opens the new-shows overlay.
 */
public static String  _btnnewshows_click() throws Exception{
_show_updates();
return "";
}
public static String  _btnprivacy_click() throws Exception{
_show_privacy();
return "";
}
/**
 * Builds a fresh playlist. In selection mode it holds tracks from the checked genres or series;
 * otherwise it holds a random selection from everything. Playback starts at position 0 with a
 * track from utils._pollrandomid.
 */
public static String  _btnrandom_click() throws Exception{
// The playlist is cleared first, so the build below replaces it rather than appending to it.
int _i = 0;
mostCurrent._common.playlist.Clear();
if ((mostCurrent._common.displayType).equals("SelectRandomGenre")) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lstselect._getsize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (mostCurrent._lstselect._ischecked(_i)) { 
mostCurrent._sql.buildPlaylistByGenre(mostCurrent.activityBA,mostCurrent._lstselect._getitem(_i));
 };
 }
};
 }else 
{ 
if ((mostCurrent._common.displayType).equals("SelectRandomSeries")) { 
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._lstselect._getsize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
if (mostCurrent._lstselect._ischecked(_i)) { 
mostCurrent._sql.buildPlaylistBySeries(mostCurrent.activityBA,mostCurrent._lstselect._getitem(_i));
 };
 }
};
 }else {
mostCurrent._sql.buildPlaylist(mostCurrent.activityBA);
 }};
// The shuffle flag is set for random play; a list click clears it again.
mostCurrent._common.shuffle = true;
Common.CallSubDelayed3(processBA,mostCurrent._player.getObject(),"Play",mostCurrent._utils._pollrandomid(mostCurrent.activityBA),(Object)(0));
_show_main();
return "";
}
/**
 * Switches the Genre or Series list into a checkbox selection mode for random play; from any other
 * list it returns at once. The current items are copied and re-added with checkboxes, each using
 * the same string as text and value, so _btnrandom_click reads the names back with _getitem.
 */
public static String  _btnrandom_longclick() throws Exception{
String[] _keys = null;
int _i = 0;
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"Genre","Series")) {
case 0: {
mostCurrent._common.displayType = "SelectRandomGenre";
 break; }
case 1: {
mostCurrent._common.displayType = "SelectRandomSeries";
 break; }
default: {
return ""; }
}
;
_set_main_buttons();
_keys = new String[(int) (mostCurrent._lstselect._getsize())];
Arrays.fill(_keys,"");
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._lstselect._getsize()-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_keys[_i] = mostCurrent._lstselect._getitem(_i);
 }
};
mostCurrent._lstselect._clear();
mostCurrent._lstselect._setshowcheckboxes(true);
{
final int step20 = 1;
final int limit20 = (int) (_keys.length-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
mostCurrent._lstselect._additem(_keys[_i],_keys[_i]);
 }
};
Common.ToastMessageShow(BA.ObjectToCharSequence("Select Items to Randomly Play"),true);
return "";
}
/**
 * Loads the download-location layout. Option 3 stays hidden unless there is a third storage
 * volume, and when no volume is listed the internal folder is added so that option 1 has a path.
 * The option whose volume equals the current download path is checked.
 */
public static String  _btnselectdlloc_click() throws Exception{
String[] _pathname = null;
_pathname = new String[(int) (0)];
Arrays.fill(_pathname,"");
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("DL_Location",mostCurrent.activityBA);
mostCurrent._radopt3.setVisible(false);
// Below API 21 the radio buttons get a drawable through utils._setcheckboxdrawable with 28 dip and
// 5 dip values.
if (mostCurrent._common.apiLevel<21) { 
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._radopt1.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._radopt2.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._radopt3.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
 };
mostCurrent._radopt1.setText(BA.ObjectToCharSequence("Internal"));
if (mostCurrent._main.dlStorageVolumes.getSize()==0) { 
mostCurrent._main.dlStorageVolumes.Add((Object)(File.getDirInternal()));
 };
if ((mostCurrent._main.dlStorageVolumes.Get((int) (0))).equals(mostCurrent._common.downloadStoragePath)) { 
mostCurrent._radopt1.setChecked(true);
 };
if (mostCurrent._main.dlStorageVolumes.getSize()>1) { 
// The label uses the first two path segments: "/mnt/sdcard/x" splits into "", "mnt", "sdcard", "x"
// and shows "/mnt/sdcard".
_pathname = Regex.Split("/",BA.ObjectToString(mostCurrent._main.dlStorageVolumes.Get((int) (1))));
mostCurrent._radopt2.setText(BA.ObjectToCharSequence(("/"+_pathname[(int) (1)])+("/"+_pathname[(int) (2)])));
if ((mostCurrent._main.dlStorageVolumes.Get((int) (1))).equals(mostCurrent._common.downloadStoragePath)) { 
mostCurrent._radopt2.setChecked(true);
 };
 };
if (mostCurrent._main.dlStorageVolumes.getSize()>2) { 
mostCurrent._radopt3.setVisible(true);
_pathname = Regex.Split("/",BA.ObjectToString(mostCurrent._main.dlStorageVolumes.Get((int) (2))));
mostCurrent._radopt3.setText(BA.ObjectToCharSequence(("/"+_pathname[(int) (1)])+("/"+_pathname[(int) (2)])));
if ((mostCurrent._main.dlStorageVolumes.Get((int) (2))).equals(mostCurrent._common.downloadStoragePath)) { 
mostCurrent._radopt3.setChecked(true);
 };
 };
// This screen name makes Back show a toast instead of leaving.
mostCurrent._common.currentScreen = "DL Preferences";
return "";
}
/**
 * Lists the series of the selected genre when there is one, otherwise all series. It forgets the
 * title position and reselects the last series index, or the top row.
 */
public static String  _btnseries_click() throws Exception{
if (mostCurrent._common.selectedGenre.length()>0) { 
mostCurrent._sql.loadSeriesByGenre(mostCurrent.activityBA,mostCurrent._lstselect,mostCurrent._common.selectedGenre);
 }else {
mostCurrent._sql.loadSeries(mostCurrent.activityBA,mostCurrent._lstselect);
 };
mostCurrent._common.displayType = "Series";
mostCurrent._common.titleIndex = (int) (-1);
if (mostCurrent._common.seriesIndex!=-1) { 
mostCurrent._lstselect._setselection(mostCurrent._common.seriesIndex);
 }else {
mostCurrent._lstselect._setselection((int) (0));
 };
_set_main_buttons();
return "";
}
/**
 * Long press forgets all three positions and lists every series from the top.
 */
public static String  _btnseries_longclick() throws Exception{
mostCurrent._common.genreIndex = (int) (-1);
mostCurrent._common.seriesIndex = (int) (-1);
mostCurrent._common.titleIndex = (int) (-1);
mostCurrent._sql.loadSeries(mostCurrent.activityBA,mostCurrent._lstselect);
mostCurrent._common.displayType = "Series";
mostCurrent._lstselect._setselection((int) (0));
_set_main_buttons();
return "";
}
/**
 * Closes the date wheels without changing the filter.
 */
public static String  _btnwheelcancel_click() throws Exception{
_remove_wheels();
return "";
}
/**
 * Builds the air-date filter from the wheels as month, day and "%", for example "Mar/7/%", then
 * closes the wheels and shows the matching list.
 */
public static String  _btnwheelok_click() throws Exception{
mostCurrent._common.dateFilter = mostCurrent._monthwheel._getcurrentitem()+"/"+mostCurrent._daywheel._getcurrentitem()+"/%";
_remove_wheels();
_show_selectbydate();
return "";
}
/**
 * Each sleep checkbox change recomputes the total from all three boxes.
 */
public static String  _chk120_checkedchange(boolean _b) throws Exception{
_update_sleeptime();
return "";
}
public static String  _chk30_checkedchange(boolean _b) throws Exception{
_update_sleeptime();
return "";
}
public static String  _chk60_checkedchange(boolean _b) throws Exception{
_update_sleeptime();
return "";
}
/**
 * The first call creates the full-screen host panel at 0,0 with 100% width and height; later calls
 * empty it so the next layout starts clean. The slider is hidden separately because _show_is adds
 * it to the activity, not to this panel.
 */
public static String  _clear_off() throws Exception{
if (Common.Not(mostCurrent._maincclistpanel.IsInitialized())) { 
mostCurrent._maincclistpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._maincclistpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._maincclistpanel.RemoveAllViews();
 };
if (mostCurrent._is1.IsInitialized()) { 
mostCurrent._is1._setviewsvisible(false);};
return "";
}
/**
 * Handles a finished download job, chosen by the destination name in its tag. When Content.db
 * finishes it fills the progress bar, deletes the result file, reloads settings, hides the
 * download panel, clears the playlist and reloads the list for the current displayType. A
 * TimeStamp job that succeeded compares the remote date with the local one.
 */
public static String  _dd_complete(httpjob _job) throws Exception{
downloadservice._jobtag _jt = null;
_jt = (downloadservice._jobtag)(_job._jobtag);
if ((_jt.Data.DestName).equals("Content.db")) { 
if (mostCurrent._downloadprogress.IsInitialized()) { 
mostCurrent._downloadprogress.setProgress((int) (100));
mostCurrent._downloadprogress.Invalidate();};
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(""));
_job._deleteresultfile();
mostCurrent._common._reloadsettings(mostCurrent.activityBA);
_hide_utility();
mostCurrent._common.playlist.Clear();
// The first line of the new-shows list is the timestamp, so more than one entry means at least one
// show name; _show_updates removes that line.
if (mostCurrent._newshowslist.getSize()>1) { 
_show_updates();};
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"Genre","Series","Title")) {
case 0: {
mostCurrent._sql.loadGenres(mostCurrent.activityBA,mostCurrent._lstselect);
if (mostCurrent._common.genreIndex!=-1) { 
mostCurrent._lstselect._setselection(mostCurrent._common.genreIndex);
 };
mostCurrent._common.displayType = "Genre";
_set_list_description();
 break; }
case 1: {
mostCurrent._sql.loadSeries(mostCurrent.activityBA,mostCurrent._lstselect);
if (mostCurrent._common.seriesIndex!=-1) { 
mostCurrent._lstselect._setselection(mostCurrent._common.seriesIndex);
 };
mostCurrent._common.displayType = "Series";
_set_list_description();
 break; }
case 2: {
mostCurrent._sql.loadAllShows(mostCurrent.activityBA,mostCurrent._lstselect);
mostCurrent._common.displayType = "Title";
if (mostCurrent._common.titleIndex!=-1) { 
mostCurrent._lstselect._setselection(mostCurrent._common.titleIndex);
 };
_set_list_description();
 break; }
}
;
// An empty content database after the reload is reported in a dialog.
if (mostCurrent._common.listSize==0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Please connect to the internet and refresh the content data"),BA.ObjectToCharSequence("Error"),processBA);
 };
 };
if ((_jt.Data.DestName).equals("TimeStamp") && _job._jobsuccess) { 
try { 
// The TimeStamp file's first line is parsed as a date and compared with sql.getTimeStamp. A newer
// date asks the user to refresh the content; otherwise a toast says the content is current. A
// parse or read error is only logged.
mostCurrent._newshowslist = File.ReadList(mostCurrent._sql.dbDir,"TimeStamp");
long _datestamp = DateTime.DateParse(BA.ObjectToString(mostCurrent._newshowslist.Get((int) (0))));
if (_datestamp>mostCurrent._sql.getTimeStamp(mostCurrent.activityBA)) { 
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("New content available for download!"));
Common.MsgboxAsync(BA.ObjectToCharSequence("Go to the menu and Refresh Content"),BA.ObjectToCharSequence("Download New Content!"),processBA);
 }else {
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(""));
Common.ToastMessageShow(BA.ObjectToCharSequence("Content file is up-to-date"),false);
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("51245249",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),Colors.Red);
 };
 };
return "";
}
/**
 * In this version the refresh menu item shows a toast and downloads nothing.
 */
public static String  _direct_download() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("Option only available in the Full version"),true);
return "";
}
/**
 * Gives each per-instance view field a new, uninitialized wrapper and resets the sleep, back-press
 * and seek statics to 0. It runs for each new instance, so no views of an older window carry over
 * and the back-press count starts fresh.
 */
public static String  _globals() throws Exception{
mostCurrent._maincclistpanel = new PanelWrapper();
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._lblline1 = new LabelWrapper();
mostCurrent._lblline2 = new LabelWrapper();
mostCurrent._lblline3 = new LabelWrapper();
mostCurrent._pnlplay = new PanelWrapper();
mostCurrent._pnlpause = new PanelWrapper();
mostCurrent._pnlstop = new PanelWrapper();
mostCurrent._pnlnext = new PanelWrapper();
mostCurrent._btngenre = new ButtonWrapper();
mostCurrent._btnseries = new ButtonWrapper();
mostCurrent._btnrandom = new ButtonWrapper();
mostCurrent._lstselect = new customlistview();
mostCurrent._is1 = new inputslider();
mostCurrent._chktunesound = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkwifionly = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkaskfordl = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkcontinuous = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkskipplayed = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkshowtime = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkshowvolsliders = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chk30 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chk60 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chk120 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblsleeptime = new LabelWrapper();
_sleepminutes = 0;
mostCurrent._imgradio = new PanelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblversion = new LabelWrapper();
mostCurrent._lbllinks = new LabelWrapper();
mostCurrent._lbllocal = new LabelWrapper();
mostCurrent._btnnewshows = new ButtonWrapper();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._webhelp = new WebViewWrapper();
mostCurrent._websettings = new WebViewSettings();
mostCurrent._downloadprogress = new ProgressBarWrapper();
mostCurrent._downloadpanel = new PanelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._updatespanel = new PanelWrapper();
mostCurrent._updateslist = new ListViewWrapper();
mostCurrent._newshowslist = new List();
_iscreateevent = false;
mostCurrent._wheelspanel = new PanelWrapper();
mostCurrent._daywheel = new wheel();
mostCurrent._monthwheel = new wheel();
mostCurrent._btnwheelok = new ButtonWrapper();
mostCurrent._btnwheelcancel = new ButtonWrapper();
mostCurrent._btnclearlog = new ButtonWrapper();
mostCurrent._castbutton = new MediaRouteButton();
mostCurrent._pnlcast = new PanelWrapper();
mostCurrent._routeselectorbuilder = new MediaRouteSelectorBuilder();
mostCurrent._slidemenu = new slidemenu();
mostCurrent._pnlmenu = new PanelWrapper();
_backpresscount = 0;
_lastbackpresstime = 0L;
_seekposition = 0;
mostCurrent._accessibility = new Accessibility.Accessibility2();
mostCurrent._radopt1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radopt2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radopt3 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btndlok = new ButtonWrapper();
mostCurrent._btndlcancel = new ButtonWrapper();
mostCurrent._btnselectdlloc = new ButtonWrapper();
mostCurrent._lblmovemessage = new LabelWrapper();
return "";
}
/**
 * On touch-down, a touch left of the image's midpoint lowers the volume; the rest raises it.
 */
public static String  _imgradio_touch(int _action,float _x,float _y) throws Exception{
if (_action==MotionEvent.ACTION_DOWN) { 
// Example: on a 300 px wide image, x = 149 lowers the volume and x = 150 raises it.
if (_x<mostCurrent._imgradio.getWidth()/(double)2) { 
mostCurrent._utils._volume_down(mostCurrent.activityBA);
 }else {
mostCurrent._utils._volume_up(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Hides the keyboard and searches titles only when the text has more than 2 characters, so "ab"
 * shows a toast instead. Results are listed with displayType Title.
 */
public static String  _imgsearch_click() throws Exception{
mostCurrent._utils.phone.HideKeyboard(mostCurrent._activity);
if (mostCurrent._txtsearch.getText().length()>2) { 
mostCurrent._sql.loadShowsByTitle(mostCurrent.activityBA,mostCurrent._lstselect,mostCurrent._txtsearch.getText());
mostCurrent._common.displayType = "Title";
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("At Least 3 Characters"),true);
 };
return "";
}
/**
 * Builds a centered date-picker overlay with a month wheel and a day wheel, tagged "Wheels" so
 * that _remove_wheels can find it, and scrolls both wheels to today's day and month.
 */
public static String  _init_wheels() throws Exception{
int _wheelheight = 0;
String[] _months = null;
int _k = 0;
String[] _daystring = null;
int _n = 0;
ColorDrawable _sd = null;
_months = new String[(int) (12)];
Arrays.fill(_months,"");
// Each wheel row is 60 dip, and the wheels are 3 rows tall (_wheelheight = 180 dip).
_k = Common.DipToCurrent((int) (60));
_months[(int) (0)] = "Jan";
_months[(int) (1)] = "Feb";
_months[(int) (2)] = "Mar";
_months[(int) (3)] = "Apr";
_months[(int) (4)] = "May";
_months[(int) (5)] = "Jun";
_months[(int) (6)] = "Jul";
_months[(int) (7)] = "Aug";
_months[(int) (8)] = "Sep";
_months[(int) (9)] = "Oct";
_months[(int) (10)] = "Nov";
_months[(int) (11)] = "Dec";
_daystring = new String[(int) (31)];
Arrays.fill(_daystring,"");
{
final int step10 = 1;
final int limit10 = (int) (31);
for (_n = (int) (1) ; (step10 > 0 && _n <= limit10) || (step10 < 0 && _n >= limit10); _n = ((int)(0 + _n + step10)) ) {
_daystring[(int) (_n-1)] = BA.NumberToString(_n);
 }
};
_sd = new ColorDrawable();
_sd.Initialize(Colors.RGB((int) (30),(int) (30),(int) (30)),Common.DipToCurrent((int) (10)));
_wheelheight = (int) (_k*3);
mostCurrent._wheelspanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._wheelspanel.setBackground(_sd.getObject());
mostCurrent._wheelspanel.setTag((Object)("Wheels"));
// The panel is 220 dip wide and 75 + 180 = 255 dip tall, centered by taking half of each size off
// the screen middle: left = 50%x - 110 dip and top = 50%y - 127.5 dip.
mostCurrent._activity.AddView((View)(mostCurrent._wheelspanel.getObject()),(int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (220))/(double)2)),(int) ((Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(Common.DipToCurrent((int) (75))+_wheelheight)/(double)2)),Common.DipToCurrent((int) (220)),(int) (Common.DipToCurrent((int) (75))+_wheelheight));
mostCurrent._monthwheel._initialize(mostCurrent.activityBA);
mostCurrent._monthwheel._setitems(_k,_months);
mostCurrent._wheelspanel.AddView((View)(mostCurrent._monthwheel._asview().getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (100)),_wheelheight);
mostCurrent._daywheel._initialize(mostCurrent.activityBA);
mostCurrent._daywheel._setitems(_k,_daystring);
mostCurrent._wheelspanel.AddView((View)(mostCurrent._daywheel._asview().getObject()),Common.DipToCurrent((int) (140)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (50)),_wheelheight);
mostCurrent._btnwheelok.Initialize(mostCurrent.activityBA,"btnWheelOK");
mostCurrent._btnwheelok.setText(BA.ObjectToCharSequence("OK"));
// OK is 100 dip wide and ends 2 dip left of the panel's center; Cancel starts 2 dip right of it,
// both 20 dip below the wheels.
mostCurrent._wheelspanel.AddView((View)(mostCurrent._btnwheelok.getObject()),(int) ((mostCurrent._wheelspanel.getWidth()/(double)2-Common.DipToCurrent((int) (102)))),(int) (Common.DipToCurrent((int) (20))+_wheelheight),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (50)));
mostCurrent._btnwheelcancel.Initialize(mostCurrent.activityBA,"btnWheelCancel");
mostCurrent._btnwheelcancel.setText(BA.ObjectToCharSequence("Cancel"));
mostCurrent._wheelspanel.AddView((View)(mostCurrent._btnwheelcancel.getObject()),(int) ((mostCurrent._wheelspanel.getWidth()/(double)2+Common.DipToCurrent((int) (2)))),(int) (Common.DipToCurrent((int) (20))+_wheelheight),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (50)));
mostCurrent._daywheel._scrolltoitem(DateTime.GetDayOfMonth(DateTime.getNow()));
mostCurrent._monthwheel._scrolltoitem(DateTime.GetMonth(DateTime.getNow()));
return "";
}
/**
 * The released slider value is cast to int, kept as the pending seek and passed to the player's
 * SetPosition; the timer leaves the slider alone until playback comes near it.
 */
public static String  _is1_released(float _value) throws Exception{
_seekposition = (int) (_value);
Common.CallSubNew2(processBA,mostCurrent._player.getObject(),"SetPosition",(Object)(_seekposition));
return "";
}
/**
 * Only when the player has a current show: opens the stream list at that show's last location. It
 * does nothing when there is none.
 */
public static String  _lblline1_click() throws Exception{
try { 
if (mostCurrent._player._currenttrackid.length()>0) { 
mostCurrent._is1._setviewsvisible(false);
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("SelectStream",mostCurrent.activityBA);
mostCurrent._sql.loadEpisodesAroundShow(mostCurrent.activityBA,mostCurrent._lstselect,mostCurrent._player._currenttrackid);
mostCurrent._common.displayType = "Title";
_set_main_buttons();
// "ShowLast" is not one of resume's screens, so a resume goes to the main screen, and Back goes
// there too.
mostCurrent._common.currentScreen = "ShowLast";
mostCurrent._is1._setviewsvisible(false);
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.LogImpl("52883598","Error in Line1",0);
 };
return "";
}
/**
 * Lists downloaded files sorted ascending. Each row's value is the track ID, and rows for tracks
 * that isShowPlayed reports are prefixed with "* ".
 */
public static String  _local_playlist() throws Exception{
sql._fileinfo _mytrackinfo = null;
List _tdirfiles = null;
int _n = 0;
String _listtext = "";
_mytrackinfo = new sql._fileinfo();
mostCurrent._lstselect._clear();
_tdirfiles = new List();
// Every file in the download folder is looked up by its name through sql.getFileInfo, in ascending
// name order.
_tdirfiles = File.ListFiles(mostCurrent._common.downloadStoragePath);
_tdirfiles.Sort(true);
{
final int step6 = 1;
final int limit6 = (int) (_tdirfiles.getSize()-1);
for (_n = (int) (0) ; (step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6); _n = ((int)(0 + _n + step6)) ) {
_mytrackinfo = mostCurrent._sql.getFileInfo(mostCurrent.activityBA,BA.ObjectToString(_tdirfiles.Get(_n)));
_listtext = "";
// An air date longer than 1 character is appended, giving two lines such as the title, then
// "Series - AirDate"; otherwise the second line is the series alone.
if (_mytrackinfo.AirDate.length()>1) { 
_listtext = _mytrackinfo.Title+Common.CRLF+_mytrackinfo.Series+" - "+_mytrackinfo.AirDate;
 }else {
_listtext = _mytrackinfo.Title+Common.CRLF+_mytrackinfo.Series;
 };
if (mostCurrent._sql.isShowPlayed(mostCurrent.activityBA,BA.NumberToString(_mytrackinfo.ID))) { 
mostCurrent._lstselect._additem("* "+_listtext,BA.NumberToString(_mytrackinfo.ID));
 }else {
mostCurrent._lstselect._additem(_listtext,BA.NumberToString(_mytrackinfo.ID));
 };
 }
};
mostCurrent._common.displayType = "Local";
_set_list_description();
return "";
}
/**
 * Remembers the clicked row. With continuous play the playlist becomes the rows after it, leaving
 * out played shows when skipAlreadyPlayed is set; without it the playlist is empty. The clicked
 * file is then played from position 0. Example: rows 0 to 4, click on row 2, gives a playlist of
 * rows 3 and 4.
 */
public static String  _local_menu(int _index,String _value) throws Exception{
int _i = 0;
mostCurrent._common.titleIndex = _index;
if (mostCurrent._player._autoadvance) { 
mostCurrent._common.playlist.Clear();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lstselect._getsize()-1);
for (_i = (int) (_index+1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (mostCurrent._common.skipAlreadyPlayed) { 
if (Common.Not(mostCurrent._sql.isShowPlayed(mostCurrent.activityBA,mostCurrent._lstselect._getitem(_i)))) { 
mostCurrent._common.playlist.Add((Object)(mostCurrent._lstselect._getitem(_i)));
 };
 }else {
mostCurrent._common.playlist.Add((Object)(mostCurrent._lstselect._getitem(_i)));
 };
 }
};
 }else {
mostCurrent._common.playlist.Clear();
 };
Common.CallSubNew3(processBA,mostCurrent._player.getObject(),"Play",(Object)(_value),(Object)(0));
return "";
}
/**
 * Turns shuffle off for this pick. In random-selection mode a click only toggles that row's check.
 */
public static String  _lstselect_itemclick(int _index,Object _value) throws Exception{
mostCurrent._common.shuffle = false;
if ((mostCurrent._common.displayType).equals("SelectRandomGenre") || (mostCurrent._common.displayType).equals("SelectRandomSeries")) { 
mostCurrent._lstselect._setcheckboxeschecked(_index,Common.Not(mostCurrent._lstselect._ischecked(_index)));
return "";
 };
// ByDate, Search, Title and Log clicks play through _stream_menu and return to the main screen,
// Local plays a downloaded file, and Series or any other list (Genre) drills down and stays on the
// list with refreshed buttons.
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"ByDate","Search","Title","Log","Local","Series")) {
case 0: 
case 1: {
_stream_menu(_index,BA.ObjectToString(_value));
_show_main();
 break; }
case 2: 
case 3: {
mostCurrent._common.shuffle = false;
_stream_menu(_index,BA.ObjectToString(_value));
_show_main();
 break; }
case 4: {
mostCurrent._common.shuffle = false;
_local_menu(_index,BA.ObjectToString(_value));
_show_main();
 break; }
case 5: {
_stream_menu(_index,BA.ObjectToString(_value));
_set_main_buttons();
 break; }
default: {
_stream_menu(_index,BA.ObjectToString(_value));
_set_main_buttons();
 break; }
}
;
return "";
}
public static String  _lstselect_itemlongclick(int _index,Object _value) throws Exception{
LabelWrapper _mytv = null;
int _mypt = 0;
// Long press acts per list. On Status it cancels that download by its value, on the Log it opens
// that show's last location, on Local it deletes a file, and on Title and ByDate it only shows a
// toast.
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"Status","Log","Local","Title","ByDate")) {
case 0: {
Common.CallSubDelayed2(processBA,mostCurrent._downloadservice.getObject(),"CancelDownload",_value);
 break; }
case 1: {
mostCurrent._is1._setviewsvisible(false);
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("SelectStream",mostCurrent.activityBA);
mostCurrent._sql.loadEpisodesAroundShow(mostCurrent.activityBA,mostCurrent._lstselect,BA.ObjectToString(_value));
mostCurrent._common.displayType = "Title";
_set_main_buttons();
mostCurrent._common.currentScreen = "ShowLast";
mostCurrent._is1._setviewsvisible(false);
 break; }
case 2: {
_mytv = new LabelWrapper();
_mytv.Initialize(mostCurrent.activityBA,"L");
_mytv.setText(BA.ObjectToCharSequence(mostCurrent._sql.getTitle(mostCurrent.activityBA,BA.ObjectToString(_value))));
_mytv.setTextSize((float) (16));
// Modal Yes/No dialog; on Yes the file named by the row value is deleted from the download folder,
// the list is rebuilt and the row above is selected when there is one.
_mypt = Common.Msgbox2(BA.ObjectToCharSequence("Delete Show?"),BA.ObjectToCharSequence(""),"Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_mypt==DialogResponse.POSITIVE) { 
File.Delete(mostCurrent._common.downloadStoragePath,BA.ObjectToString(_value));
_local_playlist();
if (_index>0) { 
mostCurrent._lstselect._setselection(_index-1);};
 };
 break; }
case 3: 
case 4: {
Common.ToastMessageShow(BA.ObjectToCharSequence("Downloading only available in full version"),true);
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * When BadLinks.txt exists, its text is sent as the body of an email intent and the file is
 * deleted; otherwise a toast says it was already sent. The menu item exists only while the file
 * does.
 */
public static String  _mail_links() throws Exception{
Phone.Email _mymail = null;
if (File.Exists(mostCurrent._sql.dbDir,"BadLinks.txt")) { 
_mymail = new Phone.Email();
_mymail.To.Add((Object)("feedback@mail.example"));
_mymail.Subject = "Bad Links";
_mymail.Body = File.ReadString(mostCurrent._sql.dbDir,"BadLinks.txt");
Common.StartActivity(processBA,(Object)(_mymail.GetIntent()));
File.Delete(mostCurrent._sql.dbDir,"BadLinks.txt");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Already Sent"),false);
 };
return "";
}
/**
 * Opens the route chooser of the cast button that _show_main placed over this panel.
 */
public static String  _pnlcast_click() throws Exception{
mostCurrent._castbutton.ShowDialog();
return "";
}
/**
 * Toggles the slide menu and its burger icon (ARROW when open, BURGER when closed), then brings
 * the menu button to the front so that it stays tappable above the menu.
 */
public static String  _pnlmenu_click() throws Exception{
if (mostCurrent._slidemenu.IsInitialized()) { 
if (mostCurrent._slidemenu._isvisible()) { 
mostCurrent._slidemenu._hide();_burgermenu.animateState("BURGER");}
else {
_burgermenu.animateState("ARROW");mostCurrent._slidemenu._show();};
 };
mostCurrent._pnlmenu.BringToFront();
return "";
}
/**
 * Press shows the pressed image and release restores it. common.gotPlayPause acts as a one-shot
 * guard: it is cleared on press and set again by _timer1_tick once playback is running. Repeated
 * presses before that cannot skip more than one track.
 */
public static String  _pnlnext_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_DOWN: {
if (mostCurrent._common.gotPlayPause) { 
mostCurrent._common.gotPlayPause = false;
mostCurrent._pnlnext.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_next_p.png").getObject());
Common.CallSubDelayed(processBA,mostCurrent._player.getObject(),"Player_Complete");
 };
 break; }
case MotionEvent.ACTION_UP: {
mostCurrent._pnlnext.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_next.png").getObject());
 break; }
}
;
return "";
}
/**
 * Press shows the pressed image and queues Pause on the player; release restores the normal image.
 */
public static String  _pnlpause_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_DOWN: {
mostCurrent._pnlpause.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_pause_p.png").getObject());
Common.CallSubDelayed(processBA,mostCurrent._player.getObject(),"Pause");
 break; }
case MotionEvent.ACTION_UP: {
mostCurrent._pnlpause.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_pause.png").getObject());
 break; }
}
;
return "";
}
/**
 * Press shows the pressed image and queues Cont on the player; release restores the image.
 */
public static String  _pnlplay_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_DOWN: {
mostCurrent._pnlplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_play_p.png").getObject());
Common.CallSubDelayed(processBA,mostCurrent._player.getObject(),"Cont");
 break; }
case MotionEvent.ACTION_UP: {
mostCurrent._pnlplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_play.png").getObject());
 break; }
}
;
return "";
}
/**
 * Press shows the pressed image and queues Stop on the player; release restores the image.
 */
public static String  _pnlstop_touch(int _action,float _x,float _y) throws Exception{
switch (_action) {
case MotionEvent.ACTION_DOWN: {
mostCurrent._pnlstop.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_stop_p.png").getObject());
Common.CallSubDelayed(processBA,mostCurrent._player.getObject(),"Stop");
 break; }
case MotionEvent.ACTION_UP: {
mostCurrent._pnlstop.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"menu_stop.png").getObject());
 break; }
}
;
return "";
}
/**
 * Creates the process-wide timer, burger menu and route selector. They are created once per
 * process and survive window re-creation.
 */
public static String  _process_globals() throws Exception{
_uitimer = new Timer();
_burgermenu = new MSMaterialMenu();
_routeselector = new MediaRouteSelector();
return "";
}
/**
 * Walks every view under the activity and removes any ViewGroup tagged "Wheels". An error on one
 * view is logged and the walk continues.
 */
public static String  _remove_wheels() throws Exception{
ConcreteViewWrapper _v = null;
int _n = 0;
BA.IterableList group7;
int index7;
int groupLen7;
_v = new ConcreteViewWrapper();
_n = 0;
group7 = mostCurrent._activity.GetAllViewsRecursive();
index7 = 0;
groupLen7 = group7.getSize();
for (index7 = 0;index7 < groupLen7;index7++){
_v.setObject((View)(group7.Get(index7)));
try { 
if (_v.getObjectOrNull() instanceof ViewGroup && _v.getTag()!= null && (_v.getTag()).equals((Object)("Wheels"))) { 
_v.RemoveView();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("54521997",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_n = (int) (_n+1);
 }
;
return "";
}
/**
 * Hides the download panel and resets its bar to 0 when the panel exists.
 */
public static String  _hide_utility() throws Exception{
if (mostCurrent._downloadpanel.IsInitialized()) { 
mostCurrent._downloadpanel.setVisible(false);
mostCurrent._downloadprogress.setProgress((int) (0));};
return "";
}
/**
 * First resets all three buttons to white, normal and enabled, then highlights the one matching
 * displayType. Disabled buttons are greyed at the end. Every access is guarded because the buttons
 * exist only while a layout containing them is loaded.
 */
public static String  _set_main_buttons() throws Exception{
if (mostCurrent._btngenre.IsInitialized()) { 
mostCurrent._btngenre.setTextColor(Colors.White);
mostCurrent._btngenre.setTypeface(TypefaceWrapper.DEFAULT);
mostCurrent._btngenre.setEnabled(true);};
if (mostCurrent._btnseries.IsInitialized()) { 
mostCurrent._btnseries.setTextColor(Colors.White);
mostCurrent._btnseries.setTypeface(TypefaceWrapper.DEFAULT);
mostCurrent._btnseries.setEnabled(true);};
if (mostCurrent._btnrandom.IsInitialized()) { 
mostCurrent._btnrandom.setTextColor(Colors.White);
mostCurrent._btnrandom.setTypeface(TypefaceWrapper.DEFAULT);
mostCurrent._btnrandom.setEnabled(true);};
// Genre or Series makes its own button red and bold. The two selection modes highlight Random and
// disable Genre and Series, so that only the random start is left. Other displayType values leave
// all three plain.
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"Genre","Series","SelectRandomSeries","SelectRandomGenre")) {
case 0: {
if (mostCurrent._btngenre.IsInitialized()) { 
mostCurrent._btngenre.setTextColor(Colors.Red);};
if (mostCurrent._btngenre.IsInitialized()) { 
mostCurrent._btngenre.setTypeface(TypefaceWrapper.DEFAULT_BOLD);};
if (mostCurrent._btnrandom.IsInitialized()) { 
mostCurrent._btnrandom.setEnabled(true);};
_set_list_description();
 break; }
case 1: {
if (mostCurrent._btnseries.IsInitialized()) { 
mostCurrent._btnseries.setTextColor(Colors.Red);};
if (mostCurrent._btnseries.IsInitialized()) { 
mostCurrent._btnseries.setTypeface(TypefaceWrapper.DEFAULT_BOLD);};
if (mostCurrent._btnrandom.IsInitialized()) { 
mostCurrent._btnrandom.setEnabled(true);};
_set_list_description();
 break; }
case 2: 
case 3: {
if (mostCurrent._btnrandom.IsInitialized()) { 
mostCurrent._btnrandom.setTextColor(Colors.Red);};
if (mostCurrent._btnrandom.IsInitialized()) { 
mostCurrent._btnrandom.setTypeface(TypefaceWrapper.DEFAULT_BOLD);};
if (mostCurrent._btnrandom.IsInitialized()) { 
mostCurrent._btnrandom.setEnabled(true);};
if (mostCurrent._btngenre.IsInitialized()) { 
mostCurrent._btngenre.setEnabled(false);};
if (mostCurrent._btnseries.IsInitialized()) { 
mostCurrent._btnseries.setEnabled(false);};
 break; }
}
;
if (mostCurrent._btngenre.IsInitialized() && Common.Not(mostCurrent._btngenre.getEnabled())) { 
mostCurrent._btngenre.setTextColor(Colors.Gray);};
if (mostCurrent._btnseries.IsInitialized() && Common.Not(mostCurrent._btnseries.getEnabled())) { 
mostCurrent._btnseries.setTextColor(Colors.Gray);};
if (mostCurrent._btnrandom.IsInitialized() && Common.Not(mostCurrent._btnrandom.getEnabled())) { 
mostCurrent._btnrandom.setTextColor(Colors.Gray);};
return "";
}
/**
 * Sets the list's accessibility description to match displayType. Other values keep the previous
 * description.
 */
public static String  _set_list_description() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"Status","Title","Series","Genre","ByDate","Local")) {
case 0: {
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._lstselect._getscrollview().getObject()),BA.ObjectToCharSequence("Showing download status"));
 break; }
case 1: {
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._lstselect._getscrollview().getObject()),BA.ObjectToCharSequence("Showing show titles"));
 break; }
case 2: {
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._lstselect._getscrollview().getObject()),BA.ObjectToCharSequence("Showing series names"));
 break; }
case 3: {
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._lstselect._getscrollview().getObject()),BA.ObjectToCharSequence("Showing genres"));
 break; }
case 4: {
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._lstselect._getscrollview().getObject()),BA.ObjectToCharSequence("Showing show titles"));
 break; }
case 5: {
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._lstselect._getscrollview().getObject()),BA.ObjectToCharSequence("Showing downloaded show titles"));
 break; }
}
;
return "";
}
/**
 * Passes the summed minutes to the player's StartSleepTimer.
 */
public static String  _startsleeptimer() throws Exception{
Common.CallSubNew2(processBA,mostCurrent._player.getObject(),"StartSleepTimer",(Object)(_sleepminutes));
return "";
}
/**
 * Creates the seek slider directly on the activity, 20 dip in from each side and 5 dip below the
 * radio image, 26 dip tall, starting with max 100 and value 50. _timer1_tick later sets the real
 * maximum.
 */
public static String  _show_is() throws Exception{
mostCurrent._is1._initialize(mostCurrent.activityBA,gui.getObject(),"is1",mostCurrent._activity.getObject(),Common.DipToCurrent((int) (20)),(int) (mostCurrent._imgradio.getTop()+mostCurrent._imgradio.getHeight()+Common.DipToCurrent((int) (5))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (40))),Common.DipToCurrent((int) (26)));
mostCurrent._is1._setmaxvalue((int) (100));
mostCurrent._is1._setrawvalue(50.0);
mostCurrent._is1._setpointerimage(Common.LoadBitmap(File.getDirAssets(),"sliderbtn.png"));
mostCurrent._is1._setpointerbounds((int) (-1),(int) (-1),Common.DipToCurrent((int) (26)),(int) (-1));
return "";
}
/**
 * Fills the About labels, reloading settings for the show and download counts, and stacks them
 * under the radio image.
 */
public static String  _show_about() throws Exception{
int _newheight = 0;
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("About",mostCurrent.activityBA);
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._common.appLabel));
mostCurrent._lblversion.setText(BA.ObjectToCharSequence(mostCurrent._common.versionText));
mostCurrent._common._reloadsettings(mostCurrent.activityBA);
mostCurrent._lbllinks.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._common.listSize)+" shows available to stream."));
if (mostCurrent._common.fileCount==1) { 
mostCurrent._lbllocal.setText(BA.ObjectToCharSequence("1 show downloaded."));
 }else {
mostCurrent._lbllocal.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._common.fileCount)+" shows downloaded."));
 };
// Labels plus 25 dip. The image shrinks when the screen is shorter than 440 dip plus that.
// Example: labels 175 dip give 200; on a 600 dip screen 600 < 640, so the image becomes (600 -
// 200) * 0.5 = 200 dip tall and 172 dip wide, centered.
_newheight = (int) (mostCurrent._lblname.getHeight()+mostCurrent._lblversion.getHeight()+mostCurrent._lbllinks.getHeight()+mostCurrent._lbllocal.getHeight()+Common.DipToCurrent((int) (25)));
mostCurrent._imgradio.setTop(Common.DipToCurrent((int) (10)));
if (mostCurrent._activity.getHeight()<Common.DipToCurrent((int) (440))+_newheight) { 
mostCurrent._imgradio.setHeight((int) ((mostCurrent._activity.getHeight()-_newheight)*(0.5)));
mostCurrent._imgradio.setWidth((int) (mostCurrent._imgradio.getHeight()*(0.86)));
mostCurrent._imgradio.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._imgradio.getWidth()/(double)2));
 };
mostCurrent._lblname.setTop((int) (mostCurrent._imgradio.getTop()+mostCurrent._imgradio.getHeight()));
mostCurrent._lblversion.setTop((int) (mostCurrent._lblname.getTop()+mostCurrent._lblname.getHeight()));
mostCurrent._lbllinks.setTop((int) (mostCurrent._lblversion.getTop()+mostCurrent._lblversion.getHeight()+Common.DipToCurrent((int) (10))));
mostCurrent._lbllocal.setTop((int) (mostCurrent._lbllinks.getTop()+mostCurrent._lbllinks.getHeight()));
mostCurrent._common.currentScreen = "About";
return "";
}
/**
 * Shows the download list with displayType Status, which makes _timer1_tick rebuild it from the
 * running jobs.
 */
public static String  _show_dl_status() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("DL_Status",mostCurrent.activityBA);
mostCurrent._common.displayType = "Status";
_set_list_description();
mostCurrent._lstselect._clear();
mostCurrent._common.currentScreen = "DL_Status";
return "";
}
/**
 * Loads the bundled help page on a black WebView with font size 16; _webhelp_pagefinished brings
 * it to the front once loaded.
 */
public static String  _show_help() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("Help",mostCurrent.activityBA);
mostCurrent._webhelp.setColor(Colors.Black);
mostCurrent._websettings.setDefaultFontSize((android.webkit.WebView)(mostCurrent._webhelp.getObject()),(int) (16));
mostCurrent._webhelp.LoadUrl("file:///android_asset/help.htm");
mostCurrent._common.currentScreen = "Help";
return "";
}
/**
 * Lists recently played shows as displayType Log. "ShowHistory" is not one of resume's screens, so
 * a resume goes to the main screen.
 */
public static String  _show_history() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("history",mostCurrent.activityBA);
mostCurrent._sql.loadRecentlyPlayed(mostCurrent.activityBA,mostCurrent._lstselect);
mostCurrent._common.displayType = "Log";
mostCurrent._common.currentScreen = "ShowHistory";
return "";
}
/**
 * Rebuilds the main screen: player buttons, slide menu, burger icon, seek slider and cast button.
 * It then offers to resume a saved show, sets the titles and starts the UI timer.
 */
public static String  _show_main() throws Exception{
sql._fileinfo _mychecktrack = null;
String _mychk = "";
int _mypt = 0;
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("main",mostCurrent.activityBA);
// The slide menu is rebuilt on each visit and opens just below the menu button.
mostCurrent._slidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,gui.getObject(),"SlideMenu",(int) (mostCurrent._pnlmenu.getTop()+mostCurrent._pnlmenu.getHeight()+Common.DipToCurrent((int) (5))));
mostCurrent._slidemenu._additem("Select Streamed Shows");
mostCurrent._slidemenu._additem("Select Local Shows");
mostCurrent._slidemenu._additem("Select By Date");
mostCurrent._slidemenu._additem("Search Shows");
mostCurrent._slidemenu._additem("Show Download Status");
mostCurrent._slidemenu._additem("Refresh Content");
mostCurrent._slidemenu._additem("Preferences");
mostCurrent._slidemenu._additem("Sleep Timer");
mostCurrent._slidemenu._additem("Listened To Log");
mostCurrent._slidemenu._additem("Help");
mostCurrent._slidemenu._additem("About");
// The bad-link item is offered only while BadLinks.txt exists.
if (File.Exists(mostCurrent._sql.dbDir,"BadLinks.txt")) { 
mostCurrent._slidemenu._additem("Send Bad Link Info");
 };
if (Common.Not(_burgermenu.IsInitialized())) { 
_burgermenu.Initialize(processBA,"MMenu");};
_burgermenu.setScaleAndStroke(processBA,(float) (1),(int) (2));
_burgermenu.setColor(Colors.LightGray);
mostCurrent._pnlmenu.setBackground(_burgermenu.getDrawable());
// The third text line is hidden when it would overlap the stop button.
if (mostCurrent._lblline3.getTop()+mostCurrent._lblline3.getHeight()>mostCurrent._pnlstop.getTop()) { 
mostCurrent._lblline3.setVisible(false);
 };
_show_is();
// The slider stays hidden until the timer sees playback under way.
mostCurrent._is1._setviewsvisible(false);
mostCurrent._common.currentScreen = "Main";
// The remote-playback route selector is built once per process; the cast button is set up once per
// instance and placed at the cast panel's spot at 32 dip square.
if (Common.Not(_routeselector.IsInitialized())) { 
mostCurrent._routeselectorbuilder.Initialize();
mostCurrent._routeselectorbuilder.AddControlCategory("android.media.intent.category.REMOTE_PLAYBACK");
_routeselector = mostCurrent._routeselectorbuilder.Build();
 };
if (Common.Not(mostCurrent._castbutton.IsInitialized())) { 
mostCurrent._castbutton.Initialize(mostCurrent.activityBA);
mostCurrent._castbutton.SetRouteSelector(_routeselector.getObject());
 };
mostCurrent._maincclistpanel.AddView((View)(mostCurrent._castbutton.getObject()),mostCurrent._pnlcast.getLeft(),mostCurrent._pnlcast.getTop(),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
mostCurrent._pnlcast.BringToFront();
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._pnlplay.getObject()),BA.ObjectToCharSequence("Play"));
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._pnlpause.getObject()),BA.ObjectToCharSequence("Pause"));
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._pnlstop.getObject()),BA.ObjectToCharSequence("Stop"));
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._pnlnext.getObject()),BA.ObjectToCharSequence("Next"));
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._pnlmenu.getObject()),BA.ObjectToCharSequence("Menu"));
mostCurrent._accessibility.SetContentDescription((View)(mostCurrent._pnlcast.getObject()),BA.ObjectToCharSequence("Chrome Cast"));
 // offer to resume the show that was playing when the app was last closed
_mychk = mostCurrent._sql.getPref(mostCurrent.activityBA,"ReStartID");
// A ReStartID of "" or "0" means nothing to resume.
if (_mychk.length()>0 && _mychk.equals("0") == false) { 
Common.CallSubDelayed2(processBA,mostCurrent._player.getObject(),"Set_Labels",_mychk);
_mychecktrack = mostCurrent._sql.getFileInfo(mostCurrent.activityBA,_mychk);
_mypt = DialogResponse.CANCEL;
// The dialog has no Cancel button, so a dismissal returns CANCEL and the question is asked again
// until Yes or No is chosen.
while (_mypt==DialogResponse.CANCEL) {
_mypt = Common.Msgbox2(BA.ObjectToCharSequence("Continue "+_mychecktrack.Title+"?"),BA.ObjectToCharSequence(""),"Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 }
;
if (_mypt==DialogResponse.POSITIVE) { 
// The stored location is parsed as a number; a non-numeric value throws NumberFormatException.
int _restartloc = (int) Double.parseDouble(mostCurrent._sql.getPref(mostCurrent.activityBA,"ReStartLoc"));
Common.CallSubDelayed3(processBA,mostCurrent._player.getObject(),"Play",_mychk,(Object)(_restartloc));
 };
// Both restart preferences are reset to "0" after either answer, so the offer is made once.
mostCurrent._sql.setPref(mostCurrent.activityBA,"ReStartLoc","0");
mostCurrent._sql.setPref(mostCurrent.activityBA,"ReStartID","0");
 };
_set_main_titles();
_uitimer.setEnabled(true);
return "";
}
/**
 * Sets each checkbox to its default and flips it only when the stored preference has the other
 * value, so a missing or unknown value keeps the default. Skip-played is enabled only when
 * continuous play is checked, and the values are applied to common at once; Back saves them.
 */
public static String  _show_preferences() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("Preferences",mostCurrent.activityBA);
mostCurrent._chktunesound.setChecked(true);
mostCurrent._chkwifionly.setChecked(true);
mostCurrent._chkaskfordl.setChecked(true);
mostCurrent._chkcontinuous.setChecked(false);
mostCurrent._chkshowtime.setChecked(false);
mostCurrent._chkskipplayed.setChecked(true);
mostCurrent._chkshowvolsliders.setChecked(false);
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"Play Tune Sound")).equals("N")) { 
mostCurrent._chktunesound.setChecked(false);
 };
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"WiFi Only")).equals("N")) { 
mostCurrent._chkwifionly.setChecked(false);
 };
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"Ask For DL")).equals("N")) { 
mostCurrent._chkaskfordl.setChecked(false);
 };
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"Continuous Play")).equals("Y")) { 
mostCurrent._chkcontinuous.setChecked(true);
 };
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"Skip Already Played")).equals("N")) { 
mostCurrent._chkskipplayed.setChecked(false);
 };
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"Show Time")).equals("Y")) { 
mostCurrent._chkshowtime.setChecked(true);
 };
if ((mostCurrent._sql.getPref(mostCurrent.activityBA,"Show Volume Sliders")).equals("Y")) { 
mostCurrent._chkshowvolsliders.setChecked(true);
 };
mostCurrent._chkskipplayed.setEnabled(mostCurrent._chkcontinuous.getChecked());
_set_preferences();
mostCurrent._common.currentScreen = "Preferences";
// Below API 21 the checkboxes get a drawable through utils._setcheckboxdrawable with 28 dip and 5
// dip values.
if (mostCurrent._common.apiLevel<21) { 
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chktunesound.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chkwifionly.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chkaskfordl.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chkcontinuous.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chkskipplayed.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chkshowtime.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chkshowvolsliders.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
 };
return "";
}
/**
 * Reuses the help layout to show the bundled privacy page; "Privacy" makes Back return to About.
 */
public static String  _show_privacy() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("Help",mostCurrent.activityBA);
mostCurrent._webhelp.setColor(Colors.Black);
mostCurrent._websettings.setDefaultFontSize((android.webkit.WebView)(mostCurrent._webhelp.getObject()),(int) (16));
mostCurrent._webhelp.LoadUrl("file:///android_asset/privacy.htm");
mostCurrent._common.currentScreen = "Privacy";
return "";
}
/**
 * Shows the search layout; the search itself runs in _imgsearch_click.
 */
public static String  _show_search() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("search",mostCurrent.activityBA);
mostCurrent._common.currentScreen = "Search";
return "";
}
/**
 * Lists shows matching common.dateFilter, which _btnwheelok_click sets.
 */
public static String  _show_selectbydate() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("SelByDate",mostCurrent.activityBA);
mostCurrent._sql.loadByAirDate(mostCurrent.activityBA,mostCurrent._lstselect,mostCurrent._common.dateFilter);
mostCurrent._common.displayType = "ByDate";
_set_list_description();
mostCurrent._common.currentScreen = "SelectByDate";
return "";
}
/**
 * Shows the downloaded-files list built by _local_playlist.
 */
public static String  _show_selectlocal() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("SelectLocal",mostCurrent.activityBA);
_local_playlist();
mostCurrent._common.currentScreen = "SelectLocal";
return "";
}
/**
 * Starts stream browsing at the genre list.
 */
public static String  _show_selectstream() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("SelectStream",mostCurrent.activityBA);
mostCurrent._sql.loadGenres(mostCurrent.activityBA,mostCurrent._lstselect);
mostCurrent._common.displayType = "Genre";
_set_main_buttons();
mostCurrent._common.currentScreen = "SelectStream";
return "";
}
/**
 * Clears the three boxes and the label; the chosen minutes are sent when Back is pressed on this
 * screen.
 */
public static String  _show_sleeptimer() throws Exception{
_clear_off();
mostCurrent._maincclistpanel.LoadLayout("sleep",mostCurrent.activityBA);
mostCurrent._chk30.setChecked(false);
mostCurrent._chk60.setChecked(false);
mostCurrent._chk120.setChecked(false);
mostCurrent._lblsleeptime.setText(BA.ObjectToCharSequence("0 Minutes"));
mostCurrent._common.currentScreen = "Sleep Timer";
if (mostCurrent._common.apiLevel<21) { 
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chk30.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chk60.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
mostCurrent._utils._setcheckboxdrawable(mostCurrent.activityBA,mostCurrent._chk120.getObject(),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (5)));
 };
return "";
}
/**
 * Creates the black full-screen overlay and its list, inset 5% and sized 90%, the first time;
 * later it only shows it again. The list shows the TimeStamp file without its first line. Example:
 * lines date, A, B give "Shows Added:", "  -A", "  -B".
 */
public static String  _show_updates() throws Exception{
int _n = 0;
if (Common.Not(mostCurrent._updatespanel.IsInitialized())) { 
mostCurrent._updatespanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._updatespanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._updatespanel.setColor(Colors.Black);
mostCurrent._updateslist.Initialize(mostCurrent.activityBA,"");
mostCurrent._updateslist.setColor(Colors.Transparent);
mostCurrent._updateslist.getSingleLineLayout().Label.setTextSize((float) (16));
mostCurrent._updatespanel.AddView((View)(mostCurrent._updateslist.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 }else {
mostCurrent._updatespanel.setVisible(true);
 };
if (Common.Not(mostCurrent._newshowslist.IsInitialized())) { 
mostCurrent._newshowslist.Initialize();}
else {
mostCurrent._newshowslist.Clear();};
mostCurrent._newshowslist = File.ReadList(mostCurrent._sql.dbDir,"TimeStamp");
mostCurrent._newshowslist.RemoveAt((int) (0));
mostCurrent._updateslist.Clear();
mostCurrent._updateslist.AddSingleLine(BA.ObjectToCharSequence("Shows Added:"));
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._newshowslist.getSize()-1);
for (_n = (int) (0) ; (step9 > 0 && _n <= limit9) || (step9 < 0 && _n >= limit9); _n = ((int)(0 + _n + step9)) ) {
mostCurrent._updateslist.AddSingleLine(BA.ObjectToCharSequence("  -"+BA.ObjectToString(mostCurrent._newshowslist.Get(_n))));
 }
};
return "";
}
/**
 * Shows the player's current title, series and subtitle, or clears them and hides the slider when
 * there is no title. It then lays out the buttons around the center.
 */
public static String  _set_main_titles() throws Exception{
if (mostCurrent._player._currenttitle.length()>0) { 
mostCurrent._lblline1.setText(BA.ObjectToCharSequence(mostCurrent._player._currenttitle));
mostCurrent._lblline2.setText(BA.ObjectToCharSequence(mostCurrent._player._currentseries));
mostCurrent._lblline3.setText(BA.ObjectToCharSequence(mostCurrent._player._currentsubtitle));
 }else {
mostCurrent._lblline1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblline2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblline3.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._is1.IsInitialized()) { 
mostCurrent._is1._setviewsvisible(false);};
 };
// Continuous play ends Pause 5 dip left of center and shows Next; otherwise Pause is centered and
// Next hidden. Example with a 360 dip width and 60 dip buttons under continuous play: Pause at
// 115, Play at 45, Stop at 185 and Next at 255.
if (mostCurrent._player._autoadvance) { 
mostCurrent._pnlpause.setLeft((int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._pnlpause.getWidth())-Common.DipToCurrent((int) (5))));
mostCurrent._pnlnext.setVisible(true);
 }else {
mostCurrent._pnlpause.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._pnlpause.getWidth()/(double)2)));
mostCurrent._pnlnext.setVisible(false);
 };
mostCurrent._pnlplay.setLeft((int) ((mostCurrent._pnlpause.getLeft()-mostCurrent._pnlpause.getWidth())-Common.DipToCurrent((int) (10))));
mostCurrent._pnlstop.setLeft((int) ((mostCurrent._pnlpause.getLeft()+mostCurrent._pnlpause.getWidth())+Common.DipToCurrent((int) (10))));
mostCurrent._pnlnext.setLeft((int) ((mostCurrent._pnlstop.getLeft()+mostCurrent._pnlstop.getWidth())+Common.DipToCurrent((int) (10))));
return "";
}
/**
 * Closes the slide menu, hides the slider and opens the screen for the chosen title. "Select By
 * Date" opens the date wheels first, and the list appears after OK; an unknown title does nothing.
 */
public static String  _slidemenu_click(Object _title) throws Exception{
_burgermenu.animateState("BURGER");
mostCurrent._slidemenu._hide();
mostCurrent._is1._setviewsvisible(false);
switch (BA.switchObjectToInt(_title,"Select Streamed Shows","Select Local Shows","Select By Date","Preferences","Show Download Status","Refresh Content","Help","About","Search Shows","Sleep Timer","Send Bad Link Info","Listened To Log")) {
case 0: {
_show_selectstream();
 break; }
case 1: {
_show_selectlocal();
 break; }
case 2: {
_init_wheels();
 break; }
case 3: {
_show_preferences();
 break; }
case 4: {
_show_dl_status();
 break; }
case 5: {
_direct_download();
 break; }
case 6: {
_show_help();
 break; }
case 7: {
_show_about();
 break; }
case 8: {
_show_search();
 break; }
case 9: {
_show_sleeptimer();
 break; }
case 10: {
_mail_links();
 break; }
case 11: {
_show_history();
 break; }
}
;
return "";
}
/**
 * Stores each checkbox as "Y" or "N" under its preference name, then applies the values to common
 * and the player.
 */
public static String  _savepreferences() throws Exception{
if (mostCurrent._chktunesound.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"Play Tune Sound","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"Play Tune Sound","N");
 };
if (mostCurrent._chkwifionly.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"WiFi Only","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"WiFi Only","N");
 };
if (mostCurrent._chkaskfordl.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"Ask For DL","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"Ask For DL","N");
 };
if (mostCurrent._chkcontinuous.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"Continuous Play","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"Continuous Play","N");
 };
if (mostCurrent._chkskipplayed.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"Skip Already Played","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"Skip Already Played","N");
 };
if (mostCurrent._chkshowtime.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"Show Time","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"Show Time","N");
 };
if (mostCurrent._chkshowvolsliders.getChecked()) { 
mostCurrent._sql.setPref(mostCurrent.activityBA,"Show Volume Sliders","Y");
 }else {
mostCurrent._sql.setPref(mostCurrent.activityBA,"Show Volume Sliders","N");
 };
_set_preferences();
Common.ToastMessageShow(BA.ObjectToCharSequence("Preferences Saved"),false);
return "";
}
/**
 * Genre drills into its series and Series into its episodes, remembering the row and name. ByDate
 * and Search play from the clicked row with the rest as playlist. Title and Log play the clicked
 * track, asking sql for a playlist from it under continuous play. Example: ByDate rows 0 to 9,
 * click on row 7, gives a playlist of rows 7, 8 and 9 that starts with row 7.
 */
public static String  _stream_menu(int _index,String _value) throws Exception{
int _i = 0;
switch (BA.switchObjectToInt(mostCurrent._common.displayType,"Genre","Series","ByDate","Search","Title","Log")) {
case 0: {
mostCurrent._sql.loadSeriesByGenre(mostCurrent.activityBA,mostCurrent._lstselect,_value);
mostCurrent._common.displayType = "Series";
mostCurrent._lstselect._setselection((int) (0));
mostCurrent._common.genreIndex = _index;
mostCurrent._common.selectedGenre = _value;
 break; }
case 1: {
mostCurrent._sql.loadSeriesEpisodes(mostCurrent.activityBA,mostCurrent._lstselect,_value);
mostCurrent._common.displayType = "Title";
mostCurrent._lstselect._setselection((int) (0));
mostCurrent._common.seriesIndex = _index;
mostCurrent._common.selectedSeries = _value;
 break; }
case 2: 
case 3: {
mostCurrent._common.playlist.Clear();
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._lstselect._getsize()-1);
for (_i = _index ; (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33)) ) {
mostCurrent._common.playlist.Add((Object)(mostCurrent._lstselect._getitem(_i)));
 }
};
Common.CallSubNew3(processBA,mostCurrent._player.getObject(),"Play",mostCurrent._common.playlist.Get((int) (0)),(Object)(0));
 break; }
case 4: 
case 5: {
mostCurrent._common.titleIndex = _index;
if (mostCurrent._player._autoadvance) { 
// Here the value is a numeric track ID. It is parsed as a number, and a non-numeric value throws
// NumberFormatException.
mostCurrent._sql.loadPlaylistFrom(mostCurrent.activityBA,(int) Double.parseDouble(_value));
 };
Common.CallSubNew3(processBA,mostCurrent._player.getObject(),"Play",(Object)(_value),(Object)(0));
// Records the clicked track's series for later lookups.
mostCurrent._common.selectedSeries = mostCurrent._sql.getFileInfo(mostCurrent.activityBA,_value).Series;
 break; }
}
;
return "";
}
/**
 * Runs every 500 ms while enabled, wrapped in a try so that an error is logged and the next tick
 * tries again. On the main screen it copies the sleep label, drives the slider while the player
 * service runs and arms or disarms the Next guard.
 */
public static String  _timer1_tick() throws Exception{
BA.IterableList group39;
int index39;
int groupLen39;
downloadservice._jobtag _jt = null;
try { 
if ((mostCurrent._common.currentScreen).equals("Main")) { 
if (mostCurrent._player._sleeptimerlabel.length()>0) { 
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(mostCurrent._player._sleeptimerlabel));};
if (Common.Not(Common.IsPaused(processBA,mostCurrent._player.getObject()))) { 
// A position of 0 is treated as not playing: the slider hides and Next is disarmed.
if (mostCurrent._player._playbackposition>0) { 
if (_seekposition==0) { 
mostCurrent._is1._setviewsvisible(true);
mostCurrent._is1._setmaxvalue(mostCurrent._player._duration);
mostCurrent._is1._setvalueifnotdragging(mostCurrent._player._playbackposition/(double)(mostCurrent._player._duration));
 }else {
 // a pending seek is done once playback is within two seconds of it
if (Common.Abs(_seekposition-mostCurrent._player._playbackposition)<2*DateTime.TicksPerSecond) { 
// Example: a seek to 60000 ms is done once the position is within 2000 ms, such as at 59000.
_seekposition = (int) (0);
 };
 };
mostCurrent._common.gotPlayPause = true;
_set_main_titles();
 }else {
mostCurrent._is1._setviewsvisible(false);
mostCurrent._common.gotPlayPause = false;
_set_main_titles();
 };
 };
 };
// While the download service runs, the Status list is rebuilt on each tick. Each job with received
// bytes shows its name and "received KB / total KB", with the URL as the row value; for example
// 204800 of 819200 bytes show "200KB / 800KB".
if ((mostCurrent._common.displayType).equals("Status")) { 
if (Common.Not(Common.IsPaused(processBA,mostCurrent._downloadservice.getObject()))) { 
mostCurrent._lstselect._clear();
_set_list_description();
if (mostCurrent._downloadservice._downloadjobs.IsInitialized()) { 
group39 = mostCurrent._downloadservice._downloadjobs.Values();
index39 = 0;
groupLen39 = group39.getSize();
for (index39 = 0;index39 < groupLen39;index39++){
_jt = (downloadservice._jobtag)(((httpjob)(group39.Get(index39)))._jobtag);
if (_jt.CountingStream.IsInitialized() && _jt.CountingStream.getCount()>0) { 
String _dispname = _jt.Data.DispName;
String _received = Common.NumberFormat(_jt.CountingStream.getCount()/1024.0,0,0)+"KB / "+Common.NumberFormat(_jt.Total/1024.0,0,0)+"KB";
String _tag = _jt.Data.url;
mostCurrent._lstselect._additem(_dispname+"\n"+_received,_tag);
 };
 }
;
 };
 };
 };
if (mostCurrent._downloadpanel.IsInitialized() && mostCurrent._downloadpanel.getVisible()) { 
try { 
BA.IterableList group53 = mostCurrent._downloadservice._downloadjobs.Values();
int groupLen53 = group53.getSize();
for (int index53 = 0;index53 < groupLen53;index53++){
_jt = (downloadservice._jobtag)(((httpjob)(group53.Get(index53)))._jobtag);
if (_jt.CountingStream.IsInitialized() && _jt.CountingStream.getCount()>0 && (_jt.Data.DestName).equals("Content.db")) { 
// Percent of the content download, capped at 100; for example 300 of 1200 bytes gives 25.
int _progw = (int) ((double)_jt.CountingStream.getCount()/_jt.Total*100.0);
if (_progw>100) { 
_progw = (int) (100);};
mostCurrent._downloadprogress.setProgress(_progw);
 };
 }
;
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
Common.LogImpl("5983110",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),Colors.Red);
 };
 };
 } 
       catch (Exception e69) {
			processBA.setLastException(e69);
Common.LogImpl("5983116","Timer1_Tick Error!",Colors.Red);
 };
return "";
}
/**
 * Adds up the checked boxes; for example 30 and 60 give 90, and all three give 210.
 */
public static String  _update_sleeptime() throws Exception{
_sleepminutes = (int) (0);
if (mostCurrent._chk30.getChecked()) { 
_sleepminutes = (int) (_sleepminutes+30);};
if (mostCurrent._chk60.getChecked()) { 
_sleepminutes = (int) (_sleepminutes+60);};
if (mostCurrent._chk120.getChecked()) { 
_sleepminutes = (int) (_sleepminutes+120);};
mostCurrent._lblsleeptime.setText(BA.ObjectToCharSequence(BA.NumberToString(_sleepminutes)+" Minutes"));
return "";
}
/**
 * Copies the checkboxes into the shared flags read elsewhere. The player's _autoadvance is read by
 * _stream_menu, _local_menu and _set_main_titles, and skipAlreadyPlayed by _local_menu.
 */
public static String  _set_preferences() throws Exception{
mostCurrent._common.playTuneSound = mostCurrent._chktunesound.getChecked();
mostCurrent._common._wifi_only = mostCurrent._chkwifionly.getChecked();
mostCurrent._common.askForDownload = mostCurrent._chkaskfordl.getChecked();
mostCurrent._player._autoadvance = mostCurrent._chkcontinuous.getChecked();
mostCurrent._common.skipAlreadyPlayed = mostCurrent._chkskipplayed.getChecked();
mostCurrent._common.showTime = mostCurrent._chkshowtime.getChecked();
mostCurrent._common.showVolumeSliders = mostCurrent._chkshowvolsliders.getChecked();
return "";
}
/**
 * Brings the WebView to the front once a page has loaded.
 */
public static String  _webhelp_pagefinished(String _url) throws Exception{
mostCurrent._webhelp.BringToFront();
return "";
}
}
