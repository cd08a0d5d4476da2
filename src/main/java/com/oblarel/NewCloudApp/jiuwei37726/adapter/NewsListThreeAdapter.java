/*
 * Shows a list of online class articles in rows whose layout depends on whether an item has a
 * ks_Video value. getItemType turns ks_Video into a row type, and both getItemViewType and getView
 * use it, so a recycled row always carries the holder class that matches its layout. getView
 * inflates a layout and its holder the first time, or reuses the tagged holder. It then binds the
 * image, title and text and sets a click listener. A click either copies the item into a
 * ClassListDataInfo and opens NewsDetailActivity, or passes the item itself to PlayVideoActivity.
 * Images load through the shared ImageLoader, with a placeholder drawable shown when the path is
 * empty, the load fails or the bitmap is null.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.oblarel.NewCloudApp.jiuwei37726.activity.NewsDetailActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.PlayVideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.OnlineClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.ScreenUtils;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyGridView;

import java.util.ArrayList;

/**
 * 课程
 */
public class NewsListThreeAdapter extends BaseAdapter {
    /**
     * The context inflates rows and starts activities. The list is kept as passed in, so getCount
     * and every get(position) read the caller's live list, which must not be null.
     */
    private Context mContext;
    private ArrayList<OnlineClassDataClass.OnlineClassListArtice> mNewsListThreeDataClass;

    private final int TYPE_ITEM0 = 0;
    private final int TYPE_ITEM1 = 1;
    private final int TYPE_ITEM2 = 2;
    /**
     * Read once in the constructor and used only by mHandleCallBack to size grid cells.
     */
    private int screenWidth = 0;

    /**
     * Filled in the constructor with three identical entries and handed as the data list to each
     * grid CommonAdapter, so the grid gets three cells whatever the item holds.
     */
    private ArrayList<String> mAlImageUrl;
    /**
     * Built lazily by cache() on its first call and reused after that.
     */
    DialogView mDialogView;

    /**
     * Takes the screen width here, before any row is bound, so the grid cell size stays fixed for
     * the life of the adapter.
     */
    public NewsListThreeAdapter(Context mContext, ArrayList<OnlineClassDataClass.OnlineClassListArtice> mNewsListThreeDataClass) {
        this.mContext = mContext;
        this.mNewsListThreeDataClass = mNewsListThreeDataClass;

        screenWidth = ScreenUtils.getScreenWidth(mContext);

        mAlImageUrl = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            mAlImageUrl.add("sadf");
        }
    }

    @Override
    public int getCount() {
        return mNewsListThreeDataClass.size();
    }

    @Override
    public Object getItem(int position) {
        return mNewsListThreeDataClass.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * The type comes from ks_Video, as getView picks its layout, so a recycled row always holds
     * the holder its type needs.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (mNewsListThreeDataClass != null) {
            int temp = 0;
            // If the lookup throws, for example on an out-of-range position, the exception is only
            // printed and temp stays 0, so the row falls back to the first layout.
            try {
                temp = getItemType(mNewsListThreeDataClass.get(position).ks_Video);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Values 0 to 2 map to themselves; any other value leaves type at its default of 0.
            switch (temp) {
                case TYPE_ITEM0:
                    type = TYPE_ITEM0;
                    break;
                case TYPE_ITEM1:
                    type = TYPE_ITEM1;
                    break;
                case TYPE_ITEM2:
                    type = TYPE_ITEM2;
                    break;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every value from getItemViewType to be below this count; the values
        // actually returned here are 0 and 1.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // All four holders start as null, and only the one that matches the row type is assigned
        // below. The bind switch reads only that holder.
        ViewHolderNormal viewHolderNormal = null;
        ViewHolderOne viewHolderOne = null;
        ViewHolderMore viewHolderMore = null;
        ViewHolderNo viewHolderNo = null;
        // getView picks its layout from ks_Video, as getItemViewType does: an empty or null
        // ks_Video gives 0, anything else gives 1. getItemType never returns 2.
        final int type = getItemType(mNewsListThreeDataClass.get(position).ks_Video);

        // For a fresh row, the holder is tagged on the inflated view and passed with it to
        // BaseActivity.initComponents before any holder field is read. Inflating with a null
        // parent means the root's layout params come from the list, not the XML.
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM0:
                    viewHolderNormal = new ViewHolderNormal();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_onepicture, null);
                    convertView.setTag(viewHolderNormal);
                    BaseActivity.initComponents(mContext, convertView, viewHolderNormal);
                    break;
                case TYPE_ITEM1:
                    viewHolderOne = new ViewHolderOne();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_three_onepicture, null);
                    convertView.setTag(viewHolderOne);
                    BaseActivity.initComponents(mContext, convertView, viewHolderOne);
                    break;
                case TYPE_ITEM2:
                    viewHolderMore = new ViewHolderMore();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_morepicture, null);
                    convertView.setTag(viewHolderMore);
                    BaseActivity.initComponents(mContext, convertView, viewHolderMore);
                    break;
            }
        } else {
            // The cast relies on ListView passing back only a convertView of the same view type,
            // which holds because getItemViewType and this method use the same getItemType
            // mapping.
            switch (type) {
                case TYPE_ITEM0:
                    viewHolderNormal = (ViewHolderNormal) convertView.getTag();
                    break;
                case TYPE_ITEM1:
                    viewHolderOne = (ViewHolderOne) convertView.getTag();
                    break;
                case TYPE_ITEM2:
                    viewHolderMore = (ViewHolderMore) convertView.getTag();

                    // A new CommonAdapter is built each time a grid row is recycled, giving it the
                    // shared mAlImageUrl and mHandleCallBack.
                    CommonAdapter mMoreAdapter = new CommonAdapter(mContext, mAlImageUrl,
                            R.layout.item_more_imageview, ViewHolderMoreCom.class, mHandleCallBack);
                    viewHolderMore.mgvMoreImage.setAdapter(mMoreAdapter);
                    break;
                default:

                    viewHolderNo = (ViewHolderNo) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_ITEM0:
                // A network load starts only for a non-empty ks_3gpic; a null or empty path goes
                // straight to the placeholder in the else branch.
                if (!TextUtils.isEmpty(mNewsListThreeDataClass.get(position).ks_3gpic)) {
                    // The final copy is needed because the anonymous listener can only capture
                    // effectively final locals, and viewHolderNormal is assigned more than once
                    // above.
                    final ViewHolderNormal finalViewHolderNormal = viewHolderNormal;
                    ImageLoader.getInstance().displayImage(mNewsListThreeDataClass.get(position).ks_3gpic, viewHolderNormal.ivonpictureimages, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String s, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            // A failed load puts the placeholder drawable into the same ImageView,
                            // so the row never keeps a stale image from its previous use.
                            ImageLoader.getInstance().displayImage("drawable://2131230908", finalViewHolderNormal.ivonpictureimages);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // A completed load with no bitmap is treated like a failure and shows
                            // the same placeholder.
                            if (bitmap == null) {
                                ImageLoader.getInstance().displayImage("drawable://2131230908", finalViewHolderNormal.ivonpictureimages);
                            } else {
                                finalViewHolderNormal.ivonpictureimages.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                        }
                    });
                } else {
                    //图片路径为空，显示加载失败占位图
                    ImageLoader.getInstance().displayImage("drawable://2131230908", viewHolderNormal.ivonpictureimages);
                }
                viewHolderNormal.tvonpicturetitle.setText(mNewsListThreeDataClass.get(position).title);
                long longMTimeone = 0;
                try {
                    // A null or non-numeric lastHitsTime throws NumberFormatException and leaves
                    // the value at 0. That 0 is then formatted like any other duration, with "前"
                    // appended.
                    longMTimeone = Long.parseLong(mNewsListThreeDataClass.get(position).lastHitsTime);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String showTimeone = BaseTools.getInstance().formatDuring(longMTimeone);
                viewHolderNormal.tvnopictureonlineDate.setText(showTimeone + "前");
                // The comment field is shown as the count text.
                viewHolderNormal.tvnoviewCount.setText(mNewsListThreeDataClass.get(position).comment);
                // The listener is replaced on every bind so that it captures this row's position;
                // a recycled view would otherwise open the item it showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToNewsDetail(position);
                    }
                });
                break;
            case TYPE_ITEM1:

                // Video rows load their image the same way as plain rows but use their own
                // placeholder drawable, and they bind only the title text.
                if (!TextUtils.isEmpty(mNewsListThreeDataClass.get(position).ks_3gpic)) {
                    final ViewHolderOne finalViewHolderOne = viewHolderOne;
                    ImageLoader.getInstance().displayImage(mNewsListThreeDataClass.get(position).ks_3gpic, viewHolderOne.ivonpictureimages, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String s, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            ImageLoader.getInstance().displayImage("drawable://2131230912", finalViewHolderOne.ivonpictureimages);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (bitmap == null) {
                                ImageLoader.getInstance().displayImage("drawable://2131230912", finalViewHolderOne.ivonpictureimages);
                            } else {
                                finalViewHolderOne.ivonpictureimages.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                        }
                    });
                } else {
                    //图片路径为空，显示加载失败占位图
                    ImageLoader.getInstance().displayImage("drawable://2131230912", viewHolderOne.ivonpictureimages);
                }
                viewHolderOne.tvonpicturetitle.setText(mNewsListThreeDataClass.get(position).title);

                // Video rows open the player with the whole item instead of the news detail copy.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToNewsDetailVideo(position);
                    }
                });
                break;
            case TYPE_ITEM2:
                // Grid rows bind nothing but the click listener, which opens the same news detail
                // screen as plain rows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToNewsDetail(position);
                    }
                });
                break;


        }
        return convertView;
    }

    /**
     * Builds a confirm dialog on the first call and only shows the existing one on later calls.
     * Both buttons only dismiss it.
     */
    private void cache() {
        if (mDialogView == null) {
            View mViewShowDialogNote = LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_loacation, null);
            //初始化控件
            TextView tvLoacationSwitch = (TextView) mViewShowDialogNote.findViewById(R.id.tvLoacationSwitch);
            tvLoacationSwitch.setText("确定");
            TextView tvLoacationCancel = (TextView) mViewShowDialogNote.findViewById(R.id.tvLoacationCancel);
            tvLoacationCancel.setText("取消");
            TextView tvShowLocation = (TextView) mViewShowDialogNote.findViewById(R.id.tvShowLocation);
            tvShowLocation.setText("确定要下载该视频吗？");
            tvLoacationCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null and isShowing checks keep dismiss from running when the dialog is
                    // already closed.
                    if (mDialogView != null && mDialogView.isShowing()) {
                        mDialogView.dismiss();
                    }
                }
            });
            tvLoacationSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialogView != null && mDialogView.isShowing()) {
                        mDialogView.dismiss();
                    }
                }
            });
            // The dialog is assigned after both listeners are set. Those listeners read
            // mDialogView only when clicked, by which time it is no longer null.
            mDialogView = new DialogView(mContext, mViewShowDialogNote);
        }
        mDialogView.show();
    }

    private void jumpToNewsDetailVideo(int postion) {
        Intent intentNewsVideo = new Intent(mContext, PlayVideoActivity.class);
        Bundle bundle = new Bundle();
        // The item itself goes into the bundle under "videInfo", so the receiving activity gets a
        // serialized copy, not the list entry.
        bundle.putSerializable("videInfo", mNewsListThreeDataClass.get(postion));
        intentNewsVideo.putExtras(bundle);
        mContext.startActivity(intentNewsVideo);
    }

    private void jumpToNewsDetail(int postion) {
        // Copies the item field by field into the ClassListDataInfo type that NewsDetailActivity
        // reads under "newsItemData".
        ClassListDataClass.ClassListDataInfo mClassListDataInfo = new ClassListDataClass.ClassListDataInfo();
        mClassListDataInfo.title = mNewsListThreeDataClass.get(postion).title;
        mClassListDataInfo.fullTitle = mNewsListThreeDataClass.get(postion).fullTitle;
        mClassListDataInfo.intro = mNewsListThreeDataClass.get(postion).intro;
        mClassListDataInfo.comment = mNewsListThreeDataClass.get(postion).comment;
        mClassListDataInfo.avgscore = mNewsListThreeDataClass.get(postion).avgscore;
        mClassListDataInfo.lastHitsTime = mNewsListThreeDataClass.get(postion).lastHitsTime;
        mClassListDataInfo.ks_3gpic = mNewsListThreeDataClass.get(postion).ks_3gpic;
        mClassListDataInfo.ks_app = mNewsListThreeDataClass.get(postion).ks_app;
        mClassListDataInfo.ks_Video = mNewsListThreeDataClass.get(postion).ks_Video;
        mClassListDataInfo.ks_3gtitle = mNewsListThreeDataClass.get(postion).ks_3gtitle;
        mClassListDataInfo.ks_appdh = mNewsListThreeDataClass.get(postion).ks_appdh;
        mClassListDataInfo.ks_appdha = mNewsListThreeDataClass.get(postion).ks_appdha;
        mClassListDataInfo.id = mNewsListThreeDataClass.get(postion).id;
        // ks_zan takes the item's comment value, as does comment above.
        mClassListDataInfo.ks_zan = mNewsListThreeDataClass.get(postion).comment;

        Intent intentNewsDetail = new Intent(mContext, NewsDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("newsItemData", mClassListDataInfo);
        intentNewsDetail.putExtras(mBundle);
        mContext.startActivity(intentNewsDetail);
    }


    /**
     * Only null or empty ks_Video counts as no video. For example, "" gives 0 and any other string
     * gives 1, so these are the only two values it returns.
     */
    private int getItemType(String ks_Video) {
        int type;
        if (TextUtils.isEmpty(ks_Video)) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    /**
     * The fields are left for BaseActivity.initComponents to set. getView reads the image, the
     * title, the date text and the count text.
     */
    public static class ViewHolderNormal {
        ImageView ivonpictureimages;
        TextView tvonpicturetitle;
        TextView tvnopictureonlineDate;
        TextView tvnoviewCount;
    }

    /**
     * Of these fields, getView reads only ivonpictureimages and tvonpicturetitle.
     */
    public static class ViewHolderOne {
        ImageView ivonpictureimages;
        TextView tvonpicturetitle;
        TextView tvnopictureonlineDate;
        ImageView ivThreeStatu;

    }

    /**
     * Holds the grid that receives a CommonAdapter whenever a grid row is recycled.
     */
    public static class ViewHolderMore {
        MyGridView mgvMoreImage;
    }

    /**
     * Passed as a class to CommonAdapter for each grid cell; mHandleCallBack casts the per-cell
     * object back to it.
     */
    public static class ViewHolderMoreCom {
        ImageView ivMoreImage;
    }

    /**
     * Only read in getView's default recycle branch.
     */
    public static class ViewHolderNo {


        TextView tvnoviewCount;
        TextView tvnopictureonlineDate;
        TextView tvnopicturetitle;
    }

    /**
     * Sizes each grid cell as a square of screenWidth / 3 - 20 pixels and sets its background. For
     * example, a 1080-pixel screen gives 360 - 20 = 340 per side.
     */
    private CommonAdapter.HandleCallBack mHandleCallBack = new CommonAdapter.HandleCallBack() {
        @Override
        public void handle(int postion, View convertView, ViewGroup parent, Object itemBindDataObject,
                           Object otherObject) {
            ViewHolderMoreCom mViewHolderMoreCom = (ViewHolderMoreCom) itemBindDataObject;
            // The cast requires the cell image's parent in item_more_imageview to be a
            // LinearLayout; any other parent type throws ClassCastException here.
            LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) mViewHolderMoreCom.ivMoreImage
                    .getLayoutParams();
            LayoutParams.width = screenWidth / 3 - 20;
            LayoutParams.height = screenWidth / 3 - 20;
            mViewHolderMoreCom.ivMoreImage.setLayoutParams(LayoutParams);
            mViewHolderMoreCom.ivMoreImage.setBackgroundResource(R.drawable.ic_launcher);
        }
    };
}
