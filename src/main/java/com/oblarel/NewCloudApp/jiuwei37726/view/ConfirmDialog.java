/*
 * A two-button confirm/cancel dialog inflated from dialog_confirm that also tracks itself in the
 * shared Application.dialogList. Building one cancels every dialog already listed, then registers
 * the new one. Either button calls the matching ConfirmDialogCallback method, cancels the dialog
 * and empties the list. The message, button labels and gravity are kept in fields and applied in
 * onCreate on the first show. Each show variant also writes them to views that already exist, so a
 * reused dialog shows fresh text.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;

public class ConfirmDialog extends Dialog {

    private ConfirmDialogCallback mCallback;
    private TextView mContent, mConfirm, mCanle,mTitle;
    private String mText;
    private String mConfirmText, mCanleText;
    private int mGravity;

    public ConfirmDialog(Context context, ConfirmDialogCallback callback) {
        super(context, R.style.BaseDialog);
        mCallback = callback;
        setCanceledOnTouchOutside(true);
        // An empty list just gets this dialog. Otherwise every listed dialog is cancelled first,
        // then the list is cleared, so afterwards it holds only this dialog.
        if(Application.dialogList.size()==0){
            Application.dialogList.add(ConfirmDialog.this);
        }else{
            for(int i=0;i<Application.dialogList.size();i++){
                Application.dialogList.get(i).cancel();
            }
            Application.dialogList.clear();
            Application.dialogList.add(ConfirmDialog.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        mContent = (TextView) findViewById(R.id.dialog_confirm_content);
        mTitle = (TextView) findViewById(R.id.dialog_confirm_title);
        mContent.setText(mText);
        // mGravity is 0, which is Gravity.NO_GRAVITY, unless a centering show variant set it
        // before the first show.
        mContent.setGravity(mGravity);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons share this listener, which tells them apart by view id. Each path
                // calls its callback first, then cancels and clears dialogList, so the next
                // ConfirmDialog finds the list empty.
                switch (view.getId()) {
                    case R.id.dialog_confirm_sure_text:
                        if (mCallback != null) mCallback.onSure();
                        cancel();
                        Application.dialogList.clear();
                        break;
                    case R.id.dialog_confirm_cancel_text:
                        if (mCallback != null) mCallback.onCancel();
                        cancel();
                        Application.dialogList.clear();
                        break;
                }
            }
        };
        mConfirm = (TextView) findViewById(R.id.dialog_confirm_sure_text);
        mCanle = (TextView) findViewById(R.id.dialog_confirm_cancel_text);
        mCanle.setOnClickListener(listener);
        mConfirm.setOnClickListener(listener);

        if (this.mConfirmText != null) {
            mConfirm.setText(this.mConfirmText);
        }
        if (this.mCanleText != null) {
            mCanle.setText(this.mCanleText);
        }
    }

    /**
     * On the first call super.show runs onCreate, which already applies mText. The setText after
     * it matters only when the dialog is shown again.
     */
    public void show(String text) {
        this.mText = text;
        super.getWindow().closeAllPanels();
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
        }
    }
    
    /**
     * mTitle is found in onCreate, which super.show runs on the first show, so it is set by the
     * time the title is written. A null title keeps the layout's own title.
     */
    public void showTitle(String text,String title){
    	this.mText = text;
        super.getWindow().closeAllPanels();
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
        }
        if (title != null) {
            mTitle.setText(title);
        }
    }

    public void show(String text, String confirm) {
        this.mText = text;
        this.mConfirmText = confirm;
        super.getWindow().closeAllPanels();
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
        }
        if (this.mConfirm != null) {
            mConfirm.setText(this.mConfirmText);
        }

    }

    /**
     * The centering stored here reaches the view only through onCreate, so it applies on the first
     * show. On later shows only the texts are refreshed.
     */
    public void showCancle(String text, String confirm, String cancel) {
        this.mText = text;
        this.mConfirmText = confirm;
        this.mCanleText = cancel;
        this.mGravity = Gravity.CENTER;
        super.getWindow().closeAllPanels();
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
        }
        if (this.mConfirm != null) {
            mConfirm.setText(this.mConfirmText);
        }
        if (this.mCanle != null) {
            mCanle.setText(this.mCanleText);
        }
    }

    /**
     * Unlike the other variants, this one also sets the view's gravity directly, so it centers a
     * dialog that has been shown before.
     */
    public void showCenter(String text) {
        this.mText = text;
        this.mGravity = Gravity.CENTER;
        super.getWindow().closeAllPanels();
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
            mContent.setGravity(Gravity.CENTER);
        }
    }

    public void showCenter(String text, String confirm) {
        this.mText = text;
        this.mConfirmText = confirm;
        this.mGravity = Gravity.CENTER;
        super.getWindow().closeAllPanels();
        super.show();
        if (mContent != null) {
            mContent.setText(mText);
        }
        if (this.mConfirm != null) {
            mConfirm.setText(this.mConfirmText);
        }
    }

}
