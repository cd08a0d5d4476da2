/*
 * Renders the HTML text passed in the "movieContent" argument into a single TextView with
 * Html.fromHtml.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;

/**
 * 课程介绍fragment
 */

public class IntroduceFragment extends BaseFragement {

    private TextView text;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on each call with a null root, so the container's layout params
        // are not applied to it.
        mRootView = inflater.inflate(R.layout.introduce_fragment_layout, null);
        text = mRootView.findViewById(R.id.introduce_fragment_text);
        // getArguments() must be non-null here, or this line throws a NullPointerException; create
        // the fragment with a Bundle that holds movieContent.
        String movieContent = getArguments().getString("movieContent");
        text.setText(Html.fromHtml(movieContent));
        return mRootView;
    }

}
