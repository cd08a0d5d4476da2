/*
 * A RelativeLayout that inflates course_popu_bar into itself and shows a message count in its
 * bar_num TextView. setMessageCount stores the count and either shows it, capped at "99+", or
 * hides it. addMsg and reduceMsg change the count by one through that same method.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class CoursePopuBarView extends RelativeLayout {

	private TextView bar_num;
	// 消息条数
	private int msgCount;

	public CoursePopuBarView(Context context) {
		this(context, null);
	}

	public CoursePopuBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CoursePopuBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		RelativeLayout mainview = (RelativeLayout) inflater.inflate(
				R.layout.course_popu_bar, this, true);
		bar_num = (TextView) mainview.findViewById(R.id.bar_num);
	}

	public void setMessageCount(int b) {
		msgCount = b;
		// Only positive counts show: 42 shows "42", 150 shows "99+", and 0 or below hides. Calling
		// reduceMsg at 0 leaves -1 stored, so one addMsg is needed just to reach 0 again.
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
