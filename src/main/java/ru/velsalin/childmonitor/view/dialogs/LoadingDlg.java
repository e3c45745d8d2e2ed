/*
 * Wraps a non-cancelable AlertDialog that shows a loading layout. The constructor builds the
 * dialog once from the activity callback's builder and inflater. show and dismiss both act on that
 * one dialog, and either method only logs an error if the dialog is null.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.ActivityCallback;

public class LoadingDlg {
    private ActivityCallback activityCallback;
    private Context context;
    private AlertDialog dialog;

    public LoadingDlg(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
        context = activityCallback.getContext();

        AlertDialog.Builder alertDialogBuilder = activityCallback.getAlertDialogBuilder();
        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.loading_dlg, null);
        // This class has no annotated views or click handlers, so binding wires nothing here.
        ButterKnife.bind(this, dialogLayout);

        alertDialogBuilder.setView(dialogLayout);

        dialog = alertDialogBuilder.create();
        // Back presses and outside taps cannot close it, so dismiss is the only way to hide it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        // The dialog is created in the constructor, so show can run right away; the null branch
        // logs instead of throwing.
        if (dialog != null) {
            dialog.show();
        } else {
            Log.e(getLogTag(), "show() dialog is null");
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Log.e(getLogTag(), "dismiss() dialog is null");
        }
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
