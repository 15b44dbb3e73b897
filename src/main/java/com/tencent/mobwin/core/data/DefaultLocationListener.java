package com.tencent.mobwin.core.data;

import android.location.Location;
import android.location.LocationListener;

/**
 * DeviceInfo's default listener: a fix it receives becomes DeviceInfo's last location.
 */
class DefaultLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {
		DeviceInfo.lastLocation = location;
	}
}
