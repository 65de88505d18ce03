// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which isn't served
// here. The stand-in's own helper activity, started by ImagePicker.Builder.start(int); it must be
// declared in the app's manifest.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system picker (ACTION_GET_CONTENT, image/*), copies the chosen image into the cache
 * directory (extension from its MIME type), optionally crops it to the centre square and
 * re-encodes it as JPEG to fit the size limit, and finishes with the file path.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    /** Longest side a decoded image is sampled down to, to bound memory. */
    private static final int MAX_DECODE_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is already open; its result arrives in onActivityResult.
        if (savedInstanceState == null) {
            // Only the system content picker is offered, with no camera option, unlike the
            // ImagePicker library, which by default lets the user choose between camera and
            // gallery.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                finishWithError("برنامه‌ای برای انتخاب تصویر پیدا نشد");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            finishWithError("تصویری انتخاب نشد");
            return;
        }
        try {
            File file = process(uri);
            setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH,
                    file.getAbsolutePath()));
            finish();
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            finishWithError("خطا در خواندن تصویر");
        }
    }

    private void finishWithError(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }

    private File process(Uri uri) throws IOException {
        String mime = getContentResolver().getType(uri);
        String ext = mime != null
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if ((ext == null || ext.isEmpty()) && mime != null && mime.matches("image/[a-z0-9]+")) {
            ext = mime.substring(6); // unmapped type: the subtype, e.g. image/png -> png
        }
        if (ext == null || ext.isEmpty() || ext.equals("jpeg")) {
            ext = "jpg";
        }
        String name = "image_picker_" + System.currentTimeMillis();
        File original = new File(getCacheDir(), name + "." + ext);
        try (InputStream in = getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(original)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }

        boolean crop = getIntent().getBooleanExtra(ImagePicker.EXTRA_CROP, false);
        long maxBytes = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_SIZE, 0) * 1024L;
        if (!crop && (maxBytes <= 0 || original.length() <= maxBytes)) {
            return original; // already fits: keep the file as picked
        }

        Bitmap bitmap = decode(original);
        if (bitmap == null) {
            original.delete();
            throw new IOException("not a decodable image");
        }
        // The crop is a fixed centre square taken without any user step, unlike the ImagePicker
        // library, whose crop() opens a cropping screen where the user sets the area.
        if (crop) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side);
        }
        File result = new File(getCacheDir(), name + "_picked.jpg");
        writeJpeg(bitmap, result, maxBytes);
        original.delete();
        return result;
    }

    /** Decodes sampled down to at most MAX_DECODE_SIDE, upright per the EXIF orientation. */
    private static Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // no readable EXIF: keep as decoded
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        }
        return bitmap;
    }

    /**
     * Writes JPEG, lowering the quality and then the dimensions until it is at most maxBytes
     * (0 means no limit). Transparent areas become white.
     */
    private static void writeJpeg(Bitmap bitmap, File file, long maxBytes) throws IOException {
        if (bitmap.hasAlpha()) {
            Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap = opaque;
        }
        int quality = 90;
        while (true) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            boolean smallest = quality <= 30
                    && Math.max(bitmap.getWidth(), bitmap.getHeight()) <= 16;
            if (maxBytes <= 0 || bytes.size() <= maxBytes || smallest) {
                try (OutputStream out = new FileOutputStream(file)) {
                    bytes.writeTo(out);
                }
                return;
            }
            if (quality > 30) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, bitmap.getWidth() * 3 / 4),
                        Math.max(1, bitmap.getHeight() * 3 / 4), true);
            }
        }
    }
}
