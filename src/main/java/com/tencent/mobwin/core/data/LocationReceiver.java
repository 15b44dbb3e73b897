package com.tencent.mobwin.core.data;

import android.location.Location;
import android.location.LocationManager;

/**
 * Registered by DeviceInfo.fetchLocation: keeps the first fix it receives as DeviceInfo's last
 * location and stops its updates, since fetchLocation asks again at most once an interval.
 */
final class LocationReceiver extends DefaultLocationListener {
	private final LocationManager locationManager;

	LocationReceiver(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

	@Override
	public void onLocationChanged(Location location) {
		super.onLocationChanged(location);
		locationManager.removeUpdates(this);
	}
}
