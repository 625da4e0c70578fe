/*
 * Generated ButterKnife binding for the news activity row holder. It looks up the indicator icon,
 * time, rounded thumbnail, message text and three line views in the item view and stores them in
 * the holder's fields. Unbinding nulls those same seven fields and the stored target.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class NewsHuoDongRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private NewsHuoDongRecyAdapter.SYViewHolder target;

  public NewsHuoDongRecyAdapter$SYViewHolder_ViewBinding(NewsHuoDongRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.indicatorIcon = Utils.findRequiredViewAsType(source, R.id.indicator_icon, "field 'indicatorIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The three line views are bound as plain Views because the adapter only changes their
    // visibility.
    target.Line1 = Utils.findRequiredView(source, R.id.line_1, "field 'Line1'");
    target.Line2 = Utils.findRequiredView(source, R.id.line_2, "field 'Line2'");
    target.Line3 = Utils.findRequiredView(source, R.id.line_3, "field 'Line3'");
  }

  @Override
  public void unbind() {
    NewsHuoDongRecyAdapter.SYViewHolder target = this.target;
    // Calling unbind again after target has been cleared throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorIcon = null;
    target.tvTime = null;
    target.imgIcon = null;
    target.tvMsg = null;
    target.Line1 = null;
    target.Line2 = null;
    target.Line3 = null;
  }
}
