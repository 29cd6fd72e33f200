// Stand-in for the NotificationBuilder library: builds a Notification with Notification.Builder.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private static final String CHANNEL = "notification_builder";
	private Notification.Builder builder;
	private int defaults;

	/** On API 26+ the notifications go to a low-importance channel of their own. */
	public void Initialize(BA ba) {
		if (Build.VERSION.SDK_INT >= 26) {
			((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE))
					.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications",
							NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(ba.context, CHANNEL);
		} else {
			builder = new Notification.Builder(ba.context);
		}
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
	}

	public void setDefaultSound(boolean on) {
		setDefault(Notification.DEFAULT_SOUND, on);
	}

	public void setDefaultVibrate(boolean on) {
		setDefault(Notification.DEFAULT_VIBRATE, on);
	}

	public void setDefaultLight(boolean on) {
		setDefault(Notification.DEFAULT_LIGHTS, on);
	}

	public void setContentTitle(String title) {
		builder.setContentTitle(title);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	/** A tap opens the activity class activityClass. */
	public void setActivity(BA ba, Object activityClass) {
		Intent i = new Intent(ba.context, (Class<?>) activityClass);
		builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	/** The drawable resource named drawableName. */
	public void setSmallIcon(String drawableName) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable",
				BA.applicationContext.getPackageName()));
	}

	public Notification GetNotification(BA ba) {
		return builder.setDefaults(defaults).build();
	}
}
