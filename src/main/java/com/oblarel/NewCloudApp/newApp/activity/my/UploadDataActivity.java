/*
 * Lets the user pick photos from the album, crop them to 3:2, upload each one and show the
 * returned values in a two-column grid where tapping an item removes it. The upload button starts
 * the album pick. The result comes back through onActivityResult to a listener kept on the shared
 * PhotoListener singleton. Its album() step hands the picked image to the crop step, and its
 * deal() step fetches the cropped file and posts it. The list field is the data the adapter shows,
 * so every change to it is followed by adapter.updateData.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.listener.PhotoListener;
import com.oblarel.NewCloudApp.jiuwei37726.util.PhotoBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.UploadDataBean;
import com.oblarel.NewCloudApp.newApp.adapter.UploadDataAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UploadDataActivity extends BaseActivity {


    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.ivUpload)
    ImageView ivUpload;
    @BindView(R.id.image_recyclerView)
    RecyclerView imageRecyclerView;

    /**
     * Builds the album, camera and crop requests and remembers the cropped output file that deal()
     * reads back with getFileByName.
     */
    private PhotoBuilder mHeaderPhotoBuilder;
    private File mPhotoFile;
    private UploadDataAdapter adapter;
    /**
     * The same instance is handed to the adapter. Successful uploads append to it and item clicks
     * remove from it, so it must stay in step with what the grid shows.
     */
    private ArrayList<String> list =new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_data);
        ButterKnife.bind(this);
        tvCommonTitle.setText("上传资料");

        mHeaderPhotoBuilder = new PhotoBuilder(this);
        // The aspect 3:2 and the output size 300x200 give the same ratio, so the crop is not
        // stretched.
        mHeaderPhotoBuilder.setAspectXY(3, 2);
        mHeaderPhotoBuilder.setOutputXY(300,  200);
        // The listener is stored on a singleton rather than on this activity, and onActivityResult
        // reaches it only through that singleton. A later assignment from elsewhere would replace
        // this one.
        PhotoListener.getInstance().mOnPhotoListener = new PhotoListener.OnPhotoListener() {
            @Override
            public void album(Intent data) {
                if (data != null) {
                    Uri uri = data.getData();
                    // A null intent, such as a pick that returns no data, skips the crop step.
                    mHeaderPhotoBuilder.cropImageUriByTakePhoto(uri, false);
                }
            }

            @Override
            public void deal() {
                try {
                    // The crop result is read from the file the builder named, not from the
                    // intent, which is why deal() takes no argument.
                    mPhotoFile = mHeaderPhotoBuilder.getFileByName();
                    if (mPhotoFile != null) {
                        updateUserAvatar(mPhotoFile);
                    } else {
                        showToast("获取图片路径失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取图片路径失败");
                }
            }
        };
        //设置每行几列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        adapter = new UploadDataAdapter(list,mContext);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new UploadDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //删除position  刷新适配器
                list.remove(position);
                adapter.updateData(list);
            }
        });

    }

    private void updateUserAvatar(File file) {

        try {
            FileInputStream  fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Sends a multipart POST with the stored user_token as a header, the image as "file" and a
        // type value of 2. An empty string is sent when no token is saved.
        RequestParams requestParamCom = new RequestParams(CommonUrl.HEADURL + "file/upload");
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        requestParamCom.addParameter("file", file);
        requestParamCom.addParameter("type", 2);

            requestParamCom.setMultipart(true);
            x.http().post(requestParamCom, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // The reply is parsed into UploadDataBean. Its status picks the branch, and
                    // any status other than 1, 8 or 2 is silently ignored.
                    UploadDataBean uploadDataBean = gson.fromJson(result, UploadDataBean.class);

                    if (uploadDataBean.getStatus() == 1) {
                        // Status 1 appends the returned data value to the grid.
                        list.add(uploadDataBean.getData());
                        adapter.updateData(list);
                        showToast("上传图片成功");
                    }else if (uploadDataBean.getStatus() == 8){
                        // Status 8 opens the login screen and passes state 8 plus the raw response
                        // text as extras.
                        Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                        intent.putExtra("state",8);
                        intent.putExtra("data",result);
                        mContext.startActivity(intent);
                    }else if (uploadDataBean.getStatus() == 2){
                        //储存本地登陆状态
                        SPreferencesmyy.setData(mContext, "user_token", "");
                        // Status 2 blanks each stored user field and sets user_status to 2.
                        SPreferencesmyy.setData(mContext, "user_groupName", "");
                        SPreferencesmyy.setData(mContext, "user_groupID", "");
                        SPreferencesmyy.setData(mContext, "user_userID", "");
                        SPreferencesmyy.setData(mContext, "user_userName", "");
                        SPreferencesmyy.setData(mContext, "user_nickname", "");
                        SPreferencesmyy.setData(mContext, "user_userFace", "");
                        SPreferencesmyy.setData(mContext, "user_money", "");
                        SPreferencesmyy.setData(mContext, "user_status", 2);
                        // The confirm dialog is shown only when Application.dialogList is empty.
                        // Confirming opens the login screen, and cancelling does nothing.
                        if (Application.dialogList.size() == 0) {
                            new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).showCenter(uploadDataBean.getMsg());
                        }

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("tag", String.valueOf(ex.getMessage()));
                    Log.e("===cuowu",ex.toString());
                    // Failures only log and toast, and the list is left unchanged.
                    showToast("上传图片失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // With an xUtils CommonCallback this runs after success, error or cancel, so
                    // the progress dialog is dismissed on every outcome.
                    dismissProgressDialog();
                }
            });

    }

    @OnClick({R.id.ivCommonTitleBack, R.id.ivUpload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.ivUpload:
                // The upload button goes straight to the album picker, not to the camera-or-album
                // popup below.
                mHeaderPhotoBuilder.doLocalPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and crops are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoBuilder.REQUEST_ALBUM://相册
                    if (PhotoListener.getInstance().mOnPhotoListener != null) {
                        PhotoListener.getInstance().mOnPhotoListener.album(data);
                    }
                    break;
                // This request code drives deal(), which reads the cropped file and starts the
                // upload.
                case PhotoBuilder.REQUEST_CROP_OR_CAMERA://裁剪
                    if (PhotoListener.getInstance().mOnPhotoListener != null) {
                        PhotoListener.getInstance().mOnPhotoListener.deal();
                    }
                    break;
            }
        }
    }

    /**
     * Shows a full-screen popup on a translucent dark background (alpha 0xb0) that offers camera
     * and album options. The popup reuses a layout's text views and hides the one found by the
     * banner library's center id.
     */
    private void showKeFuPopu() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_center_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView mRefer = (TextView) view.findViewById(R.id.zixun);
        mRefer.setText("拍照");
        TextView mPhone = (TextView) view.findViewById(R.id.phone);
        mPhone.setText("相册");
        TextView mCancle = (TextView) view.findViewById(R.id.cancle);
        TextView mCenter = (TextView) view.findViewById(com.youth.banner.R.id.center);
        mCenter.setVisibility(View.GONE);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.zixun:
                        //打开相机
                        mHeaderPhotoBuilder.doCameraPhoto();
                        break;
                    case R.id.phone:
                        //打开相册
                        mHeaderPhotoBuilder.doLocalPhoto();
                        break;
                    case R.id.cancle:
                        // Of the three options, only cancel dismisses the popup.
                        popupWindow.dismiss();
                        break;
                }

            }
        };
        mRefer.setOnClickListener(listener);
        mPhone.setOnClickListener(listener);
        mCancle.setOnClickListener(listener);
    }
}
