/*
 * Lets the user arrange a personal selection of MyLearnTool entries. The selection sits in a
 * four-column grid above three other grids (kecheng, tiku, qita), and each list is loaded from
 * SPreferencesmyy under a key of the same name. Tapping an entry in a lower grid marks it with
 * type 1 and appends it to mychoose, up to 10 entries. Tapping an entry in mychoose removes it and
 * marks its same-named entry, in the list chosen by getBelogn, with type 2. Every click change is
 * written straight back to SPreferencesmyy. Edit mode is one flag pushed to all four adapters
 * together, and drag reordering exists only in the mychoose grid.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;
import com.oblarel.NewCloudApp.newApp.adapter.ProgramManagementAdapter;
import com.oblarel.NewCloudApp.newApp.adapter.ProgramManagementOthersAdapter;

import java.util.ArrayList;

public class ProgramManagementActivity extends BaseActivity {

    @BindView(R.id.program_management_back_image)
    ImageView programManagementBackImage;
    @BindView(R.id.program_management_mingzi_text)
    TextView programManagementMingziText;
    @BindView(R.id.program_management_bianji_text)
    TextView programManagementBianjiText;
    @BindView(R.id.program_management_mychoose_recycler)
    RecyclerView programManagementMychooseRecycler;
    @BindView(R.id.program_management_kecheng_recycler)
    RecyclerView programManagementKechengRecycler;
    @BindView(R.id.program_management_tiku_recycler)
    RecyclerView programManagementTikuRecycler;
    @BindView(R.id.program_management_qita_recycler)
    RecyclerView programManagementQitaRecycler;
    /**
     * The live selection list. Click handlers change it by index and then save it under
     * "mychoose", so adapter positions must match its indices.
     */
    private ArrayList<MyLearnTool> mychoose;
    GridLayoutManager mChooseGridLayoutManager;
    GridLayoutManager mkechengGridLayoutManager;
    GridLayoutManager mtikuGridLayoutManager;
    GridLayoutManager mqitaGridLayoutManager;
    ProgramManagementAdapter chooseAdapter;
    ProgramManagementOthersAdapter kechengAdapter;
    ProgramManagementOthersAdapter tikuAdapter;
    ProgramManagementOthersAdapter qitaAdapter;
    //ItemTouchHelper 回调
    private MyItemTouchCallBack myItemTouchCallBack;
    /**
     * Every adapter receives this at construction. onCreate replaces it with the stored "F3idList"
     * string when that string is non-empty; otherwise "463" stays.
     */
    private String id = "463";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_management);
        ButterKnife.bind(this);
        // The managers must exist before initData runs, because initData installs them on the
        // recyclers.
        mChooseGridLayoutManager = new GridLayoutManager(mContext, 4);
        mkechengGridLayoutManager = new GridLayoutManager(mContext, 4);
        mtikuGridLayoutManager = new GridLayoutManager(mContext, 4);
        mqitaGridLayoutManager = new GridLayoutManager(mContext, 4);
        // An empty stored value counts as absent, so the default is kept. This must run before
        // initData, because the adapters are built with id.
        if (!SPUtils.getString("F3idList","").equals("")){
            id = SPUtils.getString("F3idList","");
        }
        initData();
    }

    @OnClick({R.id.program_management_back_image, R.id.program_management_bianji_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.program_management_back_image:
                // Returns RESULT_OK so the caller can reload the arrangement saved here.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.program_management_bianji_text:
                // The label text doubles as the edit-mode flag. "编辑" means not editing, so a tap
                // switches the label to "完成" and turns edit mode on in all four adapters; any
                // other text turns it off.
                if (programManagementBianjiText.getText().equals("编辑")){
                    programManagementBianjiText.setText("完成");
                    chooseAdapter.updateData(true);
                    kechengAdapter.updateData(true);
                    tikuAdapter.updateData(true);
                    qitaAdapter.updateData(true);
                }else{
                    programManagementBianjiText.setText("编辑");
                    chooseAdapter.updateData(false);
                    kechengAdapter.updateData(false);
                    tikuAdapter.updateData(false);
                    qitaAdapter.updateData(false);
                    // Leaving edit mode also turns dragging off. Entering it through this button
                    // leaves dragging unchanged; only the long-press handlers at the mychoose and
                    // tiku grids set it to true.
                    myItemTouchCallBack.setCanMove(false);
                }
                break;
        }
    }


    private void initData() {
        // Each list is read with a null default, and the handlers below write back under the same
        // key.
        mychoose  = SPreferencesmyy.getListData(mContext, "mychoose", null);
        chooseAdapter = new ProgramManagementAdapter(mContext, mychoose, false,id);
        programManagementMychooseRecycler.setLayoutManager(mChooseGridLayoutManager);
        programManagementMychooseRecycler.setAdapter(chooseAdapter);
        // Dragging starts disabled. The callback is kept in a field so the long-press handlers and
        // the edit button can switch it later.
        myItemTouchCallBack = new MyItemTouchCallBack(chooseAdapter,false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(myItemTouchCallBack);
        // Touch handling is attached only to the mychoose grid, so the other three grids cannot be
        // reordered by drag.
        touchHelper.attachToRecyclerView(programManagementMychooseRecycler);

        // kecheng, tiku and qita are locals, but the anonymous listeners below capture them. Each
        // click therefore edits and saves the same list instance the adapter was built from.
        ArrayList<MyLearnTool> kecheng = SPreferencesmyy.getListData(this, "kecheng", null);
        kechengAdapter = new ProgramManagementOthersAdapter(mContext, kecheng, false,id);
        programManagementKechengRecycler.setLayoutManager(mkechengGridLayoutManager);
        programManagementKechengRecycler.setAdapter(kechengAdapter);

        ArrayList<MyLearnTool> tiku = SPreferencesmyy.getListData(this, "tiku", null);
        tikuAdapter = new ProgramManagementOthersAdapter(mContext, tiku, false,id);
        programManagementTikuRecycler.setLayoutManager(mtikuGridLayoutManager);
        programManagementTikuRecycler.setAdapter(tikuAdapter);

        ArrayList<MyLearnTool> qita = SPreferencesmyy.getListData(this, "qita", null);
        qitaAdapter = new ProgramManagementOthersAdapter(mContext, qita, false,id);
        programManagementQitaRecycler.setLayoutManager(mqitaGridLayoutManager);
        programManagementQitaRecycler.setAdapter(qitaAdapter);

        // A long press in mychoose turns edit mode on everywhere, then decides whether the pressed
        // entry may be dragged.
        chooseAdapter.setOnMyItemLongClickListener(new ProgramManagementAdapter.OnMyItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
                chooseAdapter.updateData(true);
                kechengAdapter.updateData(true);
                tikuAdapter.updateData(true);
                qitaAdapter.updateData(true);
                programManagementBianjiText.setText("完成");
                MyLearnTool myLearnTool = mychoose.get(position);
                // Entries named "我的学习", "在线选课" or "章节练习" are held in place. Long-pressing one of
                // them disables dragging; any other name enables it.
                if (myLearnTool.getName().equals("我的学习") || myLearnTool.getName().equals("在线选课") || myLearnTool.getName().equals("章节练习")){
                    myItemTouchCallBack.setCanMove(false);
                }else{
                    myItemTouchCallBack.setCanMove(true);
                }
            }
        });

        chooseAdapter.setOnMyItemClickListener(new ProgramManagementAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                MyLearnTool myLearnTool = mychoose.get(position);
                // getBelogn picks the lower list to update: 2 for kecheng, 3 for tiku, 4 for qita.
                // With any other value, the entry is only removed from mychoose. Matching is by
                // name, so every same-named entry in that list gets type 2.
                if (myLearnTool.getBelogn() == 2){
                    for (int i =0; i<kecheng.size(); i++){
                        if (myLearnTool.getName().equals(kecheng.get(i).getName())){
                            kecheng.get(i).setType(2);
                        }
                    }
                    kechengAdapter.updateData(kecheng);
                    SPreferencesmyy.setListData(mContext, "kecheng", kecheng);
                }else if (myLearnTool.getBelogn() == 3){
                    for (int i =0; i<tiku.size(); i++){
                        if (myLearnTool.getName().equals(tiku.get(i).getName())){
                            tiku.get(i).setType(2);
                        }
                    }
                    tikuAdapter.updateData(tiku);
                    SPreferencesmyy.setListData(mContext, "tiku", tiku);
                }else if (myLearnTool.getBelogn() == 4){
                    for (int i =0; i<qita.size(); i++){
                        if (myLearnTool.getName().equals(qita.get(i).getName())){
                            qita.get(i).setType(2);
                        }
                    }
                    qitaAdapter.updateData(qita);
                    SPreferencesmyy.setListData(mContext, "qita", qita);
                }
                // Removal comes after the get at the top of this handler, which needs the original
                // index. Example: with 5 entries, tapping position 2 updates that entry's lower
                // list; the old positions 3 and 4 then become 2 and 3.
                mychoose.remove(position);
                chooseAdapter.updateData(mychoose);
                SPreferencesmyy.setListData(mContext, "mychoose", mychoose);

            }
        });

        // Long presses in the kecheng and qita grids only switch every adapter into edit mode and
        // leave the drag flag unchanged.
        kechengAdapter.setOnMyItemLongClickListener(new ProgramManagementOthersAdapter.OnMyItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
                chooseAdapter.updateData(true);
                kechengAdapter.updateData(true);
                tikuAdapter.updateData(true);
                qitaAdapter.updateData(true);
                programManagementBianjiText.setText("完成");

            }
        });

        kechengAdapter.setOnMyItemClickListener(new ProgramManagementOthersAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The toast shows when mychoose already holds 10 entries. With 9, the tap adds a
                // tenth entry, and the next tap shows the toast.
                if (mychoose.size() == 10){
                    showToast("我的选择最多只可以选择10个栏目");
                }else{
                    // The same object is marked with type 1 and appended to mychoose, so both
                    // in-memory lists hold that one instance.
                    MyLearnTool myLearnTool = kecheng.get(position);
                    myLearnTool.setType(1);
                    kechengAdapter.updateData(kecheng);
                    SPreferencesmyy.setListData(mContext, "kecheng",kecheng);
                    mychoose.add(myLearnTool);
                    chooseAdapter.updateData(mychoose);
                    SPreferencesmyy.setListData(mContext, "mychoose", mychoose);
                }
            }
        });

        tikuAdapter.setOnMyItemLongClickListener(new ProgramManagementOthersAdapter.OnMyItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
                chooseAdapter.updateData(true);
                kechengAdapter.updateData(true);
                tikuAdapter.updateData(true);
                qitaAdapter.updateData(true);
                programManagementBianjiText.setText("完成");
                // Unlike the kecheng and qita grids, a long press here also enables dragging in
                // the mychoose grid.
                myItemTouchCallBack.setCanMove(true);
            }
        });

        tikuAdapter.setOnMyItemClickListener(new ProgramManagementOthersAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // This is the same add flow as the kecheng grid, reading from tiku and saving
                // under "tiku".
                if (mychoose.size() == 10){
                    showToast("我的选择最多只可以选择10个栏目");
                }else{
                    MyLearnTool myLearnTool = tiku.get(position);
                    myLearnTool.setType(1);
                    tikuAdapter.updateData(tiku);
                    SPreferencesmyy.setListData(mContext, "tiku",tiku);
                    mychoose.add(myLearnTool);
                    chooseAdapter.updateData(mychoose);
                    SPreferencesmyy.setListData(mContext, "mychoose", mychoose);
                }
            }
        });

        qitaAdapter.setOnMyItemLongClickListener(new ProgramManagementOthersAdapter.OnMyItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
                chooseAdapter.updateData(true);
                kechengAdapter.updateData(true);
                tikuAdapter.updateData(true);
                qitaAdapter.updateData(true);
                programManagementBianjiText.setText("完成");

            }
        });

        qitaAdapter.setOnMyItemClickListener(new ProgramManagementOthersAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // This is the same add flow again, for qita and its "qita" key.
                if (mychoose.size() == 10){
                    showToast("我的选择最多只可以选择10个栏目");
                }else{
                    MyLearnTool myLearnTool = qita.get(position);
                    myLearnTool.setType(1);
                    qitaAdapter.updateData(qita);
                    SPreferencesmyy.setListData(mContext, "qita",qita);
                    mychoose.add(myLearnTool);
                    chooseAdapter.updateData(mychoose);
                    SPreferencesmyy.setListData(mContext, "mychoose", mychoose);
                }
            }
        });
    }
}
