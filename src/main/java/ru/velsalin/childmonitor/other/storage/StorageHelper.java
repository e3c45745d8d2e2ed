package ru.velsalin.childmonitor.other.storage;

import android.content.Context;

import java.io.File;

import org.jetbrains.annotations.Nullable;

/**
 * Image files in the app's own storage: files/images/, the folder that res/xml/file_paths.xml
 * shares through the FileProvider.
 */
public class StorageHelper {

    private static final String IMAGES_DIR = "images";
    private static final String PHOTO_FROM_CAMERA = "photo_from_camera.jpg";
    private static final String CROPPED_IMAGE = "cropped_image.jpg";

    private StorageHelper() {
    }

    /**
     * Where the camera writes its photo; null when the images folder cannot be made.
     */
    public static @Nullable File getPhotoFromCameraFile(Context context) {
        File dir = getImagesDir(context);
        return dir == null ? null : new File(dir, PHOTO_FROM_CAMERA);
    }

    /**
     * Where the cut avatar is written; null when the images folder cannot be made.
     */
    public static @Nullable File getCroppedImageFile(Context context) {
        File dir = getImagesDir(context);
        return dir == null ? null : new File(dir, CROPPED_IMAGE);
    }

    private static @Nullable File getImagesDir(Context context) {
        File dir = new File(context.getFilesDir(), IMAGES_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
