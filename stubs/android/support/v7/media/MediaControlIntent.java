// Stand-in for the support library's MediaControlIntent: the categories, actions, extras and error codes, with the values Android documents.
package android.support.v7.media;

/**
 * The support library's class also defines further extras, such as the item and session status
 * extras; this stub keeps only the session and item ids.
 */
public final class MediaControlIntent {
	public static final String CATEGORY_LIVE_AUDIO = "android.media.intent.category.LIVE_AUDIO";
	public static final String CATEGORY_LIVE_VIDEO = "android.media.intent.category.LIVE_VIDEO";
	public static final String CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK";

	public static final String ACTION_PLAY = "android.media.intent.action.PLAY";
	public static final String ACTION_ENQUEUE = "android.media.intent.action.ENQUEUE";
	public static final String ACTION_SEEK = "android.media.intent.action.SEEK";
	public static final String ACTION_GET_STATUS = "android.media.intent.action.GET_STATUS";
	public static final String ACTION_REMOVE = "android.media.intent.action.REMOVE";
	public static final String ACTION_PAUSE = "android.media.intent.action.PAUSE";
	public static final String ACTION_RESUME = "android.media.intent.action.RESUME";
	public static final String ACTION_STOP = "android.media.intent.action.STOP";
	public static final String ACTION_START_SESSION = "android.media.intent.action.START_SESSION";
	public static final String ACTION_GET_SESSION_STATUS = "android.media.intent.action.GET_SESSION_STATUS";
	public static final String ACTION_END_SESSION = "android.media.intent.action.END_SESSION";

	public static final String EXTRA_SESSION_ID = "android.media.intent.extra.SESSION_ID";
	public static final String EXTRA_ITEM_ID = "android.media.intent.extra.ITEM_ID";

	public static final int ERROR_UNKNOWN = 0;
	public static final int ERROR_UNSUPPORTED_OPERATION = 1;
	public static final int ERROR_INVALID_SESSION_ID = 2;
	public static final int ERROR_INVALID_ITEM_ID = 3;

	private MediaControlIntent() {
	}
}
