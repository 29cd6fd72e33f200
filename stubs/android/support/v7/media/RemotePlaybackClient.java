// Stand-in for the support library's RemotePlaybackClient, with the receiver it talks to: one session and one item, played on an android.media.MediaPlayer.
package android.support.v7.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RemotePlaybackClient {
	private static int sNextId;

	private final Context mContext;
	private final MediaRouter.RouteInfo mRoute;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mSessionId;
	private StatusCallback mStatusCallback;
	// The receiver's side: its session, its one item and the player the item plays on.
	private String mReceiverSessionId;
	private boolean mQueuePaused;
	private String mItemId;
	private int mItemState = MediaItemStatus.PLAYBACK_STATE_CANCELED;
	private long mPosition;
	private long mDuration;
	private MediaPlayer mPlayer;

	public RemotePlaybackClient(Context context, MediaRouter.RouteInfo route) {
		mContext = context;
		mRoute = route;
	}

	private boolean supports(String... actions) {
		for (String action : actions)
			if (!mRoute.supportsControlAction(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK, action))
				return false;
		return true;
	}

	public boolean isRemotePlaybackSupported() {
		return supports(MediaControlIntent.ACTION_PLAY, MediaControlIntent.ACTION_SEEK, MediaControlIntent.ACTION_GET_STATUS,
				MediaControlIntent.ACTION_PAUSE, MediaControlIntent.ACTION_RESUME, MediaControlIntent.ACTION_STOP);
	}

	public boolean isQueuingSupported() {
		return isRemotePlaybackSupported() && supports(MediaControlIntent.ACTION_ENQUEUE, MediaControlIntent.ACTION_REMOVE);
	}

	public boolean isSessionManagementSupported() {
		return isRemotePlaybackSupported() && supports(MediaControlIntent.ACTION_START_SESSION, MediaControlIntent.ACTION_GET_SESSION_STATUS,
				MediaControlIntent.ACTION_END_SESSION);
	}

	public String getSessionId() {
		return mSessionId;
	}

	public boolean hasSession() {
		return mSessionId != null;
	}

	public void setSessionId(String sessionId) {
		if (sessionId == null ? mSessionId == null : sessionId.equals(mSessionId))
			return;
		mSessionId = sessionId;
		if (mStatusCallback != null)
			mStatusCallback.onSessionChanged(sessionId);
	}

	public void setStatusCallback(StatusCallback callback) {
		mStatusCallback = callback;
	}

	/** As in the support library, extras go into the request last, so their session and item ids win. */
	private String sessionOf(Bundle extras) {
		return extras == null ? mSessionId : extras.getString(MediaControlIntent.EXTRA_SESSION_ID, mSessionId);
	}

	private String itemOf(String itemId, Bundle extras) {
		return extras == null ? itemId : extras.getString(MediaControlIntent.EXTRA_ITEM_ID, itemId);
	}

	public void startSession(Bundle extras, SessionActionCallback callback) {
		// When the route lacks session management, this posts onError with
		// ERROR_UNSUPPORTED_OPERATION; the support library throws UnsupportedOperationException
		// instead.
		if (!isSessionManagementSupported()) {
			fail(callback, "Session management is not supported", MediaControlIntent.ERROR_UNSUPPORTED_OPERATION);
			return;
		}
		startReceiverSession();
		answer(callback);
	}

	/** A new session ends the one before, with its item. */
	private void startReceiverSession() {
		stopItem();
		mQueuePaused = false;
		mReceiverSessionId = "session-" + (++sNextId);
		setSessionId(mReceiverSessionId);
	}

	/** As the support library documents, play starts a session when the client has none. */
	public void play(Uri contentUri, String mimeType, Bundle metadata, long positionMs, Bundle extras, ItemActionCallback callback) {
		if (isRemotePlaybackSupported() && sessionOf(extras) == null)
			startReceiverSession();
		// A route without the remote playback actions is answered through onError here, where the
		// support library throws UnsupportedOperationException. A null contentUri is not checked
		// here, whereas the library throws IllegalArgumentException for it.
		if (refused(isRemotePlaybackSupported(), extras, callback))
			return;
		stopItem();
		try {
			if (mPlayer == null) {
				mPlayer = new MediaPlayer();
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mPosition = mDuration;
						mItemState = MediaItemStatus.PLAYBACK_STATE_FINISHED;
						if (mStatusCallback != null)
							mStatusCallback.onItemStatusChanged(data(mReceiverSessionId, mItemId), mReceiverSessionId, sessionStatus(mReceiverSessionId), mItemId, new MediaItemStatus(mPosition, mDuration));
					}
				});
			} else
				mPlayer.reset();
			mPlayer.setDataSource(mContext, contentUri);
			mPlayer.prepare();
			mPlayer.seekTo((int) positionMs);
			mPlayer.start();
		} catch (Exception e) {
			fail(callback, String.valueOf(e), MediaControlIntent.ERROR_UNKNOWN);
			return;
		}
		mItemId = "item-" + (++sNextId);
		mItemState = MediaItemStatus.PLAYBACK_STATE_PLAYING;
		mDuration = mPlayer.getDuration();
		mQueuePaused = false;
		answer(callback, mItemId);
	}

	/** The stand-in receiver keeps one item and no queue. */
	public void enqueue(Uri contentUri, String mimeType, Bundle metadata, long positionMs, Bundle extras, ItemActionCallback callback) {
		// The support library throws UnsupportedOperationException when queuing is unsupported.
		// This stub posts onError instead, and it does so even for a route that does support
		// queuing.
		fail(callback, "Queuing is not supported", MediaControlIntent.ERROR_UNSUPPORTED_OPERATION);
	}

	public void remove(String itemId, Bundle extras, ItemActionCallback callback) {
		fail(callback, "Queuing is not supported", MediaControlIntent.ERROR_UNSUPPORTED_OPERATION);
	}

	public void seek(String itemId, long positionMs, Bundle extras, ItemActionCallback callback) {
		// With no current session, the support library throws IllegalStateException, and it throws
		// IllegalArgumentException for a null itemId. Here both cases come back through onError,
		// as ERROR_INVALID_SESSION_ID or ERROR_INVALID_ITEM_ID.
		if (refused(isRemotePlaybackSupported(), extras, callback) || noItem(itemOf(itemId, extras), callback))
			return;
		mPlayer.seekTo((int) positionMs);
		if (mItemState == MediaItemStatus.PLAYBACK_STATE_FINISHED)
			mItemState = MediaItemStatus.PLAYBACK_STATE_PAUSED;
		answer(callback, mItemId);
	}

	public void getStatus(String itemId, Bundle extras, ItemActionCallback callback) {
		if (refused(isRemotePlaybackSupported(), extras, callback) || noItem(itemOf(itemId, extras), callback))
			return;
		answer(callback, mItemId);
	}

	public void pause(Bundle extras, SessionActionCallback callback) {
		if (refused(isRemotePlaybackSupported(), extras, callback))
			return;
		if (mItemState == MediaItemStatus.PLAYBACK_STATE_PLAYING) {
			mPlayer.pause();
			mItemState = MediaItemStatus.PLAYBACK_STATE_PAUSED;
		}
		mQueuePaused = true;
		answer(callback);
	}

	public void resume(Bundle extras, SessionActionCallback callback) {
		if (refused(isRemotePlaybackSupported(), extras, callback))
			return;
		if (mItemState == MediaItemStatus.PLAYBACK_STATE_PAUSED) {
			mPlayer.start();
			mItemState = MediaItemStatus.PLAYBACK_STATE_PLAYING;
		}
		mQueuePaused = false;
		answer(callback);
	}

	/** Stops playback and drops the item; the session stays. */
	public void stop(Bundle extras, SessionActionCallback callback) {
		if (refused(isRemotePlaybackSupported(), extras, callback))
			return;
		stopItem();
		mQueuePaused = false;
		answer(callback);
	}

	public void getSessionStatus(Bundle extras, SessionActionCallback callback) {
		if (refused(isSessionManagementSupported(), extras, callback))
			return;
		answer(callback);
	}

	public void endSession(Bundle extras, final SessionActionCallback callback) {
		if (refused(isSessionManagementSupported(), extras, callback))
			return;
		stopItem();
		final String sessionId = mReceiverSessionId;
		mReceiverSessionId = null;
		final MediaSessionStatus status = sessionStatus(sessionId);
		mHandler.post(new Runnable() {
			public void run() {
				callback.onResult(data(sessionId, null), sessionId, status);
				if (mStatusCallback != null)
					mStatusCallback.onSessionStatusChanged(data(sessionId, null), sessionId, status);
				if (sessionId.equals(mSessionId))
					setSessionId(null);
			}
		});
	}

	/** Stops the player and lets it go; a later play makes a new one. */
	public void release() {
		// The support library's release only stops listening for the route's answers. This one
		// also stops the receiver's item, releases its player and drops the status callback, so a
		// StatusCallback has to be set again after release.
		stopItem();
		if (mPlayer != null)
			mPlayer.release();
		mPlayer = null;
		mStatusCallback = null;
	}

	private void stopItem() {
		if (mItemId == null)
			return;
		position(); // keeps the position where it stops
		if (mItemState == MediaItemStatus.PLAYBACK_STATE_PLAYING || mItemState == MediaItemStatus.PLAYBACK_STATE_PAUSED)
			mPlayer.stop();
		mItemState = MediaItemStatus.PLAYBACK_STATE_CANCELED;
		mItemId = null;
	}

	/** Answers onError as the receiver does when the route lacks the action or the request names another session than its own. */
	private boolean refused(boolean supported, Bundle extras, ActionCallback callback) {
		String sessionId = sessionOf(extras);
		if (!supported)
			return fail(callback, "Unsupported operation", MediaControlIntent.ERROR_UNSUPPORTED_OPERATION);
		if (sessionId == null || !sessionId.equals(mReceiverSessionId))
			return fail(callback, "Invalid session id: " + sessionId, MediaControlIntent.ERROR_INVALID_SESSION_ID);
		return false;
	}

	private boolean noItem(String itemId, ActionCallback callback) {
		if (mItemId != null && mItemId.equals(itemId))
			return false;
		return fail(callback, "Invalid item id: " + itemId, MediaControlIntent.ERROR_INVALID_ITEM_ID);
	}

	private boolean fail(final ActionCallback callback, final String error, final int code) {
		mHandler.post(new Runnable() {
			public void run() {
				callback.onError(error, code, null);
			}
		});
		return true;
	}

	/** The answers come on the main thread after the work: the states as the action left them, the position as the player has it then (a seek lands first). */
	private void answer(final SessionActionCallback callback) {
		final String sessionId = mReceiverSessionId;
		final MediaSessionStatus sessionStatus = sessionStatus(sessionId);
		mHandler.post(new Runnable() {
			public void run() {
				callback.onResult(data(sessionId, null), sessionId, sessionStatus);
			}
		});
	}

	private void answer(final ItemActionCallback callback, final String itemId) {
		final String sessionId = mReceiverSessionId;
		final MediaSessionStatus sessionStatus = sessionStatus(sessionId);
		mHandler.post(new Runnable() {
			public void run() {
				callback.onResult(data(sessionId, itemId), sessionId, sessionStatus, itemId, new MediaItemStatus(position(), mDuration));
			}
		});
	}

	private MediaSessionStatus sessionStatus(String sessionId) {
		return new MediaSessionStatus(sessionId != null && sessionId.equals(mReceiverSessionId) ? MediaSessionStatus.SESSION_STATE_ACTIVE
				: MediaSessionStatus.SESSION_STATE_ENDED, mQueuePaused);
	}

	/** While the item plays or is paused its position is the player's; once finished or stopped it stays where it was. */
	private long position() {
		if (mItemState == MediaItemStatus.PLAYBACK_STATE_PLAYING || mItemState == MediaItemStatus.PLAYBACK_STATE_PAUSED)
			mPosition = mPlayer.getCurrentPosition();
		return mPosition;
	}

	private static Bundle data(String sessionId, String itemId) {
		Bundle data = new Bundle();
		data.putString(MediaControlIntent.EXTRA_SESSION_ID, sessionId);
		data.putString(MediaControlIntent.EXTRA_ITEM_ID, itemId);
		return data;
	}

	public static abstract class ActionCallback {
		public void onError(String error, int code, Bundle data) {
		}
	}

	public static abstract class ItemActionCallback extends ActionCallback {
		public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus, String itemId, MediaItemStatus itemStatus) {
		}
	}

	public static abstract class SessionActionCallback extends ActionCallback {
		public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus) {
		}
	}

	public static abstract class StatusCallback {
		public void onItemStatusChanged(Bundle data, String sessionId, MediaSessionStatus sessionStatus, String itemId, MediaItemStatus itemStatus) {
		}

		public void onSessionStatusChanged(Bundle data, String sessionId, MediaSessionStatus sessionStatus) {
		}

		public void onSessionChanged(String sessionId) {
		}
	}
}
