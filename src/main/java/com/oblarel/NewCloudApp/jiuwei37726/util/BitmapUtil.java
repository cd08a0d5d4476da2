package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * Decodes an image file, keeping one pixel in every inSampleSize along each side.
     */
    public static Bitmap getBitmapFactoryOptions(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For example, 4 keeps a quarter of the width and height, one sixteenth of the pixels. A
        // value of 1 or less decodes at full size.
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
