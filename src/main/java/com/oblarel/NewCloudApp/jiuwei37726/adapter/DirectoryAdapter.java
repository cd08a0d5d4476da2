/*
 * Shows a numbered list of directory entries from a string array, with each title taken from the
 * text before the first §. The entry at index cuttent is drawn in the theme color with the
 * icon_ship_r image, and the others in black with icon_ship. setCuttent moves the mark without
 * redrawing, so the caller must refresh the list.
 */
package com.oblarel.NewCloudApp.jiuwei37726.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

public class DirectoryAdapter extends BaseAdapter {
    private Context context;

    private String[] split;

    /**
     * Marked index, 0 by default so the first entry starts highlighted.
     */
    private int cuttent = 0;

    public DirectoryAdapter(Context context, String[] split) {
        this.context = context;
        this.split = split;

    }

    public void setCuttent(int cuttent) {
        this.cuttent = cuttent;
    }

    @Override
    public int getCount() {
        return split.length;
    }

    @Override
    public Object getItem(int position) {
        return split[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_directory_listview, null);
        }
        TextView textV = (TextView) convertView.findViewById(R.id.item_directory_text);
        TextView page = (TextView) convertView.findViewById(R.id.item_directory_page);
        ImageView img2 = (ImageView) convertView.findViewById(R.id.item_directory_img2);
        // Shows only the part before the first §, so "Intro§12" shows "Intro", and an entry with
        // no § shows the whole string.
        textV.setText(split[position].split("\\§")[0]);
        // Both branches set the color and the icon, so a recycled row drops the highlight from its
        // earlier position.
        if (position == cuttent) {
            textV.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            img2.setBackgroundResource(R.drawable.icon_ship_r);
        } else {
            textV.setTextColor(context.getResources().getColor(R.color.black));//黑色
            img2.setBackgroundResource(R.drawable.icon_ship);
        }
        // Numbering is one-based: position 0 shows "1." and position 9 shows "10.".
        page.setText((position + 1) + ".");

        return convertView;
    }
}
