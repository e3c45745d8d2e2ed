/*
 * Shows a non-cancelable dialog about phone permissions with OK and Cancel buttons. Each button
 * dismisses the dialog first and then reports a ResultStatus to the listener. The status is OK or
 * CANCELED, so the caller learns which button closed the dialog.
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

public class PhonePermissionsRationaleDlg {

    /**
     * These are the two outcomes the listener can receive, and there is no status for any other
     * way of closing.
     */
    public enum ResultStatus {
        OK,
        CANCELED
    }

    public interface IDialogFinishedListener {
        void onFinished(ResultStatus resultStatus);
    }

    private AlertDialog dialog;
    private IDialogFinishedListener finishedListener;

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
        finishedListener.onFinished(ResultStatus.OK);
    }

    /**
     * Bound to cancel_btn, and it matches okClicked except that it reports CANCELED.
     */
    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dialog.dismiss();
        finishedListener.onFinished(ResultStatus.CANCELED);
    }

    public PhonePermissionsRationaleDlg(BaseActivity activity, IDialogFinishedListener finishedListener) {
        // The listener is stored before the layout is bound, so it is set before either button can
        // be clicked.
        this.finishedListener = finishedListener;

        AlertDialog.Builder alertDialogBuilder = activity.getAlertDialogBuilder();
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dlg_phone_permissions_rationale, null);
        ButterKnife.bind(this, dialogLayout);

        alertDialogBuilder.setView(dialogLayout);

        dialog = alertDialogBuilder.create();
        // Back presses and outside taps are ignored, so these buttons are the ways shown here to
        // close the dialog and report a status.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        dialog.show();
    }
}
