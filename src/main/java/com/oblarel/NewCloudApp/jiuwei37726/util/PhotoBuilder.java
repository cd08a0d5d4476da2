package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Picks a picture from the album (request 20) or takes one with the camera, and crops it
 * (request 10) into a new file that getFileByName returns. The host activity forwards both
 * results to PhotoListener.
 */
public class PhotoBuilder {

    /**
     * Camera and crop share this code. Either way the result is read through getFileByName.
     */
    public static final int REQUEST_CROP_OR_CAMERA = 10;
    public static final int REQUEST_ALBUM = 20;
    private static final String AUTHORITY = "com.oblarel.NewCloudApp.jiuwei37726.fileprovider";

    private final Activity activity;
    private int aspectX = 1, aspectY = 1;
    private int outputX = 300, outputY = 300;
    private File photoFile;

    public PhotoBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setAspectXY(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void setOutputXY(int x, int y) {
        outputX = x;
        outputY = y;
    }

    public void doLocalPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void doCameraPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full picture into this file instead of returning
        // a thumbnail.
        putOutput(intent, newPhotoFile());
        activity.startActivityForResult(intent, REQUEST_CROP_OR_CAMERA);
    }

    /**
     * Crops the picked picture; isAvatar crops a square 300x300 picture, otherwise the aspect and
     * size set on this builder are used.
     */
    public void cropImageUriByTakePhoto(Uri uri, boolean isAvatar) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The crop activity belongs to another app and needs this grant to read a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", isAvatar ? 1 : aspectX);
        intent.putExtra("aspectY", isAvatar ? 1 : aspectY);
        intent.putExtra("outputX", isAvatar ? 300 : outputX);
        intent.putExtra("outputY", isAvatar ? 300 : outputY);
        intent.putExtra("scale", true);
        // The cropped picture is written to EXTRA_OUTPUT rather than sent back inside the result
        // intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        // A fresh file, so a crop of the camera picture never writes over its own source.
        // photoFile now names the crop output.
        putOutput(intent, newPhotoFile());
        activity.startActivityForResult(intent, REQUEST_CROP_OR_CAMERA);
    }

    /** The last cropped or taken picture, or null when none was written. */
    public File getFileByName() {
        // A missing or zero-length file counts as none, for example after the camera or crop was
        // cancelled.
        return photoFile != null && photoFile.isFile() && photoFile.length() > 0 ? photoFile : null;
    }

    /** A new name each time, so two pictures from one builder do not overwrite each other. */
    private File newPhotoFile() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used.
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "photo");
        }
        dir.mkdirs();
        photoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        return photoFile;
    }

    private void putOutput(Intent intent, File file) {
        Uri out;
        try {
            // This throws IllegalArgumentException when the file is not under a path configured
            // for AUTHORITY. A plain file URI is then used.
            out = FileProvider.getUriForFile(activity, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            out = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        // Grant flags cover only the data and clip data URIs, so the output URI is also put in the
        // clip data to receive write access.
        intent.setClipData(ClipData.newRawUri("", out));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
