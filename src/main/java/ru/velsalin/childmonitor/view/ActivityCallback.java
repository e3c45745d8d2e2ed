/*
 * Contract a host activity offers to the fragments it shows. It covers access to the activity and
 * context, control of toolbar, title and menu, account and own-device info loading, fragment
 * navigation (push, replace, back, back with reload or a message, first page), push-data handling
 * and vibration. It adds these on top of the back handling and dialog building of BaseActivity.
 */
package ru.velsalin.childmonitor.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;

public interface ActivityCallback extends BaseActivity {

    AppCompatActivity getActivity();

    void setTitle(int titleResId);

    void setTitle(CharSequence title);

    void invalidateOptionsMenu();

    void setupToolbar(@Nullable Toolbar toolbar);

    void updateMenu();

    void acquireAccount();

    void setMyDeviceBaseInfo(Device device);

    void loadMyDeviceInfo(@Nullable String mode, @Nullable String childId);

    Context getContext();

    /**
     * This is declared again from BaseActivity, so implementers provide a single getLayoutInflater
     * that satisfies both interfaces.
     */
    @Override
    LayoutInflater getLayoutInflater();

    void replaceFragment(Fragment fragment);

    void pushFragment(Fragment fragment);

    void backFragment();

    void backPageWithReload();

    void backPageWithMessage(String action, Object data);

    void toFirstPage();

    boolean handlePushData(PushData data);

    void vibrate(long milliseconds);

}
