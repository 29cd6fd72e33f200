// Stand-in for the support library's MediaRouter: one router per process with the device's own route and one stand-in remote receiver route.
package android.support.v7.media;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaRouter {
	public static final int AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE = 1;
	public static final int CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = 1;
	public static final int CALLBACK_FLAG_UNFILTERED_EVENTS = 2;
	public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 4;

	private static MediaRouter sInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ProviderInfo mProvider = new ProviderInfo();
	private final RouteInfo mDefaultRoute;
	private final List<RouteInfo> mRoutes;
	private final Map<Callback, Registration> mCallbacks = new LinkedHashMap<Callback, Registration>();
	private RouteInfo mSelectedRoute;

	private record Registration(MediaRouteSelector selector, int flags) {
		/** As in the support library, a callback hears of a route its selector does not match only with CALLBACK_FLAG_UNFILTERED_EVENTS. */
		boolean wants(RouteInfo route) {
			return (flags & CALLBACK_FLAG_UNFILTERED_EVENTS) != 0 || route.matchesSelector(selector);
		}
	}

	private MediaRouter() {
		mDefaultRoute = new RouteInfo(this, "DEFAULT_ROUTE", "This device", null, RouteInfo.PLAYBACK_TYPE_LOCAL,
				filter(MediaControlIntent.CATEGORY_LIVE_AUDIO), filter(MediaControlIntent.CATEGORY_LIVE_VIDEO));
		RouteInfo receiver = new RouteInfo(this, "STAND_IN_RECEIVER", "Stand-in receiver", "Plays on a MediaPlayer in this process", RouteInfo.PLAYBACK_TYPE_REMOTE,
				filter(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK, MediaControlIntent.ACTION_PLAY, MediaControlIntent.ACTION_SEEK, MediaControlIntent.ACTION_GET_STATUS,
						MediaControlIntent.ACTION_PAUSE, MediaControlIntent.ACTION_RESUME, MediaControlIntent.ACTION_STOP),
				filter(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK, MediaControlIntent.ACTION_START_SESSION, MediaControlIntent.ACTION_GET_SESSION_STATUS,
						MediaControlIntent.ACTION_END_SESSION));
		mRoutes = Arrays.asList(mDefaultRoute, receiver);
		mSelectedRoute = mDefaultRoute;
	}

	private static IntentFilter filter(String category, String... actions) {
		IntentFilter filter = new IntentFilter();
		filter.addCategory(category);
		for (String action : actions)
			filter.addAction(action);
		return filter;
	}

	/**
	 * The context is ignored and may be null. The support library throws IllegalArgumentException
	 * for a null context and IllegalStateException off the main thread.
	 */
	public static synchronized MediaRouter getInstance(Context context) {
		if (sInstance == null)
			sInstance = new MediaRouter();
		return sInstance;
	}

	public List<RouteInfo> getRoutes() {
		return mRoutes;
	}

	public RouteInfo getDefaultRoute() {
		return mDefaultRoute;
	}

	public RouteInfo getSelectedRoute() {
		return mSelectedRoute;
	}

	public boolean isRouteAvailable(MediaRouteSelector selector, int flags) {
		for (RouteInfo route : mRoutes) {
			if ((flags & AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE) != 0 && route.isDefault())
				continue;
			if (route.matchesSelector(selector))
				return true;
		}
		return false;
	}

	public void addCallback(MediaRouteSelector selector, Callback callback) {
		addCallback(selector, callback, 0);
	}

	/** Adding a callback again replaces its selector and flags. */
	public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
		// Null selectors and callbacks are stored without a check, whereas the support library
		// throws IllegalArgumentException for either.
		mCallbacks.put(callback, new Registration(selector, flags));
	}

	public void removeCallback(Callback callback) {
		mCallbacks.remove(callback);
	}

	/** The selection changes at once; the callbacks hear of it on the main thread, the old route's unselection first. */
	public void selectRoute(RouteInfo route) {
		final RouteInfo oldRoute = mSelectedRoute;
		final RouteInfo newRoute = route;
		if (newRoute == oldRoute)
			return;
		mSelectedRoute = newRoute;
		mHandler.post(new Runnable() {
			public void run() {
				for (Map.Entry<Callback, Registration> entry : new ArrayList<Map.Entry<Callback, Registration>>(mCallbacks.entrySet()))
					if (entry.getValue().wants(oldRoute))
						entry.getKey().onRouteUnselected(MediaRouter.this, oldRoute);
				for (Map.Entry<Callback, Registration> entry : new ArrayList<Map.Entry<Callback, Registration>>(mCallbacks.entrySet()))
					if (entry.getValue().wants(newRoute))
						entry.getKey().onRouteSelected(MediaRouter.this, newRoute);
			}
		});
	}

	/** Keeps the selected route if it matches the selector, otherwise falls back to the default route. */
	public RouteInfo updateSelectedRoute(MediaRouteSelector selector) {
		if (!mSelectedRoute.matchesSelector(selector))
			selectRoute(mDefaultRoute);
		return mSelectedRoute;
	}

	public static final class RouteInfo {
		public static final int PLAYBACK_TYPE_LOCAL = 0;
		public static final int PLAYBACK_TYPE_REMOTE = 1;
		public static final int PLAYBACK_VOLUME_FIXED = 0;
		public static final int PLAYBACK_VOLUME_VARIABLE = 1;

		private final MediaRouter mRouter;
		private final String mId;
		private final String mName;
		private final String mDescription;
		private final int mPlaybackType;
		private final List<IntentFilter> mControlFilters;
		private final int mVolumeMax = 15;
		private int mVolume = mVolumeMax;

		RouteInfo(MediaRouter router, String id, String name, String description, int playbackType, IntentFilter... controlFilters) {
			mRouter = router;
			mId = id;
			mName = name;
			mDescription = description;
			mPlaybackType = playbackType;
			mControlFilters = Arrays.asList(controlFilters);
		}

		public String getId() {
			return mId;
		}

		public String getName() {
			return mName;
		}

		public String getDescription() {
			return mDescription;
		}

		public ProviderInfo getProvider() {
			return mRouter.mProvider;
		}

		public int getPlaybackType() {
			return mPlaybackType;
		}

		public int getPlaybackStream() {
			return AudioManager.STREAM_MUSIC;
		}

		public int getVolumeHandling() {
			return PLAYBACK_VOLUME_VARIABLE;
		}

		public int getVolume() {
			return mVolume;
		}

		public int getVolumeMax() {
			return mVolumeMax;
		}

		public void requestSetVolume(int volume) {
			// The value is clamped and stored at once, so getVolume reflects it straight away; for
			// example, requestSetVolume(20) stores 15. In the support library the request goes to
			// the route's provider, and the volume changes only when the provider reports it.
			mVolume = Math.max(0, Math.min(mVolumeMax, volume));
		}

		public void requestUpdateVolume(int delta) {
			requestSetVolume(mVolume + delta);
		}

		/** The receiver shows no video, so no route has a presentation display. */
		public android.view.Display getPresentationDisplay() {
			return null;
		}

		public boolean isDefault() {
			return this == mRouter.mDefaultRoute;
		}

		public boolean isSelected() {
			return this == mRouter.mSelectedRoute;
		}

		/**
		 * Every route here is always enabled and never connecting, whereas in the support library
		 * both come from the route's provider.
		 */
		public boolean isEnabled() {
			return true;
		}

		public boolean isConnecting() {
			return false;
		}

		/** True when one of the route's filters has one of the selector's categories. */
		public boolean matchesSelector(MediaRouteSelector selector) {
			for (String category : selector.getControlCategories())
				if (supportsControlCategory(category))
					return true;
			return false;
		}

		public boolean supportsControlCategory(String category) {
			for (IntentFilter filter : mControlFilters)
				if (filter.hasCategory(category))
					return true;
			return false;
		}

		public boolean supportsControlAction(String category, String action) {
			for (IntentFilter filter : mControlFilters)
				if (filter.hasCategory(category) && filter.hasAction(action))
					return true;
			return false;
		}

		public void select() {
			mRouter.selectRoute(this);
		}
	}

	public static final class ProviderInfo {
		ProviderInfo() {
		}
	}

	public static abstract class Callback {
		public void onRouteSelected(MediaRouter router, RouteInfo route) {
		}

		public void onRouteUnselected(MediaRouter router, RouteInfo route) {
		}
	}

	public static abstract class ControlRequestCallback {
	}
}
