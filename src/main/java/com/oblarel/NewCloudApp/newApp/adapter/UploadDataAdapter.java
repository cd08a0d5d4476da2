/*
 * Loads each image address in the list into a grid cell through Glide, falling back to a small
 * failed-loading drawable. Each cell's delete mark reports which position to remove. The owner
 * does the removal and then calls updateData with the new list, which redraws every cell.
 */
package com.oblarel.NewCloudApp.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.ArrayList;

/**
 * Grid of uploaded document images (by URL); each cell's delete mark reports its position.
 */
public class UploadDataAdapter extends RecyclerView.Adapter<UploadDataAdapter.ViewHolder> {
    private ArrayList<String> list;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public UploadDataAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void updateData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.views_item_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // error() puts in the bundled drawable when an address cannot be loaded, so a failed cell
        // still shows an image.
        Glide.with(mContext).load(list.get(position)).error(R.drawable.default_image_loadingfailed_small).into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time rather than the one from bind, so the
                // right index is reported after earlier items are removed. NO_POSITION means the
                // row is being removed or is unbound, and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.views_upload_image);
            delete = (ImageView) itemView.findViewById(R.id.views_upload_delete);
        }
    }
}
