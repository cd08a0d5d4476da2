/*
 * Shows the user's favorites for ChannelID 1 in a pull-enabled XListView. setUserVisibleHint
 * stores visibility in isVisiable and onResume checks it again, so getData runs only when the page
 * is visible and its view exists. getData posts to user/favoriteList with the stored token and
 * parses the reply with Gson into ColloctNewsBean. It copies each entry into a ClassListDataInfo
 * and refills mNewsListDataClass, the same list the adapter reads.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.myFragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.NewsListAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListView;
import com.oblarel.NewCloudApp.newApp.activity.bean.ColloctNewsBean;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewsCollectFragment extends BaseFragement {

    private View mRootView;
    private NewsListAdapter mNewsListAdapter;
    private ArrayList<ClassListDataClass.ClassListDataInfo> mNewsListDataClass;
    private boolean isVisiable;
    private XListView mListView;
    /**
     * Holds the last parsed response; each successful fetch replaces it.
     */
    private ColloctNewsBean model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; SubCollectFragment inflates this same layout.
        mRootView = inflater.inflate(R.layout.practice_collect_fragment,null);
        mListView = (XListView)mRootView.findViewById(R.id.practice_collect_listview);
        // 设置能上拉刷新
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // The footer starts hidden even though pull-load is enabled above.
        mListView.mFooterView.hide();
        // The fragment's view uses this one list instance. The adapter keeps a reference to it,
        // and getData clears and refills it in place, so assigning a new list here later would
        // leave the adapter showing the old one.
        mNewsListDataClass = new ArrayList<ClassListDataClass.ClassListDataInfo>();
        mNewsListAdapter = new NewsListAdapter(getActivity(), mNewsListDataClass);
        mListView.setAdapter(mNewsListAdapter);
        return mRootView;
    }

    /**
     * 重写生命周期的这个方法，配合着 setUserVisibleHint，可以在当页面可见的时候刷新数据。
     */
    @Override
    public void onResume() {
        super.onResume();
        // isVisiable comes from setUserVisibleHint, and the mRootView check skips calls made
        // before onCreateView. Together they refetch whenever a visible page resumes.
        if(isVisiable&& mRootView!=null){
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        // The hint can arrive before the view is created. In that case mRootView is still null and
        // the fetch waits for onResume.
        if(isVisiable&& mRootView!=null){
            getData();
        }
    }

    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/favoriteList");
        params.addParameter("ChannelID",1);
        // The token is read under "user_token" and falls back to the empty string when none is
        // stored.
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(),"user_token",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The list is cleared before parsing, so a reply with no entries leaves it empty.
                mNewsListDataClass.clear();
                Gson gson = new Gson();
                model = gson.fromJson(s,ColloctNewsBean.class);

                // dc only holds the new list; data points at dc.data, so adding to data fills
                // dc.data as well.
                ClassListDataClass dc = new ClassListDataClass();
                dc.data = new ArrayList<ClassListDataClass.ClassListDataInfo>();
                ArrayList<ClassListDataClass.ClassListDataInfo> data = dc.data;

                if(model.getData() != null) {
                    for (int i = 0; i < model.getData().size(); i++) {
                        ClassListDataClass.ClassListDataInfo intro = new ClassListDataClass.ClassListDataInfo();
                        ColloctNewsBean.DataBean articleBean = model.getData().get(i);
                        intro.title = articleBean.getTitle();
                        intro.fullTitle = articleBean.getFullTitle();
                        intro.intro = articleBean.getIntro();
                        // Concatenating "" turns each value into text, e.g. 12 becomes "12".
                        intro.comment = articleBean.getComment()+"";
                        intro.id = articleBean.getId()+ "";
                        intro.lastHitsTime = articleBean.getLastHitsTime()+"";
                        intro.ks_3gpic = articleBean.getKs_3gpic();
                        intro.ks_app = articleBean.getKs_app()+"";
                        intro.ks_Video = articleBean.getKs_Video();
                        intro.ks_3gtitle = articleBean.getKs_3gtitle();
                        intro.ks_appdh = articleBean.getKs_appdh();
                        intro.ks_appdha = articleBean.getKs_appdha();
                        data.add(intro);
                    }
                }
                    // On an empty result the cleared list is re-notified as well, so the adapter
                    // shows no stale rows.
                    if (data.size() > 0){
                        mNewsListDataClass.addAll(data);
                        mNewsListAdapter.notifyDataSetChanged();
                    }else{
                        mNewsListAdapter.notifyDataSetChanged();
                        showToast("没有更多数据了");
                    }

            }

            // Errors and cancellations are not handled, so the rows already shown stay in place.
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
