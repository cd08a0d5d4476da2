/*
 * Backs a popup list in which each row pairs a title from list with a TagFlowLayout of tags. Row 0
 * shows a history of picked names kept in stringList, seeded from the "F3stringList" preference.
 * Every other row shows one tag per mData item. Tapping a tag shows its name in the shared
 * textView, stores its name, folder, id and class id through SPUtils, and reports them to
 * onCityClickListener. Selecting a tag dismisses mPopupWindow, so setOnCityClickListener and
 * setPopupWindow must both be called before the user taps tags.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.F3HeadModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class F3PopAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;
    private OnCityClickListener onCityClickListener;
    private PopupWindow mPopupWindow;
    private List<F3HeadModel.DataBean> mData;
    private TextView textView;
    /**
     * History lists shared by every row; getflow appends to all three together, and only
     * stringList feeds the row-0 tags.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    private List<String> classId = new ArrayList<>();

    /**
     * module supplies the tags, list supplies one title per row, and tv is the label that every
     * tag click rewrites.
     */
    public F3PopAdapter(Context mContext, List<F3HeadModel.DataBean> module, List<String> list, TextView tv) {
        this.mContext = mContext;
        this.mData = module;
        this.list = list;
        textView = tv;
    }

    /**
     * 城市点击回调接口
     */
    public interface OnCityClickListener {
        public void onCityClick(String country, String city, String id);
    }

    /**
     * 设置城市点击监听
     *
     * @param onCityClickListener
     */
    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.mPopupWindow = popupWindow;
    }

    @Override
    public int getCount() {
        // Row count follows the title list, not mData, so each title becomes one row.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent and reused as-is, so row 0 and the other rows share one
            // layout and differ only in which tag adapter is bound.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_f3_pop_listview, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_f3_pop_title);
        // Row 0 is the history row; its tags come from stringList instead of mData.
        if (position == 0) {
            title.setText(list.get(position));
            // Seeds the history once from the last stored name, so the row is not empty after a
            // restart; it is skipped while stringList already holds entries.
            if (stringList.size() == 0 && !SPUtils.getString("F3stringList", "").equals("")) {
                stringList.add(SPUtils.getString("F3stringList", ""));
            }
            TagFlowLayout layout = (TagFlowLayout) convertView.findViewById(R.id.item_f3_pop_flowlayout);
            layout.setAdapter(new TagAdapter<String>(stringList) {
                @Override
                public View getView(FlowLayout parent, int position, String repositoriesBean) {

                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow,
                            layout, false);
                    // Tag text is the part before the first "|", e.g. "Math|7" shows "Math"; a
                    // string with no "|" shows whole.
                    String[] s = repositoriesBean.split("\\|");
                    tv.setText(s[0]);
                    return tv;
                }

            });
            layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, final int pos, FlowLayout parent) {

                    // The tag position picks the text from stringList, while the stored folder, id
                    // and class id use the mData item whose shown name matches that text.
                    String[] s=stringList.get(pos).split("\\|");
                    final int idx = indexOfName(s[0], pos);
                    textView.setText(s[0]);
                    // Stores the tag's index in the history row, not its index in mData.
                    textView.setTag(pos);
                    SPUtils.put("F3stringList", s[0]);
                    SPUtils.put("floderName", mData.get(idx).getClassName());
                    SPUtils.put("F3idList", mData.get(idx).getId());
                    if (mData.get(idx).getClassID()!=null){
                        SPUtils.put("F3classId", mData.get(idx).getClassID());
                    }
                    // idList and classId are seeded from the values just stored only when they are
                    // empty, mirroring the stringList seeding above.
                    if (idList.size() == 0 && !SPUtils.getString("F3idList", "").equals("")) {
                        idList.add(SPUtils.getString("F3idList", ""));
                    }
                    if (classId.size() == 0 && !SPUtils.getString("F3classId", "").equals("")) {
                        classId.add(SPUtils.getString("F3classId", ""));
                    }
                    // Reports class name, id and class id of the matched mData item, in that
                    // order.
                    onCityClickListener.onCityClick(mData.get(idx).getClassName(), mData.get(idx).getId(), mData.get(idx).getClassID());
                    return true;
                }
            });
            // Any tag selection closes the popup, so mPopupWindow must already be set.
            layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    mPopupWindow.dismiss();
                }
            });
        } else {
            title.setText(list.get(position));
            // Non-first rows all bind the same full mData tag set.
            getflow(convertView);
        }


        return convertView;
    }


    /**
     * Returns the first mData index whose Tname, cut at "|", equals name; e.g. Tnames
     * ["Math|x","Art|y"] with name "Art" gives 1. With no match, returns fallback unchanged, e.g.
     * "Bio" with fallback 2 gives 2.
     */
    private int indexOfName(String name, int fallback) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTname().split("\\|")[0].equals(name)) {
                return i;
            }
        }
        return fallback;
    }

    /**
     * Binds one tag per mData item to this row's TagFlowLayout and wires click and select handling
     * for them.
     */
    private void getflow(View convertView) {
        TagFlowLayout layout = (TagFlowLayout) convertView.findViewById(R.id.item_f3_pop_flowlayout);
        layout.setAdapter(new TagAdapter<F3HeadModel.DataBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, F3HeadModel.DataBean repositoriesBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow,
                        layout, false);
                String[] s = repositoriesBean.getTname().split("\\|");
                tv.setText(s[0]);
                return tv;
            }

        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, final int pos, FlowLayout parent) {

                String[] s = mData.get(pos).getTname().split("\\|");
                textView.setText(s[0]);
                // The same preference keys as the history row, so either row leaves the last
                // choice in one place.
                SPUtils.put("F3stringList", s[0]);
                SPUtils.put("floderName", mData.get(pos).getClassName());
                SPUtils.put("F3idList", mData.get(pos).getId());
                if (mData.get(pos).getClassID() != null) {
                    SPUtils.put("F3classId", mData.get(pos).getClassID());
                }
                // The first pick fills all three lists at once, keeping their indexes aligned.
                if (stringList.size() == 0) {
                    stringList.add(s[0]);
                    idList.add(mData.get(pos).getId());
                    classId.add(mData.get(pos).getClassID());

                } else {
                    // Appends the name at most once: with stringList ["A"] and "B" tapped, i=0
                    // adds B, and at i=1 contains is true, so nothing more is added. A name
                    // already present is never added again.
                    for (int i = 0; i < stringList.size(); i++) {
                        if (!stringList.contains(s[0])) {
                            stringList.add(s[0]);
                            idList.add(mData.get(pos).getId());
                            classId.add(mData.get(pos).getClassID());
                        }

                    }

                }

                // Rebuilds the rows so row 0 rebinds its tag adapter and shows the new history
                // entry.
                notifyDataSetChanged();
                onCityClickListener.onCityClick(mData.get(pos).getClassName(), mData.get(pos).getId(), mData.get(pos).getClassID());
                return true;


            }
        });
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                mPopupWindow.dismiss();
            }
        });


    }

}
