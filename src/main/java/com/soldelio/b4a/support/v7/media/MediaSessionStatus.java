/*
 * Exposes the support library's MediaSessionStatus to B4A code. Each getter reads straight from
 * the wrapped status object.
 */
package com.soldelio.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("MediaSessionStatus")
public class MediaSessionStatus extends AbsObjectWrapper<android.support.v7.media.MediaSessionStatus> {
	public static final int SESSION_STATE_ACTIVE = 0;
	public static final int SESSION_STATE_ENDED = 1;
	public static final int SESSION_STATE_INVALIDATED = 2;
	
	/**
	 * This constructor leaves no object set, so the getters can only be used after a status is
	 * supplied through the other constructor.
	 */
	public MediaSessionStatus() {
		//empty constructor required for b4a.
	}

	/**
	 * Used by the callback factories to wrap each status they receive before raising an event.
	 */
	public MediaSessionStatus(android.support.v7.media.MediaSessionStatus status) {
		setObject(status);
	}

	public int GetSessionState() {
		return getObject().getSessionState();
	}

	public long GetTimestamp() {
		return getObject().getTimestamp();
	}

	public boolean IsQueuePaused() {
		return getObject().isQueuePaused();
	}
}
