/*
 * Robolectric tests that call the bundled SDK classes directly, using shadows to set the
 * permissions, phone, package info, location and network state the code reads. AdAccessStore is
 * driven through SharedPreferences files. DeviceInfo is called both through methods that return
 * maps or strings and through update methods that store their result in static fields, which the
 * tests read after the call. In the location test the order matters: a first update call registers
 * a listener, a fix is delivered through the main looper, and a second call stores the
 * coordinates.
 */
package com.veltavex.ArticleShow_ZheLi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.google.ads.b.a.a;
import com.tencent.mobwin.core.data.AdAccessStore;
import com.tencent.mobwin.core.data.DeviceInfo;

import MobWin.ADViewAccInfo;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The bundled SDK pieces, called as a library's caller calls them. */
@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAdFlagsAreOffAndTheMapIsKept() {
        a ad = new a();
        assertFalse(ad.a());
        assertTrue(ad.b().isEmpty());
        assertSame(ad.b(), ad.b());
    }

    @Test
    public void adRecordsComeBackForTodayAndAnotherDaysAreCleared() {
        // The date must match the form AdAccessStore compares with, otherwise today's records
        // would be treated as stale.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        app.getSharedPreferences("tencent.ad.view", 0).edit().putString("save_date", today).putInt("12", 3).commit();
        List<ADViewAccInfo> views = AdAccessStore.getViewRecords(app);
        // Two keys were written but only one record comes back: "save_date" is not a record, and
        // the key "12" becomes the id with its stored count 3.
        assertEquals(1, views.size());
        assertEquals(12, views.get(0).id);
        assertEquals(3, views.get(0).count);
        // A stored date other than today makes the records of that file come back empty.
        app.getSharedPreferences("tencent.ad.click", 0).edit().putString("save_date", "2000-01-01").putInt("12", 3).commit();
        assertTrue(AdAccessStore.getClickRecords(app).isEmpty());
        // The stale file is wiped entirely, including its "save_date" key.
        assertTrue(app.getSharedPreferences("tencent.ad.click", 0).getAll().isEmpty());
    }

    @Test
    public void theLocalIpAddressIsNotLoopback() throws Exception {
        String address = DeviceInfo.getLocalIpAddress();
        // "-" is the value when no address is found; any address returned must not be a loopback
        // one.
        assertTrue(address.equals("-") || !InetAddress.getByName(address).isLoopbackAddress());
    }

    @Test
    public void phoneInfoFollowsThePhoneTypeAndThePermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // GSM type: the device id must be reported under "imei", with "-" for "meid".
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        phone.setDeviceId("861234567890123");
        phone.setSimSerialNumber("89860012");
        phone.setSubscriberId("460011234567890");
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        // The operator code is split after its first three digits: "46001" gives mcc "460" and mnc
        // "01".
        phone.setSimOperator("46001");
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(10, 20);
        phone.setCellLocation(cell);
        Map<?, ?> info = DeviceInfo.collectPhoneInfo(app);
        assertEquals("861234567890123", info.get("imei"));
        assertEquals("-", info.get("meid"));
        assertEquals("89860012", info.get("sim"));
        assertEquals("460011234567890", info.get("imsi"));
        assertEquals("460", info.get("mcc"));
        assertEquals("01", info.get("mnc"));
        assertEquals("20", info.get("cid"));
        assertEquals("10", info.get("lac"));
        // wifi_support carries the package manager's feature flag as a string, and "mac" only has
        // to be present.
        assertEquals(String.valueOf(app.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)), info.get("wifi_support"));
        assertTrue(info.containsKey("mac"));
        assertEquals(Locale.getDefault().getDisplayLanguage(), info.get("lang"));

        // CDMA type: the same device id moves to "meid" and "imei" becomes "-".
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        info = DeviceInfo.collectPhoneInfo(app);
        assertEquals("861234567890123", info.get("meid"));
        assertEquals("-", info.get("imei"));

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        // Without the phone and Wi-Fi permissions only the language is collected.
        assertEquals(Collections.singleton("lang"), DeviceInfo.collectPhoneInfo(app).keySet());
    }

    @Test
    public void buildInfoNamesTheDevice() {
        Map<?, ?> info = DeviceInfo.getBuildInfo();
        assertEquals(Build.BRAND, info.get("brand"));
        assertEquals(Build.MANUFACTURER, info.get("manufacturer"));
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals(Build.VERSION.SDK, info.get("sdk"));
        assertEquals(Build.VERSION.RELEASE, info.get("release"));
    }

    @Test
    public void theSignatureIsTheMd5OfTheFirstCertificate() {
        // Two signatures are installed, and the expected digest is fixed, so the second signature
        // must not change the result.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0102"), new Signature("0304")};
        assertEquals("d81b9ce93c866abb7f0feb747d88868c", DeviceInfo.getAppSignature(app));
    }

    @Test
    public void theAppVersionIsTheVersionNameOrADash() {
        assertEquals("1.0", DeviceInfo.getAppVersion(app));
        // A missing version name gives "-" instead of null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = null;
        assertEquals("-", DeviceInfo.getAppVersion(app));
    }

    @Test
    public void aFixFromTheProviderEndsUpInTheCoordinates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The first call registers for updates; with only the coarse permission granted the fix
        // still reaches it.
        DeviceInfo.updateLocation(app);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setAltitude(43.5);
        shadowOf(locations).simulateLocation(fix);
        // The fix is delivered on the main looper, so it must be idled before the listener sees
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty()); // it stops its updates
        // The second call stores the fix as millionths: 39.9042 gives 39904200, 116.4074 gives
        // 116407400, and the altitude 43.5 m gives 43500000.
        DeviceInfo.updateLocation(app);
        assertEquals(39904200, DeviceInfo.latitudeE6);
        assertEquals(116407400, DeviceInfo.longitudeE6);
        assertEquals(43500000, DeviceInfo.altitudeE6);
    }

    @Test
    public void theNetworkTypeIsWifiOrCodedFromTheApnName() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active Wi-Fi connection gives network type 1.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        DeviceInfo.updateNetworkType(app);
        assertEquals(1, DeviceInfo.networkType);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        // The extra info is changed on the same object already set as active, so the next update
        // reads it. APN "CMWAP" gives 7 and an unknown name gives 0.
        shadowOf(mobile).setExtraInfo("CMWAP");
        DeviceInfo.updateNetworkType(app);
        assertEquals(7, DeviceInfo.networkType);
        shadowOf(mobile).setExtraInfo("other");
        DeviceInfo.updateNetworkType(app);
        assertEquals(0, DeviceInfo.networkType);
    }
}
