/*
 * Shows an exam-paper detail screen with two actions: the title-bar back arrow closes it, and the
 * practice button opens PracticeModeActivity. The values received in the launching Intent are
 * stored in fields during onCreate, and the click listener reads those fields later when it builds
 * the next Intent.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class ExamDetailsActivity extends AppCompatActivity {
    private ImageView mLeft;
    private TextView mTitle;
    private TextView mPractive;
    /**
     * Both type and modelType stay 0 unless the launching Intent supplies them, because
     * getIntExtra falls back to its default argument.
     */
    private int type = 0;
    private int modelType = 0;
    private int vip =0;
    private String read = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_details);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText("试卷详情");
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent it = getIntent();
        type = it.getIntExtra("type",0);
        modelType = it.getIntExtra("modelType",0);

        mPractive = (TextView) findViewById(R.id.exam_details_practice);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the practice button is given this listener, so the default branch is
                // reached only if another view is wired to it later.
                switch (v.getId()){
                    case R.id.exam_details_practice:
                        Intent intent = new Intent(ExamDetailsActivity.this, PracticeModeActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("modelType",modelType);
                        // Passes the vip field's current value. This screen never assigns it, so
                        // it stays at the value it was initialised with.
                        intent.putExtra("vip",vip);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };

        mPractive.setOnClickListener(listener);
    }
}
