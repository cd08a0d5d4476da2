/*
 * A one-button dialog using the BaseDialog style and the dialog_alert layout: a message plus a
 * confirm button that calls the optional AlertDialogCallBack and then cancels. Text and button
 * label live in fields and are applied in onCreate, which runs on the first show. The showCenter
 * and showIsCenter overloads set the fields, show the dialog, and also write the views directly,
 * because onCreate does not run again on later shows.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class AlertDialog extends Dialog {
    private TextView mContent;
    private TextView mConfirm;
    private String mText;
    private String mConfirmText;
    private AlertDialogCallBack mCallback;

    /**
     * When true, onCreate centres the message; it is read only there.
     */
    private boolean mShowCenter;

    public AlertDialog(Context context, String text) {
        super(context, R.style.BaseDialog);
        // The text-only dialog ignores touches outside it; both callback constructors allow them.
        this.setCanceledOnTouchOutside(false);
        mText = text;
    }

    public AlertDialog(Context context, String text, AlertDialogCallBack callback) {
        super(context, R.style.BaseDialog);
        this.setCanceledOnTouchOutside(true);
        this.mText = text;
        this.mCallback = callback;
    }

    /**
     * mText stays null here, so the first show must go through showCenter(String, String) or
     * showIsCenter, which set the text before onCreate calls replace on it.
     */
    public AlertDialog(Context context, AlertDialogCallBack callback) {
        super(context, R.style.BaseDialog);
        this.setCanceledOnTouchOutside(true);
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_alert);

        mContent = (TextView) findViewById(R.id.dialog_alert_content);
        // Literal backslash-n pairs in the text become real line breaks.
        mContent.setText(mText.replace("\\n", "\n"));
        if (mShowCenter) {
            mContent.setGravity(Gravity.CENTER);
        }

        mConfirm = (TextView) findViewById(R.id.alert_sure_text);

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onSure();
                }
                // cancel runs after the callback, so onSure executes while the dialog is still
                // showing.
                cancel();
            }
        });

        // Without a confirm label the button keeps the layout's text.
        if (mConfirmText != null) {
            mConfirm.setText(mConfirmText);
        }
    }

    public void showCenter() {
        // Uses the text given to the constructor.
        mShowCenter = true;
        this.show();
    }

    public void showCenter(String text, String confirmText) {
        mText = text;
        mConfirmText = confirmText;
        mShowCenter = true;
        super.show();
        // On the first show, super.show() runs onCreate, which has already applied the fields; on
        // later shows only these lines update the views.
        if (mContent != null) {
            mContent.setText(mText.replace("\\n", "\n"));
        }
        if (mConfirm != null) {
            mConfirm.setText(mConfirmText);
        }
    }

    public void showIsCenter(String text, String confirmText) {
        mText = text;
        mConfirmText = confirmText;
        // With the flag false, a first show keeps the layout's gravity.
        mShowCenter = false;
        super.show();
        if (mContent != null) {
            mContent.setText(mText.replace("\\n", "\n"));
        }
        if (mConfirm != null) {
            mConfirm.setText(mConfirmText);
        }
    }
}
