/*
 * Shows four day tabs of daily practice questions for a chosen column, from three days ago through
 * today, and fetches each day's questions from the server. On resume the column id comes from
 * preferences; if none is stored, getSubject and then getSceendSubject walk a folder tree to pick
 * one. The overflow popup lets the user pick another column. Every selection stores the id under
 * "DailyID" and calls getData with a day offset equal to 3 minus the tab position. The first
 * successful getData response also builds the four DaliyPracticeFragment pages, since the pager
 * has none until then.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.LeftHeadPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.DaliyPracticeFragment;
import com.oblarel.NewCloudApp.jiuwei37726.model.ErrorListModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.NoSwipeViewPager;
import com.oblarel.NewCloudApp.newApp.myview.KaoShiPopupWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DaliyPracticeActivity extends BaseActivity {

    private android.widget.ImageView mLeft;
    private android.widget.TextView mTitle;
    private android.widget.ImageView mRight;
    private TabLayout mTabLayout;
    private NoSwipeViewPager mViewPager;
    private DaliyAdapter adapter;
    /**
     * Holds the pager pages; it is empty until getData first succeeds and then always holds four.
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Holds the keys of the last response's data map, in iteration order; it is passed to each
     * fragment together with mData.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the last response's questions grouped by key; it is cleared and refilled on each
     * response.
     */
    private Map<String, List<PracticeModeModel.DataBean>> mData = new HashMap<>();

    private PopupWindow leftPopWindow;
    private PopupWindow rightPopWindow;

    /**
     * Holds the top-level folders from getSubject; getSceendSubject indexes into it by position.
     */
    private List<FolderScendModel.DataBean> mPopData = new ArrayList<>();
    /**
     * Holds the child folders of the folder last expanded by getSceendSubject.
     */
    private List<FolderScendModel.DataBean> scendData = new ArrayList<>();

    private LeftHeadPopAdapter mLeftHeadPopAdapter;
    private LeftHeadPopAdapter mRightPopAdapter;
    private int leftIndex;
    private int rightIndex;
    /**
     * Holds the root folder id from the launching intent; it is used only when no column is
     * stored.
     */
    private String id;
    private TextView xuanzelanmu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daliy_practice);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        xuanzelanmu = (TextView) findViewById(R.id.xuanzelanmu);
        mTitle.setText("每日一练");
        mTitle.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.icon_more);
        mRight.setVisibility(View.VISIBLE);

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaliyPracticeActivity.this.finish();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right icon opens a column picker; picking a column reloads the current tab
                // for that column.
                KaoShiPopupWindow kaoShiPopupWindow = new KaoShiPopupWindow(mContext, new KaoShiPopupWindow.ItemListener() {
                    @Override
                    public void onItemLister(String id, String name) {
                        int day;
                        // Maps tab position to day offset: tab 3 is today (0) and tab 0 is three
                        // days back (3). initKaoShi, getSceendSubject and onPageSelected use the
                        // same mapping.
                        int k = mViewPager.getCurrentItem();
                        if (k == 3){
                            day = 0;
                        } else if (mViewPager.getCurrentItem() == 2) {
                            day = 1;
                        }else if (mViewPager.getCurrentItem() == 1){
                            day = 2;
                        }else {
                            day = 3;
                        }
                        // The chosen column id is stored under "DailyID", which page changes read.
                        SPUtils.put("DailyID", Integer.valueOf(id));
                        xuanzelanmu.setText("当前栏目：" + name);
                       // Integer.valueOf throws NumberFormatException if the picker reports an id
                       // that is not numeric.
                       getData(Integer.valueOf(id),day);
                    }
                },false);
                View rootview = findViewById(R.id.daliy_practice_tablayout);
                // The picker drops below the tab layout, shifted 80 pixels right with no vertical
                // offset.
                kaoShiPopupWindow.showAsDropDown(rootview, 80, 0, 0);
            }
        });
        id = getIntent().getStringExtra("id");
        isTimeout();
        mTabLayout = (TabLayout) findViewById(R.id.daliy_practice_tablayout);
        mViewPager = (NoSwipeViewPager) findViewById(R.id.trade_container);
        adapter = new DaliyAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(3, true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the column id saved under "DailyID"; the day offset is 3 minus the
                // position, as in the popup handler.
                int ids = SPUtils.getInt("DailyID");
                if (position == 0) {
                    getData(ids, 3);
                } else if (position == 1) {
                    getData(ids, 2);
                } else if (position == 2) {
                    getData(ids, 1);
                } else {
                    getData(ids, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume from whatever column ids are stored in preferences.
        initKaoShi();
    }

    private void initKaoShi() {
        int k = mViewPager.getCurrentItem();
        int day;
        if (k == 3){
            day = 0;
        } else if (mViewPager.getCurrentItem() == 2) {
            day = 1;
        }else if (mViewPager.getCurrentItem() == 1){
            day = 2;
        }else {
            day = 3;
        }
        // An unset "first" means no column is stored, so the folder tree is fetched from the
        // intent id. Otherwise the code descends while each level's marker is set and uses the
        // deepest set level. For example, if first and second are set but third is -1, it uses
        // second_id and second_title.
        int first = SPUtils.getInt("first", -1);
        if (first == -1) {
            getSubject(id);
        } else {
            int second = SPUtils.getInt("second", -1);
            if (second == -1) {
                // Saving the id under "DailyID" lets later tab switches reload the same column.
                SPUtils.put("DailyID", SPUtils.getInt("first_id"));
                getData(SPUtils.getInt("first_id"),day);
                xuanzelanmu.setText("当前栏目：" + SPUtils.getString("first_title"));
            } else {
                int third = SPUtils.getInt("third", -1);
                if (third == -1) {
                    SPUtils.put("DailyID", SPUtils.getInt("second_id"));
                    getData(SPUtils.getInt("second_id"),day);
                    xuanzelanmu.setText("当前栏目：" + SPUtils.getString("second_title"));
                } else {
                    SPUtils.put("DailyID", SPUtils.getInt("third_id"));
                    getData(SPUtils.getInt("third_id"),day);
                    xuanzelanmu.setText("当前栏目：" + SPUtils.getString("third_title"));
                }
            }
        }
    }

    /**
     * A fixed-order pager over mList; its titles are computed from the current date on each call
     * rather than stored.
     */
    class DaliyAdapter extends FragmentPagerAdapter {

        private List<Fragment> data;

        public DaliyAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Calendar calendar = Calendar.getInstance();
            int d = calendar.get(Calendar.DAY_OF_WEEK);
            // The offsets match the tab order: position 0 is three days ago and position 3 is
            // today. For example, position 1 shows the weekday of getDay(-2) above its yyyy-MM-dd
            // date.
            String day = getDay(0);
            String yesday = getDay(-1);
            String berday = getDay(-2);
            String lastday = getDay(-3);
            String yes = getWeekByDateStr(yesday);
            String before = getWeekByDateStr(berday);
            String last = getWeekByDateStr(lastday);

            switch (position) {
                case 0: {
                    return last + "\n" + lastday;
                }
                case 1: {
                    return before + "\n" + berday;
                }
                case 2: {
                    return yes + "\n" + yesday;
                }
                case 3: {
                    return "今日\n" + day;
                }
            }
            // Positions beyond 3 get no title.
            return null;
        }
    }

    /**
     * @param strDate
     * @return 根据日期得到星期几
     */
    public static String getWeekByDateStr(String strDate) {
        // Expects yyyy-MM-dd as produced by getDay, because the fields are cut at fixed offsets; a
        // shorter string throws StringIndexOutOfBoundsException.
        int year = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(5, 7));
        int day = Integer.parseInt(strDate.substring(8, 10));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the month text 01 becomes 0.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        String week = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the cases below.
        int weekIndex = c.get(Calendar.DAY_OF_WEEK);
        switch (weekIndex) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * 获得距今天指定天数的日期（yyyy-MM-dd）
     *
     * @return
     */
    public static String getDay(int day) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        cal.setTime(curDate);
        // Negative offsets go back in time, and Calendar.add rolls across month and year ends, so
        // -3 on the first of a month lands in the previous month.
        cal.add(Calendar.DATE, day);
        curDate = cal.getTime();
        String enddate = formatter.format(curDate);
        return enddate;
    }

    /**
     * Fetches one day's questions for the column id, where day is the number of days before today,
     * from 0 to 3.
     */
    private void getData(int id, int day) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "paper/day/practice");
        params.addParameter("id", id);
        params.addParameter("day", day);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        // Errors and cancellations are ignored, so the current pages and data stay as they were.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                list.clear();
                mData.clear();
                Gson gson = new Gson();
                ErrorListModel errorListModel = gson.fromJson(s, ErrorListModel.class);
                // Each entry of the response map becomes a key in both mData and list, so list
                // follows the map's iteration order.
                Iterator<Map.Entry<String, List<PracticeModeModel.DataBean>>> entry = errorListModel.getData().entrySet().iterator();
                while (entry.hasNext()) {
                    Map.Entry<String, List<PracticeModeModel.DataBean>> map = entry.next();
                    mData.put(map.getKey(), map.getValue());
                    list.add(map.getKey());
                }
                // Only the first response builds pages. Each fragment gets the shared mData and
                // list plus its own tab index as "id". Later responses refill mData and list but
                // add no pages and do not notify the adapter.
                if (mList.size() == 0) {
                    for (int i = 0; i < 4; i++) {
                        DaliyPracticeFragment fragment = new DaliyPracticeFragment();
                        mList.add(fragment);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("daliy", (Serializable) mData);
                        // The cast holds because list is created as an ArrayList.
                        bundle.putStringArrayList("daliyList", (ArrayList<String>) list);
                        bundle.putInt("id", i);
                        fragment.setArguments(bundle);
                    }
                    adapter.notifyDataSetChanged();
                    // Switches to today's tab once the pages exist.
                    mViewPager.setCurrentItem(3);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getSubject(String id) {
        // Fetches the folders under the intent id; this runs only when no column is stored.
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Clearing first keeps repeated resumes from duplicating folders.
                mPopData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                mPopData.addAll(folderScendModel.getData());
                // Needs at least one top-level folder. It always
                // expands the first folder with t = 2.
                if (!mPopData.isEmpty()) {
                    getSceendSubject(String.valueOf(mPopData.get(0).getId()), 0, 2);
                }
                if (mLeftHeadPopAdapter != null) {
                    mLeftHeadPopAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the children of folder id and picks a column from them. With t equal to 1, it acts
     * only when the folder has no children and then chooses mPopData[position] itself. With any
     * other t, it chooses scendData[position] when children exist, else mPopData[position]. Called
     * from getSubject with position 0 and t 2, it picks the first child of the first folder, or
     * that folder itself when it has none.
     */
    private void getSceendSubject(String id, final int position, final int t) {
        RequestParams params = new RequestParams(CommonUrl.FLODER);
        params.addParameter("id", id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                scendData.clear();
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                scendData.addAll(folderScendModel.getData());
                int day;
                int k = mViewPager.getCurrentItem();
                if (k == 3){
                    day = 0;
                } else if (mViewPager.getCurrentItem() == 2) {
                    day = 1;
                }else if (mViewPager.getCurrentItem() == 1){
                    day = 2;
                }else {
                    day = 3;
                }
                if (t == 1) {
                    if (scendData.size() <= 0) {
                        // Tname is split on a literal bar, escaped because split takes a regex,
                        // and only the first segment is shown.
                        String[] split1 = mPopData.get(position).getTname().split("\\|");
                        xuanzelanmu.setText("当前栏目：" + split1[0]);
                        if (leftPopWindow != null) {
                            leftPopWindow.dismiss();
                        }
                        if (rightPopWindow != null) {
                            rightPopWindow.dismiss();
                        }
                        getData(mPopData.get(position).getId(),day);
                        // Storing the id under "DailyID" lets tab switches reuse the chosen
                        // column.
                        SPUtils.put("DailyID",mPopData.get(position).getId());
                    }
                } else {
                    if (scendData.size() > 0) {
                        String[] split1 = scendData.get(position).getTname().split("\\|");
                        xuanzelanmu.setText("当前栏目：" + split1[0]);
                        getData(scendData.get(position).getId(),day);
                        SPUtils.put("DailyID",scendData.get(position).getId());
                    } else {
                        String[] split1 = mPopData.get(position).getTname().split("\\|");
                        xuanzelanmu.setText("当前栏目：" + split1[0]);
                        if (leftPopWindow != null) {
                            leftPopWindow.dismiss();
                        }
                        if (rightPopWindow != null) {
                            rightPopWindow.dismiss();
                        }
                        getData(mPopData.get(position).getId(),day);
                        SPUtils.put("DailyID",mPopData.get(position).getId());
                    }
                }
                if (mRightPopAdapter != null) {
                    mRightPopAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
