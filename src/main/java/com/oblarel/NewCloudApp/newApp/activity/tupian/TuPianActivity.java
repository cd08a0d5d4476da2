/*
 * Shows a set of images as a swipeable banner with a caption. The image set arrives as an "image"
 * intent extra, and its picUrls string is parsed into parallel lists of image URLs and titles. The
 * caption TextView shows the title of the current page. If the extra is missing, the activity
 * closes at once. Auto-play is started in onStart and stopped in onStop.
 */
package com.oblarel.NewCloudApp.newApp.activity.tupian;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.newApp.activity.bean.XinZiXunBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;

public class TuPianActivity extends AppCompatActivity {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * images and titles are filled together, so their indexes match.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private XinZiXunBean.DataBean.ImagesBean images1;
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(com.cjj.R.id.title)
    TextView title;
    @BindView(R.id.tu_pian_layout)
    AutoRelativeLayout tuPianLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_pian);

        ButterKnife.bind(this);
        // If the extra is missing, the cast gives null and the branch below closes the activity.
        Serializable image = getIntent().getSerializableExtra("image");
        images1 = (XinZiXunBean.DataBean.ImagesBean) image;

        if (images1 != null) {
            // Records are separated by "|||" and fields within a record by "|". Field 0 is the
            // title and field 1 is the URL. For example, "T1|u1|x|||T2|u2|y" gives URLs [u1, u2]
            // and titles [T1, T2]. A record without exactly three fields is skipped.
            String[] split = images1.getPicUrls().split("\\|\\|\\|");
            for (int j = 0; j < split.length; j++) {
                String[] split1 = split[j].split("\\|");
                if (split1.length == 3) {
                    images.add(split1[1]);
                    titles.add(split1[0]);
                }
            }
        } else {
            finish();
            // finish() does not stop this method, so the return prevents images1 being used below
            // while it is null.
            return;
        }
        tvCommonTitle.setText(images1.getTitle());
        //设置banner样式
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合
        banner.setBannerTitles(titles);
        //设置是否自动轮播
        banner.isAutoPlay(false);

        banner.setIndicatorGravity(6);
        banner.start();

        // Shows the first title before any page change. The check handles an image set that had no
        // valid records.
        if (!titles.isEmpty()) {
            title.setText(titles.get(0));
        }
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int positon) {
                Log.e("====positon", positon + "");
                // The code treats the reported position as one-based: position 2 shows titles[1].
                if (positon <= titles.size()) {
                    title.setText(titles.get(positon - 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.ivCommonTitleBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each path is a URL string from images. It is displayed fit-center through GlideUtils.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadImageView(context, (String) path, imageView);
        }


    }

    /**
     * Auto-play runs only while the activity is visible and is stopped again in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
