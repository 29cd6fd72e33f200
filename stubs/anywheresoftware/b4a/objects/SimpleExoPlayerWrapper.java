// Stand-in for the ExoPlayer library's SimpleExoPlayer, on android.media.MediaPlayer: a file or URL
// prepared asynchronously, raising <EventName>_Ready, _Complete and _Error(Message).
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
	private BA ba;
	private String event;
	private MediaPlayer mp;
	private boolean prepared;
	private boolean playWhenReady;
	private long pendingPosition = -1;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul);
		mp = new MediaPlayer();
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer p) {
				prepared = true;
				if (pendingPosition >= 0)
					p.seekTo((int) pendingPosition);
				pendingPosition = -1;
				if (playWhenReady)
					p.start();
				ba.raiseEventFromUI(SimpleExoPlayerWrapper.this, event + "_ready");
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				ba.raiseEventFromUI(SimpleExoPlayerWrapper.this, event + "_complete");
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer p, int what, int extra) {
				prepared = false;
				ba.raiseEventFromUI(SimpleExoPlayerWrapper.this, event + "_error",
						"MediaPlayer error " + what + " (" + extra + ")");
				return true;
			}
		});
	}

	public void setVolume(float volume) {
		mp.setVolume(volume, volume);
	}

	/** The source that Prepare takes: the file's path. */
	public Object CreateFileSource(String dir, String fileName) {
		// The source is a plain path string here, while the ExoPlayer library's sources are media
		// source objects; Prepare casts it back to String.
		return new java.io.File(dir, fileName).toString();
	}

	/** The source that Prepare takes: the URL itself. */
	public Object CreateUriSource(String uri) {
		return uri;
	}

	/** Starts preparing source; a source that can't be set raises _Error. */
	public void Prepare(Object source) {
		mp.reset();
		prepared = false;
		try {
			mp.setDataSource((String) source);
			mp.prepareAsync();
		} catch (Exception e) {
			ba.raiseEventFromUI(this, event + "_error", String.valueOf(e));
		}
	}

	public void Play() {
		playWhenReady = true;
		if (prepared)
			mp.start();
	}

	public void Pause() {
		playWhenReady = false;
		if (prepared && mp.isPlaying())
			mp.pause();
	}

	public void setPosition(long ms) {
		if (prepared)
			mp.seekTo((int) ms);
		else
			pendingPosition = ms;
	}

	public long getPosition() {
		return prepared ? mp.getCurrentPosition() : 0;
	}

	public long getDuration() {
		return prepared ? mp.getDuration() : 0;
	}

	public void Release() {
		prepared = false;
		mp.release();
	}
}
