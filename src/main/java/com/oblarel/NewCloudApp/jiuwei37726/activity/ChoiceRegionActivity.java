/*
 * Lets the user pick an exam region and hands it back to the calling screen as the "location"
 * extra with RESULT_OK. Choices come from three sources: a single current location read from the
 * local database, a fixed list of eight hot provinces, and a paged district list fetched from the
 * server. Each list has its own HandleCallBack. It fills the row's TextView and makes a tap return
 * that name. The server list lives in mAlAllArea, which backs mCaAllArea inside
 * ChoiceLocationAdapter. The request callback changes that list and then notifies the outer
 * adapter. The page counter moves forward on each load-more.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.ChoiceLocationAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CommonAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CommonAdapter.HandleCallBack;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass.AllClassDataInfo;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DistrictDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DistrictDataClass.DistrictDataInfo;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.util.DatabaseHelper;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder.RequestObject;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyGridView;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListView;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListView.IXListViewListener;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 选择报考地区
 * 
 */
public class ChoiceRegionActivity extends BaseActivity {
	
	@ID("mgvLocation")
	private MyGridView mgvLocation;
	
	@ID("mgvHotArea")
	private MyGridView mgvHotArea;
	
	@ID("xlvAllArea")
	private XListView xlvAllArea;
	
	/**
	 * Always holds exactly one entry, which is an empty string when getLocation finds no stored
	 * row.
	 */
	private ArrayList<String> mAlLocation;
	private CommonAdapter mCaLocation;
	private ArrayList<String> mAlHotArea;
	private CommonAdapter mCaHotArea;
	private ArrayList<DistrictDataInfo> mAlAllArea;
	private CommonAdapter mCaAllArea;
	/**
	 * The district adapter is wrapped in this list so ChoiceLocationAdapter can show it. After
	 * mAlAllArea changes, it is the outer adapter that gets notified.
	 */
	private ArrayList<CommonAdapter> mAlCommonAdapter;
	private ChoiceLocationAdapter mChoiceLocationAdapter;
	
	/**
	 * The page number sent as "page" starts at 1. The first load requests "1", and the first
	 * load-more increments it before sending, so it requests "2".
	 */
	private int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choiceregion);
		initControl();
	}

	private void initControl() {
		setLeftClick();
		setTitle("报考地区");
		
		//当前地点
		mAlLocation = new ArrayList<String>();
		mAlLocation.add(getLocation());
		mCaLocation = new CommonAdapter(mContext, mAlLocation, R.layout.item_choicelocation, ViewHolderLocation.class, mHandleCallBackLocation);
		mgvLocation.setAdapter(mCaLocation);
		
		//热门地区
		mAlHotArea = new ArrayList<String>();
		mAlHotArea.add("北京");
		mAlHotArea.add("上海");
		mAlHotArea.add("天津");
		mAlHotArea.add("广东");
		mAlHotArea.add("浙江");
		mAlHotArea.add("江苏");
		mAlHotArea.add("四川");
		mAlHotArea.add("山东");
		mCaHotArea = new CommonAdapter(mContext, mAlHotArea, R.layout.item_choicelocation, ViewHolderHotArea.class, mHandleCallBackHotArea);
		mgvHotArea.setAdapter(mCaHotArea);
		
		//所有地区
		mAlAllArea = new ArrayList<DistrictDataInfo>();
		mAlCommonAdapter = new ArrayList<CommonAdapter>();
		mCaAllArea = new CommonAdapter(mContext, mAlAllArea, R.layout.item_choicelocation, ViewHolderAllArea.class, mHandleCallBackAllArea);
		mAlCommonAdapter.add(mCaAllArea);
		mChoiceLocationAdapter = new ChoiceLocationAdapter(mContext, mAlCommonAdapter);
		xlvAllArea.setAdapter(mChoiceLocationAdapter);
		// isAdd false here means a successful reply clears mAlAllArea before adding rows. Later
		// pages pass true and append instead.
		getDistrict(false, page + "");
		// Only loading more is enabled, so the empty onRefresh below is not reached by pulling.
		xlvAllArea.setPullRefreshEnable(false);
		xlvAllArea.setPullLoadEnable(true);
		xlvAllArea.setXListViewListener(new IXListViewListener() {
			
			@Override
			public void onRefresh() {
				
			}
			
			@Override
			public void onLoadMore() {
				// The counter is incremented before the request, so each scroll asks for the next
				// page.
				page++;
				getDistrict(true, page + "");
			}
		});
	}
	
	/**
	 * 获取当前地点
	 * @return
	 */
	private String getLocation(){
		String locationStr = "";
		try {
			// Queries every stored row whose type is "2" and uses only the first row's apptitle.
			// On SQLException, or when no row matches, the empty string is returned.
			ArrayList<AllClassDataInfo> mAllClassData = (ArrayList<AllClassDataInfo>) DatabaseHelper.getHelper(mContext).
					getDao(AllClassDataClass.AllClassDataInfo.class).queryBuilder().where().eq("type","2").query();
			if(mAllClassData != null && mAllClassData.size() > 0){
				locationStr = mAllClassData.get(0).apptitle;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return locationStr;
	}
	
	/**
	 * handleCallBack 当前地点
	 */
	private HandleCallBack mHandleCallBackLocation = new HandleCallBack() {

		@Override
		public void handle(int position, View convertView, ViewGroup parent, Object holder, final Object item) {
			// The cast only works because ViewHolderLocation.class was passed to this adapter's
			// constructor. Pairing a holder class with the wrong callback would throw
			// ClassCastException.
			ViewHolderLocation viewHolderLocation = (ViewHolderLocation) holder;
			final String locationName = (String) item;
			viewHolderLocation.tvChoiceLocation.setText(locationName);
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intentLocation = new Intent();
					intentLocation.putExtra("location", locationName);
					// The result has to be set before finish so the caller's onActivityResult
					// receives the "location" extra.
					setResult(RESULT_OK,intentLocation);
					finish();
				}
			});
		}
	};
	
	/**
	 * viewHolder 当前地点
	 *
	 */
	public static class ViewHolderLocation {

		TextView tvChoiceLocation;
	}
	
	/**
	 * handleCallBack 热门地点
	 */
	private HandleCallBack mHandleCallBackHotArea = new HandleCallBack() {

		@Override
		public void handle(int position, View convertView, ViewGroup parent, Object holder, final Object item) {
			// Hot-area rows work the same way as the location row. The holder class must match the
			// one given to mCaHotArea.
			ViewHolderHotArea viewHolderHotArea = (ViewHolderHotArea) holder;
			final String locationName = (String) item;
			viewHolderHotArea.tvChoiceLocation.setText(locationName);
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intentHotArea = new Intent();
					intentHotArea.putExtra("location", locationName);
					setResult(RESULT_OK,intentHotArea);
					finish();
				}
			});
		}
	};
	
	/**
	 * viewHolder 热门地点
	 *
	 */
	public static class ViewHolderHotArea {

		TextView tvChoiceLocation;
	}
	
	/**
	 * handleCallBack 所有城市
	 */
	private HandleCallBack mHandleCallBackAllArea = new HandleCallBack() {

		@Override
		public void handle(int position, View convertView, ViewGroup parent, Object holder, final Object item) {
			ViewHolderAllArea viewHolderAllArea = (ViewHolderAllArea) holder;
			final DistrictDataInfo locationName = (DistrictDataInfo) item;
			// The row shows the district's city field, and tapping it returns that same field as
			// "location".
			viewHolderAllArea.tvChoiceLocation.setText(locationName.city);
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intentAllArea = new Intent();
					intentAllArea.putExtra("location", locationName.city);
					setResult(RESULT_OK,intentAllArea);
					finish();
				}
			});
		}
	};
	
	/**
	 * viewHolder 所有城市
	 *
	 */
	public static class ViewHolderAllArea {

		TextView tvChoiceLocation;
	}
	
	/**
	 * 获取全部地址
	 * @param isAdd
	 * @param page
	 */
	private void getDistrict(boolean isAdd,String page){
		RequestObject requestObject = new RequestObject();
		// The endpoint path is appended to the shared CommonUrl.HEADURL base. The page number goes
		// in the request map as a string.
		requestObject.url = CommonUrl.HEADURL + "home/getDistrict";
		requestObject.map.put("page", page);
		DistrictDataClass dc = new DistrictDataClass();
		requestDataAndGetNoteMsg(isAdd, requestObject, callBackInferfaceDistrict, dc);
	}
	
	/**
	 * 接口回调
	 */
	private CallBackInferface callBackInferfaceDistrict = new CallBackInferface() {
		
		@Override
		public void success(boolean isAdd,DataClass dcT) {
			DistrictDataClass dc = (DistrictDataClass) dcT;
			// Only a status of exactly "1" counts as success. A null reply, an empty status or any
			// other value shows the failure toast and leaves the list untouched.
			if(dc != null && !TextUtils.isEmpty(dc.status) && dc.status.equals("1")){
				if(!isAdd){
					mAlAllArea.clear();
				}
				// An empty or null data list on success adds nothing and skips the notify call.
				if(dc.data != null && dc.data.size() > 0){
					mAlAllArea.addAll(dc.data);
					mChoiceLocationAdapter.notifyDataSetChanged();
				}
			}else{
				showToast("获取数据失败");
			}
		}

		@Override
		public void error() {
		}

		@Override
		public void cancle() {
		}
		
		@Override
		public void onFinished() {
			// The list indicators are stopped here rather than in success, so they also end after
			// a failed reply.
			stopRefreshAndLoaMore();
		}
	};
	
	/**
	 * 停止刷新和加载更多
	 */
	private void stopRefreshAndLoaMore(){
		// Guards the list field before stopping its load-more and refresh states.
		if(xlvAllArea != null){
			xlvAllArea.stopLoadMore();
			xlvAllArea.stopRefresh();
		}
	}
}
