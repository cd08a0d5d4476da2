/*
 * Draws page-indicator dots for a ScrollLayout, one group of six pages at a time.
 * bindScrollViewGroup takes the page count from the layout's child count, draws dots for the
 * current page, and redraws on every screen change through the layout's listener. An extra white
 * dot comes before any group after the first. An extra transparent dot follows when more pages lie
 * beyond the group.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class PageControlView extends LinearLayout {
    private Context context;
    private int count;

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageControlView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
        // The count is read once here; children added to the layout later are not counted until
        // this is called again.
        this.count = scrollViewGroup.getChildCount();

        generatePageControl(scrollViewGroup.getCurrentScreenIndex());
        scrollViewGroup.setOnScreenChangeListener(new ScrollLayout.OnScreenChangeListener() {
            @Override
            public void onScreenChange(int currentIndex) {
                generatePageControl(currentIndex);
            }

        });
    }

    private void generatePageControl(int currentIndex) {// 为了减少起点图标数量
        this.removeAllViews();
        int roomNum = 6;//每组显示的圆点数
        int pageNum = currentIndex + 1;//当前页
        int mCount = count;//页面数量
        // With zero or one page the view stays empty after removeAllViews.
        if (mCount > 1) {
            // n1 becomes the zero-based index of the group's first page: page 6 gives 0, page 7
            // gives 6, page 12 gives 6 and page 13 gives 12.
            int n1 = (pageNum % roomNum == 0) ? ((pageNum / roomNum) - 1)
                    : (pageNum / roomNum);
            n1 = n1 * roomNum;
            n1 = (n1 < 0) ? 0 : n1;
            if (pageNum > roomNum) {
                ImageView imageView = new ImageView(context);
                imageView.setPadding(5, 0, 5, 0);
                imageView.setImageResource(R.drawable.circle_white);
                this.addView(imageView);
            }
            for (int i = 0; i < roomNum; i++) {
                // The loop stops after the last page. With 8 pages on page 7, n1 is 6, so dots are
                // added for pages 7 and 8 only, and page 7's is white.
                if ((n1 + i + 1) > mCount || mCount < 2) {
                    break;
                } else {
                    ImageView imageView = new ImageView(context);
                    imageView.setPadding(5, 0, 5, 0);
                    if ((n1 + i + 1) == pageNum) {
                        imageView.setImageResource(R.drawable.circle_white);
                    } else {
                        imageView
                                .setImageResource(R.drawable.circle_transparent);
                    }
                    this.addView(imageView);
                }
            }
            // With 14 pages on page 3, n1 is 0 and 14 > 6, so a trailing dot is added. With
            // exactly 6 pages none is added.
            if (mCount > n1 + roomNum) {
                ImageView imageView = new ImageView(context);
                imageView.setPadding(5, 0, 5, 0);
                imageView.setImageResource(R.drawable.circle_transparent);
                this.addView(imageView);
            }
        }
    }
}
