/*
 * Shows one news article that is passed in through the launching Intent. The user can like it,
 * comment on it, like individual comments, bookmark it, share it and have a download link emailed.
 * initControl reads the article summary, wires every click target and configures the WebView, then
 * requests the full article. That callback fills the header views and loads the HTML, and the
 * WebView's page-finished hook then requests the comments. Each onResume reloads related courses,
 * the download link and the bookmark state, and every network callback writes into shared fields
 * and views of this activity.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.Tencent;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.F2.CourseDetailsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MySetingActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CommonAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.IndexAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.NewsCommentAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ArticleDetailsDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ArticleGoodDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.CommentGoodDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.CommentListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.WriteCommentDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.model.AppSetModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.DowmModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.ShareManager;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyListView;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListViewScrollview;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * Set to the current activity in initControl, which gives other code a static handle to the
     * most recently created instance.
     */
    public static NewsDetailActivity instance = null;
    public IWXAPI apiWeiXin;
    /**
     * 咨询详情标题
     */
    @ID("tvCommonTitle")
    private TextView tvCommonTitle;

    /**
     * 返回按钮
     */
    @ID("rlCommonTitleBack")
    private RelativeLayout rlCommonTitleBack;
    /**
     * 分享按钮
     */
    @ID("ivCommonRight")
    private ImageView ivCommonRight;
    /**
     * 文章详情信息
     */
    ArticleDetailsDataClass addc;
    /**
     * 咨询数据data值
     */
    private ClassListDataClass.ClassListDataInfo mClassListDataInfo;
    /**
     * 显示日期
     */
    @ID("tvNewsdata")
    private TextView tvNewsdata;

    /**
     * 显示来源
     */
    @ID("tvNewsorigin")
    private TextView tvNewsorigin;

    /**
     * 显示标题
     */
    @ID("tvNewsShowTitle")
    private TextView tvNewsShowTitle;
    /**
     * 文章内容
     */
    @ID("wvNewsDetail")
    private WebView wvNewsDetail;
    /**
     * 存储分享图片
     */
    private ArrayList<String> mAlShareImageUrl;
    /**
     * 显示评论数
     */
    @ID("tvreplyCount")
    private TextView tvreplyCount;
    /**
     * 保存数据
     */
    private ArrayList<CommentListDataClass.CommentListData> mAlNewsCommentDataClass;
    /**
     * 评论下拉刷新
     */
    @ID("xlvnewsdetailcomments")
    private XListViewScrollview xlvnewsdetailcomments;
    /**
     * Built over mAlNewsCommentDataClass together with mCallBackCommentZan. A tap on a comment's
     * like control therefore arrives at getCommentGood along with that row's position.
     */
    private NewsCommentAdapter mNewsCommentAdapter;
    /**
     * 咨询id值
     */
    private String newsId = "";
    /**
     * Page number sent to home/getCommentList. It starts at 1 and no shown code changes it, so
     * every comment request asks for page 1.
     */
    private int page = 1;
    /**
     * 分享标题
     */
    private String shareTitle = "标题";
    /**
     * 分享的主题内容
     */
    private String shareSummary = "摘要";
    /**
     * 点击分享传经来的Id值
     */
    private String shareURL = "http://www.newsportal.example/m/Article/";
    /**
     * 分享图片的单个值
     */
    private String shareImageUrl = "";
    /**
     * 分享的人
     */
    private String shareName = "";
    private String codePrefixOne = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" " +
            "\"http://www.w3.org/TR/html4/loose.dtd\"><html><head><meta http-equiv=\"Content-Type\" " +
            "content=\"text/html; charset=\"><style type=\"text/css\">";

    private String codePrefixTwo = "</style></head><body></body></html>";

    private String codeSubfix = "</body></html>";
    /**
     * 接收新闻标题
     */
    private String mTitle = "注册审核员分享标题";
    /**
     * 接收新闻主题
     */
    private String mText = "注册审核员分享内容";
    /**
     * 接新闻主题的id
     */
    private String mId;
    /**
     * 分享数据的对象
     */
    private ShareManager mShareManager;
    /**
     * 分享中显示
     */
    private View mNewsShareView;
    private ImageView ivcommentshare;

    /**
     * QQ SDK client, created in initControl from mContext.
     */
    private Tencent mTencent;
    /**
     * 写评论
     */
    @ID("llwritecomment")
    private LinearLayout llwritecomment;
    /**
     * Overlay that holds the comment input. llwritecomment shows it. Tapping the overlay itself,
     * cancelling, sending, pressing back or a successful comment response each hide it again.
     */
    @ID("rlcommentview")
    private RelativeLayout rlcommentview;

    private RelativeLayout rlShareDialogView;

    /**
     * Comment text box. Its window token is what the keyboard-hiding calls pass, and btsendcomment
     * refuses to send while the box is empty.
     */
    @ID("etinputcommont")
    private EditText etinputcommont;
    /**
     * 评论操作
     */
    @ID("btsendcomment")
    private TextView btsendcomment;
    /**
     * 取消评论操作
     */
    @ID("tvcommentcancel")
    private TextView tvcommentcancel;
    /**
     * 关闭分享选择按钮
     */
    private TextView tvCloseShareView;
    /**
     * 显示分享
     */
    private DialogView mDialogView;

    /**
     * These five share entries belong to the lazily inflated share sheet, so they stay null until
     * the share icon is tapped for the first time.
     */
    private LinearLayout llSinaShare;
    private LinearLayout llWeiXinShare;
    private LinearLayout llFriendShare;
    private LinearLayout llQqShare;
    private LinearLayout llQzoneShare;
    /**
     * Request code given to the image picker started by the WebView's openFileChooser overloads.
     * onActivityResult only passes results on to the superclass.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * 关于咨询左右的列表控制
     */
    private ArrayList<ArticleDetailsDataClass.CorrelationDataInfo> mAlAboutNewsDataClass;
    /**
     * 关于咨询线性控制
     */
    @ID("llCorrelation")
    private LinearLayout llCorrelation;
    /**
     * 相关课程列表
     */
    @ID("myCorrelation")
    private MyListView myCorrelation;
    /**
     * 加载图片
     */
    @ID("ivphotoUrl")
    private ImageView ivphotoUrl;

    /**
     * 关于最受欢迎
     */
    private CommonAdapter mCommonAdapter;
    /**
     * 新浪微博
     */
    @ID("llShareToSina")
    private LinearLayout llShareToSina;
    /**
     * 朋友圈
     */
    @ID("llShareToFriend")
    private LinearLayout llShareToFriend;
    /**
     * 微信中的
     */
    @ID("llShareToWeiXin")
    private LinearLayout llShareToWeiXin;
    /**
     * Article-wide like button. Each tap sends one ArticleGood request, and a status of "1" raises
     * the number shown in new_zan_num by one.
     */
    @ID("llZan")
    private LinearLayout llZan;

    /**
     * 线性控制评论
     */
    @ID("llaboutComment")
    private LinearLayout llaboutComment;
    /**
     * 添加相关的列表
     */
    private List<CourseFragmentBottomBean.DataBean> dataBean = new ArrayList<>();
    /**
     * Recreated on every successful related-course response and set on myCorrelation; each new
     * adapter is built over the shared dataBean list.
     */
    private IndexAdapter courseDeatailsAdapter;
    /**
     * 显示点赞
     */
    @ID("new_zan_num")
    private TextView new_zan_num;

    /**
     * Settings of wvNewsDetail, kept so initControl can set JavaScript, caching and storage before
     * any content is loaded.
     */
    private WebSettings settings;
    /**
     * 第几个点赞的position
     */
    private int positionC = -1;
    /**
     * Email-link text. It is visible only after getEmailData receives a non-empty download link,
     * and tapping it mails that link to the user's stored address.
     */
    private TextView mEmailText;
    /**
     * Download link returned by online/down. getSetData builds the email body from it and leaves
     * the body unset while this is still null.
     */
    private String mKs_down;
    /**
     * Bookmark icon. isCollect(1) paints its current state on each resume, and isCollect(2)
     * toggles the bookmark when the icon is tapped.
     */
    private ImageView icon_messagecoumnet1;
    /**
     * Set to true by the mail thread right after sendMessage returns.
     */
    private boolean isSuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 软键盘弹出时平移窗口
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The @ID fields are never assigned in this class, yet tvCommonTitle and the others are
        // used right after this call. They must therefore be bound once the layout is set, so
        // nothing that touches them may move above this line.
        setContentView(R.layout.activity_newsdetail);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("详情");
        // Created before initControl so that every share case in onClick finds a ready
        // ShareManager.
        mShareManager = new ShareManager();
        initControl();
    }

    /**
     * Wires the whole screen in one pass and must run after setContentView. It reads the Intent
     * extra "newsItemData", which must be a ClassListDataClass.ClassListDataInfo. getExtras() is
     * dereferenced directly, so a launch without extras fails here.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void initControl() {
        // Published before anything else so the static handle is valid while the rest of setup
        // runs.
        instance = this;
        llZan.setOnClickListener(this);
        llShareToSina.setOnClickListener(this);
        llShareToFriend.setOnClickListener(this);
        llShareToWeiXin.setOnClickListener(this);
        mAlShareImageUrl = new ArrayList<>();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // The item from the list screen supplies id, title, intro and picture. mId, mTitle, mText
        // and mPicture replace the field defaults and feed every share call.
        mClassListDataInfo = (ClassListDataClass.ClassListDataInfo) getIntent().getExtras().getSerializable("newsItemData");
        mId = mClassListDataInfo.id;
        mTitle = mClassListDataInfo.title;
        mText = mClassListDataInfo.intro;
        mPicture = mClassListDataInfo.ks_3gpic;
        //判断内容内的是否显示评论
        if (SPUtils.getCommentBoolean("isComment",true)){
            llaboutComment.setVisibility(View.VISIBLE);
        }else {
            llaboutComment.setVisibility(View.GONE);
        }
        rlCommonTitleBack.setVisibility(View.VISIBLE);
        rlCommonTitleBack.setOnClickListener(this);
        ivCommonRight.setVisibility(View.VISIBLE);
        ivCommonRight.setOnClickListener(this);
        ivcommentshare = (ImageView) findViewById(R.id.ivcommentshare);

        ivcommentshare.setOnClickListener(this);
        tvcommentcancel.setOnClickListener(this);
        btsendcomment.setOnClickListener(this);
        // Resizes the share icon to 30dp square, converted to pixels for this screen's density,
        // before its drawable is set.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCommonRight.getLayoutParams();
        layoutParams.width = BaseTools.getInstance().dip2px(mContext, 30);
        layoutParams.height = BaseTools.getInstance().dip2px(mContext, 30);
        ivCommonRight.setLayoutParams(layoutParams);
        ivCommonRight.setBackgroundResource(R.drawable.ic_navi_share_nor);
        llwritecomment.setOnClickListener(this);
        rlcommentview.setOnClickListener(this);
        // The adapter keeps this exact list instance. Comment callbacks must clear and refill it
        // rather than assign a new list, or the adapter would keep showing the old rows.
        mAlNewsCommentDataClass = new ArrayList<>();
        mNewsCommentAdapter = new NewsCommentAdapter(mContext, mAlNewsCommentDataClass, mCallBackCommentZan);
        xlvnewsdetailcomments.setAdapter(mNewsCommentAdapter);
        mAlAboutNewsDataClass = new ArrayList<>();
        icon_messagecoumnet1 = findViewById(R.id.icon_messagecoumnet1);
        mEmailText = findViewById(R.id.email_text);

        mEmailText.setOnClickListener(this);
        // A non-empty stored user_userName counts as logged in, and the tap toggles the bookmark
        // through isCollect(2). Otherwise a dialog offers the login screen, and cancelling it does
        // nothing.
        icon_messagecoumnet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    isCollect(2);
                } else {


                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");

                }


            }
        });

        /**关于最受欢迎*/
        mCommonAdapter = new CommonAdapter(mContext, mAlAboutNewsDataClass,
                R.layout.item_about_news,
                NewsDetailActivity.ViewHolderAboutNews.class, mHandleCallBack);
        // The comment list allows pull-up loading but not pull-down refresh, and its footer starts
        // hidden.
        xlvnewsdetailcomments.setPullLoadEnable(true);
        xlvnewsdetailcomments.setPullRefreshEnable(false);
        xlvnewsdetailcomments.mFooterView.hide();


        settings = wvNewsDetail.getSettings();
        // Each related-course row opens CourseDetailsActivity with that row's id and title, plus
        // the whole dataBean list as a serializable extra. Positions index straight into dataBean,
        // so the list must match what the current adapter shows.
        myCorrelation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsDetailActivity.this, CourseDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.get(position).getId() + "");
                bundle.putString("title", dataBean.get(position).getTitle());
                bundle.putSerializable("data", (Serializable) dataBean);
                intent.putExtras(bundle);
                startActivity(intent);


            }
        });

        settings.setAllowFileAccess(true);


        // JavaScript must stay enabled: onPageFinished drives the page by calling backCallFun and
        // offsetHeight through javascript: URLs.
        settings.setJavaScriptEnabled(true);
        // Every load bypasses the HTTP cache, so resources referenced by the article HTML are
        // fetched again each time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setSupportMultipleWindows(true);


        settings.setAppCacheEnabled(true);

        // DOM storage and database storage give page scripts localStorage and Web SQL.
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);


        // Network images are not blocked, so img tags in the article start loading as soon as the
        // page parses them.
        settings.setBlockNetworkImage(false);
        // Exposes a JavaScript instance to page scripts under the global name AppJsObj. The class
        // declares no methods, so scripts see no callable members on it.
        wvNewsDetail.addJavascriptInterface(new JavaScript(mContext), "AppJsObj");
        wvNewsDetail.setWebViewClient(new WebViewClient() {
            // Every navigation shows the progress dialog. It is closed by onPageFinished, by
            // onProgressChanged at 100 or by the article callback's onFinished, whichever comes
            // first.
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                showProgressDialog();
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("map.baidu")) {
                    }
                }
                // Registers a one-shot layout listener that unregisters itself on the first global
                // layout. It uses the API 16 removal method on JELLY_BEAN and later, and the older
                // method name below that.
                ViewTreeObserver vto = wvNewsDetail.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            wvNewsDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else
                            wvNewsDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            // Runs for every finished page, including the article HTML loaded by the details
            // callback. It sizes the view, calls into page scripts and then loads comments.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // One second after loading ends, the page's own backCallFun is invoked. The delay
                // leaves a second for the page's load-time scripts to run first.
                wvNewsDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wvNewsDetail.loadUrl("javascript:backCallFun()");
                    }
                }, 1000);
                dismissProgressDialog();
                // A tel: URL reaching this point is handed to the system viewer (the dialer)
                // instead of being sized as content.
                if (s.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(s));
                    startActivity(intent);
                } else {
                    // Resets the WebView to full width and content height so it grows to fit the
                    // article inside the scrolling layout. It then asks the page's offsetHeight
                    // function to run.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    wvNewsDetail.setLayoutParams(linearParams);
                    wvNewsDetail.loadUrl("javascript:offsetHeight()");
                    isNetworkAvailable(mContext);
                }
                // Comments are requested only here, after the article has rendered. newsId was set
                // in initControl before getArticleDetails started, so it already holds the article
                // id. isAdd is false, so every page finish replaces the comment list rather than
                // appending.
                getCommentList(false, newsId, String.valueOf(page));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                super.shouldOverrideUrlLoading(webView, s);
                if (s.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(s));
                    startActivity(intent);
                    return true;
                } else {
                    webView.loadUrl(s);
                    return false;
                }
            }
        });
        wvNewsDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

                    if (i == 100) {

                        dismissProgressDialog();

                    }

            }

            // Older WebView versions call these overloads by name when a page file input is used,
            // which is why they carry no @Override. Each one starts a chooser for any image type
            // under FILECHOOSER_RESULTCODE.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
            }

            // Page alerts appear as a native dialog titled "详情提示：". It cannot be cancelled, so the
            // ok button, which calls result.confirm() and releases the page's blocked alert()
            // call, is the only exit. Returning true stops the WebView from showing its own
            // dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext()).setTitle("详情提示：").setMessage(message).setPositiveButton(
                        "ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b2.setCancelable(false);
                b2.create();
                b2.show();
                return true;
            }
        });
        if (mClassListDataInfo != null) {
            showProgressDialog();
            // newsId must be set before the details request. That request's result loads HTML, and
            // onPageFinished then reads newsId for the comment request.
            newsId = mClassListDataInfo.id;
            // Replaces the whole default shareURL with the id plus ".html". For example, id "123"
            // gives "123.html".
            shareURL = newsId + ".html";
            getArticleDetails(false, mClassListDataInfo.id);
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so related courses, the download link
     * and the bookmark icon reflect changes made elsewhere, such as logging in. mClassListDataInfo
     * is dereferenced without a null check, which makes the Intent extra a hard requirement.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData(mClassListDataInfo.id);
        getEmailData(mClassListDataInfo.id);
        isCollect(1);
    }

    @Override
    public void onClick(View view) {
        // One dispatcher for every view that registered this activity as its listener: the title
        // bar, the share sheet, in-page share buttons, the comment overlay, the like button and
        // the email link.
        switch (view.getId()) {
            case R.id.rlCommonTitleBack:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                InputMethodManager immBack = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 显示或者隐藏输入法
                immBack.hideSoftInputFromWindow(etinputcommont.getWindowToken(), 0); //强制隐藏键盘
                rlcommentview.setVisibility(View.GONE);
                finish();
                break;
            case R.id.ivCommonRight:

                // The share sheet is inflated once and reused. Its listeners are wired only on
                // that first inflation, and the DialogView around it is likewise created once.
                if (mNewsShareView == null) {
                    mNewsShareView = LayoutInflater.from(mContext).inflate(R.layout.item_share_view, null);
                    tvCloseShareView = (TextView) mNewsShareView.findViewById(R.id.tvCloseShareView);

                    llQqShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQqShare);
                    llSinaShare = (LinearLayout) mNewsShareView.findViewById(R.id.llSinaShare);
                    llWeiXinShare = (LinearLayout) mNewsShareView.findViewById(R.id.llWeiXinShare);
                    llFriendShare = (LinearLayout) mNewsShareView.findViewById(R.id.llFriendShare);
                    llQzoneShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQzoneShare);

                    llQqShare.setOnClickListener(this);
                    llSinaShare.setOnClickListener(this);
                    llWeiXinShare.setOnClickListener(this);
                    llFriendShare.setOnClickListener(this);
                    llQzoneShare.setOnClickListener(this);
                    rlShareDialogView = (RelativeLayout) mNewsShareView.findViewById(R.id.rlShareDialogView);
                    tvCloseShareView.setOnClickListener(this);
                    rlShareDialogView.setOnClickListener(this);
                }
                if (mDialogView == null) {
                    mDialogView = new DialogView(mContext, mNewsShareView);
                }
                // The share icon toggles the sheet: a tap while it is open closes it, and a tap
                // while it is closed opens it.
                if (mDialogView.isShowing()) {
                    mDialogView.dismiss();
                } else {
                    mDialogView.show();
                }
                break;
            case R.id.ivcommentshare:
                //分享

                break;
            // Tapping the sheet's backdrop or its close text dismisses the sheet, but only if it
            // is actually showing.
            case R.id.rlShareDialogView:
            case R.id.tvCloseShareView:
                if (mDialogView != null && mDialogView.isShowing()) {
                    mDialogView.dismiss();
                }
                break;
            // Each share case pairs a sheet entry with an in-page button where one exists. It
            // passes handler so ShareManager can report back with codes 200 to 202, then closes
            // the sheet if it is open.
            case R.id.llSinaShare:
            case R.id.llShareToSina:
                showToast("SinaShare分享");
                mShareManager.shareToSinaWeibo(handler, mId, mPicture);
                if (mDialogView != null && mDialogView.isShowing()) {
                    mDialogView.dismiss();
                }
                break;
            case R.id.llQqShare:
                showToast("跳转分享");
                mShareManager.shareToQQ(handler, mTitle, mText, mId, mPicture);
                if (mDialogView != null && mDialogView.isShowing()) {
                    mDialogView.dismiss();
                }
                break;
            case R.id.llWeiXinShare:
            case R.id.llShareToWeiXin:
                showToast("正在跳转微信分享");
                mShareManager.shareToWechat(handler, mTitle, mText, mId, mPicture);
                if (mDialogView != null && mDialogView.isShowing()) {
                    mDialogView.dismiss();
                }
                break;
            case R.id.llFriendShare:
            case R.id.llShareToFriend:
                showToast("正在跳转微信朋友圈分享");
                mShareManager.shareToWechatMoments(handler, mTitle, mText, mId, mPicture);
                if (mDialogView != null && mDialogView.isShowing()) {
                    mDialogView.dismiss();
                }
                break;
            case R.id.llQzoneShare:
                showToast("Qzone分享");
                mShareManager.shareToQzne(handler, mTitle, mText, mId, mPicture);
                if (mDialogView != null && mDialogView.isShowing()) {
                    mDialogView.dismiss();
                }
                break;


            // 显示评论输入框
            case R.id.llwritecomment:
                rlcommentview.setVisibility(View.VISIBLE);
                break;
            case R.id.rlcommentview:
                // A tap on the overlay outside the input box hides both the keyboard and the
                // overlay.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 显示或者隐藏输入法
                imm.hideSoftInputFromWindow(etinputcommont.getWindowToken(), 0); //强制隐藏键盘
                rlcommentview.setVisibility(View.GONE);
                break;
            // Cancel hides the overlay first and then toggles the keyboard with HIDE_NOT_ALWAYS.
            // The text typed so far stays in the box.
            case R.id.tvcommentcancel:
                rlcommentview.setVisibility(View.GONE);
                InputMethodManager immmcancel = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 显示或者隐藏输入法
                immmcancel.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.btsendcomment:
                // Only an empty box is rejected with a toast; any other text goes to
                // getWriteComment.
                if (TextUtils.isEmpty(etinputcommont.getText().toString())) {
                    showToast("评论内容不能为空");
                } else {
                    // The overlay is hidden at once, before the server answers. The success path
                    // in getWriteComment clears the text afterwards.
                    getWriteComment(false, newsId, etinputcommont.getText().toString(), (String) SPreferencesmyy.getData(mContext, "", ""));
                    rlcommentview.setVisibility(View.GONE);
                }
                break;


            case R.id.llZan:
                // No login check is done here; the server's status in callBackInferfaceArticleGood
                // decides the outcome.
                getArticleGood(false, newsId);


                break;
            case R.id.email_text:

                // user_status defaults to 2 when unset. Only a stored value of 1 fetches the mail
                // settings and sends; 0 or the default 2 both show the login dialog.
                int by_status = (int) SPreferencesmyy.getData(this, "user_status", 2);
                if (by_status == 1) {

                    getSetData();


                } else {
                    new ConfirmDialog(this, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(NewsDetailActivity.this, LoginAndRegisterActivity.class);
                            startActivity(intent);
                        }
                    }).showCenter("您还没有登录，暂时无法操作", "去登陆");
                }


                break;

            default:
                break;

        }


    }

    /**
     * ViewHolder关于新闻
     */
    public static class ViewHolderAboutNews {
        /**
         * 标题
         */
        TextView tvonpicturetitle;
        /**
         * 访问时间
         */
        TextView tvnopictureonlineDate;
        /**
         * 阅读次数
         */
        TextView tvnoviewCount;
        /**
         * 显示图片
         */
        ImageView ivonpictureimages;

    }

    /**
     * 返回内容
     */
    private CommonAdapter.HandleCallBack mHandleCallBack = new CommonAdapter.HandleCallBack() {
        // Binds one related-article row. holder and item arrive as Object and are cast to
        // ViewHolderAboutNews and CorrelationDataInfo, so the adapter must be built with that
        // holder class and a list of that item type, as initControl does.
        @Override
        public void handle(int position, View convertView, ViewGroup parent, Object holder, Object item) {
            ViewHolderAboutNews viewHolderAboutNews = (ViewHolderAboutNews) holder;
            ArticleDetailsDataClass.CorrelationDataInfo correlationDataInfo = (ArticleDetailsDataClass.CorrelationDataInfo) item;
            viewHolderAboutNews.tvonpicturetitle.setText(correlationDataInfo.title);

            // The count text takes the item's comment field as-is.
            viewHolderAboutNews.tvnoviewCount.setText(correlationDataInfo.comment);
            // lastHitsTime must be a decimal number. Anything else is logged and treated as 0
            // before formatDuring turns it into the elapsed text shown with the suffix "前".
            long longMTime = 0;
            try {
                longMTime = Long.parseLong(correlationDataInfo.lastHitsTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String showTime = BaseTools.getInstance().formatDuring(longMTime);
            viewHolderAboutNews.tvnopictureonlineDate.setText(showTime + "前");

            // Row image views are reused. Both a load failure and a null bitmap fall back to the
            // weitu drawable, and the background is cleared first so only one picture shows.
            ImageLoader.getInstance().displayImage(correlationDataInfo.ks_appdh, viewHolderAboutNews.ivonpictureimages, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    viewHolderAboutNews.ivonpictureimages.setBackgroundResource(0);
                    ImageLoader.getInstance().displayImage("drawable://" + R.drawable.weitu, viewHolderAboutNews.ivonpictureimages);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    viewHolderAboutNews.ivonpictureimages.setBackgroundResource(0);
                    if (bitmap != null) {
                        viewHolderAboutNews.ivonpictureimages.setImageBitmap(bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.weitu, viewHolderAboutNews.ivonpictureimages);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    };

    /**
     * 文章详情的回调
     */
    private CallBackInferface mCallBackInferfaceArticleDetails = new CallBackInferface() {
        // addc keeps the raw result even when it is null. Only a result with data updates the
        // share fields, header views, HTML and related list.
        @Override
        public void success(boolean isAdd, DataClass dcT) {
            ArticleDetailsDataClass dc = (ArticleDetailsDataClass) dcT;
            addc = dc;
            if (dc != null && dc.data != null) {
                shareTitle = dc.data.title;
                shareSummary = dc.data.intro;
                shareImageUrl = dc.data.photoUrl;
                if (TextUtils.isEmpty(dc.data.photoUrl)) {
                    ImageLoader.getInstance().displayImage("drawable://" + R.drawable.weitu, ivphotoUrl);
                } else {
                    ImageLoader.getInstance().displayImage(dc.data.photoUrl, ivphotoUrl, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.weitu, ivphotoUrl);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (bitmap != null) {
                                ivphotoUrl.setImageBitmap(bitmap);
                            } else {
                                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.weitu, ivphotoUrl);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }
                // ks_zan is displayed as received. The like callback later parses this same text
                // to add one, so it is expected to be numeric.
                new_zan_num.setText(dc.data.ks_zan);
                tvNewsShowTitle.setText(dc.data.title);

                tvNewsorigin.setText(dc.data.origin);

                // addDate is expected to be a number. A non-numeric value is logged and 0 is
                // formatted as yyyy-MM-dd instead.
                long longMTime = 0;
                try {
                    longMTime = Long.parseLong(dc.data.addDate);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String showTime = BaseTools.getInstance().getDateFormatLong(longMTime, "yyyy-MM-dd");

                tvNewsdata.setText(showTime);
                String articleHtml = dc.data.articleContent;
                // Every "<img" gets an inline style with max-width:100% so wide images shrink to
                // the WebView width. For example, <img src="a.png"> becomes <img style="display:
                // ;max-width:100%;" src="a.png">. Tags with other casing, such as <IMG, are left
                // unchanged.
                articleHtml = articleHtml.replace("<img", "<img style=\"display:" + "    " + ";max-width:100%;\"");
                // Loading this HTML fires onPageStarted and then onPageFinished, and the latter is
                // what starts the comment request.
                wvNewsDetail.loadDataWithBaseURL(null, articleHtml, "text/html", "utf-8", null);

                // The related list is replaced only when the response carries entries; an empty or
                // missing list leaves earlier entries in place.
                if (dc.data.listCorrelation != null && dc.data.listCorrelation.size() > 0) {
                    mAlAboutNewsDataClass.clear();
                    mAlAboutNewsDataClass.addAll(dc.data.listCorrelation);
                    mCommonAdapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void error() {


        }

        @Override
        public void cancle() {

        }

        // onFinished closes the dialog opened in initControl. success and error leave it alone.
        @Override
        public void onFinished() {
            dismissProgressDialog();
        }
    };

    /**
     * Sends the article id under the key "ID" to online/articleDetails. The empty
     * ArticleDetailsDataClass goes to requestDataAndGetNoteMsg with the callback, and success
     * casts what it receives back to that type.
     */
    private void getArticleDetails(boolean isAdd, String Id) {
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = CommonUrl.HEADURL + "online/articleDetails";
        ArticleDetailsDataClass dc = new ArticleDetailsDataClass();
        reqObj.map.put("ID", Id);

        requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackInferfaceArticleDetails, dc);
    }

    /**
     * 显示评论列表
     */
    private CallBackInferface mCallBackCommentList = new CallBackInferface() {
        @Override
        public void success(boolean isAdd, DataClass dcT) {
            // Only a status of exactly "1" counts; any other status shows a failure toast. isAdd
            // false clears the list first, so a reload replaces old rows. tvreplyCount shows the
            // size of the page just received: 8 comments give "8". An empty page leaves the
            // previous count on screen.
            CommentListDataClass dc = (CommentListDataClass) dcT;
            if (dc != null && !TextUtils.isEmpty(dc.status) && dc.status.equals("1")) {
                if (!isAdd) {
                    mAlNewsCommentDataClass.clear();
                }
                if (dc != null && dc.data != null && dc.data.size() > 0) {
                    mAlNewsCommentDataClass.addAll(dc.data);
                    tvreplyCount.setText("" + dc.data.size());
                }
                mNewsCommentAdapter.notifyDataSetChanged();
            } else {
                showToast("获取评论列表失败");
            }
        }

        @Override
        public void error() {


        }

        @Override
        public void cancle() {

        }

        @Override
        public void onFinished() {

        }
    };

    /**
     * Both the article id and the page are sent as strings, so callers convert the int page with
     * String.valueOf.
     */
    private void getCommentList(boolean isAdd, String ID, String page) {
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = CommonUrl.HEADURL + "home/getCommentList";
        CommentListDataClass dc = new CommentListDataClass();
        reqObj.map.put("ID", ID);
        reqObj.map.put("page", page);
        requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackCommentList, dc);
    }

    /**
     * 评论的回调接口
     */
    private CallBackInferface mCallBackWriteComment = new CallBackInferface() {
        @Override
        public void success(boolean isAdd, DataClass dcT) {
            // A null result, an empty status or "0" does nothing. "1" clears the input and hides
            // the overlay and keyboard. "2" means not logged in and opens the login screen with
            // request code 1000.
            WriteCommentDataClass dc = (WriteCommentDataClass) dcT;
            if (dc != null && !TextUtils.isEmpty(dc.status) && !dc.status.equals("0")) {
                if (dc.status.equals("1")) {
                    etinputcommont.setText("");
                    rlcommentview.setVisibility(View.GONE);
                    InputMethodManager virtual_learn_empty = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 显示或者隐藏输入法
                    virtual_learn_empty.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    showToast("评论成功");
                } else if (dc.status.equals("2")) {
                    showToast("没有登录，请去登录");
                    Intent intentLogin = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivityForResult(intentLogin, 1000);
                }
            }
        }

        @Override
        public void error() {


        }

        @Override
        public void cancle() {

        }

        @Override
        public void onFinished() {

        }
    };

    /**
     * Sends the comment as a GET with id, text and area as query parameters and the stored
     * user_token as a header. The JSON reply is read into Info, and its integer status picks the
     * outcome: 0 does nothing, 1 resets the input and shows a pending-review toast, 2 opens login.
     */
    private void getWriteComment(boolean isAdd, String ID, String content, String area) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "home/comment");
        params.addParameter("ID", ID);
        params.addParameter("content", content);
        params.addParameter("area", area);
        params.addHeader("token",(String) SPreferencesmyy.getData(this,"user_token",""));
        x.http().get(params, new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String s) {
            Gson gson = new Gson();
            Info info = gson.fromJson(s, Info.class);
            if (info.getStatus() != 0) {
                if (info.getStatus() == 1) {
                    etinputcommont.setText("");
                    rlcommentview.setVisibility(View.GONE);
                    InputMethodManager virtual_learn_empty = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 显示或者隐藏输入法
                    virtual_learn_empty.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    showToast("发布成功，等待审核！");
                } else if (info.getStatus() == 2) {
                    showToast("没有登录，请去登录");
                    Intent intentLogin = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivityForResult(intentLogin, 1000);
                }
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
     * Only passes results to the superclass, so picker results and the login result (request code
     * 1000) trigger nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * Created as part of the activity on the main thread, so its messages run on the UI thread.
     * ShareManager reports 200 to 202 through it, and the mail thread posts 900.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 200, 201 and 202 are share success, failure and cancellation; 900 means the mail
                // was sent. Other codes are ignored.
                case 200:
                    showToast("分享成功");
                    break;
                case 201:
                    showToast("分享失败");
                    break;
                case 202:
                    showToast("分享取消");
                    break;
                case 900:
                    showToast("发送成功，请查收你的邮箱");

                    break;
                default:
                    break;

            }
        }

        ;
    };

    /**
     * 点赞的回调
     */
    private CallBackInferface callBackInferfaceArticleGood = new CallBackInferface() {
        // On status "1" the current displayed number is parsed and raised by one: "12" becomes
        // "13". Text that is not a number counts as 0, so "" becomes "1".
        @Override
        public void success(boolean isAdd, DataClass dcT) {
            ArticleGoodDataClass dc = (ArticleGoodDataClass) dcT;
            if (dc != null && !TextUtils.isEmpty(dc.status) && dc.status.equals("1")) {
                showToast("点赞成功");
                String zen = new_zan_num.getText().toString();
                int zens = 0;
                try {
                    zens = Integer.parseInt(zen);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                new_zan_num.setText(String.valueOf((zens + 1)));
            } else {

                showToast("点赞失败");
            }
        }

        @Override
        public void error() {


        }

        @Override
        public void cancle() {

        }

        @Override
        public void onFinished() {

        }
    };

    /**
     * 新闻主题点赞的请求
     */
    private void getArticleGood(boolean isAdd, String ID) {
        // Sends the article id to ArticleGood; callBackInferfaceArticleGood handles the count
        // update.
        RequestBuilder.RequestObject requestObject = new RequestBuilder.RequestObject();
        requestObject.url = CommonUrl.HEADURL + "/home/ArticleGood";
        ArticleGoodDataClass dc = new ArticleGoodDataClass();
        requestObject.map.put("ID", ID);

        requestDataAndGetNoteMsg(isAdd, requestObject, callBackInferfaceArticleGood, dc);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
    }

    /**
     * 评论点赞的回调
     */
    private CallBackInferface mCallBackInferfaceCommentGood = new CallBackInferface() {
        @Override
        public void success(boolean isAdd, DataClass dcT) {
            // positionC was set by clickZan before the request. On success, that row's praise is
            // parsed and incremented, so "4" becomes "5", the adapter refreshes and positionC
            // returns to -1. If praise is not numeric, commentCount stays -1, nothing is updated
            // and positionC keeps the index.
            CommentGoodDataClass dc = (CommentGoodDataClass) dcT;
            if (dc != null && !TextUtils.isEmpty(dc.status) && dc.status.equals("1")) {
                showToast("点赞成功");
                if (mAlNewsCommentDataClass != null && mAlNewsCommentDataClass.size() > positionC) {
                    int commentCount = -1;
                    try {
                        commentCount = Integer.parseInt(mAlNewsCommentDataClass.get(positionC).praise);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (commentCount != -1) {
                        commentCount++;
                        mAlNewsCommentDataClass.get(positionC).praise = "" + commentCount;
                        mNewsCommentAdapter.notifyDataSetChanged();
                        positionC = -1;
                    }
                }
            } else {
                showToast("点赞失败");
            }
        }

        @Override
        public void error() {


        }

        @Override
        public void cancle() {

        }

        @Override
        public void onFinished() {

        }
    };

    /**
     * 评论点赞的接口回调
     */
    private NewsCommentAdapter.CallBackCommentZan mCallBackCommentZan = new NewsCommentAdapter.CallBackCommentZan() {
        // Records the tapped row before sending, so the response knows which count to raise. Only
        // one pending tap is tracked, and a second tap before the first answer overwrites it.
        @Override
        public void clickZan(int position, String ID) {
            positionC = position;
            getCommentGood(false, ID);
        }
    };

    /**
     * 评论点赞的请求
     */
    private void getCommentGood(boolean isAdd, String ID) {
        RequestBuilder.RequestObject requestObject = new RequestBuilder.RequestObject();
        requestObject.url = CommonUrl.HEADURL + "home/CommentGood";
        requestObject.map.put("ID", ID);
        CommentGoodDataClass dc = new CommentGoodDataClass();
        requestDataAndGetNoteMsg(isAdd, requestObject, mCallBackInferfaceCommentGood, dc);
    }

    /**
     * Loads related courses for the article id, sending the stored token as a header. Each success
     * clears dataBean, refills it and builds a new IndexAdapter over it. The row click listener in
     * initControl reads positions from this same list.
     */
    private void getData(String id) {

        RequestParams params = new RequestParams(CommonUrl.guanliankecheng);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("ID", id);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dataBean.clear();
                Gson gson = new Gson();
                CourseFragmentBottomBean bottomBean = gson.fromJson(s, CourseFragmentBottomBean.class);

                dataBean.addAll(bottomBean.getData());

                courseDeatailsAdapter = new IndexAdapter(NewsDetailActivity.this, dataBean);
                myCorrelation.setAdapter(courseDeatailsAdapter);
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
     * Asks online/down for the article's download link. The link is stored in mKs_down and decides
     * whether the email text is shown: an empty string hides it.
     */
    private void getEmailData(String id) {

        RequestParams params = new RequestParams(CommonUrl.HEADURL + "online/down");
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        params.addParameter("ID", id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                DowmModel model = gson.fromJson(s, DowmModel.class);
                mKs_down = model.getData().getKs_down();
                if (!model.getData().getKs_down().equals("")) {
                    mEmailText.setVisibility(View.VISIBLE);
                } else {
                    mEmailText.setVisibility(View.GONE);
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
     * Article picture URL taken from ks_3gpic in initControl and passed to every share method.
     */
    private String mPicture;


    /**
     * Fetches app settings that include the sender's email account, then sends the mail on a new
     * thread, because Android does not allow network I/O on the main thread.
     */
    private void getSetData() {


        RequestParams params = new RequestParams(CommonUrl.APPSETING);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                AppSetModel model = gson.fromJson(s, AppSetModel.class);


                new Thread() {
                    @Override
                    public void run() {
                        super.run();


                        //准备连接服务器的会话信息
                        final Properties props = new Properties();
                        //协议
                        props.setProperty("mail.smtp.auth", "true");
                        //主机
                        props.setProperty("mail.smtp.host", System.getProperty("smtphost", "smtp.qq.com"));
                        // SMTP with authentication and STARTTLS. Host and port come from the
                        // system properties "smtphost" and "smtpport" when they are set, and
                        // otherwise from the defaults written here.
                        props.setProperty("mail.transport.protocol", "smtp");

                        //端口
                        props.put("mail.smtp.port", System.getProperty("smtpport", "25"));
                        //TLS
                        props.put("mail.smtp.starttls.enable", "true");
                        // Any exception while building, connecting or sending is caught below. In
                        // that case no 900 message is posted, so no success toast appears.
                        try {
                            //返回邮件服务器的会话对象
                            Session session = Session.getInstance(props);

                            MimeMessage msg = new MimeMessage(session);
                            //邮件的主题
                            msg.setSubject("注册审核员App安卓客户端");
                            // The body is set only when the download link is known. It names the
                            // article title and the link mKs_down.
                            if (mKs_down != null) {
                                String html = "来自“" + mTitle + "”文章的邮件连接，请到" + mKs_down + "下载";
                                msg.setText(html);
                            }
                            // The from address and the credentials for connect both come from the
                            // settings model fetched just before.
                            msg.setFrom(new InternetAddress(model.getData().getEmail()));
                            //根据session对象获取邮件传输对象Transport
                            Transport transport = session.getTransport();
                            //设置发件人的账户名和密码
                            transport.connect(model.getData().getEmail(), model.getData().getEmailPassword());
                            // The recipient is the stored user_email. The else branch opens
                            // MySetingActivity so the user can set one.
                            if (SPreferencesmyy.getData(NewsDetailActivity.this, "user_email", "") != null) {
                                String address = "";
                                address = (String) SPreferencesmyy.getData(NewsDetailActivity.this, "user_email", "");
                                //发送 邮件，并发送到的收件人的邮箱
                                transport.sendMessage(msg, new Address[]{new InternetAddress(address)});
                                //关闭连接
                                transport.close();
                                // The success toast is routed through handler so it runs on the
                                // main thread.
                                isSuccess = true;
                                handler.sendEmptyMessage(900);
                                showToast("邮件已发送");
                            } else {
                                Intent intent = new Intent(NewsDetailActivity.this, MySetingActivity.class);
                                NewsDetailActivity.this.startActivity(intent);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }.start();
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
     * 判断是否收藏
     *
     * @param state
     */
    public void isCollect(int state) {
        // Queries USERISFAVORITE with this article as ProID and ChannelID 1. With state 1 it only
        // paints the icon; with state 2 it also toggles the bookmark.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProID", mClassListDataInfo.id);
        map.put("ChannelID", 1);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.USERISFAVORITE, map, new HttpRuselt() {

            @Override
            public void setString(String string) {
                Gson gson = new Gson();
                StringModel stringModel = gson.fromJson(string, StringModel.class);
                // For state 2, msg "收藏" leads to a doCollet call and the shoucang_check icon,
                // while "取消收藏" leads to the same call and shoucang_ischeck. State 1 uses the
                // opposite pair, so "收藏" paints shoucang_ischeck. Any other msg changes nothing.
                if (stringModel.getMsg().equals("收藏")) {
                    if (state == 2) {
                        showToast("收藏成功");
                        doCollet(mClassListDataInfo.id, 1);
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_check);
                    } else {
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_ischeck);
                    }

                } else if (stringModel.getMsg().equals("取消收藏")) {
                    if (state == 2) {
                        showToast("取消收藏");
                        // Both branches send the identical doCollet request, so USERFAVORITE acts
                        // as a toggle. The icon changes without waiting for its answer.
                        doCollet(mClassListDataInfo.id, 1);
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_ischeck);

                    } else {
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_check);
                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });

    }

    /**
     * 收藏请求
     */
    private void doCollet(String ProID, int id) {
        // Sends the same ProID and ChannelID pair as the query in isCollect. The reply is only
        // logged, so the icon set by the caller is not corrected from it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProID", ProID);
        map.put("ChannelID", id);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.USERFAVORITE, map, new HttpRuselt() {
            @Override
            public void setString(String string) {
                Log.e("===========", "===========");
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }

    /**
     * Object registered as AppJsObj in initControl; it holds the context that was passed there.
     */
    public class JavaScript {

        Context mContext;

        JavaScript(Context c) {
            mContext = c;
        }


    }


}
