/*
 * Keeps one shared helper. On each getLocation call it checks location permission, picks an
 * enabled provider (GPS before network), records any cached fix and registers for updates. Every
 * fix from the cache or the listener replaces lastLocation, and getLocation returns whatever was
 * last recorded, so the first call can return null.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

public class LocationHelper {

    private static volatile LocationHelper instance;
    private Context context;
    private LocationManager locationManager;
    private Location lastLocation;
    private String provider;// 提供者

    /**
     * Each delivered fix becomes lastLocation through logLocation; the status and provider
     * callbacks do nothing.
     */
    private LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            location.getAccuracy();// 精度
            logLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // Either fine or coarse permission is enough. With neither, nothing is requested and
        // getLocation returns the previous value.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);// 获取位置管理服务
            // Only enabled providers are listed; with neither GPS nor network enabled, the method
            // returns before registering.
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;// 如果是GPS
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;// 如果是Network
            } else {
                return;// 没有可用的位置提供器
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null)
                logLocation(location);
            else {
                // If the chosen provider has no cached fix, that provider is dropped and the other
                // one is tried; without another, the chosen one stays and waits for a fix.
                providers.remove(provider);
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    provider = LocationManager.GPS_PROVIDER;// 如果是GPS
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    provider = LocationManager.NETWORK_PROVIDER;// 如果是Network
                }
                location = locationManager.getLastKnownLocation(provider);
                if (location != null)
                    logLocation(location);
            }

            // Asks for fixes at most every 200 ms or 1 m of movement. This call needs a thread
            // with a Looper, such as the main thread, and it runs again on every getLocation call
            // that gets this far.
            locationManager.requestLocationUpdates(provider, 200, 1, listener);
        }
    }


    private void logLocation(Location location) {
        lastLocation = location;
        String locationString = "纬度：" + location.getLatitude()
                + "经度：" + location.getLongitude();
        Log.e("LocationUtils", locationString);

    }


    public Location getLocation() {
        // The request happens before the read, but updates arrive asynchronously, so the returned
        // value reflects only cached or earlier fixes.
        requestLocation();
        return lastLocation;
    }


}
