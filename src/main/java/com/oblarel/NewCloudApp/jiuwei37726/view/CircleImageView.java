/*
 * Paints the current drawable through a BitmapShader onto a circle whose diameter is the smaller
 * side of the padded content area. onDraw turns the drawable into a bitmap with toBitmap, scales
 * it to cover the whole content area and centres it. It then hands that transform to the shader.
 * With no bitmap or no room, it falls back to normal ImageView drawing.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws its image cropped to the largest centred circle (centre-crop scaling).
 */
public class CircleImageView extends ImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The larger of the two ratios makes the bitmap cover both sides. For example, a 200x100
        // bitmap in a 100x100 area gives max(0.5, 1.0) = 1.0, so it stays 200x100.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        // Splits the overhang evenly. In the 200x100 example, (100 - 200) / 2 = -50 shifts the
        // bitmap 50 px left, so its middle sits under the circle.
        mMatrix.postTranslate(getPaddingLeft() + (w - bitmap.getWidth() * scale) / 2,
                getPaddingTop() + (h - bitmap.getHeight() * scale) / 2);
        // CLAMP stretches edge pixels beyond the bitmap, which the cover scaling keeps outside the
        // circle.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, mPaint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as a plain colour, report -1 and cannot be
        // rasterized here, so onDraw uses the default drawing.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Other drawables are rasterized at their intrinsic size, anew on every draw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
