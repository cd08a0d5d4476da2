/*
 * Shows the user's notes in a list and lets the user post a new note from a pop-up at the bottom
 * of the screen. Each resume reloads the list from the notes endpoint using the saved user token,
 * and a successful post dismisses the pop-up and reloads the list again. The arguments bundle
 * carries source and InfoID, which are read in onCreateView and sent with each post. The pop-up
 * dims the host activity's window while it is open, and its dismiss listener restores full
 * opacity.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.RecodeAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.RecordModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 笔记
 */

public class RecordFragment extends BaseFragement {

    private View mRootView;
    private ListView mListView;
    private RecodeAdapter mAdapter;
    /**
     * The adapter is built around this exact list, so it is changed in place and never replaced.
     */
    private List<RecordModel.DataBean> mList = new ArrayList<>();
    private TextView mTextView;
    /**
     * A new instance is created each time the pop-up opens, and the submit callback dismisses
     * whichever one is current.
     */
    private PopupWindow popupWindow;
    private EditText mText;
    private TextView cancle;
    private TextView submit;
    /**
     * mInfoID and mSource come from the fragment arguments and are sent unchanged with every
     * posted note.
     */
    private int mInfoID;
    private String mSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the XML root element are not applied
        // by any container.
        mRootView = inflater.inflate(R.layout.record_fragment_layout, null);
        mListView = (ListView) mRootView.findViewById(R.id.record_listview);
        mAdapter = new RecodeAdapter(getContext(),mList);
        mListView.setAdapter(mAdapter);
        mTextView = (TextView) mRootView.findViewById(R.id.record_text);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopWindow();
            }
        });
        Bundle bundle = getArguments();
        // getArguments() must be non-null here. A missing key yields null for source and 0 for
        // InfoID.
        mSource = bundle.getString("source");
        mInfoID = bundle.getInt("InfoID");
        Drawable rightD = getResources().getDrawable(R.drawable.icon_pan);
        // A drawable passed to setCompoundDrawables needs its bounds set first, or it has no size.
        // Here it is 35 by 35 pixels and sits above the text.
        rightD.setBounds(0, 0, 35, 35);
        mTextView.setCompoundDrawables(null, rightD, null, null);
        return mRootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows fresh notes.
        getData();
    }
    /**
     * 获取笔记列表数据
     */
    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/bijiList");
        // The token is read from preferences under user_token, falling back to an empty string.
        params.addHeader("token", (String)SPreferencesmyy.getData(getContext(),"user_token",""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clears the list and refills the same instance, because the adapter was built
                // around mList and must keep seeing that object. If the response has no data
                // field, the list is left as it is.
                Gson gson = new Gson();
                RecordModel mRecordModel = gson.fromJson(s, RecordModel.class);
                if (mRecordModel == null || mRecordModel.getData() == null) {
                    return;
                }
                mList.clear();
                mList.addAll(mRecordModel.getData());
                mAdapter.notifyDataSetChanged();
            }

            // Failures are silent, and the list keeps whatever it last showed.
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
    /**
     * 添加笔记弹出框
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_notes_pop, null);
        View mLinearLayout = view.findViewById(R.id.layout1);
        // The part of the pop-up layout under layout1 is hidden for this screen.
        mLinearLayout.setVisibility(View.GONE);
        ViewGroup viewById = (ViewGroup) mRootView.findViewById(R.id.main);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take input. With outside touches on and a background set,
        // tapping outside or pressing back dismisses the pop-up, which triggers the alpha reset.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window to half opacity. poponDismissListener sets it back to 1 on
        // every dismissal path: cancel, a successful submit, or an outside tap.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new poponDismissListener());
        // Shown at the bottom-left of the view with id main, spanning the full width.
        popupWindow.showAtLocation(viewById, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        cancle = view.findViewById(R.id.notes_pop_cancle);
        submit = view.findViewById(R.id.notes_pop_submit);
        mText = view.findViewById(R.id.notes_editext);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.notes_pop_cancle:
                        popupWindow.dismiss();
                        break;
                    case R.id.notes_pop_submit:
                        String s = mText.getText().toString();
                        // The pop-up stays open until the server replies with success, and empty
                        // text is still sent.
                        setMyNotes(mInfoID,s,mSource);
                        break;
                }
            }
        };
        cancle.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }
    /**
     * 实现PopupWindow的半透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not only this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0~1.0
        getActivity().getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 笔记弹出框笔记发表接口
     * /online/recoder
     */
    private void setMyNotes(int InfoID,String content,String source){
        // Sends the note as parameters of a GET request with the user token header. ChannelID is
        // always 7.
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "online/recoder");
        params.addHeader("token", (String)SPreferencesmyy.getData(getContext(),"user_token",""));
        params.addParameter("ChannelID", 7);
        params.addParameter("InfoID", InfoID);
        params.addParameter("content", content);
        params.addParameter("source", source);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the pop-up closes, which restores the window alpha through its
                // dismiss listener, and the list is fetched again so the new note appears.
                popupWindow.dismiss();
                getData();
                showToast("发布成功");

            }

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
