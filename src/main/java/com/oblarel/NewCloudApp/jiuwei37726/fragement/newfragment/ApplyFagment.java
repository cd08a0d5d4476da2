/*
 * Collects a form and posts it with the stored token to user/saveGuakaoMsg. The form holds a name,
 * a phone number, a kemu text field, a chosen area, and one of two fangshi options from a spinner.
 * The area is picked through two popups anchored under ll2. The left popup lists top-level entries
 * fetched from user/province with parentId 0 into mList, and tapping one loads its children into
 * mRight for the right popup. The left name is saved through SPUtils under "Province" and joined
 * with the right name to fill mAddress.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.JackarooActivity;
import com.oblarel.NewCloudApp.jiuwei37726.model.ProvinceModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApplyFagment extends BaseFragement{

    private View mRootView;
    private EditText mName;
    private EditText mSub;
    private EditText mPhone;
    private TextView mAddress;
    private Spinner mFang;
    private TextView mSubmit;
    private FangAdapter mFangAdapter;
    /**
     * getProvince refills this list in place and AddressAdapter reads it. Because the instance
     * stays the same, a refresh also reaches an adapter built earlier.
     */
    private List<ProvinceModel.DataBean> mList = new ArrayList<>();
    private PopupWindow leftPopWindow;
    private AddressAdapter adapter;
    private View view;
    /**
     * The left-list row tapped last. It starts at 0, so the first row is highlighted before any
     * tap.
     */
    private int index;
    /**
     * Only the spinner's selection listener sets this; submit sends it unchanged.
     */
    private String fangshi;
    private String area;
    private PopupWindow rightPopWindow;
    private AddressRightAdapter mRightAdapter;
    /**
     * getProvince1 refills this list in place, and AddressRightAdapter reads it.
     */
    private List<ProvinceModel.DataBean> mRight = new ArrayList<>();
    /**
     * Set to 0 when the ll2 toggle has the popups closed and 1 after it opened them; only the ll2
     * tap changes it.
     */
    private int state = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.apply_fragment_layout,null);
        mName = (EditText)mRootView.findViewById(R.id.apply_name);
        mSub = (EditText)mRootView.findViewById(R.id.apply_sub);
        mPhone = (EditText)mRootView.findViewById(R.id.apply_phone);
        mAddress = (TextView)mRootView.findViewById(R.id.apply_address);
        mFang = (Spinner)mRootView.findViewById(R.id.apply_fangshi);
        mSubmit = (TextView)mRootView.findViewById(R.id.apply_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at tap time. mAddress holds whatever the right popup last
                // wrote, or its initial text if nothing was picked.
                setJackaroo(mName.getText().toString(),mPhone.getText().toString(),
                       mAddress.getText().toString(),mSub.getText().toString(),fangshi);
            }
        });

        // mStringList is filled here, before the spinner adapter is built. Its order is the order
        // the listener uses to map a position back to a label.
        mStringList.add("全职");
        mStringList.add("兼职");
        mFangAdapter = new FangAdapter(getContext(),mStringList);
        mFang.setAdapter(mFangAdapter);
        mFang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected label itself, not its position, becomes the submitted value.
                fangshi = mStringList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRootView.findViewById(R.id.ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches the top-level list on every tap, both opening and closing. The popup
                // shows mList as it is now and updates when the reply arrives.
                getProvince();
                if(state == 0){
                    // Hides the soft keyboard before the popups open.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),0);
                    ApplyFagment.this.showLeftPopupWindow();
                }else {
                    leftPopWindow.dismiss();
                    rightPopWindow.dismiss();
                }
                // Flips 0 to 1 after opening and 1 to 0 after closing, so taps alternate: the
                // first tap opens, the second dismisses both popups.
                state = (state + 1 )%2;
            }
        });
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the top-level list each time the fragment resumes, so mList can be filled before
        // the first ll2 tap.
        getProvince();
    }

    /**
     * Builds a new left popup on each call, 550 pixels wide and full height, with a translucent
     * black background, and drops it below ll2. It then opens the right popup, so mRightAdapter
     * exists before any left row can be tapped.
     */
    private void showLeftPopupWindow() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_f3_pop, null);
        leftPopWindow = new PopupWindow(view,550 , WindowManager.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        leftPopWindow.setBackgroundDrawable(dw);
        leftPopWindow.setTouchable(true);
        // Touches outside the popup do not dismiss it, so it closes through the ll2 toggle or a
        // right-list tap.
        leftPopWindow.setOutsideTouchable(false);
        ListView listView = (ListView)view.findViewById(R.id.f3_pop_liteview);
        adapter = new AddressAdapter(getContext(),mList);
        listView.setAdapter(adapter);
        View rootview = mRootView.findViewById(R.id.ll2);
        leftPopWindow.showAsDropDown(rootview,0,0, Gravity.START | Gravity.BOTTOM);
        showRightPopupWindow();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // index drives the highlight in AddressAdapter.getView. The notifyDataSetChanged
                // below redraws the rows so only this row is highlighted.
                index = position;
                // Loads the tapped entry's children into mRight. mRightAdapter is already set
                // because showRightPopupWindow ran when this popup opened.
                getProvince1(mList.get(position).getId());

                // Saved now so the right list's click can put this name in front of the address
                // later.
                SPUtils.put("Province",mList.get(position).getCity());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up the popup the same way as the left one but binds it to mRight. The list stays empty,
     * or shows the last children loaded, until getProvince1 answers.
     */
    private void showRightPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_f3_pop, null);

        rightPopWindow = new PopupWindow(view,550 , WindowManager.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        rightPopWindow.setBackgroundDrawable(dw);
        rightPopWindow.setTouchable(true);
        rightPopWindow.setOutsideTouchable(false);

        ListView listView = (ListView)view.findViewById(R.id.f3_pop_liteview);

        mRightAdapter = new AddressRightAdapter(getContext(),mRight);
        listView.setAdapter(mRightAdapter);
        View rootview = mRootView.findViewById(R.id.ll2);
        rightPopWindow.showAsDropDown(rootview,Gravity.END | Gravity.BOTTOM,0,0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 当点中Item时，改变字体的颜色
                TextView textview = (TextView)view.findViewById(R.id.item_textview);
                // Colors the tapped row's view directly; the adapter itself keeps no selected
                // position.
                textview.setTextColor(getContext().getResources().getColor(R.color.colorDeepOrange));
                // With a saved left name A and a right row B, the address text becomes AB with no
                // separator.
                mAddress.setText(SPUtils.getString("Province")+ mRight.get(position).getCity());
                // Closes both popups once a choice is made.
                leftPopWindow.dismiss();
                rightPopWindow.dismiss();
            }
        });
    }


    /**
     * Renders mList rows and reuses row views through ViewHolder tags. The row at index gets the
     * accent color and a visible ivRight icon. Every other row is reset to the default color with
     * the icon hidden, which a recycled view needs.
     */
    class AddressAdapter extends BaseAdapter {

        private Context mContext;
        private List<ProvinceModel.DataBean> data;

        public AddressAdapter(Context context,List<ProvinceModel.DataBean> data){
            mContext = context;
            this.data = data;
        }
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview,null);
                holder.textView = (TextView)convertView.findViewById(R.id.item_textview);
                holder.mImageView = (ImageView)convertView.findViewById(R.id.ivRight);
                // 为视图添加标签
                convertView.setTag(holder);
            }else {
                // 取出holder
                holder = (ViewHolder)convertView.getTag();
            }
            if(index == position){
                holder.textView.setTextColor(getContext().getResources().getColor(R.color.colorDeepOrange));
                holder.mImageView.setVisibility(View.VISIBLE);
            }else{
                holder.textView.setTextColor(getContext().getResources().getColor(R.color.default_text_night));
                holder.mImageView.setVisibility(View.GONE);
            }
            holder.textView.setText(data.get(position).getCity());
            return convertView;
        }
    }

    /**
     * Caches a row's text and icon views so reused rows skip findViewById.
     */
    public static class ViewHolder{
        private TextView textView;
        private ImageView mImageView;
    }

    /**
     * Shows only the mRight names. It looks up the TextView on each call instead of caching it.
     */
    class AddressRightAdapter extends BaseAdapter{
        private Context mContext;
        private List<ProvinceModel.DataBean> right;
        public AddressRightAdapter(Context context,List<ProvinceModel.DataBean> right){
            mContext = context;
            this.right = right;
        }
        @Override
        public int getCount() {
            return right.size();
        }

        @Override
        public Object getItem(int position) {
            return right.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no view is given to reuse.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview,null);
            }
            TextView textview = (TextView)convertView.findViewById(R.id.item_textview);
            textview.setText(right.get(position).getCity());
            return convertView;
        }
    }

    /**
     * Posts the form with the stored token. On success it assumes the host is a JackarooActivity,
     * animates its pager to page 1 and checks getLook(); any other host would fail the cast.
     */
    private void setJackaroo(String name, String tel, String area, String kemu, String fangshi) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/saveGuakaoMsg");
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(),"user_token",""));
        params.addParameter("name",name);
        params.addParameter("tel",tel);
        params.addParameter("area",area);
        params.addParameter("kemu",kemu);
        params.addParameter("fangshi",fangshi);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                showToast("提交成功");
                JackarooActivity activity = (JackarooActivity) getActivity();
                activity.getViewPager().setCurrentItem(1,true);
                activity.getLook().setChecked(true);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // getMessage may return null for some errors, so it is converted with
                // String.valueOf.
                Toast.makeText(getContext(), String.valueOf(throwable.getMessage()),Toast.LENGTH_SHORT).show();
            }

            // Cancellation and completion need no handling here.
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches top-level entries with parentId "0" and replaces the contents of mList. The left
     * adapter is notified only if it exists; otherwise the popup reads the filled list when it is
     * built.
     */
    private void getProvince() {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/province");
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(),"user_token",""));
        params.addParameter("parentId", "0");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mList.clear();
                Gson gson = new Gson();
                ProvinceModel model = gson.fromJson(s,ProvinceModel.class);
                mList.addAll(model.getData());
                // the adapter only exists once the province popup has been shown
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the same request with the tapped entry's id as parentId. The results replace mRight
     * and refresh the right list.
     */
    private void getProvince1(int parentId) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/province");
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(),"user_token",""));
        params.addParameter("parentId", parentId);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mRight.clear();
                Gson gson = new Gson();
                ProvinceModel model = gson.fromJson(s,ProvinceModel.class);
                mRight.addAll(model.getData());
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Although it is declared after the methods, this initializer runs when the fragment is
     * constructed, so the list exists when onCreateView adds to it.
     */
    private List<String> mStringList = new ArrayList<>();
    /**
     * Spinner adapter that shows each string in one item_textview row. It holds the same list
     * instance as mStringList.
     */
    class FangAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> mString;
        public FangAdapter(Context context,List<String> list){
            mContext = context;
            mString = list;
        }

        @Override
        public int getCount() {
            return mString.size();
        }

        @Override
        public Object getItem(int position) {
            return mString.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview,null);
            }
            TextView textview = (TextView)convertView.findViewById(R.id.item_textview);
            textview.setText(mString.get(position));
            return convertView;
        }
    }
}
