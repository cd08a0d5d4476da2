/*
 * Binds each grid cell to a folder name and a round image, and marks one cell as selected through
 * the text view's selected state. A click does not change the selection itself: it passes the
 * position to the HandleChildView callback. The caller then picks the index with setIndexBut, and
 * the highlight moves only after the grid is redrawn, for example with notifyDataSetChanged.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.FixedClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.view.CircleImageView;

import java.util.List;

public class MyGridChildViewAdapter extends BaseAdapter {
	private Context context;
    public List<FixedClassDataClass.FixedClassData> data;
    private boolean isSelector = false;
	private HandleChildView mHandleChildView;
	/**
	 * Starts at 0, so the first cell shows as selected until setIndexBut is called.
	 */
	private int indexBut;
	private LayoutInflater _inflater;
	
	
	public void setIndexBut(final int indexBut) {
		this.indexBut = indexBut;
	}
	/**
	 * Receives the position of the clicked cell. The adapter's own index is left to the receiver
	 * to change.
	 */
	public interface HandleChildView {
		void setSelectorindex(int index);
	}

	public MyGridChildViewAdapter(final Context context, final List<FixedClassDataClass.FixedClassData> data, final HandleChildView mHandleChildView) {
		this.data = data;
		this.context = context;
		this.mHandleChildView = mHandleChildView;
		_inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(final int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		// The view holder is built once per inflated view and reused through the tag, so recycled
		// cells skip the findViewById calls.
		if (convertView == null) {
			convertView = _inflater.inflate(R.layout.item_grid_child_slide, null);
		    holder = new ViewHolder();
		    holder.tvChildASlider1 = (TextView) convertView.findViewById(R.id.tvChildASlider1);
		    holder.ivChildASlider1 = (CircleImageView) convertView.findViewById(R.id.ivChildASlider1);
		    holder.llNewsChildView = (LinearLayout) convertView.findViewById(R.id.llNewsChildView);
		    convertView.setTag(holder);
		} else {
			
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvChildASlider1.setText(data.get(position).folderName);
        // Both branches set the selected state because a recycled cell keeps the state it had from
        // its previous position.
        if(position==indexBut){
        	isSelector = true;
        	holder.tvChildASlider1.setSelected(true);
        }else{

        	isSelector = false;
        	holder.tvChildASlider1.setSelected(false);

        }


		// A final copy lets the anonymous listener reach the same holder.
		final ViewHolder holder1 = holder;
		//加载图片，失败时显示默认图
		ImageLoader.getInstance().displayImage(data.get(position).img,holder.ivChildASlider1, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(final String s, final View view) {

			}

			@Override
			public void onLoadingFailed(final String s, final View view, final FailReason failReason) {
				ImageLoader.getInstance().displayImage("drawable://2131230908",holder1.ivChildASlider1);

			}

			@Override
			public void onLoadingComplete(final String s, final View view, final Bitmap img) {
				// A completed load that yields no bitmap also falls back to the same drawable used
				// on failure.
				if (img == null) {

					ImageLoader.getInstance().displayImage("drawable://2131230908",holder1.ivChildASlider1);
				}else{


					holder1.ivChildASlider1.setImageBitmap(img);
				}
			}

			@Override
			public void onLoadingCancelled(final String s, final View view) {

			}
		});


		// The listener is replaced on every bind so that a recycled cell reports its current
		// position.
		holder.llNewsChildView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				mHandleChildView.setSelectorindex(position);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		 private TextView tvChildASlider1;
		 private CircleImageView ivChildASlider1;
		 private LinearLayout llNewsChildView;
	}
}
