/*
 * Builds a dialog entirely in code. Builder collects a title, a message and up to two labelled
 * buttons with listeners. create lays these into a vertical white LinearLayout, which becomes the
 * content view of a dialog styled with R.style.BaseDialog. The title is added only when non-empty
 * and the message view always. Each button is added only when its text is set, negative on the
 * left and positive on the right, sharing the row's width equally. Setters return the builder for
 * chaining, and nothing is shown until the caller shows the result.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

/**
 * A title / message dialog with up to two buttons, put together by its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * Holds the chosen texts and listeners until create; each setter overwrites any earlier value.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A button without a listener just closes the dialog.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // 16 dp in pixels. On a density 2.0 screen, pad is 32 and the 280 dp minimum width
            // becomes 560 px.
            int pad = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setMinimumWidth(dp(280));
            // TextUtils.isEmpty skips both null and "" titles, so a dialog can be message-only.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(pad, pad, pad, 0);
                root.addView(titleView);
            }
            TextView messageView = new TextView(context);
            // A null message still adds the view, as an empty text view that keeps its padding.
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(pad, pad, pad, pad);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Negative is added first so it lands on the left. A null text leaves the button out
            // even when a listener was set.
            if (negativeText != null) {
                // Width 0 with weight 1 splits the row equally, or gives the whole row to a lone
                // button.
                buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            // The dialog is created before its views, so the click handlers can refer to it.
            dialog.setContentView(root);
            return dialog;
        }

        private Button button(final CustomDialog dialog, String text,
                              final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog stays open unless the listener dismisses it. The
                    // listener receives the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private int dp(int value) {
            // The cast truncates toward zero. For example, at density 1.5, 15 dp becomes 22 px.
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
