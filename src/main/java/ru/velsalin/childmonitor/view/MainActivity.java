package ru.velsalin.childmonitor.view;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.account.Authenticator;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.other.services.FusedLocationChangedService;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.view.adapters.PermissionGroupListAdapter;
import ru.velsalin.childmonitor.view.custom.push.PushContainer;
import ru.velsalin.childmonitor.view.custom.push.PushDataContainer;
import ru.velsalin.childmonitor.view.dialogs.ConfirmPermissionsDlg;
import ru.velsalin.childmonitor.view.dialogs.PhonePermissionsRationaleDlg;
import ru.velsalin.childmonitor.view.fragments.BaseFragment;
import ru.velsalin.childmonitor.view.fragments.HomeFragment;
import ru.velsalin.childmonitor.view.fragments.SetMyDeviceInfoFragment;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's main screen: asks for the dangerous permissions, acquires the account, loads this
 * device's info and then shows its pages in the fragment container. While resumed it takes the
 * push broadcasts and shows them in the push container.
 */
public class MainActivity extends AppCompatActivity implements ActivityCallback {

    public static final String ACTION_PUSH = "ru.velsalin.childmonitor.action.PUSH";
    public static final String EXTRA_PUSH = "push";

    private static final int REQUEST_MAIN_PERMISSIONS = 1;
    private static final String MY_DEVICE_INFO_KEY = "MY_DEVICE_INFO_KEY";

    /**
     * The permission groups shown on the request panel, each followed by its permissions.
     */
    private static final String[][] PERMISSION_GROUPS = {
            {Manifest.permission_group.LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            {Manifest.permission_group.STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {Manifest.permission_group.PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
            {Manifest.permission_group.CONTACTS, Manifest.permission.GET_ACCOUNTS}
    };

    @Inject
    IModel model;

    @Inject
    @Named("UI_THREAD")
    Scheduler uiThread;

    @Inject
    @Named("IO_THREAD")
    Scheduler ioThread;

    @Inject
    FirebaseInstanceId firebaseInstanceId;

    @BindView(R.id.push_container)
    PushContainer pushContainer;

    @BindView(R.id.greeting_container)
    ViewGroup greetingContainer;

    @BindView(R.id.request_main_permissions_container)
    ViewGroup requestMainPermissionsContainer;

    @BindView(R.id.permission_list)
    RecyclerView permissionListView;

    @BindView(R.id.agree_btn)
    Button agreeBtn;

    @BindView(R.id.disagree_btn)
    Button disagreeBtn;

    private Device myDeviceInfo;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Shows a push that the push container can show (a notification part, or data with a view) and
     * stops the ordered broadcast; any other push goes on to the background receiver's notification.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Push push = (Push) intent.getSerializableExtra(EXTRA_PUSH);
            if (push != null && (push.getNotification() != null
                    || push.getData() != null && PushDataContainer.prepare(MainActivity.this, push.getData()) != null)) {
                pushContainer.setPush(push);
                vibrate(500);
                abortBroadcast();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        pushContainer.init(this);

        if (savedInstanceState != null) {
            myDeviceInfo = (Device) savedInstanceState.getSerializable(MY_DEVICE_INFO_KEY);
        }
        if (myDeviceInfo != null) {
            requestMainPermissionsContainer.setVisibility(View.GONE);
            greetingContainer.setVisibility(View.GONE);
        } else if (getMissingPermissions().isEmpty()) {
            acquireAccount();
        } else {
            showRequestMainPermissions();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(MY_DEVICE_INFO_KEY, myDeviceInfo);
    }

    /**
     * Priority 1 puts this receiver before the background one, which has the default 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ACTION_PUSH);
        filter.setPriority(1);
        registerReceiver(pushReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(pushReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeSubscription.unsubscribe();
    }

    /**
     * The top fragment handles the back press first.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_MAIN_PERMISSIONS) {
            return;
        }
        boolean phoneRefused = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && (Manifest.permission.READ_PHONE_STATE.equals(permissions[i]) || Manifest.permission.CALL_PHONE.equals(permissions[i]))) {
                phoneRefused = true;
            }
        }
        if (phoneRefused) {
            new PhonePermissionsRationaleDlg(this, resultStatus -> {
                if (resultStatus == PhonePermissionsRationaleDlg.ResultStatus.OK) {
                    requestMainPermissions();
                } else {
                    acquireAccount();
                }
            }).show();
        } else {
            acquireAccount();
        }
    }

    /**
     * Lists the groups of the missing permissions; Agree asks for them, Disagree closes the app.
     */
    private void showRequestMainPermissions() {
        greetingContainer.setVisibility(View.GONE);
        requestMainPermissionsContainer.setVisibility(View.VISIBLE);

        List<String> missingPermissions = getMissingPermissions();
        List<PermissionGroupInfo> groupList = new ArrayList<>();
        for (String[] group : PERMISSION_GROUPS) {
            boolean missing = false;
            for (int i = 1; i < group.length; i++) {
                if (missingPermissions.contains(group[i])) {
                    missing = true;
                }
            }
            if (missing) {
                try {
                    groupList.add(getPackageManager().getPermissionGroupInfo(group[0], 0));
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(getLogTag(), "no permission group " + group[0], e);
                }
            }
        }

        permissionListView.setLayoutManager(new LinearLayoutManager(this));
        PermissionGroupListAdapter adapter = new PermissionGroupListAdapter();
        permissionListView.setAdapter(adapter);
        adapter.setList(groupList);

        agreeBtn.setOnClickListener(v -> requestMainPermissions());
        disagreeBtn.setOnClickListener(v -> finish());
    }

    private void requestMainPermissions() {
        List<String> missingPermissions = getMissingPermissions();
        ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), REQUEST_MAIN_PERMISSIONS);
    }

    private List<String> getMissingPermissions() {
        List<String> list = new ArrayList<>();
        for (String[] group : PERMISSION_GROUPS) {
            for (int i = 1; i < group.length; i++) {
                if (ContextCompat.checkSelfPermission(this, group[i]) != PackageManager.PERMISSION_GRANTED) {
                    list.add(group[i]);
                }
            }
        }
        return list;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void setupToolbar(@Nullable Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public void updateMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Gets the token of the app's account, adding the account through Authenticator and
     * LoginActivity when there is none. With it, starts location tracking and loads this device.
     * Without it the app closes.
     */
    @Override
    public void acquireAccount() {
        requestMainPermissionsContainer.setVisibility(View.GONE);
        greetingContainer.setVisibility(View.VISIBLE);

        AccountManagerCallback<Bundle> callback = future -> {
            try {
                future.getResult();
            } catch (Exception e) {
                Log.e(getLogTag(), "acquireAccount()", e);
                finish();
                return;
            }
            FusedLocationChangedService.startTracking(this);
            loadMyDeviceInfo(null, null);
        };
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccountsByType(Authenticator.ACCOUNT_TYPE);
        if (accounts.length > 0) {
            accountManager.getAuthToken(accounts[0], Authenticator.AUTHTOKEN_TYPE, null, this, callback, null);
        } else {
            accountManager.addAccount(Authenticator.ACCOUNT_TYPE, Authenticator.AUTHTOKEN_TYPE, null, null, this, callback, null);
        }
    }

    @Override
    public void setMyDeviceBaseInfo(Device device) {
        this.myDeviceInfo = device;
    }

    /**
     * Loads this device from the server and opens the first page; the greeting stays until then.
     */
    @Override
    public void loadMyDeviceInfo(@Nullable String mode, @Nullable String childId) {
        compositeSubscription.add(model.getMyDeviceInfo(DeviceId.get(), firebaseInstanceId.getToken(), null)
                .subscribeOn(ioThread)
                .observeOn(uiThread)
                .map(new DeviceMapper())
                .subscribe(device -> {
                    setMyDeviceBaseInfo(device);
                    toFirstPage();
                    greetingContainer.setVisibility(View.GONE);
                }, throwable -> {
                    Log.e(getLogTag(), "loadMyDeviceInfo()", throwable);
                    Toast.makeText(this, ru.velsalin.childmonitor.Error.getMessage(this, throwable), Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void pushFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void backFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void backPageWithReload() {
        getSupportFragmentManager().popBackStackImmediate();
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).reload(null);
        }
    }

    @Override
    public void backPageWithMessage(String action, Object data) {
        getSupportFragmentManager().popBackStackImmediate();
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onMessage(action, data);
        }
    }

    /**
     * Clears the back stack and shows the device info form while this device has no name or
     * phone, else the home page.
     */
    @Override
    public void toFirstPage() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (myDeviceInfo == null || TextUtils.isEmpty(myDeviceInfo.getName()) || TextUtils.isEmpty(myDeviceInfo.getPhone())) {
            replaceFragment(myDeviceInfo == null ? SetMyDeviceInfoFragment.newInstance() : SetMyDeviceInfoFragment.newInstance(myDeviceInfo));
        } else {
            replaceFragment(HomeFragment.newInstance());
        }
    }

    /**
     * A permission request opens ConfirmPermissionsDlg, whose OK confirms the checked permissions
     * to the server.
     */
    @Override
    public boolean handlePushData(PushData data) {
        if (data instanceof ConfirmPermissionsPD) {
            new ConfirmPermissionsDlg(this, (ConfirmPermissionsPD) data, (deviceId, permissionsFieldBits, dialog) ->
                    compositeSubscription.add(model.confirmPermissions(deviceId, permissionsFieldBits, DeviceId.get(), firebaseInstanceId.getToken())
                            .subscribeOn(ioThread)
                            .observeOn(uiThread)
                            .subscribe(response -> dialog.dismiss(), throwable ->
                                    Toast.makeText(this, ru.velsalin.childmonitor.Error.getMessage(this, throwable), Toast.LENGTH_SHORT).show())))
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public AlertDialog.Builder getAlertDialogBuilder() {
        return new AlertDialog.Builder(this);
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
