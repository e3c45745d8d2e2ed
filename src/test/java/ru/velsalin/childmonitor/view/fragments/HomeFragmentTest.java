package ru.velsalin.childmonitor.view.fragments;

import android.view.View;
import android.widget.TextView;

import java.net.SocketTimeoutException;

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
 * The home page inside MainActivity, against the stand-in server.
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

    /**
     * A server error shows its text with no retry; a network error (the test plays the network
     * timing out) offers retry, which reloads the list of linked devices.
     */
    @Test
    public void retryOnlyForNetworkErrors() {
        server.link(server.addDevice("kid", "Kid", null), me, 1);
        server.setAnswer("list_slave", 500);
        MainActivity activity = MainHost.start();
        HomeFragment fragment = (HomeFragment) MainHost.current(activity);
        TestSupport.waitFor(() -> fragment.error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_server), fragment.error.getText().toString());
        assertEquals(View.GONE, fragment.retryButton.getVisibility());

        server.setAnswer("list_slave", 0);
        fragment.showError(new SocketTimeoutException(), fragment.presenter);
        assertEquals(activity.getString(R.string.error_network), fragment.error.getText().toString());
        assertEquals(View.VISIBLE, fragment.retryButton.getVisibility());
        fragment.retryButton.performClick();
        TestSupport.waitFor(() -> fragment.listView.getChildCount() == 1);
        assertEquals(View.GONE, fragment.error.getVisibility());
        assertEquals("Kid", ((TextView) fragment.listView.getChildAt(0).findViewById(R.id.name_view)).getText().toString());
    }

    /**
     * No devices: the empty state. Add is enabled only for a valid phone; adding grants every
     * permission to that phone's device and reloads the list.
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
        assertEquals(Integer.valueOf(0b11111), me.trackers.get(mom.id));
        assertEquals(View.GONE, fragment.error.getVisibility());
        assertEquals("Mom", ((TextView) fragment.listView.getChildAt(0).findViewById(R.id.name_view)).getText().toString());
    }
}
