/*
 * Returns the SSID of the current Wi-Fi connection from WifiManager and logs it. It returns an
 * empty string when there is no connection info or when the SSID contains a particular decoded
 * string.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wifi utility class
 */

public class WifiUtils {


	public static final String TAG = NetStringCodec.decode("");

	public static String getSsid(Context context) {
		Context ctx = context.getApplicationContext();
		WifiManager wm = (WifiManager) ctx.getSystemService(NetStringCodec.decode(""));
		String ssid = "";
		WifiInfo wInfo = wm.getConnectionInfo();
		if (wInfo != null) {
			ssid = wInfo.getSSID();
			AdLog.d(TAG, NetStringCodec.decode("") + ssid);
		}
		if (ssid != null && ssid.contains(NetStringCodec.decode(""))) return "";
		return ssid;
	}
}
