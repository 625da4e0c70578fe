/*
 * Connects ScreenshotsActivity to its layout by finding the pager and the indicator under a root
 * view and assigning them to the activity's fields. When the one-argument constructor is used, the
 * window's decor view serves as that root. unbind clears both fields.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

import me.relex.circleindicator.CircleIndicator;

public class ScreenshotsActivity_ViewBinding implements Unbinder {
  private ScreenshotsActivity target;

  public ScreenshotsActivity_ViewBinding(ScreenshotsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenshotsActivity_ViewBinding(ScreenshotsActivity target, View source) {
    this.target = target;

    // This lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    ScreenshotsActivity target = this.target;
    // Because target is cleared on the next line, a second unbind always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
