/*
 * Shows a parcel-tracking web page in a WebView under a fixed title. The back arrow closes the
 * screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class TailAfterActivity extends AppCompatActivity {
    private ImageView mLeft;
    private TextView mTitle;
    private TextView mRightText;
    private String id;
    private WebView mWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tail_after);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        mTitle.setText("物流信息");
        mTitle.setVisibility(View.VISIBLE);

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "id" extra is read into a field. The address loaded below is a fixed string built
        // without it.
        id = getIntent().getStringExtra("id");
        String url = "http://m.kuaidi100.com/index_all.html?&postid=636258543114#result";
        // The WebView is used with default settings, and no client or JavaScript option is set
        // here.
        mWebView = (WebView)findViewById(R.id.webview);
        // The pattern \s* strips every whitespace character from the address before it is loaded,
        // so stray spaces or line breaks never reach the request.
        mWebView.loadUrl(url.replaceAll("\\s*", ""));
    }
}
