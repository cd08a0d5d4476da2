/*
 * Lists downloadable text books for the id passed in the arguments, fetched from the eBooks list
 * endpoint into a grid, and opens a tapped book in HwTxtPlayActivity's text reader. The list is
 * reloaded on creation, on pull-to-refresh and each time the fragment becomes visible again. A
 * tapped item's id names a local .txt file under /sdcard/; if that file already exists it is
 * opened at once, otherwise it is first downloaded there with xUtils and opened on success. Views
 * are bound with ButterKnife, and the binding is released in onDestroyView.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.DianZiShuAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.activity.bean.DianZiShuBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DianZiShuFragment extends BaseFragement {

    @BindView(R.id.new_order_fragment_listview)
    GridView newOrderFragmentListview;
    @BindView(R.id.new_order_fragment_material)
    MaterialRefreshLayout newOrderFragmentMaterial;
    Unbinder unbinder;
    /**
     * Kept across view re-creation: once inflated, the same root view is returned again and
     * rebound.
     */
    private View mView;
    /**
     * Category id read from the "id" argument and sent with every list request.
     */
    private String ID;
    /**
     * Replaced on each successful fetch; item clicks read id and download URL from it by grid
     * position.
     */
    private ArrayList<DianZiShuBean.DataBean> dataBeans;
    private DianZiShuAdapter adapter;

    private View infla;
    AutoLinearLayout myFootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.dian_zi_shu_fragment, container, false);
        }

        // The footer view is inflated on each onCreateView call but not attached to the grid here.
        infla = View.inflate(mContext, R.layout.foot_view, null);

        // Rebinds on every onCreateView, including when mView is reused, because onDestroyView
        // unbinds and nulls the view fields.
        unbinder = ButterKnife.bind(this, mView);
        Bundle p = getArguments();
        ID = p.getString("id");
        getData();

        newOrderFragmentMaterial.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getData();

            }
        });


        newOrderFragmentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's id serves as the local file name and getKs_down as the download URL.
                downLoad(dataBeans.get(position).getId(), dataBeans.get(position).getKs_down());

            }
        });


        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetch only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        // The dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", ID);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.HEADURL + "/eBooks/list", map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                dismissProgressDialog();
                Gson gson = new Gson();
                DianZiShuBean dianZiShuBean = gson.fromJson(s, DianZiShuBean.class);
                // Each response builds a fresh adapter rather than updating the old one.
                dataBeans = (ArrayList<DianZiShuBean.DataBean>) dianZiShuBean.getData();

                adapter = new DianZiShuAdapter(dataBeans, mContext);
                // The response can arrive after onDestroyView, when unbinding has set the grid
                // field to null; the new data is then kept but not shown.
                if (newOrderFragmentListview != null) {
                    newOrderFragmentListview.setAdapter(adapter);
                }

            }

            @Override
            public void seterr(Throwable e) {
                dismissProgressDialog();
                Log.e("得到的数据", "出现错误了");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

   String tag = "下载了";

    /**
     * Resolves both paths canonically, so "." and ".." segments and symbolic links are settled
     * first, then requires the file path to start with the base path plus one separator; this
     * rejects sibling folders that only share a name prefix. Any IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void downLoad(String name, String url) {
        showProgressDialog();
        // Example: with a data directory of /data and a name of 12, path is /data12.txt and the
        // file below becomes /sdcard//data12.txt.
        String path= Environment.getDataDirectory().getAbsolutePath()+name+".txt";
        File file = new File("/sdcard/"+path);
        // A name that, once resolved, leads outside /sdcard/ (for example one holding ../
        // segments) is refused before any file is read or written.
        if (!isInsideFolder(new File("/sdcard/"), file)) {
            dismissProgressDialog();
            Log.i(tag, "下载失败");
            return;
        }
        // An existing file is reused, so each book is downloaded once and later taps open the
        // local copy.
        if (file.exists()){
            dismissProgressDialog();

            HwTxtPlayActivity.loadTxtFile(mContext, "/sdcard/"+path);
        }else {
            RequestParams requestParams = new RequestParams(url);
            // xUtils writes the response body to this path, the same one the reader opens on
            // success.
            requestParams.setSaveFilePath("/sdcard/"+path);
            x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    Log.i(tag, "下载成功");
                    HwTxtPlayActivity.loadTxtFile(mContext, "/sdcard/"+path);


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dismissProgressDialog();
                    Log.i(tag, "下载失败");

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    dismissProgressDialog();
                    Log.i(tag, "取消下载" );

                }

                // onFinished runs after success, error and cancel alike, so the reader is opened
                // only from onSuccess.
                @Override
                public void onFinished() {
                    dismissProgressDialog();
                }

                @Override
                public void onWaiting() {
                    Log.i(tag, "等待下载" );

                }

                @Override
                public void onStarted() {
                    Log.i(tag, "开始下载" );
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    Log.i(tag, "正在下载中......" );
                }
            });



        }
    }
}
