// Stand-in for the support library's MediaItemStatus: the playback state, position and duration of one item, stamped when made.
package android.support.v7.media;

import android.os.SystemClock;

public final class MediaItemStatus {
	public static final int PLAYBACK_STATE_PLAYING = 1;
	public static final int PLAYBACK_STATE_PAUSED = 2;
	public static final int PLAYBACK_STATE_FINISHED = 4;
	public static final int PLAYBACK_STATE_CANCELED = 5;

	private final long mTimestamp = SystemClock.elapsedRealtime();
	private final int mPlaybackState;
	private final long mContentPosition;
	private final long mContentDuration;

	MediaItemStatus(int playbackState, long contentPosition, long contentDuration) {
		mPlaybackState = playbackState;
		mContentPosition = contentPosition;
		mContentDuration = contentDuration;
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public int getPlaybackState() {
		return mPlaybackState;
	}

	public long getContentPosition() {
		return mContentPosition;
	}

	public long getContentDuration() {
		return mContentDuration;
	}
}
