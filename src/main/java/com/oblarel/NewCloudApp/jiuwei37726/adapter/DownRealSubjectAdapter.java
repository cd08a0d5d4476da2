/*
 * Binds a list of exam papers to rows showing title, attempt count, date, total score and a
 * download icon, and marks papers whose date falls within a recent window. Tapping the practice
 * text opens PracticeModeActivity for users whose stored VIP flag is 1. Tapping the icon requests
 * the paper's content and, on status 1, saves the raw JSON response into the local database
 * through DBManager. Both taps first fire isTimeout, an asynchronous session check that clears the
 * stored user fields and offers the login screen when the server reports status 2.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.DBManager;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.BaseModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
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

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownRealSubjectAdapter extends BaseAdapter {

    /**
     * Backing rows; getCount, getItem and every click handler read it by position, so it must stay
     * in step with what the list shows.
     */
    private List<SimulationModel.DataBean> mList;
    private Context mContext;
    /**
     * Passed unchanged as the "type" extra to PracticeModeActivity and as the "type" parameter of
     * the content request in getData.
     */
    private int type = 0;
    /**
     * vip and modelType are only forwarded as intent extras; the click handlers decide access from
     * stored preferences, not from these fields.
     */
    private int vip = 0;
    private int modelType = 0;

    public DownRealSubjectAdapter(Context context, List<SimulationModel.DataBean> list, int mType, int vip, int modelType) {
        mContext = context;
        mList = list;
        this.type = mType;
        this.vip = vip;
        this.modelType = modelType;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id changes if mList is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when one is given; views are looked up again on each call and
        // every shown field is set below for this position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_real_subject, null);
        }
        TextView title = (TextView) view.findViewById(R.id.item_real_subject_title);
        TextView people = (TextView) view.findViewById(R.id.item_real_subject_people);
        TextView time = (TextView) view.findViewById(R.id.item_real_subject_time);
        TextView text = (TextView) view.findViewById(R.id.item_daliy_practice_rate);
        TextView source = (TextView) view.findViewById(R.id.item_real_subject_source);
        ImageView downlaod = (ImageView) view.findViewById(R.id.item_real_subject_download);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.practice_mode_pb);
        pb.setProgress(73);
        pb.setVisibility(View.GONE);
        ImageView isTop = (ImageView) view.findViewById(R.id.item_real_subject_isTop);

        String data = mList.get(i).getDate();
        long timesTemp = 0;
        // Dates are expected as yyyy-MM-dd; if parsing fails timesTemp stays 0, the window ends
        // five days after the epoch, and the mark is hidden.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdr.parse(data);
            timesTemp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // show the "new" mark for papers dated within the last five days
        timesTemp += 5 * 24 * 60 * 60 * 1000;
        long currentTimes = System.currentTimeMillis();
        // A paper dated three days ago has its window end two days from now, so the mark shows;
        // one dated six days ago is hidden.
        if (timesTemp > currentTimes) {
            isTop.setVisibility(View.VISIBLE);
        } else {
            isTop.setVisibility(View.GONE);
        }
        title.setText(mList.get(i).getTitle());
        int p = mList.get(i).getHits();
        // Counts of 10000 or more are shown in units of ten thousand (万): 12345 becomes 1.2345,
        // handed to CommonUtil.formatDoubleLength with 1 before the suffix; 9999 is shown as the
        // plain number.
        if (p / 10000 >= 1) {
            people.setText(String.valueOf(CommonUtil.formatDoubleLength((double) p / 10000, 1)) + "万人做过");
        } else {
            people.setText(p + "人做过");
        }
        time.setText(mList.get(i).getDate());
        text.setText("测试");
        // The total score arrives as a string and goes through CommonUtil.parseDouble and then
        // formatDoubleZero before display.
        double sScore = CommonUtil.parseDouble(mList.get(i).getSjzf());
        source.setText("总分:" + CommonUtil.formatDoubleZero(sScore) + "分");
        downlaod.setVisibility(View.VISIBLE);
        downlaod.setBackgroundResource(R.drawable.icon_xiaz);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session check returns at once and acts later in its callback; the checks
                // below read the stored values as they are now.
                isTimeout();
                String token = (String) SPreferencesmyy.getData(mContext, "user_userName", "");
                // An empty stored user name, as isTimeout leaves it after an expired session, ends
                // the tap silently.
                if (token.equals("")) {
                    return;
                }
                // Only the exact value "1" read through SPUtils opens practice; any other value
                // shows a notice whose button just closes it.
                if (SPUtils.getString("user_vip").equals("1")) {
                    Intent intent = new Intent(mContext, PracticeModeActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("modelType", modelType);
                    intent.putExtra("vip", vip);
                    // The id goes out as a string, kssj and sjzf are passed as the paper holds
                    // them, and mol is fixed at 1.
                    intent.putExtra("id", String.valueOf(mList.get(i).getId()));
                    intent.putExtra("title", mList.get(i).getTitle());
                    intent.putExtra("kssj", mList.get(i).getKssj());
                    intent.putExtra("sjzf", mList.get(i).getSjzf());
                    intent.putExtra("mol", 1);
                    mContext.startActivity(intent);
                } else {
                    new AlertDialog(mContext, new AlertDialogCallBack() {
                        @Override
                        public void onSure() {
                        }
                    }).showCenter("未参加培训或未购买VIP会员", "关闭");
                }
            }
        });
        downlaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTimeout();
                String token = (String) SPreferencesmyy.getData(mContext, "user_userName", "");
                if (token.equals("")) {
                    return;
                }
                // This reads user_vip from SPreferencesmyy rather than SPUtils as the practice tap
                // does; empty and "0" both show the no-permission dialog, and any other value
                // starts the download.
                String isVip = (String) SPreferencesmyy.getData(mContext, "user_vip", "");
                if (isVip.equals("")) {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您没有权限下载此试卷，请联系客服");
                } else {
                    if (isVip.equals("0")) {
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("您没有权限下载此试卷，请联系客服");
                    } else {
                        getData(mList.get(i).getId(), i);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Requests the paper's content with its id and the adapter's type; status 1 stores the raw
     * response, status 3 offers a purchase dialog, and other statuses and network errors produce
     * no feedback. position is used only to fetch the title once the response arrives.
     */
    private void getData(final int id, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.HANDCONTENT, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                BaseModel baseModel = gson.fromJson(s, BaseModel.class);
                if (baseModel.getStatus() == 1) {
                    insert(id, s, mList.get(position).getTitle());
                } else if (baseModel.getStatus() == 3) {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            // Confirming jumps to the bottom-menu main screen with chioceitem set
                            // to 2.
                            Intent intent = new Intent(mContext, MainActicityBottomMenu.class);
                            intent.putExtra("chioceitem", 2);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您没有权限下载此试卷", "去购买");
                }
            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }

    /**
     * Opens a new DBManager per call and stores the id, the full JSON text, the title and the
     * current time in milliseconds; a SQLException is only printed, not reported to the user.
     */
    public void insert(int id, String data, String title) {
        DBManager mManager = new DBManager(mContext);
        DbUtilsModel model = new DbUtilsModel(id, data, title, System.currentTimeMillis());
        try {
            mManager.insertText(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored token as a header to CommonUrl.REALIDENTIFY through xUtils; only status 2
     * triggers a reaction, while errors, cancellations and other statuses are ignored.
     */
    public void isTimeout() {
        RequestParams params = new RequestParams(CommonUrl.REALIDENTIFY);
        params.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                if (info.getStatus() == 2) {
                    // Blanks the stored login fields and sets user_status to the integer 2, so the
                    // next tap in this adapter finds an empty user name and returns early.
                    SPreferencesmyy.setData(mContext, "user_token", "");
                    SPreferencesmyy.setData(mContext, "user_groupName", "");
                    SPreferencesmyy.setData(mContext, "user_groupID", "");
                    SPreferencesmyy.setData(mContext, "user_userID", "");
                    SPreferencesmyy.setData(mContext, "user_userName", "");
                    SPreferencesmyy.setData(mContext, "user_nickname", "");
                    SPreferencesmyy.setData(mContext, "user_userFace", "");
                    SPreferencesmyy.setData(mContext, "user_money", "");
                    SPreferencesmyy.setData(mContext, "user_status", 2);
                    SPreferencesmyy.setData(mContext, "user_idcard", "");
                    // The dialog shows the server's message; confirming opens
                    // LoginAndRegisterActivity.
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter(info.getMsg());
                }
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
     * Converts dp to pixels with the app's display metrics and truncates toward zero; at a density
     * of 2.0, 8 dp gives 16 px.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Utils.getResources().getDisplayMetrics());
    }
}
