/*
 * Registers the app with Android's AccountManager as an authenticator, using one constant for both
 * the account type and the auth-token type. addAccount always answers with an Intent that opens
 * LoginActivity and carries the caller's response object. getAuthToken asks the model whether the
 * server recognises this device. If it does, the bundle holds the account name and token taken
 * from the device id; if not, it gets the same login Intent. The model is injected in the
 * constructor, so the app component must be ready before an Authenticator is built, and the
 * remaining callbacks only log.
 */
package ru.velsalin.childmonitor.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import org.acra.ACRA;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.dto.WithItem;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.vo.Device;

import rx.Observable;

public class Authenticator extends AbstractAccountAuthenticator {

    public static final String AUTHTOKEN_TYPE = "ru.velsalin.childmonitor";
    public static final String ACCOUNT_TYPE = "ru.velsalin.childmonitor";
    private final Context context;

    /**
     * Set by the inject call in the constructor, and package-visible because the members injector
     * assigns it directly; getAuthToken dereferences it, so it must be set before any token
     * request.
     */
    @Inject IModel model;

    public Authenticator(Context context) {
        super(context);
        this.context = context;
        // Runs after super(context) and after storing context, so the injected model is the last
        // thing set before the object is used.
        App.getComponent().inject(this);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Log.i(getLogTag(), "addAccount()");
        // The result carries only KEY_INTENT, which makes AccountManager start the login screen
        // rather than add the account here; if building the intent throws, the empty bundle is
        // returned after reporting.
        final Bundle result = new Bundle();
        final Intent intent;
        try {
            intent = new Intent(context, LoginActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            result.putParcelable(AccountManager.KEY_INTENT, intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Reports only when ACRA has been set up; the false argument means the report does not
            // end the application.
            if (ACRA.isInitialised()) ACRA.getErrorReporter().handleException(e, false);
        }
        return result;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        try {
            Log.i(getLogTag(), "getAuthToken()");
            Bundle result = new Bundle();
            // Blocks the calling thread until the model's first emission, looking up this device
            // by its id and current Firebase token; if the observable completes without a value,
            // first() throws and control goes to the catch below.
            WithItem withItem = model.getMyDeviceInfoAuth(DeviceId.get(), FirebaseInstanceId.getInstance().getToken()).toBlocking().first();
            // A successful status and a non-null item are both required; any other reply counts as
            // not logged in.
            if (withItem.ok() && withItem.getItem() != null) {
                // Converts the raw item to a Device with DeviceMapper synchronously, through a
                // one-item observable.
                Device myDeviceInfo = Observable.just(withItem.getItem()).map(new DeviceMapper()).toBlocking().first();
                Log.i(getLogTag(), "getAuthToken(): logged in");
                final String authAccount = String.valueOf(myDeviceInfo.getId());
                // The account name and the token are the same string: a device id of 42 gives name
                // "42" and token "42".
                final String authToken = String.valueOf(myDeviceInfo.getId());
                result.putString(AccountManager.KEY_ACCOUNT_NAME, authAccount);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, ACCOUNT_TYPE);
                result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            } else {
                Log.i(getLogTag(), "getAuthToken(): not logged in");
                final Intent intent;
                intent = new Intent(context, LoginActivity.class);
                // Same login-screen answer as addAccount, so the caller's response travels on to
                // LoginActivity.
                intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
                result.putParcelable(AccountManager.KEY_INTENT, intent);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            if (ACRA.isInitialised()) ACRA.getErrorReporter().handleException(e, false);
        }
        // Reached only after an exception, so the caller gets a bundle with neither a token nor an
        // intent.
        return new Bundle();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        Log.i(getLogTag(), "editProperties()");
        // This method and the next three log and return null, doing no other work.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        Log.i(getLogTag(), "confirmCredentials()");
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        Log.i(getLogTag(), "updateCredentials()");
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        Log.i(getLogTag(), "hasFeatures()");
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        Log.i(getLogTag(), "getAuthTokenLabel()");
        // A null authTokenType throws NullPointerException here; any type other than
        // AUTHTOKEN_TYPE gets no label.
        if (authTokenType.equals(Authenticator.AUTHTOKEN_TYPE)) {
            return context.getString(R.string.authlabel);
        }
        return null;
    }

    private String getLogTag() {
        // Uses the runtime class's simple name, so a subclass logs under its own name.
        return getClass().getSimpleName();
    }

}
