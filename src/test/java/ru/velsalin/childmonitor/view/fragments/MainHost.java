package ru.velsalin.childmonitor.view.fragments;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.account.Authenticator;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.view.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity as the app runs it once set up: permissions granted, the session opened by
 * registering (LoginActivity's part) and the account added.
 */
public final class MainHost {

    /** The dangerous permissions MainActivity asks for. */
    public static final String[] MAIN_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.GET_ACCOUNTS};

    private MainHost() {
    }

    public static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(MAIN_PERMISSIONS);
        TestSupport.register();
        AccountManager accountManager = AccountManager.get(app);
        Account account = new Account(DeviceId.get(), Authenticator.ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, Authenticator.AUTHTOKEN_TYPE, DeviceId.get());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> current(activity) != null);
        idle();
        return activity;
    }

    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the main looper, frames (menus, layout) included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
