package app.nav.walk;

import com.evterix.dordetec.entity.LatLng;

public class GeoUtils {

	/**
	 * Returns 0 for every pair of points, including null ones.
	 */
	public static float distanceBetween(LatLng p1, LatLng p2) {
		return 0.0F;
	}
}
