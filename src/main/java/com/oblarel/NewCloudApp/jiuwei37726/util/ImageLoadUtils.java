/*
 * Displays network images in ImageViews with a placeholder resource, using the singleton Universal
 * Image Loader. Two option builders produce either a plain down-sampled configuration or a
 * rounded-corner one. The load methods pass these options along with a listener that restores the
 * placeholder when loading starts, fails, or completes without a bitmap. Every method uses the
 * shared ImageLoader.getInstance(), so that instance must already be initialised with a
 * configuration before any call here.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoadUtils {

    /**
     * 清除图片缓存
     */
    public static void clearCach() {
        // Only the disk cache is cleared. Bitmaps held in the memory cache stay until they are
        // evicted, so images shown recently can still appear without a new download.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.clearDiskCache();
    }

    /**
     * 创建图片加载相关配置信息
     */
    public static DisplayImageOptions createImageOptions(int loadingImgId) {
        // IN_SAMPLE_INT lets the loader shrink the decoded image by an integer factor toward the
        // view's size. RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which
        // halves memory but drops transparency.
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()//
                .showImageOnLoading(loadingImgId)//
                .cacheInMemory(true)   //设置图片缓存在内存中
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT) //
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)//
                .build();
        return imageOptions;
    }

    public static DisplayImageOptions createCircleImgOptions(int loadingImgId) {
        // RoundedBitmapDisplayer(20) rounds the corners with radius 20 instead of cropping to a
        // full circle. ImageScaleType.NONE keeps the full decoded size, and delayBeforeLoading(3)
        // waits 3 ms before the load begins.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImgId)
                .displayer(new RoundedBitmapDisplayer(20))//
                .imageScaleType(ImageScaleType.NONE)//
                .delayBeforeLoading(3)
                .cacheInMemory(true).cacheOnDisk(true).
                        bitmapConfig(Bitmap.Config.RGB_565).
                build();
        return options;
    }

    /**
     * 加载圆形网络图片
     */
    public static void loadCircleImgUrl(final String imgUrl, final ImageView view, final int
            loadingImgId) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // onLoadingStarted sets the placeholder again, although showImageOnLoading already does
        // this. onLoadingComplete touches the view only when the bitmap is null, because otherwise
        // the displayer has already put the image in place.
        imageLoader.displayImage(imgUrl, view, createCircleImgOptions(loadingImgId),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View loadedView) {
                        view.setImageResource(loadingImgId);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
                        view.setImageResource(loadingImgId);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                        if (loadedImage == null) {
                            view.setImageResource(loadingImgId);
                        }

                    }

                    // Left empty, so a cancelled load leaves the view showing whatever it had.
                    @Override
                    public void onLoadingCancelled(String imageUri, View loadedView) {

                    }
                });
    }

    /**
     * 加载网络图片
     */
    public static void loadImgUrl(final String imgUrl, final ImageView view, final int loadingImgId) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Uses the same placeholder listener as loadCircleImgUrl but with the plain options from
        // createImageOptions, so the image is not rounded.
        imageLoader.displayImage(imgUrl, view, createImageOptions(loadingImgId),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View loadedView) {
                        view.setImageResource(loadingImgId);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
                        view.setImageResource(loadingImgId);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                        if (loadedImage == null) {
                            view.setImageResource(loadingImgId);
                        }

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View loadedView) {

                    }
                });
    }

    /**
     * 加载网络图片
     */
    public static void loadImgUrl(String imgUrl, ImageView view, DisplayImageOptions imageOptions) {
        // Uses caller-supplied options and no listener. On failure the view shows only what those
        // options define.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imgUrl, view, imageOptions);
    }

    ImageLoader loader;

    /**
     * 加载网络图片
     */
    public static void loadImgUrl(String imgUrl, final ImageView view) {
        // Relies on the default display options from the loader's global configuration, so
        // placeholders and caching follow that configuration and not this class.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imgUrl, view);
    }
}
