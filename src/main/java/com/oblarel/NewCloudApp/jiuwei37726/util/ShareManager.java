/*
 * Shares an article page to five social platforms through ShareSDK. It passes a caller-given image
 * URL instead of a bundled icon, and builds the link from a fixed article base followed by the ID
 * and ".html", so ID 42 gives a link ending in "42.html". Each method fills share params, selects
 * the platform by name, attaches a listener and calls share. Outcomes reach the caller's Handler
 * as empty messages, with what set to 200 for completion, 201 for error and 202 for cancel.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareManager {
    private String imagePath = "image/shot.png";
    private String imageUrl = "";
    private String shareUrl = "http://www.course-portal.example/m/Article/"+".html";
    /**
     * Weibo receives only text and an image address, with the article link as the whole text.
     * Because setImageUrl passes an address and not bitmap data, no Context is needed.
     */
    public void  shareToSinaWeibo(final Handler handler,String KeChengID,String imgUrl){//分享到新浪
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText("http://www.course-portal.example/m/Article/"+KeChengID+".html");
        sp.setImageUrl(imgUrl);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // All five methods use this same mapping from callback to message code. sendEmptyMessage
        // delivers the code on the Handler's own looper thread, so the caller reacts there.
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
     * Shares as a web-page card: the URL is the card's link, title and text are its heading and
     * summary, and imgUrl is its thumbnail.
     */
    public void shareToWechat(final Handler handler,String title,String text,String KeChengID,String imgUrl){//分享到微信
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl("http://www.course-portal.example/m/Article/"+KeChengID+".html");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(imgUrl);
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
     * Sets the same parameters as shareToWechat; the only difference is the Moments platform.
     */
    public void shareToWechatMoments(final Handler handler,String title,String text,String KeChengID,String imgUrl){//分享到微信朋友圈
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl("http://www.course-portal.example/m/Article/"+KeChengID+".html");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(imgUrl);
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
     * QQ takes the link through setTitleUrl, which makes the title clickable. No share type is
     * set.
     */
    public void shareToQQ(final Handler handler,String title,String text,String KeChengID,String imgUrl){//分享到QQ
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl("http://www.course-portal.example/m/Article/"+KeChengID+".html"); // 标题的超链接
        sp.setText(text);
        sp.setImageUrl(imgUrl);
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
     * QZone also receives a fixed site name and a site URL equal to the article link, so the title
     * and the site label open the same page.
     */
    public void shareToQzne(final Handler handler,String title,String text,String KeChengID,String imgUrl){//分享到QQ空间
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl("http://www.course-portal.example/m/Article/"+KeChengID+".html"); // 标题的超链接
        sp.setSite("注册审核员");
        sp.setSiteUrl("http://www.course-portal.example/m/Article/"+KeChengID+".html");
        sp.setText(text);
        sp.setImageUrl(imgUrl);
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
