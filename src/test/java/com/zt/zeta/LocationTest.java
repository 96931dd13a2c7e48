/*
 * Drives the location tab of the main screen under Robolectric with a faked GPS position. It
 * checks each member row's distance text, the row that has no coordinates, a position that arrives
 * only after the tab is open, and the route planning screen reached from a row. The shadow
 * LocationManager from gps() feeds the position in one of two ways: as a last known GPS location
 * set before the tab opens, or as a simulated update afterwards. openTab() grants the location
 * permissions, opens the tab and returns its list, and members(n) then waits until that list holds
 * exactly n rows.
 */
package com.zt.zeta;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zt.zeta.stub.StubServer;
import com.zt.zeta.view.Location.MultipleRoutePlanningActivity;
import com.zt.zeta.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {
    /**
     * Degrees of latitude spanned by one metre along a meridian of a sphere with the WGS 84
     * equatorial radius: 180 / (π × 6378137) ≈ 8.983e-6, so 999.6 m north is about 0.0089797
     * degrees.
     */
    private static final double DEGREES_PER_METRE = 180 / (Math.PI * 6378137.0);

    @Test
    public void tabListsMembersWithTheirDistance() throws Exception {
        signIn("zhangwei", "zeta123");
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(31.23, 121.47));
        ListView list = members(14);
        assertEquals("孙丽 上海市四川北路31号 后端开发 445m",
                fields(row(list, 3), R.id.company_name, R.id.company_location, R.id.company_type, R.id.distance));
        assertEquals("3.6km", fields(row(list, 0), R.id.distance));
        View none = row(list, 11);
        // Row 11 is the member without coordinates: its distance stays hidden, and tapping
        // navigate only toasts and starts no activity.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.distance).getVisibility());
        none.findViewById(R.id.rl_daohang).performClick();
        assertEquals("该地址无经纬度。无法导航", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedOutPositionArrivingLaterShowsTenRows() throws Exception {
        ListView list = openTab();
        // Drains the main looper so any work the tab queued has run; the adapter is still null
        // because no position has arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getAdapter());
        // simulateLocation delivers the position to registered listeners, and that is what finally
        // fills the list; signed out it holds 10 rows, against 14 in the signed-in test above.
        gps().simulateLocation(at(31.23, 121.47));
        waitFor("members", () -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "de")
    public void distanceInMetresUnder1000ElseInKm() throws Exception {
        List<StubServer.Member> m = StubServer.data().members;
        // Keeps only the first two StubServer members, so the list has exactly two rows.
        m.subList(2, m.size()).clear();
        m.get(0).latitude = String.valueOf(31.23 + 999.6 * DEGREES_PER_METRE);
        m.get(1).latitude = String.valueOf(31.23 + 1000.4 * DEGREES_PER_METRE);
        // Both members share the fix's longitude, so each distance runs due north, 999.6 m and
        // 1000.4 m, just either side of the 1000 m switch from metres to kilometres.
        m.get(0).longitude = m.get(1).longitude = "121.47";
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(31.23, 121.47));
        ListView list = members(2);
        assertEquals("999m 1.0km", fields(row(list, 0), R.id.distance) + " " + fields(row(list, 1), R.id.distance));
    }

    @Test
    public void navigateListsRoutesToTheMember() throws Exception {
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(31.23, 121.47));
        row(members(10), 0).findViewById(R.id.rl_daohang).performClick();
        MultipleRoutePlanningActivity routes = next(MultipleRoutePlanningActivity.class);
        Intent i = routes.getIntent();
        // The start is the GPS fix and the end is the first member's coordinates.
        assertEquals("31.23 121.47 31.206 121.445", i.getDoubleExtra("startLatitude", 0) + " " + i.getDoubleExtra("startLongitude", 0)
                + " " + i.getDoubleExtra("endLatitude", 0) + " " + i.getDoubleExtra("endLongitude", 0));
        ListView list = (ListView) routes.findViewById(R.id.route_list);
        // The route list fills only after the planner answers; three routes are expected, ordered
        // as asserted below.
        waitFor("routes", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("4.5公里 8分钟", fields(row(list, 0), R.id.route_length, R.id.route_time));
        assertEquals("5.0公里 7分钟", fields(row(list, 1), R.id.route_length, R.id.route_time));
        assertEquals("5.7公里 6分钟", fields(row(list, 2), R.id.route_length, R.id.route_time));
    }

    private static ShadowLocationManager gps() {
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static ListView openTab() throws Exception {
        // Grants both location permissions before the activity starts, so the location code finds
        // them already granted when the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.home_location_title).performClick();
        // The list view exists only once the location fragment's view is in the hierarchy, so it
        // is polled for rather than looked up at once.
        waitFor("location tab", () -> main.findViewById(R.id.location_list) != null);
        return (ListView) main.findViewById(R.id.location_list);
    }

    private static ListView members(int n) throws Exception {
        ListView list = openTab();
        // Waits for exactly n rows, so the caller gets the list only after the members answer has
        // been applied.
        waitFor(n + " members", () -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        return list;
    }
}
