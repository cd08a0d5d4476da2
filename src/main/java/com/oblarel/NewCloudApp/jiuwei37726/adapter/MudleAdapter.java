/*
 * Shows chapter titles in a list and handles taps on each row's second text view. A tap first
 * starts a login-status check and then reads the stored user name. On lists whose vip flag is "1"
 * it also requires the stored user_vip to be "1". getIsVip then requests that chapter's content
 * from the server and, based on the reply, opens the practice screen, sends the user to purchase,
 * or counts the launch against a daily limit of four kept in SPreferencesmyy. isTimeout runs on
 * its own over xUtils and clears the stored session keys when the server reports status 2.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.DataBen;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.Util;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MudleAdapter extends BaseAdapter {

    private Context mContext;
    private List<DataBen> mList;
    /**
     * List-wide flag. The value "1" marks a vip-only list, and it is sent in the content request
     * and passed on in every practice intent. The constructor always overwrites the "" default,
     * and a null passed there makes the click handler throw at vip.equals.
     */
    private String vip="";

    /**
     * The list is kept by reference, not copied, so a caller that changes it must notify the
     * adapter before the rows reflect it.
     */
    public MudleAdapter(Context context,List<DataBen> list,String vip) {
        this.mContext = context;
        this.mList = list;
        this.vip=vip;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No view holder is cached, so both text views are looked up again on every bind, whether
        // the row view is new or recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_module_list, null);
        }

        TextView text1 = (TextView) convertView.findViewById(R.id.item_module_text);
        TextView text2 = (TextView) convertView.findViewById(R.id.item_module_text2);

        text1.setText(mList.get(position).getTitle());
        // The listener is set again on every bind so a recycled row captures its current position
        // rather than the one it was first built for.
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isTimeout only sends an asynchronous request and returns at once. The checks
                // below use whatever session values are stored at this moment, not the result of
                // that request.
                isTimeout();
                String userName = (String) SPreferencesmyy.getData(mContext, "user_userName", "");
                // A missing or empty stored user name ends the tap with nothing shown to the user.
                if (userName.equals("")){

                    return;
                }

                // Only vip-only lists get this local check. For these, any stored user_vip other
                // than "1" shows the notice and stops.
                if (vip.equals("1")){
                    if (!SPUtils.getString("user_vip").equals("1")){
                        new AlertDialog(mContext, new AlertDialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        }).showCenter("您不是vip用户，不能答此类题！","确定");

                        return;
                    }
                    // Both branches end in getIsVip, so the server reply decides access for every
                    // list; the only difference is the local pre-check above.
                    getIsVip(position);

                }else {

                    getIsVip(position);

                }

            }
        });


        return convertView;
    }

    /**
     * Posts the row's id and classid with type 0 and the list's vip flag. The reply is parsed as
     * PracticeModeModel and drives one of three outcomes: the purchase dialog, a toast, or a
     * practice launch.
     */
    public void getIsVip(final int position){
        final MyOkHttp instance = MyOkHttp.getInstance();
        instance.showProgressDialog("",mContext);
        HashMap<String,Object> param = new HashMap<>();
        param.put("id",mList.get(position).getId());
        param.put("classid",mList.get(position).getClassID());
        param.put("type",0);
        param.put("vip",vip);
        instance.getData(mContext, CommonUrl.HEADURL + "paper/chapters/content", param, new HttpRuselt() {
            @Override
            public void setString(String result) {
                // The progress dialog is dismissed before parsing, so it closes even if the reply
                // fails to parse.
                instance.dismissProgressDialog();
                Gson gson = new Gson();
                PracticeModeModel practiceModeModel = gson.fromJson(result, PracticeModeModel.class);
                // Status 3 means no training or membership. Confirming opens the main menu screen
                // with chioceitem set to 2.
                if (practiceModeModel.getStatus()==3){
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent in = new Intent(mContext,MainActicityBottomMenu.class);
                            in.putExtra("chioceitem",2);
                            mContext.startActivity(in);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).showCenter("未参加培训或未购买VIP会员","去购买");


                }else {
                    // A null or empty data list only shows a toast and does not navigate.
                    if (practiceModeModel.getData()==null||practiceModeModel.getData().size()==0){
                        Toast.makeText(mContext,"没有该类型的题目",Toast.LENGTH_SHORT).show();
                    }else {
                        List<PracticeModeModel.DataBean> data = practiceModeModel.getData();
                        // Only the first element's auth is checked. "1" opens practice at once and
                        // does not count toward the daily limit.
                        if (data.get(0).getAuth().equals("1")){
                            // All four launch sites build this same intent: type 3, modelType 0,
                            // vip, id, title and classID. A change to the extras has to be
                            // repeated at each of them.
                            Intent intent = new Intent(mContext,PracticeModeActivity.class);
                            intent.putExtra("type",3);
                            intent.putExtra("modelType",0);
                            intent.putExtra("vip",vip);
                            intent.putExtra("id",mList.get(position).getId());
                            intent.putExtra("title",mList.get(position).getTitle());
                            intent.putExtra("classID",mList.get(position).getClassID());
                            mContext.startActivity(intent);
                        }else {
                            // zhangjielianxi holds the date string of the last counted launch,
                            // made by Util.stampToDate1 from the current time, and
                            // zhangjielianxicishu holds how many launches were counted on that
                            // date.
                            String zhangjielianxi = (String) SPreferencesmyy.getData(mContext, "zhangjielianxi", "");
                            String s = Util.stampToDate1(System.currentTimeMillis() + "");
                            // With no stored date, this is the first counted launch, so the count
                            // starts at 1.
                            if (TextUtils.isEmpty(zhangjielianxi)){
                                SPreferencesmyy.setData(mContext, "zhangjielianxi", s);
                                SPreferencesmyy.setData(mContext, "zhangjielianxicishu", 1);
                                Intent intent = new Intent(mContext,PracticeModeActivity.class);
                                intent.putExtra("type",3);
                                intent.putExtra("modelType",0);
                                intent.putExtra("vip",vip);
                                intent.putExtra("id",mList.get(position).getId());
                                intent.putExtra("title",mList.get(position).getTitle());
                                intent.putExtra("classID",mList.get(position).getClassID());
                                mContext.startActivity(intent);

                            }else {
                                // The dates are compared for plain string equality, so a stored
                                // date that is earlier or later than today both fall to the reset
                                // branch.
                                if (zhangjielianxi.equals(s)){
                                    // The cast assumes the count was stored as an Integer. When
                                    // the key is absent, the default 0 is used.
                                    int cishu = (int) SPreferencesmyy.getData(mContext, "zhangjielianxicishu", 0);
                                    // Trace: the first launch of the day stores 1, and the next
                                    // three taps raise it to 2, 3 and 4. The fifth tap reads 4 and
                                    // gets this dialog, so four launches are allowed per day.
                                    if (cishu>=4){
                                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                            @Override
                                            public void onSure() {
                                                Intent in = new Intent(mContext,MainActicityBottomMenu.class);
                                                in.putExtra("chioceitem",2);
                                                mContext.startActivity(in);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        }).showCenter("会员每天限制四次，你可以继续购买会员无限制使用","去购买");
                                    }else {
                                        cishu++;

                                        SPreferencesmyy.setData(mContext, "zhangjielianxi", s);
                                        SPreferencesmyy.setData(mContext, "zhangjielianxicishu", cishu);
                                        Intent intent = new Intent(mContext,PracticeModeActivity.class);
                                        intent.putExtra("type",3);
                                        intent.putExtra("modelType",0);
                                        intent.putExtra("vip",vip);
                                        intent.putExtra("id",mList.get(position).getId());
                                        intent.putExtra("title",mList.get(position).getTitle());
                                        intent.putExtra("classID",mList.get(position).getClassID());
                                        mContext.startActivity(intent);
                                    }
                                }else {
                                    // A new date resets the count to 1, and this launch counts as
                                    // the first of the day.
                                    SPreferencesmyy.setData(mContext, "zhangjielianxi", s);
                                    SPreferencesmyy.setData(mContext, "zhangjielianxicishu", 1);
                                    Intent intent = new Intent(mContext,PracticeModeActivity.class);
                                    intent.putExtra("type",3);
                                    intent.putExtra("modelType",0);
                                    intent.putExtra("vip",vip);
                                    intent.putExtra("id",mList.get(position).getId());
                                    intent.putExtra("title",mList.get(position).getTitle());
                                    intent.putExtra("classID",mList.get(position).getClassID());
                                    mContext.startActivity(intent);
                                }

                            }


                        }

                    }

                }
            }

            @Override
            public void seterr(Throwable tr) {
                // On a failed request the progress dialog is closed and nothing is shown to the
                // user.
                instance.dismissProgressDialog();
            }
        });
    }

    /**
     * 向服务器校验登录状态，失效时清除用户信息并提示重新登录
     */
    public void isTimeout(){
        // The stored user_token is sent as the token header of a GET request. An empty token is
        // sent when none is stored.
        RequestParams params = new RequestParams(CommonUrl.REALIDENTIFY);
        params.addHeader("token",(String)SPreferencesmyy.getData(mContext,"user_token",""));
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result2) {

                Gson gson = new Gson();
                final Info info = gson.fromJson(result2, Info.class);
                // Only status 2 acts. It clears the stored identity keys and sets user_status to
                // the integer 2 rather than to an empty string.
                if (info.getStatus() == 2){
                    SPreferencesmyy.setData(mContext, "user_token", "");
                    SPreferencesmyy.setData(mContext, "user_groupName","");
                    SPreferencesmyy.setData(mContext, "user_groupID", "");
                    SPreferencesmyy.setData(mContext, "user_userID", "");
                    SPreferencesmyy.setData(mContext, "user_userName", "");
                    SPreferencesmyy.setData(mContext, "user_userFace", "");
                    SPreferencesmyy.setData(mContext, "user_money", "");
                    SPreferencesmyy.setData(mContext, "user_status", 2);
                    SPreferencesmyy.setData(mContext, "user_idcard", "");
                    // The dialog shows the server's own message. Confirming opens the login and
                    // register screen; cancelling leaves the user where they are, with the session
                    // already cleared.
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent intent=new Intent(mContext, LoginAndRegisterActivity.class);

                            mContext.startActivity(intent);

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter (info.getMsg());
                }

            }

            // Network errors, cancellation and completion are all ignored, so a failed check
            // leaves the stored session unchanged.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
