/*
 * Holds a file path with a Bitmap so one list item can carry both.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.video;

import android.graphics.Bitmap;

/**
 * A cached video file: its path and a thumbnail.
 */
public class Picture {
    private String path;
    private Bitmap bitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
