/*
 * Shows a grid of numbered video entries passed in through the intent and downloads them to the
 * ShenHeYuan folder on external storage, either one entry per grid tap or in sequence from the
 * "all" button. Each entry of the "info" array is split on "§" into a name part and a URL part.
 * The saved file is named title|name|position.mp4, and that name is also how existing downloads
 * are detected. Single downloads go through cache and listener, which mark the tapped cell once
 * the matching completion broadcast arrives. The batch path walks the shared index i: allCache
 * starts one download, and Allistener waits for its completion broadcast, advances i and calls
 * allCache again, while isRunning blocks new batches and isAll makes the adapter redraw cells by
 * file existence.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.video;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.util.DownLoadManager;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoCacheActivity extends BaseActivity {

    private GridView mGridView;
    /**
     * One-based label per "info" entry; its size bounds both the grid and the batch index i.
     */
    private List<String> mStringList = new ArrayList<>();
    private CacheAdapter mAdapter;
    private ImageView cancle;
    private TextView mAll;
    /**
     * Raw "info" entries, indexed by grid position; each must split on "§" into at least two
     * parts, or reading index 1 throws.
     */
    private String[] split = new String[]{};
    private String mTitle;
    private TextView mView;
    private DialogView mDialogView;
    /**
     * Set after a batch download completes; the adapter keeps its own copy taken at construction.
     */
    private boolean isOk = false;
    /**
     * urls, cont and num are filled in step from split on the first "all" tap: URL parts, name
     * parts and grid positions share the same index.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> cont = new ArrayList<>();
    private List<Integer> num = new ArrayList<>();
    /**
     * Position of the current batch download in urls and cont; allCache advances it when a file
     * already exists and Allistener after each completion, and nothing resets it.
     */
    private int i = 0;
    /**
     * Holds the most recently registered completion receiver; listener and Allistener each replace
     * it.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Download id from the last completion broadcast seen by the batch receiver.
     */
    private long ID;
    /**
     * Once a batch download starts, the adapter shows a download or done icon in every cell
     * according to whether its file exists.
     */
    private boolean isAll = false;
    /**
     * True from the start of a batch download until its completion broadcast arrives, and taps on
     * "all" are ignored meanwhile.
     */
    private boolean isRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Aria.download(this).register();


        //获取传递的值
        Intent intent = getIntent();
        // The "info" extra must be present, because a null array makes the loop below throw; three
        // entries give the labels "1", "2" and "3".
        split = intent.getStringArrayExtra("info");
        mTitle = intent.getStringExtra("title");

        for (int x = 0; x < split.length; x++) {
            mStringList.add(String.valueOf(x + 1));
        }
        setContentView(R.layout.activity_video_cache);
        mGridView = (GridView) findViewById(R.id.video_cache_gridview);
        mAdapter = new CacheAdapter(this, mStringList, isOk);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tag is the ViewHolder set in getView, which gives cache the cell's ImageView
                // so it can change the icon.
                ViewHolder holer = (ViewHolder) view.getTag();
                String[] ss = split[position].split("§");

                Log.d("dddddddddddd", ss[0]);
                Log.d("dddddddddddd", ss[1]);

                cache(ss[0], ss[1], holer.imageView, position);

            }
        });
        cancle = (ImageView) findViewById(R.id.video_cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCacheActivity.this.finish();

            }
        });
        mAll = (TextView) findViewById(R.id.all);
        mView = (TextView) findViewById(R.id.all_video);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.all:
                        if (isRunning) {
                            break;
                        }
                        // The lists are filled on the first tap of "all" only, while i keeps its
                        // value across taps.
                        for (int x = urls.size(); x < mStringList.size(); x++) {
                            String[] ss = split[x].split("§");
                            urls.add(ss[1]);
                            cont.add(ss[0]);
                            num.add(x);

                        }
                        String s = mTitle + "|" + String.valueOf(cont) + "|" + i + ".mp4";
                        File file = new File(Environment.getExternalStorageDirectory() + "/ShenHeYuan/" + s);
                        // If the current file exists, i moves one ahead before allCache runs, and
                        // allCache keeps skipping forward over further existing files.
                        if (file.exists()) {
                            i += 1;
                            allCache(cont.get(i), urls.get(i), i);
                        } else {
                            allCache(cont.get(i), urls.get(i), i);
                        }

                        break;
                    case R.id.all_video:
                        Intent intentDAILYPRACTICE = new Intent(VideoCacheActivity.this, MyVideoActivity.class);
                        startActivity(intentDAILYPRACTICE);
                        break;
                }
            }
        };
        mAll.setOnClickListener(listener);
        mView.setOnClickListener(listener);


    }


    //侦听程序是否下载完成，显示是否完成
    private void listener(long Id, ImageView imageView) {
        // Registers a new receiver for DownloadManager completion broadcasts; only a broadcast
        // whose id equals Id marks imageView as done.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // 这里可以取得下载的id，这样就可以知道哪个文件下载完成了。适用与多个下载任务的监听
                long ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (ID == Id) {
                    imageView.setImageResource(R.drawable.icon_video_gou);
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    //下载方法
    private void cache(String cont, String url, ImageView imageView, int position) {

        //判断手机权限
        boolean permission = (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.oblarel.NewCloudApp.jiuwei37726"));
        // Same naming rule as getView and allCache: title "A", name "B" and position 2 give
        // "A|B|2.mp4". An existing file makes the dialog offer MyVideoActivity instead of a new
        // download.
        String sss = mTitle + "|" + cont + "|" + position + ".mp4";
        File file = new File(Environment.getExternalStorageDirectory() + "/ShenHeYuan/" + sss);
        if (file.exists()) {
            new ConfirmDialog(this, new ConfirmDialogCallback() {
                @Override
                public void onSure() {
                    Intent intentDAILYPRACTICE = new Intent(VideoCacheActivity.this, MyVideoActivity.class);
                    startActivity(intentDAILYPRACTICE);
                }

                @Override
                public void onCancel() {

                }
            }).showCenter("该文件已经在下载列表中了，点击查看");


        } else {

            // Without Wi-Fi nothing happens here, whereas allCache shows a toast.
            if (permission) {
                if (isWifi(this)) {
                    imageView.setImageResource(R.drawable.icon_xiazai);
                    //开启下载
                    DownLoadManager.downLoad(this, url, "ShenHeYuan", sss);
                    Toast.makeText(this, "该视频已经开始下载，请在导航栏查看进度", Toast.LENGTH_SHORT).show();
                    //侦听方法，判断下载的任务是否完成
                    listener(DownLoadManager.id, imageView);
                }

            } else {
                showToast("请打开手机存储权限");
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null until some download has started, so nothing is unregistered when
        // none began.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Starts the batch download at position. When that file already exists, it recurses to the
     * next index until it finds a missing file or reaches the end; with i at the last index and
     * its file present, the batch ends without a download. Permission and Wi-Fi failures only show
     * a toast and leave isRunning false, so "all" can be tapped again.
     */
    private void allCache(String content, String url, int position) {

        //判断手机权限
        boolean permission = (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.oblarel.NewCloudApp.jiuwei37726"));
        String sss = mTitle + "|" + content + "|" + position + ".mp4";
        Log.d("ddddddd", content);
        Log.d("ddddddd", url);


        File file = new File(Environment.getExternalStorageDirectory() + "/ShenHeYuan/" + sss);
        if (file.exists()) {
            if (i + 1 < mStringList.size()) {
                i += 1;
                allCache(cont.get(i), urls.get(i), i);

            }

        } else {

            if (permission) {
                if (isWifi(this)) {
                    // isAll and notifyDataSetChanged make every cell redraw by file existence
                    // before the download begins.
                    isAll = true;
                    isRunning = true;
                    mAdapter.notifyDataSetChanged();
                    //开启下载
                    DownLoadManager.downLoad(this, url, "ShenHeYuan", sss);
                    Toast.makeText(this, "该视频已经开始下载，请在导航栏查看进度", Toast.LENGTH_SHORT).show();
                    Allistener(DownLoadManager.id);


                } else {
                    showToast("该视频只能再WiFi网络离线");
                }

            } else {
                showToast("请打开手机存储权限");

            }
        }

    }


    /**
     * Waits for the completion broadcast of download Id, then clears isRunning before calling
     * allCache for the next index, so the next start can set it again. isOk and the redraw follow
     * even when i was already the last index.
     */
    private void Allistener(long Id) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // 这里可以取得下载的id，这样就可以知道哪个文件下载完成了。适用与多个下载任务的监听
                ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (ID == Id) {
                    isRunning = false;

                    if (i + 1 < mStringList.size()) {
                        i += 1;
                        Log.d("ssssssss", i + "");
                        allCache(cont.get(i), urls.get(i), i);

                    }
                    isOk = true;
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Renders one cell per label in mList, reading the activity's split, mTitle and isAll to
     * rebuild each cell's file name and choose its icon.
     */
    class CacheAdapter extends BaseAdapter {

        private List<String> mList;
        private Context mContext;
        /**
         * Copied from the constructor argument; the isOk that getView reads is this field, which
         * shadows the activity's field of the same name.
         */
        private boolean isOk;

        public CacheAdapter(Context context, List<String> list, boolean b) {
            this.mContext = context;
            this.mList = list;
            this.isOk = b;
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_gridview_layout, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TextView text = (TextView) convertView.findViewById(R.id.item_video_text);
            // The ImageView is looked up on every call and stored in the holder, which the grid's
            // click handler later reads.
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_video_img);
            text.setText(mList.get(position));
            String[] ss = split[position].split("§");
            String sss = mTitle + "|" + ss[0] + "|" + position + ".mp4";
            File file = new File(Environment.getExternalStorageDirectory() + "/ShenHeYuan/" + sss);
            if (file.exists()) {
                holder.imageView.setImageResource(R.drawable.icon_video_gou);
            }
            if (isOk) {
                holder.imageView.setImageResource(R.drawable.icon_video_gou);
            }
            // With isAll set, the file check decides the icon both ways, so a missing file shows
            // the download icon.
            if (isAll) {
                if (file.exists()) {
                    holder.imageView.setImageResource(R.drawable.icon_video_gou);
                } else {
                    holder.imageView.setImageResource(R.drawable.icon_xiazai);
                }
            }

            return convertView;
        }


    }


    /**
     * Per-cell holder stored as the view tag and shared by getView and the item click handler.
     */
    class ViewHolder {
        ImageView imageView;
    }

}
