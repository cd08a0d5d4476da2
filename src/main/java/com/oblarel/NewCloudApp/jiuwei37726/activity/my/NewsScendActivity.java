/*
 * Shows one message whose HTML text arrives in the "content" intent extra, rendered into a text
 * view under a fixed title. The back arrow closes the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;

public class NewsScendActivity extends BaseActivity {
    private ImageView mLeftImg;
    private TextView mTitle;
    private TextView content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_scend);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("我的消息");
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is passed to Html.fromHtml as it comes, so markup in it becomes styled text
        // instead of showing as raw tags.
        String cont = getIntent().getStringExtra("content");
        content = (TextView) findViewById(R.id.news_scend_text);
            content.setText(Html.fromHtml(cont));

    }
}
