// Stand-in for lwkandroid ImagePicker (com.lwkandroid.imagepicker.ImagePicker): the builder the
// screens chain; start() opens ImagePickerActivity, which lets the user choose images with the
// system picker (or the camera when needCamera) and returns them to onActivityResult as an
// ArrayList<ImageBean> under INTENT_RESULT_DATA ("ImageBeans").
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

public class ImagePicker {
    public static final String INTENT_RESULT_DATA = "ImageBeans";
    private final Intent mOptions = new Intent();

    public ImagePicker pickType(ImagePickType type) {
        mOptions.putExtra("pickType", type.name());
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        mOptions.putExtra("maxNum", maxNum);
        return this;
    }

    public ImagePicker needCamera(boolean needCamera) {
        mOptions.putExtra("needCamera", needCamera);
        return this;
    }

    /** The system picker draws its own thumbnails, so the displayer is not needed. */
    public ImagePicker displayer(GlideImagePickerDisplayer displayer) {
        return this;
    }

    /** Crops a single picked image to the aspect ratio aspectX:aspectY and scales it to outputX x outputY. */
    public ImagePicker doCrop(int aspectX, int aspectY, int outputX, int outputY) {
        mOptions.putExtra("crop", new int[]{aspectX, aspectY, outputX, outputY});
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(mOptions).setClass(activity, ImagePickerActivity.class), requestCode);
    }
}
