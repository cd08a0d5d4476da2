/*
 * Lists the question types in which the user has wrong answers, one row per key, each with the
 * type's label and the size of its stored list of wrong questions. Both row actions open
 * PracticeModelErrorActivity with that list: retrying does so after a confirm dialog and sets look
 * to false, while reviewing opens it directly with look set to true.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion.PracticeModelErrorActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ErrorListAdapter extends BaseAdapter {
    /**
     * Keys of mData in display order; the empty list is replaced by the constructor's argument.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Maps each type key to its wrong questions; every key in mList needs an entry here, since
     * getView and both clicks read the list by key.
     */
    private Map<String, List<PracticeModeModel.DataBean>> mData;
    private Context mContext;

    public ErrorListAdapter(Context context, List<String> list, Map<String, List<PracticeModeModel.DataBean>> data) {
        mContext = context;
        mList = list;
        mData = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_error_list, null);
        }
        TextView title = (TextView) view.findViewById(R.id.item_error_list_title);
        TextView errorNum = (TextView) view.findViewById(R.id.item_error_list_error_text);
        TextView again = (TextView) view.findViewById(R.id.item_error_list_again);
        TextView look = (TextView) view.findViewById(R.id.item_error_list_look);
        // Maps type keys to labels; type3, type5 and type6 share one label, and type2 and type8
        // share another. A key outside type1 to type8 leaves whatever text a recycled row last
        // held.
        if (mList.get(i).equals("type1")) {
            title.setText("主观题");
        } else if (mList.get(i).equals("type2")) {
            title.setText("单项选择题");
        } else if (mList.get(i).equals("type3")) {
            title.setText("多项选择题");
        } else if (mList.get(i).equals("type4")) {
            title.setText("判断题");
        } else if (mList.get(i).equals("type5")) {
            title.setText("多项选择题");
        } else if (mList.get(i).equals("type6")) {
            title.setText("多项选择题");
        } else if (mList.get(i).equals("type7")) {
            title.setText("填空题");
        } else if (mList.get(i).equals("type8")) {
            title.setText("单项选择题");
        }
        // The row shows how many wrong questions the type has, so a list of 4 shows "4".
        errorNum.setText(String.valueOf(mData.get(mList.get(i)).size()));

        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog warns that correctly answered questions leave the error book
                // before the retry starts.
                new AlertDialog(mContext, new AlertDialogCallBack() {
                    @Override
                    public void onSure() {
                        Intent intent = new Intent(mContext, PracticeModelErrorActivity.class);
                        // The list is cast to Serializable to travel in the intent; the title is
                        // read from the TextView at click time, and type is fixed at 8 for both
                        // actions.
                        intent.putExtra("listModel", (Serializable) mData.get(mList.get(i)));
                        intent.putExtra("look", false);
                        intent.putExtra("title", title.getText().toString());
                        intent.putExtra("type", 8);
                        mContext.startActivity(intent);
                    }
                }).showCenter("如果回答正确将移出错题本", "开始答题");

            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Review mode skips the confirm dialog and sets look to true.
                Intent intent = new Intent(mContext, PracticeModelErrorActivity.class);
                intent.putExtra("listModel", (Serializable) mData.get(mList.get(i)));
                intent.putExtra("look", true);
                intent.putExtra("title", title.getText().toString());
                intent.putExtra("type", 8);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

}
