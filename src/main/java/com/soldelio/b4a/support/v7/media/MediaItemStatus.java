package com.soldelio.b4a.support.v7.media;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Read-only B4A view of a support-library item status. The getters need a wrapped status, which
 * only the one-argument constructor sets.
 */
@BA.ShortName("MediaItemStatus")
public class MediaItemStatus extends AbsObjectWrapper<android.support.v7.media.MediaItemStatus> {
	public MediaItemStatus() {
		//empty constructor required for b4a.
	}

	public MediaItemStatus(android.support.v7.media.MediaItemStatus status) {
		setObject(status);
	}

	public long GetContentDuration() {
		return getObject().getContentDuration();
	}

	public long GetContentPosition() {
		return getObject().getContentPosition();
	}
}
