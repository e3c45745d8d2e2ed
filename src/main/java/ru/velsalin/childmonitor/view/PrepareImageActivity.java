package ru.velsalin.childmonitor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.other.storage.StorageHelper;

/**
 * Gets a picture from the gallery or the camera and lets the user move and scale it inside the
 * square of the cookie cutter screen. Save writes the square to StorageHelper.getCroppedImageFile
 * and answers RESULT_OK to the fragment that started it with request code 48.
 */
public class PrepareImageActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 48;
    private static final String FILE_PROVIDER_AUTHORITY = "ru.velsalin.childmonitor.fileprovider";

    private static final int REQUEST_GALLERY = 45;
    private static final int REQUEST_CAMERA = 46;

    private ImageView ivCrop;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;

    /**
     * The result comes back to the fragment's onActivityResult with request code 48.
     */
    public static void startForResult(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(context, PrepareImageActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showSourceChooser();
        }
    }

    /**
     * The same choice as BaseFragment.requestImage: gallery on the positive button, camera on the
     * negative one. Cancelling the dialog cancels the activity.
     */
    private void showSourceChooser() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_image_for_avatar)
                .setCancelable(true)
                .setPositiveButton(R.string.set_avatar_gallery, (dialog, which) -> {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, REQUEST_GALLERY);
                })
                .setNegativeButton(R.string.set_avatar_camera, (dialog, which) -> {
                    // The camera app writes the full photo through the FileProvider uri.
                    Uri photoUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY,
                            StorageHelper.getPhotoFromCameraFile(this));
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                })
                .setOnCancelListener(dialog -> finishWithResult(RESULT_CANCELED))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWithResult(RESULT_CANCELED);
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (data != null && data.getData() != null) {
                    showCutter(data.getData());
                } else {
                    finishWithResult(RESULT_CANCELED);
                }
                break;
            case REQUEST_CAMERA:
                showCutter(Uri.fromFile(StorageHelper.getPhotoFromCameraFile(this)));
                break;
        }
    }

    /**
     * The cookie cutter screen: the picture in ivCrop, moved by a drag and scaled by a pinch.
     */
    private void showCutter(Uri uri) {
        bitmap = decode(uri);
        if (bitmap == null) {
            finishWithResult(RESULT_CANCELED);
            return;
        }
        setContentView(com.melvera.cookiecutter.R.layout.activity_ciacho);
        findViewById(com.melvera.cookiecutter.R.id.tvCancel).setOnClickListener(v -> finishWithResult(RESULT_CANCELED));
        findViewById(com.melvera.cookiecutter.R.id.tvSave).setOnClickListener(v -> save());

        ivCrop = findViewById(com.melvera.cookiecutter.R.id.ivCrop);
        ivCrop.setScaleType(ImageView.ScaleType.MATRIX);
        ivCrop.setImageBitmap(bitmap);
        // The picture covers the view again whenever the view changes its size.
        ivCrop.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                fitImage();
            }
        });

        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                                detector.getFocusX(), detector.getFocusY());
                        ivCrop.setImageMatrix(matrix);
                        return true;
                    }
                });
        ivCrop.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // One finger drags; two fingers only scale.
                    if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        ivCrop.setImageMatrix(matrix);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The drag goes on from the finger that stays down.
                    int index = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                    break;
            }
            return true;
        });
    }

    /**
     * Scales the picture to cover the view and centres it.
     */
    private void fitImage() {
        int width = ivCrop.getWidth();
        int height = ivCrop.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        ivCrop.setImageMatrix(matrix);
    }

    /**
     * Decodes the picture; null when it cannot be read.
     */
    private Bitmap decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.e(getLogTag(), "unable to read " + uri, e);
            return null;
        }
    }

    /**
     * Draws the centred square of ivCrop, as the user placed the picture in it, into a JPEG.
     */
    private void save() {
        int size = Math.min(ivCrop.getWidth(), ivCrop.getHeight());
        File file = StorageHelper.getCroppedImageFile(this);
        if (size == 0 || file == null) {
            finishWithResult(RESULT_CANCELED);
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        canvas.translate(-(ivCrop.getWidth() - size) / 2f, -(ivCrop.getHeight() - size) / 2f);
        ivCrop.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(getLogTag(), "unable to write " + file, e);
            finishWithResult(RESULT_CANCELED);
            return;
        }
        finishWithResult(RESULT_OK);
    }

    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
