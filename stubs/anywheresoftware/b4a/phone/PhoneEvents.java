// Stand-in for B4A's PhoneEvents: raises <EventName>_PhoneStateChanged for the phone-state broadcast.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	/** Raises (state, incomingNumber, intent) with state "IDLE", "RINGING" or "OFFHOOK". */
	public void InitializeWithPhoneState(final BA ba, final String eventName, Phone.PhoneId phoneId) {
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper w = new IntentWrapper();
				w.setObject(intent);
				ba.raiseEvent(PhoneEvents.this, eventName + "_phonestatechanged",
						intent.getStringExtra(TelephonyManager.EXTRA_STATE),
						intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER), w);
			}
		};
		// Only the phone-state broadcast is registered; the library's InitializeWithPhoneState
		// also listens for its other system events, such as battery and connectivity changes.
		IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		if (Build.VERSION.SDK_INT >= 33)
			BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			BA.applicationContext.registerReceiver(receiver, filter);
	}

	public void StopListening() {
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		receiver = null;
	}
}
