/*
 * Shows a list of exam papers and starts a test session when a row's test label is tapped. Each
 * bind fills the row with the title, hit count, date and total score, plus a badge picked by the
 * constructor's type. A recent-paper mark is also shown for five days after the paper's date. A
 * tap asks the server whether the stored login is still valid and, separately, requests the
 * paper's questions under a progress dialog if a user name is stored. The reply leads to a
 * no-questions notice, a choice of two modes that opens the practice screen, or a prompt to buy
 * access.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.SimulationModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.Utils;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RealSubjectAdapter extends BaseAdapter {
    private Context mContext;
    private List<SimulationModel.DataBean> mList;
    /**
     * type, vip and modelType are fixed per adapter: type picks the badge and is sent with vip in
     * the question request, and all three are passed on to the practice screen.
     */
    private int type = 0;
    private int vip = 0;
    private int modelType = 0;

    /**
     * Both are set by show each time a progress dialog is built.
     */
    private Animation animation;
    private ImageView ivMyyProgress;

    public RealSubjectAdapter(Context mContext, List<SimulationModel.DataBean> mList, int type, int vip, int modelType) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.vip = vip;
        this.modelType = modelType;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TextView title;
        TextView people;
        TextView time;
        TextView text;
        TextView source;
        ImageView viewById;

        ImageView downlaod;
        ProgressBar pb;
        // Rows use no holder, so every bind looks up all views again on the recycled or newly
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_real_subject, null);
        }

        title = convertView.findViewById(R.id.item_real_subject_title);
        people = convertView.findViewById(R.id.item_real_subject_people);
        time = convertView.findViewById(R.id.item_real_subject_time);
        text = convertView.findViewById(R.id.item_daliy_practice_rate);
        source = convertView.findViewById(R.id.item_real_subject_source);
        downlaod = convertView.findViewById(R.id.item_real_subject_download);
        pb = convertView.findViewById(R.id.practice_mode_pb);

        pb.setProgress(73);
        pb.setVisibility(View.GONE);
        viewById = convertView.findViewById(R.id.item_real_subject_isTop);

        String date = mList.get(position).getDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // If the date is missing or not in yyyy-MM-dd form, parsing throws, the error is printed,
        // and dateStart stays 0. The mark's end is then 432,000,000 ms after the epoch, long past,
        // so the mark is hidden.
        long dateStart = 0;
        try {
            dateStart = (simpleDateFormat.parse(date)).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 发布后5天内显示置顶标记
        long addDateTimeStart = dateStart + 5 * 24 * 3600 * 1000;
        // Five days is 5 × 24 × 3600 × 1000 = 432,000,000 ms, which fits in an int, so the product
        // is exact before it is widened for the addition.
        long newTime = System.currentTimeMillis();

        if (addDateTimeStart > newTime) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }

        title.setText(mList.get(position).getTitle());
        int hits = mList.get(position).getHits();
        // Counts of 10,000 and up are shown in units of ten thousand: 12,345 hits gives 1.2345,
        // formatted with length 1 before the suffix, while 9,999 is shown as the plain number.
        if (hits / 10000 >= 1) {
            double dhits = hits / 10000.0;
            people.setText(CommonUtil.formatDoubleLength(dhits, 1) + "万人做过");
        } else {
            people.setText(hits + "人做过");
        }
        downlaod.setVisibility(View.VISIBLE);
        // Types 1 and 2 have their own badges; any other value, including the default 0, uses the
        // third.
        if (type == 1) {
            downlaod.setBackgroundResource(R.drawable.zhen);
        } else if (type == 2) {
            downlaod.setBackgroundResource(R.drawable.ya);
        } else {
            downlaod.setBackgroundResource(R.drawable.mo);
        }
        time.setText(mList.get(position).getDate());
        source.setText("总分:" + CommonUtil.formatDoubleZero(CommonUtil.parseDouble(mList.get(position).getSjzf())) + "分");
        text.setText("测试");
        // The listener is rebuilt on every bind so it captures this row's position.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs on its own. The user name below is read before that check
                // answers, so a session found invalid does not stop this tap's question request.
                isTimeout();

                String id = SPreferencesmyy.getData(mContext, "user_userName", "").toString();
                // Questions are requested only when a user name is stored; otherwise the tap does
                // nothing more.
                if (!id.equals("")) {
                    getdata(mList.get(position).getId() + "", position);
                }
            }
        });
        return convertView;
    }

    /**
     * Sends the stored token to the identify endpoint. Reply status 2 clears every stored user
     * field, sets user_status to 2, and shows the server message in a dialog whose confirm button
     * opens the login screen. Any other status, errors and cancels do nothing.
     */
    public void isTimeout() {
        RequestParams requestParams = new RequestParams(CommonUrl.REALIDENTIFY);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));


        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                if (info.getStatus() == 2) {

                    SPreferencesmyy.setData(mContext, "user_token", "");
                    SPreferencesmyy.setData(mContext, "user_groupName", "");
                    SPreferencesmyy.setData(mContext, "user_groupID", "");
                    SPreferencesmyy.setData(mContext, "user_userID", "");
                    SPreferencesmyy.setData(mContext, "user_userName", "");
                    SPreferencesmyy.setData(mContext, "user_userFace", "");
                    SPreferencesmyy.setData(mContext, "user_money", "");
                    SPreferencesmyy.setData(mContext, "user_status", 2);
                    SPreferencesmyy.setData(mContext, "user_idcard", "");
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {


                            // 如果为2，代表登陆信息失效，需要重新登录
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter(info.getMsg());
                }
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

    /*开始一个测试*/
    Dialog myyProgressDialog;

    /**
     * Posts the paper id with type and vip. Status 1 with no questions shows a notice. With
     * questions, users whose stored user_vip is "1" choose between two dialog buttons, and others
     * get the buy prompt. Status 3 also gets the buy prompt, and any other status only closes the
     * dialog.
     */
    public void getdata(String id, final int position) {
        // show must run before the request, because both reply paths dismiss the dialog it stores
        // in myyProgressDialog.
        show("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("vip", vip);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.HANDCONTENT, map, new HttpRuselt() {
            @Override
            public void setString(final String s) {
                myyProgressDialog.dismiss();
                Gson gson = new Gson();
                PracticeModeModel practiceModeModel = gson.fromJson(s, PracticeModeModel.class);

                if (practiceModeModel.getStatus() == 1) {

                    if (practiceModeModel.getData().size() == 0) {
                        new AlertDialog(mContext, new AlertDialogCallBack() {
                            @Override
                            public void onSure() {
                            }
                        }).showCenter("暂无试题", "确定");
                    } else {
                        // This test uses the locally stored user_vip value, not the vip field sent
                        // with the request.
                        if (SPUtils.getString("user_vip").equals("1")) {
                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onCancel() {
                                    // Both buttons open the practice screen with the same extras
                                    // except mol: the cancel button sends 0 and the confirm button
                                    // sends 1.
                                    Intent intent = new Intent(mContext, PracticeModeActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("modelType", modelType);
                                    //传 vip
                                    intent.putExtra("vip", vip);

                                    intent.putExtra("id", mList.get(position).getId() + "");
                                    intent.putExtra("title", mList.get(position).getTitle());
                                    intent.putExtra("mol", 0);

                                    intent.putExtra("kssj", mList.get(position).getKssj());
                                    intent.putExtra("sjzf", mList.get(position).getSjzf());
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, PracticeModeActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("modelType", modelType);
                                    //传 vip
                                    intent.putExtra("vip", vip);

                                    intent.putExtra("id", mList.get(position).getId() + "");
                                    intent.putExtra("title", mList.get(position).getTitle());

                                    intent.putExtra("kssj", mList.get(position).getKssj());
                                    intent.putExtra("sjzf", mList.get(position).getSjzf());

                                    intent.putExtra("mol", 1);
                                    mContext.startActivity(intent);
                                }
                            }).showCancle("请选择考试模式或者练习模式", "考试模式", "练习模式");
                        } else {
                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSure() {
                                    // Opens the main screen with chioceitem 2, the same target
                                    // used below for status 3.
                                    Intent in = new Intent(mContext, MainActicityBottomMenu.class);
                                    in.putExtra("chioceitem", 2);
                                    mContext.startActivity(in);
                                }
                            }).showCenter("未参加培训或未购买VIP会员", "去购买");
                        }

                    }
                    // 如果为3，代表该试题为收费，跳转主界面选课界面
                } else if (practiceModeModel.getStatus() == 3) {

                    // Status 3 gets the same buy prompt as a user without the stored VIP flag.
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Intent in = new Intent(mContext, MainActicityBottomMenu.class);
                            in.putExtra("chioceitem", 2);
                            mContext.startActivity(in);
                        }
                    }).showCenter("未参加培训或未购买VIP会员", "去购买");
                }

            }

            @Override
            public void seterr(Throwable err) {
                // On a request failure the dialog is closed and nothing else is shown.
                myyProgressDialog.dismiss();
            }
        });

    }


    /**
     * Converts dp to pixels with the display density and truncates the result: at density 2.0, 10
     * dp becomes 20 px, and at density 1.5, 3 dp gives 4.5, cast down to 4.
     */
    public int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Utils.getResources().getDisplayMetrics());
    }

    /**
     * 出现等待框
     */
    public void show(String showMsg) {

        // Each call builds a new dialog and replaces the stored one, so only the latest dialog can
        // be dismissed through the field.
        myyProgressDialog = new Dialog(mContext
                , R.style.myy_progress_dialog);
        myyProgressDialog.setContentView(R.layout.myy_progress_dialog);
        // Back presses and outside touches can close it early; the request keeps running and its
        // reply still acts.
        myyProgressDialog.setCancelable(true);
        myyProgressDialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the layout's own drawing visible.
        myyProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView t = (TextView) myyProgressDialog.findViewById(R.id.id_tv_loadingmsg);


        ivMyyProgress = (ImageView) myyProgressDialog.findViewById(R.id.ivMyyProgress);

        // The loading animation is attached to the spinner image before the dialog is shown.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_dialog_progressbar);
        ivMyyProgress.setAnimation(animation);
        // An empty or null message falls back to the default loading text.
        if (!TextUtils.isEmpty(showMsg)) {
            t.setText(showMsg);
        } else {
            t.setText("加载中...");
        }
        myyProgressDialog.show();
    }


}
