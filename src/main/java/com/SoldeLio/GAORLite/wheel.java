/*
 * A vertical picker wheel: a scroll view of fixed-height labels, with a cover image laid over it,
 * that snaps each scroll to the nearest row. The caller runs _initialize, then _setitems, which
 * copies the items and builds the views through _init_view and _addlabels, and then adds the view
 * from _asview to its layout. Scroll events set _scrolltarget to a row boundary, and the "tmr"
 * timer later applies it with setScrollPosition. _getcurrentitem and _scrolltoitem read and write
 * the same _scrolltarget.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class wheel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of subs is loaded by the first instance and shared by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, then resets the globals, through reflection in shell
     * mode or through a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.SoldeLio.GAORLite.wheel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.SoldeLio.GAORLite.wheel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _itemheight = 0;
/**
 * Pixel offset the scroll view should settle at; always a multiple of _itemheight once set by the
 * code below.
 */
public int _scrolltarget = 0;
public int _contentheight = 0;
/**
 * Normal delay in ms before the timer applies a snap; _scrolltoitem shortens it to 1 for one tick.
 */
public int _timerinterval = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _coverimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public String[] _items = null;
public anywheresoftware.b4a.objects.Timer _scrolltimer = null;
public com.SoldeLio.GAORLite.main _main = null;
public com.SoldeLio.GAORLite.gui _gui = null;
public com.SoldeLio.GAORLite.gui_t _gui_t = null;
public com.SoldeLio.GAORLite.common _common = null;
public com.SoldeLio.GAORLite.player _player = null;
public com.SoldeLio.GAORLite.sql _sql = null;
public com.SoldeLio.GAORLite.utils _utils = null;
public com.SoldeLio.GAORLite.downloadservice _downloadservice = null;
public com.SoldeLio.GAORLite.httputils2service _httputils2service = null;
// Returns the root panel wrapped as a view, so it can be added to a layout.
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_rootpanel.getObject()));
}
public String  _class_globals() throws Exception{
_itemheight = 0;
_scrolltarget = 0;
_contentheight = 0;
_timerinterval = 0;
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_coverimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_items = new String[(int) (2)];
java.util.Arrays.fill(_items,"");
_scrolltimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public String  _setitems(int _ih,String[] _arr) throws Exception{
_itemheight = _ih;
// Must be set before _init_view, which passes it to the timer.
_timerinterval = (int) (1000);
_rootpanel.Initialize(ba,"");
_items = new String[_arr.length];
java.util.Arrays.fill(_items,"");
int _ii = _arr.length-1;
for (int _i = 0; _i <= _ii; _i++){
_items[_i] = _arr[_i];
}
;
_init_view();
return "";
}
public String  _init_view() throws Exception{
int _n = _items.length;
// Two extra rows of padding around the items.
_contentheight = (int) ((_n+2)*_itemheight);
// The "sv" prefix routes scroll events to _sv_scrollchanged.
_scrollview.Initialize2(ba,_contentheight,"sv");
_rootpanel.AddView((android.view.View)(_scrollview.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_scrollview.getPanel().Initialize(ba,"");
_scrollview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_scrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_addlabels(_n);
_coverimage.Initialize(ba,"");
_coverimage.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cover.png").getObject()));
_coverimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Added after the scroll view, so the cover image is drawn on top of the rows.
_rootpanel.AddView((android.view.View)(_coverimage.getObject()),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-1),(int) (-1));
// Starts disabled; only scroll events or _scrolltoitem turn it on.
_scrolltimer.Initialize(ba,"tmr",(long) (_timerinterval));
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _addlabels(int _n) throws Exception{
int _i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_n-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// The one wrapper field is initialized again on each pass, so every pass adds a new label view.
_label.Initialize(ba,"");
_label.setText(BA.ObjectToCharSequence(_items[_i]));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label.setTextSize((float) (24));
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
// Row i sits at y = _itemheight*(i+1), which leaves the first padding row empty; with a height of
// 50, item 0 is at y=50.
_scrollview.getPanel().AddView((android.view.View)(_label.getObject()),(int) (0),(int) (_itemheight*(_i+1)),_scrollview.getPanel().getWidth(),_itemheight);
// After its label is shown, the item is replaced by its 1-based position.
_items[_i] = BA.NumberToString(_i+1);
 }
};
return "";
}
public String  _getcurrentitem() throws Exception{
// The int cast truncates: with a height of 50 and a target of 100, index 2 is returned, the third
// item.
return _items[(int) (_scrolltarget/(double)_itemheight)];
}
public String  _scrolltoitem(int _p) throws Exception{
// p is 1-based: with p=3 and a height of 50, the target is 100.
_scrolltarget = (int) ((_p-1)*_itemheight);
// A 1 ms interval makes the jump almost immediate; _tmr_tick restores the normal interval.
_scrolltimer.setInterval((long) (1));
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _sv_scrollchanged(int _p) throws Exception{
// Snap the target to the nearest item boundary.
_scrolltarget = (int) (_itemheight*anywheresoftware.b4a.keywords.Common.Floor(_p/(double)_itemheight+0.5));
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _tmr_tick() throws Exception{
_scrollview.setScrollPosition(_scrolltarget);
// Disabling the timer makes each snap apply once.
_scrolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_scrolltimer.setInterval((long) (_timerinterval));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Events are dispatched through the reflected sub table, so this never handles a sub itself.
return BA.SubDelegator.SubNotFound;
}
}
