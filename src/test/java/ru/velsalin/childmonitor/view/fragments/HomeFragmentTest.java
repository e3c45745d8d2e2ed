package ru.velsalin.childmonitor.view.fragments;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 8: the home page inside MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ApiServer server;
    private ApiServer.Dev me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        me = server.addDevice(DeviceId.get(), "Me", "79990000000");
    }

    /** The linked devices are listed by name. */
    @Test
    public void listsLinkedDevices() {
        server.link(server.addDevice("kid", "Kid", null), me, 1);
        HomeFragment fragment = (HomeFragment) MainHost.current(MainHost.start());
        TestSupport.waitFor(() -> fragment.listView.getChildCount() == 1);
        assertEquals("Kid", ((TextView) fragment.listView.getChildAt(0).findViewById(R.id.name_view)).getText().toString());
    }

    /**
     * No devices: the empty state. Add is enabled only for a valid phone; adding grants access
     * to that phone's device and reloads the list.
     */
    @Test
    public void emptyListThenAddByPhone() {
        ApiServer.Dev mom = server.addDevice("mom", "Mom", "79123456789");
        MainActivity activity = MainHost.start();
        HomeFragment fragment = (HomeFragment) MainHost.current(activity);
        TestSupport.waitFor(() -> fragment.error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_empty), fragment.error.getText().toString());

        assertFalse(fragment.addBtn.isEnabled());
        fragment.field.setText("912345678");
        assertFalse(fragment.addBtn.isEnabled());
        fragment.field.setText("9123456789");
        assertTrue(fragment.addBtn.isEnabled());

        fragment.addBtn.performClick();
        TestSupport.waitFor(() -> fragment.listView.getChildCount() == 1);
        assertTrue(me.trackers.containsKey(mom.id));
        assertEquals(View.GONE, fragment.error.getVisibility());
        assertEquals("Mom", ((TextView) fragment.listView.getChildAt(0).findViewById(R.id.name_view)).getText().toString());
    }
}
