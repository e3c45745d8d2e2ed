package ru.velsalin.childmonitor.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.storage.StorageHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera branch of PrepareImageActivity, the cutter's drag and its cancel paths (the gallery
 * branch with Save runs in SetMyDeviceInfoFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PrepareImageActivityTest {

    @Test
    public void cameraPhotoIsCutOrCancelled() throws Exception {
        PrepareImageActivity activity = Robolectric.buildActivity(PrepareImageActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = StorageHelper.getPhotoFromCameraFile(activity);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://ru.velsalin.childmonitor.fileprovider/images/" + photo.getName(), output.toString());

        // The camera app writes the photo and answers.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(TestSupport.PNG);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView title = activity.findViewById(com.melvera.cookiecutter.R.id.tvTitle);
        assertEquals(activity.getString(com.melvera.cookiecutter.R.string.move_scale_your_photo), title.getText().toString());

        // A drag moves the picture by as much as the finger.
        ImageView crop = activity.findViewById(com.melvera.cookiecutter.R.id.ivCrop);
        float before = translateX(crop);
        long now = SystemClock.uptimeMillis();
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 130, 100, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 130, 100, 0));
        assertEquals(before + 30, translateX(crop), 0.01);

        activity.findViewById(com.melvera.cookiecutter.R.id.tvCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // Cancelling the choice cancels the activity.
        PrepareImageActivity second = Robolectric.buildActivity(PrepareImageActivity.class).setup().get();
        assertFalse(second.isFinishing());
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
        assertTrue(second.isFinishing());
    }

    private static float translateX(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
