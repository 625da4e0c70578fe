/*
 * Hosts one HomeVideoTJFragment in a full-screen container, with a back button that finishes the
 * activity. The launching intent's extras are passed to the fragment unchanged as its arguments,
 * so the fragment alone decides which item and page it shows.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.ui.fragment.HomeVideoTJFragment;

/**
 * 点赞视频一页一个：HomeVideoFragment 点赞页点中的那个开始（extras list_data、selected_pos、page，
 * 原样交给 HomeVideoTJFragment）。
 */
public class VideoDZDetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_dz_det);
        findViewById(R.id.video_det_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start keeps a single instance in the container.
        if (savedInstanceState == null) {
            HomeVideoTJFragment fragment = new HomeVideoTJFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.video_det_content, fragment).commit();
        }
    }
}
