/*
 * Shows a list of records fetched from CommonUrl.STUSCORE, with a header action and an empty-list
 * dialog that both open ResultsAndCertificateActivity with state "1". onCreate wires the views,
 * attaches an initially empty adapter and calls getdata. getdata's callback swaps the parsed list
 * into the adapter. A placeholder view shown while the list is empty lets the user trigger getdata
 * again.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyChengJiBean;
import com.oblarel.NewCloudApp.newApp.activity.query.ResultsAndCertificateActivity;
import com.oblarel.NewCloudApp.newApp.adapter.MyChengJiAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Two views come from ButterKnife annotations and the title views come from findViewById. Both
 * work because setContentView runs before either lookup.
 */
public class MyChengJiActivity extends BaseActivity{

    private ImageView mLeftImg;
    private TextView mTitle;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    @BindView(R.id.my_zheng_shu_recycler)
    ListView myZhengShuRecycler;
    /**
     * mNullView is the placeholder the list shows when it has no rows. mNullFalsh is a view inside
     * it whose tap re-runs the request.
     */
    private View mNullView,mNullFalsh;
    private MyChengJiAdapter adapter;
    /**
     * Null until a successful response with status 1 replaces it. It is passed to the adapter
     * while still null.
     */
    private ArrayList<MyChengJiBean.DataBean> data;
    private String user_idcard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cheng_ji);
        // Must follow setContentView so the annotated views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        mNullView = View.inflate(mContext, R.layout.null_layout, null);
        mNullFalsh = (View) mNullView.findViewById(R.id.null_view_flash);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ViewGroup)myZhengShuRecycler.getParent()).addView(mNullView);
        // The empty view has to be in the view hierarchy to be drawn, which is why it is first
        // added to the list's parent. The list then swaps between rows and the placeholder by the
        // adapter's item count.
        myZhengShuRecycler.setEmptyView(mNullView);
        mTitle.setText("我的成绩");
        tvCommonRight.setText("成绩查询");
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ResultsAndCertificateActivity.class);
                intent.putExtra("state","1");
                startActivity(intent);
            }
        });
        // Falls back to an empty string when no value is stored.
        user_idcard= (String) SPreferencesmyy.getData(mContext,"user_idcard","");
        adapter=new MyChengJiAdapter(mContext,data);
        myZhengShuRecycler.setAdapter(adapter);
        mNullFalsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata();
            }
        });
       getdata();
    }

    /**
     * Shows the progress dialog, then requests the records with no parameters. Both the success
     * and error callbacks dismiss the dialog, so it does not stay on screen after a reply.
     */
    public void getdata(){
        showProgressDialog();
        HashMap<String, Object> map=new HashMap<>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.STUSCORE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                dismissProgressDialog();
                Gson gson=new Gson();
                MyChengJiBean myZhengShuBean=gson.fromJson(s, MyChengJiBean.class);
                // Only status 1 updates the list. Any other status dismisses the progress dialog
                // and leaves the current rows and placeholder as they were, with no message.
                if(myZhengShuBean.getStatus()==1){
                    data= (ArrayList<MyChengJiBean.DataBean>) myZhengShuBean.getData();
                    adapter.updateData(data);
                    // A null or empty list, for example data.size()==0, leaves the placeholder
                    // visible and also offers a dialog. Its confirm action opens the same query
                    // screen as the header action.
                    if(data==null||data.size()==0){
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {
                                Intent intent=new Intent(mContext, ResultsAndCertificateActivity.class);
                                intent.putExtra("state","1");
                                startActivity(intent);
                            }

                            // Dismissing the dialog does nothing more; the placeholder stays and
                            // the user can tap it to retry.
                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("没有查询到您的成绩，您可以手动输入身份证或者准考证号查询","去查询");
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {
                // On failure only the progress dialog is closed. The list keeps whatever it showed
                // before, and if it is empty the placeholder tap can start another attempt.
                dismissProgressDialog();
            }
        });
    }
}
