/*
 * Drives a RecyclerView of learning-tool tiles, each showing a MyLearnTool's name and icon, with
 * an optional right-side badge in edit mode. The host supplies the list, the edit flag and an id,
 * and can replace the list or the flag through the two updateData overloads, each of which rebinds
 * every row. onBindViewHolder picks the badge from the edit flag, the tool's name and its type. It
 * forwards long presses and badge taps to the two listener interfaces and sends icon taps to a
 * screen chosen by the tool's name. Several of those launches pass the id on as an intent extra.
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
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.CollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.DaliyPracticeActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.RealSubjectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.SimulationActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.ModuleExameActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyNotesActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyRecordActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity;
import com.oblarel.NewCloudApp.newApp.activity.Home.ProgramManagementActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NanDianActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewErrorListActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.DianZiShuActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewMyPrcRecordActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewOnLineLearnActivity;

import java.util.ArrayList;

public class ProgramManagementOthersAdapter extends RecyclerView.Adapter<ProgramManagementOthersAdapter.ViewHolder> {

    /**
     * Starts every activity launched from an icon tap and is the context of every intent built
     * here.
     */
    private Context mContext;
    private ArrayList<MyLearnTool> list;
    /**
     * Both listeners are called with no null check, so the host must register them through the
     * setters before a row is long-pressed or a badge is tapped.
     */
    private OnMyItemLongClickListener onItemLongClickListener;
    private OnMyItemClickListener onMyItemClickListener;
    /**
     * Passed unchanged as the "id" extra to the ModuleExameActivity, DaliyPracticeActivity,
     * RealSubjectActivity and SimulationActivity launches.
     */
    private String id;
    /**
     * When false, every badge is hidden whatever the tool's name or type; when true, the badge
     * depends on both.
     */
    private boolean isCaoZuo;

    public ProgramManagementOthersAdapter(Context mContext, ArrayList<MyLearnTool> list, boolean isCaoZuo,String id) {
        this.mContext = mContext;
        this.list = list;
        this.isCaoZuo=isCaoZuo;
        this.id=id;
    }

    //更改展示数据
    public void updateData(ArrayList<MyLearnTool> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    //更改是否显示右侧图片
    public void updateData(boolean isCaoZuo) {
        this.isCaoZuo = isCaoZuo;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the RecyclerView's layout params apply, but not attached,
        // because the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_management_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Final so the click handlers below can read it; they keep this tool until the row is
        // bound again.
        final MyLearnTool myLearnTool = list.get(position);
        if(isCaoZuo){
            // The three names listed never get a badge, even in edit mode. Example: with edit mode
            // on, a type 1 tool shows the red check and a type 2 tool, or one of any type other
            // than 1, shows the add icon.
            if (!(myLearnTool.getName().equals("我的学习")|| myLearnTool.getName().equals("在线选课")||myLearnTool.getName().equals("章节练习"))) {
                holder.rightiv.setVisibility(View.VISIBLE);
                if(myLearnTool.getType()==1){
                    holder.rightiv.setImageResource(R.drawable.ico_check_red);
                }else {
                    holder.rightiv.setImageResource(R.drawable.add);
                }
            }else {
                holder.rightiv.setVisibility(View.GONE);
            }
        }else {
            holder.rightiv.setVisibility(View.GONE);
        }

        holder.mtv.setText(myLearnTool.getName());
        holder.miv.setImageResource(myLearnTool.getImageurl());
        // Reports the position passed to this bind and returns true, so the long press is consumed
        // and no ordinary click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                onItemLongClickListener.onItemLongClickListener(position);
                return true;
            }
        });
        // This must run after the visibility is set above. A row that stops qualifying clears
        // the listener, so a recycled holder keeps no other tool's click.
        if(holder.rightiv.getVisibility()==View.VISIBLE&&myLearnTool.getType()==2){
            holder.rightiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's current position.
                    onMyItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            });
        } else {
            holder.rightiv.setOnClickListener(null);
        }
        // Only a tap on the icon navigates, not a tap on the whole row. The switch needs an exact
        // name match, so a name that no case lists does nothing, and renaming a tool cuts its
        // navigation.
        holder.miv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按名称跳转到对应页面
                switch (myLearnTool.getName()){
                    //我的学习
                    case "我的学习":
                        Intent myCourse = new Intent(mContext, NewOnLineLearnActivity.class);
                        mContext.startActivity(myCourse);
                        break;
                    //章节练习
                    case "章节练习":
                        Intent intentModule = new Intent(mContext, ModuleExameActivity.class);
                        // The "vip" extra is the string "0" here and "1" in the last case; both
                        // cases open ModuleExameActivity with the id and differ only in this
                        // extra.
                        intentModule.putExtra("id",id);
                        intentModule.putExtra("vip","0");
                        mContext.startActivity(intentModule);
                        break;
                    //全部
                    case "全部":
                        Intent intent = new Intent(mContext, ProgramManagementActivity.class);
                        mContext.startActivity(intent);
                        break;
                    //我的解析
                    case "我的解析":
                        Intent notesIntent = new Intent(mContext, MyNotesActivity.class);
                        mContext.startActivity(notesIntent);
                        break;
                    //听课笔记
                    case "听课笔记":
                        Intent intentEXAMINATIONRECORD = new Intent(mContext, MyRecordActivity.class);
                        mContext.startActivity(intentEXAMINATIONRECORD);
                        break;
                    //电子书
                    case "电子书":
                        Intent dianzishu=new Intent(mContext, DianZiShuActivity.class);
                        mContext.startActivity(dianzishu);
                        break;
                    //离线题库
                    case "离线题库":
                        mContext.startActivity(new Intent(mContext, OfflineActivity.class));
                        break;
                    //离线学习
                    case "离线学习":
                        Intent intentDAILYPRACTICE = new Intent(mContext, MyVideoActivity.class);
                        mContext.startActivity(intentDAILYPRACTICE);
                        break;
                    //收藏课程
                    case "收藏课程":
                        Intent intentCollect = new Intent(mContext, CollectActivity.class);
                        // The ChannelID, 5 here and 9 in the later CollectActivity case, is the
                        // only difference between the two CollectActivity launches.
                        intentCollect.putExtra("ChannelID", 5);
                        mContext.startActivity(intentCollect);
                        break;
                    //难点攻克
                    case "难点攻克":
                        Intent nanDian = new Intent(mContext, NanDianActivity.class);
                        mContext.startActivity(nanDian);
                        break;
                    //我的错题
                    case "我的错题":
                        Intent intentRECORDSOFCONSUMPTION = new Intent(mContext, NewErrorListActivity.class);
                        mContext.startActivity(intentRECORDSOFCONSUMPTION);
                        break;
                    //做题记录
                    case "做题记录":
                        Intent recordIntent = new Intent(mContext, NewMyPrcRecordActivity.class);
                        mContext.startActivity(recordIntent);
                        break;
                    //每日一练
                    case "每日一练":
                        //每日一练
                        Intent intentDaliy = new Intent(mContext, DaliyPracticeActivity.class);
                        intentDaliy.putExtra("id",id);
                        mContext.startActivity(intentDaliy);
                        break;
                    //历年真题
                    case "历年真题":
                        Intent intentReal = new Intent(mContext, RealSubjectActivity.class);
                        intentReal.putExtra("id",id);
                        // The type extra, 1 here and 2 in the later RealSubjectActivity case, is
                        // the only difference between the two launches; both carry the id.
                        intentReal.putExtra("type",1);
                        mContext.startActivity(intentReal);
                        break;
                    //模拟试题
                    case "模拟试题":
                        //模拟试题
                        Intent moni = new Intent(mContext,SimulationActivity.class);
                        moni.putExtra("id",id);
                        mContext.startActivity(moni);
                        break;
                    //考前押题
                    case "考前押题":
                        Intent yati = new Intent(mContext, RealSubjectActivity.class);
                        yati.putExtra("id",id);
                        yati.putExtra("type",2);
                        mContext.startActivity(yati);
                        break;
                    //试题收藏
                    case "试题收藏":
                        Intent intentCollect1 = new Intent(mContext, CollectActivity.class);
                        intentCollect1.putExtra("ChannelID", 9);
                        mContext.startActivity(intentCollect1);
                        break;
                    case "VIP章节":
                        Intent intentVIP = new Intent(mContext, ModuleExameActivity.class);
                        intentVIP.putExtra("id",id);
                        intentVIP.putExtra("vip","1");
                        mContext.startActivity(intentVIP);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until updateData supplies one.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does no view searches;
     * rightiv is the badge whose visibility and listener every bind sets again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView miv;
        TextView mtv;
        ImageView rightiv;

        public ViewHolder(View itemView) {
            super(itemView);
            miv = (ImageView) itemView.findViewById(R.id.program_management_adapter_item_image);
            rightiv = (ImageView) itemView.findViewById(R.id.program_management_adapter_item_right_image);
            mtv = (TextView) itemView.findViewById(R.id.program_management_adapter_item_text);
        }
    }

    public OnMyItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    /**
     * Replaces any earlier listener. The handlers read this field when the gesture happens, so a
     * listener set after binding still gets the events.
     */
    public void setOnMyItemLongClickListener(OnMyItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public OnMyItemClickListener getOnMyItemClickListener() {
        return onMyItemClickListener;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //长按监听
    public interface OnMyItemLongClickListener {
        /**
         * Receives the position the long-pressed tile had when it was last bound.
         */
        void onItemLongClickListener(int position);
    }
    //右侧图片点击监听
    public interface OnMyItemClickListener {
        /**
         * Receives the tapped badge's adapter position; only type 2 tiles with a visible badge
         * ever call it.
         */
        void onItemClickListener(int position);
    }
}
