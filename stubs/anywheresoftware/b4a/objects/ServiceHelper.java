// Stand-in for B4A's ServiceHelper: foreground handling and the start sequence of the app's services.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ServiceHelper {
	public Notification AutomaticForegroundNotification;
	public int AutomaticForegroundMode;
	private final Service service;
	private static final WeakHashMap<Service, ServiceHelper> helpers = new WeakHashMap<Service, ServiceHelper>();

	public ServiceHelper(Service service) {
		this.service = service;
		helpers.put(service, this);
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public static class StarterHelper {
		public static boolean startFromServiceCreate(BA processBA, boolean b) {
			return true;
		}

		/** Runs the start at once, then the CallSubDelayed calls that waited for this service. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			ServiceHelper helper = helpers.get(processBA.service);
			// Mode 3 puts the service in the foreground with the automatic notification.
			if (helper != null && helper.AutomaticForegroundMode == 3 && helper.AutomaticForegroundNotification != null)
				helper.StartForeground(1, helper.AutomaticForegroundNotification);
			handleStart.run();
			Common.runWaitingCalls(processBA);
			return true;
		}

		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
			context.startService(intent);
		}

		/** The intent a receiver forwarded, else the start intent itself. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : intent);
			return w;
		}
	}
}
