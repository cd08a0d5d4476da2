/*
 * Lists search hits among practice questions, one row per PracticeModeModel.DataBean. Each row
 * starts collapsed, with a numbered title clipped to two lines. Each bind labels the question kind
 * from its tmtype code, pads the title and hides the answer, options and explanation. Tapping the
 * reveal view toggles those parts open or shut, but only when the stored user_vip setting is "1"
 * and the item's auth is not "0"; otherwise a one-button dialog appears. The open or shut state
 * lives only in view visibility, so rebinding a row collapses it.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Replaced as a whole by updateData; a null list reads as empty in getItemCount.
     */
    private List<PracticeModeModel.DataBean> mdataBean;

    public SearchResultAdapter(List<PracticeModeModel.DataBean> mdataBean, Context mContext) {
        this.mdataBean = mdataBean;
        this.mContext = mContext;
    }

    public void updateData(List<PracticeModeModel.DataBean> list) {
        this.mdataBean = list;
        notifyDataSetChanged();
    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.search_result_adapter_item, parent, false);
        SearchResultAdapter.ViewHolder viewHolder = new SearchResultAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SearchResultAdapter.ViewHolder holder, final int position) {
        final PracticeModeModel.DataBean dataBean = mdataBean.get(position);
        //题目类型
        String tmtype = dataBean.getTmtype();
        // Codes 2, 7 and 8 share one label and background, codes 3, 5 and 6 share another, and
        // codes 1 and 4 each have their own. Any other code sets nothing, so the row keeps
        // whatever label the recycled view last showed.
        switch (tmtype) {
            case "1":
                holder.mType.setText("主观");
                holder.mType.setBackgroundResource(R.drawable.zhuguan);
                break;
            case "2":
                holder.mType.setText("单选");
                holder.mType.setBackgroundResource(R.drawable.danxuan);
                break;
            case "3":
                holder.mType.setText("多选");
                holder.mType.setBackgroundResource(R.drawable.duoxuan);
                break;
            case "4":
                holder.mType.setText("判断");
                holder.mType.setBackgroundResource(R.drawable.panduan);
                break;
            case "5":
                holder.mType.setText("多选");
                holder.mType.setBackgroundResource(R.drawable.duoxuan);
                break;
            case "6":
                holder.mType.setText("多选");
                holder.mType.setBackgroundResource(R.drawable.duoxuan);
                break;
            case "7":
                holder.mType.setText("单选");
                holder.mType.setBackgroundResource(R.drawable.danxuan);
                break;
            case "8":
                holder.mType.setText("单选");
                holder.mType.setBackgroundResource(R.drawable.danxuan);
                break;
        }

        //题目标题
        if (position >= 0 && position < 10) {
            holder.mContent.setText("　　　　" + dataBean.getTitle());
        } else if (position >= 10 && position < 100) {
            holder.mContent.setText("　　　　 " + dataBean.getTitle());
        } else if (position >= 100 && position < 1000) {
            holder.mContent.setText("　　　　　" + dataBean.getTitle());
        } else if (position >= 1000) {
            holder.mContent.setText("　　　　　　" + dataBean.getTitle());
        }
        //题目序号
        holder.number.setText(position + 1 + ".");
        //答案
        holder.mDaAn.setVisibility(View.GONE);

        //题目选项
        holder.mXuanXiang.setText(dataBean.getTmnr());
        // The options text is set now while hidden, so expanding only has to change visibility.
        holder.mXuanXiang.setVisibility(View.GONE);
        holder.mContent.setMaxLines(2);
        //解析
        holder.mJieXi.setVisibility(View.GONE);
        //查看答案和解析
        holder.mDaAnJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //权限
                if (SPUtils.getString("user_vip").equals("1")) {
                    //判断是否有权限,无权限提醒
                    if (mdataBean.get(position).getAuth().equals("0")) {
                        // Both dialog callbacks are empty, so the dialog only informs and changes
                        // nothing.
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onSure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).showCenter("您没有查看答案和解析的权限",
                                "确定");
                    } else {
                        // Option visibility stands for the whole expanded state: closing hides
                        // answer and explanation too and clips the title back to two lines.
                        if (holder.mXuanXiang.getVisibility() == View.VISIBLE) {
                            //隐藏
                            holder.mDaAn.setVisibility(View.GONE);
                            holder.mJieXi.setVisibility(View.GONE);
                            holder.mXuanXiang.setVisibility(View.GONE);
                            //标题
                            holder.mContent.setMaxLines(2);
                        } else {
                            //出现
                            holder.mXuanXiang.setVisibility(View.VISIBLE);
                            //标题
                            holder.mContent.setMaxLines(1000);



                            // The answer and the explanation each appear only when non-empty, so
                            // an expanded row may show just the options.
                            if (TextUtils.isEmpty(dataBean.getAnswer())) {
                                holder.mDaAn.setVisibility(View.GONE);
                            } else {
                                holder.mDaAn.setVisibility(View.VISIBLE);
                                holder.mDaAn.setText("答案：" + dataBean.getAnswer());
                            }
                            //答案解析
                            if (TextUtils.isEmpty(dataBean.getDajs())) {
                                holder.mJieXi.setVisibility(View.GONE);
                            } else {
                                holder.mJieXi.setVisibility(View.VISIBLE);
                                // Html.fromHtml parses the explanation's markup, and joining the
                                // result to the prefix keeps only its text.
                                holder.mJieXi.setText("解析："+ Html.fromHtml(dataBean.getDajs()));
                            }
                        }
                    }
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您没有查看答案和解析的权限",
                            "确定");
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called before data arrives.
        return mdataBean == null ? 0 : mdataBean.size();
    }


    /**
     * Finds the seven child views once per inflated row, so binding and the toggle reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView number;
        private TextView mType;
        private TextView mContent;
        private TextView mDaAnJieXi;
        private TextView mDaAn;
        private TextView mXuanXiang;
        private TextView mJieXi;


        public ViewHolder(View itemView) {
            super(itemView);
            //题目序号
            number = (TextView) itemView.findViewById(R.id.search_result_adapter_item_number);
            //题目类型
            mType = (TextView) itemView.findViewById(R.id.search_result_adapter_item_type);
            //题目标题
            mContent = (TextView) itemView.findViewById(R.id.search_result_adapter_item_content);
            //查看答案解析
            mDaAnJieXi = (TextView) itemView.findViewById(R.id.search_result_adapter_item_daan_jiexi);
            //答案
            mDaAn = (TextView) itemView.findViewById(R.id.search_result_adapter_item_daan);
            //选项
            mXuanXiang = (TextView) itemView.findViewById(R.id.search_result_adapter_item_xuanxiang);
            //解析
            mJieXi = (TextView) itemView.findViewById(R.id.search_result_adapter_item_jiexi);
        }
    }

}
