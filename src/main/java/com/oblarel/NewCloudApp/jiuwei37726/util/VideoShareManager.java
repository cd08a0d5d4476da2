/*
 * Shares a video link and image to Sina Weibo, WeChat friends, WeChat Moments, QQ or QZone through
 * ShareSDK, and reports the result through an Android Handler. Each public method takes the same
 * path: fill a ShareParams object, look up the platform by its NAME constant, attach a
 * PlatformActionListener, then call share. The listener turns the three outcomes into empty
 * messages on the caller's Handler: 200 for complete, 201 for error and 202 for cancel. The
 * caller's handleMessage must switch on these what codes. Each call builds its own params and
 * listener, so calls share no state.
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

public class VideoShareManager {
	
	private String imagePath = "image/shot.png";//测试图片路径
	
	private String imageUrl= "";
	//测试分享的连接
	private String shareUrl = "http://www.share-site.example/m/Article/.html";
	
	/**
	 * 分享到SINA
	 * @param handler 
	 * @param videoUrl 视频链接
	 * @param imgUrl 视频图片
	 */
	public void shareToSinaWeibo(final Handler handler,String videoUrl,String imgUrl){
		// Weibo gets only text and an image: the video link travels as the post text, and no
		// separate url field is set.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setText(videoUrl);
		sp.setImageUrl(imgUrl);
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		
		// The listener is attached before share is called because share reports its outcome only
		// through this listener. The handler parameter is final so the anonymous class can capture
		// it.
		weibo.setPlatformActionListener(new PlatformActionListener() {
			
			
			//分享失败后进入；
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				// Only the what code reaches the handler. The Throwable and action code are
				// dropped, so the receiver cannot tell one failure from another.
				handler.sendEmptyMessage(201);
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				handler.sendEmptyMessage(200);
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				handler.sendEmptyMessage(202);
			}
		});
		weibo.share(sp);
	}
	
	/**
	 * 分享到微信好友
	 * @param handler 
	 * @param title 标题 
	 * @param text 内容
	 * @param videoUrl 视频链接
	 * @param imgUrl 视频图片
	 */
	public void shareToWechat(final Handler handler,String title,String text,String videoUrl,String imgUrl){
		// The same SinaWeibo.ShareParams type carries the fields for every platform in this class;
		// here it is handed to the Wechat platform below.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle(title);
		sp.setText(text);
		sp.setUrl(videoUrl);
		// SHARE_WEBPAGE makes this a webpage share built from the title, text, url and image set
		// around it, with videoUrl as the page target.
		sp.setShareType(Platform.SHARE_WEBPAGE);  
		sp.setImageUrl(imgUrl);
		// Despite its name, weibo here holds the WeChat friends platform.
		Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
		
		weibo.setPlatformActionListener(new PlatformActionListener() {
			
			
			//分享失败后进入；
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				handler.sendEmptyMessage(201);
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				handler.sendEmptyMessage(200);
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				handler.sendEmptyMessage(202);
			}
		});
		weibo.share(sp);
	}
	
	/**
	 * 微信朋友圈
	 * @param handler 
	 * @param title 标题 
	 * @param text 内容
	 * @param videoUrl 视频链接
	 * @param imgUrl 视频图片
	 */
	public void shareToWechatMoments(final Handler handler,String title,String text,String videoUrl,String imgUrl){
		// Same params as shareToWechat; only the platform looked up below differs, sending the
		// share to Moments.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle(title);
		sp.setText(text);
		sp.setUrl(videoUrl);
		sp.setShareType(Platform.SHARE_WEBPAGE);  
		sp.setImageUrl(imgUrl);
		Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
		
		weibo.setPlatformActionListener(new PlatformActionListener() {
			
			
			//分享失败后进入；
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				handler.sendEmptyMessage(201);
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				handler.sendEmptyMessage(200);
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				handler.sendEmptyMessage(202);
			}
		});
		weibo.share(sp);
	}
	/**
	 * 分享到QQ
	 * @param handler 
	 * @param title 标题 
	 * @param text 内容
	 * @param videoUrl 视频链接
	 * @param imgUrl 视频图片
	 */
	public void shareToQQ(final Handler handler,String title,String text,String videoUrl,String imgUrl){
		// For QQ the video link goes in titleUrl rather than url, and no share type is set.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle(title);  //分享标题
		sp.setTitleUrl(videoUrl); //分享资源url
		sp.setText(text);//分享内容
		sp.setImageUrl(imgUrl);//图片url
		Platform weibo = ShareSDK.getPlatform(QQ.NAME);
		
		weibo.setPlatformActionListener(new PlatformActionListener() {
			
			
			//分享失败后进入；
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				handler.sendEmptyMessage(201);
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				handler.sendEmptyMessage(200);
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				handler.sendEmptyMessage(202);
			}
		});
		weibo.share(sp);
	}
	/**
	 * 分享到QQ空间
	 * @param handler 
	 * @param title 标题 
	 * @param text 内容
	 * @param videoUrl 视频链接
	 * @param imgUrl 视频图片
	 */
	public void shareToQzne(final Handler handler,String title,String text,String videoUrl,String imgUrl){
		// QZone uses the QQ fields plus a site name and site url, and videoUrl fills both titleUrl
		// and siteUrl.
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle(title);  //分享标题
		sp.setTitleUrl(videoUrl); //分享资源url
		// The site name is a fixed string, not a parameter, so every QZone share carries the same
		// site label.
		sp.setSite("注册审核员");
		sp.setSiteUrl(videoUrl);
		sp.setText(text);//分享内容
		sp.setImageUrl(imgUrl);//图片url
		Platform weibo = ShareSDK.getPlatform(QZone.NAME);
		
		weibo.setPlatformActionListener(new PlatformActionListener() {
			
			
			//分享失败后进入；
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				handler.sendEmptyMessage(201);
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				handler.sendEmptyMessage(200);
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				handler.sendEmptyMessage(202);
			}
		});
		weibo.share(sp);
	}
}
