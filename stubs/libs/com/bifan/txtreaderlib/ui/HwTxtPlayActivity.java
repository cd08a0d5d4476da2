// Stand-in for com.bifan.txtreaderlib HwTxtPlayActivity (library not served by Maven Central): shows a text file in a TxtReaderView.
package com.bifan.txtreaderlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bifan.txtreaderlib.main.TxtReaderView;

import java.io.File;

public class HwTxtPlayActivity extends Activity {
    private static final String EXTRA_FILE_PATH = "FilePath";

    public static void loadTxtFile(Context context, String filePath) {
        Intent intent = new Intent(context, HwTxtPlayActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TxtReaderView reader = new TxtReaderView(this);
        setContentView(reader);
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);
        if (path == null || !reader.loadTxtFile(path)) {
            Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setTitle(new File(path).getName());
    }
}
