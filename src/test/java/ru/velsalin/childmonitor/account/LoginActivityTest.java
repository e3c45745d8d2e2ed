package ru.velsalin.childmonitor.account;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test plays AccountManager's part: it starts LoginActivity with a response and reads
 * what the activity answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;
    private Application app;
    private Bundle answer;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    private LoginActivity start() {
        AccountAuthenticatorResponse response = new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle bundle) {
                answer = bundle;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = TestSupport.location(LocationManager.GPS_PROVIDER, 55.75, 37.62);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void registersAndAddsAccount() {
        grantLocation();
        LoginActivity activity = start();
        assertEquals(View.VISIBLE, activity.loginProgressContainer.getVisibility());
        TestSupport.waitFor(activity::isFinishing);

        ApiServer.Dev dev = server.device(DeviceId.get());
        assertNotNull(dev);
        assertEquals(55.75, dev.points.get(0).lat, 1e-6);
        Account[] accounts = AccountManager.get(app).getAccountsByType(Authenticator.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertEquals(String.valueOf(dev.id), accounts[0].name);
        assertEquals(String.valueOf(dev.id), AccountManager.get(app).peekAuthToken(accounts[0], Authenticator.AUTHTOKEN_TYPE));
        assertEquals(String.valueOf(dev.id), answer.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(Authenticator.ACCOUNT_TYPE, answer.getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertEquals(String.valueOf(dev.id), answer.getString(AccountManager.KEY_AUTHTOKEN));
    }

    /** With no last known location nothing is registered until a fix comes; then that fix is. */
    @Test
    public void registersWithNextFixWhenNoneKnown() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.loginProgressContainer.getVisibility());
        assertNull(server.device(DeviceId.get()));

        shadowOf(locationManager).simulateLocation(TestSupport.location(LocationManager.GPS_PROVIDER, 59.94, 30.31));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(59.94, server.device(DeviceId.get()).points.get(0).lat, 1e-6);
    }

    @Test
    public void serverErrorShowsMessage() {
        grantLocation();
        server.setAnswer("register", 500);
        LoginActivity activity = start();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.error_server), message.getText().toString());
        assertEquals(View.GONE, activity.loginProgressContainer.getVisibility());
        assertEquals(0, AccountManager.get(app).getAccountsByType(Authenticator.ACCOUNT_TYPE).length);
    }

    @Test
    public void refusedPermissionPanelAsksAgain() {
        LoginActivity activity = start();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals(View.VISIBLE, activity.noLocationPermissionContainer.getVisibility());
        activity.findViewById(R.id.grant_location_permission_btn).performClick();
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    }
}
