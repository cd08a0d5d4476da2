/*
 * Runs an identity-verification screen: the user types a name and ID number, picks front and back
 * ID images from the album, and submits them in one multipart POST. Extra certificate images are
 * uploaded one at a time and shown in a two-column grid. On creation, getData loads the
 * verification status and certificate list, and getDataReal fills in any earlier submitted name,
 * number and ID images. A tap sets shenfenOrzizhi and opens the album; onActivityResult passes the
 * pick to the crop step and then the crop result to deal(), which uses shenfenOrzizhi to decide
 * where the file goes. isTongGuo, set from the status response, blocks changes to the ID part
 * while verification is approved or pending.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.listener.PhotoListener;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.PhotoBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.bean.QueryAuthentucationBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.ShenFenBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.UploadDataBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.UploadshenfenBean;
import com.oblarel.NewCloudApp.newApp.adapter.UploadDataAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/*
 * 实名认证
 * */
public class RealNameAuthenticationActivity extends BaseActivity {


    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    /**
     * Serves as both the tap target for picking the front image and its preview.
     */
    @BindView(R.id.real_name_authentication_user_cord_zhengmian)
    ImageView realNameAuthenticationUserCordZhengmian;
    @BindView(R.id.real_name_authentication_user_cord_fanmian)
    ImageView realNameAuthenticationUserCordFanmian;
    @BindView(R.id.real_name_authentication_user_cord_tijiao)
    Button realNameAuthenticationUserCordTijiao;

    @BindView(R.id.real_name_authentication_user_name)
    EditText realNameAuthenticationUserName;
    @BindView(R.id.real_name_authentication_user_cord_number)
    EditText realNameAuthenticationUserCordNumber;
    @BindView(R.id.real_name_authentication_photo_shangchuan)
    ImageView realNameAuthenticationPhotoShangchuan;
    @BindView(R.id.real_name_authentication_photo_tijiao)
    Button realNameAuthenticationPhotoTijiao;
    @BindView(R.id.real_name_authentication_photo_recycler)
    RecyclerView realNameAuthenticationPhotoRecycler;

    /**
     * Shows the contents of list; tapping an item removes it.
     */
    private UploadDataAdapter adapter;

    /**
     * Set up in onCreate with a 3:2 crop; opens the album and produces the cropped file read in
     * deal().
     */
    private PhotoBuilder mHeaderPhotoBuilder;
    private File mPhotoFile;
    /**
     * Set to true by getData for status "1" or "2"; while true, the ID image taps and the submit
     * button return at once. It starts false, so taps before the status response arrives are not
     * blocked.
     */
    private boolean isTongGuo=false;

    /**
     * Holds image paths returned by certificate uploads; getData may replace it with gaojiList.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Set in onViewClicked just before the album opens and read in deal() once the crop returns.
     * It is not reset afterward, so a crop that arrives without a new tap goes to the same target.
     */
    private int shenfenOrzizhi=0;   //0没选证照  1是上传身份证  2是上传高级别证照  3正面  4反面
    /**
     * Kept only on the device until submit; if null, updataShenFen sends no part for it.
     */
    private File front=null;
    private File back=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_real_name_authentication);
        // Must run before any @BindView field is used, including the back button just below.
        ButterKnife.bind(this);


        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both status requests start here; their responses update the submit button, the text
        // fields, the ID previews and the grid.
        getData();
        getDataReal();

        tvCommonTitle.setText("实名认证");

        mHeaderPhotoBuilder = new PhotoBuilder(RealNameAuthenticationActivity.this);
        // The 3:2 ratio matches the 300x200 output size below (300 / 200 = 1.5 = 3 / 2), so the
        // crop is not stretched.
        mHeaderPhotoBuilder.setAspectXY(3, 2);
        mHeaderPhotoBuilder.setOutputXY(300, 200);

        // The listener is stored on a shared singleton, and onActivityResult reaches it only
        // through that singleton; assigning it here replaces any listener set before.
        PhotoListener.getInstance().mOnPhotoListener = new PhotoListener.OnPhotoListener() {
            @Override
            public void album(Intent data) {
                if (data != null) {
                    mHeaderPhotoBuilder.cropImageUriByTakePhoto(data.getData(), false);
                }
            }

            @Override
            public void deal() {
                try {
                    // A null file and an exception both end in the same failure toast.
                    mPhotoFile = mHeaderPhotoBuilder.getFileByName();
                    if (mPhotoFile != null) {

                        // Choice 2 uploads the crop right away as type 3 and adds it to the grid.
                        // Choices 3 and 4 only store the file and show a preview, so nothing is
                        // sent until submit.
                        if (shenfenOrzizhi==1){

                        }else if (shenfenOrzizhi==2){
                            updateUserAvatar(mPhotoFile,3);
                        }else if (shenfenOrzizhi==3){                //正面
                            front=mPhotoFile;
                            GlideUtils.loadImageView(mContext,front.getAbsolutePath(),realNameAuthenticationUserCordZhengmian);

                        }else if (shenfenOrzizhi==4){          //反面
                            back=mPhotoFile;
                            GlideUtils.loadImageView(mContext,back.getAbsolutePath(),realNameAuthenticationUserCordFanmian);
                        }
                    } else {
                        showToast( "获取图片路径失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast( "获取图片路径失败");
                }
            }
        };

        // Two columns for the certificate grid.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        adapter=new UploadDataAdapter(list,mContext);
        realNameAuthenticationPhotoRecycler.setLayoutManager(gridLayoutManager);
        realNameAuthenticationPhotoRecycler.setAdapter(adapter);
         //点击事件
        adapter.setItemClickListener(new UploadDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                  // Removal changes only the local list; no request is sent to the server.
                  list.remove(position);
                  adapter.updateData(list);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop is ignored, so shenfenOrzizhi keeps its last value.
        if (resultCode == RESULT_OK) {
            // An album pick is passed on to be cropped, and that crop in turn comes back here as a
            // crop result.
            if (requestCode == PhotoBuilder.REQUEST_CROP_OR_CAMERA) {
                if (PhotoListener.getInstance().mOnPhotoListener != null) {
                    PhotoListener.getInstance().mOnPhotoListener.deal();
                }
            } else if (requestCode == PhotoBuilder.REQUEST_ALBUM) {
                if (PhotoListener.getInstance().mOnPhotoListener != null) {
                    PhotoListener.getInstance().mOnPhotoListener.album(data);
                }
            }
        }
    }


    /**
     * One handler covers the five clickable views and branches on the view id.
     */
    @OnClick({R.id.real_name_authentication_photo_tijiao, R.id.real_name_authentication_user_cord_zhengmian, R.id.real_name_authentication_user_cord_fanmian, R.id.real_name_authentication_user_cord_tijiao, R.id.real_name_authentication_photo_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_name_authentication_user_cord_zhengmian:
                if (isTongGuo){
                    return;
                }
                // Must be set before doLocalPhoto so that deal() stores the crop as the front
                // image.
                shenfenOrzizhi=3;
                mHeaderPhotoBuilder.doLocalPhoto();
                break;
            case R.id.real_name_authentication_user_cord_fanmian:
                if (isTongGuo){
                    return;
                }

                shenfenOrzizhi=4;
                mHeaderPhotoBuilder.doLocalPhoto();

                break;
            case R.id.real_name_authentication_photo_shangchuan:
                // Unlike the ID taps, this has no isTongGuo check, so certificates can still be
                // added after approval.
                shenfenOrzizhi=2;
                mHeaderPhotoBuilder.doLocalPhoto();
                break;
            case R.id.real_name_authentication_photo_tijiao:
                break;
            case R.id.real_name_authentication_user_cord_tijiao:
                if (isTongGuo){
                    return;
                }
                // With choice 1, a crop that later arrives without another tap is not stored by
                // deal().
                shenfenOrzizhi=1;
                // Only the name and number are checked, and only for emptiness; front and back may
                // still be null at submit.
                if (TextUtils.isEmpty(realNameAuthenticationUserName.getText().toString())){
                    showToast( "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(realNameAuthenticationUserCordNumber.getText().toString())){
                    showToast( "身份证不能为空");
                    return;
                }
                // The request is sent only if the dialog is confirmed. The text fields are read
                // when the user confirms, not when submit is tapped.
                new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                    @Override
                    public void onSure() {
                        updataShenFen(front, back, realNameAuthenticationUserName.getText()
                                .toString(), realNameAuthenticationUserCordNumber.getText().toString());
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showCenter("提交后无法修改，你确定要提交吗", "确认");

                break;
        }
    }

    //身份证有效性的校验
    public boolean isLegalId(String id) {
        // Upper-casing first lets a lowercase x pass. Accepts 15 digits, or 17 digits followed by
        // a digit or X: "12345678901234567x" becomes "...567X" and matches, while "123" does not.
        if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))
            return true;
        return false;
    }
    /**
     * Shows a full-screen popup with a camera option, an album option and a cancel option; the
     * middle entry is hidden.
     */
    private void showKeFuPopu() {

        //关联PuPwindow对应的xml布局
        final View view = LayoutInflater.from(mContext).inflate(R.layout.my_center_popupwindow, null);

        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ,true);

        // Alpha 0xb0 (176 of 255) gives a translucent black backdrop behind the options.
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(dw);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        //显示PopupWindow，其参数是一个父控件
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView mRefer = (TextView) view.findViewById(R.id.zixun);
        mRefer.setText("拍照");
        TextView mPhone = (TextView) view.findViewById(R.id.phone);
        mPhone.setText("相册");

        TextView mCancle = (TextView) view.findViewById(R.id.cancle);
        // This id is looked up through the banner library's R class rather than the app's.
        TextView center = (TextView) view.findViewById(com.youth.banner.R.id.center);
        center.setVisibility(View.GONE);
        //自定义选项点击事件
        View.OnClickListener listener = new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.zixun: //拍照

                        // The camera and album options leave the popup open; only cancel dismisses
                        // it.
                        mHeaderPhotoBuilder.doCameraPhoto();

                        break;

                    case R.id.phone://相册

                        mHeaderPhotoBuilder.doLocalPhoto();

                        break;

                    case R.id.cancle:

                        //消失
                        popupWindow.dismiss();

                        break;

                }

            }

        };
        mRefer.setOnClickListener(listener);
        mPhone.setOnClickListener(listener);
        mCancle.setOnClickListener(listener);
    }

    /**
     * Sends the file and its type as a multipart POST to file/upload with the stored token. With
     * status 1, the returned path is appended to list and the grid is refreshed; any other status
     * gives no feedback.
     */
    private void updateUserAvatar(File file,int type){
        try {
            new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        RequestParams requestParamCom = new RequestParams(CommonUrl.HEADURL + "file/upload");
        // The token comes from shared preferences under "user_token", with an empty string as the
        // default.
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(this,"user_token",""));



        requestParamCom.addParameter("file", file);
        requestParamCom.addParameter("type",type);

        requestParamCom.setMultipart(true);


        x.http().post(requestParamCom, new org.xutils.common.Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                UploadDataBean uploadDataBean=gson.fromJson(result,UploadDataBean.class);
                if (uploadDataBean.getStatus()==1){
                    list.add(uploadDataBean.getData());
                    adapter.updateData(list);
                    showToast("上传图片成功");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null message into the text "null" before logging.
                Log.i("tag",String.valueOf(ex.getMessage()));
                Log.e("===cuowu",ex.toString());
                showToast("上传图片失败");

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }


        });

    }
//提交身份证
    public void updataShenFen(File front,File back,String RealName,String IDCard){
      RequestParams requestParamCom = new RequestParams(CommonUrl.HEADURL + "user/certification");
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(this,"user_token",""));
        // Files go in first, then the two text fields, all in one list for the multipart body.
        List<KeyValue> listFile = new ArrayList<KeyValue>();
        if (front!=null){
            listFile.add(new KeyValue("front", front));
        }
        if (back!=null){
            listFile.add(new KeyValue("back", back));
        }
        listFile.add(new KeyValue("RealName", RealName));
        listFile.add(new KeyValue("IDCard", IDCard));
        // The files and text fields go in an explicit MultipartBody. Each file is added only when
        // it is not null, so a submit with no images sends no file parts.
        MultipartBody body = new MultipartBody(listFile, "UTF-8");

        requestParamCom.setRequestBody(body);

        requestParamCom.setMultipart(true);

        requestParamCom.addParameter("RealName",RealName);
        requestParamCom.addParameter("IDCard",IDCard);


        x.http().post(requestParamCom, new org.xutils.common.Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                UploadshenfenBean uploadshenfenBean=gson.fromJson(result,UploadshenfenBean.class);
                if (uploadshenfenBean.getStatus()==1){
                    showToast("已提交审核");
                    // Reloading the status normally switches the screen to pending, which sets
                    // isTongGuo and blocks a second submit.
                    getData();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("====",ex.toString());

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }


        });

    }
    /**
     * Loads the status and uploaded images through MyOkHttp with no parameters. The isSFZRZ code
     * sets the button text and isTongGuo; "3" unlocks the form for another submit, and any other
     * value leaves both unchanged.
     */
    public void getData(){
        HashMap<String,String> params=new HashMap<>();
        MyOkHttp myOkHttp=MyOkHttp.getInstance();
        myOkHttp.getData(mContext, CommonUrl.QUERY,params, new HttpRuselt() {
            @Override
            public void setString(String result) {
                Gson gson=new Gson();
                ShenFenBean shenFenBean=gson.fromJson(result,ShenFenBean.class);

                String isSFZRZ=shenFenBean.getData().getIsSFZRZ();
                if (isSFZRZ.equals("0")) {  //未做

                   isTongGuo=false;
                   realNameAuthenticationUserCordTijiao.setBackgroundResource(R.drawable.button_new_f);
                   realNameAuthenticationUserCordTijiao.setText("提交");

                }else if (isSFZRZ.equals("1")){ //通过
                    realNameAuthenticationUserCordTijiao.setBackgroundResource(R.drawable.button_new_f);
                    realNameAuthenticationUserCordTijiao.setText("已审核");
                    isTongGuo=true;
                }else if (isSFZRZ.equals("2")){  //待审核
                    realNameAuthenticationUserCordTijiao.setBackgroundResource(R.drawable.button_new_f);
                    realNameAuthenticationUserCordTijiao.setText("待审核");
                    isTongGuo=true;
                }else if (isSFZRZ.equals("3")){
                    isTongGuo=false;
                    realNameAuthenticationUserCordTijiao.setBackgroundResource(R.drawable.button_new_f);
                    realNameAuthenticationUserCordTijiao.setText("未通过");
                }

                // Cleared first so repeated calls, such as the one after submit, do not pile up
                // entries.
                shenfenList.clear();
                gaojiList.clear();
                List<ShenFenBean.DataBean.ZiliaoBean> ziliao=shenFenBean.getData().getZiliao();
                if (ziliao.size()>0){
                    for (int i = 0; i <ziliao.size() ; i++) {
                        ShenFenBean.DataBean.ZiliaoBean ziliaoBean=ziliao.get(i);
                        // Type 1 entries are ID card images and type 3 entries are higher-level
                        // certificates; other types are ignored. These lists are fields and are
                        // cleared before each fill.
                        if (ziliaoBean.getType()==1){
                            shenfenList.add(ziliaoBean.getPath());
                        }else if (ziliaoBean.getType()==3){
                            gaojiList.add(ziliaoBean.getPath());
                        }
                    }
                }
                // Previews are shown only when there are at least two ID images, taken as front
                // then back in server order; a single image shows nothing.
                if (shenfenList.size()>=2){
                    GlideUtils.loadImageView(mContext,shenfenList.get(0),realNameAuthenticationUserCordZhengmian);
                    GlideUtils.loadImageView(mContext,shenfenList.get(1),realNameAuthenticationUserCordFanmian);
                }
                // After this, list and gaojiList are the same object, so the next getData clear
                // and grid removals change both. An empty result keeps the current list, including
                // paths uploaded in this session.
                if (gaojiList.size()>0){
                    list=gaojiList;
                    adapter.updateData(list);
                }

            }

            @Override
            public void seterr(Throwable ex) {

            }
        });
    }
    /**
     * Filled only inside getData's response handler.
     */
    ArrayList<String> shenfenList=new ArrayList<>();
    ArrayList<String> gaojiList=new ArrayList<>();

    /**
     * Reads the earlier submission from user/certification/query with the stored token. With
     * status 1, it fills the name and number fields only when they are non-empty, and loads the
     * first two entries as the front and back previews, whatever their type.
     */
    private void getDataReal(){
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/certification/query");
        params.addHeader("token", (String) SPreferencesmyy.getData(this,"user_token",""));

        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                QueryAuthentucationBean myInfoBean=gson.fromJson(result, QueryAuthentucationBean.class);
                if (myInfoBean.getStatus()==1){
                    //身份证号码
                    if (!TextUtils.isEmpty(myInfoBean.getData().getIdcard())){
                        realNameAuthenticationUserCordNumber.setText(myInfoBean.getData().getIdcard());
                    }
                    //真实姓名
                    if (!TextUtils.isEmpty(myInfoBean.getData().getRealName())){
                        realNameAuthenticationUserName.setText(myInfoBean.getData().getRealName());
                    }
                    //正反面
                    if (myInfoBean.getData().getZiliao()!=null&&myInfoBean.getData().getZiliao().size()>0){
                        // Only positions 0 and 1 do anything: with three entries, the first two
                        // are shown and the third is skipped.
                        for (int i = 0; i <myInfoBean.getData().getZiliao().size() ; i++) {
                            if (i==0){
                                GlideUtils.loadImageView(mContext,myInfoBean.getData().getZiliao().get(0).getPath(),realNameAuthenticationUserCordZhengmian);
                            }
                            if (i==1){
                                GlideUtils.loadImageView(mContext,myInfoBean.getData().getZiliao().get(1).getPath(),realNameAuthenticationUserCordFanmian);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request error is shown to the user as the exception's text.
                showToast(ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
