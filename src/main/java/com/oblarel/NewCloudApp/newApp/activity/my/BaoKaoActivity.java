/*
 * Shows the user's registered exam cards and lets them change one card's number. On creation it
 * starts two requests: one fills the card list in the RecyclerView, and the other collects class
 * names for a drop-down popup. Tapping a card or a popup row puts a name into the selection text
 * view. The submit button checks that a number was typed, asks for confirmation, then posts the
 * selected name and the typed number, and reloads the card list on success. The card list and the
 * class-name list are fields shared between the request callbacks and the click handlers.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.BaoKaoBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.BaoKaoXiangMuBean;
import com.oblarel.NewCloudApp.newApp.adapter.BaoKaoAdapter;
import com.oblarel.NewCloudApp.newApp.adapter.BaoKaoXiangMuAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaoKaoActivity extends BaseActivity {


    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.baokao_et)
    EditText baokaoEt;
    @BindView(R.id.baokao_rv)
    RecyclerView baokaoRv;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.baokao_xiangmu)
    TextView baokaoXiangmu;
    @BindView(R.id.baokao_spinner)
    AutoLinearLayout baokaoSpinner;
    @BindView(R.id.bao_kao_button)
    Button baoKaoButton;
    @BindView(R.id.xiala)
    ImageView xiala;
    private BaoKaoAdapter adapter;
    /**
     * Class names shown in the popup; only getData writes to it, and only by appending.
     */
    ArrayList<String> xiangmuList = new ArrayList<>();
    /**
     * Cards shown in the RecyclerView; each card query response replaces it wholesale, and the
     * item-click listener reads it to find the tapped card's name.
     */
    private ArrayList<BaoKaoBean.DataBean> dbList = new ArrayList<>();

    /**
     * Class entries from the last getData response; xiangmuList holds their names in the same
     * order.
     */
    List<BaoKaoXiangMuBean.DataBean> data;
    /**
     * Rebuilt on every spinner click; null until the first one.
     */
    private PopupWindow mPopWindow;
    /**
     * Null until the popup is first opened, which is why getData checks it before notifying.
     */
    private BaoKaoXiangMuAdapter mPopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_kao);
        ButterKnife.bind(this);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("报考信息");
        // The adapter starts on the empty dbList; getCarquery later hands it the server list
        // through updateData.
        adapter = new BaoKaoAdapter(mContext, dbList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        baokaoRv.setLayoutManager(linearLayoutManager);
        baokaoRv.setAdapter(adapter);
        // Both requests are started here, and their results reach the lists only through the
        // HttpRuselt callbacks.
        getData();
        getCarquery();
        // Tapping a card selects it by copying its name into baokaoXiangmu, which updateCard later
        // sends as the card name; the listener reads the dbList field rather than a captured list,
        // so it sees the list from the latest query.
        adapter.setItemClickListener(new BaoKaoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showToast("请在上面输入你要修改的准考证号");
                baokaoXiangmu.setText(dbList.get(position).getName());
            }
        });
    }

    /**
     * Loads the card list and swaps it into the adapter: the response is parsed as BaoKaoBean and
     * its data list becomes dbList; errors are ignored, leaving the previous list on screen.
     */
    private void getCarquery() {
        MyOkHttp.getInstance().getData(mContext, CommonUrl.CARDQUERY, new HashMap<>(), new HttpRuselt() {
            @Override
            public void setString(String reslut) {
                Gson gson = new Gson();
                BaoKaoBean baoKaoBean = gson.fromJson(reslut, BaoKaoBean.class);
                dbList = (ArrayList<BaoKaoBean.DataBean>) baoKaoBean.getData();
                adapter.updateData(dbList);
            }

            @Override
            public void seterr(Throwable e) {

            }


        });
    }

    /**
     * Loads class names for the popup, appending each entry's class name to xiangmuList in
     * response order; nothing clears the list first, so each call adds its names after any already
     * there.
     */
    public void getData() {
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, new HashMap<>(), new HttpRuselt() {
                    @Override
                    public void setString(String reslut) {
                        Gson gson = new Gson();
                        BaoKaoXiangMuBean baoKaoXiangMuBean = gson.fromJson(reslut, BaoKaoXiangMuBean.class);
                        data = baoKaoXiangMuBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            xiangmuList.add(data.get(i).getClassName());
                        }
                        // The popup adapter exists only if the popup was opened before this
                        // response arrived; otherwise the next showPopupWindow reads the filled
                        // list directly.
                        if (mPopAdapter != null) {
                            mPopAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void seterr(Throwable e) {

                    }


                }
        );
    }

    /**
     * Posts the card name and new number under the keys name and num. The reply is parsed with
     * BaoKaoXiangMuBean only for its status and message: status 1 reloads the card list, shows a
     * success toast and clears the number field, and any other status shows the server message.
     * Network errors are ignored.
     */
    public void updateCard(String name, String num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("num", num);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.CARDUPDATE, map, new HttpRuselt() {
            @Override
            public void setString(String reslut) {
                Gson gson = new Gson();
                BaoKaoXiangMuBean baoKaoXiangMuBean = gson.fromJson(reslut, BaoKaoXiangMuBean.class);
                if (baoKaoXiangMuBean.getStatus() == 1) {
                    getCarquery();
                    showToast("成功");
                    baokaoEt.setText("");
                } else {
                    showToast(baoKaoXiangMuBean.getMsg());
                }
            }

            @Override
            public void seterr(Throwable e) {

            }


        });

    }

    /**
     * Builds a fresh drop-down under baokaoSpinner listing xiangmuList; picking a row closes it
     * and copies that name into baokaoXiangmu.
     */
    private void showPopupWindow() {

        int[] ints = getScreenSize(mContext);

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_baokao, null);


        // Width is 200/750 of the screen width, multiplied before dividing so integer math keeps
        // precision: a 1080-pixel screen gives 1080 * 200 / 750 = 288 pixels. The last argument
        // makes the window focusable.
        mPopWindow = new PopupWindow(view, ints[0] * 200 / 750, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // Translucent black background; with a background set, setOutsideTouchable lets a touch
        // outside the window dismiss it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        mPopWindow.setBackgroundDrawable(dw);


        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);


        ListView listView = (ListView) view.findViewById(R.id.f3_pop_liteview);


        mPopAdapter = new BaoKaoXiangMuAdapter(mContext);
        mPopAdapter.setDatas(xiangmuList);


        listView.setAdapter(mPopAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopWindow.dismiss();
                baokaoXiangmu.setText(xiangmuList.get(position));
            }
        });
        // However the popup closes, the arrow icon returns to the down state that the click
        // handler changed.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                xiala.setImageResource(R.drawable.xiala);
            }
        });
        mPopWindow.showAsDropDown(baokaoSpinner);
    }

    /**
     * Back closes the screen; the spinner opens the popup and only then flips the arrow icon,
     * which the popup's dismiss listener flips back.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.ivCommonTitleBack, R.id.baokao_spinner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.baokao_spinner:
                showPopupWindow();
                xiala.setImageResource(R.drawable.shang);
                break;
        }
    }

    /**
     * Returns the default display's size in pixels as {width, height}; only the width is used, for
     * the popup.
     */
    public int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    /**
     * Submit handler: an empty number shows a toast and stops; otherwise a confirmation dialog
     * warns that the change is allowed once, and only its confirm button calls updateCard. The
     * selected name is read at confirm time and is not checked, so an empty selection is sent as
     * an empty name.
     */
    @OnClick(R.id.bao_kao_button)
    public void onViewClicked() {
        if(TextUtils.isEmpty(baokaoEt.getText().toString())){
            showToast("准考证号不能为空");
        }else {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                @Override
                public void onCancel() {


                }

                @Override
                public void onSure() {
                    updateCard(baokaoXiangmu.getText().toString(), baokaoEt.getText().toString());

                }
            });
            confirmDialog.showCenter("只允许修改一次，如需再次编辑请联系管理员", "确认");
        }
    }
}
