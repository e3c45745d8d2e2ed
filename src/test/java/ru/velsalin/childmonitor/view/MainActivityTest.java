package ru.velsalin.childmonitor.view;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;

import org.acra.ACRA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.view.fragments.HomeFragment;
import ru.velsalin.childmonitor.view.fragments.MainHost;
import ru.velsalin.childmonitor.view.fragments.SetMyDeviceInfoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        TestSupport.addPermissionGroups();
    }

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app has its component built and ACRA started; the launcher intent starts MainActivity. */
    @Test
    public void startsFromLauncher() {
        assertTrue(app instanceof App);
        assertNotNull(App.getComponent());
        assertTrue(ACRA.isInitialised());
        MainActivity activity = launch();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.model);
    }

    /** The panel lists the four groups, Agree asks, a refused phone group explains. */
    @Test
    public void permissionPanel() {
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.requestMainPermissionsContainer.getVisibility());
        assertEquals(4, activity.permissionListView.getAdapter().getItemCount());

        activity.agreeBtn.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(MainHost.MAIN_PERMISSIONS)));

        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.READ_PHONE_STATE.equals(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // OK asks again.
        rationale.findViewById(R.id.ok_btn).performClick();
        idle();
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());

        // Cancel goes on to the account, with the greeting shown.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        idle();
        assertEquals(View.GONE, activity.requestMainPermissionsContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.greetingContainer.getVisibility());

        MainActivity other = launch();
        other.disagreeBtn.performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Granted: the account's token is taken, this device loaded and the first page opened:
     * the info form without a name or phone, else the home page.
     */
    @Test
    public void grantedOpensFirstPage() {
        ApiServer.Dev dev = server.addDevice(DeviceId.get(), "Kid", null);
        MainActivity activity = MainHost.start();
        assertEquals(View.GONE, activity.requestMainPermissionsContainer.getVisibility());
        assertTrue(MainHost.current(activity) instanceof SetMyDeviceInfoFragment);
        assertEquals(View.GONE, activity.greetingContainer.getVisibility());

        dev.phone = "+79123456789";
        MainActivity second = launch();
        TestSupport.waitFor(() -> MainHost.current(second) != null);
        assertTrue(MainHost.current(second) instanceof HomeFragment);
    }
}
