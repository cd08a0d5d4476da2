/*
 * Shows a popup with two three-column grids of CourseSelectBean items, restores each grid's
 * checked state through SPreferencesmyy and reports the result back through ItemListener. The
 * constructor sizes the window and wires the RecyclerViews, then initData fills both lists and
 * attaches item listeners that rewrite the checkout flags and store the whole list under its key
 * after every click. onClick handles the two buttons: one unchecks everything, stores that and
 * reports nulls, the other reports only the checked items. Both then drop the activity reference
 * and dismiss the window.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.bean.CourseSelectBean;
import com.oblarel.NewCloudApp.newApp.adapter.CourseSelectAdapter;

import java.util.ArrayList;

/**
 * Serves as the click listener for the two buttons only; grid item clicks go to the anonymous
 * listeners set up in initData.
 */
public class CourseSelectPopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Set to null in onClick just before dismiss.
     */
    private Activity mContext;
    private final GridLayoutManager mJiaGeManager;
    private final GridLayoutManager mContentManager;
    private final RecyclerView mJiaGeRV;
    private final RecyclerView mContentRV;
    /**
     * Backing lists for the two adapters; the item listeners change the checkout flags on these
     * beans in place, and the confirm button reads those flags.
     */
    private ArrayList<CourseSelectBean> mJiaGeList = new ArrayList<>();
    private ArrayList<CourseSelectBean> mContentList = new ArrayList<>();
    private CourseSelectAdapter mJiaGeAdapter;
    private CourseSelectAdapter mContentAdapter;
    private final TextView mClean;
    private final TextView mSure;
    /**
     * onClick calls this without a null check, so the caller must pass a non-null listener.
     */
    private ItemListener itemListener;

    public CourseSelectPopupWindow(Activity context, ItemListener itemListener){
        this.mContext = context;
        this.itemListener = itemListener;
        View mContentView= View.inflate(context, R.layout.course_sele_pop, null);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The window is sized from the display: on a 1080x1920 screen it is 1080 wide and
        // 1920*7/10 = 1344 high, using integer division.
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        setContentView(mContentView);
        setWidth(outMetrics.widthPixels);
        setHeight(outMetrics.heightPixels*7/10);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        mContentView.setFocusableInTouchMode(true);

        // Three columns per grid, so six default items fill two rows.
        mJiaGeManager = new GridLayoutManager(context, 3);
        mContentManager = new GridLayoutManager(context, 3);
        mClean = (TextView)mContentView.findViewById(R.id.course_pop_qing_kong);
        mClean.setOnClickListener(this);
        mSure = (TextView)mContentView.findViewById(R.id.course_pop_que_ding);
        mSure.setOnClickListener(this);
        mJiaGeRV = (RecyclerView)mContentView.findViewById(R.id.course_pop_jia_ge);
        mJiaGeRV.setLayoutManager(mJiaGeManager);
        mContentRV = (RecyclerView)mContentView.findViewById(R.id.course_pop_content);
        mContentRV.setLayoutManager(mContentManager);
        // Must run after both RecyclerViews are found, because initData attaches the adapters to
        // them.
        initData();
    }
    private void initData() {
        // A stored list with at least one item replaces the defaults entirely and keeps its saved
        // checkout flags; a null or empty result falls back to six unchecked items with ids 1 to
        // 6.
        ArrayList<CourseSelectBean> morenjiage = SPreferencesmyy.getCourseListData(mContext, "course_list_jia", null);
        if(morenjiage != null && morenjiage.size()>0){
            mJiaGeList.addAll(morenjiage);
        }else{
            CourseSelectBean courseSelectBean1 = new CourseSelectBean(1, "全部", false);
            CourseSelectBean courseSelectBean2 = new CourseSelectBean(2, "￥0-1000", false);
            CourseSelectBean courseSelectBean3 = new CourseSelectBean(3, "￥1000-3000", false);
            CourseSelectBean courseSelectBean4 = new CourseSelectBean(4, "￥3000-6000", false);
            CourseSelectBean courseSelectBean5 = new CourseSelectBean(5, "￥6000-10000", false);
            CourseSelectBean courseSelectBean6 = new CourseSelectBean(6, "￥10000以上", false);
            mJiaGeList.add(courseSelectBean1);
            mJiaGeList.add(courseSelectBean2);
            mJiaGeList.add(courseSelectBean3);
            mJiaGeList.add(courseSelectBean4);
            mJiaGeList.add(courseSelectBean5);
            mJiaGeList.add(courseSelectBean6);
        }

        // Same fallback rule as above, applied under the "course_list_con" key.
        ArrayList<CourseSelectBean> morencont = SPreferencesmyy.getCourseListData(mContext, "course_list_con", null);
        if(morencont != null && morencont.size()>0){
            mContentList.addAll(morencont);
        }else{
            CourseSelectBean courseSelectBean7 = new CourseSelectBean(1, "赠送教材", false);
            CourseSelectBean courseSelectBean8 = new CourseSelectBean(2, "推荐就业", false);
            CourseSelectBean courseSelectBean9 = new CourseSelectBean(3, "推荐实习", false);
            CourseSelectBean courseSelectBean10 = new CourseSelectBean(4, "网络课程", false);
            CourseSelectBean courseSelectBean11 = new CourseSelectBean(5, "面授课程", false);
            CourseSelectBean courseSelectBean12 = new CourseSelectBean(6, "考试保过", false);
            mContentList.add(courseSelectBean7);
            mContentList.add(courseSelectBean8);
            mContentList.add(courseSelectBean9);
            mContentList.add(courseSelectBean10);
            mContentList.add(courseSelectBean11);
            mContentList.add(courseSelectBean12);
        }
        // Adapters are built on the field lists; after each edit the listeners pass the list back
        // through setList to refresh the grid.
        mJiaGeAdapter = new CourseSelectAdapter(mContext, mJiaGeList);
        mContentAdapter = new CourseSelectAdapter(mContext, mContentList);
        mJiaGeRV.setAdapter(mJiaGeAdapter);
        mContentRV.setAdapter(mContentAdapter);
        // price filter: only the clicked item stays checked
        mJiaGeAdapter.setItemClickListener(new CourseSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name) {
                // Matches by id rather than position: clicking id 3 sets id 3 true and every other
                // item false. An id not found in the list unchecks all items, and duplicate ids
                // would all end up checked.
                for (int i = 0; i < mJiaGeList.size(); i++) {
                    if (id == mJiaGeList.get(i).getId()) {
                        mJiaGeList.get(i).setCheckout(true);
                    } else {
                        mJiaGeList.get(i).setCheckout(false);
                    }
                }
                mJiaGeAdapter.setList(mJiaGeList);
                // Saved on every click, so the choice is already stored even if the popup closes
                // without the confirm button.
                SPreferencesmyy.setCourseListData(mContext, "course_list_jia", mJiaGeList);
            }
        });

        // content filter: each click toggles the item
        mContentAdapter.setItemClickListener(new CourseSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name) {
                // Flips each bean whose id matches and leaves the rest alone, so any number of
                // items can be checked at once.
                for (int i = 0; i < mContentList.size(); i++) {
                    if (id == mContentList.get(i).getId()) {
                        boolean checkout = mContentList.get(i).isCheckout();
                        mContentList.get(i).setCheckout(!checkout);
                    }
                }
                mContentAdapter.setList(mContentList);
                SPreferencesmyy.setCourseListData(mContext, "course_list_con", mContentList);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Unchecks both lists and saves them, so the next popup built from storage starts with
            // nothing checked.
            case R.id.course_pop_qing_kong:
                for (int i = 0; i < mJiaGeList.size(); i++) {
                    mJiaGeList.get(i).setCheckout(false);
                }
                for (int i = 0; i < mContentList.size(); i++) {
                    mContentList.get(i).setCheckout(false);
                }
                mJiaGeAdapter.setList(mJiaGeList);
                mContentAdapter.setList(mContentList);
                SPreferencesmyy.setCourseListData(mContext, "course_list_jia", mJiaGeList);
                SPreferencesmyy.setCourseListData(mContext, "course_list_con", mContentList);
                // Reports null for both arguments rather than empty lists, so the listener must
                // handle nulls.
                itemListener.onItemLister(null, null);
                if(mContext != null){
                    mContext = null;
                }
                dismiss();
                break;
            case R.id.course_pop_que_ding:
                // Collects checked beans in display order; a grid with nothing checked yields an
                // empty list, not null. The entries are references to the same bean objects held
                // in the backing lists.
                ArrayList<CourseSelectBean> mJiage = new ArrayList<>();
                for (int i = 0; i < mJiaGeList.size(); i++) {
                    if(mJiaGeList.get(i).isCheckout()){
                        mJiage.add(mJiaGeList.get(i));
                    }
                }

                ArrayList<CourseSelectBean> mcontent = new ArrayList<>();
                for (int i = 0; i < mContentList.size(); i++) {
                    if(mContentList.get(i).isCheckout()){
                        mcontent.add(mContentList.get(i));
                    }
                }

                // Either list may be empty here, but neither is null.
                itemListener.onItemLister(mJiage, mcontent);
                if(mContext != null){
                    mContext = null;
                }
                dismiss();
                break;
        }
    }

    /**
     * Result callback: the clear button passes null for both arguments, and the confirm button
     * passes two lists that may be empty.
     */
    public interface ItemListener{
        void onItemLister(ArrayList<CourseSelectBean> jiaGeList, ArrayList<CourseSelectBean> contentList);
    }
}
