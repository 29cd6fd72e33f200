package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wrapper around the support library router. Initialize binds it to the shared router before any
 * other method is used.
 */
@BA.Author("Alex Sample")
@BA.ShortName("MediaRouter")
@BA.Version(0.03f)
public class MediaRouter extends AbsObjectWrapper<android.support.v7.media.MediaRouter> {

	/** Media route availability flag: Ignore the default route category. */
	public static final int AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE = android.support.v7.media.MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE;

	/**
	 * Media route callback flag: Perform active scanning. This flag requests that the media router perform active scanning for routes. Active scanning may result in an increase in battery consumption and bandwidth utilization. This flag should only be set when the required route is not available and the user has explicitly requested a re-scan.
	 */
	public static final int CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = android.support.v7.media.MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN;

	/**
	 * Media route callback flag: Unfiltered events. By default, the {@link MediaRouter.Callback} will not be notified of events pertaining to routes that do not match its selector. When this flag is specified, it will be notified of any events that affect routes in the system. Be sure to specify this flag only when required.
	 */
	public static final int CALLBACK_FLAG_UNFILTERED_EVENTS = android.support.v7.media.MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS;

	/**
	 * Media route callback flag: Request active discovery. By default, the {@link MediaRouter.Callback} will not receive notifications when routes are discovered. <em>This flag should only be used by applications that need to discover new routes even though those routes cannot also be used as media route targets</em>. The provider will try not to power up or connect to devices that are unsuitable as application routes.
	 */
	public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = android.support.v7.media.MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY;

	public static void LIBRARY_DOC() {
		return;
	}

	public MediaRouter() {
		super();
	}

	public MediaRouter(android.support.v7.media.MediaRouter pMediaRouter) {
		super();
		setObject(pMediaRouter);
	}

	/**
	 * Adds a callback to listen for changes to media routes.<br />
	 * <em>Note: The {@link MediaRouter} uses weak references to remember media route callbacks.<br /> Be sure to retain a strong reference to the callback while it is registered.</em><br />
	 * 
	 * @param EventName Name of the events sub to call
	 * @param selector The media route selector that determines which media routes the callback will listen for.
	 * @param Flags Flags to control the behavior of the callback. Use {@link #CALLBACK_FLAG_UNFILTERED_EVENTS} to listen for all events even if they do not match the selector.
	 * @return the initialized {@link MediaRouterCallback}
	 */
	public MediaRouterCallback AddCallback(BA pBA, String EventName, android.support.v7.media.MediaRouteSelector selector, int Flags) {
		// The callback must be initialized before it is registered, because Initialize is what
		// creates the wrapped Callback. If neither event sub exists, its object stays unset and
		// nothing is registered.
		MediaRouterCallback mediaRouterCallback = new MediaRouterCallback();
		mediaRouterCallback.Initialize(pBA, EventName);
		// Flags combine the CALLBACK_FLAG_* values; 0 gives the default filtered, passive
		// behaviour.
		if (mediaRouterCallback.IsInitialized())
			getObject().addCallback(selector, mediaRouterCallback.getObject(), Flags);
		// The wrapper is returned so the caller can keep the strong reference that the router's
		// weak registration needs.
		return mediaRouterCallback;
	}// AddCallback

	/**
	 * Adds a callback to listen for changes to media routes.<br />
	 * <em>Note: The {@link MediaRouter} uses weak references to remember media route callbacks.<br /> Be sure to retain a strong reference to the callback while it is registered.</em><br />
	 * 
	 * @param EventName Name of the events sub to call
	 * @param selector The media route selector that determines which media routes the callback will listen for.
	 * @return the initialized {@link MediaRouterCallback}
	 */
	public MediaRouterCallback AddCallback2(BA pBA, String EventName, android.support.v7.media.MediaRouteSelector selector) {
		MediaRouterCallback mediaRouterCallback = new MediaRouterCallback();
		mediaRouterCallback.Initialize(pBA, EventName);
		// Same as AddCallback, but without flags, so only the default filtered events reach the
		// subs.
		if (mediaRouterCallback.IsInitialized())
			getObject().addCallback(selector, mediaRouterCallback.getObject());
		return mediaRouterCallback;
	}// AddCallback2

	/** Gets the default route for playing media content on the system. */
	public MediaRouterRouteInfo GetDefaultRoute() {
		// Each call builds a new wrapper, so two results can hold the same route. Compare routes
		// by GetId, not by the wrapper objects.
		return new MediaRouterRouteInfo(getObject().getDefaultRoute());
	}// GetDefaultRoute

	/** Gets the route that is currently selected for a media category. */
	public MediaRouterRouteInfo GetSelectedRoute() {
		return new MediaRouterRouteInfo(getObject().getSelectedRoute());
	}// GetSelectedRoute

	/** Gets an instance of the media router service associated with the application context. */
	public void Initialize(BA pBA) {
		// getInstance returns the router shared across the application. Several MediaRouter
		// wrappers can therefore act on the same router and its callbacks.
		setObject(android.support.v7.media.MediaRouter.getInstance(pBA.context));
	}// Initialize

	/**
	 * Returns true if there is a route that matches the specified selector.
	 * 
	 * @see #AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE
	 */
	public boolean IsRouteAvailable(android.support.v7.media.MediaRouteSelector selector, int Flags) {
		// Flags is 0 or AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE. With that flag set, the default
		// route alone does not count as a match.
		return getObject().isRouteAvailable(selector, Flags);
	}// IsRouteAvailable

	/**
	 * Removes the specified callback. Calls are ignored if the callback is not registered.
	 */
	public void RemoveCallback(android.support.v7.media.MediaRouter.Callback callback) {
		// Expects the raw Callback, which is the object held by the MediaRouterCallback that
		// AddCallback returned.
		getObject().removeCallback(callback);
	}// RemoveCallback

	/**
	 * Selects the specified route.
	 * 
	 * @param routeInfo The route to select.
	 */
	public void SelectRoute(android.support.v7.media.MediaRouter.RouteInfo routeInfo) {
		// Selection is reported through the RouteSelected and RouteUnselected events of a
		// registered callback.
		getObject().selectRoute(routeInfo);
	}// SelectRoute

	/** Updates the selected media route for all categories based on the specified route selector. */
	public MediaRouterRouteInfo UpdateSelectedRoute(android.support.v7.media.MediaRouteSelector selector) {
		// The returned route may differ from the one selected before the call, so use the result
		// rather than the earlier GetSelectedRoute value.
		return new MediaRouterRouteInfo(getObject().updateSelectedRoute(selector));
	}// UpdateSelectedRoute

}// MediaRouter
