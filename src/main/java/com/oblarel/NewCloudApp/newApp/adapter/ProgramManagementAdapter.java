/*
 * Shows learning tools in a RecyclerView, each with an icon, a label and an optional corner icon,
 * and tapping the icon opens a screen chosen by the label. isCaoZuo turns the corner icons on for
 * editing. Taps on those icons and long presses on a row go, by adapter position, to the two
 * listener interfaces, which the host must set. As a TouchInterface the adapter receives onMove,
 * reorders the shared list in place and stores the whole list under the "mychoose" key on every
 * move. The id given at construction is forwarded as the "id" extra to the screens that take one.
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
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.Home.DataUtils;
import com.oblarel.NewCloudApp.newApp.activity.Home.ProgramManagementActivity;
import com.oblarel.NewCloudApp.newApp.activity.Home.TouchInterface;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NanDianActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewErrorListActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.DianZiShuActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewMyPrcRecordActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewOnLineLearnActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ProgramManagementAdapter extends RecyclerView.Adapter<ProgramManagementAdapter.ViewHolder> implements TouchInterface {
    /**
     * Held by reference, so the reordering in onMove changes the same list object the caller
     * passed in.
     */
    private ArrayList<MyLearnTool> list;
    private Context mContext;
    private OnMyItemLongClickListener onItemLongClickListener;
    private OnMyItemClickListener onMyItemClickListener;
    /**
     * When true, rows other than the three excluded labels show the delete icon.
     * updateData(boolean) flips it and rebinds every row.
     */
    private boolean isCaoZuo;
    private String id;
    /**
     * isCaoZuo sets the starting edit mode, and id is stored unchanged for the intent extras.
     * Nothing is bound until the RecyclerView asks.
     */
    public ProgramManagementAdapter(Context mContext, ArrayList<MyLearnTool> list,boolean isCaoZuo,String id) {
        this.mContext = mContext;
        this.list = list;
        this.isCaoZuo=isCaoZuo;
        this.id=id;
    }

    /**
     * Replaces the reference and rebinds everything. A null list is accepted by getItemCount,
     * which then reports no rows.
     */
    public void updateData(ArrayList<MyLearnTool> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
    public void updateData(boolean isCaoZuo) {
        this.isCaoZuo = isCaoZuo;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item layout's params and
        // leaves attaching the view to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_management_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyLearnTool myLearnTool = list.get(position);
        // Every branch sets rightiv's visibility because a recycled holder keeps the state of its
        // previous item. getName() must be non-null here and in the switch below, or equals and
        // the String switch throw NullPointerException.
        if (isCaoZuo){
            if (myLearnTool.getName().equals("我的学习")||myLearnTool.getName().equals("在线选课")||myLearnTool.getName().equals("章节练习")){
                holder.rightiv.setVisibility(View.GONE);
            }else {
                holder.rightiv.setVisibility(View.VISIBLE);
                holder.rightiv.setImageResource(R.drawable.ico_add_delete);
            }
        }else {
            holder.rightiv.setVisibility(View.GONE);
       }
        holder.mtv.setText(myLearnTool.getName());
        // The value from getImageurl() is passed to setImageResource as a resource id.
        holder.miv.setImageResource(myLearnTool.getImageurl());
        // Long clicks and icon clicks report the holder's current position, which follows drags,
        // and listeners must be set before they fire because they are called without null checks.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClickListener.onItemLongClickListener(holder.getAdapterPosition());
                return true;
            }
        });
        holder.rightiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyItemClickListener.onItemClickListener(holder.getAdapterPosition());
            }
        });
        holder.miv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label captured at bind time picks the target. Labels with an empty case, and
                // labels not listed, make the tap do nothing. Extras differ by target:
                // ModuleExameActivity gets "vip" as the string "0" or "1", RealSubjectActivity
                // gets "type" as the int 1 or 2, and CollectActivity gets "ChannelID" as 5 or 9.
                // The receiving screens must read each extra with the matching type.
                switch (myLearnTool.getName()){
                    // Opens the management screen itself with no extras.
                    case "全部":
                        Intent intent=new Intent(mContext, ProgramManagementActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "我的学习":
                        Intent myCourse=new Intent(mContext,NewOnLineLearnActivity.class);
                        mContext.startActivity(myCourse);
                        break;
                    case "在线选课":
                        break;
                    case "章节练习":
                        Intent intentModule=new Intent(mContext, ModuleExameActivity.class);
                        intentModule.putExtra("id", id);
                        intentModule.putExtra("vip","0");
                        mContext.startActivity(intentModule);
                        break;
                    case "每日一练":
                        Intent intentDaliy=new Intent(mContext, DaliyPracticeActivity.class);
                        intentDaliy.putExtra("id", id);
                        mContext.startActivity(intentDaliy);
                        break;
                    case "考前押题":
                        Intent yati=new Intent(mContext, RealSubjectActivity.class);
                        yati.putExtra("id", id);
                        yati.putExtra("type", 2);
                        mContext.startActivity(yati);
                        break;
                    case "VIP章节":
                        Intent intentVIP=new Intent(mContext, ModuleExameActivity.class);
                        intentVIP.putExtra("id", id);
                        intentVIP.putExtra("vip","1");
                        mContext.startActivity(intentVIP);
                        break;
                    case "模拟试题":
                        Intent moni= new Intent(mContext, SimulationActivity.class);
                        moni.putExtra("id", id);
                        mContext.startActivity(moni);
                        break;
                    case "历年真题":
                        Intent intentReal= new Intent(mContext, RealSubjectActivity.class);
                        intentReal.putExtra("id", id);
                        intentReal.putExtra("type", 1);
                        mContext.startActivity(intentReal);
                        break;
                    case "我的回答":
                        break;
                    case "我的错题":
                        Intent intentRECORDSOFCONSUMPTION =new Intent(mContext, NewErrorListActivity.class);
                        mContext.startActivity(intentRECORDSOFCONSUMPTION);
                        break;
                    case "我的解析":
                        Intent notesIntent= new Intent(mContext, MyNotesActivity.class);
                        mContext.startActivity(notesIntent);
                        break;
                    case "做题记录":
                        Intent recordIntent= new Intent(mContext, NewMyPrcRecordActivity.class);
                        mContext.startActivity(recordIntent);
                        break;
                    case "听课笔记":
                        Intent intentEXAMINATIONRECORD =new Intent(mContext, MyRecordActivity.class);
                        mContext.startActivity(intentEXAMINATIONRECORD);
                        break;
                    case "收藏课程":
                        Intent intentCollect= new Intent(mContext, CollectActivity.class);
                        intentCollect.putExtra("ChannelID", 5);
                        mContext.startActivity(intentCollect);
                        break;
                    case "VIP题库":
                        break;
                    case "资讯收藏":
                        break;
                    case "评估报告":
                        break;
                    case "学习记录":
                        break;
                    case "我的简历":
                        break;
                    case "难点攻克":
                        Intent nanDian=new Intent(mContext, NanDianActivity.class);
                        mContext.startActivity(nanDian);
                        break;
                    case "试题收藏":
                        Intent intentCollect1= new Intent(mContext, CollectActivity.class);
                        intentCollect1.putExtra("ChannelID", 9);
                        mContext.startActivity(intentCollect1);
                        break;
                    case "听课记录":
                        break;
                    case "离线学习":
                        Intent intentDAILYPRACTICE=new Intent(mContext, MyVideoActivity.class);
                        mContext.startActivity(intentDAILYPRACTICE);
                        break;
                    case "电子书":
                        mContext.startActivity(new Intent(mContext, DianZiShuActivity.class));
                        break;
                    case "离线题库":
                        mContext.startActivity(new Intent(mContext, OfflineActivity.class));
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted against it.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onMove(int currentPosition, int targetPosition) {
        Collections.swap(list, currentPosition, targetPosition);
        // Moving up, for example from 5 to 2, shifts indices 3 through 5 of the live list.
        if (targetPosition < currentPosition) {
            DataUtils.rightStepList(0,list.subList(targetPosition + 1, currentPosition + 1));
            // The full reordered list is stored on every onMove call, not only once after a drag
            // ends.
            SPreferencesmyy.setListData(mContext,"mychoose",list);
        } else {
            // Moving down, for example from 2 to 5, shifts indices 2 through 4.
            DataUtils.leftStepList(0,list.subList(currentPosition, targetPosition));
            SPreferencesmyy.setListData(mContext,"mychoose",list);
        }
        // This animates the move without rebinding; the listeners above read the new positions.
        notifyItemMoved(currentPosition, targetPosition);
    }

    /**
     * Looks up the three views once per holder, and the adapter rebinds them for whichever item
     * the holder shows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView miv, rightiv;
        TextView mtv;

        public ViewHolder(View itemView) {
            super(itemView);
            miv = (ImageView) itemView.findViewById(R.id.program_management_adapter_item_image);
            rightiv = (ImageView) itemView.findViewById(R.id.program_management_adapter_item_right_image);
            mtv = (TextView) itemView.findViewById(R.id.program_management_adapter_item_text);
        }
    }
    /**
     * Receives the holder's adapter position at the moment of the long press. The bound handler
     * returns true, so the press is consumed.
     */
    public interface OnMyItemLongClickListener {
        void onItemLongClickListener(int position);
    }

    /**
     * Returns null until a listener has been set.
     */
    public OnMyItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnMyItemLongClickListener(OnMyItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Called when the corner icon is tapped. That icon is visible only when isCaoZuo is true and
     * the label is not one of the three excluded ones.
     */
    public interface OnMyItemClickListener {
        void onItemClickListener(int position);
    }

    public OnMyItemClickListener getOnMyItemClickListener() {
        return onMyItemClickListener;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }
}
