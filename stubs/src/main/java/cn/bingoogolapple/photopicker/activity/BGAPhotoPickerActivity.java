// Stand-in for cn.bingoogolapple.photopicker (BGAPhotoPicker-Android), which no registry serves.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

/**
 * Photo picker that hands over to the system gallery, with the camera offered beside it when a
 * camera folder is given, and returns the chosen images as file paths (at most maxChooseCount), or
 * the photo taken, read with {@link #getSelectedPhotos(Intent)}. A cancelled pick returns
 * RESULT_CANCELED with no data.
 */
public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final int RC_GALLERY = 1;
    /** The camera's helper, when a camera folder was given; it knows the file the camera writes. */
    private BGAPhotoHelper mPhotoHelper;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** The folder the camera, offered beside the gallery, writes its photo to. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Accepted for the library's API; the system gallery cannot show a preselection. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            return this;
        }

        /** Accepted for the library's API; there is no list of its own to pause. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1) > 1);
            File cameraFileDir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
            if (cameraFileDir != null) {
                mPhotoHelper = new BGAPhotoHelper(cameraFileDir);
                gallery = Intent.createChooser(gallery, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {mPhotoHelper.getTakePhotoIntent()});
            }
            startActivityForResult(gallery, RC_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && resultCode == RESULT_OK && mPhotoHelper != null) {
            uris.add(Uri.fromFile(new File(mPhotoHelper.getCameraFilePath())));
        }
        ArrayList<String> paths = new ArrayList<>();
        int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        for (Uri uri : uris) {
            String path = BGAPhotoHelper.getFilePathFromUri(uri);
            if (path != null && paths.size() < max) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, paths));
        }
        finish();
    }
}
