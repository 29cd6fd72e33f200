// Stand-in for the support library's MediaSessionStatus: a session's state and whether its queue is paused, stamped when made.
package android.support.v7.media;

import android.os.SystemClock;

public final class MediaSessionStatus {
	public static final int SESSION_STATE_ACTIVE = 0;
	public static final int SESSION_STATE_ENDED = 1;
	public static final int SESSION_STATE_INVALIDATED = 2;

	private final long mTimestamp = SystemClock.elapsedRealtime();
	private final int mSessionState;
	private final boolean mQueuePaused;

	MediaSessionStatus(int sessionState, boolean queuePaused) {
		mSessionState = sessionState;
		mQueuePaused = queuePaused;
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public int getSessionState() {
		return mSessionState;
	}

	public boolean isQueuePaused() {
		return mQueuePaused;
	}
}
