package com.oblarel.NewCloudApp.jiuwei37726.adapter;

/**
 * Supporting multiple item views on an adapter
 *
 * @param <T> The data model for the view
 */
public interface MultiItemTypeSupport<T> {
    /**
     * Get the int which states which type of item view will be inflated based on your model.  Police Cars
     * could return 0, and Ambulances could return 1.  You can return as many viewTypes as you need
     */
    int getItemViewType(int position, T t);

    /**
     * returns how many viewTypes you are using
     */
    int getViewTypeCount();

    /**
     * returns the layout resource used for the item at the given position
     */
    int getLayoutId(int position, T t);
}
