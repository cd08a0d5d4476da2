/*
 * Shows a category's news list in one of two modes chosen in init_view from the category record
 * passed to the constructor. In banner mode it loads a photo carousel and one combined news
 * response that fills the header's specials, picture set and courses plus a page of articles for
 * NewsListAdapter. A separate request fills the countdown digits. In label mode (classID "2026")
 * it fetches sub-categories, builds a row of labels, and loads the selected label's articles into
 * NewsListThreeAdapter. Shared fields pagerNumber, selector, isHaveBanner and isHaveThree steer
 * which requests setUserVisibleHint, the pull listeners and locationSuccessRefreshData start, and
 * most callbacks end in stopLoadAndRefresh.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.F2.CourseDetailsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.CalendarActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.DiscountActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.CourseBottomAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.NewsListAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.NewsListThreeAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.OnlineClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.PhotoDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.SecondClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.NewsDbHelper;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.model.F3Model;
import com.oblarel.NewCloudApp.jiuwei37726.model.RedPackegModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.DatabaseHelper;
import com.oblarel.NewCloudApp.jiuwei37726.util.GlideUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.ImageCycleView;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListView;
import com.oblarel.NewCloudApp.newApp.activity.Home.SpecialContentActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.XinZiXunBean;
import com.oblarel.NewCloudApp.newApp.activity.tupian.TuPianActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewsFragment extends BaseFragement implements View.OnClickListener{
	private static final float APP_PAGE_SIZE = 8.0f;
	private ImageCycleView adHheadView;
	/**
	 * Pull-to-refresh list whose header is mHeadView in label mode or for the "头条" category; its
	 * footer stays hidden until the first stopLoadAndRefresh.
	 */
	private XListView xlvinformationitem;
	private PhotoDataClass photoDataClass;
	private DialogView mDialogView;
	private AutoLinearLayout news_head_kaoshi;

	private LinearLayout home_head_class;

	/**
	 * Root view cached across onCreateView calls, so the header, adapters and loaded rows survive
	 * the fragment's view being torn down and rebuilt.
	 */
	private View mNewsFragmentView = null;
	private int showChoiceNum = 8;
	private LinearLayout llChildSliderView;
	private int indexChilderSlider = 0;
	private NewsListAdapter mNewsListAdapter;

	private View mHeadView;
	/**
	 * One-based page number sent as "page"; refresh and label changes put it back to 1 and
	 * onLoadMore adds one before requesting.
	 */
	private int pagerNumber = 1;

	/**
	 * Backing list for NewsListAdapter, created only in banner mode. In label mode it stays null,
	 * which makes the "list is empty" checks in setUserVisibleHint and init_view false, so label
	 * content is loaded from the getSecondClass callback instead.
	 */
	private ArrayList<ClassListDataClass.ClassListDataInfo> mNewsListDataClass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps every field, including the cached root view and loaded
		// lists, across configuration changes instead of recreating the fragment.
		setRetainInstance(true);
		System.out.println("当前的fragment:"+getClass().getSimpleName());
	}

	/**
	 * Last value given to setUserVisibleHint; init_view and locationSuccessRefreshData read it to
	 * decide whether to load the list now.
	 */
	private boolean isVisibleToUser = false;
	/**
	 * Leaves mContext, mAllClassDataInfo, name and id null; the rest of the class reads them
	 * without checks, so the four-argument constructor is the one these code paths expect.
	 */
	public NewsFragment() {
	}
	private AllClassDataClass.AllClassDataInfo mAllClassDataInfo;
    private Activity mContext;

	private ArrayList<String> infos = new ArrayList<String>();
	private ArrayList<String> infostitle = new ArrayList<String>();
	@SuppressLint("ValidFragment")
	public NewsFragment(Activity mContext, AllClassDataClass.AllClassDataInfo mAllClassDataInfo, String name, String id) {
		this.mAllClassDataInfo = mAllClassDataInfo;
		this.mContext = mContext;
        this.name = name;
        this.id = id;
	}

	@TargetApi(16) @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates, starts the red-packet request and builds the header;
		// getData runs after mNewsFragmentView is assigned because its callback looks up the icon
		// inside it.
		if (mNewsFragmentView == null) {
            mNewsFragmentView = inflater.inflate(R.layout.news_fragment, container, false);
            mNewsFragmentView.setClickable(true);
            getData();
			init_view();
		}
		// A view can have only one parent, so the cached view is detached from its previous
		// container before being returned for reuse.
		ViewGroup parent = (ViewGroup) mNewsFragmentView.getParent();
		if (parent != null) {
            parent.removeView(mNewsFragmentView);
		}
		return mNewsFragmentView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		if (isVisibleToUser) {
			//是否联网判断
			if(mContext!=null && !BaseActivity.isNetworkAvailable(mContext)){
				// The dialog and its inflated layout are built once and reused on every later
				// visible-without-network event; its three buttons route to this fragment's
				// onClick.
				if(mDialogView==null){
					//创建自定义布局
					if(mViewShowDialogNote==null){
						mViewShowDialogNote= LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_note,null);
						tvDilaogOk= (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaogOk);
						tvOffline= (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaoglixian);
						tvCancle= (TextView) mViewShowDialogNote.findViewById(R.id.tvDilaogcancle);
					}
					tvDilaogOk.setOnClickListener(this);
					tvOffline.setOnClickListener(this);
					tvCancle.setOnClickListener(this);
					mDialogView=new DialogView(mContext,mViewShowDialogNote);
				}
				mDialogView.show();
				Application.firstInApp=false;
			}
			if (mNewsListDataClass != null && mNewsListDataClass.size() == 0) {
				showProgressDialog();
                pagerNumber = 1;
				if(isHaveThree && mAlListClassInfoSecond != null && mAlListClassInfoSecond.size() > selector){
					isJump = false;
					getOnlineClass(false, mAlListClassInfoSecond.get(selector).id);
				} else {
					if(locationStr == null) {
						locationStr = getLocation();
					}
					isJump = false;
					// In banner mode articles come from getHome via getNews, so getClassList is
					// skipped to avoid a second article request.
					if(!isHaveBanner) {
						getClassList(false, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
					}
				}

				if(isHaveBanner){
					getPhoto(false);
					getHome(id, "", false, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
				}
			}
		}
	}

	/**
	 * Reads the locally stored categories whose "type" is "2" and uses the first one's apptitle as
	 * the city parameter. Returns an empty string when none are stored or the query throws
	 * SQLException.
	 */
	private String getLocation() {
		String locationStr = "";
		try{
			ArrayList<AllClassDataClass.AllClassDataInfo> mAllClassData = (ArrayList<AllClassDataClass.AllClassDataInfo>) DatabaseHelper.getHelper(getActivity())
					.getDao(AllClassDataClass.AllClassDataInfo.class).queryBuilder().where().eq("type", "2").query();
			if(mAllClassData!=null && mAllClassData.size() > 0) {
				locationStr = mAllClassData.get(0).apptitle;
			}
		} catch(SQLException e) {
			e.printStackTrace();
		}
		return locationStr;
	}

	/**
	 * Static reference to the fragment whose view was most recently built, set at the start of
	 * init_view.
	 */
	public static NewsFragment instance = null;
	private boolean isHaveBanner = true;
	private boolean isHaveThree = true;
	private TextView mDay1, mDay2, mDay3;
	private LinearLayout llAddViewLable;
	private HorizontalScrollView hsvShowLable;
	private ArrayList<TextView> mAlThreeLableView;
    private ImageView mFirstIV, mSecondIV, mThirdIV;
    private AutoLinearLayout mImageLayout;
    private RecyclerView mImageRecycler;
    private TextView mImageTitle;
    private AutoLinearLayout mListAL;
    private ListView mListView;
	/**
	 * Binds all header views, picks banner or label mode, installs the matching adapter, and
	 * registers the pull listeners that drive paging.
	 */
	private void init_view() {
		instance = this;
		locationStr = getLocation();
		xlvinformationitem = (XListView) mNewsFragmentView.findViewById(R.id.xlvinformationitem);
        xlvinformationitem.setPullLoadEnable(true);
		xlvinformationitem.setPullRefreshEnable(true);
        // The footer is hidden until stopLoadAndRefresh shows it after the first response.
        xlvinformationitem.mFooterView.hide();
		mHeadView = LayoutInflater.from(mContext).inflate(R.layout.news_head_view, null);
		home_head_class = (LinearLayout) mHeadView.findViewById(R.id.home_head_class);

		adHheadView = (ImageCycleView) mHeadView.findViewById(R.id.adHheadView);
		llChildSliderView = (LinearLayout) mHeadView.findViewById(R.id.llChildSliderView);
        mListAL = (AutoLinearLayout) mHeadView.findViewById(R.id.new_head_recycler);
        mListView = (ListView) mHeadView.findViewById(R.id.new_head_listview);
		//显示天数的数字
		mDay1 = (TextView) mHeadView.findViewById(R.id.news_head_tex2);
		mDay2 = (TextView) mHeadView.findViewById(R.id.news_head_tex3);
		mDay3 = (TextView) mHeadView.findViewById(R.id.news_head_tex4);
        // 专题链接
        mZhuanTiLayout = (AutoLinearLayout) mHeadView.findViewById(R.id.news_head_zhuanti_linlayout);
        mZhuanTiIV = (ImageView) mHeadView.findViewById(R.id.news_head_zhuanti_image);
        mZhuanTiTV = (TextView) mHeadView.findViewById(R.id.news_head_zhuanti_title_tv);
        mZhuanTiShiJian = (TextView) mHeadView.findViewById(R.id.news_head_zhuanti_shijian);
        // 热点链接
        mReDianLayout = (AutoLinearLayout) mHeadView.findViewById(R.id.news_head_redian_layout);
        mReDianIV = (ImageView) mHeadView.findViewById(R.id.news_head_redian_image);
        mReDianTitleTV = (TextView) mHeadView.findViewById(R.id.news_head_redian_title_tv);
        mReDianShiJian = (TextView) mHeadView.findViewById(R.id.news_head_redian_shijian);
        // 图片链接
        mImageLayout = (AutoLinearLayout) mHeadView.findViewById(R.id.news_head_image_layout);
        mImageTitle = (TextView) mHeadView.findViewById(R.id.news_head_image_title);
        mFirstIV = (ImageView) mHeadView.findViewById(R.id.news_head_image_first_iv);
        mSecondIV = (ImageView) mHeadView.findViewById(R.id.news_head_image_second_iv);
        mThirdIV = (ImageView) mHeadView.findViewById(R.id.news_head_image_third_iv);
        // 考试日历入口
		news_head_kaoshi = (AutoLinearLayout) mHeadView.findViewById(R.id.news_head_kaoshi);

		//设置字体
		Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
		mDay1.setTypeface(customFont);
		mDay2.setTypeface(customFont);
		mDay3.setTypeface(customFont);

		// 横向的lable
		hsvShowLable = (HorizontalScrollView) mHeadView.findViewById(R.id.hsvShowLable);
		llAddViewLable = (LinearLayout) mHeadView.findViewById(R.id.llAddViewLable);

		// Gives the carousel one empty entry so it has something to bind before getPhoto returns;
		// getPhoto clears both lists before adding real banners.
		infos.add("");
        infostitle.add("");
		adHheadView.setImageResources(infos,infostitle,mAdCycleViewListener);
		news_head_kaoshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), CalendarActivity.class);
				intent.putExtra("title", SPUtils.getString("floderName", ""));
				getActivity().startActivity(intent);
			}
		});
		// Label mode: no carousel, the horizontal label strip is shown, articles go to
		// NewsListThreeAdapter, and loading begins with the sub-category request.
		if(mAllClassDataInfo!=null && !TextUtils.isEmpty(mAllClassDataInfo.classID) && mAllClassDataInfo.classID.equals("2026")){
			isHaveThree = true;
			isHaveBanner = false;
			mAlListClassInfoSecond = new ArrayList<SecondClassDataClass.ListClassInfoSecond>();
			mAlThreeLableView = new ArrayList<TextView>();
			hsvShowLable.setVisibility(View.VISIBLE);
			xlvinformationitem.addHeaderView(mHeadView);
			// The callback of this request builds the labels, sets selector to 0 and loads the
			// first label, so no list request is needed here.
			getSecondClass(false, mAllClassDataInfo.id);
			if(adHheadView != null) adHheadView.setVisibility(View.GONE);
			if(llChildSliderView != null) llChildSliderView.setVisibility(View.GONE);
			mALThreeData = new ArrayList<OnlineClassDataClass.OnlineClassListArtice>();
			mNewsListThreeAdapter = new NewsListThreeAdapter(mContext, mALThreeData);
			xlvinformationitem.setAdapter(mNewsListThreeAdapter);
		} else {
			isHaveThree = false;
			isHaveBanner = true;
			mNewsListDataClass = new ArrayList<ClassListDataClass.ClassListDataInfo>();
			mNewsListAdapter = new NewsListAdapter(mContext, mNewsListDataClass);
			hsvShowLable.setVisibility(View.GONE);
			xlvinformationitem.setAdapter(mNewsListAdapter);
		}
		// The class block stays hidden unless the "头条" check below shows it.
		home_head_class.setVisibility(View.GONE);


		// Only the "头条" class shows the header's countdown, specials, images and
		// courses. The getHome calls fill exactly those views.
		if(mAllClassDataInfo!=null && !TextUtils.isEmpty(mAllClassDataInfo.apptitle) && mAllClassDataInfo.apptitle.equals("头条")){
			xlvinformationitem.addHeaderView(mHeadView);
			home_head_class.setVisibility(View.VISIBLE);
			getHome(id, "", false, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
		}

		// Covers the case where the page was already visible before the view existed; the earlier
		// setUserVisibleHint call found the list null and loaded nothing.
		if(isVisibleToUser && mNewsListDataClass != null && mNewsListDataClass.size() == 0) {
			showProgressDialog();
			if(isHaveBanner) {
				getPhoto(false);
				getHome(id, "", false, mAllClassDataInfo.type, locationStr , mAllClassDataInfo.id, pagerNumber + "");
			}
			if(isHaveThree) {
				isJump = false;
				getOnlineClass(false, mAlListClassInfoSecond.get(selector).id);
			} else {
				if(locationStr == null) {
					locationStr = getLocation();
				}
				if(!isHaveBanner) {
					getClassList(false, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
				}
			}
		}

		xlvinformationitem.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
                pagerNumber = 1;
                if(isHaveBanner){
                    getPhoto(false);
                    getHome(id, "", false, mAllClassDataInfo.type, locationStr , mAllClassDataInfo.id, pagerNumber + "");
                }
	            if(isHaveThree){
	            	if(selector >= 0 && mAlListClassInfoSecond != null && mAlListClassInfoSecond.size() > selector){
	            		isJump = false;
		                getOnlineClass(false, mAlListClassInfoSecond.get(selector).id);
	            	} else {
	            		stopLoadAndRefresh();
	            	}
	            } else {
		            if(locationStr == null) {
			            locationStr = getLocation();
		            }
		            if(!isHaveBanner) {
			            getClassList(true, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
		            }
	            }
			}

			@Override
			public void onLoadMore() {
                pagerNumber++;
                if(isHaveThree) {
                	if(selector >= 0 && mAlListClassInfoSecond != null && mAlListClassInfoSecond.size() > selector){
                		isJump = false;
                		getOnlineClass(true, mAlListClassInfoSecond.get(selector).id);
                	} else {
                		stopLoadAndRefresh();
                	}
                } else {
	                if(locationStr == null) {
		                locationStr = getLocation();
	                }
	                if(isHaveBanner){
		                getHome(id, "", true, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
	                }else {
		                getClassList(false, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
	                }
                }
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    private String name;
    private String id;
    private TextView tvDilaogOk;
    private TextView tvOffline;
    private TextView tvCancle;
    private View mViewShowDialogNote;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvDilaogOk:
                 Intent intent1 = new Intent(getContext(), OfflineActivity.class);
                startActivity(intent1);
                break;
            case R.id.tvDilaoglixian:
                Intent intent = new Intent(getContext(), MyVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.tvDilaogcancle:
                if(mDialogView!=null){
                    mDialogView.dismiss();
                }
                break;
        }
    }

	private CallBackInferface mCallBackInferface = new CallBackInferface() {
		@Override
		public void success(boolean isAdd, DataClass dcT) {
			if (isAdd == false) {
				mNewsListDataClass.clear();
			}
			ClassListDataClass dc = (ClassListDataClass) dcT;
			if (dcT != null && dc.data != null && dc.data.size() > 0) {
				mNewsListDataClass.addAll(dc.data);
				mNewsListAdapter.notifyDataSetChanged();
			} else {
				showToast("没有更多数据了");
			}
		}

		@Override
		public void cancle() {

		}

		@Override
		public void error() {

		}

		@Override
		public void onFinished() {
			stopLoadAndRefresh();
		}
	};
	/**
	 * Sends type, city, ID, page and the fragment's id as TID to CommonUrl.NEWS, converts each
	 * returned article into a ClassListDataInfo with numeric fields turned into strings, and
	 * appends the results to the banner-mode list.
	 */
	private void getClassList(boolean isAdd, String type, String city, String ID, String page) {
		HashMap hashMap = new HashMap();
		hashMap.put("type",type);
		hashMap.put("city",city);
		hashMap.put("ID",ID);
		hashMap.put("page",page);
		hashMap.put("TID", id);
		MyOkHttp.getInstance().getData(mContext, CommonUrl.NEWS, hashMap, new HttpRuselt() {
			@Override
			public void setString(String s) {
				Gson gson = new Gson();
				XinZiXunBean xinZiXunBean = gson.fromJson(s, XinZiXunBean.class);
				List<XinZiXunBean.DataBean.ArticleBean> article = xinZiXunBean.getData().getArticle();

				ClassListDataClass dc = new ClassListDataClass();
				dc.data = new ArrayList<ClassListDataClass.ClassListDataInfo>();
				ArrayList<ClassListDataClass.ClassListDataInfo> data = dc.data;

				if(article != null && article.size() > 0) {
					for (int i = 0;i<article.size();i++){
						ClassListDataClass.ClassListDataInfo intro = new ClassListDataClass.ClassListDataInfo();
						XinZiXunBean.DataBean.ArticleBean articleBean = article.get(i);
						intro.title = articleBean.getTitle();
						intro.fullTitle = articleBean.getFullTitle();
						intro.intro = articleBean.getIntro();
						intro.comment = articleBean.getComment() + "";
						intro.avgscore = articleBean.getAvgscore();
						intro.id = articleBean.getId() + "";
						intro.lastHitsTime = articleBean.getLastHitsTime() + "";
						intro.ks_3gpic = articleBean.getKs_3gpic();
						intro.ks_app = articleBean.getKs_app() + "";
						intro.ks_Video = articleBean.getKs_Video();
						intro.ks_3gtitle = articleBean.getKs_3gtitle();
						intro.ks_appdh = articleBean.getKs_appdh();
						intro.ks_appdha = articleBean.getKs_appdha();

						data.add(intro);
					}
					if (data.size() > 0) {
						mNewsListDataClass.addAll(data);
						mNewsListAdapter.notifyDataSetChanged();
					} else {
						showToast("没有更多数据了");
					}
				}
			}

			@Override
			public void seterr(Throwable throwable) {

			}
		});
	}


	/**
	 * Requests the carousel banners using the stored "F3classId" (with a fixed default) as TID. A
	 * non-empty response replaces the image and title lists and rebinds the carousel; an empty or
	 * failed response leaves the previous banners in place.
	 */
	private void getPhoto(boolean isAdd) {
		HashMap hashMap = new HashMap();
		hashMap.put("TID",SPUtils.getString("F3classId", "20171566048838"));
		MyOkHttp.getInstance().getCancleData(isAdd, mContext,CommonUrl.HEADURL + "home/getPhoto", hashMap, new HttpRuselt() {
			@Override
			public void setString(String s) {
				Gson gson = new Gson();
				photoDataClass = gson.fromJson(s, PhotoDataClass.class);
				if(photoDataClass!=null&&photoDataClass.data!=null&&photoDataClass.data.size()>0) {
					infos.clear();
					infostitle.clear();
					// infos and infostitle are filled in the same order as photoDataClass.data, so
					// a carousel position indexes all three consistently, which onImageClick
					// depends on.
					for (int i = 0;i<photoDataClass.data.size();i++){
						infos.add(photoDataClass.data.get(i).photoUrl);
						infostitle.add(photoDataClass.data.get(i).title);
					}
					if (adHheadView != null) {
						adHheadView.setImageResources(infos, infostitle, mAdCycleViewListener);
					}
				}
			}

			@Override
			public void seterr(Throwable throwable) {

			}
		});
	}

	/**
	 * Central cleanup after a response: hides the progress dialog, ends both pull indicators and
	 * reveals the footer. Null-checks the list view so it can run before init_view has bound it.
	 */
	private void stopLoadAndRefresh() {
		dismissProgressDialog();
		if (xlvinformationitem != null) {
			xlvinformationitem.stopLoadMore();
			xlvinformationitem.stopRefresh();
            xlvinformationitem.mFooterView.show();
		}
	}

	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void displayImage(String imageURL, final ImageView imageView) {
			try {
				ImageLoader.getInstance().displayImage(imageURL, imageView, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {

					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason failReason) {
						imageView.setBackgroundResource(0);
						ImageLoader.getInstance().displayImage("drawable://2131230912", imageView);
					}

					@Override
					public void onLoadingComplete(String s, View view, Bitmap bitmap) {
						imageView.setBackgroundResource(0);
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else {
							ImageLoader.getInstance().displayImage("drawable://2131230912", imageView);
						}
					}

					@Override
					public void onLoadingCancelled(String s, View view) {

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onImageClick(String info, int position, View imageView) {
			if(photoDataClass == null)
				return;
			if (photoDataClass.data != null && position >= 0 && position < photoDataClass.data.size()) {
				PhotoDataClass.photoDataInfo photoDataInfo1 = photoDataClass.data.get(position);
				ClassListDataClass.ClassListDataInfo dataInfo = new ClassListDataClass.ClassListDataInfo();
				dataInfo.id = photoDataInfo1.id;
				NewsDbHelper.jumpToNewsDetail(getActivity(), dataInfo, photoDataInfo1.id);
			}
		}
	};



	/**
	 * Asks for the sub-categories of the given ID through the shared request helper; the URL with
	 * the ID appended is passed as the helper's last argument.
	 */
	private void getSecondClass(boolean isAdd, String ID) {
        RequestBuilder.RequestObject requestObject = new RequestBuilder.RequestObject();
        requestObject.url = CommonUrl.HEADURL + "online/secondClass";
        requestObject.map.put("ID", ID);
        SecondClassDataClass dc = new SecondClassDataClass();
        requestDataAndGetNoteMsg(isAdd, requestObject, mCallBackInferfaceSecondClass, dc, requestObject.url + ID);
	}
	private ArrayList<SecondClassDataClass.ListClassInfoSecond> mAlListClassInfoSecond;
    /**
     * Index of the selected label into mAlListClassInfoSecond and mAlThreeLableView; -1 until the
     * sub-category response arrives, which the refresh and load-more paths check before indexing.
     */
    private int selector = -1;
    private String locationStr = "";
    private boolean isJump = false;
	/**
	 * Red-packet entries from the last user/redPacket response; its size decides whether the
	 * red-packet icon is shown.
	 */
	private List<RedPackegModel.DataBean> mList = new ArrayList<>();
	private CallBackInferface mCallBackInferfaceSecondClass = new CallBackInferface() {
        @Override
        public void success(boolean isAdd, DataClass dcT) {
            SecondClassDataClass dc = (SecondClassDataClass) dcT;
            if (dc != null && !TextUtils.isEmpty(dc.status) && dc.status.equals("1")) {
            	if(dc.data !=null && dc.data.listClass != null && dc.data.listClass.size() > 0) {
		            llAddViewLable.removeAllViews();
                    selector = 0;
		            for ( int index = 0; index < dc.data.listClass.size(); index++){
		            	if(index == 0) {
				            View viewLable = getLableView(dc.data.listClass.get(index).apptitle, true);
				            llAddViewLable.addView(viewLable);
			            } else {
				            View viewLable = getLableView(dc.data.listClass.get(index).apptitle, false);
				            llAddViewLable.addView(viewLable);
			            }
		            }
		            mAlListClassInfoSecond.clear();
		            mAlListClassInfoSecond.addAll(dc.data.listClass);
		            isJump = false;
		            getOnlineClass(false, dc.data.listClass.get(0).id);
	            }
            } else {
                showToast("请求数据失败");
            }
        }

        @Override
        public void cancle() {

        }

        @Override
        public void error() {

        }

        @Override
        public void onFinished() {
            stopLoadAndRefresh();
        }
    };

	/**
	 * Inflates one label, shows "无" for an empty title, and records its TextView in
	 * mAlThreeLableView in the same order the caller adds the view to llAddViewLable.
	 */
	private View getLableView(String lableTitle, boolean isSelected) {
		View view_three_head_lable = LayoutInflater.from(mContext).inflate(R.layout.item_threelable, null);
		TextView mTextViewLable = (TextView) view_three_head_lable.findViewById(R.id.tvThreeLable);
		if(TextUtils.isEmpty(lableTitle)) {
			mTextViewLable.setText("无");
		} else {
			mTextViewLable.setText(lableTitle);
		}
		if(isSelected) {
			mTextViewLable.setSelected(true);
		}
		mAlThreeLableView.add(mTextViewLable);

		view_three_head_lable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mAlThreeLableView != null && mAlThreeLableView.size() > 0){
					for ( int index = 0; index < mAlThreeLableView.size(); index++){
						// 将这个lable的点击样式改变，并按选中的lable重新请求内容
						if(llAddViewLable.getChildCount() > index && llAddViewLable.getChildAt(index).equals(view_three_head_lable)) {
							mAlThreeLableView.get(index).setSelected(true);
							selector = index;
							isJump = false;
							getOnlineClass(false, mAlListClassInfoSecond.get(selector).id);
						} else {
							mAlThreeLableView.get(index).setSelected(false);
						}
					}
				}
			}
		});
		return view_three_head_lable;
	}
	/**
	 * Backing list for NewsListThreeAdapter in label mode.
	 */
	private ArrayList<OnlineClassDataClass.OnlineClassListArtice> mALThreeData;
	/**
	 * Label content uses the shared request helper, with the online-class callback handling the
	 * result. A first load asks for page 1, and a load-more for the page onLoadMore moved to.
	 */
	private void getOnlineClass(boolean isAdd, String ID) {
		// Without this reset, switching labels after paging would request a later page of the new
		// label.
		if (!isAdd) {
			pagerNumber = 1;
		}
		RequestBuilder.RequestObject requestObject = new RequestBuilder.RequestObject();
		requestObject.url = CommonUrl.HEADURL + "online/onlineClass";
		requestObject.map.put("ID", ID);
		requestObject.map.put("page", pagerNumber + "");
		OnlineClassDataClass dc = new OnlineClassDataClass();
		requestDataAndGetNoteMsg(isAdd, requestObject, InferfaceOnlineClass, dc, requestObject.url);
	}
	private NewsListThreeAdapter mNewsListThreeAdapter;
	private CallBackInferface InferfaceOnlineClass = new CallBackInferface() {
		// Status "1" counts as success; a non-append load clears the list first. The adapter is
		// notified even when no articles came back, so a label with no content shows an empty list
		// instead of the previous label's rows. A failed status only toasts and keeps the current
		// rows.
		@Override
		public void success(boolean isAdd, DataClass dcT) {
			OnlineClassDataClass dc = (OnlineClassDataClass) dcT;
			if (dc != null && !TextUtils.isEmpty(dc.status) && dc.status.equals("1")) {
				if(!isAdd) {
					mALThreeData.clear();
				}
				if(dc.data != null && dc.data.listArtice != null && dc.data.listArtice.size() > 0) {
					mALThreeData.addAll(dc.data.listArtice);
				}
				mNewsListThreeAdapter.notifyDataSetChanged();
			} else {
				showToast("获取数据失败");
			}
		}

		@Override
		public void cancle() {

		}

		@Override
		public void error() {

		}

		@Override
		public void onFinished() {
			stopLoadAndRefresh();
		}
	};

    // 定位成功后刷新数据
    public void locationSuccessRefreshData(String location, String id) {
	    this.id = id;
	    locationStr = location;
	    if(isHaveBanner){
		    getPhoto(false);
		    getHome(id, locationStr, false, mAllClassDataInfo.type, locationStr , mAllClassDataInfo.id, pagerNumber + "");
	    }
	    if(isVisibleToUser) {
		    pagerNumber = 1;
		    if(isHaveThree){
			    if(selector >= 0 && mAlListClassInfoSecond != null && mAlListClassInfoSecond.size() > selector){
				    isJump = false;
				    getOnlineClass(false, mAlListClassInfoSecond.get(selector).id);
			    }
		    } else {
			    if(locationStr == null) {
				    locationStr = getLocation();
			    }
			    if(!isHaveBanner) {
				    getClassList(false, mAllClassDataInfo.type, locationStr, mAllClassDataInfo.id, pagerNumber + "");
			    }
		    }
	    }
    }

    private TextView mZhuanTiTV;
    private ImageView mZhuanTiIV;
    private TextView mZhuanTiShiJian;
    private TextView mReDianTitleTV;
    private ImageView mReDianIV;
    private TextView mReDianShiJian;
    private AutoLinearLayout mZhuanTiLayout;
    private AutoLinearLayout mReDianLayout;
    // 获取红包数据
    public void getData(){
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/redPacket");
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mList.clear();
                Gson gson = new Gson();
                RedPackegModel redPackegModel = gson.fromJson(s, RedPackegModel.class);
                mList.addAll(redPackegModel.getData());
                redPackeg = (ImageView) mNewsFragmentView.findViewById(R.id.red_packeg);
                redPackeg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DiscountActivity.class);
                        startActivity(intent);
                    }
                });
                if(mList.size()==0){
                    redPackeg.setVisibility(View.GONE);
                }else{
                    redPackeg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private ImageView redPackeg;

    /**
     * Starts getNews for the article list and header sections, then a separate paper/home request
     * for the countdown. Two known stored F3classId values are mapped to their request tid; any
     * other stored value sends an empty tid, and province is sent as empty.
     */
    private void getHome(String classId, String province, boolean isAdd, String type, String city, String ID, String page) {
		getNews(isAdd, type, city, ID, page);
        String tid = "";
        String string2 = SPUtils.getString("F3classId", "20171566048838");

	    if (string2.equals("20171566048838")){
	        tid = "20173509838294";
        }else if(string2.equals("20172364842139")){
		    tid = "20172253404578";
	    }
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/home");
        params.addHeader("token",(String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        params.addParameter("tid", tid);
        params.addParameter("province","");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                F3Model f3Model = gson.fromJson(s, F3Model.class);
                String days = f3Model.getData().getDays();
                //设置字体
                Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/ft78.ttf");
                mDay1.setTypeface(customFont);
                mDay2.setTypeface(customFont);
                mDay3.setTypeface(customFont);
                // The raw days string is saved under "Days" before parsing, so other screens get
                // the server value even if it is empty.
                SPUtils.put("Days", days);
                if(!TextUtils.isEmpty(days)){
                    // Splits the day count into hundreds, tens and ones for the three digit views:
                    // 125 gives 1, 2, 5 and 7 gives 0, 0, 7. An empty value shows 0, 0, 0.
                    int day = Integer.parseInt(days);
                    int baiWei = day / 100;
                    int shiWei = (day / 10) % 10;
                    int getWei = day % 10;

                    mDay1.setText("" + baiWei);
                    mDay2.setText("" + shiWei);
                    mDay3.setText("" + getWei);
                }else {
                	mDay1.setText("0");
                	mDay2.setText("0");
                	mDay3.setText("0");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

	/**
	 * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp to its month-day part; returns null when the
	 * text does not parse.
	 */
	public String getTime(String time){
		String t;
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sdr.parse(time);
			SimpleDateFormat sdr1 = new SimpleDateFormat("MM-dd");
			t = sdr1.format(date);
			return t;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * One NEWS response drives four header and list sections: specials, courses, the picture set
     * and articles. Its parameters match getClassList, so the same page and category apply to the
     * articles here.
     */
    public void getNews(boolean isAdd, String type, String city, String ID, String page){
	    HashMap hashMap = new HashMap();
	    hashMap.put("type",type);
	    hashMap.put("city",city);
	    hashMap.put("ID",ID);
	    hashMap.put("page",page);
	    hashMap.put("TID", id);
	    MyOkHttp.getInstance().getCancleData(true,mContext, CommonUrl.NEWS, hashMap, new HttpRuselt() {
		    @Override
		    public void setString(String s) {
			    Gson gson = new Gson();
			    XinZiXunBean xinZiXunBean = gson.fromJson(s, XinZiXunBean.class);

			    // 专题
			    List<XinZiXunBean.DataBean.SpecialBean> special = xinZiXunBean.getData().getSpecial();
			    // A null or empty list hides both special blocks, one entry shows only the first
			    // block, and two or more fill both, ignoring any extra entries.
			    if(special == null) {
			    	mZhuanTiLayout.setVisibility(View.GONE);
			    	mReDianLayout.setVisibility(View.GONE);
			    } else if(special.size() >= 2) {
				    mZhuanTiLayout.setVisibility(View.VISIBLE);
				    mReDianLayout.setVisibility(View.VISIBLE);
					mZhuanTiTV.setText(special.get(0).getSpecialName());
					mZhuanTiShiJian.setText(getTime(special.get(0).getSpecialAddDate()));
					GlideUtils.loadImageView(mContext, special.get(0).getPhotoUrl(), mZhuanTiIV);
					GlideUtils.loadImageView(mContext, special.get(1).getPhotoUrl(), mReDianIV);
					mReDianTitleTV.setText(special.get(1).getSpecialName());
					mReDianShiJian.setText(getTime(special.get(1).getSpecialAddDate()));
				} else if( special.size() == 1){
					mZhuanTiLayout.setVisibility(View.VISIBLE);
			    	mReDianLayout.setVisibility(View.GONE);
					mZhuanTiTV.setText(special.get(0).getSpecialName());
			    	mZhuanTiShiJian.setText(getTime(special.get(0).getSpecialAddDate()));
					GlideUtils.loadImageView(mContext, special.get(0).getPhotoUrl(), mZhuanTiIV);
			    }else if(special.size()==0){
					mZhuanTiLayout.setVisibility(View.GONE);
					mReDianLayout.setVisibility(View.GONE);
				}
			    // The listeners capture this response's list and read index 0 or 1; each block is
			    // visible only when that index exists in the same response.
			    mZhuanTiLayout.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View view) {
					    Intent intent = new Intent(mContext, SpecialContentActivity.class);
					    intent.putExtra("id", special.get(0).getSpecialID() + "");
					    intent.putExtra("title", special.get(0).getSpecialName());
					    intent.putExtra("content", special.get(0).getSpecialNote());
					    intent.putExtra("image", special.get(0).getPhotoUrl());
					    mContext.startActivity(intent);
				    }
			    });
			    mReDianLayout.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View view) {
					    Intent intent = new Intent(mContext, SpecialContentActivity.class);
					    intent.putExtra("id", special.get(1).getSpecialID() + "");
					    intent.putExtra("title", special.get(1).getSpecialName());
					    intent.putExtra("content", special.get(1).getSpecialNote());
					    intent.putExtra("image", special.get(1).getPhotoUrl());
					    mContext.startActivity(intent);
				    }
			    });

			    // 课程
			    final List<XinZiXunBean.DataBean.CourseBean> course = xinZiXunBean.getData().getCourse();
			    // Each course is copied field by field into the bean CourseBottomAdapter expects;
			    // a new adapter is installed for every response rather than updating the old one.
			    List<CourseFragmentBottomBean.DataBean> dataBean = new ArrayList<>();
			    if(course!= null && course.size() > 0) {
				    mListAL.setVisibility(View.VISIBLE);
				    mListView.setVisibility(View.VISIBLE);
				    for(int index = 0; index < course.size(); index++){
						XinZiXunBean.DataBean.CourseBean courseBean = course.get(index);
					    CourseFragmentBottomBean.DataBean dataBean1 = new CourseFragmentBottomBean.DataBean();
					    dataBean1.setAttr(courseBean.getAttr());
					    dataBean1.setAttrID(courseBean.getAttrID());
					    dataBean1.setHits(courseBean.getHits());
					    dataBean1.setId(courseBean.getId());
					    dataBean1.setKbprice(courseBean.getKbprice());
					    dataBean1.setKs_baoguo(courseBean.getKs_baoguo());
					    dataBean1.setKs_book(courseBean.getKs_book());
					    dataBean1.setKs_jiuye(courseBean.getKs_jiuye());
					    dataBean1.setKs_keshi(courseBean.getKs_keshi());
					    dataBean1.setKs_shixi(courseBean.getKs_shixi());
					    dataBean1.setKs_shuoming(courseBean.getKs_shuoming());
					    dataBean1.setKs_Type(courseBean.getKs_Type());
					    dataBean1.setKs_xuni(courseBean.getKs_xuni());
					    dataBean1.setKs_youhui(courseBean.getKs_youhui());
					    dataBean1.setPhotos(courseBean.getPhotos());
					    dataBean1.setPhotoUrl(courseBean.getPhotoUrl());
					    dataBean1.setPrice(courseBean.getPrice());
					    dataBean1.setPrice_Member(courseBean.getPrice_Member());
					    dataBean1.setProIntro(courseBean.getProIntro());
					    dataBean1.setRelativeProduct(courseBean.getRelativeProduct());
					    dataBean1.setTid(courseBean.getTid());
					    dataBean1.setTitle(courseBean.getTitle());
					    dataBean.add(dataBean1);
				    }
				    CourseBottomAdapter bottomAdapter = new CourseBottomAdapter(mContext,dataBean);
				    mListView.setAdapter(bottomAdapter);
			    } else {
				    mListAL.setVisibility(View.GONE);
				    mListView.setVisibility(View.GONE);
			    }

			    // The tapped row's id and title are passed along with the whole course list as the
			    // serializable "data" extra; position i indexes the list built from this same
			    // response.
			    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				    @Override
				    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					    Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
					    Bundle bundle = new Bundle();
					    bundle.putString("id",dataBean.get(i).getId()+"");
					    bundle.putString("title",dataBean.get(i).getTitle());
					    bundle.putSerializable("data", (Serializable) dataBean);
					    intent.putExtras(bundle);
					    startActivity(intent);
				    }
			    });

			    // 开头图片和图片集合
				final List<XinZiXunBean.DataBean.ImagesBean> images = xinZiXunBean.getData().getImages();
				if(images == null || images.size() == 0) {
					mImageLayout.setVisibility(View.GONE);
				} else {
					List<String> list = new ArrayList<>();
					mImageLayout.setVisibility(View.VISIBLE);
					// Records are separated by "|||" and fields by "|"; only records with exactly
					// three fields are kept and their middle field is used as the image address.
					// "a|u1|b|||c|u2|d" yields u1 and u2.
					String picUrls = images.get(0).getPicUrls();
					String[] split = picUrls.split("\\|\\|\\|");
					for( int j = 0; j < split.length; j++){
						String[] split1 = split[j].split("\\|");
						if(split1.length == 3) {
							list.add(split1[1]);
						}
					}

					// Only the first picture set in the response is shown, and a tap passes that
					// same entry to TuPianActivity.
					mImageTitle.setText(images.get(0).getTitle());
					// The three preview images read list positions 0 to 2, so they are loaded only
					// when the list holds at least three valid records.
					if (list.size() >= 3) {
						GlideUtils.loadImageView(mContext, list.get(0), mFirstIV);
						GlideUtils.loadImageView(mContext, list.get(1), mSecondIV);
						GlideUtils.loadImageView(mContext, list.get(2), mThirdIV);
					}
				}

				mImageLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext, TuPianActivity.class);
						intent.putExtra("image", (Serializable) images.get(0));
						startActivity(intent);
					}
				});

			    // 新闻
			    if (isAdd == false) {
				    mNewsListDataClass.clear();
				    mNewsListAdapter.notifyDataSetChanged();
			    }

			    // Articles are converted with the same field mapping as getClassList and appended
			    // after any rows kept by an append load.
			    List<XinZiXunBean.DataBean.ArticleBean> article = xinZiXunBean.getData().getArticle();
			    ClassListDataClass dc = new ClassListDataClass();
			    dc.data = new ArrayList<ClassListDataClass.ClassListDataInfo>();
			    ArrayList<ClassListDataClass.ClassListDataInfo> data = dc.data;
				if(article != null && article.size() > 0) {
					for (int i = 0; i < article.size(); i++) {
						ClassListDataClass.ClassListDataInfo intro = new ClassListDataClass.ClassListDataInfo();
						XinZiXunBean.DataBean.ArticleBean articleBean = article.get(i);
						intro.title = articleBean.getTitle();
						intro.fullTitle = articleBean.getFullTitle();
						intro.intro = articleBean.getIntro();
						intro.comment = articleBean.getComment() + "";
						intro.avgscore = articleBean.getAvgscore();
						intro.id = articleBean.getId() + "";
						intro.lastHitsTime = articleBean.getLastHitsTime() + "";
						intro.ks_3gpic = articleBean.getKs_3gpic();
						intro.ks_app = articleBean.getKs_app() + "";
						intro.ks_Video = articleBean.getKs_Video();
						intro.ks_3gtitle = articleBean.getKs_3gtitle();
						intro.ks_appdh = articleBean.getKs_appdh();
						intro.ks_appdha = articleBean.getKs_appdha();

						data.add(intro);
					}
					if (data.size() > 0) {
						mNewsListDataClass.addAll(data);
						mNewsListAdapter.notifyDataSetChanged();
					} else {
						showToast("没有更多数据了");
					}
				}
				// The spinner and the pull states are released here, when the response is
				// handled, and in seterr when the request fails.
				stopLoadAndRefresh();
		    }

		    @Override
		    public void seterr(Throwable throwable) {
			    stopLoadAndRefresh();
		    }

	    });

    }


}
