package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import uk.co.jalmevik.b4a.View.Display;

/**
 * Created afresh by the router, callback and selector calls, so equal routes can come in different
 * wrappers. Use GetId to tell routes apart.
 */
@BA.ShortName("MediaRouterRouteInfo")
public class MediaRouterRouteInfo extends AbsObjectWrapper<android.support.v7.media.MediaRouter.RouteInfo> {

	/** Playback type: The media is played on the local device. */
	public static final int PLAYBACK_TYPE_LOCAL = android.support.v7.media.MediaRouter.RouteInfo.PLAYBACK_TYPE_LOCAL;

	/** Playback type: The media is played on a remote device. */
	public static final int PLAYBACK_TYPE_REMOTE = android.support.v7.media.MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE;

	/** Playback volume: A fixed playback volume. */
	public static final int PLAYBACK_VOLUME_FIXED = android.support.v7.media.MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED;

	/** Playback volume: A variable playback volume. */
	public static final int PLAYBACK_VOLUME_VARIABLE = android.support.v7.media.MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE;

	public MediaRouterRouteInfo() {
		super();
	}

	public MediaRouterRouteInfo(android.support.v7.media.MediaRouter.RouteInfo pRouteInfo) {
		super();
		setObject(pRouteInfo);
	}

	/** Gets a concise description of the route's current status; may be <code>null</code>. */
	public String GetDescription() {
		return getObject().getDescription();
	}// GetDescription

	/** Gets the unique id of the route. */
	public String GetId() {
		return getObject().getId();
	}// GetId

	/** Gets the user-visible name of the route. */
	public String GetName() {
		return getObject().getName();
	}// GetName

	/** Gets the route playback stream. */
	public int GetPlaybackStream() {
		// The value is an audio stream type, used to match the route's volume to a stream.
		return getObject().getPlaybackStream();
	}// GetPlaybackStream

	/** Gets the route playback type. */
	public int GetPlaybackType() {
		// Compare with PLAYBACK_TYPE_LOCAL or PLAYBACK_TYPE_REMOTE.
		return getObject().getPlaybackType();
	}// GetPlaybackType

	/** Returns the preferred presentation display for this route or null if the route does not support video. */
	public Display GetPresentationDisplay() {
		return new Display(getObject().getPresentationDisplay());
	}// GetPresentationDisplay

	/** Gets information about the provider of this media route. */
	public MediaRouterProviderInfo GetProvider() {
		return new MediaRouterProviderInfo(getObject().getProvider());
	}// GetProvider

	/** Gets the current playback volume, or 0 if no information available. */
	public int GetVolume() {
		// Ranges from 0 to GetVolumeMax. When GetVolumeMax is 0, no volume information is
		// available.
		return getObject().getVolume();
	}// GetVolume

	/**
	 * Gets the route volume handling.
	 * 
	 * @see #PLAYBACK_VOLUME_FIXED
	 * @see #PLAYBACK_VOLUME_VARIABLE
	 */
	public int GetVolumeHandling() {
		return getObject().getVolumeHandling();
	}// GetVolumeHandling

	/** Gets the route's maximum volume, or 0 if no information available. */
	public int GetVolumeMax() {
		return getObject().getVolumeMax();
	}// GetVolumeMax

	/** Returns true if the route is currently connecting to its destination and is not yet ready for use. */
	public boolean IsConnecting() {
		return getObject().isConnecting();
	}// IsConnecting

	/** Returns true if the route is the default route. */
	public boolean IsDefault() {
		return getObject().isDefault();
	}// IsDefault

	/** Returns true if the route is enabled. */
	public boolean IsEnabled() {
		return getObject().isEnabled();
	}// IsEnabled

	/** Returns true if this route is the selected route for its category. */
	public boolean IsSelected() {
		return getObject().isSelected();
	}// IsSelected

	/** Returns true if the route matches the specified selector. */
	public boolean MatchesSelector(android.support.v7.media.MediaRouteSelector selector) {
		return getObject().matchesSelector(selector);
	}// MatchesSelector

	/** Requests a software volume change for this route. */
	public void RequestSetVolume(int Volume) {
		// Volume is absolute and only meaningful when GetVolumeHandling is
		// PLAYBACK_VOLUME_VARIABLE. For example, with a maximum of 15, passing 8 asks for about
		// half volume.
		getObject().requestSetVolume(Volume);
	}// RequestSetVolume

	/** Requests an incremental software volume change for this route. */
	public void RequestUpdateVolume(int Delta) {
		// Delta is relative to the current volume. For example, a volume of 5 with Delta -2 asks
		// for 3. Its success depends on the same volume-handling rule as RequestSetVolume.
		getObject().requestUpdateVolume(Delta);
	}// RequestUpdateVolume

	/**
	 * Select this route.
	 * <p>
	 * <em>Note that the selection process is asynchronous.<br />Use a callback to observe when the select request succeeds or fails.</em><br />
	 * </p>
	 */
	public void Select() {
		// Returns before selection finishes. The outcome arrives as a RouteSelected or
		// RouteUnselected event on a registered MediaRouterCallback.
		getObject().select();
	}// Select

	/**
	 * Returns true if the route supports the specified action of the specified media control category.
	 * 
	 * @param Category The media control category.
	 * @param Action The action to check.
	 * @return True if the route supports the action in the category.
	 */
	public boolean SupportsControlAction(String Category, String Action) {
		// Category is one of the ControlIntent CATEGORY_* values, and Action is one of the
		// ControlIntent ACTION_* values.
		return getObject().supportsControlAction(Category, Action);
	}// SupportsControlAction

	/** Returns true if the route supports at least one of the capabilities in the supplied control category. */
	public boolean SupportsControlCategory(String Category) {
		return getObject().supportsControlCategory(Category);
	}// SupportsControlCategory

}// MediaRouterRouteInfo
