// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which isn't served
// here. Only the members the app calls: with(Activity), Builder.crop(), Builder.compress(int),
// Builder.start(int), getFile(Intent), getError(Intent) and RESULT_ERROR.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Picks an image through the system picker. start(requestCode) opens {@link ImagePickerActivity},
 * which returns RESULT_OK with the picked image copied into a cache file, RESULT_CANCELED if the
 * user backs out, or RESULT_ERROR with a message.
 */
public final class ImagePicker {

    /** Result code for a failed pick; read the message with getError(data). */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE = "extra.max_size";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The picked image file from a RESULT_OK intent, or null. */
    public static File getFile(Intent data) {
        String path = data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
        return path == null ? null : new File(path);
    }

    /** The error message from a RESULT_ERROR intent, or a generic message. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error == null ? "خطا در انتخاب تصویر" : error;
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private int maxSizeKb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Crops the picked image to its centre square. */
        public Builder crop() {
            crop = true;
            return this;
        }

        /** Re-encodes the picked image as JPEG until it is at most maxSize KB. */
        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        /** Starts the pick; the result arrives in the activity's onActivityResult. */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_MAX_SIZE, maxSizeKb);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
