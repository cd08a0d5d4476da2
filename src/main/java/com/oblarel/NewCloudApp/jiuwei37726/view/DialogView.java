/*
 * A Dialog in the dialog style whose content is a caller-supplied view, 90% of the screen width
 * wide and full parent height. The constructor sets the content, so it is in place before any
 * show.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.util.ScreenUtils;

//Dialog的视图
public class DialogView extends Dialog {
	
	private Context context;
	private int screenWidth = 0;
	
	
	public DialogView(Context context, View mViewShowDialog) {
		super(context, R.style.dialog);
		this.context=context;
		initView(mViewShowDialog);
		
	}
	
	
	private void initView(View mViewShowDialog){
		if(screenWidth == 0){
			screenWidth = ScreenUtils.getScreenWidth(context);
		}
		// On a 1080-pixel-wide screen, (int)(1080*0.9) gives a width of 972.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(screenWidth*0.9), LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(mViewShowDialog, params);
	}

}
