// Stand-in for B4A's Network library sockets: only the ServerSocket part, with this device's addresses.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
		public void Initialize(BA ba, int port, String eventName) throws IOException {
			// This stub ignores ba and eventName and has no Listen, unlike B4A's ServerSocket,
			// which raises eventName_NewConnection once Listen is called.
			setObject(new ServerSocket(port));
		}

		/** The first non-loopback IPv4 address of this device, else "127.0.0.1". */
		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
			return "127.0.0.1";
		}

		/** The address of the WiFi connection, else "127.0.0.1". */
		public String GetMyWifiIP() {
			WifiInfo info = ((WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo();
			int ip = info == null ? 0 : info.getIpAddress();
			if (ip == 0)
				return "127.0.0.1";
			return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
