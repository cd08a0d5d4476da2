package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item layout whose rows are bound in convert through a
 * BaseAdapterHelper. setDataList replaces the data for page 1 and appends later pages.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, new ArrayList<T>());
    }

    /**
     * Shows the caller's list itself: changes to it show after notifyDataSetChanged.
     */
    protected QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    /**
     * A page of 1 or lower, 0 and negatives included, clears before adding. With a null list that
     * empties the adapter. Higher pages append, so loading the same page twice shows its rows
     * twice.
     */
    public void setDataList(ArrayList<T> list, int page) {
        if (page <= 1) {
            // When the list came through the protected constructor, this also empties the caller's
            // list.
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A subclass may pass a null list, and this keeps the count at 0 for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when setDataList replaces or reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView, parent, mLayoutResId);
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }
}
