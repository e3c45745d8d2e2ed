/*
 * Builds a dialog that lists the permissions from a push payload for one device, lets the user
 * edit them, and hands back the chosen set. The constructor inflates the layout and binds its
 * views through ButterKnife. It then fills the RecyclerView from pushData and links the edit
 * checkbox to the adapter's editing mode. On OK, the checked permissions are packed into one int
 * and passed with the device id and the dialog to the supplied operation.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.mappers.Converter;
import ru.velsalin.childmonitor.presenter.vo.Permission;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.adapters.DevicePermissionListAdapter;

public class ConfirmPermissionsDlg {
    public interface ConfirmPermissionsOperation {
        /**
         * Receives the device id, the checked permissions packed into an int bit field, and the
         * dialog itself; okClicked does not dismiss the dialog, so closing it is left to this
         * callback.
         */
        void confirm(long deviceId, int permissionsFieldBits, final AlertDialog dialog);
    }

    private ConfirmPermissionsOperation confirmPermissionsOperation;
    private AlertDialog dialog;
    private ConfirmPermissionsPD pushData;

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.permission_list)
    RecyclerView permissionListView;
    @BindView(R.id.edit_cb)
    CheckBox editCB;

    DevicePermissionListAdapter listAdapter;

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    public ConfirmPermissionsDlg(ActivityCallback activityCallback,
                                 @NotNull ConfirmPermissionsPD pushData,
                                 ConfirmPermissionsOperation confirmPermissionsOperation) {
        this.confirmPermissionsOperation = confirmPermissionsOperation;

        this.pushData = pushData;
        Context context = activityCallback.getContext();

        AlertDialog.Builder alertDialogBuilder = activityCallback.getAlertDialogBuilder();
        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dlg_confirm_permissions, null);
        // Binding must run before titleView, permissionListView and editCB are used below, since
        // they are only filled in by this call.
        ButterKnife.bind(this, dialogLayout);

        alertDialogBuilder.setView(dialogLayout);

        dialog = alertDialogBuilder.create();
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The device name from the payload fills the formatted title string.
        titleView.setText(context.getString(R.string.confirm_permissions_for_device_formatted, pushData.getDeviceName()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        permissionListView.setLayoutManager(linearLayoutManager);
        permissionListView.addItemDecoration(new DividerItemDecoration(context, linearLayoutManager.getOrientation()));
        listAdapter = new DevicePermissionListAdapter();
        permissionListView.setAdapter(listAdapter);
        // Editing is not set here, so the adapter keeps its own default until the checkbox first
        // changes.
        listAdapter.setList(pushData.getPermissionList());

        editCB.setOnCheckedChangeListener((buttonView, isChecked) -> listAdapter.setEditingEnabled(isChecked));
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        List<Permission> permissionsList = listAdapter.getCheckedPermissionList();
        // Converter is given every Permission value, and getBitFields packs the checked subset
        // into the single int that confirm receives.
        Converter<Permission> converter = new Converter<>(Permission.values());
        confirmPermissionsOperation.confirm(pushData.getDeviceId(), converter.getBitFields(permissionsList), dialog);
    }
}
