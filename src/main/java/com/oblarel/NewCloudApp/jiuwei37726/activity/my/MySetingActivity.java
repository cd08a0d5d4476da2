/*
 * Shows the signed-in user's profile and lets each field be edited or chosen. onCreate binds the
 * views and attaches one shared click listener that sends each row to an edit screen, a picker or
 * the avatar photo flow. onResume reloads the profile, exam registration and real-name status from
 * the server every time the screen becomes visible, so edits made on other screens show on return.
 * The avatar flow starts at the first row: PhotoBuilder picks or shoots an image, onActivityResult
 * forwards the result to the callback installed by init, and updateUserAvatar uploads the file.
 * The sex and education pickers send the whole profile through save, using the eight values last
 * cached by getData, so those values are current only after a successful getData.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ForgetPwdAgainActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyInfoBean;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.UserRegisterDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.listener.PhotoListener;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.BitmapUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.PhotoBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.CircleImageView;
import com.oblarel.NewCloudApp.newApp.activity.bean.BaoKaoBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.ShenFenBean;
import com.oblarel.NewCloudApp.newApp.activity.my.BaoKaoActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.RealNameAuthenticationActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.ThirdLoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人资料管理的activiyt
 *
 */
public class MySetingActivity extends BaseActivity {
    /**
     * Back arrow and title text from the shared title bar; onCreate makes the title visible and
     * sets its text.
     */
    private ImageView mLeftImg;
    private TextView mTitle;

    /**
     * Seven clickable rows; the shared listener maps them in order to avatar, phone, name, sex,
     * address, email and password.
     */
    private View layout1;
    private View layout2;
    private View layout3;
    private View layout4;
    private View layout5;
    private View layout6;
    private View layout7;

    private TextView mShiMingState;//实名状态
    private TextView mBaoKaoState;//报考状态
    /**
     * Shows the account user name from getData; no listener opens an editor for it.
     */
    private TextView seting_user_name_text_yonghuming;
    private View mNickNameLayout;
    //数据请求的单bene类
    public UserRegisterDataClass.UserRegisterDataInfo mDataRegister;
    //手机号 姓名 性别 地址 邮箱 密码
    private TextView mPhone;
    private TextView mName;
    private TextView mSex;
    private TextView mAddress;
    private TextView mMail;
    private TextView mPass;
    //头像
    private CircleImageView iv_headPic;
    //头像的工具类
    private PhotoBuilder mHeaderPhotoBuilder;
    // 生成图像
    private File mPhotoFile;
    /**
     * QQ binding from the last getData; it is passed to the third-party login screen and counts
     * toward the safety icon.
     */
    private String qq;
    private List<MyInfoBean.DataBean> mList = new ArrayList<>();
    private TextView mNickTV;//昵称
    private View mThirdLoginLayout;//第三方登录布局
    private TextView mThirdLoginTV;//第三方登录显示
    private ImageView mSafeIV;//安全 高中低等级的图标
    /**
     * WeChat open id from the last getData, passed to the third-party login screen; null until a
     * profile response arrives.
     */
    private String weiXinOpenID;
    /**
     * Exam registration row, bound by findViewById and opening BaoKaoActivity when tapped.
     */
    private PercentRelativeLayout percentRelativeLayout;

    /**
     * ButterKnife fills these fields only when ButterKnife.bind runs in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.seting_xueli_layout)
    View setingXueliLayout;
    @BindView(R.id.seting_xueli_tex2)
    TextView setingXueliTex2;
    @BindView(R.id.seting_shenfen_layout)
    View setingShenfenLayout;
    @BindView(R.id.seting_shenfen_tex2)
    TextView setingShenfenTex2;
    @BindView(R.id.seting_shiming_tex)
    TextView setingShimingTex;
    @BindView(R.id.seting_shiming_layout)
    PercentRelativeLayout setingShimingLayout;
    //性别选择
    private OptionsPickerView mOptionsPickerView;

    //学历选择
    private OptionsPickerView mOptionsPickerView1;
    /**
     * Last parsed profile response; null until the first getData succeeds.
     */
    private MyInfoBean myInfoBean;
    /**
     * Reads a whole file into a byte array in 1024-byte chunks. For example, a 2500-byte file is
     * read as 1024, 1024 and 452 bytes, then read returns -1. A missing path throws
     * FileNotFoundException to the caller.
     */
    public static byte[] readStream(String imagepath) throws Exception {
        FileInputStream fs=new FileInputStream(imagepath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Only len bytes are written each pass because the last chunk is usually shorter than the
        // buffer.
        while( (len = fs.read(buffer)) != -1){
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        fs.close();
        return outStream.toByteArray();
    }


    /**
     * Sets up the screen; no tap can reach the listener until onCreate returns, so creating
     * mHeaderPhotoBuilder near the end still comes before any use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind and every findViewById, or all the view
        // fields would be null.
        setContentView(R.layout.activity_seting_my);
        ButterKnife.bind(this);
        mLeftImg = findViewById(R.id.ivCommonTitleBack);
        mTitle = findViewById(R.id.tvCommonTitle);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("个人中心");
        // The back arrow only finishes the activity; nothing is saved here.
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout1 = findViewById(R.id.seting_layout1);
        layout2 = findViewById(R.id.seting_layout2);
        layout3 = findViewById(R.id.seting_layout3);
        layout4 = findViewById(R.id.seting_layout4);
        layout5 = findViewById(R.id.seting_layout5);
        layout6 = findViewById(R.id.seting_layout6);
        layout7 = findViewById(R.id.seting_layout7);
        mShiMingState = findViewById(R.id.seting_shiming_tex_state);
        mBaoKaoState = findViewById(R.id.seting_baokao_tex_state);
        seting_user_name_text_yonghuming = (TextView) findViewById(R.id.seting_user_name_text_yonghuming);
        mNickNameLayout = findViewById(R.id.setting_user_name_layout);
        mThirdLoginLayout = findViewById(R.id.seting_third_login_layout);
        mPhone = findViewById(R.id.seting_user_tex2);
        mName = findViewById(R.id.seting_name_tex2);
        mSex = findViewById(R.id.seting_sex_tex2);
        mAddress = findViewById(R.id.seting_birth_tex2);
        mMail = findViewById(R.id.seting_address_tex2);
        mPass = findViewById(R.id.seting_password_tex2);
        mNickTV = findViewById(R.id.seting_user_name_text);
        mThirdLoginTV = findViewById(R.id.seting_third_login_tex2);
        mSafeIV = findViewById(R.id.setting_safe_level_image);
        percentRelativeLayout=findViewById(R.id.seting_baokao_layout);

        isTimeout();//同行令牌是否过期
        // One listener serves every row and switches on the tapped view's id. Single-field rows
        // open ModificationActivity with a title and a numeric state code: 1 phone, 2 name, 4
        // address, 5 email, 6 nickname, 8 ID card. Values changed there show only after onResume
        // fetches them again.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = null;
                switch (v.getId()) {
                    case R.id.seting_layout1:

                        // The storage request does not block; the camera check below runs at once,
                        // whatever the user answers.
                        if (ContextCompat.checkSelfPermission(MySetingActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MySetingActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                        if (ContextCompat.checkSelfPermission(MySetingActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // If camera permission is missing but a rationale should be shown, the
                            // photo picker still starts. Otherwise the request is made and this
                            // tap does nothing more, so the user must tap again after granting it.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(MySetingActivity.this,
                                    Manifest.permission.CAMERA)) {
                                mHeaderPhotoBuilder.doLocalPhoto();
                            } else {
                                ActivityCompat.requestPermissions(MySetingActivity.this, new String[]{Manifest.permission.CAMERA},
                                        1);
                            }
                        } else {
                            mHeaderPhotoBuilder.doLocalPhoto();
                        }
                        break;
                    case R.id.seting_layout2://手机号
                        intent = new Intent(MySetingActivity.this, ModificationActivity.class);
                        intent.putExtra("title", "手机号");
                        intent.putExtra("state", 1);
                        startActivity(intent);
                        break;
                    case R.id.seting_layout3://姓名
                        intent = new Intent(MySetingActivity.this, ModificationActivity.class);
                        intent.putExtra("title", "姓名");
                        intent.putExtra("state", 2);
                        startActivity(intent);
                        break;
                    // getSex builds mOptionsPickerView, which is null before the first call, so it
                    // must run before show.
                    case R.id.seting_layout4://性别
                        getSex();
                        mOptionsPickerView.show();
                        break;
                    case R.id.seting_layout5://地址
                        intent = new Intent(MySetingActivity.this, ModificationActivity.class);
                        intent.putExtra("title", "地址");
                        intent.putExtra("state", 4);
                        startActivity(intent);
                        break;
                    case R.id.seting_layout6://邮箱
                        intent = new Intent(MySetingActivity.this, ModificationActivity.class);
                        intent.putExtra("title", "邮箱");
                        intent.putExtra("state", 5);
                        startActivity(intent);
                        break;
                    // The password row opens ForgetPwdAgainActivity with no extras.
                    case R.id.seting_layout7://密码
                        intent = new Intent(MySetingActivity.this, ForgetPwdAgainActivity.class);
                        startActivity(intent);
                        break;
                    // getxueli creates mOptionsPickerView1, so the same order applies as for the
                    // sex picker.
                    case R.id.seting_xueli_layout://学历
                        getxueli();
                        mOptionsPickerView1.show();
                        break;
                    case R.id.seting_shenfen_layout://身份证
                        intent = new Intent(MySetingActivity.this, ModificationActivity.class);
                        intent.putExtra("title", "身份证");
                        intent.putExtra("state", 8);
                        startActivity(intent);
                        break;
                    case R.id.setting_user_name_layout:
                        intent = new Intent(MySetingActivity.this, ModificationActivity.class);
                        intent.putExtra("title", "昵称");
                        intent.putExtra("state", 6);
                        startActivity(intent);
                        break;
                    // qq and weiXinOpenID are the values from the last getData, and both are null
                    // if no response has arrived yet.
                    case R.id.seting_third_login_layout://第三方登陆
                        intent=new Intent(MySetingActivity.this,ThirdLoginActivity.class);
                        intent.putExtra("qq",qq);
                        intent.putExtra("weiXinOpenID",weiXinOpenID);
                        startActivity(intent);
                        break;
                    case R.id.seting_shiming_layout://实名认证
                        intent = new Intent(MySetingActivity.this, RealNameAuthenticationActivity.class);
                        startActivity(intent);
                        break;
                        case R.id.seting_baokao_layout:
                        intent=new Intent(MySetingActivity.this, BaoKaoActivity.class);
                        startActivity(intent);
                        break;
                }


            }
        };
        // The avatar image itself gets no listener; taps on the avatar are handled through
        // layout1.
        layout1.setOnClickListener(listener);
        layout2.setOnClickListener(listener);
        layout3.setOnClickListener(listener);
        layout4.setOnClickListener(listener);
        layout5.setOnClickListener(listener);
        layout6.setOnClickListener(listener);
        layout7.setOnClickListener(listener);
        setingXueliLayout.setOnClickListener(listener);
        setingShenfenLayout.setOnClickListener(listener);
        mNickNameLayout.setOnClickListener(listener);
        mThirdLoginLayout.setOnClickListener(listener);
        setingShimingLayout.setOnClickListener(listener);
        iv_headPic = (CircleImageView) findViewById(R.id.seting_head_img2);
        percentRelativeLayout.setOnClickListener(listener);
        mHeaderPhotoBuilder = new PhotoBuilder(this);
        // init installs the photo callback in the PhotoListener singleton, and onActivityResult
        // later calls it.
        init();
        // Uses the avatar URL that getData cached in preferences, so a picture appears before the
        // network reload finishes. An empty value keeps the layout's default image.
        if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext,"user_userFace","").toString())){
            ImageLoader.getInstance().displayImage(SPreferencesmyy.getData(mContext,"user_userFace","").toString(), iv_headPic, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    iv_headPic.setBackgroundResource(0);
                    ImageLoader.getInstance().displayImage("drawable://" + R.drawable.icon_shenqing_de_beijing, iv_headPic);


                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    iv_headPic.setBackgroundResource(0);
                    // A completed load with a null bitmap falls back to the same bundled drawable.
                    if (bitmap != null) {

                        iv_headPic.setImageBitmap(bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.icon_shenqing_de_beijing, iv_headPic);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }


    }
    /**
     * Replaces the singleton's listener with one bound to this activity. album receives the picked
     * image Intent and hands its URI to the crop step. deal handles the result that
     * onActivityResult routes for the camera or crop request code and uploads the resulting file.
     */
    private void init() {
        PhotoListener.getInstance().mOnPhotoListener = new PhotoListener.OnPhotoListener() {
            @Override
            public void album(Intent data) {

                // A null Intent means no image came back, so nothing is cropped.
                if (data != null) {
                    mHeaderPhotoBuilder.cropImageUriByTakePhoto(data.getData(), true);
                }
            }

            @Override
            public void deal() {

                // getFileByName either throwing or returning null gives the same toast, and no
                // upload is made.
                try {
                    //读取文件路径
                    mPhotoFile = mHeaderPhotoBuilder.getFileByName();
                    if (mPhotoFile != null) {
                        //读取的文件不空 进行上传头像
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
    }

    /**
     * 更新用户头像
     *
     * @param photoFile
     */
    private void updateUserAvatar(File photoFile) {
        // If the file cannot be opened, the exception is only printed and inputStream stays null.
        // The request below still goes out with the File parameter.
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(photoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        // Multipart POST to HEADURL plus user/changUserFace, with the saved token as a header (an
        // empty string when none is stored). The image is sent twice: as the stream named image
        // and as the File named file.
        RequestParams params= new RequestParams(CommonUrl.HEADURL + "user/changUserFace");
        params.addHeader("token",(String)SPreferencesmyy.getData(this,"user_token",""));
        params.addParameter("image",inputStream);
        params.addParameter("file",photoFile);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is not inspected, so any successful HTTP reply counts as a
                // successful upload.
                showToast("上传头像成功");
                iv_headPic.setBackgroundResource(0);
                // Shows the local cropped file rather than the server copy, then reruns the three
                // queries so the cached avatar URL and labels refresh.
                Bitmap bitmap=BitmapUtil.getBitmapFactoryOptions(mPhotoFile.getAbsolutePath(),1);
                iv_headPic.setImageBitmap(bitmap);
                getData();
                getCarquery();
                getshiming();
                // These reloads are asynchronous, so the URL logged here still comes from the
                // previous profile response.
                Log.d("sssssssssssss",String.valueOf(myInfoBean == null || myInfoBean.getData() == null ? null : myInfoBean.getData().getUserFace()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("tag", String.valueOf(ex.getMessage()));
                showToast("上传头像失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success and after error alike.
                dismissProgressDialog();
            }
        }) ;
    }

    /**
     * Also runs right after onCreate, so the first load of all three queries happens here. Each
     * return from an edit screen reloads them again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        getCarquery();
        getshiming();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera, crop or album result is dropped before dispatch.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The camera or crop result goes to deal; the album pick goes to album.
            case PhotoBuilder.REQUEST_CROP_OR_CAMERA://拍照
                // The null check covers the case where the singleton has no listener installed.
                if (PhotoListener.getInstance().mOnPhotoListener != null) {
                    PhotoListener.getInstance().mOnPhotoListener.deal();
                }
                break;
            case PhotoBuilder.REQUEST_ALBUM://相册
                if (PhotoListener.getInstance().mOnPhotoListener != null) {
                    PhotoListener.getInstance().mOnPhotoListener.album(data);
                }
                break;
            default:
                break;
        }


    }

    /**
     * 获取个人数据信息
     */
    private void getData() {
        // GET request to REALIDENTIFY with the saved token. On success it parses MyInfoBean,
        // caches the eight editable values for save, fills the labels, sets the safety icon, and
        // stores the ID card and avatar URL in preferences.
        RequestParams params= new RequestParams(CommonUrl.REALIDENTIFY);
        params.addHeader("token",(String)SPreferencesmyy.getData(this,"user_token",""));
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                myInfoBean = gson.fromJson(result, MyInfoBean.class);
                // These cached fields are what save re-sends, so a picker choice keeps every other
                // field at its last fetched value.
                realName = myInfoBean.getData().getRealName();
                email = myInfoBean.getData().getEmail();
                sex = myInfoBean.getData().getSex();
                idCard = myInfoBean.getData().getIdcard();
                edu = myInfoBean.getData().getKs_edu();
                mobile = myInfoBean.getData().getMobile();
                address = myInfoBean.getData().getAddress();
                nickname = myInfoBean.getData().getNickname();
                // TextUtils.isEmpty treats null and "" alike, so both show the unbound-phone text;
                // the email check below works the same way.
                if (TextUtils.isEmpty(myInfoBean.getData().getMobile())){
                    mPhone.setText("未绑定手机号");
                }else {
                    mPhone.setText(myInfoBean.getData().getMobile());
                }
                seting_user_name_text_yonghuming.setText(myInfoBean.getData().getUserName());//用户名
                mName.setText(myInfoBean.getData().getRealName());//本名
                mSex.setText(myInfoBean.getData().getSex());//性别
                mAddress.setText(myInfoBean.getData().getAddress());//地址
                weiXinOpenID = myInfoBean.getData().getWeiXinOpenID();//微信

                if (TextUtils.isEmpty(myInfoBean.getData().getEmail())){
                    mMail.setText("未绑定邮箱");
                }else {
                    mMail.setText(myInfoBean.getData().getEmail());//邮箱
                }
                mNickTV.setText(myInfoBean.getData().getNickname());//昵称
                qq = myInfoBean.getData().getQq();//qq
                setingXueliTex2.setText(myInfoBean.getData().getKs_edu());//学历
                setingShenfenTex2.setText(myInfoBean.getData().getIdcard());//身份证
                // After caching the ID card, the safety icon is chosen by how many of mobile,
                // email and qq are non-empty. None gives icon_low, all three give icon_low_zhong,
                // and one or two give icon_low_gao. For example, a bound phone only lands in the
                // else branch.
                SPreferencesmyy.setData(mContext,"user_idcard",myInfoBean.getData().getIdcard());
                //安全等级
                if (TextUtils.isEmpty(myInfoBean.getData().getMobile()) && TextUtils.isEmpty(myInfoBean.getData().getEmail())
                        && TextUtils.isEmpty(qq)) {
                    mSafeIV.setImageResource(R.drawable.icon_low);
                } else if (!TextUtils.isEmpty(myInfoBean.getData().getMobile()) && !TextUtils.isEmpty(myInfoBean.getData().getEmail()) && !TextUtils.isEmpty(qq)) {
                    mSafeIV.setImageResource(R.drawable.icon_low_zhong);
                } else {
                    mSafeIV.setImageResource(R.drawable.icon_low_gao);
                }
                // The avatar URL cached here is what onCreate displays on the next launch.
                SPreferencesmyy.setData(mContext,"user_userFace",myInfoBean.getData().getUserFace());

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("=====onerror", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("=====onCancelled", cex.toString());
            }

            @Override
            public void onFinished() {
                // onFinished also runs after success, so this line logs on every request.
                Log.e("=====onFinished", "shibai");
            }
        });
    }


    /**
     * Profile values cached by getData, null until it succeeds. The pickers overwrite sex or edu
     * before calling save.
     */
    private String realName = null;
    private String email = null;
    private String sex = null;
    private String idCard = null;
    private String edu = null;
    private String mobile = null;
    private String address = null;
    private String nickname = null;



    /**
     * Builds a fresh two-entry picker on every tap. setSelectOptions(1) preselects index 1, the
     * second entry. On selection it updates the label and saves.
     */
    public void getSex() {//选择性别
        mOptionsPickerView = new OptionsPickerView(MySetingActivity.this);
        final java.util.ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("男");
        arrayList.add("女");
        mOptionsPickerView.setPicker(arrayList);//添加数据源
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setCancelable(true);
        mOptionsPickerView.setSelectOptions(1);
        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                mSex.setText(arrayList.get(options1).toString());
                // The assignment inside the argument also updates the sex field, so later saves
                // carry the new value. Choosing index 0 sets sex to 男 and sends it with the other
                // seven cached values.
                save(realName, email, sex = arrayList.get(options1).toString(), idCard, edu, mobile, address, nickname);
            }
        });
    }

    /**
     * Eight entries; setSelectOptions(1) preselects index 1, which is 中专.
     */
    public void getxueli() {//选择学历
        mOptionsPickerView1 = new OptionsPickerView(MySetingActivity.this);
        final java.util.ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("高中" );
        arrayList.add("中专" );
        arrayList.add("大专" );
        arrayList.add("本科" );
        arrayList.add("硕士" );
        arrayList.add("博士" );
        arrayList.add("博士后" );
        arrayList.add("其它" );
        mOptionsPickerView1.setPicker(arrayList);//添加数据源
        mOptionsPickerView1.setCyclic(false);
        mOptionsPickerView1.setCancelable(true);
        mOptionsPickerView1.setSelectOptions(1);
        mOptionsPickerView1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                setingXueliTex2.setText(arrayList.get(options1).toString());
                // As in getSex, the assignment stores the chosen education in the edu field as
                // well as sending it.
                save(realName, email, sex, idCard, edu = arrayList.get(options1).toString(), mobile, address, nickname);

            }
        });
    }

    /**
     * POSTs all eight profile values to user/saveRealIdentify with the token header. The label was
     * already set before this call, so it keeps the chosen value whatever the server answers,
     * until the next getData.
     */
    private void save(final String realName,final String email,final String sex,final String idCard,final String edu,final String mobile,final String address,final String nickname){
        RequestParams params= new RequestParams(CommonUrl.HEADURL + "user/saveRealIdentify");
        params.addHeader("token",(String)SPreferencesmyy.getData(this,"user_token",""));
        params.addParameter("RealName",realName);
        params.addParameter("Email",email);
        params.addParameter("Sex",sex);//性别
        params.addParameter("IDCard",idCard);//身份证
        params.addParameter("KS_edu",edu);
        params.addParameter("Mobile",mobile);
        params.addParameter("Address",address);
        params.addParameter("nickname",nickname);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                Info info=gson.fromJson(result,Info.class);
                // Only status 1 updates the local copies of mobile, nickname, email and address
                // and shows the toast. Sex and education are not stored locally. Any other status,
                // or an error, does nothing.
                if (info.getStatus()==1){
                    SPUtils.put("mobile",mobile);
                    SPreferencesmyy.setData(mContext,"user_nickname",nickname);
                    SPreferencesmyy.setData(mContext,"user_email",email);
                    SPreferencesmyy.setData(mContext,"user_addresss",address);

                    showToast("选择成功");
                }
            }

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

    /*
     * 查询报考信息
     * */
    private void getCarquery() {
        // GET request to CARDQUERY through MyOkHttp with an empty parameter map, parsed into
        // BaoKaoBean.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.CARDQUERY, new HashMap<String, String>(),
                new HttpRuselt() {
                    @Override
                    public void setString(String s) {
                        Gson gson=new Gson();
                        BaoKaoBean baoKaoBean=gson.fromJson(s, BaoKaoBean.class);
                        List<BaoKaoBean.DataBean> data=baoKaoBean.getData();

                        // A null list leaves the label unchanged and an empty list shows 未设置.
                        // Otherwise only the first entry shows, as name, a full-width colon, then
                        // num. For example, name A with num 3 gives A：3.
                        if(data!=null){
                            if (data.size()==0){
                                mBaoKaoState.setText("未设置");
                            }else{
                                mBaoKaoState.setText(data.get(0).getName()+"："+data.get(0).getNum());//显示报考的小车类型
                            }
                        }
                    }

                    // Errors are ignored, and the label keeps its previous text.
                    @Override
                    public void seterr(Throwable e) {

                    }
                });
    }

    /*
        查询实名认证
     */
    public void getshiming( ) {
        // GET request to QUERY through MyOkHttp, parsed into ShenFenBean to read the real-name
        // verification code.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.QUERY, new HashMap<String, String>(),
                new HttpRuselt() {
                    @Override
                    public void setString(String  result) {
                        Gson gson = new Gson();
                        ShenFenBean shenFenBean = gson.fromJson(result, ShenFenBean.class);
                        //实名认证的一些字段
                        String isSFZRZ = shenFenBean.getData().getIsSFZRZ();
                        // Codes 0 to 3 map to not verified, verified, pending review and rejected.
                        // Any other value leaves the label unchanged.
                        if (isSFZRZ.equals("0")){
                            mShiMingState.setText("未认证");
                        }else if(isSFZRZ.equals("1")){
                            mShiMingState.setText("已认证");
                        }else if(isSFZRZ.equals("2")){
                            mShiMingState.setText("待审核");
                        }else if(isSFZRZ.equals("3")){
                            mShiMingState.setText("未通过");
                        }

                    }
                    // Errors are ignored here too, so the status label keeps whatever it showed
                    // before.
                    @Override
                    public void seterr(Throwable e) {

                    }
                });
    }

}
