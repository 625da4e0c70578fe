/*
 * Wires the six tab groups of a GameDetTabView to their layout views and sends clicks on them back
 * to the view. The constructor looks up each group in the same order: label text, count text,
 * clickable RelativeLayout container, then image. Each container is also kept in a private field
 * here so that unbind can detach its listener later. Every container's listener passes the clicked
 * view to target.onViewClicked, which has to tell the tabs apart by id. unbind may run only once;
 * it nulls the target's fields and then clears the six listeners.
 */
package com.pribebex.guawan.store.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

/**
 * target is non-null from construction until unbind. The six View fields hold the same containers
 * as the target's btn fields and are needed because unbind nulls those first.
 */
public class GameDetTabView_ViewBinding implements Unbinder {
  private GameDetTabView target;

  private View btnDianpingView;

  private View btnDescView;

  private View btnHuodongView;

  private View btnOpenView;

  private View btnGiftView;

  private View btnJiaoyiView;

  /**
   * Single-argument form for a view that is its own layout root, so every lookup runs against
   * target itself.
   */
  public GameDetTabView_ViewBinding(GameDetTabView target) {
    this(target, target);
  }

  /**
   * Every lookup is required. If source lacks an id, or the view found is not the expected class,
   * the library throws IllegalStateException and binding stops partway, with the earlier fields
   * already set.
   */
  public GameDetTabView_ViewBinding(final GameDetTabView target, View source) {
    this.target = target;

    View view;
    target.tvDianping = Utils.findRequiredViewAsType(source, R.id.tv_dianping, "field 'tvDianping'", TextView.class);
    target.tvDianpingNum = Utils.findRequiredViewAsType(source, R.id.tv_dianping_num, "field 'tvDianpingNum'", TextView.class);
    // The container is fetched as a plain View first, so one reference can be cast into the target
    // field and also stored here for unbind. The error text names both the field and the click
    // method because both depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_dianping, "field 'btnDianping' and method 'onViewClicked'");
    target.btnDianping = Utils.castView(view, R.id.btn_dianping, "field 'btnDianping'", RelativeLayout.class);
    btnDianpingView = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable message has run
    // on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDianping = Utils.findRequiredViewAsType(source, R.id.img_dianping, "field 'imgDianping'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_desc, "field 'btnDesc' and method 'onViewClicked'");
    target.btnDesc = Utils.castView(view, R.id.btn_desc, "field 'btnDesc'", RelativeLayout.class);
    btnDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDesc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'imgDesc'", ImageView.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    target.tvHuodongNum = Utils.findRequiredViewAsType(source, R.id.tv_huodong_num, "field 'tvHuodongNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_huodong, "field 'btnHuodong' and method 'onViewClicked'");
    target.btnHuodong = Utils.castView(view, R.id.btn_huodong, "field 'btnHuodong'", RelativeLayout.class);
    btnHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHuodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'imgHuodong'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", RelativeLayout.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tvJiaoyi'", TextView.class);
    target.tvJiaoyiNum = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_num, "field 'tvJiaoyiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiaoyi, "field 'btnJiaoyi' and method 'onViewClicked'");
    target.btnJiaoyi = Utils.castView(view, R.id.btn_jiaoyi, "field 'btnJiaoyi'", RelativeLayout.class);
    btnJiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJiaoyi = Utils.findRequiredViewAsType(source, R.id.img_jiaoyi, "field 'imgJiaoyi'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDetTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 view fields on the target so it no longer references the inflated hierarchy;
    // the target must not use these fields after unbind.
    target.tvDianping = null;
    target.tvDianpingNum = null;
    target.btnDianping = null;
    target.imgDianping = null;
    target.tvDesc = null;
    target.tvDescNum = null;
    target.btnDesc = null;
    target.imgDesc = null;
    target.tvHuodong = null;
    target.tvHuodongNum = null;
    target.btnHuodong = null;
    target.imgHuodong = null;
    target.tvOpen = null;
    target.tvOpenNum = null;
    target.btnOpen = null;
    target.imgOpen = null;
    target.tvGift = null;
    target.tvGiftNum = null;
    target.btnGift = null;
    target.imgGift = null;
    target.tvJiaoyi = null;
    target.tvJiaoyiNum = null;
    target.btnJiaoyi = null;
    target.imgJiaoyi = null;

    // Listeners are detached through the references kept here, because the target's btn fields
    // were already nulled above.
    btnDianpingView.setOnClickListener(null);
    btnDianpingView = null;
    btnDescView.setOnClickListener(null);
    btnDescView = null;
    btnHuodongView.setOnClickListener(null);
    btnHuodongView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnJiaoyiView.setOnClickListener(null);
    btnJiaoyiView = null;
  }
}
