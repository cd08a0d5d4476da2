/*
 * A generic BaseAdapter that inflates one item layout per row and reflectively creates a holder
 * object for each new row. It lets BaseActivity.initComponents fill the holder's view fields, then
 * stores the holder in the row's tag for reuse. Binding is delegated to a callback that receives
 * the position, the row, the holder and the item. The adapter itself never writes to a view.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * A list adapter for one item layout: each new row gets a holder of the given class whose View
 * fields are filled by id name (BaseActivity.initComponents), and the callback binds the row.
 */
public class CommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<T> mData;
    private final int mItemLayoutId;
    private final Class<?> mHolderClass;
    /**
     * May be null; rows are then inflated but never bound.
     */
    private final HandleCallBack mHandleCallBack;

    public interface HandleCallBack {
        void handle(int position, View convertView, ViewGroup parent, Object holder, Object item);
    }

    public CommonAdapter(Context context, ArrayList<T> data, int itemLayoutId, Class<?> holderClass,
                         HandleCallBack handleCallBack) {
        this.mContext = context;
        this.mData = data;
        this.mItemLayoutId = itemLayoutId;
        this.mHolderClass = holderClass;
        this.mHandleCallBack = handleCallBack;
    }

    @Override
    public int getCount() {
        // A null data list counts as empty, so getItem is not called on it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        // A holder is built and filled only for a freshly inflated row. A recycled row reuses the
        // holder from its tag, so the holder class must not depend on per-item state set at
        // creation.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            holder = newHolder();
            BaseActivity.initComponents(mContext, convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        if (mHandleCallBack != null) {
            mHandleCallBack.handle(position, convertView, parent, holder, getItem(position));
        }
        return convertView;
    }

    /**
     * Needs a no-argument constructor; setAccessible also allows a private one. A non-static inner
     * class has no such constructor, so using one ends in the IllegalStateException below on the
     * first row.
     */
    private Object newHolder() {
        try {
            Constructor<?> constructor = mHolderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create holder " + mHolderClass.getName(), e);
        }
    }
}
