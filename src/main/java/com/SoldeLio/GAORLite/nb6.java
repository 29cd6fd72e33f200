/*
 * Wraps a platform Notification.Builder for B4A callers: _initialize creates the channel on API 26
 * and up and then the builder, each setter changes that one builder and returns this for chaining,
 * and _build adds title, text and tap intent and wraps the result. _initialize must run first,
 * because every other method reads _builder. The builder is kept between builds, so earlier
 * settings carry into later notifications.
 */
package com.SoldeLio.GAORLite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Builds the player's notification. The setters return the builder so that calls can be chained,
 * and _build gives a notification whose tap opens the given activity.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
/**
 * ba is made once per instance, while htSubs is static, so the sub table is loaded only by the
 * first instance and shared by later ones.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.SoldeLio.GAORLite.nb6");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public Notification.Builder _builder = null;
public String _class_globals() throws Exception{
_builder = null;
return "";
}
/**
 * The importance is a name of NotificationManager's levels: "MIN", "LOW", "DEFAULT" or "HIGH". From
 * API 26 the channel is created with it; below that there are no channels.
 */
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
// The name picks an index that selects the matching level, for example "LOW" gives index 1 and
// IMPORTANCE_LOW. Below API 26 the level is computed but not used.
int _level = new int[] {NotificationManager.IMPORTANCE_MIN, NotificationManager.IMPORTANCE_LOW, NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_HIGH}[BA.switchObjectToInt(_importance,"MIN","LOW","DEFAULT","HIGH")];
if (Build.VERSION.SDK_INT>=26) { 
NotificationManager _nm = (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
_nm.createNotificationChannel(new NotificationChannel(_channelid,_channelname,_level));
_builder = new Notification.Builder(ba.context,_channelid);
 }else {
_builder = new Notification.Builder(ba.context);
 };
// The small icon is the drawable named "icon", looked up by name in this app's package.
_builder.setSmallIcon(ba.context.getResources().getIdentifier("icon","drawable",ba.context.getPackageName()));
return this;
}
public nb6  _setvibrate(boolean _vibrate) throws Exception{
// The pattern {0, 300} means no delay, then 300 ms of vibration. false clears the pattern with
// null.
_builder.setVibrate(_vibrate ? new long[] {0, 300} : null);
return this;
}
public nb6  _setlargeicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_builder.setLargeIcon(_bmp.getObject());
return this;
}
public nb6  _setdefaults(boolean _sound,boolean _light,boolean _vibrate) throws Exception{
// The flags are ORed into one mask, so with all three false the mask is 0 and no defaults apply.
_builder.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_light ? Notification.DEFAULT_LIGHTS : 0) | (_vibrate ? Notification.DEFAULT_VIBRATE : 0));
return this;
}
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _text,String _tag,Object _activity) throws Exception{
// _activity must be a Class, because it is cast for the explicit intent.
Intent _intent = new Intent(ba.context,(Class<?>) _activity);
_intent.putExtra("Notification_Tag",_tag);
// With SINGLE_TOP, an activity already on top gets the tap as a new intent instead of a second
// copy.
_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
_builder.setContentTitle(_title).setContentText(_text);
// Request code 0 with FLAG_UPDATE_CURRENT means a later build for the same activity replaces the
// extras, including the tag, of the earlier pending intent.
_builder.setContentIntent(PendingIntent.getActivity(ba.context,0,_intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
anywheresoftware.b4a.objects.NotificationWrapper _n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_builder.build());
return _n;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched by name here. The sender is recorded and SubNotFound is always returned.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
