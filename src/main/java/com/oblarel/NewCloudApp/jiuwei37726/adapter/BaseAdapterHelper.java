package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The row holder that QuickAdapter hands to convert: looks views up by id once and keeps them.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag lets get() recover this helper from a recycled row.
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of convertView, or inflates layoutId for a new row.
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A non-null convertView must come from this helper with the same layoutId. Another tag
        // fails the cast or yields views of the wrong layout.
        return convertView == null
                ? new BaseAdapterHelper(context, parent, layoutId) : (BaseAdapterHelper) convertView.getTag();
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // An id that is not in the layout yields null, is stored as null, and is looked up again
        // on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: V must match the real view type, or the caller's assignment throws
        // ClassCastException.
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * visibility is View.VISIBLE, INVISIBLE or GONE.
     */
    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
