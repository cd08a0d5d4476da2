/*
 * Shows an answer card, a grid with one cell for each question passed in the "answer" extra. Each
 * cell is numbered from 1 and carries a short label chosen by the question's tmtype. Cell colours
 * come from the "isTrue" map keyed by zero-based question index, and the "page" extra marks the
 * current question among unanswered ones. Picking a cell stores its position under "cardPosition"
 * through SPUtils and closes the screen, so the caller must read it from there. The two bottom
 * buttons close instead with a result code chosen by the "lujin" extra.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerCardActivity extends BaseActivity {

    private ImageView mLeftImg;
    private TextView mTitle;
    private GridView mGridView;
    private List<PracticeModeModel.DataBean> mDataBeen = new ArrayList<>();
    private String page;
    private TextView mchongxin;
    private TextView mJieshu;
    private int type;//哪边label
    private int lujin;//哪边路进来的
    private List<String> mdata = new ArrayList<>();
    private List<String> mType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_answer_card);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setVisibility(View.VISIBLE);
        mchongxin = (TextView) findViewById(R.id.chongxinkaishi);
        mJieshu = (TextView) findViewById(R.id.jieshuzuoda);
        mTitle.setText("答题卡");
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The caller must supply "answer", because the loop below reads its size directly.
        mDataBeen=(List<PracticeModeModel.DataBean>)intent.getSerializableExtra("answer");
        page=intent.getStringExtra("page");
        // Replaces the empty map made by the field initializer; getView reads a 1, a 0 or any
        // other value from it for each zero-based question index.
        map= (Map<Integer, Integer>) intent.getSerializableExtra("isTrue");
        type=intent.getIntExtra("type",8);
        lujin=intent.getIntExtra("lujin",0);
        mGridView = (GridView) findViewById(R.id.answer_card_gridview);
        // Builds two parallel lists, mdata with the shown number i+1 and mType with the label, so
        // grid position p shows question p; for example, tmtype "5" at index 2 gives number "3"
        // with the same label as "3" and "6".
        for (int i=0;i<mDataBeen.size();i++){
            mdata.add(String.valueOf(i+1));
            String type=mDataBeen.get(i).getTmtype();
            // tmtype "1" has its own label, "2" and "8" share one, "3", "5" and "6" share one, and
            // "4" and "7" each have their own; any other value adds no label.
            if (type.equals("1")){
                mType.add("主");
            }else if (type.equals("2")||type.equals("8")){
                mType.add("单");
            }else if (type.equals("3")||type.equals("5")||type.equals("6")){
                mType.add("多");
            }else if (type.equals("4")){
                mType.add("判");
            }else if (type.equals("7")){
                mType.add("填");
            }
        }
        Log.d("aaa",""+ page);
        GridAdapter adapter = new GridAdapter(this,mdata,page,mType);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The zero-based position goes through SPUtils instead of a result intent, so the
                // caller must read "cardPosition" itself when it comes back.
                SPUtils.put("cardPosition",position);
                finish();
            }
        });
        mchongxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lujin 1 answers 100 here and 1000 on the finish button, lujin 2 answers 200 and
                // 2000; any other lujin, including the default 0, leaves both buttons without
                // effect.
                if (lujin==1){
                    setResult(100);
                    finish();
                }else if (lujin==2){
                    setResult(200);
                    finish();
                }
            }
        });
        mJieshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (lujin==1){
                    setResult(1000);
                    finish();
                }else if (lujin==2){
                    setResult(2000);
                    finish();
                }

            }
        });
    }
    /**
     * Declared after onCreate but created when the activity is constructed, so onCreate's
     * assignment from the "isTrue" extra replaces it.
     */
    Map<Integer, Integer> map = new HashMap<>();
    List<Integer> mIntegerList = new ArrayList<>();

    /**
     * Caches the two text views of a grid cell so a recycled view skips findViewById.
     */
    public static class ViewHolder{
        private TextView text;
        private TextView type;
    }

    /**
     * Non-static inner class, so getView can read the activity's map field directly.
     */
    class GridAdapter extends BaseAdapter{
        private Context mContext;
        private List<String> mList;
        private List<String> mtype;
        private String page;


        public GridAdapter(Context context,List<String> list,String page,List<String> type){
            mContext=context;
            mList=list;
            this.page=page;
            mtype=type;

        }

        public GridAdapter(List<String> list) {
            mList=list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A fresh cell is inflated and tagged with its holder only when the grid has no view
            // to recycle.
            if (convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_layout,null);
                holder.text = (TextView) convertView.findViewById(R.id.answer_card_text);
                holder.type=(TextView)convertView.findViewById(R.id.answer_card_mtype);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(mList.get(position));

            holder.type.setText(mtype.get(position));

            // The key is the shown number minus one, which is the question's zero-based index:
            // cell text "4" looks up key 3, and the Integer found is unboxed to int.
            int isTrue = map.get(Integer.parseInt(mList.get(position))-1) ;
            Log.d("position",position+"  "+isTrue);
            if (isTrue==1){//错的
                holder.text.setBackgroundResource(R.drawable.rectangle_shape_red);
                holder.text.setTextColor(Color.WHITE);
                holder.type.setTextColor(Color.WHITE);

            }else if (isTrue==0){//对的
                holder.text.setBackgroundResource(R.drawable.rectangle_shape_green);
                holder.text.setTextColor(Color.WHITE);
                holder.type.setTextColor(Color.WHITE);
            }else {//未做的
                // page counts from 1: with page "4", the unanswered cell at position 3 turns grey
                // and other unanswered cells stay white; page must parse as an int.
                if (Integer.parseInt(page)==(position+1)){
                    holder.text.setBackgroundResource(R.drawable.rectangle_shape_gary);
                    holder.text.setTextColor(Color.BLACK);
                    holder.type.setTextColor(Color.BLACK);

                }else {
                    holder.text.setBackgroundResource(R.drawable.rectangle_shape_white);
                    holder.text.setTextColor(Color.BLACK);
                    holder.type.setTextColor(Color.BLACK);
                }

            }


            return convertView;
        }
    }

}
