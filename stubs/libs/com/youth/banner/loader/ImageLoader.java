// Stand-in for com.youth.banner 1.x loader.ImageLoader: the app's subclass fills each banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
