package uk.co.jalmevik.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Has no Initialize. Only the constructor that takes a status sets the object, so the no-argument
 * form is unusable until one is assigned.
 */
@BA.ShortName("MediaSessionStatus")
public class MediaSessionStatus extends AbsObjectWrapper<android.support.v7.media.MediaSessionStatus> {

	/** The playback session status is ACTIVE. */
	public static final int SESSION_STATE_ACTIVE = android.support.v7.media.MediaSessionStatus.SESSION_STATE_ACTIVE;

	/** The playback session status is ENDED. */
	public static final int SESSION_STATE_ENDED = android.support.v7.media.MediaSessionStatus.SESSION_STATE_ENDED;

	/** The playback session status is INVALIDATED. */
	public static final int SESSION_STATE_INVALIDATED = android.support.v7.media.MediaSessionStatus.SESSION_STATE_INVALIDATED;

	public MediaSessionStatus() {
		super();
	}

	public MediaSessionStatus(android.support.v7.media.MediaSessionStatus pMediaSessionStatus) {
		super();
		setObject(pMediaSessionStatus);
	}

	/**
	 * Gets the playback session state.
	 * 
	 * @see #SESSION_STATE_ACTIVE
	 * @see #SESSION_STATE_ENDED
	 * @see #SESSION_STATE_INVALIDATED
	 */
	public int GetSessionState() {
		// Compare with SESSION_STATE_ACTIVE, SESSION_STATE_ENDED or SESSION_STATE_INVALIDATED.
		// After ENDED or INVALIDATED, StartSession is needed before further session requests.
		return getObject().getSessionState();
	}// GetSessionState

	/** Gets the timestamp when the information in the status was captured. */
	public long GetTimestamp() {
		// Compare it with other status timestamps to judge how current this status is.
		return getObject().getTimestamp();
	}// GetTimestamp

	/**
	 * Returns true if the playback queue is paused for the playback session.
	 * <p>
	 * Queues can be paused if an error occurs in the media player or underlying media routing service. The queue will remain paused until the media is manually resumed by the user.
	 * </p><p>
	 * Call {@link RemotePlaybackClient#Resume Resume()} to clear the paused flag.
	 * </p>
	 */
	public boolean IsQueuePaused() {
		return getObject().isQueuePaused();
	}// IsQueuePaused

}// MediaSessionStatus
