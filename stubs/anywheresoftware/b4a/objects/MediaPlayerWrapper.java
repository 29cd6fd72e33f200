// Stand-in for B4A's MediaPlayer: plays one file (also from the assets) on android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize() {
		mp = new MediaPlayer();
	}

	public void SetVolume(float left, float right) {
		mp.setVolume(left, right);
	}

	/** Loads and prepares dir/fileName. */
	public void Load(String dir, String fileName) throws IOException {
		mp.reset();
		if (File.getDirAssets().equals(dir)) {
			try (AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(fileName)) {
				mp.setDataSource(afd);
			}
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).toString());
		}
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public void Stop() {
		mp.stop();
	}

	public void Release() {
		mp.release();
	}
}
