/*
 * Shows one course's detail page. It reads a course id, a title and a list from the launching
 * intent, fetches the course detail over HTTP each time the screen resumes, and fills a banner,
 * title and price, an HTML introduction, an optional video, related courses and feature badges
 * from that one response. The numeric id in that response then drives the favorite query and the
 * specification request behind a selection popup. The popup turns the specification rows into a
 * class grid and a lesson grid and keeps the picked rows in a shared list, which the add-to-cart
 * and buy actions read. The fields flag and carFlag record whether the popup was shown and whether
 * the item went to the cart, so later taps on the bottom buttons act differently.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.F2;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.picasso.Picasso;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.GlideImageLoader;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CourseDeatailsAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CoursePopuOtherClassAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CoursePopuOtherLessonAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CancleCollectionBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CollectionBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseDetailsBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CoursePopuBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CoursePopuClassBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.LoginBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OrderCartBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OrderUploadBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.CourseShareManager;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.BadgeView;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.jiuwei37726.view.CoursePopuBarView;
import com.oblarel.NewCloudApp.jiuwei37726.view.CustomListView;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MakeSureOrderActivity;
import com.oblarel.NewCloudApp.newApp.myview.BottomScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description:课程详情
 */
public class CourseDetailsActivity extends BaseActivity {

    private Banner course_details_banner;
    /**
     * Course id as text, read from the launching bundle under "id". It is sent to the detail
     * request and passed to every share call.
     */
    private String id;
    private String title;
    private CourseDetailsBean courseDetailsBean;
    /**
     * Photo URL of the current course, copied from the detail response. It stays null until that
     * response arrives, and intPopu loads it into the popup header image.
     */
    private String url;
    /**
     * After each detail response this holds only the current course, because the handler clears it
     * before adding. The whole list is passed to the order screen on purchase.
     */
    private List<CourseDetailsBean.DataBean> detailsBean = new ArrayList<>();
    private List<CourseDetailsBean.DataBean.PhotosBean> photosBean;
    private TextView course_details_title, course_details_price, course_details_time, course_details_total;
    private ImageView mCollectIV;
    private TextView mTextView;
    private WebView course_details_introduce_webview;
    private CustomListView course_details_list;
    private CourseDeatailsAdapter courseDeatailsAdapter;
    private List<CourseDetailsBean.DataBean.RelativeProductBean> relativeProductBeen = new ArrayList<>();
    private TextView course_details_discount_first_tv, course_details_discount_first_ds, course_details_discount_second_explain, course_details_discount_second_tv;
    private CoursePopuBean coursePopuBean;
    private List<CoursePopuBean.DataBean> bindBean;
    private TextView course_details_describe_first_tv, course_details_describe_second_tv, course_details_describe_third_tv, course_details_describe_fourth_tv, course_details_details_plus;
    private ImageView course_details_describe_first_iv, course_details_describe_second_iv, course_details_describe_third_iv, course_details_describe_fourth_iv;
    private View course_details_select;
    private PopupWindow classPopupWindow;
    private ImageView select_subject_iv;
    private TextView select_subject_price, select_subject_title;
    private ImageView select_subject_return;
    private GridView select_subject_class_grid;
    private GridView select_subject_lesson_grid;
    private CoursePopuClassBean coursePopuClassBean;
    private List<CoursePopuClassBean.DataBean> classDataBean;
    private TextView select_subject_shapping_cart, select_subject_shapping_purchase;
    private OrderUploadBean uploadBean;
    private TextView course_details_select_state;
    private CollectionBean collectionBean;
    private CancleCollectionBean cancleCollectionBean;
    private Button course_details_shop_car, course_details_shop_purchase;
    private ImageView mBackTop;
    private BottomScrollView mScrollView;
    private ImageView course_details_share;
    private TextView tvCloseShareView;
    private LinearLayout llQqShare, llSinaShare, llWeiXinShare, llFriendShare, llQzoneShare;
    private CourseShareManager mShareManager;
    private RelativeLayout rlShareDialogView;
    private DialogView mDialogView;
    private View mNewsShareView;
    private ImageView ivCommonTitleBack;
    private BadgeView badgeView;
    /**
     * attr1 value of the class currently picked in the popup. Lesson taps only accept rows whose
     * attr1 equals it.
     */
    private String s;
    /**
     * Specification rows the user has picked. It is null until the first specification response;
     * after that, its first element is what add-to-cart and buy send. Class and lesson taps clear
     * and refill it.
     */
    private List<CoursePopuClassBean.DataBean> list;
    private CoursePopuOtherClassAdapter coursePopuOtherClassAdapter;
    private CoursePopuBarView shop_img;
    private CoursePopuOtherLessonAdapter coursePopuOtherLessonAdapter;
    private LinearLayout gou_mai_shu_liang_layout;
    private TextView shu_liang_jian, shang_pin_shu_liang, shu_liang_jia;
    /**
     * Lesson labels for the class picked in the popup. The list is passed to the lesson adapter,
     * and a class tap clears and refills it before calling notifyDataSetChanged.
     */
    private List<String> data;
    private LoginBean loginBean;
    /**
     * List received under "data". This screen only forwards it when a related course opens another
     * instance of the screen.
     */
    private List<CourseFragmentBottomBean.DataBean> dataBean;
    private OrderCartBean orderCartBean;
    private StandardGSYVideoPlayer mPlayer;
    /**
     * Numeric course id from the detail response. It is 0 until that response arrives, and the
     * favorite and specification requests send it.
     */
    private int ids;
    //判断是否已经弹出过选择界面(0代表未弹出 1代表已弹出)
    private int flag = 0;
    private Boolean oriFlag = true;
    //购物车状态(0代表未选择 1代表已弹出选择 2代表已加入购物车)
    private int carFlag = 0;
    private int collecFlag = 0;
    //分享结果提示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                showToast("分享成功");
            }
            if (msg.what == 201) {
                showToast("分享失败");
            }
            if (msg.what == 202) {
                showToast("分享取消");
            }
        }
    };
    //购买数量
    private int shuliang = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        // The launching intent must carry extras with "id", "title" and a serializable "data"
        // list. They are read once here and not read again on resume.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        id = bundle.getString("id");
        title = bundle.getString("title");
        dataBean = (List<CourseFragmentBottomBean.DataBean>) bundle.getSerializable("data");
        mCollectIV = (ImageView) findViewById(R.id.course_details_collection_iv);
        course_details_list = (CustomListView) findViewById(R.id.course_details_list);
        course_details_details_plus = (TextView) findViewById(R.id.course_details_details_plus);
        // Tapping this label finishes the activity, which returns to the previous screen.
        course_details_details_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择
        course_details_select = (View) findViewById(R.id.course_details_select);
        ivCommonTitleBack = (ImageView) findViewById(R.id.ivCommonTitleBack);
        badgeView = (BadgeView) findViewById(R.id.ivCommonRight);
        mPlayer = (StandardGSYVideoPlayer) findViewById(R.id.video);
        course_details_shop_car = (Button) findViewById(R.id.course_details_shop_car);
        course_details_shop_purchase = (Button) findViewById(R.id.course_details_shop_purchase);
        mScrollView = (BottomScrollView) findViewById(R.id.layout);
        // Before any content is loaded, the scroll view starts 20 pixels down from the top.
        mScrollView.smoothScrollTo(0, 20);
        // The back-to-top arrow is visible only while the scroll view reports that it is at the
        // bottom. mBackTop is looked up just below, still inside onCreate, so it is set before any
        // scroll callback can arrive.
        mScrollView.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    mBackTop.setVisibility(View.VISIBLE);
                } else {
                    mBackTop.setVisibility(View.GONE);
                }
            }
        });
        mBackTop = (ImageView) findViewById(R.id.course_details_back_top);
        mBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FOCUS_UP scrolls the page back to its top.
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        });
        mShareManager = new CourseShareManager();
        course_details_share = (ImageView) findViewById(R.id.course_details_share);
        // One listener handles the share icon, every share option and the dialog body by switching
        // on the clicked view's id. Inside it, "this" is the listener itself, which lets the
        // options register the same instance.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.course_details_share:
                        // The share panel is inflated and wired only on the first tap and reused
                        // after that, so each option listener is attached once.
                        if (mNewsShareView == null) {
                            mNewsShareView = getLayoutInflater().inflate(R.layout.item_share_view, null);
                            tvCloseShareView = (TextView) mNewsShareView.findViewById(R.id.tvCloseShareView);
                            llQqShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQqShare);
                            llSinaShare = (LinearLayout)mNewsShareView.findViewById(R.id.llSinaShare);
                            llWeiXinShare = (LinearLayout) mNewsShareView.findViewById(R.id.llWeiXinShare);
                            llFriendShare = (LinearLayout) mNewsShareView.findViewById(R.id.llFriendShare);
                            llQzoneShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQzoneShare);
                            llQqShare.setOnClickListener(this);
                            llSinaShare.setOnClickListener(this);
                            llWeiXinShare.setOnClickListener(this);
                            llFriendShare.setOnClickListener(this);
                            llQzoneShare.setOnClickListener(this);
                                rlShareDialogView = (RelativeLayout) mNewsShareView.findViewById(R.id.rlShareDialogView);
                                // The close text dismisses the dialog. mDialogView is created
                                // later in the same first tap, so it exists before this text can
                                // be clicked.
                                tvCloseShareView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialogView.dismiss();
                                    }
                                });
                            // The panel body has no case in the switch, so its clicks reach
                            // default and do nothing. Registering a listener still makes it
                            // clickable, so taps on it go no further.
                            rlShareDialogView.setOnClickListener(this);
                        }
                        if (mDialogView == null) {
                            mDialogView = new DialogView(CourseDetailsActivity.this, mNewsShareView);
                        }
                        // The icon toggles the dialog: a tap while it is showing closes it, and
                        // any other tap opens it.
                        if (mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        } else {
                            mDialogView.show();
                        }
                        break;
                    // Each share option shows a toast and hands the share manager the result
                    // handler, the course title, an empty string, the id as text and this
                    // activity. It then closes the dialog if that is open.
                    case R.id.llFriendShare:
                        showToast("正在跳转微信朋友圈分享");
                        mShareManager.shareToWechatMoments(handler, title, "", String.valueOf(id), CourseDetailsActivity.this);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llQqShare:
                        showToast("跳转分享");
                        mShareManager.shareToQQ(handler, title, "", String.valueOf(id), CourseDetailsActivity.this);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llQzoneShare:
                        showToast("Qzone分享");
                        mShareManager.shareToQzne(handler, title, "", String.valueOf(id), CourseDetailsActivity.this);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llSinaShare:
                        showToast("SinaShare分享");
                        // This option passes only the handler, the id and the activity, with no
                        // title.
                        mShareManager.shareToSinaWeibo(handler, String.valueOf(id), CourseDetailsActivity.this);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llWeiXinShare:
                        showToast("正在跳转微信分享");
                        mShareManager.shareToWechat(handler, title, "", String.valueOf(id), CourseDetailsActivity.this);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        course_details_share.setOnClickListener(listener);
        course_details_select_state = (TextView) findViewById(R.id.course_details_select_state);
        course_details_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection row opens the popup in buy mode, with the quantity row visible. It
                // also marks the popup as shown and the cart state as "popup opened".
                intPopu(url, 1);
                flag = 1;
                carFlag = 1;
            }
        });
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailsActivity.this.finish();
            }
        });
        // The cart badge opens the order screen with state "1". Both buy paths send state "0"
        // together with the selection and the quantity.
        badgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseDetailsActivity.this, MakeSureOrderActivity.class);//购物车点击跳转
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });
        // A chat deep link is opened only when isAvilible finds the named package installed.
        // Otherwise a toast reports that the app is missing.
        findViewById(R.id.course_details_layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = isAvilible(CourseDetailsActivity.this, "com.tencent.mobileqq");
                if (flag == true) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000001&version=1")));
                } else {
                    Toast.makeText(CourseDetailsActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //收藏
        findViewById(R.id.course_details_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is judged only by a stored user name that is not empty. An empty or absent
                // value shows a confirm dialog: its sure button opens the login screen, and its
                // cancel button does nothing.
                String name = (String) SPreferencesmyy.getData(CourseDetailsActivity.this,"user_userName","");
                if (!name.equals("")) {
                    // State 2 tells isCollect that this is a user tap, so it flips the favorite
                    // instead of only showing its current state.
                    isCollect(2);
                } else {
                    new com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog(CourseDetailsActivity.this, new com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent =new Intent(CourseDetailsActivity.this,LoginAndRegisterActivity.class);
                            CourseDetailsActivity.this.startActivity(intent);
                        }
                    }).showCenter("请登录");
                }
            }
        });
        //加入购物车
        course_details_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //控制加入购物车拿到数据进行购物车的显示并且进行刷新
                String name = (String) SPreferencesmyy.getData(CourseDetailsActivity.this,"user_userName","");
                // carFlag decides what each tap does. With nothing picked (0), or before any
                // specification rows exist, the popup opens in cart mode. Once the popup was shown
                // (1), the first picked row goes to the cart. After that (2), only a toast
                // appears.
                if (!name.equals("")) {
                    if (carFlag == 0 || list == null) {
                        intPopu(url, 0);
                        flag = 1;
                        carFlag = 1;
                    } else if (carFlag == 1) {
                        // The attr argument joins the three attribute strings with no separator.
                        // For example, attr1 "A", attr2 "x|y" and attr3 "1" give "Ax|y1".
                        OrderUpload(list.get(0).getProid(), list.get(0).getId(), list.get(0).getAttr1() + list.get(0).getAttr2() + list.get(0).getAttr3());
                        carFlag = 2;
                    } else if (carFlag == 2) {
                        Toast.makeText(CourseDetailsActivity.this, "已经加入购物车", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog(CourseDetailsActivity.this, new com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent =new Intent(CourseDetailsActivity.this,LoginAndRegisterActivity.class);
                            CourseDetailsActivity.this.startActivity(intent);
                        }
                    }).showCenter("请登录");
                }
            }
        });
        //立即购买
        course_details_shop_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = (String) SPreferencesmyy.getData(CourseDetailsActivity.this,"user_userName","");
                if (!name.equals("")) {
                    // The first tap after the screen opens shows the popup in buy mode. Every
                    // later tap goes straight to the order screen with the picked rows, the detail
                    // list, state "0" and the quantity, even if the popup was closed without any
                    // change.
                    if (flag == 0) {
                        intPopu(url, 1);
                        flag = 1;
                        carFlag = 1;
                    } else {
                        Intent intent = new Intent(CourseDetailsActivity.this, MakeSureOrderActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("detailsBean", (Serializable) detailsBean);
                        intent.putExtra("state", "0");
                        intent.putExtra("shuliang", shuliang);
                        startActivity(intent);


                    }
                } else {
                    new com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog(CourseDetailsActivity.this, new com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent =new Intent(CourseDetailsActivity.this,LoginAndRegisterActivity.class);
                            CourseDetailsActivity.this.startActivity(intent);
                        }
                    }).showCenter("请登录");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // This runs on every return to the foreground, so the details, the favorite state and the
        // cart badge are fetched again, for example after logging in or coming back from the order
        // screen.
        super.onResume();
        //网络请求
        initData();
        getCartData();
    }

    public void initData() {
        // Fetches course/detail for id, sending the stored token in a header, under a progress
        // dialog that every callback path dismisses. On success it parses the body, records the
        // numeric id and the photo URL, fills every section, and queries the favorite state last.
        showProgressDialog();
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "course/detail");
        Log.e("====id",""+id);
        requestParams.addParameter("id", id);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // Clearing first means repeated resumes never pile up old entries; for example,
                // two resumes still leave a single course in the list.
                detailsBean.clear();
                Gson gson = new Gson();
                courseDetailsBean = gson.fromJson(s, CourseDetailsBean.class);
                // ids and url must be set before isCollect runs and before the popup asks for
                // specifications, because both read these fields.
                ids = courseDetailsBean.getData().getId();
                url = courseDetailsBean.getData().getPhotoUrl();
                detailsBean.add(courseDetailsBean.getData());
                iniBanner(courseDetailsBean);
                initWeb(courseDetailsBean);
                initList(courseDetailsBean);
                initDescribe(courseDetailsBean);
                // State 1 only paints the favorite icon and label to match the server; it sends no
                // change.
                isCollect(1);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });
    }

    //初始化banner
    public void iniBanner(CourseDetailsBean courB) {
        // Builds the banner from each photo's small picture URL, in response order. It then sets
        // the title, the member price, the lesson hours and the hits. The hours and hits rows are
        // hidden when their value is empty.
        course_details_banner = (Banner) findViewById(R.id.course_details_banner);
        photosBean = new ArrayList<>();
        photosBean.addAll(courB.getData().getPhotos());
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < photosBean.size(); i++) {
            imgs.add(photosBean.get(i).getSmallPicUrl());
        }
        //设置banner样式
        course_details_banner.setBannerStyle(1);
//设置图片加载器
        course_details_banner.setImageLoader(new GlideImageLoader());
//设置图片集合
        course_details_banner.setImages(imgs);
//设置banner动画效果
        course_details_banner.setBannerAnimation(Transformer.Default);
        // The banner waits 2000 ms between slides.
        course_details_banner.setDelayTime(2000);
//设置指示器位置（当banner模式中有指示器时）
        course_details_banner.setIndicatorGravity(6);
//banner设置方法全部调用完毕时最后调用
        course_details_banner.start();
        course_details_title = (TextView) findViewById(R.id.course_details_title);
        course_details_price = (TextView) findViewById(R.id.course_details_price);
        course_details_time = (TextView) findViewById(R.id.course_details_time);
        course_details_total = (TextView) findViewById(R.id.course_details_total);
        course_details_title.setText(courB.getData().getTitle());
        // Only the integer part of the member price is shown. "128.50" splits at the dot into
        // "128" and "50" and is shown as "￥128"; a price with no dot is shown whole.
        String[] pStr = courB.getData().getPrice_Member().split("\\.");
        course_details_price.setText("￥" + pStr[0]);
        String[] p = courB.getData().getPrice_Member().split("\\.");
        if (!TextUtils.isEmpty(courB.getData().getKs_keshi())) {
            course_details_time.setVisibility(View.VISIBLE);
            course_details_time.setText("课时:" + courB.getData().getKs_keshi());
        } else {
            course_details_time.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(courB.getData().getHits())) {
            course_details_total.setVisibility(View.VISIBLE);
            // The hits value is placed between the two fixed phrases as it arrives, with no number
            // formatting.
            course_details_total.setText("已有" + courB.getData().getHits() + "在学习");
        } else {
            course_details_total.setVisibility(View.GONE);
        }
    }

    //初始化web
    public void initWeb(CourseDetailsBean courW) {
        course_details_introduce_webview = (WebView) findViewById(R.id.course_details_introduce_webview);
        // Passing false lets the WebView fetch network images in the introduction.
        course_details_introduce_webview.getSettings().setBlockNetworkImage(false);
        // Each img tag gets an inline style that limits the image to 100% of the view width. The
        // HTML is loaded with no base URL, so only absolute image addresses resolve.
        String s = courW.getData().getProIntro().replace("<img", "<img style=\"display:    ;max-width:100%;\"");
        course_details_introduce_webview.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        //课程视频
        String ks_video = courW.getData().getKs_video();
        // The player is hidden when the course has no video URL. Otherwise it is shown and set up
        // with an empty title.
        if (TextUtils.isEmpty(ks_video)) {
            mPlayer.setVisibility(View.GONE);
        } else {
            mPlayer.setVisibility(View.VISIBLE);
            player(ks_video, "");

        }
    }

    //初始化list
    public void initList(CourseDetailsBean courL) {
        // Copies each related product into a CourseFragmentBottomBean.DataBean, field by field,
        // because the adapter takes that type. It fills the list passed to the adapter, then
        // notifies the adapter once after the loop.
        final ArrayList<CourseFragmentBottomBean.DataBean> arrayList = new ArrayList<>();
        course_details_details_plus = (TextView) findViewById(R.id.course_details_details_plus);
        relativeProductBeen = courL.getData().getRelativeProduct();
        courseDeatailsAdapter = new CourseDeatailsAdapter(this, arrayList);
        // An empty footer view is added before the adapter is set.
        course_details_list.addFooterView(new View(this));
        course_details_list.setAdapter(courseDeatailsAdapter);
        // Making the list not focusable keeps it from taking focus inside the scroll view and
        // moving the page to it.
        course_details_list.setFocusable(false);
        for (int i = 0; i < relativeProductBeen.size(); i++) {
            CourseDetailsBean.DataBean.RelativeProductBean courseBean = relativeProductBeen.get(i);
            CourseFragmentBottomBean.DataBean dataBean = new CourseFragmentBottomBean.DataBean();
            dataBean.setAttr(courseBean.getAttr());
            dataBean.setAttrID(courseBean.getAttrID());
            dataBean.setHits(courseBean.getHits());
            dataBean.setId(courseBean.getId());
            dataBean.setKbprice(courseBean.getKbprice());
            dataBean.setKs_baoguo(courseBean.getKs_baoguo());
            dataBean.setKs_book(courseBean.getKs_book());
            dataBean.setKs_jiuye(courseBean.getKs_jiuye());
            dataBean.setKs_keshi(courseBean.getKs_keshi());
            dataBean.setKs_shixi(courseBean.getKs_shixi());
            dataBean.setKs_shuoming(courseBean.getKs_shuoming());
            dataBean.setKs_Type(courseBean.getKs_Type());
            dataBean.setKs_xuni(courseBean.getKs_xuni());
            dataBean.setKs_youhui(courseBean.getKs_youhui());
            dataBean.setPhotos(courseBean.getPhotos());
            dataBean.setPhotoUrl(courseBean.getPhotoUrl());
            dataBean.setPrice(courseBean.getPrice());
            dataBean.setPrice_Member(courseBean.getPrice_Member());
            dataBean.setProIntro(courseBean.getProIntro());
            dataBean.setRelativeProduct(courseBean.getRelativeProduct());
            dataBean.setTid(courseBean.getTid());
            dataBean.setTitle(courseBean.getTitle());
            arrayList.add(dataBean);

        }
        courseDeatailsAdapter.notifyDataSetChanged();
        course_details_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped related course opens a new instance of this screen. The bundle carries
                // that course's id and title and forwards the same "data" list this screen
                // received.
                Intent intent = new Intent(CourseDetailsActivity.this, CourseDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + arrayList.get(position).getId());
                bundle.putString("title", arrayList.get(position).getTitle());
                bundle.putSerializable("data", (Serializable) dataBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    //初始化describe
    public void initDescribe(CourseDetailsBean courD) {
        // Each optional text section is hidden with its caption when its field is empty. Each of
        // the three feature flags shows its icon and label only for the exact string "1".
        course_details_discount_first_tv = (TextView) findViewById(R.id.course_details_discount_first_tv);
        course_details_discount_first_ds = (TextView) findViewById(R.id.course_details_discount_first_ds);
        course_details_discount_second_explain = (TextView) findViewById(R.id.course_details_discount_second_explain);
        course_details_discount_second_tv = (TextView) findViewById(R.id.course_details_discount_second_tv);
        course_details_describe_first_iv = (ImageView) findViewById(R.id.course_details_describe_first_iv);
        course_details_describe_first_tv = (TextView) findViewById(R.id.course_details_describe_first_tv);
        course_details_describe_second_iv = (ImageView) findViewById(R.id.course_details_describe_second_iv);
        course_details_describe_second_tv = (TextView) findViewById(R.id.course_details_describe_second_tv);
        course_details_describe_third_iv = (ImageView) findViewById(R.id.course_details_describe_third_iv);
        course_details_describe_third_tv = (TextView) findViewById(R.id.course_details_describe_third_tv);
        course_details_describe_fourth_iv = (ImageView) findViewById(R.id.course_details_describe_fourth_iv);
        course_details_describe_fourth_tv = (TextView) findViewById(R.id.course_details_describe_fourth_tv);
        mTextView = (TextView) findViewById(R.id.course_details_collection_tv);

        if (!TextUtils.isEmpty(courD.getData().getKs_youhui())) {
            course_details_discount_first_ds.setText(courD.getData().getKs_youhui());
        } else {
            course_details_discount_first_tv.setVisibility(View.GONE);
            course_details_discount_first_ds.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(courD.getData().getKs_shuoming())) {
            course_details_discount_second_tv.setText(courD.getData().getKs_shuoming());
        } else {
            course_details_discount_second_explain.setVisibility(View.GONE);
            course_details_discount_second_tv.setVisibility(View.GONE);
        }
        if (courD.getData().getKs_shixi().equals("1")) {
            course_details_describe_first_tv.setVisibility(View.VISIBLE);
            course_details_describe_first_iv.setVisibility(View.VISIBLE);
        } else {
            course_details_describe_first_tv.setVisibility(View.GONE);
            course_details_describe_first_iv.setVisibility(View.GONE);
        }
        if (courD.getData().getKs_jiuye().equals("1")) {
            course_details_describe_second_tv.setVisibility(View.VISIBLE);
            course_details_describe_second_iv.setVisibility(View.VISIBLE);
        } else {
            course_details_describe_second_tv.setVisibility(View.GONE);
            course_details_describe_second_iv.setVisibility(View.GONE);
        }
        if (courD.getData().getKs_book().equals("1")) {
            course_details_describe_third_tv.setVisibility(View.VISIBLE);
            course_details_describe_third_iv.setVisibility(View.VISIBLE);
        } else {
            course_details_describe_third_tv.setVisibility(View.GONE);
            course_details_describe_third_iv.setVisibility(View.GONE);
        }
        //课程类型
        if (courD.getData().getKs_Type().equals("1")) {
            course_details_describe_fourth_tv.setText("网络课程");
            course_details_describe_fourth_iv.setVisibility(View.VISIBLE);
            course_details_describe_fourth_tv.setVisibility(View.VISIBLE);
        } else if (courD.getData().getKs_Type().equals("2")) {
            course_details_describe_fourth_tv.setText("面授课程");
            course_details_describe_fourth_iv.setVisibility(View.VISIBLE);
            course_details_describe_fourth_tv.setVisibility(View.VISIBLE);
        } else if (courD.getData().getKs_Type().equals("3")) {
            course_details_describe_fourth_tv.setText("一对一课程");
            course_details_describe_fourth_iv.setVisibility(View.VISIBLE);
            course_details_describe_fourth_tv.setVisibility(View.VISIBLE);
        } else {
            course_details_describe_fourth_iv.setVisibility(View.GONE);
            course_details_describe_fourth_tv.setVisibility(View.GONE);
        }
    }

    //选择和判断
    public void initSelect(CourseDetailsBean cours) {

    }


    public void initOutSide(CourseDetailsBean courO) {
        // Sets the cart badge count to zero. The argument is not read.
        badgeView.setMessageCount(0);
    }

    //判断是否收藏:比较返回的文字是收藏还是取消收藏
    public void isCollect(final int state) {
        // Sends the favorite-status request for channel ids, with ProID fixed at 5, and compares
        // the returned message text. With state 1, a "收藏" reply paints the plain icon and label
        // "收藏", and a "取消收藏" reply paints the checked icon and "已收藏". With state 2, it also calls
        // doCollet and paints the flipped state at once, without waiting for that reply. Any other
        // message, or an error, changes nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProID", 5);
        map.put("ChannelID", ids);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.USERISFAVORITE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                StringModel stringModel = gson.fromJson(s, StringModel.class);
                if (stringModel.getMsg().equals("收藏")) {
                    if(state==2){
                        showToast("收藏成功");
                        doCollet();
                        mCollectIV.setImageResource(R.drawable.shoucang_check);
                        mTextView.setText("已收藏");
                    }else{
                        mCollectIV.setImageResource(R.drawable.shoucang_ischeck);
                        mTextView.setText("收藏");
                    }

                } else if (stringModel.getMsg().equals("取消收藏")) {
                    if(state==2){
                        showToast("取消收藏");
                        doCollet();
                        mCollectIV.setImageResource(R.drawable.shoucang_ischeck);
                        mTextView.setText("收藏");
                    }else{
                        mCollectIV.setImageResource(R.drawable.shoucang_check);
                        mTextView.setText("已收藏");
                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }

    //做一次请求后重置收藏
    private void doCollet() {
        // The same favorite request is sent for both adding and cancelling, so the screen treats
        // that endpoint as a toggle. Its reply is only logged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProID", 5);
        map.put("ChannelID", ids);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.USERFAVORITE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Log.e("===========", "===========");
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }

    //添加收藏
    public void addCollection() {
        // Sends the favorite request. When the parsed status is 1, it sets the icon's background,
        // not its image, to the checked drawable and shows a long toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProID", 5);
        map.put("ChannelID", ids);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.USERFAVORITE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                collectionBean = gson.fromJson(s, CollectionBean.class);
                if (collectionBean.getStatus() == 1) {
                    findViewById(R.id.course_details_collection_iv).setBackgroundResource(R.drawable.shoucang_check);
                    Toast.makeText(CourseDetailsActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });

    }

    public void reduceCollection() {
        // Sends the favorite-status request and parses the reply as CancleCollectionBean. On
        // status 1 it sets the plain background, resets the label to "收藏" and shows a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProID", 5);
        map.put("ChannelID", ids);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.USERISFAVORITE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                cancleCollectionBean = gson.fromJson(s, CancleCollectionBean.class);
                if (cancleCollectionBean.getStatus() == 1) {
                    findViewById(R.id.course_details_collection_iv).setBackgroundResource(R.drawable.shoucang_ischeck);
                    mTextView.setText("收藏");
                    Toast.makeText(CourseDetailsActivity.this, "已经取消", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }

    //popu实现
    public void intPopu(String url, int type) {
        // Each call builds a new full-screen popup and shows it before its views are wired, then
        // starts the specification request. The class and lesson grids are looked up at the end of
        // the method, and the response handler depends on them being set by then. type 0 is cart
        // mode: the quantity row is hidden and the bottom purchase text adds to the cart. Any
        // other value is buy mode.
        View view = getLayoutInflater().inflate(R.layout.course_popu_subject, null);
        classPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // A translucent black backdrop dims the page behind the popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        classPopupWindow.setBackgroundDrawable(dw);

        classPopupWindow.setFocusable(true);

        classPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        initPopuClass();
        select_subject_return = (ImageView) view.findViewById(R.id.select_subject_return);
        select_subject_iv = (ImageView) view.findViewById(R.id.select_subject_iv);
        select_subject_title = (TextView) view.findViewById(R.id.select_subject_title);
        select_subject_price = (TextView) view.findViewById(R.id.select_subject_price);
        select_subject_shapping_cart = (TextView) view.findViewById(R.id.select_subject_shapping_cart);
        select_subject_shapping_purchase = (TextView) view.findViewById(R.id.select_subject_shapping_purchase);
        gou_mai_shu_liang_layout = (LinearLayout) view.findViewById(R.id.gou_mai_shu_liang_layout);
        shu_liang_jian = (TextView) view.findViewById(R.id.shu_liang_jian);
        shang_pin_shu_liang = (TextView) view.findViewById(R.id.shang_pin_shu_liang);
        shu_liang_jia = (TextView) view.findViewById(R.id.shu_liang_jia);

        View shop_layout = view.findViewById(R.id.select_subject_shapping_layout);
        // The quantity field is shown as it stands, so a value chosen in an earlier popup carries
        // over.
        shang_pin_shu_liang.setText("" + shuliang);
        if (type == 0) {
            gou_mai_shu_liang_layout.setVisibility(View.GONE);
        } else {
            gou_mai_shu_liang_layout.setVisibility(View.VISIBLE);
        }
        shu_liang_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap at quantity 1 only shows a toast, so the value never drops below 1.
                if (shuliang == 1) {
                    showToast("数量最少为1");
                } else {
                    shuliang--;
                    shang_pin_shu_liang.setText("" + shuliang);
                }
            }
        });
        shu_liang_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shuliang++;
                shang_pin_shu_liang.setText("" + shuliang);
            }
        });

        shop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the first picked row to the cart only when the popup was opened (carFlag 1)
                // and rows exist. It refreshes the badge now and again after a successful upload.
                // Once carFlag is 2, later taps only show a toast.
                if (carFlag == 1 && list != null) {
                    getCartData();
                    OrderUpload(list.get(0).getProid(), list.get(0).getId(), list.get(0).getAttr1() + list.get(0).getAttr2() + list.get(0).getAttr3());
                    carFlag = 2;
                } else if (carFlag == 2) {
                    Toast.makeText(CourseDetailsActivity.this, "已经加入购物车", Toast.LENGTH_SHORT).show();
                }
            }
        });
        select_subject_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classPopupWindow.dismiss();
            }
        });
        select_subject_shapping_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type comes from the method argument, so this button keeps the mode the popup was
                // opened with, even if another popup sets a different mode later.
                if (type == 0) {
                    if (carFlag == 1 && list != null) {
                        getCartData();
                        OrderUpload(list.get(0).getProid(), list.get(0).getId(), list.get(0).getAttr1() + list.get(0).getAttr2() + list.get(0).getAttr3());
                        carFlag = 2;
                    } else if (carFlag == 2) {
                        Toast.makeText(CourseDetailsActivity.this, "已经加入购物车", Toast.LENGTH_SHORT).show();
                        classPopupWindow.dismiss();
                    }
                } else {
                    // Buy mode sends the picked rows, the detail list, state "0" and the current
                    // quantity to the order screen, then closes the popup.
                    Intent intent = new Intent(CourseDetailsActivity.this, MakeSureOrderActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("detailsBean", (Serializable) detailsBean);
                    intent.putExtra("state", "0");
                    intent.putExtra("shuliang", shuliang);
                    startActivity(intent);
                    classPopupWindow.dismiss();
                }
            }
        });
        // The header image loads from the url argument, which callers take from the url field set
        // by the detail response.
        Picasso.with(this).load(url).into(select_subject_iv);
        select_subject_class_grid = (GridView) view.findViewById(R.id.select_subject_class_grid);
        select_subject_lesson_grid = (GridView) view.findViewById(R.id.select_subject_lesson_grid);
    }

    //获取进行网络请求
    public void initPopuClass() {
        // Requests course/guige for ids with the stored token. The parsed rows are kept in
        // classDataBean and passed to initPopuClassGride. Errors and cancellation do nothing, so
        // the grids are left unfilled.
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "course/guige");
        requestParams.addParameter("id", ids);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gsonPopu = new Gson();
                coursePopuClassBean = gsonPopu.fromJson(s, CoursePopuClassBean.class);
                classDataBean = coursePopuClassBean.getData();
                initPopuClassGride(coursePopuClassBean);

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

    private List<OrderCartBean.DataBean> cartDataBean;

    //网络请求获取购物车信息
    public void getCartData() {
        // Fetches the cart with the stored token and sets the badge to the number of entries in
        // the response's data list. Errors leave the badge unchanged.
        cartDataBean = new ArrayList<>();
        RequestParams requestParams = new RequestParams(CommonUrl.SHOPPINGCAR);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gsonOrder = new Gson();
                orderCartBean = gsonOrder.fromJson(s, OrderCartBean.class);
                badgeView.setMessageCount(orderCartBean.getData().size());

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

    //请求提交到购物车信息接口
    public void OrderUpload(int proid, int attrID, String test) {
        // Adds one item to the cart with the product id, the specification id and the joined
        // attribute text. Only a reply status of 1 refreshes the badge, closes the popup if one
        // exists and shows a toast.
        RequestParams requestParams = new RequestParams(CommonUrl.HEADURL + "pay/save/shoppingcar");
        requestParams.addParameter("ProID", proid);
        requestParams.addParameter("attrID", attrID);
        requestParams.addParameter("attr", test);
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gsonUpload = new Gson();
                uploadBean = gsonUpload.fromJson(s, OrderUploadBean.class);

                if (uploadBean.getStatus() == 1) {
                    getCartData();
                    if (classPopupWindow != null)
                        classPopupWindow.dismiss();
                    Toast.makeText(CourseDetailsActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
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

    //popu数据请求
    public void initPopuClassGride(CoursePopuClassBean popuCG) {
        // Groups the specification rows by attr1, in first-seen order with duplicates dropped.
        // Each class maps to lesson labels made from the parts of attr2 and attr3 before the first
        // "|". For rows (A, "x|y", "1"), (A, "z", "2") and (B, "x", "3"), the classes are A and B;
        // A maps to "x1" and "z2", and B maps to "x3". The first class and its first row start as
        // the selection.
        final List<String> popuClassData = new ArrayList<>();
        for (int i = 0; i < popuCG.getData().size(); i++) {
            String s = popuCG.getData().get(i).getAttr1();
            if (!popuClassData.contains(s)) {
                popuClassData.add(s);
            }
        }
        final Map<String, List> popuMap = new HashMap<>();
        for (int j = 0; j < popuClassData.size(); j++) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < popuCG.getData().size(); i++) {
                String s = popuCG.getData().get(i).getAttr1();
                String[] split2 = popuCG.getData().get(i).getAttr2().split("\\|");
                String[] split3 = popuCG.getData().get(i).getAttr3().split("\\|");
                if (popuClassData.get(j).equals(s)) {
                    if (split2.length > 0 || split3.length > 0) {
                        // A value with no "|" is used whole, so attr2 "z" with attr3 "2" gives the
                        // label "z2".
                        list.add(split2[0] + split3[0]);
                    }
                }
            }
            popuMap.put(popuClassData.get(j), list);
        }
        data = new ArrayList<>();
        data.addAll(popuMap.get(popuClassData.get(0)));
        // The first class starts as the current class, matching the first grid cell.
        s = popuClassData.get(0);
        String[] split = popuClassData.get(0).split("\\|");
        // At first the selection row shows the class up to its first "|". If the class has
        // lessons, the first lesson label replaces it just below.
        course_details_select_state.setText(split[0]);
        coursePopuOtherClassAdapter = new CoursePopuOtherClassAdapter(this, popuClassData, course_details_select_state);
        select_subject_class_grid.setAdapter(coursePopuOtherClassAdapter);
        select_subject_class_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks the first row of the tapped class as the selection. It refills the lesson
                // labels in place, updates the current class, and shows that row's price without
                // its fractional part.
                list.clear();
                for (int p = 0; p < classDataBean.size(); p++) {
                    if (classDataBean.get(p).getAttr1().equals(popuClassData.get(position))) {
                        list.add(classDataBean.get(p));
                        break;
                    }
                }
                data.clear();
                data.addAll(popuMap.get(popuClassData.get(position)));
                coursePopuOtherLessonAdapter.notifyDataSetChanged();
                s = popuClassData.get(position);

                String[] split = popuClassData.get(position).split("\\|");
                course_details_select_state.setText(split[0]);

                // For example, a price of 199.0 becomes "199.0", which splits at the dot and is
                // shown as "￥199".
                String[] t1 = String.valueOf(list.get(0).getPrice()).split("\\.");

                select_subject_price.setText("￥" + t1[0]);


                // The tapped cell is marked as selected before the grid redraws.
                coursePopuOtherClassAdapter.setSelectPosition(position);
                coursePopuOtherClassAdapter.notifyDataSetChanged();
            }
        });
        // The popup title copies the page title, which iniBanner has already filled from the
        // detail response.
        select_subject_title.setText(course_details_title.getText().toString());

        // The opening price comes from the first row overall, which is also the first row of the
        // first class.
        String[] t = String.valueOf(classDataBean.get(0).getPrice()).split("\\.");

        select_subject_price.setText("￥" + t[0]);
        // A new selection list is created here holding only the first row. The click handlers
        // above read the field when they run, so they use this list.
        list = new ArrayList<>();
        list.add(classDataBean.get(0));
        // The lesson adapter is created only when the first class has at least one label.
        if (data.size() > 0) {
            course_details_select_state.setText(data.get(0));
            coursePopuOtherLessonAdapter = new CoursePopuOtherLessonAdapter(this, data, course_details_select_state);
            select_subject_lesson_grid.setAdapter(coursePopuOtherLessonAdapter);
        }
        select_subject_lesson_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the selection from every row that matches both the tapped label and the
                // current class. The first match sets the displayed price and is the row that the
                // cart and buy actions use.
                list.clear();
                for (int p = 0; p < classDataBean.size(); p++) {
                    // A row is kept when its label, built from attr2 and attr3 as above, equals the
                    // tapped label and its attr1 equals the current class s.
                    if ((classDataBean.get(p).getAttr2().split("\\|")[0] + classDataBean.get(p).getAttr3().split("\\|")[0]).equals(data.get(position))) {
                        if (classDataBean.get(p).getAttr1().equals(s)) {
                            list.add(classDataBean.get(p));
                        }
                    }
                }
                // The selection row on the page shows the tapped lesson label.
                course_details_select_state.setText(data.get(position));
                Log.d("sssssss", "" + list.get(0).getPrice());
                select_subject_price.setText("￥" + ((String.valueOf(list.get(0).getPrice())).split("\\."))[0]);
                coursePopuOtherLessonAdapter.setChangPosition(position);
                coursePopuOtherLessonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 跳转应用前判断手机上是否安装了指定的软件
     *
     * @param context     应用上下文
     * @param packageName 应用程序包
     * @return 是否存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Lists every installed package and checks for an exact name match. If the package manager
        // returns a null list, the app counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the video here stops playback while the screen is not in the foreground.
        mPlayer.onVideoPause();
    }

    //视频播放
    public void player(String moovieUrl, String title) {

        //设置播放url
        mPlayer.setUp(moovieUrl, true, null, title);
//设置是否可以滑动调整
        mPlayer.setIsTouchWiget(true);
        // Some options are set more than once in this method, and the last call wins. Lock-land
        // and the full-screen animation end up true, and automatic rotation ends up false.
        mPlayer.setLockLand(true);
        mPlayer.setNeedShowWifiTip(true);
        //隐藏返回键
        mPlayer.getBackButton().setVisibility(View.GONE);

        // The orientation helper is created disabled and is used only by the full-screen click
        // handler below.
        OrientationUtils orientationUtils = new OrientationUtils(this, mPlayer);
        orientationUtils.setEnable(false);

        mPlayer.setIsTouchWiget(true);
        mPlayer.setRotateViewAuto(false);
        mPlayer.setLockLand(false);
        mPlayer.setShowFullAnimation(false);
        mPlayer.setNeedLockFull(true);

        mPlayer.setSeekRatio(1);
        // The full-screen button is hidden, so the handler attached below runs only if the button
        // becomes visible again.
        mPlayer.getFullscreenButton().setVisibility(View.GONE);
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                mPlayer.startWindowFullscreen(mContext, false, false);
            }

        });

        mPlayer.setLockLand(true);
        mPlayer.setShowFullAnimation(true);

    }
}
