// Stand-in for com.bifan.txtreaderlib TxtReaderView (library not served by Maven Central): a scrolling view showing a text file's text.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public class TxtReaderView extends ScrollView {
    private final TextView textView;

    public TxtReaderView(Context context) {
        this(context, null);
    }

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(18);
        textView.setLineSpacing(0, 1.3f);
        addView(textView);
    }

    /** Shows the file's text (UTF-8, or GBK when it is not valid UTF-8); false if it cannot be read. */
    public boolean loadTxtFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            String text = decode(out.toByteArray());
            textView.setText(text.startsWith("\uFEFF") ? text.substring(1) : text);
            scrollTo(0, 0);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String decode(byte[] bytes) {
        try {
            return Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }
}
