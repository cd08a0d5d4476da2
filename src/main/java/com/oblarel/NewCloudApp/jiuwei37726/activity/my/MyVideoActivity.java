/*
 * Lists the .mp4 files found under a folder on external storage, each with a thumbnail, and opens
 * a tapped file in an outside video player. loadVaule rebuilds the shared listPictures list by
 * walking the folder tree with findTxtFileCount, which fills the result field. It then posts a
 * message so the handler redraws both adapters. Both adapters hold the same list object, so the
 * right title-bar button only swaps which adapter the ListView uses: MyVideoAdapter for browsing,
 * DeleteAdapter for rows with a delete control. Deleting a row removes the file and rescans the
 * whole folder.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.video.Picture;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的页面点击视频
 */
public class MyVideoActivity extends BaseActivity {
    private ImageView mLeftImg; //返回键
    private TextView mTitle;    //标题
    private View mNullView;
    private ImageView mRight; //删除键
    private TextView mRightText; //取消键
    private ListView mListView;
    private MyVideoAdapter adapter;
    private DeleteAdapter mDeleteAdapter;
    /**
     * Both adapters receive this same instance, and loadVaule clears and refills it in place, so
     * they see new contents without being created again.
     */
    private List<Picture> listPictures = new ArrayList<>(); //存放video
    private View mNullFalsh; //刷新空白
    /**
     * Root of the video scan, built once when the class loads from the external storage directory.
     */
    private static String cur_path = Environment.getExternalStorageDirectory() +"/ShenHeYuan";

    /**
     * Created while the activity is being built, so it handles messages on that thread. Message 0
     * only asks both adapters to redraw, because the list they show has already been refilled in
     * place.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    List<Picture> mList = (List<Picture>) msg.obj;
                    adapter.notifyDataSetChanged();
                    mDeleteAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("离线视频");
        mRight.setImageResource(R.drawable.delete);
        mRight.setVisibility(View.VISIBLE);
        // The shared listener set at the end of onCreate replaces this finish handler, so a tap on
        // this button switches to delete mode instead of closing the screen.
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs before either adapter exists. It works because the refresh message is handled
        // only after onCreate returns, and by then both adapters are set.
        loadVaule();
        mNullView = View.inflate(mContext, R.layout.null_layout, null);  // 当前页默认为空白
        mNullFalsh = mNullView.findViewById(R.id.null_view_flash);

        mListView = (ListView) findViewById(R.id.my_video_listview);
        adapter = new MyVideoAdapter(listPictures);
        ((ViewGroup) mListView.getParent()).addView(mNullView);
        // The blank view is first added to the list's parent, because setEmptyView only switches
        // visibility and the view must already be in the layout to show.
        mListView.setEmptyView(mNullView);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listPictures directly, which fits either adapter because
                // both show the same list in the same order.
                playVideo(listPictures.get(position).getPath());
            }
        });
        // A tap on the blank area rescans the folder, so videos saved after the screen opened can
        // still appear.
        mNullFalsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVaule();
            }
        });

        mDeleteAdapter = new DeleteAdapter(listPictures);

        // Delete mode swaps in mDeleteAdapter and shows the cancel text, and cancel puts the
        // normal adapter back. Because both adapters share listPictures, a deletion made in delete
        // mode is still reflected after cancelling.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ivCommonRight: //删除
                        mRightText.setText("取消");
                        mRightText.setVisibility(View.VISIBLE);
                        mRight.setVisibility(View.GONE);
                        mListView.setAdapter(mDeleteAdapter);
                        break;
                    case R.id.tvCommonRight: //取消
                        mRight.setVisibility(View.VISIBLE);
                        mRightText.setVisibility(View.GONE);
                        mListView.setAdapter(adapter);
                        break;
                }
            }
        };

        // Both title-bar controls share one listener, which tells them apart by view id.
        mRight.setOnClickListener(listener);
        mRightText.setOnClickListener(listener);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * listPictures is cleared even when the folder is missing, so a missing folder leaves an empty
     * list and the blank view shows. result is cleared before the scan because findTxtFileCount
     * only appends to it. Each match gets a 200 by 200 micro thumbnail, made one after another on
     * the calling thread. The dialog appears only when the folder exists but holds no match.
     */
    private void loadVaule() {
            listPictures.clear();
            File file = new File(cur_path);
            if (file.exists()){
                result.clear();
                findTxtFileCount(file, "mp4");
                if (result.size() >0) {
                    for (int i = 0; i < result.size(); i++) {
                        Picture picture = new Picture();
                        picture.setBitmap(getVideoThumbnail(result.get(i), 200, 200, MediaStore.Images.Thumbnails.MICRO_KIND));
                        picture.setPath(result.get(i));
                        listPictures.add(picture);
                    }
                }else{
                    new AlertDialog(mContext, "您还没有缓存过视频");
                }
            }


            // The refresh goes through the handler instead of a direct call, so it runs after the
            // current callback has finished.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = listPictures;
            handler.sendMessage(msg);

    }

    /**
     * Absolute paths collected by findTxtFileCount. They pile up across calls until loadVaule
     * clears them.
     */
    List<String> result = new ArrayList<>();
    /**
     * 读取cur_path路径下的所有文件该目录，包括子目录
     *
     * @param allList    要查询的文件夹对象
     * @param endName 要考虑的文件结尾
     * @return 找到的文件数量
     */
    public int findTxtFileCount(File allList, String endName) {
        int count = 0;
        // listFiles gives null for a path that is not a readable directory, and that counts as
        // zero matches.
        File[] allFiles = allList.listFiles();
        if (allFiles == null) {
            return 0;
        }
        // Subfolders are searched depth first and their counts are added to the total. The match
        // is a case-sensitive suffix test, so "mp4" matches "x.mp4" and also "xmp4", but not
        // "x.MP4". loadVaule ignores the returned count and uses result.size() instead.
        for (int i = 0; i < allFiles.length; i++) {
            if (allFiles[i].isDirectory()) {
                count += findTxtFileCount(allFiles[i].getAbsoluteFile(), endName);
            } else if (allFiles[i].isFile() && allFiles[i].getName().endsWith(endName)) {
                Log.e("=============wenjian", "exe文件: " + allFiles[i].getAbsolutePath());
                result.add(allFiles[i].getAbsolutePath());
                count++;
            }
        }
        return count;

    }
    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     */
    public static  void  delFile(String filePath){
        // Only a regular file is deleted. A directory or a missing path leaves the disk unchanged.
        File file  =  new  File(filePath);
        if  (file.isFile()){
            file.delete();
        }
        file.exists(); //文件删除后
    }

    /**
     * 获取视频缩略图
     * @param videoPath
     * @param width
     * @param height
     * @param type 缩略图类型，如MediaStore.Images.Thumbnails.MICRO_KIND
     * @return
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int type) {
        // createVideoThumbnail grabs a frame of the given kind, extractThumbnail crops it around
        // the centre and scales it to width by height, and OPTIONS_RECYCLE_INPUT lets it recycle
        // that intermediate frame.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, type), width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    // 播放视频
    private void playVideo(String video_path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(video_path);
        // From Android N on, a file URI handed to another app is refused. So the N branch uses a
        // FileProvider content URI with a temporary read grant, and the authority string must
        // match a provider the app declares. Older versions get a plain file URI. setFlags
        // replaces any earlier flags, so only the older path carries FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Granting Temporary Permissions to a URI 授予uri临时权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //provider authorities
            Uri apkUri = FileProvider.getUriForFile(this, "com.oblarel.NewCloudApp.jiuwei37726.fileprovider", file);
            intent.setDataAndType(apkUri,"video/*");
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri,"video/*");
        }

        startActivity(intent);
    }

    /**
     * Delete-mode rows: the same thumbnail, title and total as browse mode, plus a visible delete
     * control. It keeps a reference to the activity's list, not a copy.
     */
    class DeleteAdapter extends BaseAdapter {
        private List<Picture> listPictures;
        private Context mContext;
        public DeleteAdapter(List<Picture> listPictures){
            this.listPictures = listPictures;
        }
        @Override
        public int getCount() {
            return listPictures.size();
        }

        @Override
        public Object getItem(int position) {
            return listPictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, so every view in it is set again below and no value
            // from an earlier position is left showing.
            if (convertView == null){
                convertView  = getLayoutInflater().inflate(R.layout.item_online_layout_new, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.item_online_title);
            TextView hit = (TextView) convertView.findViewById(R.id.item_online_time);
            TextView delete = (TextView) convertView.findViewById(R.id.item_online_delete);
            TextView total = (TextView) convertView.findViewById(R.id.item_online_total);
            hit.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.item_online_img);
            img.setImageBitmap(listPictures.get(position).getBitmap());

            // The file name is expected to be "parts|number.ext". For example, "a|b|3.mp4" gives
            // series "a|b", total1 "3" and ss 4, with title "a" and total "b".
            String cookie = listPictures.get(position).getPath();
            // When the path has no slash, lastIndexOf gives -1 and the whole path is taken as the
            // name.
            int lastIndex = cookie.lastIndexOf("/");
            String series1 = listPictures.get(position).getPath().substring(lastIndex + 1, listPictures.get(position).getPath().length());
            String[] split4= series1.split("\\|");
            int index = series1.lastIndexOf("|");
            int lastIndex1 = series1.lastIndexOf(".");
            // If the name has no '|', index is -1 and substring throws. A non-numeric part before
            // the extension makes parseInt throw. Such names show only the first part.
            try {
                // A name with only one '|', such as "a|3.mp4", gives series "a". split[1] then
                // throws, and the catch shows title "a" with an empty total.
                String series = series1.substring(0,index);
                String total1 = series1.substring(index+1,lastIndex1);
                int ss = Integer.parseInt(total1)+1;
                String[] split = series.split("\\|");
                title.setText(split4[0]);
                total.setText(split[1]);
            } catch (RuntimeException e) {
                title.setText(split4[0]);
                total.setText("");
            }
            // The row's position is captured when the row is bound. After the file is deleted, the
            // folder is rescanned. This call redraws at once, and the handler message redraws
            // again later.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delFile(listPictures.get(position).getPath());
                    loadVaule();
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Browse-mode rows. Like delete mode, this hides the time view, but it leaves the delete
     * control at whatever visibility the layout gives it.
     */
    class MyVideoAdapter extends BaseAdapter{
        private List<Picture> listPictures;
        private Context mContext;
        public MyVideoAdapter(List<Picture> listPictures){
            this.listPictures = listPictures;
        }
        @Override
        public int getCount() {
            return listPictures.size();
        }

        @Override
        public Object getItem(int position) {
            return listPictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView  = getLayoutInflater().inflate(R.layout.item_online_layout_new, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.item_online_title);
            TextView hit = (TextView) convertView.findViewById(R.id.item_online_time);
            TextView total = (TextView) convertView.findViewById(R.id.item_online_total);
            hit.setVisibility(View.GONE);
            SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.item_online_img);
            img.setImageBitmap(listPictures.get(position).getBitmap());

            String cookie = listPictures.get(position).getPath();
            int lastIndex = cookie.lastIndexOf("/");
            // Same name layout and texts as in delete mode. For
            // example, "a|b|3.mp4" shows title "a" and total "b".
            String series1 = listPictures.get(position).getPath().substring(lastIndex + 1, listPictures.get(position).getPath().length());
            int index = series1.lastIndexOf("|");
            int lastIndex1 = series1.lastIndexOf(".");
            String[] split4= series1.split("\\|");
            // A name that has a '|' but no '.' also fails here: "a|b|3" throws at the second
            // substring and shows title "a" with an empty total.
            try {
                String series = series1.substring(0,index);
                String total1 = series1.substring(index+1,lastIndex1);
                int ss = Integer.parseInt(total1)+1;
                String[] split = series.split("\\|");
                title.setText(split4[0]);
                total.setText(split[1]);
            } catch (RuntimeException e) {
                title.setText(split4[0]);
                total.setText("");
            }
            return convertView;
        }
    }



}
