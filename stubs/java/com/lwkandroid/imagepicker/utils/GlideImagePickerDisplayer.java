// Stand-in for lwkandroid ImagePicker (utils.GlideImagePickerDisplayer): the image loader handed to
// the picker for its thumbnail grid. This stand-in picks through the system picker, which draws its
// own thumbnails, so the displayer is only accepted by ImagePicker.displayer().
package com.lwkandroid.imagepicker.utils;

public class GlideImagePickerDisplayer {
}
