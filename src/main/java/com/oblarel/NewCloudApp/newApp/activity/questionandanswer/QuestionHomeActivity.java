/*
 * Shows the question-and-answer home screen by loading its layout, with no further setup.
 */
package com.oblarel.NewCloudApp.newApp.activity.questionandanswer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.oblarel.NewCloudApp.jiuwei37726.R;

/**
 * 问答页面
 */
public class QuestionHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_home);
    }
}
