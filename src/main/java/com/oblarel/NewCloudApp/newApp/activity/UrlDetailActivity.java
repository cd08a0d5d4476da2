/*
 * Shows a fixed registration service agreement page by loading a web address into the WebView,
 * reusing the HTML detail screen's layout.
 */
package com.oblarel.NewCloudApp.newApp.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;

public class UrlDetailActivity extends BaseActivity {
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.webView)
    WebView webView;
    private String title,htmlContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_detail);
        ButterKnife.bind(this);

        getIntent();
        // The title and page are fixed, and nothing from the starting intent changes what is
        // shown.
        tvCommonTitle.setText("会员注册服务协议");
        webView.loadUrl("http://www.site.example/3g/diy.asp?id=27");

    }

    /**
     * The back arrow simply closes the screen.
     */
    @OnClick(R.id.ivCommonTitleBack)
    public void onViewClicked() {
        finish();
    }
}
