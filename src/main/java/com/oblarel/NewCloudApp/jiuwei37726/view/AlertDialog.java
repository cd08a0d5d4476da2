/*
 * Shows a single-button dialog with a message and a confirm label, inflated from dialog_alert and
 * styled by BaseDialog. The text, confirm label and center flag are kept in fields and applied in
 * onCreate, which runs on the first show. showCenter(text, confirm) also writes them straight to
 * the views, so a dialog that has already been created shows the new text. Tapping confirm calls
 * the optional AlertDialogCallBack's onSure, then cancels the dialog.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class AlertDialog extends Dialog {

    private AlertDialogCallBack mCallback;
    private TextView mContent, mConfirm;
    private String mText;
    private String mConfirmText;
    private boolean mShowCenter;

    /**
     * Text-only form: outside touches do not dismiss it, and with no callback a confirm tap just
     * closes it.
     */
    public AlertDialog(Context context, String text) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
        this.mText = text;
    }

    public AlertDialog(Context context, String text, AlertDialogCallBack callback) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(true);
        this.mText = text;
        this.mCallback = callback;
    }

    /**
     * No text is set here, so mText stays null unless showCenter(text, confirm) supplies it before
     * showing.
     */
    public AlertDialog(Context context, AlertDialogCallBack callback) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(true);
        this.mCallback = callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        mContent = (TextView) findViewById(R.id.dialog_alert_content);
        mContent.setText(mText);
        if (mShowCenter) {
            mContent.setGravity(Gravity.CENTER);
        }
        mConfirm = (TextView) findViewById(R.id.alert_sure_text);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onSure runs first; cancel then fires any cancel listener and dismisses.
                if (mCallback != null) mCallback.onSure();
                cancel();
            }
        });

        if (this.mConfirmText != null) {
            mConfirm.setText(this.mConfirmText);
        }
    }


    public void showCenter() {
        this.mShowCenter = true;
        show();
    }

    public void showCenter(String text, String confirm) {
        this.mText = text;
        this.mConfirmText = confirm;
        mShowCenter = true;
        // super.show runs onCreate on the first call, which applies the new fields. On later calls
        // the views already exist, so the setText calls below refresh them, and the center flag is
        // not reapplied.
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
        }
        if (this.mConfirm != null) {
            mConfirm.setText(this.mConfirmText);
        }

    }

}
