/*
 * builder creates a Builder that holds the text with default colours and side length, and its
 * setters chain. into renders the code and sets it on the view. create asks zxing's QRCodeWriter
 * for a bit matrix of the requested side, then paints each cell with the code colour or the
 * background colour.
 */
package com.beldano.junan.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** QR code of a text drawn into a square bitmap with zxing's encoder. */
public class RxQRCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {
        private final String mContent;
        /**
         * These are ARGB ints: an opaque white background and opaque black modules by default.
         */
        private int mBackColor = 0xffffffff;
        private int mCodeColor = 0xff000000;
        /**
         * This is the pixel width and height of the square bitmap; 800 needs an array of 640,000
         * ints.
         */
        private int mCodeSide = 800;

        Builder(String content) {
            mContent = content;
        }

        public Builder backColor(int backColor) {
            mBackColor = backColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            mCodeColor = codeColor;
            return this;
        }

        public Builder codeSide(int codeSide) {
            mCodeSide = codeSide;
            return this;
        }

        /** The code as a bitmap, or null when the text cannot be encoded (e.g. empty). */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = create();
            // A null bitmap is set as well, which clears whatever the view showed before.
            imageView.setImageBitmap(bitmap);
            return bitmap;
        }

        private Bitmap create() {
            if (mContent == null || mContent.isEmpty()) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Leaves a one-module quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(mContent, BarcodeFormat.QR_CODE, mCodeSide, mCodeSide, hints);
                int[] pixels = new int[mCodeSide * mCodeSide];
                for (int y = 0; y < mCodeSide; y++) {
                    for (int x = 0; x < mCodeSide; x++) {
                        // Pixels are stored row by row: pixel (x, y) goes to index y*side+x, so x
                        // 3, y 2 at side 800 lands at 1603.
                        pixels[y * mCodeSide + x] = matrix.get(x, y) ? mCodeColor : mBackColor;
                    }
                }
                return Bitmap.createBitmap(pixels, mCodeSide, mCodeSide, Bitmap.Config.ARGB_8888);
            } catch (WriterException e) {
                return null;
            }
        }
    }
}
