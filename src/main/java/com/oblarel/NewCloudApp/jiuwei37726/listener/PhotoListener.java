/*
 * Lazily created, process-wide holder for a single OnPhotoListener; MainActicityBottomMenu hands
 * album results to album() with their Intent and camera or crop results to deal().
 */
package com.oblarel.NewCloudApp.jiuwei37726.listener;

import android.content.Intent;

public class PhotoListener {
	private static PhotoListener mPhotoListener;
	public OnPhotoListener mOnPhotoListener;
	public interface OnPhotoListener {

		public void album(Intent data);

		public void deal();
	}
	
	public static PhotoListener getInstance(){
		if(mPhotoListener==null){
			mPhotoListener=new PhotoListener();
		}
		return mPhotoListener;
	}
}
