/*
 * Feeds a ListView-style widget one row per SpecialBean.DataBean._$1Bean, showing its title, a
 * month-day date, its hit count and its photo. getView reuses recycled rows through a holder
 * stored in the view's tag, so the four view lookups run only when a row is first inflated.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.newApp.activity.bean.SpecialBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends BaseAdapter{
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    List<SpecialBean.DataBean._$1Bean> datas =new ArrayList<>();
    Context mContext;

    public SpecialAdapter( List<SpecialBean.DataBean._$1Bean> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public SpecialBean.DataBean._$1Bean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView==null){
            hodler=new ViewHodler();
            // With no parent given, the item layout's root layout attributes are not applied from
            // the list.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_onepicture,null);
            hodler.tvonpicturetitle=(TextView)convertView.findViewById(R.id.tvonpicturetitle);
            hodler.tvnopictureonlineDate=(TextView)convertView.findViewById(R.id.tvnopictureonlineDate);
            hodler.tvnoviewCount=(TextView)convertView.findViewById(R.id.tvnoviewCount);
            hodler.ivonpictureimages=(ImageView)convertView.findViewById(R.id.ivonpictureimages);
            convertView.setTag(hodler);
        }else {
            // A recycled row already holds its holder in the tag, so no lookups are repeated.
            hodler= (ViewHodler) convertView.getTag();
        }
        SpecialBean.DataBean._$1Bean bean=datas.get(position);
        hodler.tvonpicturetitle.setText(bean.getTitle());
        // BaseTools formats addDate with the "MM-dd" pattern, giving month and day only.
        hodler.tvnopictureonlineDate.setText(BaseTools.getInstance().getDateFormatLong(bean.getAddDate(),"MM-dd"));
        // Appending an empty string turns the hit count into text for setText.
        hodler.tvnoviewCount.setText(bean.getHits()+"");
        // Called on every bind, so a recycled row gets this item's photo and not the previous one.
        GlideUtils.loadImageView(mContext,bean.getPhotoUrl(),hodler.ivonpictureimages);
        return convertView;
    }


    private static class ViewHodler{
        TextView tvonpicturetitle,tvnopictureonlineDate,tvnoviewCount;
        ImageView ivonpictureimages;
    }
}
