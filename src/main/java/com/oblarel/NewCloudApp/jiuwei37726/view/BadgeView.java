/*
 * A RelativeLayout that inflates course_details_badge into itself and shows an unread count in its
 * bar_num TextView. setMessageCount stores the count, shows it capped at "99+", or hides the view.
 * addMsg and reduceMsg step the count by one through that same method.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class BadgeView extends RelativeLayout {

	private TextView bar_num;
	// 消息条数
	private int msgCount;

	public BadgeView(Context context) {
		this(context, null);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		RelativeLayout mainview = (RelativeLayout) inflater.inflate(
				R.layout.course_details_badge, this, true);
		bar_num = (TextView) mainview.findViewById(R.id.bar_num);
	}

	public void setMessageCount(int b) {
		msgCount = b;
		// Together the two tests mean strictly positive: 5 shows "5", 100 shows "99+", and 0 or -1
		// hides. reduceMsg at 0 stores -1, and a later addMsg returns to 0, still hidden.
		if (msgCount != 0 && msgCount >= 0) {
			bar_num.setVisibility(View.VISIBLE);
			if (msgCount < 100) {
				bar_num.setText(msgCount + "");
			} else {
				bar_num.setText("99+");
			}
		} else {
			bar_num.setVisibility(View.GONE);
		}
		invalidate();
	}
	public void addMsg(){
		setMessageCount(msgCount+1);
	}
	
	public void reduceMsg(){
		setMessageCount(msgCount-1);
	}
}
