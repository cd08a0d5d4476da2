/*
 * Binds course records to list rows showing a photo, title, member price, up to three promotion
 * labels, a lesson count, a buyer count and a voucher icon. getView inflates a row once and caches
 * its views in a ViewHolder stored as the tag. It then sets every field on each call, so a reused
 * row shows only the current record. Label, count and voucher visibility are decided per row from
 * string flags, empty checks and a price comparison.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.bean.CourseFragmentBottomBean;
import com.oblarel.NewCloudApp.jiuwei37726.util.CommonUtil;

import java.util.List;

public class CourseBottomAdapter extends BaseAdapter{
	private Context context;
	private List<CourseFragmentBottomBean.DataBean> mDatas;
	
	public CourseBottomAdapter(Context context, List<CourseFragmentBottomBean.DataBean> datas){
		this.context = context;
		this.mDatas = datas;
	}
	
	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Inflating with the parent and false applies the list's layout parameters without
			// attaching the view, which the list does itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.new_item_course_fragment_list_bottom, parent, false);
			holder.course_fragment_bottom_list_iv = (ImageView) convertView.findViewById(R.id.course_fragment_bottom_list_iv);
			holder.course_fragment_bottom_list_title = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_title);
			holder.course_fragment_bottom_list_price = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_price);
			holder.course_fragment_bottom_list_label1 = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_label1);
			holder.course_fragment_bottom_list_label2 = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_label2);
			holder.course_fragment_bottom_list_label3 = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_label3);
			holder.course_fragment_bottom_list_voucher = (ImageView) convertView.findViewById(R.id.course_fragment_bottom_list_voucher);
			holder.course_fragment_bottom_list_renshu = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_renshu);
			holder.course_fragment_bottom_list_keshi = (TextView) convertView.findViewById(R.id.course_fragment_bottom_list_keshi);
		
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		//装载数据
		Picasso.with(context)
				.load(mDatas.get(position).getPhotoUrl())
				.into(holder.course_fragment_bottom_list_iv);
		holder.course_fragment_bottom_list_title.setText(mDatas.get(position).getTitle());
		mDatas.get(position).getPrice_Member().split("\\.");
		// The member price goes through CommonUtil's parse and format helpers before display.
		holder.course_fragment_bottom_list_price.setText(CommonUtil.formatDoubleZero(CommonUtil.parseDouble(mDatas.get(position).getPrice_Member())));
		
		//是否推荐实习  就业  书籍
		if(mDatas.get(position).getKs_shixi().equals("1")){
			holder.course_fragment_bottom_list_label1.setVisibility(View.VISIBLE);
			holder.course_fragment_bottom_list_label1.setText("推荐实习");
		}else{
			holder.course_fragment_bottom_list_label1.setVisibility(View.GONE);
		}
		
		if(mDatas.get(position).getKs_jiuye().equals("1")){
			holder.course_fragment_bottom_list_label2.setVisibility(View.VISIBLE);
			holder.course_fragment_bottom_list_label2.setText("推荐就业");
		}else{
			holder.course_fragment_bottom_list_label2.setVisibility(View.GONE);
		}
		
		if(mDatas.get(position).getKs_book().equals("1")){
			holder.course_fragment_bottom_list_label3.setVisibility(View.VISIBLE);
			holder.course_fragment_bottom_list_label3.setText("送教材");
		}else{
			holder.course_fragment_bottom_list_label3.setVisibility(View.GONE);
		}
		
		// TextUtils.isEmpty treats null and "" alike and hides the lesson count; any other value
		// is shown with "课时" after it, so "12" becomes "12课时".
		if(TextUtils.isEmpty(mDatas.get(position).getKs_keshi())){
			holder.course_fragment_bottom_list_keshi.setVisibility(View.GONE);
		}else{
			holder.course_fragment_bottom_list_keshi.setVisibility(View.VISIBLE);
			holder.course_fragment_bottom_list_keshi.setText(mDatas.get(position).getKs_keshi() + "课时");
		}
		
		// The buyer count follows the same rule, so "30" becomes "30人已购".
		if(TextUtils.isEmpty(mDatas.get(position).getHits())){
			holder.course_fragment_bottom_list_renshu.setVisibility(View.GONE);
		}else{
			holder.course_fragment_bottom_list_renshu.setVisibility(View.VISIBLE);
			holder.course_fragment_bottom_list_renshu.setText(mDatas.get(position).getHits() + "人已购");
		}
		
		// The voucher icon is hidden when both prices parse equal and shown otherwise,
		// so a reused row gets the state of its own course; either price that does not parse throws.
		if(Float.parseFloat(mDatas.get(position).getPrice()) ==
				Float.parseFloat(mDatas.get(position).getPrice_Member())){
			holder.course_fragment_bottom_list_voucher.setVisibility(View.GONE);
		}else{
			holder.course_fragment_bottom_list_voucher.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Static, so it holds no reference to the adapter; getView can still reach its private fields
	 * because both sit in the same top-level class.
	 */
	public static class ViewHolder{
		private ImageView course_fragment_bottom_list_iv;
		private TextView course_fragment_bottom_list_title;
		private TextView course_fragment_bottom_list_price;
		private TextView course_fragment_bottom_list_label1;
		private TextView course_fragment_bottom_list_label2;
		private TextView course_fragment_bottom_list_label3;
		private TextView course_fragment_bottom_list_renshu;
		private TextView course_fragment_bottom_list_keshi;
		private ImageView course_fragment_bottom_list_voucher;
	}
}
