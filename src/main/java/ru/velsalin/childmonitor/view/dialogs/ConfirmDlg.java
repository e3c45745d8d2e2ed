/*
 * Shows a non-cancelable dialog that confirms a server request, built from the NeedConfirm error's
 * message and input list. Each CALL input gets a code field. When READ_PHONE_STATE and CALL_PHONE
 * are both granted, a receiver also listens for an incoming ringing call, ends it, and takes the
 * last six digits of the caller's number as the code. OK validates the code, stores it in the
 * request map under the input's name, and executes the request. dismiss ends any call and
 * unregisters the receiver before closing.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.reflect.Method;
import java.util.List;

import org.acra.ACRA;

import ru.velsalin.childmonitor.Error.NeedConfirm;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.ServerRequest;
import ru.velsalin.childmonitor.presenter.vo.CallInput;
import ru.velsalin.childmonitor.presenter.vo.Input;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.inputs.CallInputView;

public class ConfirmDlg {

    private ActivityCallback activityCallback;
    private Context context;

    private ServerRequest serverRequest;

    /**
     * Source of the header text and the input list; setupView and the constructor both read it.
     */
    private NeedConfirm e;

    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.header_view) TextView headerLbl;
    @BindView(R.id.inputs_container) LinearLayout inputsContainer;
    @BindView(R.id.ok_btn) Button okButton;
    @BindView(R.id.loading_container) ViewGroup loadingContainer;

    private AlertDialog dialog;

    /**
     * Holds the last CALL input view built. checkInputs, okClicked and the receiver read only this
     * one, so with several CALL inputs only the last is used.
     */
    private CallInputView callInputView;
    /**
     * Non-null only while registered with the context; stopReceiveCall resets it.
     */
    private CallReceiver callReceiver;


    /////////////////////////////////////////////// CLICK HANDLERS ////////////////////////////////////
    @OnClick(R.id.ok_btn)
    public void okClicked()
    {
        // Nothing is sent unless the code passes validation, and checkInputs puts the error text
        // on the field when it fails.
        if (checkInputs())
        {
            if (callInputView != null) {
                String key = callInputView.getInput().getName();
                String value = callInputView.getCodeField().getText().toString();
                // The code goes into the request's parameter map under the input's name, replacing
                // any earlier value for that key, so a second OK sends the newest code.
                serverRequest.getMap().put(key, value);
            }

            serverRequest.execute(null, null);
        }
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked()
    {
        dismiss();
    }


    ////////////////////////////////////////////// INIT ///////////////////////////////////////////
    public ConfirmDlg(ActivityCallback activityCallback, NeedConfirm e, ServerRequest serverRequest)
    {
        this.activityCallback = activityCallback;
        this.context = activityCallback.getContext();
        this.e = e;
        this.serverRequest = serverRequest;
        // setupView reads e, so e must be assigned before this call.
        setupView();

        if (e.getInputList() == null)
        {
            Log.e(getLogTag(), "Error.NeedConfirm input list is null");

            if (ACRA.isInitialised())
            {
                ACRA.getErrorReporter().handleSilentException(new Throwable(e));
            }

            return;
        }

        // Registers one call receiver for the CALL inputs, but only when both phone permissions
        // are granted. Without them the code is typed by hand.
        for (Input input : e.getInputList())
        {
            switch (input.getType())
            {
                case CALL:

                    if (isPhonePermissionsGranted() && callReceiver == null)
                    {
                        startReceiveCall();
                    }

                    break;
            }
        }
    }

    private void setupView()
    {
        AlertDialog.Builder alert = activityCallback.getAlertDialogBuilder();

        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dlg_need_confirm, null);

        ButterKnife.bind(this, dialogView);

        alert.setView(dialogView);
        // Not cancelable, so back presses and outside taps leave it open; only cancel or dismiss
        // close it, and these also tear down the call handling.
        alert.setCancelable(false);

        dialog = alert.create();

        if (dialog.getWindow() != null) {
            // Clearing these flags lets the code field take focus and raise the soft keyboard
            // inside the dialog; ADJUST_RESIZE then resizes the window to fit above the keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setBackgroundDrawable(activityCallback.getContext().getResources().getDrawable(R.drawable.full_rounded_bg));
        }

        headerLbl.setText(e.getMessage());

        if (e.getInputList() == null)
        {
            // A null list throws here, inside the constructor, before insertInputs would iterate
            // it.
            throw new RuntimeException("Error.NeedConfirm inputList is null");
        }

        insertInputs(e.getInputList());
    }


    private String getLogTag()
    {
        return getClass().getSimpleName();
    }

    /////////////////////////////////////////// METHODS ///////////////////////////////////////////
    private void insertInputs(List<Input> inputList)
    {
        Log.i(getLogTag(), "insertInputs()");
        for (Input input : inputList)
        {
            switch (input.getType())
            {
                case CALL:
                    Log.i(getLogTag(), "Prepare call input view");
                    // The cast assumes every CALL input is a CallInput, otherwise it throws
                    // ClassCastException.
                    callInputView = new CallInputView(activityCallback, (CallInput) input);
                    inputsContainer.addView(callInputView.getView());

                    // The spinner appears only when the code can arrive by call, i.e. both phone
                    // permissions are held; otherwise the user types the code.
                    if (isPhonePermissionsGranted())
                    {
                        callInputView.getLoadingPB().setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        callInputView.getLoadingPB().setVisibility(View.GONE);
                    }

                    callInputView.getCodeField().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Re-validates on every edit and enables OK only for a six-character
                            // code. For example, 12345 keeps OK disabled and 123456 enables it,
                            // and checkInputs sets the field error while the text is wrong.
                            if (checkInputs())
                            {
                                okButton.setEnabled(true);
                            }
                            else
                            {
                                okButton.setEnabled(false);
                            }
                        }
                    });

                    break;
            }
        }
    }

    private boolean checkInputs()
    {
        if (callInputView != null)
        {
            String codeStr = callInputView.getCodeField().getText().toString();

            // Emptiness is tested before length, so an empty field shows the empty-field error.
            // Any other text not exactly 6 characters long, e.g. 12345 or 1234567, gets the
            // invalid-code error. Only length is checked here, not whether the characters are
            // digits.
            if (TextUtils.isEmpty(codeStr))
            {
                callInputView.getCodeField().setError(context.getString(R.string.empty_field_error));
                return false;
            }
            else if (codeStr.length() != 6)
            {
                callInputView.getCodeField().setError(context.getString(R.string.invalid_code));
                return false;
            }
        }

        return true;
    }

    private void startReceiveCall()
    {
        Log.i(getLogTag(), "startReceiveCall()");
        callReceiver = new CallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Registered on the dialog's context for phone state broadcasts; dismiss undoes it through
        // stopReceiveCall.
        context.registerReceiver(callReceiver, intentFilter);
    }

    private void stopReceiveCall()
    {
        Log.i(getLogTag(), "stopReceiveCall()");
        // The null check turns a stop without a registered receiver into a no-op instead of an
        // IllegalArgumentException from unregisterReceiver.
        if (callReceiver != null)
        {
            context.unregisterReceiver(callReceiver);
        }

        callReceiver = null;
    }

    private boolean isPhonePermissionsGranted()
    {
        // Both permissions are checked together; if either is missing, the whole call path is off.
        return (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }


    ////////////////////////////////////////// PUBLIC METHODS /////////////////////////////////////
    public void show()
    {
        // Starts with the form visible and the loading view hidden.
        stopLoading();
        dialog.show();
    }

    public void startLoading()
    {
        // Swaps the form for the loading view; stopLoading swaps them back.
        loadingContainer.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    public void stopLoading()
    {
        loadingContainer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    public void dismiss()
    {
        Log.i(getLogTag(), "dismiss()");
        // When the phone permissions are held, any active call is ended and the receiver
        // unregistered before the dialog closes.
        if (isPhonePermissionsGranted())
        {
            disconnectCall();
            stopReceiveCall();
        }

        dialog.dismiss();
    }

    // Ends the current call through the hidden ITelephony interface via reflection
    private void disconnectCall()
    {
        try
        {
            String serviceManagerName = "android.os.ServiceManager";
            String serviceManagerNativeName = "android.os.ServiceManagerNative";
            String telephonyName = "com.android.internal.telephony.ITelephony";
            Class<?> telephonyClass;
            Class<?> telephonyStubClass;
            Class<?> serviceManagerClass;
            Class<?> serviceManagerNativeClass;
            Method telephonyEndCall;
            Object telephonyObject;
            Object serviceManagerObject;
            telephonyClass = Class.forName(telephonyName);
            // Takes the first nested class of ITelephony as its Stub, so the lookup depends on
            // that class's position in the array.
            telephonyStubClass = telephonyClass.getClasses()[0];
            serviceManagerClass = Class.forName(serviceManagerName);
            serviceManagerNativeClass = Class.forName(serviceManagerNativeName);
            Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
            Method tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);
            Binder tmpBinder = new Binder();
            tmpBinder.attachInterface(null, "fake");
            serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder);
            // Fetches the binder registered under the name phone, then wraps it as ITelephony
            // through the Stub's asInterface so endCall can be invoked on it.
            IBinder retbinder = (IBinder) getServiceMethod.invoke(serviceManagerObject, "phone");
            Method serviceMethod = telephonyStubClass.getMethod("asInterface", IBinder.class);
            telephonyObject = serviceMethod.invoke(null, retbinder);
            telephonyEndCall = telephonyClass.getMethod("endCall");
            telephonyEndCall.invoke(telephonyObject);

        }

        catch (Exception e) {
            // Any failure, such as a missing hidden class or method or a refused invoke, is only
            // logged, and the dialog carries on without ending the call.
            e.printStackTrace();
            Log.e(getLogTag(), "Cannot disconnect call: " + e.getLocalizedMessage());
        }

    }

    ////////////////////////////////////////// GET'S //////////////////////////////////////////////
    public AlertDialog getDialog() {
        return dialog;
    }


    ///////////////////////////////////////////// CLASSES /////////////////////////////////////////
    public class CallReceiver extends BroadcastReceiver
    {

        private String getLogTag()
        {
            return getClass().getSimpleName();
        }

        /**
         * Reacts to phone state broadcasts while the dialog listens; only the RINGING state leads
         * to any action.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(getLogTag(), "onReceive()");
            String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            Log.i(getLogTag(), "Phone state: " + stateStr);
            if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING))
            {
                // The call is ended before its number is read, even when the number later turns
                // out to hold no code.
                disconnectCall();

                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // A hidden number, or a broadcast without the number, holds no code.
                if (number == null) return;
                // Removes plus signs, parentheses and hyphens; e.g. +7(912)345-67-89 becomes
                // 79123456789, whose last six characters give the code 456789.
                number = number.replaceAll("[+()-]", "");
                Log.i(getLogTag(), "Incoming call");

                int numLen = number.length();
                // A number shorter than the code holds none.
                if (numLen < 6) return;

                // The confirmation code is the last 6 digits of the calling number
                String numStr = number.substring(numLen - 6, numLen);
                Log.i(getLogTag(), "Code received");
                // Setting the text fires the TextWatcher, which enables OK, and a valid code is
                // then submitted at once as if OK were pressed.
                callInputView.getCodeField().setText(numStr);
                if (checkInputs())
                {
                    okClicked();
                }
            }
        }
    }
}
