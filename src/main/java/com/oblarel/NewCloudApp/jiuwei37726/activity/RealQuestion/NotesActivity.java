/*
 * Shows a scrollable list of user notes for one question and lets the user post a new one from a
 * bottom popup. The question id and a difficulty value come from the launching Intent. onResume
 * and each successful post call getData, which fetches the list from the server and refills the
 * same list object that MyAdapter reads. The popup's submit button sends the typed text through
 * setMyNotes, which dismisses the popup and reloads the list on success.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.NotesModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NotesActivity extends BaseActivity {

    private ImageView mLeft;
    private TextView mTitle;
    private TextView mRightText;

    private ListView mListView;
    /**
     * This single list instance is shared with MyAdapter, so it is cleared and refilled in place
     * rather than replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<NotesModel.DataBean> mList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Taken from the Intent and only passed on as a request parameter when a note is posted.
     */
    private String difficulty;
    /**
     * Question id, defaulting to 12 when the Intent has no "id" extra; used both to load notes and
     * to post one.
     */
    private int mId;
    private PopupWindow popupWindow;
    private TextView cancle;
    private TextView submit;
    private EditText mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        mTitle.setText("网友笔记解析");
        mTitle.setVisibility(View.VISIBLE);
        mRightText.setText("我来解析");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setTextColor(getResources().getColor(R.color.white));

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        difficulty = intent.getStringExtra("difficulty");
        // Read here so that onResume, which runs after onCreate, already has the id when it first
        // calls getData.
        mId = intent.getIntExtra("id", 12);

        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出对话框填写内容，同时上传

                initPopWindow();
            }
        });
        mListView = (ListView) findViewById(R.id.notes_listview);
        adapter = new MyAdapter(this, mList);
        mListView.setAdapter(adapter);
    }

    /**
     * Inflates the note form, shows it at the bottom of the view with id layout, and routes both
     * buttons through one listener that switches on the clicked view's id.
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_notes_pop, null);
        ViewGroup parent = (ViewGroup) findViewById(R.id.layout);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take keyboard input, and outside-touchable so a tap
        // outside the popup can close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        cancle = (TextView) view.findViewById(R.id.notes_pop_cancle);
        submit = (TextView) view.findViewById(R.id.notes_pop_submit);
        mText = (EditText) view.findViewById(R.id.notes_editext);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.notes_pop_cancle:
                        popupWindow.dismiss();
                        break;
                    case R.id.notes_pop_submit:
                        //上传信息
                        String content = mText.getText().toString();
                        // Sends the raw text as typed, including an empty string; the popup stays
                        // open until the request succeeds.
                        setMyNotes(mId, content);
                        break;
                }
            }
        };
        cancle.setOnClickListener(onClickListener);
        submit.setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen always shows the server's current
        // notes.
        getData(mId);
    }


    /**
     * Sends the note as a GET request with id, content, difficulty and the stored user token,
     * which defaults to an empty string when none is saved.
     */
    private void setMyNotes(int id, String content) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/stJiexi/insert");
        params.addParameter("id", id);
        params.addParameter("content", content);
        params.addParameter("difficulty", difficulty);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Closing the popup only on success keeps the typed text available when the
                // request fails; onError does nothing.
                popupWindow.dismiss();
                getData(mId);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Fetches the notes for the given id, parses the JSON body with Gson into NotesModel, and
     * swaps its data into mList before telling the adapter to redraw.
     */
    private void getData(int id) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/stJiexi/list");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clearing before addAll makes each response replace the previous contents instead
                // of appending to them.
                mList.clear();
                Gson gson = new Gson();
                NotesModel notesModel = gson.fromJson(s, NotesModel.class);
                mList.addAll(notesModel.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reads rows straight from the list it was given, so its count and rows follow whatever
     * getData last put there.
     */
    class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<NotesModel.DataBean> data;

        public MyAdapter(Context context, List<NotesModel.DataBean> data) {
            mContext = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                // A row view is inflated only when the ListView has none to recycle; a recycled
                // view has all six fields overwritten below.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notes_layout, null);
            }
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.item_notes_img);
            ImageView view = (ImageView) convertView.findViewById(R.id.item_notes_zan);
            TextView name = (TextView) convertView.findViewById(R.id.item_notes_name);
            TextView time = (TextView) convertView.findViewById(R.id.item_notes_time);
            TextView num = (TextView) convertView.findViewById(R.id.item_notes_num);
            TextView content = (TextView) convertView.findViewById(R.id.item_notes_content);
            name.setText(data.get(position).getUsername());
            // Loads the avatar through Fresco from the URL string in the note's userFace field.
            simpleDraweeView.setImageURI(Uri.parse(data.get(position).getUserFace()));
            time.setText(data.get(position).getAdddate());
            content.setText(data.get(position).getContent());
            num.setText(data.get(position).getZan());
            return convertView;
        }
    }
}
