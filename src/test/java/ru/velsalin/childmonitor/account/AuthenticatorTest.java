package ru.velsalin.childmonitor.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Robolectric's AccountManager does not call authenticators, so the test calls Authenticator
 * as AccountManager would, getAuthToken on a binder thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTest {

    private ApiServer server;
    private Application app;
    private Authenticator authenticator;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        authenticator = new Authenticator(app);
    }

    private Bundle getAuthToken() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Bundle> future = executor.submit(() -> authenticator.getAuthToken(null,
                new Account("1", Authenticator.ACCOUNT_TYPE), Authenticator.AUTHTOKEN_TYPE, null));
        TestSupport.waitFor(future::isDone);
        executor.shutdown();
        return future.get();
    }

    private static void assertLoginIntent(Bundle bundle) {
        Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void addAccountAndLabel() {
        assertNotNull(Robolectric.setupService(AuthenticatorService.class)
                .onBind(new Intent("android.accounts.AccountAuthenticator")));
        assertLoginIntent(authenticator.addAccount(null, Authenticator.ACCOUNT_TYPE, Authenticator.AUTHTOKEN_TYPE, null, null));
        assertEquals(app.getString(R.string.authlabel), authenticator.getAuthTokenLabel(Authenticator.AUTHTOKEN_TYPE));
        assertNull(authenticator.getAuthTokenLabel("other"));
    }

    @Test
    public void getAuthTokenForKnownAndUnknownDevice() throws Exception {
        assertLoginIntent(getAuthToken());

        ApiServer.Dev dev = server.addDevice(DeviceId.get(), "Kid", "+79123456789");
        Bundle bundle = getAuthToken();
        assertEquals(String.valueOf(dev.id), bundle.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(Authenticator.ACCOUNT_TYPE, bundle.getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertEquals(String.valueOf(dev.id), bundle.getString(AccountManager.KEY_AUTHTOKEN));
        assertNull(bundle.getParcelable(AccountManager.KEY_INTENT));
    }
}
