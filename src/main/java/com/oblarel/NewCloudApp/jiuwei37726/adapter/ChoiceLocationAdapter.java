/*
 * Lists one row per adapter in the given list, and each row holds a grid, yet every row's grid is
 * bound to the first adapter of that list. getView attaches that adapter only when a row is first
 * inflated, and it asks the adapter to refresh on every call.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.view.MyGridView;

import java.util.ArrayList;

public class ChoiceLocationAdapter extends BaseAdapter {
	private Context mContext;
	private CommonAdapter mCommonAdapter;
	private ArrayList<CommonAdapter> mAlChoiceCommonAdapter;

	public ChoiceLocationAdapter(Context context,ArrayList<CommonAdapter> alChoiceCommonAdapter) {
		this.mContext = context;
		this.mAlChoiceCommonAdapter=alChoiceCommonAdapter;
	}



	@Override
	public int getCount() {
		return mAlChoiceCommonAdapter.size();
	}

	@Override
	public Object getItem(int position) {
		return mAlChoiceCommonAdapter.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderChoice viewHolderChoice;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chocielocationxlv,
					null);
			viewHolderChoice = new ViewHolderChoice();
			viewHolderChoice.mgvAllLocation=(MyGridView) convertView.findViewById(R.id.mgvAllLocation);
			// Bound only when the row is inflated, and reused rows keep this binding; for an empty
			// list getCount is zero, so get(0) is never reached.
			viewHolderChoice.mgvAllLocation.setAdapter(mAlChoiceCommonAdapter.get(0));
			convertView.setTag(viewHolderChoice);
		} else {
			viewHolderChoice = (ViewHolderChoice) convertView.getTag();
		}
		// Refreshes the shared first adapter so that every row's grid redraws its data.
		if (mAlChoiceCommonAdapter!=null && mAlChoiceCommonAdapter.size()>0 ){
			mAlChoiceCommonAdapter.get(0).notifyDataSetChanged();
		}
		return convertView;
	}
	private class ViewHolderChoice {
		MyGridView mgvAllLocation;
	}
}
