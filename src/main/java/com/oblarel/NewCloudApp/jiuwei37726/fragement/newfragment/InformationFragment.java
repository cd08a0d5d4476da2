/*
 * Shows a screen holding a RecyclerView that ButterKnife binds. The layout is inflated once and
 * reused, bound again on every onCreateView, and unbound in onDestroyView.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;

public class InformationFragment extends BaseFragement {
    private View informationFragment = null;
    Unbinder unbinder;

    @BindView(R.id.information_recyclerview)
    RecyclerView informationRecyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (informationFragment == null) {
            informationFragment = inflater.inflate(R.layout.information_fragment, container, false);

        }
        getData();

        // A reused view is bound again on each call; each binding is released by the unbind in
        // onDestroyView, and the RecyclerView field is valid only between the two.
        unbinder = ButterKnife.bind(this, informationFragment);

        return informationFragment;

    }

    private void getData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
