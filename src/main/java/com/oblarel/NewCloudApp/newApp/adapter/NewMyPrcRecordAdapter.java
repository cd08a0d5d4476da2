/*
 * Shows practice records from MyPrcRecordModel in a RecyclerView, reusing the exercise-record row
 * layout: a title, the total and correct counts, and two controls that open the practice screen.
 * Both controls pass the record's sjid as id and 0 as type. The parsing control additionally
 * stores practiceAnswer as 1 through SPUtils. Unlike the exercise-record list, rows here hide the
 * kind icon and show the separator line instead.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.MyPrcRecordModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class NewMyPrcRecordAdapter extends RecyclerView.Adapter<NewMyPrcRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<MyPrcRecordModel.DataBean.ResBean> mList;

    public NewMyPrcRecordAdapter(Context mContext, List<MyPrcRecordModel.DataBean.ResBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as the exercise-record rows, so the holder below finds the same view ids
        // plus line_view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_f1_work_record_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewMyPrcRecordAdapter.ViewHolder holder, int position) {
        // Final so the click handlers can capture the record.
        final MyPrcRecordModel.DataBean.ResBean dataBean = mList.get(position);
        holder.mTitle.setText(dataBean.getTitle());
        // For example a kscount of 10 and a ksright of 7 produce "总共：10题" and "做对：7题".
        holder.mAllTopic.setText("总共：" + dataBean.getKscount() + "题");
        holder.mRightTopic.setText("做对：" + dataBean.getKsright() + "题");
        holder.mAgign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PracticeModeActivity.class);
                intent.putExtra("id", dataBean.getSjid());
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
            }
        });
        // Writes the flag only after the practice screen has been asked to start; the retake
        // control above never writes it.
        holder.mParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PracticeModeActivity.class);
                intent.putExtra("id", dataBean.getSjid());
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
                SPUtils.put("practiceAnswer",1);
            }
        });
        // Both visibilities are set on every bind, so a recycled row always ends up with the icon
        // hidden and the line shown.
        holder.image_type.setVisibility(View.GONE);
        holder.line_view.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the shared row's child views; line_view is looked up as a plain View because only its
     * visibility is changed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private TextView mTime;
        private TextView mAllTopic;
        private TextView mRightTopic;
        private AutoLinearLayout mAgign;
        private TextView mParsing;
        private ImageView image_type;
        private View line_view;


        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_title);
            mTime = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_time);
            mAllTopic = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_all_topic);
            mRightTopic = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_right_topic);
            mAgign = (AutoLinearLayout) itemView.findViewById(R.id.new_f1_work_record_adapter_layout);
            mParsing = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_paring);
            image_type = (ImageView) itemView.findViewById(R.id.image_type);
            line_view =  itemView.findViewById(R.id.line_view);
        }
    }
}
