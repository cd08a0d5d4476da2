/*
 * Shows wrong-answer questions, grouped by question type in a map, as one flat numbered
 * RecyclerView list. The constructor and updateData walk the map, appending each question to
 * mzhenshiData and a type code to mInterger, so the two lists stay index-aligned. onBindViewHolder
 * reads both at the same position to show the number, the indented title and a type label with its
 * background. A tap opens PracticeModelErrorActivity with just that question. A long press asks
 * for confirmation and then hands the question to the callback set through setOnDeleteItem.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModelErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewErrorListAdapter extends RecyclerView.Adapter<NewErrorListAdapter.ViewHolder> {
    private Context mContext;
    private Map<String, List<PracticeModeModel.DataBean>> shaixuan;
    /**
     * Questions flattened in the map's iteration order; the row position indexes this list.
     */
    private ArrayList<PracticeModeModel.DataBean> mzhenshiData = new ArrayList<>();
    /**
     * Type code for the entry of mzhenshiData at the same index. 单选 maps to 1, 多选 to 2, 判断 to 3
     * and any other key to 4.
     */
    private ArrayList<Integer> mInterger = new ArrayList<>();

    /**
     * Returns the map last given to the constructor or to updateData.
     */
    public Map<String, List<PracticeModeModel.DataBean>> getShaixuan() {
        return shaixuan;
    }

    public NewErrorListAdapter(Context mContext, Map<String, List<PracticeModeModel.DataBean>> shaixuan) {
        this.mContext = mContext;
        this.shaixuan = shaixuan;
        mzhenshiData.clear();
        mInterger.clear();
        // If the map iterates as 单选: [a, b] then 判断: [c], mzhenshiData becomes [a, b, c] and
        // mInterger becomes [1, 1, 3]. The map must not be null.
        for (Map.Entry<String, List<PracticeModeModel.DataBean>> entry : shaixuan.entrySet()) {
            List<PracticeModeModel.DataBean> dataBeans = entry.getValue();
            for (int i = 0; i < dataBeans.size(); i++) {
                PracticeModeModel.DataBean dataBean = dataBeans.get(i);
                mzhenshiData.add(dataBean);
                if (entry.getKey().equals("单选")) {
                    mInterger.add(1);
                } else if (entry.getKey().equals("多选")) {
                    mInterger.add(2);
                } else if (entry.getKey().equals("判断")) {
                    mInterger.add(3);
                } else {
                    mInterger.add(4);
                }
            }
        }
    }

    /**
     * Rebuilds both lists from the new map with the same key rules as the constructor, then
     * redraws everything. The two loops must be kept alike, or rows will be typed differently
     * after an update.
     */
    public void updateData(Map<String, List<PracticeModeModel.DataBean>> list) {
        this.shaixuan = list;
        // Clearing first keeps entries from the previous map out of the flattened lists.
        mzhenshiData.clear();
        mInterger.clear();
        for (Map.Entry<String, List<PracticeModeModel.DataBean>> entry : shaixuan.entrySet()) {
            List<PracticeModeModel.DataBean> dataBeans = entry.getValue();
            for (int i = 0; i < dataBeans.size(); i++) {
                PracticeModeModel.DataBean dataBean = dataBeans.get(i);
                mzhenshiData.add(dataBean);
                if (entry.getKey().equals("单选")) {
                    mInterger.add(1);
                } else if (entry.getKey().equals("多选")) {
                    mInterger.add(2);
                } else if (entry.getKey().equals("判断")) {
                    mInterger.add(3);
                } else {
                    mInterger.add(4);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.new_error_list_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Numbering starts at 1, so position 0 shows "1.".
        holder.number.setText((position + 1) + ".");
        final PracticeModeModel.DataBean dataBean = mzhenshiData.get(position);
        // The indent before the title depends on the position. It is four full-width spaces below
        // 10 and one ASCII space more from 10 to 99. From 100 it is five full-width spaces, and
        // from 1000 it is six.
        if (position >= 0 && position < 10)
            holder.mContent.setText("　　　　" + mzhenshiData.get(position).getTitle());
        else if (position >= 10 && position < 100)
            holder.mContent.setText("　　　　 " + mzhenshiData.get(position).getTitle());
        else if (position >= 100 && position < 1000)
            holder.mContent.setText("　　　　　" + mzhenshiData.get(position).getTitle());
        else if (position >= 1000)
            holder.mContent.setText("　　　　　　" + mzhenshiData.get(position).getTitle());
        Integer integer = mInterger.get(position);
        // Code 4 shows 主观. No other codes occur, because the loops add only 1 to 4.
        if (integer == 1) {
            holder.mType.setText("单选");
            holder.mType.setBackgroundResource(R.drawable.danxuan);
        } else if (integer == 2) {
            holder.mType.setText("多选");
            holder.mType.setBackgroundResource(R.drawable.duoxuan);
        } else if (integer == 3) {
            holder.mType.setText("判断");
            holder.mType.setBackgroundResource(R.drawable.panduan);
        } else if (integer == 4) {
            holder.mType.setText("主观");
            holder.mType.setBackgroundResource(R.drawable.zhuguan);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped question goes into the list sent as listModel. The ArrayList is
                // passed as a Serializable extra, so its DataBean items must be serializable too.
                ArrayList<PracticeModeModel.DataBean> mz = new ArrayList<PracticeModeModel.DataBean>();
                mz.add(mzhenshiData.get(position));
                Intent intent = new Intent(mContext, PracticeModelErrorActivity.class);
                intent.putExtra("listModel", mz);
                intent.putExtra("look", false);
                intent.putExtra("type", 8);//错题本
                mContext.startActivity(intent);

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Cancel does nothing, and only confirming reaches onDeleteItem. That callback has
                // no null check, so it must be set first. The adapter does not remove the row
                // itself; the list changes only through updateData.
                new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        onDeleteItem.deleteitem(dataBean);
                    }
                }).showCenter("是否将此题移除错题本", "确定");
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return mzhenshiData == null ? 0 : mzhenshiData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView number, mContent, mType;

        public ViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.new_error_list_adapter_item_number);
            mType = (TextView) itemView.findViewById(R.id.new_error_list_adapter_item_type);
            mContent = (TextView) itemView.findViewById(R.id.new_error_list_adapter_item_content);
        }
    }

    private onDeleteItem onDeleteItem;

    public interface onDeleteItem {
        void deleteitem(PracticeModeModel.DataBean dataBean);
    }

    /**
     * Replaces any earlier callback; only one receives delete requests.
     */
    public void setOnDeleteItem(onDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }
}
