/*
 * Minimal activity surface offering back handling, a source of AlertDialog builders and a layout
 * inflater.
 */
package ru.velsalin.childmonitor.view;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

public interface BaseActivity {

    void onBackPressed();

    AlertDialog.Builder getAlertDialogBuilder();

    LayoutInflater getLayoutInflater();
}
