/*
 * Shows a paged list of class entries for one ID. Each page is fetched by POST, parsed with Gson
 * and appended to a list that a RecyclerView adapter displays. onCreateView sets up the adapter,
 * pull-to-refresh and an end-of-list listener that advances the shared page counter anIntpage.
 * setUserVisibleHint loads the first page once the views exist. getdata shows either the swipe
 * spinner or a progress dialog, and stopLoading hides whichever one is showing on both success and
 * error.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.activity.bean.ClassListBean;
import com.oblarel.NewCloudApp.newApp.adapter.ClassListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class ZiXunOthersFragment extends BaseFragement {
    @BindView(R.id.gank_recycler_view)
    RecyclerView gankRecyclerView;
    @BindView(R.id.gank_swipe_refresh_layout)
    SwipeRefreshLayout gankSwipeRefreshLayout;
    Unbinder unbinder;
    /**
     * Current page. It is reset to 1 by pull-to-refresh and incremented by the end-of-list
     * listener, and getdata reads it when a response arrives to decide between clearing and
     * appending.
     */
    private int anIntpage = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private View mViewThree;
    private ClassListAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<ClassListBean.DataBean> data = new ArrayList<>();
    /**
     * Set only after the views are bound, so setUserVisibleHint cannot reach getdata, which
     * dereferences gankSwipeRefreshLayout, before they exist.
     */
    private boolean isCreat = false;
    private String id;

    @SuppressLint("ValidFragment")
    public ZiXunOthersFragment(String id) {
        this.id = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier onCreateView is reused, so the layout is inflated at most
        // once per instance.
        if (mViewThree == null) {
            mViewThree = inflater.inflate(R.layout.zi_xun_other_fragment, container, false);
        }
        unbinder = ButterKnife.bind(this, mViewThree);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        gankRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new ClassListAdapter(mContext, data);
        gankRecyclerView.setAdapter(adapter);
        gankRecyclerView.setNestedScrollingEnabled(false);

        isCreat = true;

        //添加下拉刷新事件
        gankSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                anIntpage = 1;
                getdata(anIntpage + "");
            }
        });

        //监听RecyclerView的滑动状态  解决下拉刷新的滑动冲突
        gankRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                // Pull-to-refresh stays enabled only while the first child's top is not above the
                // list edge. For example, a top of -40 after scrolling down disables it, so a
                // swipe-down scrolls the list instead. An empty list gives top 0 and stays
                // enabled.
                gankSwipeRefreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //分页
        gankRecyclerView.clearOnScrollListeners();
        // The paging listener calls onLoadMore with the page number it has just incremented.
        gankRecyclerView.addOnScrollListener(new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getdata(currentPage + "");
            }
        });

        return mViewThree;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the fragment is visible, its views exist and no later page has been
        // requested yet.
        if (isVisibleToUser && isCreat && anIntpage == 1) {
            getdata(anIntpage + "");
        }
    }

    public void getdata(final String page) {

        // During a pull-to-refresh the swipe spinner is already visible, so the dialog is skipped.
        // stopLoading repeats this check to hide the right indicator.
        if (!  gankSwipeRefreshLayout.isRefreshing()){
            showProgressDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "3");
        map.put("ID", id);
        map.put("page", page);
        MyOkHttp.getInstance().postData(mContext, CommonUrl.GETCLASSLIST, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                ClassListBean classListBean = gson.fromJson(s, ClassListBean.class);
                // On a failed status or an empty page, data stays unchanged but the loading
                // indicator is still stopped.
                if (classListBean.getStatus() == 1) {
                    List<ClassListBean.DataBean> classListBeanData = classListBean.getData();
                    if (classListBeanData != null&&classListBeanData.size()>0) {
                        // Uses anIntpage at response time rather than the page argument. Page 1
                        // replaces the contents, and any other page appends.
                        if (anIntpage == 1) {
                            data.clear();
                        }
                        for (int i = 0; i < classListBeanData.size(); i++) {
                            data.add(classListBeanData.get(i));
                        }

                        adapter.notifyDataSetChanged();

                    }
                }
                stopLoading();
            }

            @Override
            public void seterr(Throwable e) {
                stopLoading();
            }
        });
    }

    private void stopLoading() {
        if (gankSwipeRefreshLayout != null && gankSwipeRefreshLayout.isRefreshing()) {
            gankSwipeRefreshLayout.setRefreshing(false);
        } else {
            dismissProgressDialog();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    /**
     * Requests the next page when scrolling nears the end of the list. The loading flag blocks
     * repeat requests until the item count changes.
     */
    public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

        private int previousTotal = 0; // 前一次列表中的item的总数量
        private boolean loading = true; // 如果在等待，就设置为true
        private int visibleItemCount, totalItemCount, firstVisibleItem;
        private LinearLayoutManager mLinearLayoutManager;

        public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 监听是否滚动到了底部
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

            // A shrinking list, such as a refresh that cuts 40 items down to 20, resets the
            // baseline so paging can start again.
            if (totalItemCount < previousTotal) {
                previousTotal = totalItemCount;
                loading = false;
            }

            if (loading) {
                // 看看是否等待足够的数量去装载
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Fires when the items after the visible ones number no more than the first visible
            // position. With 20 items, 5 visible and the first at 15, 15 <= 15 triggers a load.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
                //这里就是加载更多的function
                anIntpage++;
                // Increments the outer anIntpage itself, so a refresh that resets it to 1 also
                // restarts paging from page 2.
                onLoadMore(anIntpage);
                loading = true;
            }
        }

        public abstract void onLoadMore(int currentPage);
    }
}
