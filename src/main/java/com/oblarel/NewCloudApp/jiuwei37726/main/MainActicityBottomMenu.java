/*
 * Hosts a five-tab bottom menu that swaps fragments inside one content frame. Each tab's fragment
 * is created on first use, and after that it is only hidden and shown. Clicks on the menu cells, a
 * ZAIXIANXUANKE broadcast and a chioceitem extra in onNewIntent all lead to setChioceItem, which
 * stores the current tab in index. The index is saved with the instance state, and after
 * recreation onCreate re-links the fragment fields by tag before showing that tab again. Camera
 * and album results go to the PhotoListener singleton's listener, and a second key press within
 * two seconds finishes the activity.
 */
package com.oblarel.NewCloudApp.jiuwei37726.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.F1_firstf;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.F3_three;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.New_F1;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.new_F4_fourf;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.new_f2_secondf;
import com.oblarel.NewCloudApp.jiuwei37726.listener.PhotoListener;
import com.oblarel.NewCloudApp.jiuwei37726.util.PhotoBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

/**
 * @描述：主页的底部菜单栏
 */
public class MainActicityBottomMenu extends BaseActivity implements View.OnClickListener {
	/**
	 * Public static handle that onCreate sets to the latest created instance; nothing in this
	 * class clears it.
	 */
	public static MainActicityBottomMenu instance = null;

	@ID("llMainBottomMenu")
	public LinearLayout llMainBottomMenu;

	private ImageView iv_bottom_menu1, iv_bottom_menu2, iv_bottom_menu3,
			iv_bottom_menu4,iv_bottom_menu5;
	private RelativeLayout rl_bottom_menu1, rl_bottom_menu2,
			rl_bottom_menu3, rl_bottom_menu4,rl_bottom_menu5;

	private TextView tv_bottom_menu1, tv_bottom_menu2, tv_bottom_menu3,
			tv_bottom_menu4,tv_bottom_menu5;

	private FrameLayout fl_mainbottom_content;

	/**
	 * There is one fragment per menu cell: fg1 is tab 1, fg2 tab 2, fragment3 tab 3, fg4 tab 4 and
	 * fg5 tab 5. Each stays null until its tab is first chosen or until onCreate finds it by tag
	 * after recreation.
	 */
	private New_F1 fg1 = null;
	private new_f2_secondf fg2 = null;
	private new_F4_fourf fg4 = null;
	private F3_three fragment3 =null;
	private F1_firstf fg5=null;
	/**
	 * A single receiver object for the activity's lifetime. It is registered in initViews,
	 * unregistered in onDestroy, and switches to tab 2 when it receives a broadcast.
	 */
	zaixianXuanKe zaixianXuanKe = new zaixianXuanKe();

	FragmentManager fManager;
	/**
	 * Currently selected tab, from 1 to 5 and starting at 1; setChioceItem writes it and
	 * onSaveInstanceState stores it under SAVED_INDEX.
	 */
	private int index = 1;





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fManager = getSupportFragmentManager();
		fManager.beginTransaction();
		Log.e("====", fManager.getClass().getSimpleName());
		setContentView(R.layout.main_bottommenu);
		instance = this;
		// initViews has to run before setChioceItem, because setChioceItem calls setSelected on
		// the icon and label fields.
		initViews();

		getIntent();

		Application.getInstance().removeActivity(this);
		Application.getInstance().addActivity(this);

		// After recreation the FragmentManager has already restored the added fragments, so the
		// fields are re-linked using the same tags setChioceItem adds them with. Without this the
		// fields would be null, and a second copy of each fragment would be added on top of the
		// restored one.
		if (savedInstanceState != null) {
			index = savedInstanceState.getInt("SAVED_INDEX", index);
			fg1 = (New_F1) fManager.findFragmentByTag("fg1");
			fg2 =(new_f2_secondf) fManager.findFragmentByTag("fg2");
			fragment3 =(F3_three) fManager.findFragmentByTag("fg3");
			fg4 = (new_F4_fourf) fManager.findFragmentByTag("fg4");
			fg5 =(F1_firstf) fManager.findFragmentByTag("fg5");
		}
		setChioceItem(index);

	}

	@Override
	protected void onResume() {
		super.onResume();
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing extra gives 1, which matches no branch here, and neither does 5, so the shown
		// tab stays as it was; only 2, 3 and 4 switch tabs.
		int chioceitem = intent.getIntExtra("chioceitem", 1);

		if(chioceitem==2){
			setChioceItem(chioceitem);
		}else if(chioceitem==4){
			setChioceItem(chioceitem);

		}else if(chioceitem==3){
			setChioceItem(chioceitem);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Looks up the menu views and makes this activity the click handler of all five cells, then
	 * registers the receiver for the ZAIXIANXUANKE action; it runs from both onCreate and
	 * onResume.
	 */
	public void initViews() {
		iv_bottom_menu1 = (ImageView) findViewById(R.id.iv_bottom_menu1);
		iv_bottom_menu2 = (ImageView) findViewById(R.id.iv_bottom_menu2);
		iv_bottom_menu3 = (ImageView) findViewById(R.id.iv_bottom_menu3);
		// Icon and label 5 are not looked up here: setContentView in BaseActivity already fills
		// them by their id names, as it does every view field of this class.
		iv_bottom_menu4 = (ImageView) findViewById(R.id.iv_bottom_menu4);

		tv_bottom_menu1 = (TextView) findViewById(R.id.tv_bottom_menu1);
		tv_bottom_menu2 = (TextView) findViewById(R.id.tv_bottom_menu2);
		tv_bottom_menu3 = (TextView) findViewById(R.id.tv_bottom_menu3);
		tv_bottom_menu4 = (TextView) findViewById(R.id.tv_bottom_menu4);


		rl_bottom_menu1 = (RelativeLayout) findViewById(R.id.rl_bottom_menu1);
		rl_bottom_menu2 = (RelativeLayout) findViewById(R.id.rl_bottom_menu2);
		rl_bottom_menu3 = (RelativeLayout) findViewById(R.id.rl_bottom_menu3);
		rl_bottom_menu4 = (RelativeLayout) findViewById(R.id.rl_bottom_menu4);
		rl_bottom_menu5 = (RelativeLayout) findViewById(R.id.rl_bottom_menu5);
		rl_bottom_menu1.setOnClickListener(this);
		rl_bottom_menu2.setOnClickListener(this);
		rl_bottom_menu3.setOnClickListener(this);
		rl_bottom_menu4.setOnClickListener(this);
		rl_bottom_menu5.setOnClickListener(this);

		IntentFilter filter	= new IntentFilter();
		filter.addAction("ZAIXIANXUANKE");
		mContext.registerReceiver(zaixianXuanKe, filter);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_bottom_menu1:
			setChioceItem(1);
			break;
		case R.id.rl_bottom_menu2:
			setChioceItem(2);
			break;
		case R.id.rl_bottom_menu3:
			setChioceItem(3);
			break;
		case R.id.rl_bottom_menu4:
			setChioceItem(4);
			break;
		case R.id.rl_bottom_menu5:
			setChioceItem(5);
			break;
		}

	}

	/**
	 * Clears all selected states and queues a hide for every fragment already created. It then
	 * selects the chosen icon and label and either adds a new fragment with its tag or shows the
	 * existing one, all in one transaction. Example: index 3 while fg1 and fg2 exist queues
	 * hide(fg1), hide(fg2), add(fragment3, "fg3"). An index outside 1 to 5 leaves everything
	 * hidden and unselected but is still stored.
	 */
	public void setChioceItem(int index) {
		if(fManager  == null){
			fManager = getSupportFragmentManager();
		}
		FragmentTransaction transaction =fManager.beginTransaction();
		clearChioce();
		hideFragments(transaction);
		this.index = index;
		switch (index) {
		case 1:
			tv_bottom_menu1.setSelected(true);
			iv_bottom_menu1.setSelected(true);
			if (fg1 == null) {
				fg1 = new New_F1();
				if (!fg1.isAdded()) {
					// Each tag here must match the findFragmentByTag call in onCreate, or a
					// restored fragment would not be found and would be added again.
					transaction.add(R.id.fl_mainbottom_content, fg1, "fg1");
				}
			} else {
				transaction.show(fg1);
			}
			break;
		case 2:
			tv_bottom_menu2.setSelected(true);
			iv_bottom_menu2.setSelected(true);
			if (fg2 == null) {
				fg2 = new new_f2_secondf();
				if (!fg2.isAdded()) {
					transaction.add(R.id.fl_mainbottom_content, fg2, "fg2");
				}
			} else {
				transaction.show(fg2);
			}
			break;
		case 3:
			tv_bottom_menu3.setSelected(true);
			iv_bottom_menu3.setSelected(true);
			if (fragment3 == null) {
				fragment3 = new F3_three();
				if (!fragment3.isAdded()) {
					transaction.add(R.id.fl_mainbottom_content, fragment3,
							"fg3");
				}
			} else {
				transaction.show(fragment3);
			}
			break;
			case 4:
				tv_bottom_menu4.setSelected(true);
				iv_bottom_menu4.setSelected(true);

				if (fg4 == null) {
					fg4 = new new_F4_fourf();
					if (!fg4.isAdded()) {
						transaction.add(R.id.fl_mainbottom_content, fg4, "fg4");
					}
				} else {
					transaction.show(fg4);
				}
				break;
			case 5:
				tv_bottom_menu5.setSelected(true);
				iv_bottom_menu5.setSelected(true);

				if (fg5 == null) {
					fg5 = new F1_firstf();
					if (!fg5.isAdded()) {
						transaction.add(R.id.fl_mainbottom_content, fg5, "fg5");
					}
				} else {
					transaction.show(fg5);
				}
				break;

		default:
			break;
		}

		// commitAllowingStateLoss, so calling this after state is saved, for example from the
		// broadcast or onNewIntent, does not throw.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Hides only the fragments that exist; unlike remove, hide keeps them and their state in the
	 * manager.
	 */
	private void hideFragments(FragmentTransaction transaction) {

		if (fg1 != null) {
			transaction.hide(fg1);
			Log.e("====隐藏", "fg1");
		}
		if (fg2 != null) {
			transaction.hide(fg2);
			Log.e("====隐藏", "fg2");
		}
		if (fragment3 != null) {
			transaction.hide(fragment3);
			Log.e("====隐藏", "fg3");
		}
		if (fg4 != null) {
			transaction.hide(fg4);
			Log.e("====隐藏", "fg4");
		}
		if (fg5 != null) {
			transaction.hide(fg5);
			Log.e("====隐藏", "fg5");
		}

	}

	/**
	 * Resets every icon and label so that only the one selected afterwards in setChioceItem shows
	 * as selected.
	 */
	public void clearChioce() {
		iv_bottom_menu1.setSelected(false);
		iv_bottom_menu2.setSelected(false);
		iv_bottom_menu3.setSelected(false);
		iv_bottom_menu4.setSelected(false);
		iv_bottom_menu5.setSelected(false);

		tv_bottom_menu1.setSelected(false);
		tv_bottom_menu2.setSelected(false);
		tv_bottom_menu3.setSelected(false);
		tv_bottom_menu4.setSelected(false);
		tv_bottom_menu5.setSelected(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFlag = false;
		if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (keyCode == event.KEYCODE_VOLUME_UP
					|| keyCode == event.KEYCODE_VOLUME_DOWN) {
				isFlag = false;
			} else if (keyCode == event.KEYCODE_VOLUME_UP
					|| keyCode == event.KEYCODE_VOLUME_DOWN
					|| keyCode == event.KEYCODE_DEL
					|| keyCode == event.KEYCODE_POWER
					|| keyCode == event.KEYCODE_MENU) {
				isFlag = false;
			} else {
				exitPressAgain();
				isFlag = true;
			}
			return isFlag;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Time of the last press that showed the exit toast; 0 means there has been none yet.
	 */
	private long exitTime = 0;

	/**
	 * Example: a press at 10000 ms finds 10000 - 0 > 2000, so it shows the toast and stores 10000.
	 * A press at 11500 then finds 1500, which is not above 2000, and finishes. If that press came
	 * at 12500 instead, it would show the toast again.
	 */
	private void exitPressAgain() {

		if ((System.currentTimeMillis() - exitTime) > 2000) {
			showToast("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}

	}


	/*********************
	 * 在线选课登录课程广播接收
	 * *****************
	 */
	public class zaixianXuanKe extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// onReceive of a receiver registered with registerReceiver runs on the main thread by
			// default, so the fragment transaction is started directly.
			setChioceItem(2);

		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in initViews; after it, null is written to the two course list
		// keys.
		mContext.unregisterReceiver(zaixianXuanKe);
		SPreferencesmyy.setCourseListData(mContext,"course_list_jia",null);
		SPreferencesmyy.setCourseListData(mContext, "course_list_con", null);
	}

	/**
	 * @category 底部菜单可见
	 */
	public void setMainBottomVisible() {
		// isShown is also false when an ancestor is hidden, so in that case the bar is set visible
		// even though it may still not appear.
		if (!llMainBottomMenu.isShown()) {
			llMainBottomMenu.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * @category 底部菜单隐藏
	 */
	public void setMainBottomGone() {
		// Acts only when the bar is actually on screen; GONE also removes the space the bar takes
		// in the layout.
		if (llMainBottomMenu.isShown()) {
			llMainBottomMenu.setVisibility(View.GONE);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case PhotoBuilder.REQUEST_CROP_OR_CAMERA:// 拍照
				if (PhotoListener.getInstance().mOnPhotoListener != null) {
					PhotoListener.getInstance().mOnPhotoListener.deal();
				}
				break;
			case PhotoBuilder.REQUEST_ALBUM:// 相册
				if (PhotoListener.getInstance().mOnPhotoListener != null) {
					PhotoListener.getInstance().mOnPhotoListener.album(data);
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * @category 存储数据
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the shown tab so that onCreate can select it again after the activity is
		// recreated.
		outState.putInt("SAVED_INDEX", index);
		super.onSaveInstanceState(outState);
	}
}
