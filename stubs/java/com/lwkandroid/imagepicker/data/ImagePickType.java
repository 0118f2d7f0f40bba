// Stand-in for lwkandroid ImagePicker (data.ImagePickType): pick one image or several.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE, MULTI
}
