// Stand-in for the support library's MediaItemStatus: the position and duration of one item; the playback states the stand-in receiver keeps.
package android.support.v7.media;

public final class MediaItemStatus {
	public static final int PLAYBACK_STATE_PLAYING = 1;
	public static final int PLAYBACK_STATE_PAUSED = 2;
	public static final int PLAYBACK_STATE_FINISHED = 4;
	public static final int PLAYBACK_STATE_CANCELED = 5;

	private final long mContentPosition;
	private final long mContentDuration;

	MediaItemStatus(long contentPosition, long contentDuration) {
		mContentPosition = contentPosition;
		mContentDuration = contentDuration;
	}

	public long getContentPosition() {
		return mContentPosition;
	}

	public long getContentDuration() {
		return mContentDuration;
	}
}
