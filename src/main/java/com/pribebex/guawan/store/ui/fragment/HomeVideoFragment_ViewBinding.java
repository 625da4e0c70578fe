/*
 * The constructor finds each view by id in source, casts it, and assigns it to the fragment. For
 * the three clickable layouts, it keeps its own reference and forwards clicks to onViewClicked
 * through a debouncing listener. unbind drops the target, nulls all ten fields, then detaches the
 * three listeners.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

/**
 * Binds HomeVideoFragment's annotated views against the fragment's root view and routes their
 * clicks to onViewClicked. unbind reverses this.
 */
public class HomeVideoFragment_ViewBinding implements Unbinder {
  private HomeVideoFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields are cleared.
   */
  private View btnTuijianView;
  private View btnZanView;
  private View btnTanmuView;

  public HomeVideoFragment_ViewBinding(final HomeVideoFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which throws if the id is missing or the type
    // does not match.
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.lineTuijian = Utils.findRequiredViewAsType(source, R.id.line_tuijian, "field 'lineTuijian'", ImageView.class);
    target.lineZan = Utils.findRequiredViewAsType(source, R.id.line_zan, "field 'lineZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
    target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", LinearLayout.class);
    btnTuijianView = view;
    // Clicks arriving before the previous one has been handled are ignored. The others reach
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zan, "field 'btnZan' and method 'onViewClicked'");
    target.btnZan = Utils.castView(view, R.id.btn_zan, "field 'btnZan'", LinearLayout.class);
    btnZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager is only bound here; no adapter is set.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imgDanmu = Utils.findRequiredViewAsType(source, R.id.img_danmu, "field 'imgDanmu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tanmu, "field 'btnTanmu' and method 'onViewClicked'");
    target.btnTanmu = Utils.castView(view, R.id.btn_tanmu, "field 'btnTanmu'", RelativeLayout.class);
    btnTanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeVideoFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLine = null;
    target.tvTuijian = null;
    target.tvZan = null;
    target.lineTuijian = null;
    target.lineZan = null;
    target.btnTuijian = null;
    target.btnZan = null;
    target.viewPager = null;
    target.imgDanmu = null;
    target.btnTanmu = null;

    // Listeners are detached through the kept references, since the fragment's fields were nulled
    // above.
    btnTuijianView.setOnClickListener(null);
    btnTuijianView = null;
    btnZanView.setOnClickListener(null);
    btnZanView = null;
    btnTanmuView.setOnClickListener(null);
    btnTanmuView = null;
  }
}
