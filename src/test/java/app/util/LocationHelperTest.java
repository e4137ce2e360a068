/*
 * Builds a fresh LocationHelper with only the network provider enabled and no cached fix. It then
 * feeds a location through the shadow LocationManager and reads the private field the helper
 * stores it in.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The location the anchor list and the live room send: a fix reported after the first ask is kept. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void aLoneProviderWithoutACachedFixStillDeliversTheNextFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Without the fine location grant the helper would not be allowed to register for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Network is the only enabled provider, which is the lone provider in the test name.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Clearing the static instance makes getInstance build a new helper against this provider
        // setup, not reuse one made under another test's state.
        ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
        LocationHelper helper = LocationHelper.getInstance(app);

        assertNull(helper.getLocation());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.68);
        fix.setLongitude(139.69);
        // The simulated location goes to the listeners registered with the manager. Idling the
        // main looper then lets the helper's callback run.
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        // the fix came through the helper's listener, before the next ask reads the cache
        Location kept = ReflectionHelpers.getField(helper, "lastLocation");
        // Checks the stored latitude within a 1e-9 tolerance, which is enough for a double read
        // back unchanged.
        assertEquals(35.68, kept.getLatitude(), 1e-9);
    }
}
