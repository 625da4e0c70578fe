/*
 * Shows a full-screen, swipeable gallery of screenshots that the Intent passes in as a serialized
 * list, opening at the requested index. The inner pager adapter reads the same list the activity
 * stores, builds one black-backed ImageView per page, loads the image URL into it with Glide, and
 * closes the screen when a page is tapped. A CircleIndicator follows the pager and is shown only
 * when there is more than one screenshot.
 */
package com.pribebex.guawan.store.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.GameDetBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ScreenshotsActivity extends BaseActivity {
 @BindView(R.id.viewPager) ViewPager viewPager;
 @BindView(R.id.indicator)
 CircleIndicator indicator;
 private List<GameDetBean.ScreenshotBean> listBean;
 private int selectPos;

 private MyAdapter adapter;
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // Android requires window features to be requested before setContentView, so this call has to
  // stay ahead of the layout being set.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.act_screenshots_det);
  ButterKnife.bind(this);
  // The "list_bean" extra must be present; getSerializableExtra returns null when it is absent,
  // and the size calls below would then throw.
  listBean= (List<GameDetBean.ScreenshotBean>) getIntent().getSerializableExtra("list_bean");
  // Without a "select_pos" extra the gallery opens on the first screenshot.
  selectPos=getIntent().getIntExtra("select_pos",0);
  adapter=new MyAdapter();
  viewPager.setAdapter(adapter);
  viewPager.setCurrentItem(selectPos);
  // For example, one screenshot hides the dots, while two or more show them.
  indicator.setVisibility(listBean.size()>1?View.VISIBLE:View.GONE);
  indicator.setViewPager(viewPager);
  // This lets the indicator redraw its dots if the adapter ever reports a data change.
  adapter.registerDataSetObserver(indicator.getDataSetObserver());
 }
 /**
  * The page count and the content of each page come straight from listBean, so the list has to be
  * set before the adapter is attached in onCreate.
  */
 class MyAdapter extends PagerAdapter {

  @Override
  public int getCount() {
   return listBean.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
   // Pages are created lazily as the pager needs them; each one is a new ImageView that is added
   // to the container and also returned as the page key.
   ImageView iv=new ImageView(getApplicationContext());

   iv.setBackgroundColor(Color.parseColor("#000000"));//背景
   if (listBean.get(position).getType()==1) {
    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
   }else {
    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
   }
   iv.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     // Tapping any page, not just a close control, leaves the gallery.
     finish();
    }
   });
   Glide.with(MCUtils.con)
           .load(listBean.get(position).getUrl())
           .apply(GlideUtils.getInstance().getApply())
           .into(iv);
   // The view must be in the container before it is returned, because isViewFromObject matches
   // pages by comparing views with these returned keys.
   container.addView(iv);
   return iv;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
   // This undoes instantiateItem for pages the pager has dropped, which keeps only nearby pages
   // alive.
   container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
   return view == object;
  }
 }
}
