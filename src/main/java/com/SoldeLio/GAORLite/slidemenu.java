/*
 * Builds a slide-in menu from the left: a dark ListView inside a panel, plus a transparent
 * full-screen back panel that catches taps outside the list. _initialize creates and attaches the
 * views, and _additem adds entries and resizes the panel. _show and _hide move both panels and
 * animate the list in or out, with _out_animationend finishing the hide. Item clicks hide the menu
 * and raise <prefix>_Click on the target, while a release on the back panel raises pnlMenu_Click.
 * slideWidth is shared by _additem, _show and _hide as the menu width and the animation distance.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class slidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    public PanelWrapper slidePanel = null;
    public PanelWrapper backPanel = null;
    public Object eventsTarget = null;
    public String eventPrefix = "";
    public ListViewWrapper listView = null;
    public AnimationWrapper showAnimation = null;
    public AnimationWrapper hideAnimation = null;
    /**
     * Widest estimated entry width in pixels; it starts at 0 and only grows in _additem.
     */
    public int slideWidth = 0;
    public main mainModule = null;
    public gui guiModule = null;
    public gui_t _gui_t = null;
    public common commonModule = null;
    public player playerModule = null;
    public sql sqlModule = null;
    public utils utilsModule = null;
    public downloadservice downloadServiceModule = null;
    public httputils2service httpUtils2ServiceModule = null;

public String  _hide() throws Exception{
if (__c.Not(_isvisible())) 
       return "";
// the "Out" event raises Out_AnimationEnd, which hides the panel
hideAnimation.InitializeTranslate(ba,"Out",(float) (slideWidth),(float) (0),(float) (0),(float) (0));
hideAnimation.setDuration((long) (200));
backPanel.setLeft((int) (-backPanel.getWidth()));
// The panel is moved off screen before the animation. Translating from +slideWidth back to 0 still
// draws it in place at the start, because _additem makes the width equal slideWidth. It then
// slides fully out of view.
slidePanel.setLeft((int) (-slidePanel.getWidth()));
hideAnimation.Start((android.view.View)(slidePanel.getObject()));
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _target,String _eventname,int _top) throws Exception{
// Must come first: it runs _class_globals, which creates the wrapper objects that every later line
// uses.
innerInitialize(_ba);
eventsTarget = _target;
eventPrefix = _eventname;
// The event names "mSlidePanel", "mListView" and "mBackPanel" tie these views to the
// _mbackpanel_touch and _mlistview_itemclick subs below.
slidePanel.Initialize(ba,"mSlidePanel");
listView.Initialize(ba,"mListView");
listView.getSingleLineLayout().setItemHeight(__c.DipToCurrent((int) (45)));
listView.getSingleLineLayout().Label.setTextSize((float) (16));
listView.getSingleLineLayout().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
listView.getSingleLineLayout().Label.setHeight(listView.getSingleLineLayout().getItemHeight());
listView.getSingleLineLayout().Label.setTop((int) (0));
listView.setColor(__c.Colors.ARGB((int) (255),(int) (20),(int) (20),(int) (20)));
// The menu panel starts at _top and fills the rest of the screen height.
_parent.AddView((android.view.View)(slidePanel.getObject()),(int) (0),_top,__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_top));
backPanel.Initialize(ba,"mBackPanel");
backPanel.setColor(__c.Colors.Transparent);
// the transparent back panel starts off screen to the left
_parent.AddView((android.view.View)(backPanel.getObject()),(int) (-__c.PerXToCurrent((float) (100),ba)),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The list takes the panel's full-screen size at this point, before _additem shrinks the panel.
slidePanel.AddView((android.view.View)(listView.getObject()),(int) (0),(int) (0),slidePanel.getWidth(),slidePanel.getHeight());
slidePanel.setVisible(__c.False);
slideWidth = (int) (0);
return "";
}
/**
 * Dispatches nothing itself: it records the sender and reports SubNotFound for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
slidePanel = new PanelWrapper();
backPanel = new PanelWrapper();
eventsTarget = new Object();
eventPrefix = "";
listView = new ListViewWrapper();
showAnimation = new AnimationWrapper();
hideAnimation = new AnimationWrapper();
slideWidth = 0;
return "";
}
public boolean  _isvisible() throws Exception{
return slidePanel.getVisible();
}
public String  _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
// Acts only on finger release, so a tap outside the list fires once. The sub name is fixed and
// does not use eventPrefix.
if (_action==android.view.MotionEvent.ACTION_UP) { 
if (__c.SubExists(ba,eventsTarget,"pnlMenu_Click")) { 
__c.CallSubNew(ba,eventsTarget,"pnlMenu_Click");
 };
 };
return "";
}
// adds a menu entry and widens the panel to fit the longest entry
public String  _additem(String _strmenuitem) throws Exception{
float _myscale = 0f;
// With utils.scale 2 the factor is 1.25, so an 8-character entry at text size 16 estimates 8 × 16
// × 1.25 = 160 pixels.
_myscale = (float) (utils.scale/(double)1.6);
// The entry text is also its value, so the click event hands back the same string.
listView.AddSingleLine2(BA.ObjectToCharSequence(_strmenuitem),(Object)(_strmenuitem));
if (_strmenuitem.length()*listView.getSingleLineLayout().Label.getTextSize()*_myscale>slideWidth) { 
slideWidth = (int) (_myscale*(listView.getSingleLineLayout().Label.getTextSize()*_strmenuitem.length()));
slidePanel.setWidth(slideWidth);
 };
// Height is one row per entry: three rows at 45dip on a scale-2 screen give 3 × 90 = 270 pixels.
slidePanel.setHeight((int) (listView.getSize()*listView.getSingleLineLayout().getItemHeight()));
return "";
}
public String  _mlistview_itemclick(int _position,Object _value) throws Exception{
// Hides the menu before raising the event. With prefix "menu" the target's menu_Click receives the
// clicked entry's text.
_hide();
String _eventname = eventPrefix+"_Click";
if (__c.SubExists(ba,eventsTarget,_eventname)) { 
__c.CallSubNew2(ba,eventsTarget,_eventname,_value);
 };
return "";
}
public String  _out_animationend() throws Exception{
slidePanel.setVisible(__c.False);
return "";
}
public String  _show() throws Exception{
if (_isvisible()) return "";
// Order matters: the back panel is raised first so the list panel ends up on top of it.
backPanel.BringToFront();
slidePanel.BringToFront();
backPanel.setLeft((int) (0));
slidePanel.setLeft((int) (0));
slidePanel.setVisible(__c.True);
// Starts one menu width to the left and slides to its resting place at x 0.
showAnimation.InitializeTranslate(ba,"",(float) (-slideWidth),(float) (0),(float) (0),(float) (0));
showAnimation.setDuration((long) (200));
showAnimation.Start((android.view.View)(slidePanel.getObject()));
return "";
}

  private static HashMap<String, Method> htSubs;
    /**
     * The BA is made once per instance, while the static htSubs method table is filled by
     * reflection only for the first instance and then shared by all.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "com.SoldeLio.GAORLite.slidemenu");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", slidemenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

   /**
    * Menu entry record with text, image and value; Initialize sets empty defaults and marks it
    * initialized.
    */
   public static class _actionitem{
public boolean IsInitialized;
public String Text;
public CanvasWrapper.BitmapWrapper Image;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Image = new CanvasWrapper.BitmapWrapper();
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
