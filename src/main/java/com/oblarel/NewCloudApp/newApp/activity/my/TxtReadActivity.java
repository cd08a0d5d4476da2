/*
 * Opens the text file named by the FilePath extra in a TxtReaderView. If there is no path or
 * loading reports failure, it shows a toast and closes itself.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.os.Bundle;
import android.text.TextUtils;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Reads a downloaded e-book: the text file at the "FilePath" extra.
 */
public class TxtReadActivity extends BaseActivity {
    @BindView(R.id.txt_view)
    TxtReaderView txtView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_read);
        unbinder = ButterKnife.bind(this);
        String path = getIntent().getStringExtra("FilePath");
        // TextUtils.isEmpty covers both a missing extra and an empty one. The load is attempted
        // only when a path exists.
        if (TextUtils.isEmpty(path) || !txtView.loadTxtFile(path)) {
            showToast("文件打开失败");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
