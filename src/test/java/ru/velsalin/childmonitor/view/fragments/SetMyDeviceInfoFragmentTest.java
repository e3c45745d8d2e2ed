package ru.velsalin.childmonitor.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import apistub.ApiServer;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.other.storage.StorageHelper;
import ru.velsalin.childmonitor.view.MainActivity;
import ru.velsalin.childmonitor.view.PrepareImageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 and 7: the device info form inside MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SetMyDeviceInfoFragmentTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * The name comes from the server and the one SIM number fills the phone; OK needs a
     * name and a valid phone; the new phone asks for the code, and with it the device is saved
     * and the home page opens.
     */
    @Test
    public void loadsPrefillsAndSavesNewPhoneWithCode() {
        server.addDevice(DeviceId.get(), "Kid", null);
        setSimNumbers("8 (912) 345-67-89");
        MainActivity activity = MainHost.start();
        SetMyDeviceInfoFragment fragment = (SetMyDeviceInfoFragment) MainHost.current(activity);
        TestSupport.waitFor(() -> fragment.nameField.length() > 0);
        assertEquals("Kid", fragment.nameField.getText().toString());
        assertEquals("79123456789", fragment.phoneField.getValue());
        assertTrue(okItem(fragment).isEnabled());

        fragment.nameField.setText("");
        MainHost.idle();
        assertFalse(okItem(fragment).isEnabled());
        fragment.nameField.setText("Kiddo");
        fragment.phoneField.setText("912345678");
        MainHost.idle();
        assertFalse(okItem(fragment).isEnabled());
        fragment.phoneField.setText("9123456780");
        MainHost.idle();
        assertTrue(okItem(fragment).isEnabled());

        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_ok, 0);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.code_field) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        EditText code = confirm.findViewById(R.id.code_field);
        View ok = confirm.findViewById(R.id.ok_btn);
        // Each click is followed by idle(): the bound click listener takes one click a frame.
        ok.performClick();
        MainHost.idle();
        assertEquals(activity.getString(R.string.empty_field_error), String.valueOf(code.getError()));
        code.setText("12345");
        ok.performClick();
        MainHost.idle();
        assertEquals(activity.getString(R.string.invalid_code), String.valueOf(code.getError()));
        assertEquals(null, server.device(DeviceId.get()).phone);
        // With the phone permissions, a ringing call from a hidden or a short number brings no
        // code, and the typed one stays.
        ringFrom(activity, null);
        ringFrom(activity, "0911");
        assertEquals("12345", code.getText().toString());

        code.setText("123456");
        ok.performClick();
        TestSupport.waitFor(() -> MainHost.current(activity) instanceof HomeFragment);
        ApiServer.Dev dev = server.device(DeviceId.get());
        assertEquals("Kiddo", dev.name);
        assertEquals("79123456780", dev.phone);
    }

    /** Several SIM numbers are offered formatted; the one tapped fills the phone. */
    @Test
    public void severalSimNumbersAreOffered() {
        server.addDevice(DeviceId.get(), "Kid", null);
        setSimNumbers("+79123456789", "+79001112233");
        MainActivity activity = MainHost.start();
        SetMyDeviceInfoFragment fragment = (SetMyDeviceInfoFragment) MainHost.current(activity);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.phone_number_list);
        MainHost.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = list.getChildAt(1).findViewById(R.id.text_view);
        assertEquals("+7 (900) 111-22-33", second.getText().toString());

        list.getChildAt(1).performClick();
        assertEquals("79001112233", fragment.phoneField.getValue());
    }

    /**
     * The image opens PrepareImageActivity; a gallery picture is cut and saved, uploaded
     * by the form, shown, and its name goes with the next save.
     */
    @Test
    public void avatarIsCutUploadedAndSaved() throws Exception {
        server.addDevice(DeviceId.get(), null, "79123456789");
        MainActivity activity = MainHost.start();
        SetMyDeviceInfoFragment fragment = (SetMyDeviceInfoFragment) MainHost.current(activity);
        TestSupport.waitFor(() -> fragment.phoneField.length() > 0);

        fragment.imageContainer.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PrepareImageActivity.class.getName(), started.intent.getComponent().getClassName());
        PrepareImageActivity prepare = Robolectric.buildActivity(PrepareImageActivity.class, started.intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainHost.idle();
        ShadowActivity.IntentForResult pick = shadowOf(prepare).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(prepare.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(TestSupport.PNG);
        }
        shadowOf(prepare).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        MainHost.idle();
        prepare.findViewById(com.melvera.cookiecutter.R.id.tvSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(prepare).getResultCode());
        assertTrue(prepare.isFinishing());
        assertTrue(StorageHelper.getCroppedImageFile(prepare).length() > 0);

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> fragment.imageContainer.getCurrentUploadedImageLink() != null);
        assertEquals(View.VISIBLE, fragment.imageContainer.findViewById(R.id.image_civ).getVisibility());
        String link = fragment.imageContainer.getCurrentUploadedImageLink();

        fragment.nameField.setText("Kid");
        MainHost.idle();
        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_ok, 0);
        TestSupport.waitFor(() -> server.device(DeviceId.get()).img != null);
        assertNotNull(server.device(DeviceId.get()).img);
        assertTrue(link.endsWith(server.device(DeviceId.get()).img));
    }

    private static MenuItem okItem(SetMyDeviceInfoFragment fragment) {
        return fragment.toolbar.getMenu().findItem(R.id.action_ok);
    }

    private static void ringFrom(Context context, String number) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        MainHost.idle();
    }

    private static void setSimNumbers(String... numbers) {
        Context app = RuntimeEnvironment.getApplication();
        SubscriptionInfo[] infos = new SubscriptionInfo[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            infos[i] = SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i).setNumber(numbers[i]).buildSubscriptionInfo();
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Arrays.asList(infos));
    }
}
