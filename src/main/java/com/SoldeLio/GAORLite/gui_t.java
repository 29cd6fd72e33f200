package com.SoldeLio.GAORLite;

import anywheresoftware.b4a.objects.Timer;

import uk.co.jalmevik.b4a.support.v7.media.MediaRouteSelector;

/**
 * The tablet screen. Only the members that other modules name are here; its screens are not part
 * of this app and nothing starts it, since main._useguit stays false.
 */
public class gui_t {
	public static MediaRouteSelector _mediarouteselector = new MediaRouteSelector();
	public static Timer _refreshtimer = new Timer();

	public static Class<?> getObject() {
		return gui_t.class;
	}
}
