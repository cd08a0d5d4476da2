/*
 * Backs a popup list in which each row shows a title from list above a TagFlowLayout holding one
 * tag per FirstModel item. Tapping a tag shows its app class name in the shared textView, stores
 * name, class id, folder and related id through SPUtils, appends the name to an in-memory history,
 * and reports the choice to onCityClickListener. Selecting a tag dismisses mPopupWindow. Both the
 * listener and the popup must therefore be set before the user taps.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.FirstModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LearnPopAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;
    private OnCityClickListener onCityClickListener;
    private PopupWindow mPopupWindow;
    private List<FirstModel.DataBean> mData;
    private TextView textView;
    /**
     * History of picked names with their ids at matching indexes; getView does not read them, so
     * they only grow.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();

    public LearnPopAdapter(Context mContext, List<FirstModel.DataBean> module, List<String> list, TextView tv) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_f3_pop_listview, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_f3_pop_title);
        // Both branches do the same work, so every row, including row 0, shows the full mData tag
        // set.
        if (position == 0) {
            title.setText(list.get(position));
            getflow(convertView);
        } else {
            title.setText(list.get(position));
            getflow(convertView);
        }


        return convertView;
    }


    /**
     * Binds mData as tags for this row and wires click and select handlers that share the
     * adapter's textView and history lists.
     */
    private void getflow(View convertView) {
        TagFlowLayout layout = (TagFlowLayout) convertView.findViewById(R.id.item_f3_pop_flowlayout);
        // Tag text is the item's app class name, used whole with no "|" splitting.
        layout.setAdapter(new TagAdapter<FirstModel.DataBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, FirstModel.DataBean repositoriesBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow,
                        layout, false);
                tv.setText(repositoriesBean.getAppClassName());
                return tv;
            }

        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, final int pos, FlowLayout parent) {

                // This adapter stores the name under "stringList", while the item's id goes under
                // "F3classId".
                textView.setText(mData.get(pos).getAppClassName());
                SPUtils.put("stringList", mData.get(pos).getAppClassName());
                SPUtils.put("F3classId", mData.get(pos).getId());
                SPUtils.put("floderName", mData.get(pos).getFolderName());
                // An empty or null related id is replaced by a fixed default before it is stored
                // under "F3idList".
                if (!TextUtils.isEmpty(mData.get(pos).getRelatedID())) {
                    SPUtils.put("F3idList", mData.get(pos).getRelatedID());
                } else {
                    SPUtils.put("F3idList", "489");
                }

                // Adds the name and id once, keeping both lists aligned; e.g. with ["A"] and "B"
                // tapped, B is added at i=0 and the check then fails at i=1.
                if (stringList.size() == 0) {
                    stringList.add(mData.get(pos).getAppClassName());
                    idList.add(mData.get(pos).getId());
                } else {
                    for (int i = 0; i < stringList.size(); i++) {
                        if (!stringList.contains((mData.get(pos).getAppClassName()))) {
                            stringList.add(mData.get(pos).getAppClassName());
                            idList.add(mData.get(pos).getId());
                        }

                    }

                }
                // Redraws all rows, which rebinds every tag layout.
                notifyDataSetChanged();
                // Passes folder name, raw related id and id; the related id here is not replaced
                // by the stored default, so it may be empty.
                onCityClickListener.onCityClick(mData.get(pos).getFolderName(), mData.get(pos).getRelatedID(), mData.get(pos).getId());
                return true;


            }
        });
        // Any selection closes the popup, so mPopupWindow must be set beforehand.
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * Removes repeated elements in place by copying through a HashSet. The list must support clear
     * and addAll, and the resulting order follows the set's iteration order rather than the
     * original order.
     */
    public static void removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
    }

}
