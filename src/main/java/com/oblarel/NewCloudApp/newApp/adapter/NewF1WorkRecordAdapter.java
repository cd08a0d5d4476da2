/*
 * Shows the user's exercise records in a RecyclerView: each row gives a paper title, the total and
 * correct question counts, and an icon for the paper's kind. Two controls on a row both open the
 * practice screen for the same paper id with type 0. The parsing control additionally stores a
 * practiceAnswer flag of 1 through SPUtils. The adapter keeps no state beyond the context and the
 * record list passed to its constructor.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.newApp.activity.bean.F1Data;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class NewF1WorkRecordAdapter extends RecyclerView.Adapter<NewF1WorkRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<F1Data.DataBean.WorkRecorderBean> workRecorderBeans;

    public NewF1WorkRecordAdapter(Context mContext, List<F1Data.DataBean.WorkRecorderBean> workRecorderBeans) {
        this.mContext = mContext;
        this.workRecorderBeans = workRecorderBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_f1_work_record_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so both click handlers below can capture this record.
        final F1Data.DataBean.WorkRecorderBean workRecorderBean = workRecorderBeans.get(position);
        holder.mTitle.setText(workRecorderBean.getTitle());
        // Labels read e.g. "总共：20题" for a kscount of 20 and "做对：15题" for a ksright of 15.
        holder.mAllTopic.setText("总共：" + workRecorderBean.getKscount() + "题");
        holder.mRightTopic.setText("做对：" + workRecorderBean.getKsright() + "题");
        // Retake control: opens the practice screen with the paper id from getSjid() and type 0,
        // leaving the stored practiceAnswer flag untouched.
        holder.mAgign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PracticeModeActivity.class);
                intent.putExtra("id", workRecorderBean.getSjid());
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
            }
        });
        // Same intent as the retake control; the practiceAnswer key is written with value 1 only
        // after startActivity has been called.
        holder.mParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PracticeModeActivity.class);
                intent.putExtra("id", workRecorderBean.getSjid());
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
                SPUtils.put("practiceAnswer",1);
            }
        });
        // Picks the kind icon from tm_type: "1" gives zhen, "2" gives ya, and "0" or any other
        // non-empty value gives mo. When tm_type is null or empty no image is set, so a recycled
        // row keeps the icon it last showed.
        String tm_type = workRecorderBean.getTm_type();
        if (!TextUtils.isEmpty(tm_type)){
            if (tm_type.equals("0")){
                holder.image_type.setImageResource(R.drawable.mo);
            }else  if (tm_type.equals("1")){
                holder.image_type.setImageResource(R.drawable.zhen);
            }else  if (tm_type.equals("2")){
                holder.image_type.setImageResource(R.drawable.ya);
            }else {
                holder.image_type.setImageResource(R.drawable.mo);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null list.
        return workRecorderBeans == null ? 0 : workRecorderBeans.size();
    }

    /**
     * Looks up every child of the record row once, when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private TextView mTime;
        private TextView mAllTopic;
        private TextView mRightTopic;
        private AutoLinearLayout mAgign;
        private TextView mParsing;
        private ImageView image_type;


        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_title);
            mTime = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_time);
            mAllTopic = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_all_topic);
            mRightTopic = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_right_topic);
            mAgign = (AutoLinearLayout) itemView.findViewById(R.id.new_f1_work_record_adapter_layout);
            mParsing = (TextView) itemView.findViewById(R.id.new_f1_work_record_adapter_paring);
            image_type = (ImageView) itemView.findViewById(R.id.image_type);
        }
    }
}
