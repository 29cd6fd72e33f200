/*
 * Builds a vertical list of tappable rows inside a scroll view's inner panel, where each row shows
 * one or two lines of text and can carry a checkbox. _additem picks a layout by whether the text
 * has a line break. The layout methods build a label panel and pass it to _addpanel, which wraps
 * it in a pressable outer panel, appends to the three parallel lists _items, _panels and
 * _checkedstates, and grows the inner panel. Click, long-click and checkbox events read the
 * sender's tag as the list index and forward to subs in _callbackmodule. _initialize must run
 * first; _addpanel also relies on _pressdrawable and _itembackground, which only
 * _designercreateview sets. Scrolling to an item runs as resumable subs that sum row heights.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so every instance shares one sub table, filled by the first instance that initializes.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * _items, _panels and _checkedstates stay index-aligned: _addpanel appends to all three and _clear
 * empties all three.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
public anywheresoftware.b4a.objects.collections.List _checkedstates = null;
/**
 * Gap in pixels between rows; it stays 0 until _designercreateview sets it to 2dip.
 */
public float _itemspacing = 0f;
public String _eventname = "";
public Object _callbackmodule = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public int _textsize = 0;
public int _textcolor = 0;
public int _playingtextcolor = 0;
public int _playedtextcolor = 0;
public Object _itembackground = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _pressdrawable = null;
/**
 * Read only while a row is built, so changing it later leaves existing rows as they were.
 */
public boolean _showcheckboxes = false;
public int _labelleft = 0;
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
 * The BA object is created only once per instance; class_globals then runs, directly by reflection
 * in shell mode or otherwise through raiseEvent2.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.SoldeLio.GAORLite.customlistview");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", customlistview.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * The new row's index is the current item count, so rows are always appended at the end.
 */
public String  _additem(String _text,String _value) throws Exception{
// texts with a line break get the two-line layout
if (_text.contains("\n")) { 
_addTwoLineItem(_items.getSize(),_text,_value);
 }else {
_addSingleLineItem(_items.getSize(),_text,_value);
 };
return "";
}
public String  _addSingleLineItem(int _index,String _text,String _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _height = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
if (_showcheckboxes) { 
_labelleft = __c.DipToCurrent((int) (30));
 }else {
_labelleft = __c.DipToCurrent((int) (5));
 };
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
// The label starts at _labelleft and spans the rest of the scroll view's width; its 20dip height
// is replaced below.
_p.AddView((android.view.View)(_label.getObject()),_labelleft,__c.DipToCurrent((int) (2)),(int) (_sv.getWidth()-_labelleft),__c.DipToCurrent((int) (20)));
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextSize((float) (_textsize));
_label.setTextColor(_textcolor);
_p.setBackground((android.graphics.drawable.Drawable)(_itembackground));
_height = _su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_text));
// The height is at least 50dip; a measured 80 px wins over 50dip on a density-1 screen, and the
// row panel ends up 2dip taller than the label.
_label.setHeight((int) (__c.Max(__c.DipToCurrent((int) (50)),_height)));
_addpanel(_index,_p,(int) (_label.getHeight()+__c.DipToCurrent((int) (2))),_value);
return "";
}
public String  _addTwoLineItem(int _index,String _text,String _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _topview = null;
anywheresoftware.b4a.objects.LabelWrapper _bottomview = null;
int _height = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
if (_showcheckboxes) { 
_labelleft = __c.DipToCurrent((int) (30));
 }else {
_labelleft = __c.DipToCurrent((int) (5));
 };
_topview = new anywheresoftware.b4a.objects.LabelWrapper();
_topview.Initialize(ba,"");
_topview.setGravity(__c.Bit.Or(__c.Gravity.TOP,__c.Gravity.LEFT));
_p.AddView((android.view.View)(_topview.getObject()),_labelleft,__c.DipToCurrent((int) (2)),(int) (_sv.getWidth()-_labelleft),__c.DipToCurrent((int) (10)));
_bottomview = new anywheresoftware.b4a.objects.LabelWrapper();
_bottomview.Initialize(ba,"");
_bottomview.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_p.AddView((android.view.View)(_bottomview.getObject()),_labelleft,__c.DipToCurrent((int) (12)),(int) (_sv.getWidth()-_labelleft),__c.DipToCurrent((int) (10)));
// Only the first line break splits the text; any later breaks stay in the bottom line.
_topview.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("\n"))));
_bottomview.setText(BA.ObjectToCharSequence(_text.substring((int) (_text.indexOf("\n")+1))));
_topview.setTextSize((float) (_textsize));
// With the default size of 16, the second line is drawn at 14.
_bottomview.setTextSize((float) (_textsize-2));
// Rows whose value matches the current track use _playingtextcolor on both lines. Other rows
// with "* " use _playedtextcolor. All remaining rows use _textcolor, with light gray for the
// second line.
if ((_value).equals(_player._currenttrackid)) { 
if (_text.contains("* ")) { 
// When "* " appears anywhere in the text, the first two characters of the top line are dropped.
_topview.setText(BA.ObjectToCharSequence(_topview.getText().substring((int) (2))));
 };
_topview.setTextColor(_playingtextcolor);
_bottomview.setTextColor(_playingtextcolor);
 }else {
if (_text.contains("* ")) { 
_topview.setText(BA.ObjectToCharSequence(_topview.getText().substring((int) (2))));
_topview.setTextColor(_playedtextcolor);
_bottomview.setTextColor(_playedtextcolor);
 }else {
_topview.setTextColor(_textcolor);
_bottomview.setTextColor(__c.Colors.LightGray);
 };
 };
_p.setBackground((android.graphics.drawable.Drawable)(_itembackground));
// Measures the full text in the top label and halves it, e.g. 120 px gives 60; both labels are
// then at least 50dip high, and the panel height uses the top one.
_height = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_topview.getObject()),BA.ObjectToCharSequence(_text))/(double)2);
_topview.setHeight((int) (__c.Max(__c.DipToCurrent((int) (50)),_height)));
_bottomview.setHeight((int) (__c.Max(__c.DipToCurrent((int) (50)),_height)));
_addpanel(_index,_p,(int) (_topview.getHeight()+__c.DipToCurrent((int) (2))),_value);
return "";
}
public String  _addpanel(int _index,anywheresoftware.b4a.objects.PanelWrapper _p,int _height,Object _value) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _pd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pdcd = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbox = null;
int _top = 0;
// The pressed state shows _pressdrawable and every other state shows the row's own background, so
// the inner panel is made transparent below to let this drawable show through.
_cd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_cd.Initialize();
_cd.AddState(_cd.State_Pressed,(android.graphics.drawable.Drawable)(_pressdrawable.getObject()));
_cd.AddCatchAllState((android.graphics.drawable.Drawable)(_p.getBackground()));
_pd = new anywheresoftware.b4a.objects.PanelWrapper();
// The "panel" event prefix routes clicks to _panel_click and _panel_longclick.
_pd.Initialize(ba,"panel");
_pd.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_pdcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pdcd.Initialize(__c.Colors.Transparent,(int) (0));
_p.setBackground((android.graphics.drawable.Drawable)(_pdcd.getObject()));
_pd.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_sv.getWidth(),_height);
// the outer panel's tag holds the item index for the click handlers
_pd.setTag((Object)(_index));
// In "Series" display no checkbox is created, yet _checkedstates still gets an entry for the row.
if ((_common.displayType).equals("Series") == false) { 
_chkbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The "chkBox" prefix routes changes to _chkbox_checkedchange, and the tag below lets it find the
// row.
_chkbox.Initialize(ba,"chkBox");
_chkbox.setVisible(_showcheckboxes);
_chkbox.setTag((Object)(_index));
_pd.AddView((android.view.View)(_chkbox.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (25)),__c.DipToCurrent((int) (25)));
// Centers the 25dip box vertically, e.g. (52 − 25) / 2 = 13.5, truncated to 13.
_chkbox.setTop((int) ((_p.getHeight()-_chkbox.getHeight())/(double)2));
if (_common.apiLevel<21) { 
// Below API 21 the checkbox gets its drawable from utils with 28dip and 5dip arguments.
_utils._setcheckboxdrawable(ba,_chkbox.getObject(),__c.DipToCurrent((int) (28)),__c.DipToCurrent((int) (5)));
 };
_chkbox.BringToFront();
 };
_items.Add(_value);
_panels.Add(_pd.getObject());
_checkedstates.Add((Object)(__c.False));
_top = 0;
// The first row sits one spacing below the top, and each later row starts at the inner panel's
// current height, which already includes the gap.
if (_index==0) { 
_top = (int) (_itemspacing);
 }else {
_top = _sv.getPanel().getHeight();
 };
_sv.getPanel().AddView((android.view.View)(_pd.getObject()),(int) (0),_top,_sv.getWidth(),_height);
// With spacing 2 and 52 px rows, the first row grows the panel 0 → 54, plus 2 more below for the
// first item, to 56; the second row goes at 56 and grows it to 110, leaving a 2 px gap after each
// row.
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_height+_itemspacing));
if (_items.getSize()==1) { 
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_itemspacing));};
return "";
}
/**
 * Only records the new state for the row whose index is in the sender's tag; the view is not
 * touched.
 */
public String  _chkbox_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _chkbox = null;
_chkbox = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_chkbox.setObject((android.view.View)(__c.Sender(ba)));
_checkedstates.Set((int)(BA.ObjectToNumber(_chkbox.getTag())),(Object)(_checked));
return "";
}
/**
 * Creates the wrappers, but the lists are initialized only later in _initialize.
 */
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_checkedstates = new anywheresoftware.b4a.objects.collections.List();
_itemspacing = 0f;
_eventname = "";
_callbackmodule = new Object();
_su = new anywheresoftware.b4a.objects.StringUtils();
_textsize = 0;
_textcolor = 0;
_playingtextcolor = 0;
_playedtextcolor = 0;
_itembackground = new Object();
_pressdrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_showcheckboxes = __c.False;
_labelleft = 0;
return "";
}
/**
 * Each step is skipped if its object is uninitialized; resetting the height to 0 makes the next
 * added row start at one spacing again.
 */
public String  _clear() throws Exception{
int _i = 0;
if (_items.IsInitialized()) { 
_items.Clear();};
if (_panels.IsInitialized()) { 
_panels.Clear();};
if (_checkedstates.IsInitialized()) { 
_checkedstates.Clear();};
if (_sv.IsInitialized()) { 
_sv.getPanel().setHeight((int) (0));
{
final int step5 = -1;
final int limit5 = (int) (0);
// Removes children from last to first, so each remaining index stays valid.
_i = (int) (_sv.getPanel().getNumberOfViews()-1) ;
for (;_i >= limit5 ;_i = _i + step5 ) {
_sv.getPanel().RemoveViewAt(_i);
 }
};
 };
return "";
}
public void  _complete(boolean _result) throws Exception{
}
/**
 * Swaps the designer's base panel for the scroll view, then takes the text color from the designer
 * label and the row background from the base.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_reparentview(_base,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject())));
_sv.setColor(__c.Colors.Black);
_itemspacing = __c.DipToCurrent((int) (2));
// Pressed rows show an opaque dark gray with a 10dip corner radius.
_pressdrawable.Initialize(__c.Colors.ARGB((int) (255),(int) (80),(int) (80),(int) (80)),__c.DipToCurrent((int) (10)));
_textcolor = _lbl.getTextColor();
_itembackground = _base.getBackground();
return "";
}
public String  _getitem(int _index) throws Exception{
// Returns the value stored for the row, not its displayed text.
return BA.ObjectToString(_items.Get(_index));
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getscrollview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject()));
}
public boolean  _ischecked(int _index) throws Exception{
return BA.ObjectToBoolean(_checkedstates.Get(_index));
}
public int  _getsize() throws Exception{
return _items.getSize();
}
/**
 * innerInitialize must come first so class_globals has created the wrappers that the Initialize
 * calls below use.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
this._eventname = _eventname;
_callbackmodule = _callback;
// The inner panel starts 0 high; _addpanel grows it row by row.
_sv.Initialize2(this.ba,(int) (0),"sv");
_items.Initialize();
_panels.Initialize();
_checkedstates.Initialize();
_textsize = (int) (16);
_playedtextcolor = __c.Colors.Gray;
_playingtextcolor = __c.Colors.Yellow;
_showcheckboxes = __c.False;
_labelleft = __c.DipToCurrent((int) (5));
return "";
}
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _pan = null;
// Nothing happens unless the callback module has a sub named _eventname plus "_ItemClick"; that
// sub gets the row index and its value.
if (__c.SubExists(ba,_callbackmodule,_eventname+"_ItemClick")) { 
_pan = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pan.setObject((android.view.View)(__c.Sender(ba)));
__c.CallSubNew3(ba,_callbackmodule,_eventname+"_ItemClick",_pan.getTag(),_items.Get((int)(BA.ObjectToNumber(_pan.getTag()))));
 };
return "";
}
public String  _panel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _pan = null;
// Same as a click, but routed to the "_ItemLongClick" sub.
if (__c.SubExists(ba,_callbackmodule,_eventname+"_ItemLongClick")) { 
_pan = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pan.setObject((android.view.View)(__c.Sender(ba)));
__c.CallSubNew3(ba,_callbackmodule,_eventname+"_ItemLongClick",_pan.getTag(),_items.Get((int)(BA.ObjectToNumber(_pan.getTag()))));
 };
return "";
}
public String  _reparentview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.ConcreteViewWrapper _newparent) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _oldparent = null;
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_base.getObject()));
_oldparent = new anywheresoftware.b4a.objects.PanelWrapper();
// The parent is fetched through reflection; the new view is then given the base's position and
// size before the base is removed.
_oldparent.setObject((android.view.ViewGroup)(_jo.RunMethod("getParent",(Object[])(__c.Null))));
_oldparent.AddView((android.view.View)(_newparent.getObject()),_base.getLeft(),_base.getTop(),_base.getWidth(),_base.getHeight());
_base.RemoveView();
return "";
}
/**
 * Starts the scroll at once and returns the wrapper, so a caller can wait for completion.
 */
public Common.ResumableSubWrapper  _scrolltoitem(int _index) throws Exception{
ResumableSub_SetScrollPosition _rsub = new ResumableSub_SetScrollPosition(this,_index);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
public String  _setcheckboxeschecked(int _index,boolean _b) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p_tag = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cbox = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbox2 = null;
int _i = 0;
_p_tag = new anywheresoftware.b4a.objects.PanelWrapper();
// The index is treated as a child index of the inner panel, which matches the item index because
// rows are only appended and _clear removes them all.
_p_tag.setObject((android.view.ViewGroup)(_sv.getPanel().GetView(_index).getObject()));
_cbox = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_p_tag.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_cbox.setObject((android.view.View)(_p_tag.Get(_i)));
// Only CheckBox children are changed; the label panel is skipped.
if (_cbox.getObjectOrNull() instanceof android.widget.CheckBox) { 
_cbox2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cbox2.setObject((android.widget.CheckBox)(_cbox.getObject()));
_cbox2.setChecked(_b);
 };
 }
};
return "";
}
public String  _setshowcheckboxes(boolean _show) throws Exception{
_showcheckboxes = _show;
return "";
}
public void  _setselection(int _index) throws Exception{
// Waits for _scrolltoitem to finish and keeps its Boolean result in _result.
new ResumableSub_SetSelection(this,_index).resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * State 0 starts the scroll and suspends; state 1 reads the result, then state -1 ends the sub.
 */
public static class ResumableSub_SetSelection extends BA.ResumableSub {
boolean _result = false;
customlistview parent;
int _index;
public ResumableSub_SetSelection(customlistview parent,int _index) {
this.parent = parent;
this._index = _index;
}
@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
return;
case 0:
state = -1;
parent.__c.WaitFor("complete", ba, this, parent._scrolltoitem(_index));
state = 1;
return;
case 1:
state = -1;
_result = (Boolean) result[0];
break;
default:
break;
}
}
}
}
/**
 * States run 0 (setup), 1 (loop bounds), 5 (test), 3 (add one height), 6 (step) and back to 5,
 * then 4 and 7, which each scroll and sleep 1 ms, and 8, which returns true.
 */
public static class ResumableSub_SetScrollPosition extends BA.ResumableSub {
int limit3;
int step3;
int _top = 0;
PanelWrapper _p = null;
int _i = 0;
customlistview parent;
int _index;
public ResumableSub_SetScrollPosition(customlistview parent,int _index) {
this.parent = parent;
this._index = _index;
}
@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_top = 0;
_p = new PanelWrapper();
break;
case 1:
// sums the heights of the panels above the requested item
state = 4;
step3 = 1;
// The sum covers rows 0 to _index − 1, capped at the last row; with _index 3, 52 px rows and
// spacing 2, _top becomes 3 × 54 = 162, and _index 0 skips the loop, leaving 0.
limit3 = (int) (parent.__c.Min(_index-1,parent._items.getSize()-1));
_i = 0;
state = 5;
break;
case 3:
state = 6;
_p.setObject((android.view.ViewGroup)(parent._panels.Get(_i)));
_top = (int) (_top+_p.getHeight()+parent._itemspacing);
break;
case 4:
state = -1;
// The position is set here and set again in state 7, after a 1 ms sleep.
parent._sv.setScrollPosition(_top);
parent.__c.Sleep(ba,this,1);
state = 7;
return;
case 5:
state = 4;
if (step3 > 0 && _i <= limit3 || step3 < 0 && _i >= limit3) {
state = 3;
}
break;
case 6:
state = 5;
_i = _i + step3;
break;
case 7:
state = -1;
parent._sv.setScrollPosition(_top);
parent.__c.Sleep(ba,this,1);
state = 8;
return;
case 8:
state = -1;
parent.__c.ReturnFromResumableSub(this, true);
return;
default:
break;
}
}
}
}
}
