/*
 * Shows a list of daily-practice groups passed in through the fragment arguments and, when the
 * adapter's row callback fires, opens PracticeModelErrorActivity with that group's questions. Row
 * keys come from the "daliyList" string list, and each key looks up its question list in the
 * "daliy" map. Launches are gated in order: with no stored user name nothing happens, an empty
 * group shows a toast, a group whose first question has auth "1" opens directly, and any other
 * group goes through a per-day counter in shared preferences that allows four launches a day
 * before a purchase dialog appears instead.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModelErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.DaliyPracticeAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.Util;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaliyPracticeFragment extends BaseFragement {

    private View mRootView;
    private ListView mListView;
    private DaliyPracticeAdapter adapter;
    /**
     * Replaced in onCreateView by the "daliyList" argument; each entry is a key into mData, and a
     * row position indexes this list.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Replaced in onCreateView by the "daliy" argument; maps each row key to the questions of that
     * group.
     */
    private Map<String,List<PracticeModeModel.DataBean>> mData = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragmetn_daliy_practice, null);
        mListView = (ListView) mRootView.findViewById(R.id.fragment_daliy_listview);
        Bundle bundle = getArguments();
        // Unchecked cast: the caller must have stored a Serializable Map of key to question list
        // under "daliy", or this throws ClassCastException.
        mData = (Map<String, List<PracticeModeModel.DataBean>>) bundle.getSerializable("daliy");
        mList = bundle.getStringArrayList("daliyList");
        // The adapter receives the same list and map references that the click handler below
        // reads, so positions reported by the adapter index mList directly.
        adapter = new DaliyPracticeAdapter(getContext(), mList, mData);
        mListView.setAdapter(adapter);
        // Row taps arrive through this adapter callback; the ListView item listener further down
        // does nothing.
        adapter.setDaliyClick(new DaliyPracticeAdapter.DaliyClick() {
            @Override
            public void click(final int position) {
                // Defaults to an empty string, so a user who never logged in takes the empty
                // branch and the tap is ignored.
                String userId = (String) SPreferencesmyy.getData(mContext, "user_userName", "");

                if (userId.equals("")) {
                    // not logged in: nothing to do
                } else {
                    // Checked before any get(0) below, which would otherwise throw
                    // IndexOutOfBoundsException on an empty group.
                    if (mData.get(mList.get(position)).size() == 0) {
                        showToast("没有题目");
                    } else {

                        // Only the first question's auth is checked, and it decides for the whole
                        // group; "1" skips the daily counter entirely and never changes it.
                        if (mData.get(mList.get(position)).get(0).getAuth().equals("1")) {
                            Intent intent = new Intent(getActivity(), PracticeModelErrorActivity.class);
                            // The list taken from the map must be Serializable at runtime for this
                            // cast and the intent extra to work.
                            intent.putExtra("listModel", (Serializable) mData.get(mList.get(position)));
                            intent.putExtra("sjzf", mData.get(mList.get(position)).get(0).getSjzf());
                            intent.putExtra("title", "每日一练");
                            // The extras are the same in all four launch branches: the question
                            // list, the first question's sjzf value, the title, and type 7.
                            intent.putExtra("type", 7);
                            getActivity().startActivity(intent);
                        } else {
                            // Date string of the last counted launch; an empty default means no
                            // counted launch has happened yet.
                            String time = (String) SPreferencesmyy.getData(mContext, "meiriyilian", "");
                            // Today's date as formatted by Util.stampToDate1; days are compared by
                            // string equality with the stored value.
                            String nowTime = Util.stampToDate1(System.currentTimeMillis() + "");

                            // First counted use ever: store today and start the counter at 1
                            // before launching.
                            if (TextUtils.isEmpty(time)) {
                                SPreferencesmyy.setData(mContext, "meiriyilian", nowTime);
                                SPreferencesmyy.setData(mContext, "meiriyiliancishu", 1);
                                Intent intent = new Intent(getActivity(), PracticeModelErrorActivity.class);
                                intent.putExtra("listModel", (Serializable) mData.get(mList.get(position)));
                                intent.putExtra("sjzf", mData.get(mList.get(position)).get(0).getSjzf());
                                intent.putExtra("title", "每日一练");
                                intent.putExtra("type", 7);
                                getActivity().startActivity(intent);
                            } else if (time.equals(nowTime)) {
                                // Number of counted launches already made today.
                                int zhangjielianxicishu = (Integer) SPreferencesmyy.getData(mContext, "meiriyiliancishu", 0);

                                // Example: the first launch of a day stores 1, the next three
                                // raise it to 2, 3 and 4, and the fifth tap sees 4 and shows this
                                // dialog, so four counted launches are allowed per day.
                                if (zhangjielianxicishu >= 4) {
                                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSure() {
                                            // Buying goes through the main screen, opened with
                                            // chioceitem 2; cancelling does nothing.
                                            Intent in = new Intent(mContext, MainActicityBottomMenu.class);
                                            in.putExtra("chioceitem", 2);
                                            mContext.startActivity(in);

                                        }
                                    }).showCenter("会员每天限制四次，你可以继续购买会员无限制使用", "去购买");
                                } else {
                                    zhangjielianxicishu++;
                                    // The count is saved before the activity starts, so the launch
                                    // is counted even if the user backs out at once.
                                    SPreferencesmyy.setData(mContext, "meiriyilian", nowTime);
                                    SPreferencesmyy.setData(mContext, "meiriyiliancishu", zhangjielianxicishu);
                                    Intent intent = new Intent(getActivity(), PracticeModelErrorActivity.class);
                                    intent.putExtra("listModel", (Serializable) mData.get(mList.get(position)));
                                    intent.putExtra("sjzf", mData.get(mList.get(position)).get(0).getSjzf());
                                    intent.putExtra("title", "每日一练");
                                    intent.putExtra("type", 7);
                                    getActivity().startActivity(intent);

                                }
                            } else {
                                // The stored date is not today, so the counter resets to 1 for the
                                // new day and this tap is the first counted launch.
                                SPreferencesmyy.setData(mContext, "meiriyilian", nowTime);
                                SPreferencesmyy.setData(mContext, "meiriyiliancishu", 1);
                                Intent intent = new Intent(getActivity(), PracticeModelErrorActivity.class);
                                intent.putExtra("listModel", (Serializable) mData.get(mList.get(position)));
                                intent.putExtra("sjzf", mData.get(mList.get(position)).get(0).getSjzf());
                                intent.putExtra("title", "每日一练");
                                intent.putExtra("type", 7);
                                getActivity().startActivity(intent);

                            }


                        }
                    }
                }

            }
        });

        // Empty listener; rows are handled through the adapter's DaliyClick callback instead.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        return mRootView;
    }
}
