/*
 * Shows one page of menu items in a grid, each with an image loaded by ImageLoadUtils and its
 * appName. The constructor copies only the slice of the list that belongs to the requested page,
 * at most APP_PAGE_SIZE items, so each page gets its own adapter. getView reuses rows through a
 * HolderView kept in each row's tag.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.FixedClassDataClass.FixedClassData;
import com.oblarel.NewCloudApp.jiuwei37726.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuGridAdapter extends BaseAdapter {

    private Context mContext;
    // 存储数据
    private List<FixedClassData> mList;

    public static final int APP_PAGE_SIZE = 8;// 每页显示的最大数量

    /**
     * 加载
     * @param context Context
     * @param list List
     * @param page int
     */
    public MenuGridAdapter(Context context, List<FixedClassData> list, int page) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        // Page p covers indices p*8 through p*8+7. With 19 items, page 2 copies indices 16 to 18,
        // which is 3 items, and page 3 copies none, giving an empty grid. The loop also stops at
        // list.size(), so a short last page never reads past the end.
        int i = page * APP_PAGE_SIZE;
        int end = i + APP_PAGE_SIZE;
        while (i < list.size() && i < end) {
            mList.add(list.get(i));
            i++;
        }
    }

    @Override
    public int getCount() {
        return mList.size();// 返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);// 根据下标返回对象
    }

    @Override
    public long getItemId(int position) {
        return position;// 根据下标返回ID
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FixedClassData bean = mList.get(position);

        HolderView holderView;

        // A row is inflated only when no recycled one is passed in. Its views are looked up once
        // and stored in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.home_menu_grid_item, null);
            holderView = new HolderView();

            holderView.menu_img_item = (ImageView) convertView
                    .findViewById(R.id.menu_img_item);
            holderView.menu_name_item = (TextView) convertView
                    .findViewById(R.id.menu_name_item);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // Image and name are bound on every call, because a recycled row still holds its previous
        // item's content.
        ImageLoadUtils.loadImgUrl(bean.img, holderView.menu_img_item);

        holderView.menu_name_item.setText(bean.appName);
        return convertView;
    }

    // ViewHolder类方便调用控件
    class HolderView {

        ImageView menu_img_item;
        TextView menu_name_item;
    }

}
