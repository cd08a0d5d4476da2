/*
 * Builds a three-level picker in a popup window from a folder tree served by one endpoint. The top
 * level is fetched once in onCreate, and pressing the button opens the popup. Choosing a row at
 * one level requests that row's children by id and fills the next list, and each new second level
 * also preloads the third level for its first child. The three ListViews and their data lists are
 * fields shared between the asynchronous callbacks, so each response replaces the list and adapter
 * left by the previous one. A level that comes back empty is hidden.
 */
package com.oblarel.NewCloudApp.newApp.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.adapter.NewSelectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestActivity extends BaseActivity {


    @BindView(R.id.aaaaaaaaaaaaa)
    Button aaaaaaaaaaaaa;

    PopupWindow mPopWindow;
    /**
     * These views and adapters are reassigned each time showPop inflates a new popup, and the
     * getSecond and getThird callbacks write into whichever were set last.
     */
    ListView mFirstLv, mSecondLv, mThirdLv;
    NewSelectionAdapter mFirstAdapter, mSecondAdapter, mThirdAdapter;

    /**
     * Display names for the top level, taken from the part of each name before the first '|'.
     */
    private ArrayList<String> mFirstList = new ArrayList<>();

    private ArrayList<ArrayList<String>> mSecondList = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<String>>> mThirdList = new ArrayList<>();

    /**
     * Raw top-level entries, added in step with mFirstList so both share indexes. Their ids drive
     * the second-level requests.
     */
    private ArrayList<FolderScendModel.DataBean> mFirstData = new ArrayList<>();
    /**
     * Children of the chosen top-level entry, replaced on each successful getSecond response.
     */
    private ArrayList<FolderScendModel.DataBean> mSecondData = new ArrayList<>();
    /**
     * Children of the chosen second-level entry, replaced on each successful getThird response.
     */
    private ArrayList<FolderScendModel.DataBean> mThiedData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // Loads the first level once. showPop only preloads from mFirstData.get(0) once this
        // request has filled the list.
        getFirstData();

    }


    private void getFirstData() {
        // An empty parameter map asks the endpoint for the root level. getSecond and getThird
        // reuse the same URL with an id.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, new HashMap<>(), new HttpRuselt() {

            @Override
            public void setString(String json) {
                Gson gson = new Gson();
                FolderScendModel model = gson.fromJson(json, FolderScendModel.class);
                // Only a status of 1 counts as success. Any other status, or a transport error
                // reaching the empty seterr, leaves the top-level lists empty.
                if (model.getStatus() == 1) {
                    List<FolderScendModel.DataBean> data = model.getData();

                    for (int i = 0; i < data.size(); i++) {
                        // The pipe is escaped because split takes a regex and a bare '|' would
                        // match the empty string. 'Music|x' gives 'Music', and a name with no '|'
                        // is kept whole.
                        String[] split = data.get(i).getTname().split("\\|");
                        mFirstList.add(split[0]);
                        mFirstData.add(data.get(i));

                    }
                }
            }

            @Override
            public void seterr(Throwable error) {

            }
        });


    }


    @OnClick(R.id.aaaaaaaaaaaaa)
    public void onViewClicked() {
        showPop();
    }

    public void showPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.third_selection, null);
        // A new popup and new lists are built on every button press, so the previous selection is
        // not kept.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        DisplayMetrics dm = new DisplayMetrics();

        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPopWindow.setWidth(dm.widthPixels);

        // Multiplying before dividing keeps integer precision: a 1920-pixel screen gives 1920 * 7
        // = 13440, then 1344, whereas 7 / 10 alone would be 0.
        mPopWindow.setHeight(dm.heightPixels * 7 / 10);
        mPopWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pop_bg));

        // 允许外部触摸
        mPopWindow.setOutsideTouchable(true);
        //设置可点击
        mPopWindow.setTouchable(true);
        //设置可聚焦
        mPopWindow.setFocusable(true);

        mFirstLv = (ListView) contentView.findViewById(R.id.first_listview);
        mSecondLv = (ListView) contentView.findViewById(R.id.second_listview);
        mThirdLv = (ListView) contentView.findViewById(R.id.third_listview);
        // Deeper levels stay hidden until a response with children arrives.
        mSecondLv.setVisibility(View.INVISIBLE);
        mThirdLv.setVisibility(View.INVISIBLE);

        mFirstAdapter = new NewSelectionAdapter(mContext, mFirstData, 0);
        mFirstLv.setAdapter(mFirstAdapter);




        // Preloads the second level for the first entry so the popup opens with something
        // selected. This is skipped while the first-level list is empty.
        if (!mFirstData.isEmpty())
            getSecond(mFirstData.get(0).getId() + "", mFirstData.get(0));
        // Row 0 is marked selected up front to match the preloaded second level.
        mFirstAdapter.setSelectedPosition(0);
        mFirstLv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap requests the children of the tapped entry and moves the highlight to it.
                getSecond(mFirstData.get(position).getId() + "", mFirstData.get(position));
                mFirstAdapter.setSelectedPosition(position);

            }
        });


        // Opens below the button, shifted 80 pixels to the right.
        mPopWindow.showAsDropDown(aaaaaaaaaaaaa, 80, 0, 0);

    }


    /**
     * The entry itself is passed along only so it can be named in a toast when it has no children.
     */
    private void getSecond(String intentId, final FolderScendModel.DataBean model) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", intentId);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, map, new HttpRuselt() {

            @Override
            public void setString(String json) {
                Gson gson = new Gson();
                FolderScendModel model1 = gson.fromJson(json, FolderScendModel.class);
                if (model1.getStatus() == 1) {
                    mSecondData.clear();
                    List<FolderScendModel.DataBean> data1 = model1.getData();
                    mSecondData.addAll(data1);

                    if (mSecondData.size() > 0) {
                        mSecondLv.setVisibility(View.VISIBLE);
                        // A fresh adapter is made for each response instead of updating the old
                        // one, so the row highlight resets with each new level.
                        mSecondAdapter = new NewSelectionAdapter(mContext, mSecondData, 1);
                        mSecondLv.setAdapter(mSecondAdapter);


                        // This preload passes type 1, which suppresses the empty-level toast. A
                        // tap passes type 2, so an empty result is announced only when the user
                        // chose the entry.
                        getThird(mSecondData.get(0).getId() + "", mSecondData.get(0), 1);

                        mSecondLv.setOnItemClickListener(new ListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                getThird(mSecondData.get(position).getId() + "", mSecondData.get(position), 2);

                                mSecondAdapter.setSelectedPosition(position);

                            }
                        });
                    } else {
                        // Only the second list is hidden here, so the third list keeps whatever
                        // the last getThird response put in it.
                        mSecondLv.setVisibility(View.INVISIBLE);
                        showToast(model.getClassName() + "aaaaaa");
                    }

                }
            }

            @Override
            public void seterr(Throwable error) {

            }
        });


    }

    /**
     * type separates an automatic preload (1) from a user's tap (2), and the response handling is
     * otherwise the same for both.
     */
    public void getThird(String intentId, FolderScendModel.DataBean model, final int type) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", intentId);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, map, new HttpRuselt() {

            @Override
            public void setString(String json) {
                Gson gson = new Gson();
                FolderScendModel model1 = gson.fromJson(json, FolderScendModel.class);
                if (model1.getStatus() == 1) {
                    mThiedData.clear();
                    List<FolderScendModel.DataBean> data1 = model1.getData();
                    mThiedData.addAll(data1);

                    if (mThiedData.size() > 0) {
                        mThirdLv.setVisibility(View.VISIBLE);

                        mThirdAdapter = new NewSelectionAdapter(mContext, mThiedData, 2);
                        mThirdLv.setAdapter(mThirdAdapter);

                        mThirdLv.setOnItemClickListener(new ListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Third-level taps end the chain: they only report the chosen name
                                // and move the highlight.
                                showToast(mThiedData.get(position).getClassName() + "====");
                                mThirdAdapter.setSelectedPosition(position);

                            }
                        });
                    } else {
                        mThirdLv.setVisibility(View.INVISIBLE);
                        if (type == 2)
                            showToast(model.getClassName() + "aaaaaa");
                    }

                }
            }

            @Override
            public void seterr(Throwable error) {

            }
        });


    }


}
