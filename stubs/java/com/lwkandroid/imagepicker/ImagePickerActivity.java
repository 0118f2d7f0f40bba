// Stand-in for lwkandroid ImagePicker (its picking screen): opens the system image picker (with the
// camera offered when needCamera), copies each chosen image into the app's cache directory (cropped
// and scaled when doCrop was set), and finishes with RESULT_OK and the files as an
// ArrayList<ImageBean> under ImagePicker.INTENT_RESULT_DATA. A cancelled pick finishes with
// RESULT_CANCELED.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's screen is its own image grid with a folder list, and it returns the paths of the
 * images in storage. This stub goes through the system picker and returns new copies in the app's
 * cache directory instead.
 */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (ImagePickType.MULTI.name().equals(getIntent().getStringExtra("pickType"))) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra("needCamera", false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageBean> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                collect(data, images);
            } catch (Exception e) {
                images.clear();
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.INTENT_RESULT_DATA, images));
        }
        finish();
    }

    /** Saves the picked images (at most maxNum), or the camera's photo. */
    private void collect(Intent data, List<ImageBean> images) throws Exception {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris.subList(0, Math.min(getIntent().getIntExtra("maxNum", 1), uris.size()))) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                images.add(save(in, null, images.size()));
            }
        }
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && photo instanceof Bitmap) {
            images.add(save(null, (Bitmap) photo, 0));
        }
    }

    /** Writes the image to a cache file: copied as is, or cropped to the asked aspect ratio and size. */
    private ImageBean save(InputStream in, Bitmap bitmap, int index) throws Exception {
        int[] crop = getIntent().getIntArrayExtra("crop");
        File file = new File(getCacheDir(), "imagepicker_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (in != null && crop == null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } else {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (crop != null) {
                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    // The library lets the user choose the crop area on its own crop screen. This
                    // stub always takes the largest centred region with the asked ratio. For
                    // example, 4000x3000 at 1:1 gives a 3000x3000 region starting at x=500.
                    int cw = Math.min(w, h * crop[0] / crop[1]), ch = Math.min(h, w * crop[1] / crop[0]);
                    bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
                    bitmap = Bitmap.createScaledBitmap(bitmap, crop[2], crop[3], true);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        ImageBean bean = new ImageBean();
        bean.setImagePath(file.getAbsolutePath());
        return bean;
    }
}
