/*
 * Shows first-launch guide images in a swipeable pager with a dot indicator, plus a start button
 * that appears only on the last page. The image URLs come from the list_guide extra. The
 * show-guide flag is cleared at once, and when no images are given the activity skips straight to
 * MainActivity. Both exits go through toMain, which starts MainActivity and finishes this screen.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/*
首次启动的引导页
 */
public class WelcomeGuideActivity extends BaseActivity {

    private ArrayList<String> listGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 引导只展示一次
        SharedPreferencesUtils.setShowGuild(this, false);
        // Unchecked cast: the extra must be a serialized ArrayList of image URL strings. A missing
        // extra gives null, which the next check handles.
        listGuide = (ArrayList<String>) getIntent().getSerializableExtra("list_guide");
        // 没有取到引导图时直接进入首页
        if (listGuide == null || listGuide.isEmpty()) {
            toMain();
            return;
        }
        setContentView(R.layout.act_welcome_guide);
        ViewPager viewPager = findViewById(R.id.guide_pager);
        CircleIndicator indicator = findViewById(R.id.guide_indicator);
        final View btnStart = findViewById(R.id.guide_btn_start);
        viewPager.setAdapter(new GuideAdapter());
        indicator.setViewPager(viewPager);
        // The page listener fires only on changes, so the first page's state is set here. For
        // example, a size of 1 shows the button at once, while a size of 3 hides it until position
        // 2 is selected.
        btnStart.setVisibility(listGuide.size() == 1 ? View.VISIBLE : View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                btnStart.setVisibility(position == listGuide.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });
    }

    /**
     * Finishing removes the guide from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Builds one CENTER_CROP ImageView per page on demand and loads its URL through Glide with the
     * shared request options.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Never zero here, because onCreate returns before setting the adapter when the list
            // is empty.
            return listGuide.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(getApplicationContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(MCUtils.con)
                    .load(listGuide.get(position))
                    .apply(GlideUtils.getInstance().getApply())
                    .into(iv);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, so an identity check is enough.
            return view == object;
        }
    }
}
