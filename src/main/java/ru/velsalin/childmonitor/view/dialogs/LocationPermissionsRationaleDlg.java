/*
 * Shows a non-cancelable dialog about location permissions that has a single OK button. Clicking
 * OK dismisses the dialog and then notifies the listener, which is how the caller learns the
 * dialog has closed.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.BaseActivity;

public class LocationPermissionsRationaleDlg {
    private AlertDialog dialog;

    public interface IDialogFinishedListener {
        void onFinished();
    }

    private IDialogFinishedListener finishedListener;

    /**
     * Bound to ok_btn by the binding class. The dialog is dismissed before the callback, so the
     * listener runs after it has closed.
     */
    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
        finishedListener.onFinished();
    }

    public LocationPermissionsRationaleDlg(BaseActivity activity, IDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;

        AlertDialog.Builder alertDialogBuilder = activity.getAlertDialogBuilder();
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dlg_location_permissions_rationale, null);
        ButterKnife.bind(this, dialogLayout);

        alertDialogBuilder.setView(dialogLayout);

        dialog = alertDialogBuilder.create();
        // Back presses and outside taps are ignored, so closing happens through the OK button and
        // the listener is not bypassed that way.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        dialog.show();
    }
}
