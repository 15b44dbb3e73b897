/*
 * Gathers device, SIM, network, app and location details for other code to read. collectPhoneInfo,
 * getBuildInfo and getLocalIpAddress build fresh results on each call, with "-" or an empty string
 * where a value can't be read. Location and network state instead live in public static fields
 * that start at -1 and change only when updateLocation or updateNetworkType runs. updateLocation
 * relies on fetchLocation, which registers for provider updates at most once per 15-minute window
 * and returns lastLocation without waiting for a fix.
 */
package com.tencent.mobwin.core.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.tencent.mobwin.core.LogUtil;
import com.tencent.mobwin.utils.HashUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo {

	public static int longitudeE6;
	public static int latitudeE6;
	public static int altitudeE6;
	public static int networkType;
	public static String networkName;
	static Location lastLocation;
	static long lastLocationTime;
	static LocationManager locationManager;
	private static LocationListener locationListener = null;

	public static String getLocalIpAddress() {
		// Keeps the last non-loopback address seen across all interfaces, which may be IPv4 or
		// IPv6 depending on enumeration order. It stays "-" if there is none or enumeration fails.
		String address = "-";
		try {
			Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				Enumeration addresses = ((NetworkInterface) interfaces
						.nextElement()).getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress inetaddress = (InetAddress) addresses
							.nextElement();
					if (!inetaddress.isLoopbackAddress()) {
						address = inetaddress.getHostAddress();
					}
				}
			}
		}
		catch (SocketException socketexception) {
			socketexception.printStackTrace();
		}
		return address;

	}

	static {
		// Sentinel values meaning not yet known; they remain until the update methods find real
		// data.
		longitudeE6 = -1;
		latitudeE6 = -1;
		altitudeE6 = -1;
		networkType = -1;
		networkName = "-";
		locationListener = new DefaultLocationListener();
	}

	/**
	 * Reads the public static String field named featureField from the PackageManager class and
	 * passes its value to hasSystemFeature. Returns that Boolean, or null if the field or method is
	 * missing or the call throws.
	 */
	@SuppressWarnings("unchecked")
	private static Object queryFeature(PackageManager packagemanager,
			String featureField) {
		Class managerClass;
		Method method;// method.setAccessible(true)跳过权限检测
		try {
			managerClass = packagemanager.getClass();
			method = managerClass.getMethod("hasSystemFeature",
					new Class[] { String.class });
			Field localfield = managerClass.getField(featureField);
			method.setAccessible(true);
			if (localfield != null) {
				// The field is static, so Field.get ignores its argument and returns the
				// constant's value, the feature name string that is passed on to hasSystemFeature.
				Object featureName = localfield.get(String.class);
				LogUtil.debug(
						"IORY",
						"localfield:" + localfield.getName() + "---"
								+ localfield.toString() + "---"
								+ featureName.toString());
				if (featureName != null) {
					return method.invoke(packagemanager,
							new Object[] { featureName.toString() });
				}
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
			LogUtil.debug("reflect", "can't get reflect method");
		}

		return null;
	}

	public static Map collectPhoneInfo(Context context) {
		HashMap hashMap = new HashMap();
		String value = null;
		// Without READ_PHONE_STATE none of the identity, feature, SIM or cell keys are added. If
		// any step throws, keys put before it stay in the map and the rest are missing.
		if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_DENIED)
			try {
				TelephonyManager telephonymanager = (TelephonyManager) context
						.getSystemService("phone");
				int phoneType = telephonymanager.getPhoneType();
				// GSM fills imei and CDMA fills meid. The other key is "-".
				if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
					value = telephonymanager.getDeviceId();
					hashMap.put("imei", value == null ? "-" : value);
					hashMap.put("meid", "-");
				} else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
					value = telephonymanager.getDeviceId();
					hashMap.put("meid", value != null ? value : "-");
					hashMap.put("imei", "-");
				} else {
					hashMap.put("meid", "-");
					hashMap.put("imei", "-");
				}
				PackageManager packagemanager = context.getPackageManager();
				Object supported = queryFeature(packagemanager,
						"FEATURE_WIFI");
				if (supported != null) {
					LogUtil.debug("IORY", "WIFI支持：" + supported.toString());
					hashMap.put("wifi_support", supported.toString());
				} else {
					hashMap.put("wifi_support", "-");
				}

				supported = queryFeature(packagemanager,
						"FEATURE_LIVE_WALLPAPER");
				if (supported != null) {
					LogUtil.debug("IORY", "LWP支持：" + supported.toString());
					hashMap.put("lwp_support", supported.toString());
				} else {
					hashMap.put("lwp_support", "-");
				}

				supported = queryFeature(packagemanager,
						"FEATURE_TELEPHONY");
				if (supported != null) {
					hashMap.put("tel_support", supported.toString());
					LogUtil.debug("IORY",
							"TELEPHONE支持：" + supported.toString());
				} else {
					hashMap.put("tel_support", "-");
				}

				value = telephonymanager.getLine1Number();
				// The phone-number fallback is "-1", unlike the "-" used for the other keys.
				hashMap.put("tel", value != null ? value : "-1");
				value = telephonymanager.getSimSerialNumber();
				hashMap.put("sim", value != null ? value : "-");
				value = telephonymanager.getSubscriberId();
				hashMap.put("imsi", value != null ? value : "-");
				String mcc = "";
				String mnc = "";

				// Unless the SIM is ready, mcc and mnc stay empty.
				if (telephonymanager.getSimState() == TelephonyManager.SIM_STATE_READY) {
					String operator = telephonymanager.getSimOperator();
					// 前三位为 MCC，其余为 MNC
					mcc = operator.substring(0, 3);
					// For an operator string "310260", mcc becomes "310" and mnc "260". A string
					// shorter than three characters throws, and the outer catch then skips every
					// later key.
					mnc = operator.substring(3);
				}
				hashMap.put("mcc", mcc);
				hashMap.put("mnc", mnc);
				CellLocation celllocation = telephonymanager.getCellLocation();
				// Only GSM cells give cid and lac; a CDMA cell or no cell location leaves both as
				// empty strings.
				GsmCellLocation gsmcelllocation = celllocation instanceof GsmCellLocation ? (GsmCellLocation) celllocation : null;
				String cid = "";
				String lac = "";
				if (gsmcelllocation != null) {
					cid = Integer.toString(gsmcelllocation.getCid());
					lac = Integer.toString(gsmcelllocation.getLac());
				}
				hashMap.put("cid", cid);
				hashMap.put("lac", lac);
			}
			catch (Exception exception) {
				exception.printStackTrace();
			}

		// The mac key may hold null if the Wi-Fi manager reports none; it is "-" only when the
		// lookup throws. Without ACCESS_WIFI_STATE the key is absent.
		if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_DENIED)
			try {
				WifiManager wifimanager = (WifiManager) context
						.getSystemService("wifi");
				String mac = wifimanager.getConnectionInfo().getMacAddress();
				LogUtil.info("TargetData", "mac:" + mac);
				hashMap.put("mac", mac);
			} catch (Exception exception1) {
				exception1.printStackTrace();
				hashMap.put("mac", "-");
			}
		// lang is always present: the display name of the configuration locale's language,
		// rendered in the device's default language.
		hashMap.put("lang", context.getResources().getConfiguration().locale
				.getDisplayLanguage());
		return hashMap;
	}

	public static Map getBuildInfo() {
		HashMap hashMap = new HashMap();
		hashMap.put("brand", Build.BRAND);
		hashMap.put("manufacturer", Build.MANUFACTURER);
		hashMap.put("model", Build.MODEL);
		hashMap.put("sdk", Build.VERSION.SDK);
		hashMap.put("release", Build.VERSION.RELEASE);
		return hashMap;
	}

	public static String getAppSignature(Context context) {
		PackageManager packagemanager = context.getPackageManager();
		String signatureHash = "-";
		try {
			PackageInfo packageinfo = packagemanager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed, via its hex character form passed to
			// HashUtil.digest. "-" is returned if the package can't be found.
			Signature signature = packageinfo.signatures[0];
			signatureHash = HashUtil.digest(signature.toCharsString());
		} catch (PackageManager.NameNotFoundException namenotfoundexception) {
			namenotfoundexception.printStackTrace();
		}
		return signatureHash;
	}

	public static String getAppVersion(Context context) {
		PackageManager packagemanager = context.getPackageManager();
		String version = "-";
		try {
			PackageInfo packageinfo = packagemanager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			version = packageinfo.versionName;
		}
		catch (PackageManager.NameNotFoundException namenotfoundexception) {
			namenotfoundexception.printStackTrace();
		}
		// versionName can be null when the manifest sets none, so both that case and a lookup
		// failure end as "-".
		if (version == null)
			version = "-";
		return version;
	}

	public static void updateLocation(Context context) {
		try {
			lastLocation = fetchLocation(context);
			if (lastLocation != null) {
				// Degrees are scaled to millionths and truncated toward zero, e.g. 113.9876543
				// becomes 113987654. Altitude is metres times a million, so any height above about
				// 2147 m clamps to Integer.MAX_VALUE in the cast. A null location leaves all three
				// fields unchanged.
				longitudeE6 = (int) (1000000D * lastLocation.getLongitude());
				latitudeE6 = (int) (1000000D * lastLocation.getLatitude());
				altitudeE6 = (int) (1000000D * lastLocation.getAltitude());
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public static void updateNetworkType(Context context) {
		// Codes are 1 for Wi-Fi, 2 to 9 for the listed APN names matched case-insensitively (e.g.
		// "CMWAP" becomes 7), and 0 for any other APN. Missing permission, no active network, or a
		// mobile network with no extra info leave networkType at its previous value, initially -1.
		if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_DENIED) {
			ConnectivityManager connectivitymanager = (ConnectivityManager) context
					.getSystemService("connectivity");
			NetworkInfo networkinfo = connectivitymanager
					.getActiveNetworkInfo();
			if (networkinfo != null) {
				if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
					networkType = 1;
				} else {
					String extraInfo = networkinfo.getExtraInfo();
					if (extraInfo != null) {
						String apn = extraInfo.toLowerCase();
						if (apn.equals("cmnet"))
							networkType = 6;
						else if (apn.equals("cmwap"))
							networkType = 7;
						else if (apn.equals("3gnet"))
							networkType = 2;
						else if (apn.equals("3gwap"))
							networkType = 3;
						else if (apn.equals("uninet"))
							networkType = 4;
						else if (apn.equals("uniwap"))
							networkType = 5;
						else if (apn.equals("ctnet"))
							networkType = 8;
						else if (apn.equals("ctwap"))
							networkType = 9;
						else
							networkType = 0;
					}
				}
			}
		}

	}

	private static Location fetchLocation(Context context) {
		boolean coarseGranted;
		boolean requestUpdates;
		coarseGranted = false;
		requestUpdates = true;
		LocationManager locationmanager = null;
		String provider = null;
		String coarseProvider = null;
		try {
			// A null context returns the current lastLocation without any request.
			if (context != null) {
				// 距上次请求超过 15 分钟才重新请求定位
				if (lastLocation == null
						|| System.currentTimeMillis() > (lastLocationTime + 0xdbba0L)) {
					// The time check is repeated inside the lock so two callers don't both
					// register. Locking on the context only serializes callers that pass the same
					// Context object.
					synchronized (context) {
						if (lastLocation == null
								|| System.currentTimeMillis() > (lastLocationTime + 0xdbba0L)) {
							// The timestamp is set before any provider is found, so a failed
							// attempt still blocks retries for the next 15 minutes.
							lastLocationTime = System.currentTimeMillis();
							if (context
									.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
								locationmanager = (LocationManager) context
										.getSystemService("location");
								if (locationmanager != null) {
									Criteria criteria1 = new Criteria();
									criteria1.setAccuracy(Criteria.ACCURACY_COARSE);
									criteria1.setCostAllowed(false);
									// With enabledOnly true, only a currently enabled provider is
									// chosen under the no-cost criterion. A null result lets the
									// fine-accuracy attempt below run.
									coarseProvider = locationmanager.getBestProvider(
											criteria1, requestUpdates);
									coarseGranted = requestUpdates;
								} else {
									coarseGranted = requestUpdates;
								}
							} else {
								coarseGranted = false;
							}
							// Fine accuracy is tried only when no coarse provider was found.
							// Otherwise the coarse result is used, and requestUpdates becomes
							// whether coarse permission was granted. For example, with neither
							// permission granted it becomes false and nothing is registered.
							if (coarseProvider == null
									&& context
											.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
								locationmanager = (LocationManager) context
										.getSystemService("location");
								if (locationmanager != null) {
									Criteria criteria3 = new Criteria();
									criteria3.setAccuracy(Criteria.ACCURACY_FINE);
									criteria3.setCostAllowed(false);
									provider = locationmanager.getBestProvider(
											criteria3, requestUpdates);
								}
							} else {
								requestUpdates = coarseGranted;
								provider = coarseProvider;
							}
							// Updates come with no minimum time or distance and are delivered on
							// the main looper to a new LocationReceiver. The method does not wait
							// for a fix, so it returns whatever lastLocation already holds.
							if (requestUpdates && provider != null)
								locationmanager.requestLocationUpdates(provider, 0L,
										0F, new LocationReceiver(
												locationmanager),
										context.getMainLooper());
						}
					}
				}
			}
			return lastLocation;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;

	}
}
