package uk.co.jalmevik.b4a.support.v7.media;

import android.support.v7.media.MediaControlIntent;

import anywheresoftware.b4a.BA;

/**
 * Groups the media route constants under one name for B4A code. Each value is read from
 * MediaControlIntent rather than restated, so the values always match the support library.
 */
@BA.ShortName("ExternalDisplaysConstants")
public final class ExternalDisplaysConstants {

	/**
	 * Mirrors MediaControlIntent. Categories go into a selector or route query, and actions go to
	 * SupportsControlAction. The error codes are ints and are compared with the codes reported by
	 * a failed request.
	 */
	@BA.ShortName("ControlIntent")
	public static final class ControlIntent {

		/**
		 * Media control category: Remote playback.
		 * <p>
		 * This category can be supported by a route to indicate that it supports the standard playback actions of a {@link RemotePlaybackClient}.
		 * </p>
		 */
		public static final String CATEGORY_REMOTE_PLAYBACK = MediaControlIntent.CATEGORY_REMOTE_PLAYBACK;

		/**
		 * Media control category: Live audio.
		 * <p>
		 * This category can be supported by a route to indicate that it is suited for streaming live audio content such as a microphone feed.
		 * </p><p>
		 * If a route supports a category that is a specialization of live audio such as {@link #CATEGORY_REMOTE_PLAYBACK} then it should omit the {@link #CATEGORY_LIVE_AUDIO} category from its list of control filters but still support the {@link #CATEGORY_LIVE_AUDIO} intents defined within this class.
		 * </p>
		 * 
		 * @see #CATEGORY_REMOTE_PLAYBACK
		 */
		public static final String CATEGORY_LIVE_AUDIO = MediaControlIntent.CATEGORY_LIVE_AUDIO;

		/**
		 * Media control category: Live video.
		 * <p>
		 * This category can be supported by a route to indicate that it is suited for streaming live video content such as a camera feed.
		 * </p><p>
		 * If a route supports a category that is a specialization of live video such as {@link #CATEGORY_REMOTE_PLAYBACK} then it should omit the {@link #CATEGORY_LIVE_VIDEO} category from its list of control filters but still support the {@link #CATEGORY_LIVE_VIDEO} intents defined within this class.
		 * </p>
		 * 
		 * @see #CATEGORY_REMOTE_PLAYBACK
		 */
		public static final String CATEGORY_LIVE_VIDEO = MediaControlIntent.CATEGORY_LIVE_VIDEO;

		// Default playback session operations. //

		/** Default playback control: Media control action: Start session. */
		public static final String ACTION_START_SESSION = MediaControlIntent.ACTION_START_SESSION;

		/** Default playback control: Media control action: Get session status. */
		public static final String ACTION_GET_SESSION_STATUS = MediaControlIntent.ACTION_GET_SESSION_STATUS;

		/** Default playback control: Media control action: End session. */
		public static final String ACTION_END_SESSION = MediaControlIntent.ACTION_END_SESSION;

		// Default playback queue operations. //

		/** Default playback control: Media control action: Enqueue media item. */
		public static final String ACTION_ENQUEUE = MediaControlIntent.ACTION_ENQUEUE;

		// Default playback item operations. //

		/** Default playback control: Media control action: Get item status. */
		public static final String ACTION_GET_STATUS = MediaControlIntent.ACTION_GET_STATUS;

		// Default playback actions. //

		/** Default playback control: Media control action: Seek media item to a new playback position. */
		public static final String ACTION_SEEK = MediaControlIntent.ACTION_SEEK;

		// Optional playback actions. //

		public static final String ACTION_PLAY = MediaControlIntent.ACTION_PLAY;

		/**
		 * Pause and Resume act on the whole session. The wrapper methods that send them take no
		 * item id, only a session callback and a Tag.
		 */
		public static final String ACTION_PAUSE = MediaControlIntent.ACTION_PAUSE;

		/**
		 * This only succeeds while the session is paused; otherwise it follows the Pause rules
		 * above.
		 */
		public static final String ACTION_RESUME = MediaControlIntent.ACTION_RESUME;

		/**
		 * Default playback control: Media control action: Stop playback.
		 * <p>
		 * Only intended for use with the {@link #CATEGORY_LIVE_VIDEO} and {@link #CATEGORY_LIVE_AUDIO} categories.
		 * </p><p>
		 * After the stop action is invoked, a new session must be started with {@link MediaControlIntent#ACTION_START_SESSION} before the route can display content again.
		 * </p>
		 * 
		 * @see #CATEGORY_LIVE_AUDIO
		 * @see #CATEGORY_LIVE_VIDEO
		 */
		public static final String ACTION_STOP = MediaControlIntent.ACTION_STOP;

		/**
		 * Default playback control: Media control action: Remove media item.
		 * <p>
		 * Only intended for use with the {@link #CATEGORY_REMOTE_PLAYBACK} category.
		 * </p>
		 * 
		 * @see #CATEGORY_REMOTE_PLAYBACK
		 */
		public static final String ACTION_REMOVE = MediaControlIntent.ACTION_REMOVE;


		// Error codes. //

		/**
		 * Error code: Unknown failure.
		 * <p>
		 * If there is no other more appropriate error code to describe the nature of the failure then use {@link #ERROR_UNKNOWN} as the error code.
		 * </p>
		 */
		public static final int ERROR_UNKNOWN = MediaControlIntent.ERROR_UNKNOWN;

		/**
		 * Error code: Unsupported operation.
		 * <p>
		 * The media receiver does not support the requested operation, possibly because it does not implement the operation or because the request was invalid as currently formed, possibly because the route is in a state where the requested operation cannot be performed.
		 * </p>
		 * 
		 * @see #ERROR_UNKNOWN
		 */
		public static final int ERROR_UNSUPPORTED_OPERATION = MediaControlIntent.ERROR_UNSUPPORTED_OPERATION;

		/**
		 * Error code: Invalid session id.
		 * 
		 * @see #ERROR_UNSUPPORTED_OPERATION
		 */
		public static final int ERROR_INVALID_SESSION_ID = MediaControlIntent.ERROR_INVALID_SESSION_ID;

		/**
		 * Error code: Invalid media item id.
		 * 
		 * @see #ERROR_UNSUPPORTED_OPERATION
		 */
		public static final int ERROR_INVALID_ITEM_ID = MediaControlIntent.ERROR_INVALID_ITEM_ID;

	}// ControlIntent

	/**
	 * Java keeps field names and type names apart, so this instance can share the name
	 * ControlIntent with the nested class. B4A code reaches the static constants through it. The
	 * class holds no state, so one instance is enough.
	 */
	public static final ControlIntent ControlIntent = new ControlIntent();

}// ExternalDisplaysConstants
