/*
 * Shares a course page to one of five social platforms through ShareSDK, attaching the app
 * launcher icon as the image. Each public method fills a share-parameter object from the caller's
 * title, text and course ID, looks up the target platform by name, attaches a result listener and
 * then calls share. The listener reports the outcome to the caller's Handler as an empty message:
 * what is 200 on completion, 201 on error and 202 on cancel, so the caller's handleMessage must
 * switch on these three codes. The link is always the same course page address with the ID
 * appended as the final query value, and no state is carried between calls.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.HashMap;

public class CourseShareManager {
    private String imagePath = "image/shot.png";
    private String imageUrl = "";
    private String shareUrl = "http://www.course-portal.example/m/Article/" + ".html";

    /**
     * Weibo receives only text and an image. The course link is placed in the text itself because
     * no URL field is set. Decoding the launcher icon runs on the calling thread and needs
     * mContext's resources, so a null mContext throws before anything is shared.
     */
    public void shareToSinaWeibo(final Handler handler, String KeChengID, Context mContext) {//分享到新浪
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText("http://www.course-portal.example/3g/show.asp?m=5&d=" + KeChengID);
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // The listener has to be attached before share(sp), since it is the only path by which the
        // outcome reaches the caller. sendEmptyMessage queues the code on the Handler's looper, so
        // any UI work in handleMessage runs on that thread and not inside the callback.
        weibo.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable t) {
                handler.sendEmptyMessage(201);
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                handler.sendEmptyMessage(200);
            }

            public void onCancel(Platform platform, int action) {
                handler.sendEmptyMessage(202);
            }
        });
        weibo.share(sp);
    }

    /**
     * Shares as a web-page card. SHARE_WEBPAGE makes the URL the card's link, with title and text
     * as its heading and summary. The params object is the Weibo class, but only general setters
     * are called, and the platform passed to getPlatform decides where the share goes.
     */
    public void shareToWechat(final Handler handler, String title, String text, String KeChengID, Context mContext) {//分享到微信
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        sp.setUrl("http://www.course-portal.example/3g/show.asp?m=5&d=" + KeChengID);//设置网页地址
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable t) {
                handler.sendEmptyMessage(201);
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                handler.sendEmptyMessage(200);
            }

            public void onCancel(Platform platform, int action) {
                handler.sendEmptyMessage(202);
            }
        });
        weibo.share(sp);
    }

    /**
     * Uses the same web-page card setup as shareToWechat but targets Moments. The setters run in a
     * different order, which changes nothing because every field is set before share is called.
     */
    public void shareToWechatMoments(final Handler handler, String title, String text, String KeChengID, Context mContext) {//分享到微信朋友圈
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl("http://www.course-portal.example/3g/show.asp?m=5&d=" + KeChengID);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable t) {
                handler.sendEmptyMessage(201);
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                handler.sendEmptyMessage(200);
            }

            public void onCancel(Platform platform, int action) {
                handler.sendEmptyMessage(202);
            }
        });
        weibo.share(sp);
    }

    /**
     * QQ takes the link through setTitleUrl, so the title itself becomes the clickable link to the
     * course page. No share type is set here.
     */
    public void shareToQQ(final Handler handler, String title, String text, String KeChengID, Context mContext) {//分享到QQ
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl("http://www.course-portal.example/3g/show.asp?m=5&d=" + KeChengID);
        sp.setText(text);
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        Platform weibo = ShareSDK.getPlatform(QQ.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable t) {
                handler.sendEmptyMessage(201);
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                handler.sendEmptyMessage(200);
            }

            public void onCancel(Platform platform, int action) {
                handler.sendEmptyMessage(202);
            }
        });
        weibo.share(sp);
    }

    /**
     * Besides the title link, QZone receives a fixed site name and a site URL that equals the same
     * course page. As a result, both the title and the site label open the page for this course
     * ID.
     */
    public void shareToQzne(final Handler handler, String title, String text, String KeChengID, Context mContext) {//分享到QQ空间
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl("http://www.course-portal.example/3g/show.asp?m=5&d=" + KeChengID); // 标题的超链接
        sp.setSite("注册审核员");
        sp.setSiteUrl("http://www.course-portal.example/3g/show.asp?m=5&d=" + KeChengID);
        sp.setText(text);
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        Platform weibo = ShareSDK.getPlatform(QZone.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable t) {
                handler.sendEmptyMessage(201);
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                handler.sendEmptyMessage(200);
            }

            public void onCancel(Platform platform, int action) {
                handler.sendEmptyMessage(202);
            }
        });
        weibo.share(sp);
    }
}
