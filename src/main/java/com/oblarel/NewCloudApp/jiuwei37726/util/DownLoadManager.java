package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Starts a download through the system DownloadManager into external storage/dirName/fileName
 * (the "ShenHeYuan" folder that the video and e-book screens list).
 */
public class DownLoadManager {

    /** Id of the last download started, matched against ACTION_DOWNLOAD_COMPLETE. */
    public static long id;

    public static void downLoad(Context context, String url, String dirName, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        // The folder has to exist before the download is written into it. mkdirs leaves an
        // existing folder as it is.
        dir.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(new File(dir, fileName)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each call overwrites this, so only the most recent download can be matched on
        // completion.
        id = manager.enqueue(request);
    }
}
