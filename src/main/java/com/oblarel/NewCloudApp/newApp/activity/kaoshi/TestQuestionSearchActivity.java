/*
 * Lets the user search exam questions within a chosen category and keeps a local history of search
 * terms in the SQLite records table reached through RecordSQLiteOpenHelper. On creation it counts
 * the history rows and, if there are any, shows the history panel listing every term newest first.
 * Tapping search validates the text, stores it unless an identical term is already recorded, and
 * sends it to the server with the category id picked in KaoShiPopupWindow. The reply then opens a
 * no-results dialog, a no-access dialog or SearchResultActivity. The clear button empties the
 * table and hides the panel.
 */
package com.oblarel.NewCloudApp.newApp.activity.kaoshi;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.myview.KaoShiPopupWindow;
import com.oblarel.NewCloudApp.newApp.util.RecordSQLiteOpenHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

/**
 * 试题搜索
 */

public class TestQuestionSearchActivity extends BaseActivity {
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.test_question_search_content_tv)
    EditText testQuestionSearchContentTv;
    @BindView(R.id.test_question_search_tv)
    TextView testQuestionSearchTv;
    @BindView(R.id.test_question_search_lv)
    ListView testQuestionSearchLv;
    @BindView(R.id.test_question_search_qichu)
    TextView testQuestionSearchQichu;
    @BindView(R.id.test_question_search_sousuojilu_layout)
    AutoLinearLayout testQuestionSearchSousuojiluLayout;
    @BindView(R.id.test_question_search_lanmu_ningzi)
    TextView testQuestionSearchLanMuMingZi;
    @BindView(R.id.test_question_search_lanmu)
    AutoLinearLayout testQuestionSearchLanMu;
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    private SQLiteDatabase db;
    private BaseAdapter adapter;
    /**
     * Category id set by the popup callback and sent as the tid parameter; it stays null until a
     * category is picked, which search guards against through the label text check.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_question_search);
        ButterKnife.bind(this);
        // The panel is shown only when the table has at least one row, and the empty filter then
        // matches every name.
        int  c=queryAll();
        if(c==0){
            testQuestionSearchSousuojiluLayout.setVisibility(View.GONE);
        }else {
            testQuestionSearchSousuojiluLayout.setVisibility(View.VISIBLE);
            queryData("");
        }


    }

    /**
     * Opens a writable handle, inserts one term and closes the handle; the search click checks
     * hasData first, so the same text is not stored twice.
     */
    private void insertData(String tempName) {

        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[] { tempName });
        db.close();


    }




    private void queryData(String tempName) {

        // SimpleCursorAdapter needs a column named _id, hence the alias. The filter is wrapped in
        // % so any name containing it matches, and ordering by id descending puts the latest term
        // first; with an empty filter the pattern is %% and every row matches.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[] { "%" + tempName + "%" });
        // Binds each row's name column to the text view in search_service_history; flag 2 is
        // CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, so the adapter watches the cursor for
        // content changes.
        adapter = new SimpleCursorAdapter(TestQuestionSearchActivity.this, R.layout.search_service_history,
                cursor, new String[] { "name" }, new int[] { R.id.search_service_history_textview }, 2);
        testQuestionSearchLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private int queryAll() {

        Cursor  cursor = helper.getReadableDatabase().rawQuery(
                "select * from records", null);



        // Only the row count is used, to decide whether onCreate shows the history panel.
        return cursor.getCount();



    }




    /**
     * Exact-match lookup: moveToNext returns true when the cursor holds at least one row, so the
     * result says whether the term is already recorded.
     */
    private boolean hasData(String tempName) {

        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[] { tempName });
        //判断是否有下一个
        return cursor.moveToNext();

    }

    /**
     * Deletes every history row with no filter; the clear click handler hides the panel right
     * after.
     */
    private void deleteData() {

        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();

    }


    @OnClick({R.id.ivCommonTitleBack, R.id.test_question_search_lanmu,R.id.test_question_search_qichu, R.id.test_question_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.test_question_search_lanmu:
                // The popup reports the picked category; its name replaces the placeholder label
                // that search checks, and its id is stored for the request.
                KaoShiPopupWindow kaoShiPopupWindow=new KaoShiPopupWindow(mContext, new KaoShiPopupWindow.ItemListener() {
                    @Override
                    public void onItemLister(String id, String name) {
                        testQuestionSearchLanMuMingZi.setText(name);
                        TestQuestionSearchActivity.this.id=id;
                    }
                },false);
                View rootview = findViewById(com.cjj.R.id.line1);  //获得需要依附的View
                // Anchored under the view with id line1 from the com.cjj R class, with no offset.
                kaoShiPopupWindow.showAsDropDown(rootview, Gravity.BOTTOM,0, 0);

                break;
            case R.id.test_question_search_qichu:
                deleteData();
                testQuestionSearchSousuojiluLayout.setVisibility(View.GONE);
                break;
            case R.id.test_question_search_tv:
                // Empty text is rejected here before history is touched, so blank terms never
                // reach the records table.
                if(TextUtils.isEmpty(testQuestionSearchContentTv.getText().toString())){
                    showToast("内容不能为空");
                    return;
                }
                    if(!hasData(testQuestionSearchContentTv.getText().toString())){
                    insertData(testQuestionSearchContentTv.getText().toString());
                      }

                search(testQuestionSearchContentTv.getText().toString());


                break;
        }
    }

    public void search(String text) {

        if(TextUtils.isEmpty(text)){
            showToast("搜索内容不能为空");
            return;
        }
        // The label keeps its placeholder text until a category is picked in the popup, so this
        // blocks a request with no tid.
        if (testQuestionSearchLanMuMingZi.getText().toString().equals("栏目")){
            showToast("请先选择栏目在进行试题搜索");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", text);
        map.put("tid",id);

        // The reply is handled by status: 1 leads to results or a no-results dialog, and 3 leads
        // to a no-access dialog whose confirm button closes this screen. Any other status shows
        // nothing.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FOLDERSEARCH, map, new HttpRuselt() {

            @Override
            public void setString(String s) {
                Log.e("sousuoye",s);
                    Gson gs=new Gson();
                    PracticeModeModel practiceModeModel = gs.fromJson(s, PracticeModeModel.class);
                    if (practiceModeModel.getStatus()==1){
                        // A null data list and an empty one both show the same no-results dialog,
                        // with empty callbacks.
                        if (practiceModeModel.getData()==null){

                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showCenter("没有搜索到你要查询的试题","确定");


                        }else  if (practiceModeModel.getData().size()==0){

                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showCenter("没有搜索到你要查询的试题","确定");


                        }else {
                            // The whole body string is forwarded, not the parsed model, and
                            // SearchResultActivity parses it again.
                            Intent intent =new Intent(mContext,SearchResultActivity.class);
                            intent.putExtra("data",s);
                            startActivity(intent);
                        }
                    }else if (practiceModeModel.getStatus()==3){

                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("您没有权限观看","确定");

                    }


            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }


}
