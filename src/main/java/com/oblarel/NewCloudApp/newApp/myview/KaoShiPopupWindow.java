/*
 * Shows a full-width popup with up to three cascading folder columns, loaded from CommonUrl.FLODER
 * through MyOkHttp and parsed with Gson into FolderScendModel. In normal mode the constructor
 * requests the root folders. A click there calls getSecond with the folder's id, which fills the
 * middle column and then drives getThird for the saved or clicked middle entry. In isNeiShen mode
 * only the middle column is shown, filled from the fixed id "429", and any click there finishes.
 * Each finishing choice goes to ItemListener and is followed by dismiss; chosen positions, ids and
 * titles are stored in SPUtils under "first", "second" and "third" keys. The host activity is
 * dimmed from construction until dismiss.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.FolderScendModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.newApp.adapter.NewSelectionAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PopupWindow辅助类
 */
public class KaoShiPopupWindow extends PopupWindow {

    /**
     * Host activity, used for inflating, for every request and adapter, and as the window whose
     * alpha is changed.
     */
    private Activity mContext;
    private ListView mFirstLv, mSecondLv, mThirdLv;

    private NewSelectionAdapter mFirstAdapter, mSecondAdapter, mThirdAdapter;

    /**
     * Data behind the three columns. The middle and third lists built in normal mode start with a
     * synthetic "全部" row that carries the parent's id, so position 0 stands for the parent folder
     * itself.
     */
    private ArrayList<FolderScendModel.DataBean> mFirstData = new ArrayList<>();
    private ArrayList<FolderScendModel.DataBean> mSecondData = new ArrayList<>();
    private ArrayList<FolderScendModel.DataBean> mThiedData = new ArrayList<>();

    private KaoShiPopupWindow.ItemListener itemListener;
    /**
     * When true, only the middle column is used, with no "全部" row and no third level.
     */
    private boolean isNeiShen;
    private final AutoLinearLayout mFirstLayout;
    private final AutoLinearLayout mSecondLayout;
    private final AutoLinearLayout mThirdLayout;

    /**
     * Saved positions, read from SPUtils only in normal mode. first highlights a root row; second
     * chooses which middle row is auto-loaded after the middle list arrives.
     */
    private int first = 0, second = 0;


    /**
     * Receives the chosen folder's id as a string and its class name; every call in this class is
     * followed by dismiss.
     */
    public interface ItemListener {
        void onItemLister(String id, String name);
    }

    public KaoShiPopupWindow(Activity context, KaoShiPopupWindow.ItemListener itemListener, boolean isNeiShen) {
        this.itemListener = itemListener;

        mContext = context;
        //设置弹窗的布局界面
        View contentView = LayoutInflater.from(context).inflate(R.layout.third_selection, null);

        // Starts at full screen width and 80% of screen height, e.g. 1920 px tall gives 1536;
        // showAsDropDown may replace the height on API 24 and up.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        setWidth(dm.widthPixels);
        Log.e("======", getHeight() + "未设置之前");
        setHeight((int) (dm.heightPixels * 0.8));
        Log.e("======", getHeight() + "设置之后");
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.isNeiShen = isNeiShen;

        //	设置PopupWindow的背景
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        //设置PopupWindow可触摸、可获取焦点，点击外部可关闭
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        mFirstLv = (ListView) contentView.findViewById(R.id.first_listview);
        mSecondLv = (ListView) contentView.findViewById(R.id.second_listview);
        mThirdLv = (ListView) contentView.findViewById(R.id.third_listview);

        mFirstLayout = contentView.findViewById(R.id.first_layout);
        mSecondLayout = contentView.findViewById(R.id.second_layout);
        mThirdLayout = contentView.findViewById(R.id.third_layout);

        // In single-column mode the children of "429" are requested straight away and the outer
        // columns are hidden. Otherwise the root list is requested and the saved positions are
        // read.
        if (isNeiShen) {
            getSecond("429", null);
            mFirstLayout.setVisibility(View.GONE);
            mThirdLayout.setVisibility(View.GONE);
        } else {
            getFirstData();
            first = SPUtils.getInt("first", 0);
            second = SPUtils.getInt("second", 0);
            mFirstLayout.setVisibility(View.VISIBLE);
            mThirdLayout.setVisibility(View.VISIBLE);
        }

        // Dims the activity window to 0.9 as soon as the popup is built; dismiss puts it back to
        // 1.
        setBackgroundAlpha(mContext, 0.90f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the height becomes 90% of the space below the anchor's visible bottom,
        // e.g. a 2000 px screen with the anchor ending at 400 gives (2000 - 400) * 0.9 = 1440.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight((int) (height * 0.9));
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Same height rule as the one-argument overload, applied before passing the offsets on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight((int) (height * 0.9));
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // Every selection path ends here, so restoring alpha after super.dismiss undims the
        // activity whichever column finished.
        super.dismiss();
        setBackgroundAlpha(mContext, 1f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Same height rule again, before passing offsets and gravity on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight((int) (height * 0.9));
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Requests the root level with no parameters. On status 1 each item is appended to mFirstData
     * before the adapter is built in mode 0.
     */
    private void getFirstData() {
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, new HashMap<String, Object>(), new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                if (folderScendModel.getStatus() == 1) {
                    List<FolderScendModel.DataBean> data = folderScendModel.getData();
                    for (int i = 0; i < data.size(); i++) {
                        mFirstData.add(data.get(i));
                    }

                    mFirstAdapter = new NewSelectionAdapter(mContext, mFirstData, 0);
                    mFirstLv.setAdapter(mFirstAdapter);
                    // Only highlights the saved root row; its children are not requested until the
                    // user clicks a root row.
                    mFirstAdapter.setSelectedPosition(first);
                    mFirstLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Requests the clicked folder's children, passing the row so a
                            // childless folder can be reported, then saves its position, id and
                            // title.
                            getSecond(mFirstData.get(position).getId() + "", mFirstData.get(position));
                            mFirstAdapter.setSelectedPosition(position);
                            SPUtils.put("first", position);
                            SPUtils.put("first_id", mFirstData.get(position).getId());
                            SPUtils.put("first_title", mFirstData.get(position).getClassName());
                        }
                    });
                }
            }

            // Request errors are ignored, leaving the column as it was.
            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }


    /**
     * id is sent as the "id" parameter. model is the root row that was clicked and is reported
     * when the folder has no children or "全部" is chosen.
     */
    private void getSecond(String id, FolderScendModel.DataBean model) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                if (!isNeiShen) {
                    if (folderScendModel.getStatus() == 1) {
                        // Rebuilds the list as the "全部" row plus the returned children, e.g.
                        // parent 12 with three children gives four rows, row 0 having id 12.
                        mSecondData.clear();
                        List<FolderScendModel.DataBean> data = folderScendModel.getData();
                        FolderScendModel.DataBean dataBean = new FolderScendModel.DataBean();
                        dataBean.setId(Integer.valueOf(id));
                        dataBean.setClassName("全部");
                        mSecondData.add(dataBean);
                        mSecondData.addAll(data);

                        // More than one row means real children exist. With only the synthetic
                        // row, the parent itself is reported and the popup closes.
                        if (mSecondData.size() > 1) {
                            mSecondLv.setVisibility(View.VISIBLE);
                            mSecondAdapter = new NewSelectionAdapter(mContext, mSecondData, 1);
                            mSecondLv.setAdapter(mSecondAdapter);

                            // Clamps a stale saved position, e.g. saved 5 with only 3 rows falls
                            // back to 0.
                            if (second >= mSecondData.size()) {
                                second = 0;
                            }
                            // Row 0 uses type 3, which sends no request and just empties the third
                            // column. Any other row uses type 1, which loads its children but
                            // reports nothing if there are none.
                            if (second == 0) {
                                getThird(mSecondData.get(second).getId() + "", mSecondData.get(second), 3);
                            } else {
                                getThird(mSecondData.get(second).getId() + "", mSecondData.get(second), 1);
                            }
                            mSecondLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // "全部" reports the root folder itself and closes, still saving
                                    // position 0 and the parent's id and title under the "second"
                                    // keys.
                                    if (position == 0) {
                                        mSecondAdapter.setSelectedPosition(position);
                                        itemListener.onItemLister(model.getId() + "", model.getClassName());
                                        SPUtils.put("second", position);
                                        SPUtils.put("second_id", model.getId());
                                        SPUtils.put("second_title", model.getClassName());
                                        dismiss();
                                    } else {
                                        // Type 2 makes getThird report this middle row and close
                                        // if it turns out to have no children.
                                        getThird(mSecondData.get(position).getId() + "", mSecondData.get(position), 2);
                                        mSecondAdapter.setSelectedPosition(position);
                                        SPUtils.put("second", position);
                                        SPUtils.put("second_id", mSecondData.get(position).getId());
                                        SPUtils.put("second_title", mSecondData.get(position).getClassName());
                                    }
                                }
                            });
                        } else {
                            mSecondAdapter = new NewSelectionAdapter(mContext, mSecondData, 2);
                            mSecondLv.setAdapter(mSecondAdapter);
                            itemListener.onItemLister(model.getId() + "", model.getClassName());
                            dismiss();
                        }
                    }
                } else {
                    // Single-column mode: no status check and no synthetic row; the returned data
                    // is shown as is.
                    mSecondData.clear();
                    mSecondData.addAll(folderScendModel.getData());
                    mSecondAdapter = new NewSelectionAdapter(mContext, mSecondData, 1);
                    mSecondLv.setAdapter(mSecondAdapter);
                    mSecondLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the clicked row from the same response list that filled
                            // mSecondData, then reports it and closes.
                            itemListener.onItemLister(folderScendModel.getData().get(position).getId() + "", folderScendModel.getData().get(position).getClassName());
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void seterr(Throwable throwable) {

            }
        });
    }

    /**
     * type 1 restores a saved selection, type 2 handles a click, and type 3 skips the request,
     * empties the third list and rebinds the middle list. Only type 2 reports and dismisses when the folder has no
     * children.
     */
    public void getThird(String id, FolderScendModel.DataBean model, int type) {
        if (type != 3) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            MyOkHttp.getInstance().getData(mContext, CommonUrl.FLODER, map, new HttpRuselt() {
                @Override
                public void setString(String s) {
                    Gson gson = new Gson();
                    FolderScendModel folderScendModel = gson.fromJson(s, FolderScendModel.class);
                    if (folderScendModel.getStatus() == 1) {
                        // Same pattern as the middle column: row 0 is a "全部" entry with the
                        // parent's id, followed by the returned children.
                        mThiedData.clear();
                        List<FolderScendModel.DataBean> data = folderScendModel.getData();
                        FolderScendModel.DataBean dataBean = new FolderScendModel.DataBean();
                        dataBean.setId(Integer.valueOf(id));
                        dataBean.setClassName("全部");
                        mThiedData.add(dataBean);
                        mThiedData.addAll(data);
                        if (mThiedData.size() > 1) {
                            mThirdLv.setVisibility(View.VISIBLE);
                            // The third column's adapter is built in mode 2, the same mode used
                            // for the third list elsewhere.
                            mThirdAdapter = new NewSelectionAdapter(mContext, mThiedData, 2);
                            mThirdLv.setAdapter(mThirdAdapter);
                            mThirdLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // "全部" reports the middle row passed in as model. Any other
                                    // row reports itself. Both cases save the position, id and
                                    // title under the "third" keys and close the popup.
                                    if (position == 0) {
                                        itemListener.onItemLister(model.getId() + "", model.getClassName());
                                        mThirdAdapter.setSelectedPosition(position);
                                        SPUtils.put("third", position);
                                        SPUtils.put("third_id", model.getId());
                                        SPUtils.put("third_title", model.getClassName());
                                    } else {
                                        itemListener.onItemLister(mThiedData.get(position).getId() + "", mThiedData.get(position).getClassName());
                                        mThirdAdapter.setSelectedPosition(position);
                                        SPUtils.put("third", position);
                                        SPUtils.put("third_id", mThiedData.get(position).getId());
                                        SPUtils.put("third_title", mThiedData.get(position).getClassName());
                                    }
                                    dismiss();
                                }
                            });
                        } else {
                            // The folder has no children, so the third list is emptied and the
                            // middle list is rebound. Nothing is reported unless the user clicked (type 2).
                            mThiedData.clear();
                            mThirdAdapter = new NewSelectionAdapter(mContext, mThiedData, 2);
                            mThirdLv.setAdapter(mThirdAdapter);
                            mSecondAdapter = new NewSelectionAdapter(mContext, mSecondData, 1);
                            mSecondLv.setAdapter(mSecondAdapter);

                            if (type == 2) {
                                Log.e("=====xuanze", model.getClassName() + "aaaaaa");
                                itemListener.onItemLister(model.getId() + "", model.getClassName());
                                dismiss();
                            }
                        }
                    }
                }

                @Override
                public void seterr(Throwable throwable) {

                }
            });
        } else {
            // Type 3 resets the third column to empty and rebuilds the middle adapter, with no
            // request.
            mThiedData.clear();
            mThirdAdapter = new NewSelectionAdapter(mContext, mThiedData, 2);
            mThirdLv.setAdapter(mThirdAdapter);
            mSecondAdapter = new NewSelectionAdapter(mContext, mSecondData, 1);
            mSecondLv.setAdapter(mSecondAdapter);
        }
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the activity's whole window: 0.9 dims it and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
