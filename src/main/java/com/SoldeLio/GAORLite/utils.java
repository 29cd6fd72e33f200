/*
 * Static helpers for the app's screens and playback: time formatting, quote escaping, screen
 * orientation and size, a random pick from the shared playlist, a three-state checkbox image and
 * music volume steps. The shared Phone object is created in _process_globals, which must run
 * before the orientation, SDK or volume helpers use it. _getscreensize also stores the device
 * scale that other code reads. The playlist and the volume-slider setting are read through
 * mostCurrent.commonModule.
 */
package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.phone.Phone;

public class utils {
    /**
     * Holds the module references that the static methods use, such as commonModule.
     */
    private static utils mostCurrent = new utils();
    
    public Common __c = null;
    /**
     * Device scale; it stays 0 until _getscreensize runs.
     */
    public static float scale = 0f;
    public static Phone phone = null;
    public main mainModule = null;
    public gui guiModule = null;
    public gui_t _gui_t = null;
    public common commonModule = null;
    public player playerModule = null;
    public sql sqlModule = null;
    public downloadservice downloadServiceModule = null;
    public httputils2service httpUtils2ServiceModule = null;

    public static Object getObject() {
        // A code module has no instance object, so this always throws.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception{
phone = new Phone();
scale = 0f;
return "";
}
// formats milliseconds as [h:]mm:ss (minutes unpadded without hours)
public static String  _formattime(BA _ba,float _ms) throws Exception{
String _text = "";
float _totalseconds = (float) (_ms/1000.0);
// 3,725,000 ms gives 3725 s: 1 hour, a rest of 125 s, 2 minutes and 5 seconds, so the result is
// "1:02:05". 65,000 ms gives "1:05".
int _hours = (int) (_totalseconds/3600.0);
float _rest = _totalseconds-_hours*3600;
int _minutes = (int) (_rest/60.0);
int _seconds = (int) (_rest-_minutes*60);
if (_hours>0) { 
_text = BA.NumberToString(_hours)+":";
// Minutes get a leading zero only after an hour part.
if (_minutes<10) { 
_text = _text+"0";};
};
String _withminutes = _text+BA.NumberToString(_minutes)+":";
return (_seconds<10 ? _withminutes+"0" : _withminutes)+BA.NumberToString(_seconds);
}
// replaces single quotes with Chr(31) and double quotes with Chr(30)
public static String  _escapequotes(BA _ba,String _text) throws Exception{
// The result contains no quote characters. Text that already holds Chr(30) or Chr(31) will not
// come back unchanged from _unescapequotes.
return _text.replace("'",BA.ObjectToString(Common.Chr(31))).replace(BA.ObjectToString(Common.Chr(34)),BA.ObjectToString(Common.Chr(30)));
}
public static String  _setorientation(BA _ba,String _orientation) throws Exception{
// Only "L" in either case selects landscape; any other string gives portrait.
if (_orientation.toUpperCase().equals("L")) { 
// Uses the process BA when there is one, otherwise the one that was passed in.
phone.SetScreenOrientation(_ba.processBA != null ? _ba.processBA : _ba,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
} else { 
phone.SetScreenOrientation(_ba.processBA != null ? _ba.processBA : _ba,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
};
return "";
}
public static String  _getorientation(BA _ba) throws Exception{
// A square screen reports "L".
return (Common.PerYToCurrent((float) (100),_ba)>Common.PerXToCurrent((float) (100),_ba) ? "P" : "L");
}
// removes a random id from the playlist and returns it
public static String  _pollrandomid(BA _ba) throws Exception{
int _n = 0;
_n = (int) (0);
// The playlist must not be empty. With one entry the index is 0; otherwise Rnd gives an index from
// 0 up to size − 1.
if (mostCurrent.commonModule.playlist.getSize()!=1) { 
_n = Common.Rnd((int) (0),mostCurrent.commonModule.playlist.getSize());};
// Entries must be numeric, since they are converted to int before being returned as text.
int _retid = (int)(BA.ObjectToNumber(mostCurrent.commonModule.playlist.Get(_n)));
mostCurrent.commonModule.playlist.RemoveAt(_n);
return BA.NumberToString(_retid);
}
public static int  _getsdkversion(BA _ba) throws Exception{
return phone.getSdkVersion();
}
// screen diagonal in inches; also stores the device scale
public static float  _getscreensize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = Common.GetDeviceLayoutValues(_ba);
// slidemenu._additem reads this scale and sees 0 until this runs.
scale = (float) (_lv.Scale);
// Pixels ÷ scale ÷ 160 gives inches. A 1080 × 1920 screen at scale 3 gives 2.25 and 4 inches, so
// the diagonal is √21.06 ≈ 4.59.
return (float) (Common.Sqrt(Common.Power(_lv.Height/(double)_lv.Scale/(double)160,2)+Common.Power(_lv.Width/(double)_lv.Scale/(double)160,2)));
}
// reverses _escapequotes
public static String  _unescapequotes(BA _ba,String _text) throws Exception{
return _text.replace(BA.ObjectToString(Common.Chr(31)),"'").replace(BA.ObjectToString(Common.Chr(30)),BA.ObjectToString(Common.Chr(34)));
}
public static String  _setcheckboxdrawable(anywheresoftware.b4a.BA _ba,Object _checkbox,int _size,int _inset) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp0 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas0 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d0 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas2 = null;
int _strokesize = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_strokesize = Common.DipToCurrent((int) (2));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_bmp0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp0.InitializeMutable(_size,_size);
_bmp1.InitializeMutable(_size,_size);
_bmp2.InitializeMutable(_size,_size);
_canvas0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas0.Initialize2((android.graphics.Bitmap)(_bmp0.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The box is inset on every side: a size of 40 with an inset of 5 gives the rectangle 5,5 to
// 35,35.
_r.Initialize(_inset,_inset,_size-_inset,_size-_inset);
// unchecked: gray outline only
_canvas0.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.Gray,Common.False,(float) (_strokesize));
_d0 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d0.Initialize((android.graphics.Bitmap)(_bmp0.getObject()));
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas1.Initialize2((android.graphics.Bitmap)(_bmp1.getObject()));
// checked: green fill with gray outline
_canvas1.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.Green,Common.True,(float) (_strokesize));
_canvas1.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.Gray,Common.False,(float) (_strokesize));
_d1.Initialize((android.graphics.Bitmap)(_bmp1.getObject()));
_canvas2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas2.Initialize2((android.graphics.Bitmap)(_bmp2.getObject()));
// disabled: light gray fill with gray outline
_canvas2.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.LightGray,Common.True,(float) (_strokesize));
_canvas2.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.Gray,Common.False,(float) (_strokesize));
_d2.Initialize((android.graphics.Bitmap)(_bmp2.getObject()));
// StateListDrawable uses the first state that matches, so a disabled box shows the light gray
// image even when checked. Checked comes next, then enabled, and the catch-all falls back to the
// unchecked image.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d2.getObject()));
_sld.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_d1.getObject()));
_sld.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d0.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_d0.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_checkbox));
// Calls the checkbox's own setButtonDrawable through reflection, so the passed object must have
// that method.
_jo.RunMethod("setButtonDrawable",new Object[]{(Object)(_sld.getObject())});
return "";
}
public static String  _volume_down(BA _ba) throws Exception{
int _vol = 0;
// Steps the music stream down by one, stopping at 0.
_vol = (int) (phone.GetVolume(android.media.AudioManager.STREAM_MUSIC)-1);
if (_vol<=0) { 
_vol = (int) (0);};
// showVolumeSliders decides whether the system volume control is shown during the change.
phone.SetVolume(android.media.AudioManager.STREAM_MUSIC,_vol,mostCurrent.commonModule.showVolumeSliders);
return "";
}
public static String  _volume_up(BA _ba) throws Exception{
int _vol = 0;
_vol = (int) (phone.GetVolume(android.media.AudioManager.STREAM_MUSIC)+1);
// Steps up by one, capped at the stream's maximum.
if (_vol>phone.GetMaxVolume(android.media.AudioManager.STREAM_MUSIC)) { 
_vol = phone.GetMaxVolume(android.media.AudioManager.STREAM_MUSIC);};
phone.SetVolume(android.media.AudioManager.STREAM_MUSIC,_vol,mostCurrent.commonModule.showVolumeSliders);
return "";
}
}
