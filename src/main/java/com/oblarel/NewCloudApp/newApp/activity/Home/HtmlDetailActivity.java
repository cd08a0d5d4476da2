/*
 * Shows a page of HTML passed in by the starting intent under a title bar, and the back arrow
 * closes the screen.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class HtmlDetailActivity extends AppCompatActivity {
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

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        htmlContent = intent.getStringExtra("htmlContent");
        // A missing or empty title extra falls back to a fixed heading, so the bar is never blank.
        if(TextUtils.isEmpty(title)){
            tvCommonTitle.setText("详情");
        }else {
            tvCommonTitle.setText(title);
        }
        // The markup is rendered from the string itself as UTF-8 HTML with an empty base URL,
        // rather than fetched from a network address.
        webView.loadDataWithBaseURL("",htmlContent, "text/html", "UTF-8", "");

    }

    @OnClick(R.id.ivCommonTitleBack)
    public void onViewClicked() {
        finish();
    }
}
