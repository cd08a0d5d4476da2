/*
 * Shows a titled list of directory entries and reports the tapped entry to a registered listener.
 * Each entry from the "directory" argument is a "title§url" string; a tap marks that row as
 * current in the adapter, splits the string and passes url, title and position to
 * OnUrlClickListener.onUrlClick.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.DirectoryAdapter;

public class DirectoryFragment extends BaseFragement {
    private View mRootView;
    private ListView mListView;
    private TextView mTextView;
    private DirectoryAdapter mAdapter;
    private OnUrlClickListener mOnUrlClickListener;
    /**
     * Position of the last tapped entry, passed to the adapter to mark the current row; starts at
     * the first entry.
     */
    private int cuttent = 0;

    /**
     * Must be called before any entry is tapped, since the click handler calls the listener
     * without a null check.
     */
    public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
        mOnUrlClickListener = onUrlClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.directory_fragment_layout,null);
        Bundle bundle =getArguments();
        final String[] directories = bundle.getStringArray("directory");
        String title = bundle.getString("title");
        mListView = (ListView) mRootView.findViewById(R.id.directory_listivew);
        mAdapter = new DirectoryAdapter(getContext(),directories);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer view is not a directory entry
                if (position >= directories.length) {
                    return;
                }
                // The adapter is told the new current row and redrawn before the listener runs.
                cuttent = position;
                mAdapter.setCuttent(cuttent);
                mAdapter.notifyDataSetChanged();
                String[] str = (directories[position]).split("§");
                mOnUrlClickListener.onUrlClick(str[1], str[0],position);
            }
        });
        mTextView = (TextView) mRootView.findViewById(R.id.directory_title);
        mTextView.setText(title);
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_footer,null);
        // Added after setAdapter; its row sits at index directories.length, which the click
        // handler skips.
        mListView.addFooterView(view);
        return mRootView;
    }

    /**
     * Implemented by the host to load the chosen entry; position is the entry's index in the
     * "directory" array.
     */
    public interface OnUrlClickListener{
        void onUrlClick(String url,String title,int position);
    }
}
