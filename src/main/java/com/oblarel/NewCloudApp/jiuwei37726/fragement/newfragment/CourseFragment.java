/*
 * onCreateView inflates the layout once and reuses it, binds the views, attaches a horizontal
 * CourseTopAdapter over mData and starts getData. The reply's data array is parsed with Gson into
 * DataBean items and handed to the adapter's addData. Tapping an item records its position in
 * mSelected, which getSelected returns. A reply without a data array, or one arriving after the
 * views are unbound, is ignored, and parse errors are only printed.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CourseTopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentRecyclerBean;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The course category strip: the classes of course/folder (arguments "id" and "channel", both 0 by
 * default) in a horizontal list; a tap selects one.
 */
public class CourseFragment extends BaseFragement {
    @BindView(R.id.course_fragment_recycler)
    RecyclerView courseFragmentRecycler;
    Unbinder unbinder;
    private View view;
    private final List<CourseFragmentRecyclerBean.DataBean> mData = new ArrayList<>();
    private CourseTopAdapter mAdapter;
    /**
     * Stays 0 until a tap, so getSelected reports the first position by default, even when the
     * list is empty.
     */
    private int mSelected;

    public int getSelected() {
        return mSelected;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call and reused after that; with a null root, the
        // root element's layout_ attributes are ignored.
        if (view == null) {
            view = inflater.inflate(R.layout.course_fragment, null);
        }
        // Binding again on each call is needed because onDestroyView unbinds, which clears the
        // bound recycler field.
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new CourseTopAdapter(mData);
        mAdapter.setOnItemClickLitener(new CourseTopAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only stores the position; nothing is redrawn or reloaded here.
                mSelected = position;
            }
        });
        courseFragmentRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        courseFragmentRecycler.setAdapter(mAdapter);
        getData();
        return view;
    }

    private void getData() {
        Bundle arguments = getArguments();
        HashMap<String, Object> map = new HashMap<>();
        // Without arguments, id defaults to the string "0" and channel to the int 0; id is read as
        // a String, so a value stored under "id" with another type also yields "0".
        map.put("id", arguments == null ? "0" : arguments.getString("id", "0"));
        map.put("channel", arguments == null ? 0 : arguments.getInt("channel", 0));
        MyOkHttp.getInstance().getData(mContext, CommonUrl.COURSEFOLDER, map, new HttpRuselt() {
            @Override
            public void setString(String result) {
                try {
                    JSONArray data = new JSONObject(result).optJSONArray("data");
                    // courseFragmentRecycler is null after onDestroyView unbinds, so a reply that
                    // arrives once the view is gone is dropped.
                    if (data != null && courseFragmentRecycler != null) {
                        // The TypeToken keeps the List<DataBean> element type through erasure, so
                        // Gson builds DataBean objects rather than maps.
                        List<CourseFragmentRecyclerBean.DataBean> list = new Gson().fromJson(data.toString(),
                                new TypeToken<List<CourseFragmentRecyclerBean.DataBean>>() {
                                }.getType());
                        mAdapter.addData(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void seterr(Throwable errMsg) {
                // On a network failure a toast is shown, nothing is added and any items already
                // shown stay.
                showToast("网络异常，请稍后再试");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
