/*
 * Shows a paged list of articles and videos for the class ID passed in the arguments, inside a
 * pull-to-refresh XListView. When the view is first created, it asks the server for the class's
 * sub-folders. If any come back, it builds a row of radio tabs as a list header and loads the
 * first tab's articles; otherwise it loads articles for the class ID itself. Refresh, load-more
 * and tab clicks all go through requestClassList and share the pagerNumber and twoClassId fields.
 * Tapping a row opens a video player or a detail page, and a row's download button asks for
 * confirmation before saving the video to external storage.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.BaseAdapterHelper;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.QuickAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.bean.ArticeBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.ClassBean;
import com.oblarel.NewCloudApp.jiuwei37726.bean.OnlineClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.hepler.NewsDbHelper;
import com.oblarel.NewCloudApp.jiuwei37726.request.QuickThreadHandler;
import com.oblarel.NewCloudApp.jiuwei37726.request.ResponseBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.DownLoadManager;
import com.oblarel.NewCloudApp.jiuwei37726.util.ImageLoadUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.StringUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SysUtils;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.XListView;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 课堂点播
 *
 * @ClassName: ClassFragment
 */
public class ClassFragment extends Fragment {

    /**
     * The inflated root is kept across onCreateView calls, so the list, the adapter and the loaded
     * data are reused when the fragment's view is recreated.
     */
    private View view;
    private String classsID;
    private XListView list_content_view;
    private OnlineClass onlineClass;
    private QuickAdapter<ArticeBean> quickAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup, including the first network request, happen only on the first call;
        // later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_class_content, container, false);
            view.setClickable(true);//防止点击事件向后透视
            initViewConent();
        }
        // A reused view may still be attached to its old container, and Android throws if a view
        // that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    //初始化三级列表
    private void initViewConent() {
        list_content_view = (XListView) view.findViewById(R.id.list_content_view);
        list_content_view.setPullLoadEnable(true);
        list_content_view.setPullRefreshEnable(true);
        // The footer stays hidden until the first request finishes, because stopLoadAndRefresh
        // shows it again after every success or failure.
        list_content_view.mFooterView.hide();
        list_content_view.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1 of the current tab, or of the class when there are
                // no tabs.
                pagerNumber = 1;
                requestClassList();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request and is rolled back if the request
                // fails, so the next load-more asks for the same page again.
                pagerNumber++;
                requestClassList();
            }
        });
        // Each row picks one of two layouts depending on whether the item has a video URL.
        quickAdapter = new QuickAdapter<ArticeBean>(getActivity(), R.layout.layout_class_content_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ArticeBean item, int position) {
                helper.setText(R.id.class_item_title, item.getTitle());
                ImageView view = helper.getView(R.id.class_item_img);
                ImageLoadUtils.loadImgUrl(item.getKs_3gpic(), view);
                // An empty video URL marks a text-and-image article, which shows its comment count
                // and its last-hit time formatted as month-day.
                if (StringUtils.isEmpty(item.getKs_Video())) {
                    //图文样式
                    helper.setVisible(R.id.class_item_relative, View.GONE);//视频信息隐藏
                    helper.setVisible(R.id.class_item_linear, View.VISIBLE);//评论与日期显示
                    helper.setText(R.id.class_item_comment, "" + item.getComment());
                    String showTime = BaseTools.getInstance().getDateFormatLong(item.getLastHitsTime(), "MM-dd");
                    helper.setText(R.id.class_item_date, showTime);//日期
                } else {
                    //视频样式
                    helper.setVisible(R.id.class_item_relative, View.VISIBLE);//视频信息显示
                    helper.setVisible(R.id.class_item_linear, View.GONE);//评论与日期隐藏
                    String hits = item.getHits();
                    // The play count must be a numeric string. Counts above 10000 are shown in
                    // units of 万 with at most one decimal: 12345 becomes 1.2345, which ".#"
                    // formats as "1.2", so the label reads "1.2万次播放". A count of exactly 10000
                    // stays "10000".
                    double v = Double.parseDouble(hits);
                    if (v > 10000) {
                        DecimalFormat df = new DecimalFormat(".#");
                        hits = (df.format(v / 10000)) + "万";
                    }
                    helper.setText(R.id.class_item_time, hits + "次播放");//播放次数
                }
                // The click handler keeps a reference to this row's item and position, so the
                // download dialog receives this row's URL and file name.
                ImageView class_item_operate = helper.getView(R.id.class_item_operate);
                class_item_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cache(item.getKs_Video(), item.getTitle() + "|" + item.getTitle() + "|" + position + ".mp4");
                    }
                });
            }
        };
        list_content_view.setAdapter(quickAdapter);
        list_content_view.setOnItemClickListener(onItemClickListener);
        requestOnlineClass();
    }

    DialogView mDialogView;
    // 当前待下载的视频，对话框复用时按最近一次点击下载
    private String cacheUrl;
    private String cacheFileName;
    //缓存询问
    private void cache(final String url, final String fileName) {
        // The file name takes the offline list's form, title|episode|position.mp4, as
        // VideoCacheActivity writes it; a news video is its own episode.
        // The dialog is built only once and its confirm listener reads these fields, so they must
        // be set before show() to make the confirm act on the most recent click.
        cacheUrl = url;
        cacheFileName = fileName;
        if (mDialogView == null) {
            View mViewShowDialogNote = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_dialog_loacation, null);
            TextView tvLoacationSwitch = (TextView) mViewShowDialogNote.findViewById(R.id.tvLoacationSwitch);
            tvLoacationSwitch.setText("确定");
            TextView tvLoacationCancel = (TextView) mViewShowDialogNote.findViewById(R.id.tvLoacationCancel);
            tvLoacationCancel.setText("取消");
            TextView tvShowLocation = ((TextView) mViewShowDialogNote.findViewById(R.id.tvShowLocation));
            tvShowLocation.setText("确定要下载该视频吗？");

            tvLoacationCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialogView != null && mDialogView.isShowing()) {
                        mDialogView.dismiss();
                    }
                }
            });
            tvLoacationSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialogView != null && mDialogView.isShowing()) {
                        mDialogView.dismiss();
                    }
                    // The check uses the same ShenHeYuan folder and file name that are passed to
                    // DownLoadManager, so a video already saved there is not downloaded a second
                    // time.
                    File file = new File(Environment.getExternalStorageDirectory() + "/ShenHeYuan/" + cacheFileName);
                    if (file.exists()) {
                        Toast.makeText(getActivity(), "该视频已经下载，请直接观看", Toast.LENGTH_SHORT).show();
                    }else {
                        DownLoadManager.downLoad(getActivity(), cacheUrl, "ShenHeYuan", cacheFileName);
                        Toast.makeText(getActivity(), "该视频已经开始下载，请在导航栏查看进度", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The dialog wraps the view whose listeners were set above; later calls to cache only
            // update the fields and show it again.
            mDialogView = new DialogView(getActivity(), mViewShowDialogNote);
        }
        mDialogView.show();
    }

    //请求当前章节的课堂点播
    private void requestOnlineClass() {
        // Posts classsID to online/onlineClass. The Gson TypeToken gives the handler the full
        // generic type, ResponseBean<OnlineClass>, so it can parse the JSON reply.
        new QuickThreadHandler<OnlineClass>(getActivity(), "online/onlineClass") {
            @Override
            public Type getRequestType() {
                return new TypeToken<ResponseBean<OnlineClass>>() {
                }.getType();
            }

            @Override
            public RequestParams getRequestParam(RequestParams params) {
                params.addBodyParameter("ID", classsID);
                return params;
            }

            @Override
            public void onSuccessEnd(ResponseBean<OnlineClass> responseBean) {
                // The result is stored in a field because requestClassList reads it later to
                // decide which ID to send.
                onlineClass = responseBean.getData();
                if (onlineClass != null) {
                    List<ClassBean> listClass = onlineClass.getListClass();
                    if (listClass != null && listClass.size() > 0) {
                        // The tab header is built only when folders exist; a non-null mHeadView
                        // also changes the offset used in the item-click handler.
                        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_class_content_head, null);
                        hsvShowLable = (HorizontalScrollView) mHeadView.findViewById(R.id.hsvShowLable);
                        rgChannel = (RadioGroup) mHeadView.findViewById(R.id.rgChannel);
                        initTwoDirectory(listClass);
                    } else {
                        // With no folders, articles are loaded directly for classsID. If the
                        // response has no data at all, nothing is requested.
                        requestClassList();
                    }
                }
            }
        }.startThread(null);
    }

    /**
     * Page numbers start at 1 and are sent with every article request; a refresh or a tab switch
     * resets it to 1.
     */
    private int pagerNumber = 1;
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ArticeBean bean = null;
            // The click position also counts header rows in front of the data: one is subtracted
            // without the tab header and two with it. With tabs shown, position 2 is the first
            // item.
            if (mHeadView != null) {
                bean = quickAdapter.getItem(position - 2);
            } else {
                bean = quickAdapter.getItem(position - 1);
            }
            // A non-empty video URL opens the player with that URL and the item ID. Otherwise the
            // ID is wrapped in a ClassListDataInfo and the detail page is opened.
            if (!StringUtils.isEmpty(bean.getKs_Video())) {
                //跳到视频
                NewsDbHelper.jumpToVideoPlayer(getActivity(),bean.getKs_Video(),bean.getId());
            } else {
                //跳到图文
                ClassListDataClass.ClassListDataInfo dataInfo = new ClassListDataClass.ClassListDataInfo();
                dataInfo.id = bean.getId();
                NewsDbHelper.jumpToNewsDetail(getActivity(),dataInfo,bean.getId());
            }
        }
    };
    /**
     * Set only by requestOnlineClass when folders exist; it stays null otherwise.
     */
    private View mHeadView = null;

    private RadioGroup rgChannel = null;
    private HorizontalScrollView hsvShowLable;

    /**
     * The selected tab's folder ID. It is sent only when the class has folders; otherwise classsID
     * is sent.
     */
    private String twoClassId = null;
    //初始化二级目录
    private void initTwoDirectory(List<ClassBean> listClass) {
        // One radio button is created per folder. Its view ID is its index and its tag holds the
        // folder ID that a click reads back.
        for (int i = 0; i < listClass.size(); i++) {
            final RadioButton rb = (RadioButton) (LayoutInflater.from(getActivity()).inflate(R.layout.layout_class_content_tab, null));
            if (i == 0) {
                rb.setChecked(true);
            }
            // Unique IDs 0 to n-1 let the RadioGroup keep exactly one button checked as the user
            // switches tabs.
            rb.setId(i);
            rb.setTag(listClass.get(i).getId());
            rb.setText(listClass.get(i).getFolderName());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are in pixels, so the spacing between tabs changes with screen
            // density.
            params.leftMargin = 10;
            params.rightMargin = 10;
            rgChannel.addView(rb, params);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching tabs restarts at page 1, so the new tab's items replace the list.
                    twoClassId = rb.getTag().toString();
                    pagerNumber = 1;
                    requestClassList();
                }
            });
        }
        // The header is added after all tabs are in place. The first tab, which was checked above,
        // gets its ID loaded so the list matches the selected tab.
        list_content_view.addHeaderView(mHeadView);
        twoClassId = listClass.get(0).getId();
        requestClassList();
    }

    //请求文章列表
    private void requestClassList() {
        new QuickThreadHandler<List<ArticeBean>>(getActivity(), "online/articleList") {
            @Override
            public Type getRequestType() {
                return new TypeToken<ResponseBean<List<ArticeBean>>>() {
                }.getType();
            }

            @Override
            public RequestParams getRequestParam(RequestParams params) {
                // onlineClass is null until requestOnlineClass succeeds, and in that case the
                // request falls back to classsID.
                List<ClassBean> listClass = onlineClass != null ? onlineClass.getListClass() : null;
                SysUtils.println("twoClassId:" + twoClassId + "|classsID:" + classsID);
                if (listClass != null && listClass.size() > 0) {
                    params.addBodyParameter("ID", twoClassId);
                } else {
                    params.addBodyParameter("ID", classsID);
                }
                params.addBodyParameter("page", String.valueOf(pagerNumber));
                return params;
            }

            @Override
            public void onSuccessEnd(ResponseBean<List<ArticeBean>> responseBean) {
                // The list's loading indicators stop before the data is applied. The page number
                // goes to setDataList along with the items.
                stopLoadAndRefresh();
                quickAdapter.setDataList((ArrayList<ArticeBean>) responseBean.getData(), pagerNumber);
            }

            @Override
            public void onErrorEnd(Object obj) {
                super.onErrorEnd(obj);
                // Only a failed load-more is rolled back, so that page is asked for again next
                // time; a failed first page stays at 1.
                if (pagerNumber > 1) {
                    pagerNumber--;
                }
                stopLoadAndRefresh();
            }
        }.startThread(null);
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Arguments are passed to the superclass so they are kept when the fragment is recreated,
        // and read into classsID; the bundle must contain "classsID" before the fragment
        // is created.
        super.setArguments(bundle);
        classsID = bundle.getString("classsID");
    }

    /**
     * Called after both successful and failed requests so the pull-to-refresh and load-more
     * spinners always stop. It also shows the footer that was hidden during setup.
     */
    private void stopLoadAndRefresh() {
        //停止刷新加載
        if (list_content_view != null) {
            list_content_view.stopLoadMore();
            list_content_view.stopRefresh();
            list_content_view.mFooterView.show();
        }
    }
}
