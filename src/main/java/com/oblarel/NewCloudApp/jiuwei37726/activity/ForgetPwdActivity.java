/*
 * First step of password recovery. The user enters a mobile number and requests a code from the
 * server, and the code comes back in the reply's data field and is kept in mobileCode. The confirm
 * button compares the typed code with that stored value. On a match it opens
 * ForgetPwdAgainActivity with the mobile number, using request 1003. When that screen returns
 * RESULT_OK, this one also sets RESULT_OK and finishes. A 60-second CountDownTimer keeps the
 * obtain-code button disabled and shows the remaining seconds.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ForgetCodeDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;

/**
 * 忘记密码
 * ForgetPwdActivity
 *
 */
public class ForgetPwdActivity extends BaseActivity implements OnClickListener {

	@ID("etRegisterMobile")
	private EditText etRegisterMobile;
	
	@ID("tvObtainCode")
	private TextView tvObtainCode;
	
	@ID("etMobileCode")
	private EditText etMobileCode;
	
	@ID("tvForgetPwdOk")
	private TextView tvForgetPwdOk;
	
	/**
	 * The button's size is captured at click time so the timer can pin it while the text changes
	 * to seconds.
	 */
	private int btRegisterWidth = 0;
	private int btRegisterHeight = 0;
	/**
	 * Stays empty until a successful code reply arrives, so confirming before then always fails.
	 */
	private String mobileCode = "";
	/**
	 * The trimmed number is saved when the code is requested, and that saved value is what gets
	 * forwarded. Later edits to the field are ignored.
	 */
	private String userMobile = "";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        initControl();
    }

	private void initControl() {
		setLeftClick();
		setTitle("忘记密码");
		tvForgetPwdOk.setOnClickListener(this);
		tvObtainCode.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvObtainCode:
			// An empty field is checked first, then the format is checked with isMobileNO.
			if(TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())){
				showToast("请输入11位手机号码");
			}else if(!BaseTools.getInstance().isMobileNO(etRegisterMobile.getText().toString().trim())){
				showToast("请输入正确的手机号");
			}else{
				userMobile = etRegisterMobile.getText().toString().trim();
				btRegisterWidth = tvObtainCode.getWidth();
				btRegisterHeight = tvObtainCode.getHeight();
				getForgetCode(false, etRegisterMobile.getText().toString());
				// The countdown starts as soon as the request is sent, whatever the reply turns
				// out to be.
				timer.start();
			}
			break;
			
		case R.id.tvForgetPwdOk:
			if(TextUtils.isEmpty(etMobileCode.getText().toString().trim())){
				showToast("请输入6位验证码");
			}else if(TextUtils.isEmpty(mobileCode) || !etMobileCode.getText().toString().trim().equals(mobileCode)){
				showToast("验证码校验失败");
			}else{
				Intent intentForgetAgain = new Intent(mContext,ForgetPwdAgainActivity.class);
				intentForgetAgain.putExtra("userMobile", userMobile);
            	// The result is matched by code 1003 in onActivityResult.
            	startActivityForResult(intentForgetAgain,1003);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Runs for 60000 ms in total and ticks every 1000 ms. The display uses integer division, so
	 * 59400 ms remaining shows as "59秒".
	 */
	private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 每隔一秒把倒计时秒数显示在按钮上，展示一分钟的倒计时
            tvObtainCode.setWidth(btRegisterWidth);
            tvObtainCode.setHeight(btRegisterHeight);
            // Clicking is disabled on every tick and restored only in onFinish.
            tvObtainCode.setClickable(false);
            tvObtainCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvObtainCode.setClickable(true);
            tvObtainCode.setText("获取验证码");
        }
    };
    
    /**
    * 根据手机号获取验证码
    * @param isAdd
    * @param mobile
    */
   private void getForgetCode(boolean isAdd,String mobile){
   	RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
   	reqObj.url = CommonUrl.HEADURL + "user/getForgetCode";
   	ForgetCodeDataClass dc = new ForgetCodeDataClass();
   	reqObj.map.put("mobile", mobile);
   	requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackForgetCode, dc);
   }
    
    /**
     * 获取验证码接口回调
     */
    private CallBackInferface mCallBackForgetCode = new CallBackInferface() {

		@Override
		public void success(boolean isAdd, DataClass dcT) {
			ForgetCodeDataClass dc = (ForgetCodeDataClass) dcT;
			// Success is judged only by a non-empty data field, and no status is checked.
			if(dc != null && !TextUtils.isEmpty(dc.data)){
				showToast("验证码发送成功");
				mobileCode = dc.data;
			}else{
				showToast(dc.msg);
			}
		}
		
		@Override
		public void onFinished() {
		}
		
		@Override
		public void error() {
		}
		
		@Override
		public void cancle() {
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // The outer switch is on resultCode and the inner one on requestCode. Only RESULT_OK from
	    // request 1003 closes this screen and passes RESULT_OK on.
	    switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 1003:
				setResult(RESULT_OK);
				finish();
				break;
			}
			break;
		}
	}
}
