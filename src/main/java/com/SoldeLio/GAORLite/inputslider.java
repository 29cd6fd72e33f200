/*
 * A horizontal slider built from B4A views: a bar panel holding a draggable pointer panel, with a
 * time label placed above the bar. Touches on the bar become a 0–1 position. That position moves
 * the pointer, sets the label text from utils._formattime of value times maxvalue, and calls the
 * target module's prefix_ValueChanged, prefix_PosChanged and prefix_Released subs. _initialize
 * must run before the other methods, because it creates the views, computes the track width and
 * sets the max.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inputslider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once per instance and caches the reflected sub table in the static
     * htSubs, which all instances share. It then runs class_globals, which resets every field and
     * creates fresh view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.SoldeLio.GAORLite.inputslider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.SoldeLio.GAORLite.inputslider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public double _value = 0;
public int _maxvalue = 0;
public int _trackwidth = 0;
public anywheresoftware.b4a.objects.PanelWrapper _barbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pointer = null;
public anywheresoftware.b4a.objects.LabelWrapper _valuelabel = null;
public String _eventprefix = "";
public Object _eventtarget = null;
public boolean _dragging = false;
public com.SoldeLio.GAORLite.main _main = null;
public com.SoldeLio.GAORLite.gui _gui = null;
public com.SoldeLio.GAORLite.gui_t _gui_t = null;
public com.SoldeLio.GAORLite.common _common = null;
public com.SoldeLio.GAORLite.player _player = null;
public com.SoldeLio.GAORLite.sql _sql = null;
public com.SoldeLio.GAORLite.utils _utils = null;
public com.SoldeLio.GAORLite.downloadservice _downloadservice = null;
public com.SoldeLio.GAORLite.httputils2service _httputils2service = null;
/**
 * Every touch event switches off the refresh timer, either gui_t's or gui's depending on
 * main._useguit; nothing here switches it back on. On down and move, x is scaled by trackwidth
 * over bar width, clamped to 0..trackwidth, then divided by trackwidth. For example, with a 400 px
 * bar and a 380 px track, x=200 gives 190, which becomes 0.5, while x=500 clamps to 380, which
 * becomes 1.0.
 */
public String  _barbg_touch(int _action,float _x,float _y) throws Exception{
if ((_main._useguit)) { 
_gui_t._refreshtimer.setEnabled(__c.False);
 }else {
_gui._uitimer.setEnabled(__c.False);
 };
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_dragging = __c.True;
_setposition(__c.Min(__c.Max(0,_x*(_trackwidth/(double)_barbg.getWidth())),_trackwidth)/(double)_trackwidth);
 };
// Dragging is cleared after the Released callback, so that handler still sees dragging as true.
if (_action==android.view.MotionEvent.ACTION_UP) { 
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_Released")) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"_Released",(Object)(_geteventvalue()));
_dragging = __c.False;
if (true) return "";
 };
 };
if (_action==android.view.MotionEvent.ACTION_MOVE) { 
_setposition(__c.Min(__c.Max(0,_x*(_trackwidth/(double)_barbg.getWidth())),_trackwidth)/(double)_trackwidth);
 };
return "";
}
public String  _class_globals() throws Exception{
_value = 0;
_maxvalue = 0;
_trackwidth = 0;
_barbg = new anywheresoftware.b4a.objects.PanelWrapper();
_pointer = new anywheresoftware.b4a.objects.PanelWrapper();
_valuelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_eventprefix = "";
_eventtarget = new Object();
_dragging = false;
return "";
}
/**
 * Scales the normalized value by maxvalue, so 0.5 with a max of 190 gives 95.
 */
public float  _geteventvalue() throws Exception{
return (float) (_value*_maxvalue);
}
public boolean  _initialize(anywheresoftware.b4a.BA _ba,Object _targetmodule,String _eventname,Object _parentpanel,int _left,int _top,int _width,int _height) throws Exception{
innerInitialize(_ba);
_eventprefix = _eventname;
_eventtarget = _targetmodule;
// The event name BarBG routes the bar's touches to _barbg_touch.
_barbg.Initialize(ba,"BarBG");
_pointer.Initialize(ba,"Ptr");
_valuelabel.Initialize(ba,"Lbl");
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg.Initialize(__c.Colors.RGB((int) (30),(int) (30),(int) (30)),__c.PerXToCurrent((float) (5),ba));
_barbg.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
anywheresoftware.b4a.objects.drawable.ColorDrawable _lblbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_lblbg.Initialize(__c.Colors.RGB((int) (30),(int) (30),(int) (30)),__c.PerXToCurrent((float) (5),ba));
_valuelabel.setBackground((android.graphics.drawable.Drawable)(_lblbg.getObject()));
_valuelabel.setGravity(__c.Gravity.CENTER_HORIZONTAL);
anywheresoftware.b4a.objects.ActivityWrapper _activitywrapper = new anywheresoftware.b4a.objects.ActivityWrapper();
_activitywrapper.setObject((BALayout)(_parentpanel));
_activitywrapper.AddView((android.view.View)(_barbg.getObject()),_left,_top,_width,_height);
 // the value label sits above the bar
_activitywrapper.AddView((android.view.View)(_valuelabel.getObject()),_left,(int) (_top-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (20)));
// The pointer is 20 dip wide and as tall as the bar, and it starts at the bar's left edge.
_barbg.AddView((android.view.View)(_pointer.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (20)),_barbg.getHeight());
_value = 0;
// The track width must be computed after the pointer exists, since it subtracts the pointer width.
_updatetrackwidth();
// Until setmaxvalue is called, event values are in track pixels.
_maxvalue = _trackwidth;
// Centers the pointer. Dragging is false here, so only PosChanged fires.
_setposition(0.5);
return true;
}
public String  _setposition(double _pos) throws Exception{
 // pos is the 0-1 position on the track
_value = _pos;
// A track of 380 at pos 0.25 puts the pointer at left 95.
_pointer.setLeft((int) ((_trackwidth*_pos)));
// The label shows only while dragging or when common.showTime is set, and it follows the pointer's
// left edge.
_valuelabel.setVisible((boolean) (((_dragging) || (_common.showTime))));
_valuelabel.setLeft(_pointer.getLeft());
_valuelabel.setText(BA.ObjectToCharSequence(_utils._formattime(ba,(float) (_value*_maxvalue))));
_pointer.Invalidate();
_valuelabel.Invalidate();
// ValueChanged fires only during a drag, so programmatic updates are not echoed back as user
// changes. PosChanged fires on every call.
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_ValueChanged") && _dragging) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"_ValueChanged",(Object)(_geteventvalue()));
 };
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_PosChanged")) { 
__c.CallSubNew2(ba,_eventtarget,_eventprefix+"_PosChanged",(Object)(_value));
 };
return "";
}
public String  _updatetrackwidth() throws Exception{
 // usable track is the bar width minus the pointer width
_trackwidth = (int) (_barbg.getWidth()-_pointer.getWidth());
return "";
}
public String  _setmaxvalue(int _value) throws Exception{
_maxvalue = _value;
return "";
}
public String  _setpointerimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img) throws Exception{
_pointer.SetBackgroundImageNew((android.graphics.Bitmap)(_img.getObject()));
return "";
}
/**
 * External updates are ignored while the user drags, so they cannot pull the pointer away from the
 * finger.
 */
public String  _setvalueifnotdragging(double _value) throws Exception{
if (__c.Not(_dragging)) { 
this._value = _value;
_setposition(_value);
 };
return "";
}
public String  _setpointerbounds(int _left,int _top,int _width,int _height) throws Exception{
 // -1 leaves the bound unchanged
if (_left!=-1) { 
_pointer.setLeft(_left);};
if (_top!=-1) { 
_pointer.setTop(_top);};
if (_width!=-1) { 
// A new width changes the usable track, so the track width is recomputed.
_pointer.setWidth(_width);_updatetrackwidth();};
if (_height!=-1) { 
_pointer.setHeight(_height);};
return "";
}
public String  _setrawvalue(double _value) throws Exception{
// Converts a raw value to 0–1, so 95 with a max of 190 gives 0.5.
this._value = _value/(double)_maxvalue;
_setposition(this._value);
return "";
}
public String  _setviewsvisible(boolean _visible) throws Exception{
_barbg.setVisible(_visible);
_pointer.setVisible(_visible);
_valuelabel.setVisible(_visible);
// Keeps the pointer drawn above the bar after visibility changes.
_pointer.BringToFront();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound, so no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
