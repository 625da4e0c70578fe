/*
 * Connects GiftDetActivity to its layout. It finds the twenty views by id and assigns them to the
 * activity's fields. The back, record, receive and copy views also get a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses all of this: it clears each field and detaches
 * the four listeners.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GiftDetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the bindings as already
   * released.
   */
  private GiftDetActivity target;

  /**
   * The four clickable views are kept in these fields (back, record, receive and copy, in binding
   * order) so unbind can remove their listeners.
   */
  private View view7f080064;

  private View view7f08009d;

  private View view7f08009c;

  private View view7f080075;

  public GiftDetActivity_ViewBinding(GiftDetActivity target) {
    // With no explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetActivity_ViewBinding(final GiftDetActivity target, View source) {
    this.target = target;

    View view;
    // lineview is only needed as a plain View, so no cast is made.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    // Clickable views are found, cast to their field type, stored for unbind and given a listener.
    // That is why they use findRequiredView plus castView rather than the single typed lookup.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lingqujilu, "field 'btnLingqujilu' and method 'onViewClicked'");
    target.btnLingqujilu = Utils.castView(view, R.id.btn_lingqujilu, "field 'btnLingqujilu'", TextView.class);
    view7f08009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lingqu, "field 'btnLingqu' and method 'onViewClicked'");
    target.btnLingqu = Utils.castView(view, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups cover the code panel and the detail sections that GiftDetActivity
    // fills and shows after loading.
    target.tvJihuoma = Utils.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZige = Utils.findRequiredViewAsType(source, R.id.tv_zige, "field 'tvZige'", TextView.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvZhuyi = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi, "field 'tvZhuyi'", TextView.class);
    target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.layoutQixian = Utils.findRequiredViewAsType(source, R.id.layout_qixian, "field 'layoutQixian'", LinearLayout.class);
    target.layoutZige = Utils.findRequiredViewAsType(source, R.id.layout_zige, "field 'layoutZige'", LinearLayout.class);
    target.layoutNeirong = Utils.findRequiredViewAsType(source, R.id.layout_neirong, "field 'layoutNeirong'", LinearLayout.class);
    target.layoutShuoming = Utils.findRequiredViewAsType(source, R.id.layout_shuoming, "field 'layoutShuoming'", LinearLayout.class);
    target.layoutShixiang = Utils.findRequiredViewAsType(source, R.id.layout_shixiang, "field 'layoutShixiang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftDetActivity target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer points at the views after unbinding.
    target.lineview = null;
    target.btnBack = null;
    target.btnLingqujilu = null;
    target.imgIcon = null;
    target.tvName = null;
    target.btnLingqu = null;
    target.btnCopy = null;
    target.tvJihuoma = null;
    target.layoutBottom = null;
    target.tvTime = null;
    target.tvZige = null;
    target.tvNeirong = null;
    target.tvShuoming = null;
    target.tvZhuyi = null;
    target.tvShengyu = null;
    target.layoutQixian = null;
    target.layoutZige = null;
    target.layoutNeirong = null;
    target.layoutShuoming = null;
    target.layoutShixiang = null;

    // Listeners are detached from the stored views so they stop calling into the activity.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
  }
}
