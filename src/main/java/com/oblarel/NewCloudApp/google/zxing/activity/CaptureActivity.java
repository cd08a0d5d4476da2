/*
 * Lets the user read a QR or other barcode from a camera shot or from a picture picked from
 * storage, and hands the decoded text back to the caller. The two buttons start another activity
 * for a result. onActivityResult then gets a bitmap, either the camera's thumbnail or the picked
 * picture loaded and scaled by loadBitmap, and shows it in the preview. It passes the bitmap to
 * decode, which runs zxing with two binarizers in turn. On success the text goes back as the
 * result and the screen closes; on failure the hint asks for a retry and the screen stays open.
 */
package com.oblarel.NewCloudApp.google.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner: decodes a camera shot or a picked picture with zxing and returns the text as the
 * "result" extra with RESULT_OK.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which source answered, and so whether to read the
     * "data" extra or a content URI.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Upper bound on the longest side of a picked picture after power-of-two sampling, which
     * limits the pixel memory that decode copies.
     */
    private static final int MAX_SIDE = 1024;
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private ImageView capture_preview;
    private TextView capture_hint;
    private TextView capture_take;
    private TextView capture_album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        tvCommonTitle.setText("扫一扫");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(this);
        capture_take.setOnClickListener(this);
        capture_album.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.capture_take:
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Checking for a camera app first avoids the exception startActivityForResult
                // throws when nothing can handle the intent; the user gets a toast instead.
                if (camera.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(camera, REQUEST_CAMERA);
                } else {
                    showToast("没有可用的相机");
                }
                break;
            case R.id.capture_album:
                // GET_CONTENT with an image type lets any picker answer, and the chosen picture
                // comes back as a URI in data.getData().
                Intent album = new Intent(Intent.ACTION_GET_CONTENT);
                album.setType("image/*");
                startActivityForResult(album, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker ends here without any message.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // The capture intent sets no output URI, so the camera app returns only a small
            // thumbnail Bitmap in the "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            bitmap = loadBitmap(data.getData());
        }
        // Null covers an unknown request code, a reply without extras or URI, and a failed
        // loadBitmap.
        if (bitmap == null) {
            showToast("图片读取失败");
            return;
        }
        capture_preview.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            capture_hint.setText("未识别到二维码，请重试");
            return;
        }
        Intent result = new Intent();
        result.putExtra("result", text);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Reads the picture, scaled down by a power of two until no side exceeds MAX_SIDE.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            // With inJustDecodeBounds only outWidth and outHeight are filled in and no pixels are
            // allocated; the stream is used up, so a second one is opened before the real decode.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits. For 4000×3000: 4000/1 and
            // 4000/2 exceed 1024, 4000/4 = 1000 does not, so the size is 4 and the result is about
            // 1000×750. When the bounds could not be read, outWidth is -1 and the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of the first code found in the bitmap, or null when there is none.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies all ARGB pixels row by row with a stride of width, so the array needs
        // width×height entries.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search, and the character-set hint tells
        // zxing to read encoded bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // HybridBinarizer thresholds by local blocks. If it finds nothing or fails, the same
            // source is tried again with GlobalHistogramBinarizer, which uses one threshold for
            // the whole picture. Null is returned only when both attempts throw.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
