/*
 * Wires MainActivity's layout to its fields and click handler as ButterKnife.bind expects. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity, and gives the five tab buttons debounced listeners that all call onViewClicked. The
 * button views are also kept here so unbind can null the activity's fields and detach those
 * listeners; unbind may run only once.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NoSlidePager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners after the activity's fields have
   * been nulled.
   */
  private View btnGameView;
  private View btnCloudView;
  private View btnMyView;
  private View btnSealView;
  private View btnMallView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted
    // description names the field in that error.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", ImageView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    // Button lookups are split into find and cast so the same View can be stored in the field and
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", RelativeLayout.class);
    this.btnGameView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has re-enabled clicks, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCloud = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'imgCloud'", ImageView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'tvCloud'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cloud, "field 'btnCloud' and method 'onViewClicked'");
    target.btnCloud = Utils.castView(view, R.id.btn_cloud, "field 'btnCloud'", RelativeLayout.class);
    this.btnCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onViewClicked'");
    target.btnMy = Utils.castView(view, R.id.btn_my, "field 'btnMy'", RelativeLayout.class);
    this.btnMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pagerNoSlide = Utils.findRequiredViewAsType(source, R.id.pager_NoSlide, "field 'pagerNoSlide'", NoSlidePager.class);
    target.imgSeal = Utils.findRequiredViewAsType(source, R.id.img_seal, "field 'imgSeal'", ImageView.class);
    target.tvSeal = Utils.findRequiredViewAsType(source, R.id.tv_seal, "field 'tvSeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seal, "field 'btnSeal' and method 'onViewClicked'");
    target.btnSeal = Utils.castView(view, R.id.btn_seal, "field 'btnSeal'", RelativeLayout.class);
    this.btnSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mall, "field 'btnMall' and method 'onViewClicked'");
    target.btnMall = Utils.castView(view, R.id.btn_mall, "field 'btnMall'", RelativeLayout.class);
    this.btnMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.myMsgWeiDu = Utils.findRequiredViewAsType(source, R.id.my_msg_weidu, "field 'myMsgWeiDu'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGame = null;
    target.tvGame = null;
    target.btnGame = null;
    target.imgCloud = null;
    target.tvCloud = null;
    target.btnCloud = null;
    target.imgMy = null;
    target.tvMy = null;
    target.btnMy = null;
    target.pagerNoSlide = null;
    target.imgSeal = null;
    target.tvSeal = null;
    target.btnSeal = null;
    target.imgMall = null;
    target.tvMall = null;
    target.btnMall = null;
    target.layoutBottom = null;
    target.line = null;
    target.myMsgWeiDu = null;

    // Each listener captures the activity, so removing them here stops the button views from
    // keeping it reachable.
    btnGameView.setOnClickListener(null);
    btnGameView = null;
    btnCloudView.setOnClickListener(null);
    btnCloudView = null;
    btnMyView.setOnClickListener(null);
    btnMyView = null;
    btnSealView.setOnClickListener(null);
    btnSealView = null;
    btnMallView.setOnClickListener(null);
    btnMallView = null;
  }
}
