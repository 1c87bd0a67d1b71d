// Stand-in for cn.bingoogolapple.photopicker (BGAPhotoPicker-Android), which no registry serves.
package cn.bingoogolapple.photopicker.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Builds camera and gallery intents and turns their results into file paths. The camera writes to
 * a new file in the directory given to the constructor, shared through the app's FileProvider
 * (authority: package name + ".fileProvider").
 */
public class BGAPhotoHelper {
    private final File mCameraFileDir;
    private String mCameraFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        mCameraFileDir = cameraFileDir;
    }

    /** An ACTION_IMAGE_CAPTURE intent whose output is a new jpg in the camera directory. */
    public Intent getTakePhotoIntent() {
        mCameraFileDir.mkdirs();
        String name = new SimpleDateFormat("'IMG_'yyyyMMdd_HHmmss'.jpg'", Locale.US).format(new Date());
        File file = new File(mCameraFileDir, name);
        mCameraFilePath = file.getAbsolutePath();
        Context app = app();
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", file);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** An intent that lets the user pick one image from the system gallery. */
    public Intent getChooseSystemGalleryIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /** Path of the file the last take-photo intent writes to. */
    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    /** Keeps the camera file path across the page's recreation while the camera is open. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("BGAPhotoHelper.cameraFilePath", mCameraFilePath);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mCameraFilePath = savedInstanceState.getString("BGAPhotoHelper.cameraFilePath");
    }

    /**
     * A file path for a picked image: the path itself for a file uri, otherwise a copy of the
     * content in the app's cache directory. Null if the content cannot be read.
     */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context app = app();
        File copy = new File(app.getCacheDir(), "bga_" + UUID.randomUUID() + ".jpg");
        try (InputStream in = app.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The running application, for the static and context-free calls above. */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
