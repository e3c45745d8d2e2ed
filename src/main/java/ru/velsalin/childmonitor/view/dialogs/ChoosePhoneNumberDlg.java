/*
 * Lets the user pick one phone number from a list in an alert dialog and reports the outcome
 * through a listener. The constructor inflates and binds the layout, builds the dialog, and fills
 * a RecyclerView through PhoneNumberListAdapter; show then displays it. Tapping a row dismisses
 * the dialog and reports OK with that number. The cancel button dismisses it and reports CANCELED
 * with a null number.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.adapters.PhoneNumberListAdapter;

public class ChoosePhoneNumberDlg {


    ///////////////////////////////////////////// FIELDS ///////////////////////////////////////////
    private AlertDialog dialog;
    private Context context;
    private List<String> phoneNumberList;

    @BindView(R.id.phone_number_list) RecyclerView phoneNumberListView;

    /**
     * Receives the result of a row tap or of cancel; it is used without a null check.
     */
    private IDialogFinishedListener dialogFinishedListener;


    //////////////////////////////////////////// CLICK HANDLERS ///////////////////////////////////
    @OnClick(R.id.cancel_btn)
    public void cancelClicked()
    {
        // Dismisses first, then reports CANCELED with a null number, so listeners must accept null
        // for that status.
        dialog.dismiss();
        dialogFinishedListener.onFinished(ResultStatus.CANCELED, null);
    }


    //////////////////////////////////////////// INITIALIZATION ///////////////////////////////////
    public ChoosePhoneNumberDlg(ActivityCallback activityCallback,
                                @NotNull List<String> phoneNumberList,
                                IDialogFinishedListener dialogFinishedListener) {
        this.context = activityCallback.getContext();
        this.phoneNumberList = phoneNumberList;
        this.dialogFinishedListener = dialogFinishedListener;
        AlertDialog.Builder alert = activityCallback.getAlertDialogBuilder();

        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dlg_choose_phone_number, null);

        // Must come before the RecyclerView setup below, since phoneNumberListView stays null
        // until this call assigns it and wires the cancel button.
        ButterKnife.bind(this, dialogView);

        alert.setView(dialogView);

        dialog = alert.create();


        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        phoneNumberListView.setLayoutManager(layoutManager);
        phoneNumberListView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation()));
        // The lambda reads the dialog field, which create() has already assigned above, so a row
        // tap never sees it null.
        PhoneNumberListAdapter adapter = new PhoneNumberListAdapter(phone -> {
            dialog.dismiss();
            dialogFinishedListener.onFinished(ResultStatus.OK, phone);
        });
        phoneNumberListView.setAdapter(adapter);
        // The list is handed over after the adapter is attached; an empty list shows no rows,
        // leaving cancel to report a result.
        adapter.setList(phoneNumberList);
    }


    public String getLogTag()
    {
        return getClass().getSimpleName();
    }


    /////////////////////////////////////////// PUBLIC METHODS ////////////////////////////////////
    public void show()
    {
        dialog.show();
    }


    /////////////////////////////////////////// STATIC ////////////////////////////////////////////



    public enum ResultStatus
    {
        OK, CANCELED
    }

    public interface IDialogFinishedListener
    {
        void onFinished(ResultStatus status, String phoneNumber);
    }
}
