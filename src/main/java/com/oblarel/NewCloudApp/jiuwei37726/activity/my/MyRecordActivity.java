/*
 * Shows the user's notes in a list and lets them add a note through a bottom popup. onCreate sets
 * up the title bar and attaches an adapter over mList. onResume calls getData every time the
 * screen comes forward, and getData refills mList in place and notifies the adapter. Tapping
 * record_text opens the popup; submitting calls setMyNotes, whose success dismisses the popup and
 * reloads the list. The popup is held in a field that the setMyNotes callback dismisses, so
 * setMyNotes has to run after initPopWindow has created it.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.RecodeAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.model.RecordModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyRecordActivity extends BaseActivity{

    private ImageView mLeftImg,mRight;
    private TextView mTitle,mRightText;
    /**
     * The adapter is built over this list, and getData refills this same instance rather than
     * assigning a new one.
     */
    private List<RecordModel.DataBean> mList = new ArrayList<>();
    private ListView mListView;
    private TextView mTextView;
    private RecodeAdapter mAdapter;
    private PopupWindow popupWindow;
    private EditText mText ;
    private TextView cancle,submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_record);

        mLeftImg = (ImageView)findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView)findViewById(R.id.tvCommonTitle);
        mRight = (ImageView)findViewById(R.id.ivCommonRight);
        mRightText = (TextView)findViewById(R.id.tvCommonRight);

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("我的笔记");

        mRight.setImageResource(R.drawable.icon_custome_service_b);
        mRight.setVisibility(View.VISIBLE);

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        isTimeout();

        mListView = (ListView)findViewById(R.id.my_record_listview);
        mAdapter = new RecodeAdapter(MyRecordActivity.this,mList);
        mListView.setAdapter(mAdapter);

        mTextView = (TextView)findViewById(R.id.record_text);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopWindow();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/bijiList");

        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token",""));

        x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        RecordModel recordModel = gson.fromJson(s, RecordModel.class);
                        // If the body does not parse or has no data, the list shown before is left
                        // unchanged.
                        if (recordModel == null || recordModel.getData() == null) {
                            return;
                        }
                        // Clearing before addAll replaces the list rather than appending to it, so
                        // repeated resumes don't duplicate rows.
                        mList.clear();
                        mList.addAll(recordModel.getData());
                        mAdapter.notifyDataSetChanged();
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
                }
        );
    }

    private void initPopWindow() {

        View view = LayoutInflater.from(MyRecordActivity.this).inflate(R.layout.item_notes_pop, null);

        // The shared popup layout has a layout1 section, and this screen hides it.
        view.findViewById(R.id.layout1).setVisibility(View.GONE);
        // The activity's root view only serves as the anchor window for showAtLocation.
        ViewGroup parent = (ViewGroup) findViewById(R.id.my_record);

        popupWindow = new PopupWindow(MyRecordActivity.this);

        popupWindow.setContentView(view);

        popupWindow.setBackgroundDrawable(null);


        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);

        // The null background set earlier is replaced here. PopupWindow needs a non-null
        // background for outside touches and the back key to dismiss it on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Dimming the activity window works together with the dismiss listener, which restores
        // alpha 1, so every way of closing undoes the dim.
        backgroundAlpha(0.5f);

        popupWindow.setOnDismissListener(new poponDismissListener());

        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);


        cancle = (TextView)view.findViewById(R.id.notes_pop_cancle);
        submit = (TextView)view.findViewById(R.id.notes_pop_submit);
        mText = (EditText)view.findViewById(R.id.notes_editext);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.notes_pop_cancle:
                        popupWindow.dismiss();
                        break;
                    case R.id.notes_pop_submit:
                        // The entered text is sent as a note.
                        setMyNotes(0, mText.getText().toString());
                        break;
                }
            }
        };

        cancle.setOnClickListener(listener);
        submit.setOnClickListener(listener);

    }

    /**
     * Sets the alpha of the whole activity window; 0.5f dims it while the popup is up, and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0

        getWindow().setAttributes(lp);
    }

    /**
     * Registered on each popup so that any dismissal restores the window to full opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sends the note as GET parameters, with fixed ChannelID and source values, and includes the
     * content even when it is empty.
     */
    private void setMyNotes(int InfoID, String content){

        RequestParams params = new RequestParams(CommonUrl.HEADURL + "online/recoder");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));

        params.addParameter("ChannelID",7);
        params.addParameter("InfoID",InfoID);
        params.addParameter("content",content);
        params.addParameter("source",1);

        x.http().get(params, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String s) {
                // Any successful HTTP response counts as saved. Dismissing fires
                // poponDismissListener, which undims the window, and getData reloads the list with
                // the new note.
                popupWindow.dismiss();
                getData();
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
