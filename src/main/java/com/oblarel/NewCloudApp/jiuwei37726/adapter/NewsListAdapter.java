/*
 * Binds a list of news entries to list rows for an Activity. getView inflates a row or reuses a
 * recycled one, keeping a holder object as the view's tag, then fills in the title, a MM-dd date
 * parsed from lastHitsTime, the comment count and an image loaded through Universal Image Loader.
 * Every row gets a click listener that passes the entry and its id to
 * NewsDbHelper.jumpToNewsDetail. getItemViewType maps the entry's ks_app value to one of three row
 * kinds, but getView binds every row with the single-image layout. The multi-image grid uses
 * CommonAdapter, with mHandleCallBack sizing each cell to a third of the screen width.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.NewsDbHelper;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.ScreenUtils;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyGridView;

import java.util.ArrayList;

/**
 * 新闻列表的适配器
 */
public class NewsListAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given, not copied. Positions given to getItem and getView
     * index straight into it.
     */
    private ArrayList<ClassListDataClass.ClassListDataInfo> mNewsListDataClass; // 数据源
    private Activity mContext;
    /**
     * These are final fields with constant initializers, so they count as constant variables and
     * can be used as case labels in getView.
     */
    private final int TYPE_ITEM0 = 0; // 单个没有图片
    private final int TYPE_ITEM1 = 1; // 单个拥有图片
    private final int TYPE_ITEM2 = 2; // 多个图片
    /**
     * Measured once in the constructor and read by mHandleCallBack to size grid cells.
     */
    private int screenWidth = 0;
    /**
     * Three fixed entries fed to each grid CommonAdapter. The callback never reads the entries
     * themselves, so only their count matters: it makes three cells.
     */
    private ArrayList<String> mAlImageUrl;

    public NewsListAdapter(Activity mContext,
                           ArrayList<ClassListDataClass.ClassListDataInfo> mNewsListDataClass) {
        super();
        this.mContext = mContext;
        this.mNewsListDataClass = mNewsListDataClass;
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // 多条图片
        mAlImageUrl = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            mAlImageUrl.add("sadf");
        }
    }

    @Override
    public int getCount() {
        // Requires a non-null list. Unlike getItemViewType, this method does not check for null.
        return mNewsListDataClass.size();
    }

    @Override
    public Object getItem(int i) {
        return mNewsListDataClass.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return i;
    }

    // 写一个Type，供listView使用
    @Override
    public int getItemViewType(int position) {
        // Starts at 0, so a missing or unparsable ks_app falls through to the no-picture kind.
        int temp = 0;
        int type = 0;
        // A null list or an empty title skips the lookup and returns type 0.
        if (mNewsListDataClass != null
                && !TextUtils.isEmpty(mNewsListDataClass.get(position).title)) {
            try {
                // For example, "2" gives TYPE_ITEM2, while "abc" throws, leaves temp at 0 and
                // gives TYPE_ITEM0. A number such as 5 matches no case and type stays 0.
                temp = Integer.parseInt(mNewsListDataClass.get(position).ks_app);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            switch (temp) {
                case 0: // 0 代表新闻在list资讯列表中显示没有图片
                    type = TYPE_ITEM0;
                    break;
                case 1: // 1 代表新闻在list资讯列表中显示单个图片
                    type = TYPE_ITEM1;
                    break;
                case 2: // 2 代表新闻在list资讯列表中显示多个图片
                    type = TYPE_ITEM2;
                    break;
            }
        }

        return type;
    }

    // 记得重写Type的总数。
    @Override
    public int getViewTypeCount() {
        // ListView requires every returned type to be below this count. Types here run from 0 to
        // 2, so 4 covers them.
        return 4;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolderNo viewHolderNo = null;
        ViewHolderOne viewHolderOne = null;
        ViewHolderMore viewHolderMore = null;
        // 所有条目统一使用单图布局
        final int type = 1;

        // A fresh row is inflated for its kind. Its holder is stored as the tag and passed with
        // the view to BaseActivity.initComponents before any field is used.
        if (view == null) {
            switch (type) {
                // 单个没有图片
                case TYPE_ITEM0:
                    viewHolderNo = new ViewHolderNo();
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_nopicture,
                            null);
                    view.setTag(viewHolderNo);
                    BaseActivity.initComponents(mContext, view, viewHolderNo);
                    break;
                // 单个拥有图片
                case TYPE_ITEM1:
                    viewHolderOne = new ViewHolderOne();
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_onepicture,
                            null);
                    view.setTag(viewHolderOne);
                    BaseActivity.initComponents(mContext, view, viewHolderOne);
                    break;
                // 多个图片
                case TYPE_ITEM2:
                    viewHolderMore = new ViewHolderMore();
                    view = LayoutInflater.from(mContext).inflate(
                            R.layout.item_morepicture, null);
                    view.setTag(viewHolderMore);
                    BaseActivity.initComponents(mContext, view, viewHolderMore);
                    break;
            }
        } else {
            // On a recycled view the holder comes back from the tag set when the view was
            // inflated. The cast must match the kind used at inflation.
            switch (type) {
                case TYPE_ITEM0:
                    viewHolderNo = (ViewHolderNo) view.getTag();
                    break;
                case TYPE_ITEM1:
                    viewHolderOne = (ViewHolderOne) view.getTag();
                    break;
                case TYPE_ITEM2:
                    viewHolderMore = (ViewHolderMore) view.getTag();
                    // A new grid adapter is built every time a recycled multi-image row is bound.
                    CommonAdapter commonAdapter = new CommonAdapter(mContext, mAlImageUrl,
                            R.layout.item_more_imageview, ViewHolderMoreCom.class,
                            mHandleCallBack);
                    viewHolderMore.mgvMoreImage.setAdapter(commonAdapter);
                    break;
                default:
                    viewHolderNo = (ViewHolderNo) view.getTag();
                    break;
            }
        }
        // Stays 0 when lastHitsTime does not parse, and that 0 is still formatted and shown.
        long fromDate = 0;
        switch (type) {
            case TYPE_ITEM0:
                viewHolderNo.tvnopicturetitle.setText(mNewsListDataClass.get(i).title);
                try {
                    fromDate = Long.parseLong(mNewsListDataClass.get(i).lastHitsTime);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String showTime = BaseTools.getInstance().getDateFormatLong(fromDate,
                        "MM-dd");
                viewHolderNo.tvnopictureonlineDate.setText(showTime);
                viewHolderNo.tvnoviewCount.setText(mNewsListDataClass.get(i).comment);
                // The listener is replaced on each bind. It captures the final position i, so a
                // recycled row opens the entry it currently shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDbHelper.jumpToNewsDetail(mContext,
                                mNewsListDataClass.get(i), mNewsListDataClass.get(i).id);
                    }
                });
                break;
            case TYPE_ITEM1:
                // A null or empty image URL skips the network load and shows the fixed drawable
                // URI directly.
                if (!TextUtils.isEmpty(mNewsListDataClass.get(i).ks_3gpic)) {
                    // The anonymous listener can capture only final or effectively final locals.
                    // viewHolderOne is assigned more than once, so a final copy is taken.
                    final ViewHolderOne finalViewHolderOne = viewHolderOne;
                    ImageLoader.getInstance().displayImage(
                            mNewsListDataClass.get(i).ks_3gpic,
                            viewHolderOne.ivonpictureimages, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String s, View view,
                                                            FailReason failReason) {
                                    // If the load fails, the same ImageView is redirected to the
                                    // fixed drawable URI.
                                    ImageLoader.getInstance().displayImage(
                                            "drawable://2131230908",
                                            finalViewHolderOne.ivonpictureimages);

                                }

                                @Override
                                public void onLoadingComplete(String s, View view,
                                                              Bitmap bitmap) {
                                    // A completed load with no bitmap is handled like a failure.
                                    if (bitmap == null) {
                                        ImageLoader.getInstance().displayImage(
                                                "drawable://2131230908",
                                                finalViewHolderOne.ivonpictureimages);
                                    } else {
                                        finalViewHolderOne.ivonpictureimages
                                                .setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                } else {
                    ImageLoader.getInstance().displayImage(
                            "drawable://2131230908",
                            viewHolderOne.ivonpictureimages);
                }
                // The title is bound after the image request starts, whichever image path was
                // taken.
                viewHolderOne.tvonpicturetitle.setText(mNewsListDataClass.get(i).title); // 标题
                try {
                    fromDate = Long.parseLong(mNewsListDataClass.get(i).lastHitsTime);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String showTimeone = BaseTools.getInstance().getDateFormatLong(fromDate,
                        "MM-dd"); // 发布日期
                viewHolderOne.tvnopictureonlineDate.setText(showTimeone);
                viewHolderOne.tvnoviewCount.setText(mNewsListDataClass.get(i).comment);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDbHelper.jumpToNewsDetail(mContext, mNewsListDataClass.get(i),
                                mNewsListDataClass.get(i).id);
                    }
                });
                break;
            case TYPE_ITEM2:
                // The multi-image kind only gets a click handler. Its grid is filled through
                // CommonAdapter, not from the entry's fields.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDbHelper.jumpToNewsDetail(mContext, mNewsListDataClass.get(i),
                                mNewsListDataClass.get(i).id);
                    }
                });
                break;
        }

        return view;
    }

    /**
     * The holder fields are package-private and are filled from the inflated layout before getView
     * reads them.
     */
    public static class ViewHolderNo {
        TextView tvnopictureonlineDate; // 在线日期
        TextView tvnoviewCount; // 浏览次数
        TextView tvnopicturetitle; // 文章标题
    }

    public static class ViewHolderOne {
        TextView tvnopictureonlineDate; // 在线日期
        TextView tvnoviewCount; // 浏览次数
        TextView tvonpicturetitle; // 文章标题
        ImageView ivonpictureimages; // 文章图片
    }

    public static class ViewHolderMore {
        MyGridView mgvMoreImage;// 新闻图片
    }

    /**
     * Holder for one grid cell. Its class is passed to CommonAdapter, which hands an instance back
     * to mHandleCallBack.
     */
    public static class ViewHolderMoreCom {
        ImageView ivMoreImage;
    }

    /**
     * CommonAdapter calls this once per grid cell. It ignores position and entity, so all three
     * cells look the same.
     */
    private CommonAdapter.HandleCallBack mHandleCallBack = new CommonAdapter.HandleCallBack() {

        @Override
        public void handle(int position, View convertView, ViewGroup parent, Object holder,
                           Object entity) {
            ViewHolderMoreCom holderMore = (ViewHolderMoreCom) holder;
            // The cast assumes the cell's ImageView sits inside a LinearLayout. Any other parent
            // makes it throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holderMore.ivMoreImage
                    .getLayoutParams();
            // Sizes each cell as a square a third of the screen wide, minus 20. For example, a
            // 1080 px screen gives 1080/3 - 20 = 340 px, which leaves 60 px across three cells for
            // spacing.
            layoutParams.width = screenWidth / 3 - 20;
            layoutParams.height = screenWidth / 3 - 20;
            holderMore.ivMoreImage.setLayoutParams(layoutParams);
            // Every cell shows the launcher icon as its background, since the URL entries are
            // never loaded here.
            holderMore.ivMoreImage.setBackgroundResource(R.drawable.ic_launcher);
        }
    };

}
