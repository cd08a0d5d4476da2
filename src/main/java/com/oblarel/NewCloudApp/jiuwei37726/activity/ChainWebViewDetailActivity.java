/*
 * Shows one web page, whose URL and title come from intent extras, in a WebView with JavaScript,
 * DOM storage and an app cache turned on, and with a fixed initial scale chosen from the screen
 * width. The WebViewClient shows a progress dialog when a page starts and hides it when the page
 * finishes. It also shows or hides the text back button depending on whether there is WebView
 * history, and one second after each page finishes it calls the page's backCallFun script
 * function. "tel:" links go to the system as view intents. The image back button and the hardware
 * back key step back through WebView history before they close the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;

public class ChainWebViewDetailActivity extends BaseActivity implements View.OnClickListener {

    private String chainLoadurl;
    private String chainTitle;
    /**
     * Defaults to false when the extra is missing. When true, leaving through either title-bar
     * control starts MainActicityBottomMenu before finishing. The hardware back key never reads
     * it.
     */
    private boolean isdizhi;
    @ID("ivCommonTitleBack")
    private ImageView ivCommonTitleBack;
    @ID("tvCommonTitle")
    private TextView tvCommonTitle;
    @ID("tvCommonTitleBack")
    private TextView tvCommonTitleBack;
    @ID("wvNewsDetail")
    private WebView wvNewsDetail;

    private WebSettings settings;
    private String appCacheDir;

    /**
     * Request code passed with every image chooser launched from the openFileChooser overloads.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaindetail);
        // Must come after setContentView, because initControl reads the bound layout views.
        initControl();
    }

    @SuppressLint("NewApi")
    private void initControl() {

        chainLoadurl = getIntent().getStringExtra("chainLoadurl");
        chainTitle = getIntent().getStringExtra("chainTitle");
        isdizhi = getIntent().getBooleanExtra("isdizhi",false);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(chainTitle);

        tvCommonTitleBack.setOnClickListener(this);
        ivCommonTitleBack.setOnClickListener(this);
        ivCommonTitleBack.setVisibility(View.VISIBLE);

        settings = wvNewsDetail.getSettings();

        // 设置WebView的滚动条样式为内部覆盖
        wvNewsDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 设置加载进来的页面自适应手机屏幕
        wvNewsDetail.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 去掉WebView中水平垂直滚动条的使用，去除滚动条样式
        wvNewsDetail.setVerticalScrollBarEnabled(false);// 不显示滚动条
        wvNewsDetail.setVerticalScrollbarOverlay(false);
        wvNewsDetail.setHorizontalScrollBarEnabled(false);
        wvNewsDetail.setHorizontalScrollbarOverlay(false);

        settings.setSupportZoom(false);// 不支持缩放
        settings.setBuiltInZoomControls(false);// 不使用内置缩放控件
        // 1024 * 1024 * 9 = 9,437,184 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 9);// 设置缓冲的大小为9M
        // 设置应用缓存文件存储的路径
        appCacheDir = getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setAppCacheEnabled(true);// 设置应用缓存可用
        settings.setJavaScriptEnabled(true);// 设置js功能
        settings.setDomStorageEnabled(true);// 启用DOM存储
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setUseWideViewPort(true);// 使用宽视图端口，为了图片适应屏幕

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels. For example, 720 fails the >= 1080 test and passes > 650, giving scale
        // 180; 480 gives 140; exactly 300 fails every test and gets 100.
        int width = wm.getDefaultDisplay().getWidth();
        // 根据手机微调
        if(width >= 1080){
            wvNewsDetail.setInitialScale(300);
        }else {
            if (width > 650) {
                wvNewsDetail.setInitialScale(180);
            } else if (width > 520) {
                wvNewsDetail.setInitialScale(160);
            } else if (width > 450) {
                wvNewsDetail.setInitialScale(140);
            } else if (width > 300) {
                wvNewsDetail.setInitialScale(120);
            } else {
                wvNewsDetail.setInitialScale(100);
            }
        }

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 默认缓存模式
        wvNewsDetail.setWebViewClient(new WebViewClient() {




            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, redirects included. The dialog is dismissed both here
                // in onPageFinished and in onProgressChanged at 100, so dismissProgressDialog can
                // run twice for one page.
                showProgressDialog();


            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The text back button appears only when there is history, yet its click closes
                // the screen instead of going back.
                if (wvNewsDetail != null && wvNewsDetail.canGoBack()) {
                    tvCommonTitleBack.setVisibility(View.VISIBLE);
                } else {
                    tvCommonTitleBack.setVisibility(View.GONE);
                }

                // Runs one second after every finished page, in whatever page is loaded at that
                // moment, so the page is expected to define backCallFun.
                wvNewsDetail.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                      wvNewsDetail.loadUrl("javascript:backCallFun()");
                    }
                },1000);

                dismissProgressDialog();
                // Repeats the tel: handling from shouldOverrideUrlLoading for a tel: URL that
                // reaches page finish.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    startActivity(intent);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // A tel: URL goes to an ACTION_VIEW intent for the dialer. Returning true keeps
                // the WebView from loading it. Any other URL is loaded into this same WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));

                    startActivity(intent);
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }

        });
        wvNewsDetail.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A second dismissal path, because progress can reach 100 before or after
                // onPageFinished.
                if (newProgress == 100) {
                    dismissProgressDialog();
                }
            }


            // support file chooser
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {


                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "完成操作需要使用"),
                        FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "完成操作需要使用"),
                        FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "完成操作需要使用"),
                        FILECHOOSER_RESULTCODE);

            }

            // Replaces the default alert with a dialog that cannot be cancelled. Tapping ok is the
            // only path that calls result.confirm(), so the page's alert() waits until then.
            // Returning true tells the WebView the alert was handled here.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        view.getContext()).setTitle("详情提示：").setMessage(message)
                        .setPositiveButton("ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }
        });

        wvNewsDetail.loadUrl(chainLoadurl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            // The text button always closes the screen, even when the WebView has history. If
            // isdizhi is set, it first opens the main menu screen.
            case R.id.tvCommonTitleBack: {
                if (isdizhi){
                    Intent intentToMain = new Intent(mContext, MainActicityBottomMenu.class);
                    startActivity(intentToMain);
                }
                finish();
                break;
            }
            // The image button first walks back through WebView history. It leaves the screen only
            // when there is nothing to go back to.
            case R.id.ivCommonTitleBack:
                if (wvNewsDetail != null
                        && wvNewsDetail.canGoBack()) {
                    wvNewsDetail.goBack();
                } else {
                    if (isdizhi){
                        Intent intentToMain = new Intent(mContext, MainActicityBottomMenu.class);
                        startActivity(intentToMain);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {


    }
    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With history, the key goes back one page and the event is consumed. Without history, the
        // result is set and the activity finishes without checking isdizhi.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wvNewsDetail != null && wvNewsDetail.canGoBack()) {
                wvNewsDetail.goBack();
                return true;
            }
            // RESULT_OK reaches the caller only on this path. The title-bar buttons finish without
            // setting a result.
            setResult(RESULT_OK);
            finish();
        }

        // Other keys get default handling. After finish() above, the back key still reaches
        // super.onKeyDown.
        return super.onKeyDown(keyCode, event);
    }

}
