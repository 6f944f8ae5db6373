/*
 * Reports whether location is on, meaning the GPS or the network provider is enabled. GPS is
 * checked first, and the first enabled provider ends the check with true.
 */
package app.ui2;

import android.content.Context;
import android.location.LocationManager;

public class LocationHelper {

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String providers[] = new String[] {
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER
        };
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }
}
