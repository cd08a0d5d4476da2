/*
 * Recomputes the popup height on each drop-down show from API 24 on, then leaves placement to the
 * stock drop-down.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A drop-down PopupWindow that fills only the space below its anchor: from API 24 a
 * MATCH_PARENT popup would otherwise cover the anchor as well.
 */
public class TopPopupWindow extends PopupWindow {

    public TopPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Screen height minus the anchor's visible bottom, e.g. 1920 − 300 = 1620 px. Below
            // API 24 the height given to the constructor is kept.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
