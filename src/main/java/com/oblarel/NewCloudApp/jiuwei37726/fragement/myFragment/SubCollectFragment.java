/*
 * Lists the user's favorites for ChannelID 5 as course items and opens CourseDetailsActivity for a
 * tapped row. Fetching uses the same visibility gate as NewsCollectFragment: setUserVisibleHint
 * stores isVisiable, onResume checks it again, and getData runs only once mRootView exists. The
 * reply is parsed into CourseFragmentBottomBean, and its DataBean list replaces the contents of
 * dataBean, which both the adapter and the detail intent read.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.myFragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.F2.CourseDetailsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CourseBottomAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SubCollectFragment extends BaseFragement {

    private View mRootView;
    private ListView mListView;
    private boolean isVisiable;
    /**
     * Created once and changed only in place; the adapter and every detail intent use this same
     * instance.
     */
    private List<CourseFragmentBottomBean.DataBean> dataBean = new ArrayList<>();
    private CourseBottomAdapter bottomAdapter;

    private PracticeModeModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.practice_collect_fragment,null);
        mListView = (ListView)mRootView.findViewById(R.id.practice_collect_listview);

        bottomAdapter = new CourseBottomAdapter(mContext,dataBean);
        mListView.setAdapter(bottomAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The XListView's header row comes first; positions past the data (its footer) are
                // ignored.
                position -= mListView.getHeaderViewsCount();
                // Only taps that map to an existing data row open the detail screen.
                if (position < dataBean.size()) {
                        Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The id is sent as text; the title is passed exactly as the bean returns
                        // it.
                        bundle.putString("id", dataBean.get(position).getId()+"");
                        bundle.putString("title", dataBean.get(position).getTitle());
                        // The whole list goes into the bundle, not just the tapped item. The cast
                        // works because the instance is an ArrayList, which implements
                        // Serializable.
                        bundle.putSerializable("data", (Serializable) dataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                }
            }
        });
        return mRootView;
    }

    /**
     * 重写生命周期的这个方法，配合着 setUserVisibleHint，可以在当页面可见的时候刷新数据。
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the page resumes while visible.
        if(isVisiable&& mRootView!=null){
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        // Before onCreateView, mRootView is null and the fetch is left to onResume.
        if(isVisiable&& mRootView!=null){
            getData();
        }
    }

    /**
     * 得到收藏
     */
    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/favoriteList");
        params.addParameter("ChannelID", 5);
        // The token is read under "user_token", with the empty string as the default.
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(),"user_token",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The list is cleared first, so a reply without data shows an empty list.
                dataBean.clear();
                Gson gson = new Gson();
                CourseFragmentBottomBean courseFragmentBottomBean = gson.fromJson(s, CourseFragmentBottomBean.class);
                // A response without a data array leaves the list empty.
                if (courseFragmentBottomBean.getData() != null) {
                    dataBean.addAll(courseFragmentBottomBean.getData());
                }
                // The adapter is notified whether or not data arrived, so removed rows disappear.
                bottomAdapter.notifyDataSetChanged();
            }

            // Failures and cancellations leave the previous rows in place.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
