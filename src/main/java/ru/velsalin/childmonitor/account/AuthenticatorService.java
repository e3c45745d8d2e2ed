package ru.velsalin.childmonitor.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands Authenticator's binder to AccountManager for the android.accounts.AccountAuthenticator
 * action.
 */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new Authenticator(this).getIBinder();
    }
}
