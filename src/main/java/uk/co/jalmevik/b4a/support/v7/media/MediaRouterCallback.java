/*
 * Wraps a support-library MediaRouter.Callback so route selection and unselection reach B4A subs
 * named EventName_RouteSelected and EventName_RouteUnselected. Initialize checks once which of the
 * two subs exist. If either exists, it builds the callback; if neither does, it logs an error and
 * leaves the object unset, so IsInitialized stays false. Each event is raised on the UI thread
 * with the router and the route wrapped.
 */
package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("MediaRouterCallback")
public class MediaRouterCallback extends AbsObjectWrapper<android.support.v7.media.MediaRouter.Callback> {

	@BA.Hide
	public void Initialize(final BA pBA, String EventName) {

		// Sub names are lowercased with BA.cul so that subExists and raiseEventFromUI both use the
		// same name.
		final String routeSelectedEventName = (EventName + "_RouteSelected").toLowerCase(BA.cul);
		final boolean raiseRouteSelected = pBA.subExists(routeSelectedEventName);

		final String routeUnselectedEventName = (EventName + "_RouteUnselected").toLowerCase(BA.cul);
		final boolean raiseRouteUnselected = pBA.subExists(routeUnselectedEventName);

		if (raiseRouteSelected || raiseRouteUnselected) {
			setObject(new android.support.v7.media.MediaRouter.Callback() {

				@Override
				public void onRouteSelected(android.support.v7.media.MediaRouter pMediaRouter, android.support.v7.media.MediaRouter.RouteInfo pRouteInfo) {
					BA.LogInfo("MediaRouterCallback onRouteSelected");
					// The flag is fixed when Initialize runs, so a sub that only exists later is
					// never called; without it, the base callback handles the event.
					if (raiseRouteSelected) {
						pBA.raiseEventFromUI(getObject(), routeSelectedEventName, new MediaRouter(pMediaRouter), new MediaRouterRouteInfo(pRouteInfo));
					} else {
						super.onRouteSelected(pMediaRouter, pRouteInfo);
					}// if
				}// onRouteSelected

				@Override
				public void onRouteUnselected(android.support.v7.media.MediaRouter pMediaRouter, android.support.v7.media.MediaRouter.RouteInfo pRouteInfo) {
					BA.LogInfo("MediaRouterCallback onRouteUnselected");
					if (raiseRouteUnselected) {
						pBA.raiseEventFromUI(getObject(), routeUnselectedEventName, new MediaRouter(pMediaRouter), new MediaRouterRouteInfo(pRouteInfo));
					} else {
						super.onRouteUnselected(pMediaRouter, pRouteInfo);
					}// if
				}// onRouteUnselected

			});// new android.support.v7.media.MediaRouter.Callback
		} else {
			BA.LogError("MediaRouterCallback not initialized, no callback subs found");
		}// if
	}// Initialize

}// MediaRouterCallback
