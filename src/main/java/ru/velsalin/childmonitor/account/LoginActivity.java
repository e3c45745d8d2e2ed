package ru.velsalin.childmonitor.account;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.presenter.RegisterListener;
import ru.velsalin.childmonitor.view.BaseActivity;
import ru.velsalin.childmonitor.view.dialogs.LocationPermissionsRationaleDlg;

import rx.Subscription;

/**
 * Registers this device on the server with its last known location (or, with none, the next one)
 * and adds the account for it.
 * Started by Authenticator's intent; the AccountAuthenticatorResponse from that intent gets the
 * account, or an error when the activity finishes without one.
 */
public class LoginActivity extends AppCompatActivity implements BaseActivity, RegisterListener {

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    @Inject
    IModel model;

    @Inject
    FirebaseInstanceId firebaseInstanceId;

    @BindView(R.id.login_progress_container)
    ViewGroup loginProgressContainer;

    @BindView(R.id.no_location_permission_container)
    ViewGroup noLocationPermissionContainer;

    @OnClick(R.id.grant_location_permission_btn)
    public void grantLocationPermissionClicked() {
        requestLocationPermission();
    }

    private AccountAuthenticatorResponse accountAuthenticatorResponse;
    private Bundle resultBundle;
    private Subscription subscription;
    private String errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        App.getComponent().inject(this);

        accountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse.onRequestContinued();
        }

        loginProgressContainer.setVisibility(View.GONE);
        noLocationPermissionContainer.setVisibility(View.GONE);
        if (hasLocationPermission()) {
            register();
        } else {
            new LocationPermissionsRationaleDlg(this, this::requestLocationPermission).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Answers the authenticator response: the account when one was added, else canceled.
     */
    @Override
    public void finish() {
        if (accountAuthenticatorResponse != null) {
            if (resultBundle != null) {
                accountAuthenticatorResponse.onResult(resultBundle);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (hasLocationPermission()) {
                register();
            } else {
                loginProgressContainer.setVisibility(View.GONE);
                noLocationPermissionContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRegistered() {
        Log.i(getLogTag(), "onRegistered()");
        finish();
    }

    /**
     * Shows the message of the last error with a retry; cancel closes the screen without an
     * account.
     */
    @Override
    public void onError() {
        loginProgressContainer.setVisibility(View.GONE);
        getAlertDialogBuilder()
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, (dialog, which) -> register())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> finish())
                .show();
    }

    @Override
    public AlertDialog.Builder getAlertDialogBuilder() {
        return new AlertDialog.Builder(this);
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION_PERMISSION);
    }

    private void register() {
        noLocationPermissionContainer.setVisibility(View.GONE);
        loginProgressContainer.setVisibility(View.VISIBLE);
        Location location = getLastKnownLocation();
        if (location != null) {
            register(location);
        } else {
            requestLocation();
        }
    }

    private void register(Location location) {
        String deviceId = DeviceId.get();
        subscription = model.register(deviceId, location, deviceId, firebaseInstanceId.getToken())
                .subscribe(device -> {
                    addAccount(device);
                    onRegistered();
                }, throwable -> {
                    Log.e(getLogTag(), "register()", throwable);
                    errorMessage = ru.velsalin.childmonitor.Error.getMessage(this, throwable);
                    onError();
                });
    }

    /**
     * Asks for one location (GPS when it is enabled, else the network) and registers with it when
     * it comes.
     */
    @SuppressWarnings("MissingPermission")
    private void requestLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                register(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, null);
    }

    /**
     * The newest last known location of the enabled providers; null when none has one.
     */
    @SuppressWarnings("MissingPermission")
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location result = null;
        if (locationManager != null) {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (result == null || location.getTime() > result.getTime())) {
                    result = location;
                }
            }
        }
        return result;
    }

    /**
     * The account name and its token are the server's id of this device, as Authenticator gives
     * them.
     */
    private void addAccount(DeviceD device) {
        String name = String.valueOf(device.getId());
        Account account = new Account(name, Authenticator.ACCOUNT_TYPE);
        AccountManager accountManager = AccountManager.get(this);
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, Authenticator.AUTHTOKEN_TYPE, name);

        resultBundle = new Bundle();
        resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, name);
        resultBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, Authenticator.ACCOUNT_TYPE);
        resultBundle.putString(AccountManager.KEY_AUTHTOKEN, name);
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
