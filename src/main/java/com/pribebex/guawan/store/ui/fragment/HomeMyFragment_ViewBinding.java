/*
 * The constructor finds each view by id in source, casts it to the field's type, and assigns it to
 * the fragment. For the twelve clickable views, it also keeps its own reference and attaches a
 * listener that passes the clicked view to onViewClicked, so that one method tells them apart by
 * id. unbind reverses this in a fixed order: it drops the target, nulls every field on the
 * fragment, then detaches the listeners through the references it kept.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

/**
 * Binds HomeMyFragment's annotated views against the fragment's root view and routes their clicks
 * to onViewClicked. unbind reverses this.
 */
public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private HomeMyFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach listeners after those fields
   * are nulled.
   */
  private View btnLoginView;
  private View btnOpenView;
  private View imgHeadIconView;
  private View layoutLoginedView;
  private View btnLayoutBindPTBView;
  private View btnLayoutPtbView;
  private View btnLayoutPointView;
  private View btnRegisterView;
  private View llJfscView;
  private View llYaoqingView;
  private View ivMessageView;
  private View btnVipLayoutView;

  public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view so it can be cast, stored and given a
    // listener.
    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, reusing the id and description for the
    // message.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled. This applies across all such listeners. Otherwise it passes the view on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", TextView.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one step and keeps no extra reference.
    target.layoutNologin = Utils.findRequiredViewAsType(source, R.id.layout_nologin, "field 'layoutNologin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_head_icon, "field 'imgHeadIcon' and method 'onViewClicked'");
    // The cast is checked against the custom NiceImageView class, so the layout must use that view
    // type for this id.
    target.imgHeadIcon = Utils.castView(view, R.id.img_head_icon, "field 'imgHeadIcon'", NiceImageView.class);
    imgHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_logined, "field 'layoutLogined' and method 'onViewClicked'");
    target.layoutLogined = Utils.castView(view, R.id.layout_logined, "field 'layoutLogined'", RelativeLayout.class);
    layoutLoginedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound here; no layout manager or adapter is set.
    target.recyViewCommon = Utils.findRequiredViewAsType(source, R.id.recy_view_common, "field 'recyViewCommon'", RecyclerView.class);
    // Same pattern as the login button: required lookup, cast to LinearLayout, remember the view,
    // and forward clicks.
    view = Utils.findRequiredView(source, R.id.btn_layout_bindPTB, "field 'btnLayoutBindPTB' and method 'onViewClicked'");
    target.btnLayoutBindPTB = Utils.castView(view, R.id.btn_layout_bindPTB, "field 'btnLayoutBindPTB'", LinearLayout.class);
    btnLayoutBindPTBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_layout_ptb, "field 'btnLayoutPtb' and method 'onViewClicked'");
    target.btnLayoutPtb = Utils.castView(view, R.id.btn_layout_ptb, "field 'btnLayoutPtb'", LinearLayout.class);
    btnLayoutPtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_layout_point, "field 'btnLayoutPoint' and method 'onViewClicked'");
    target.btnLayoutPoint = Utils.castView(view, R.id.btn_layout_point, "field 'btnLayoutPoint'", LinearLayout.class);
    btnLayoutPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three balance text views are display-only and get no listener.
    target.tvPtbBalance = Utils.findRequiredViewAsType(source, R.id.tv_ptb_balance, "field 'tvPtbBalance'", TextView.class);
    target.tvBindPTBBalance = Utils.findRequiredViewAsType(source, R.id.tv_bindPTB_balance, "field 'tvBindPTBBalance'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardMsg = Utils.findRequiredViewAsType(source, R.id.tv_card_msg, "field 'tvCardMsg'", TextView.class);
    target.recyViewCommonWanjia = Utils.findRequiredViewAsType(source, R.id.recy_view_common_wanjia, "field 'recyViewCommonWanjia'", RecyclerView.class);
    target.tvVipLeve = Utils.findRequiredViewAsType(source, R.id.tv_vip_leve, "field 'tvVipLeve'", TextView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    target.tvVipLive = Utils.findRequiredViewAsType(source, R.id.tv_vip_live, "field 'tvVipLive'", TextView.class);
    // Same forwarding pattern; onViewClicked receives this LinearLayout as p0.
    view = Utils.findRequiredView(source, R.id.ll_jfsc, "field 'llJfsc' and method 'onViewClicked'");
    target.llJfsc = Utils.castView(view, R.id.ll_jfsc, "field 'llJfsc'", LinearLayout.class);
    llJfscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMyBalance = Utils.findRequiredViewAsType(source, R.id.layout_my_balance, "field 'layoutMyBalance'", LinearLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.imgVipBg = Utils.findRequiredViewAsType(source, R.id.img_vip_bg, "field 'imgVipBg'", ImageView.class);
    // The message icon is clickable, while its unread marker bound at the end is display-only.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip_layout, "field 'btnVipLayout' and method 'onViewClicked'");
    target.btnVipLayout = Utils.castView(view, R.id.btn_vip_layout, "field 'btnVipLayout'", RelativeLayout.class);
    btnVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoZun = Utils.findRequiredViewAsType(source, R.id.img_ico_zun, "field 'imgIcoZun'", ImageView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_Time, "field 'tvCardTime'", TextView.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", RelativeLayout.class);
    // Every lookup above is required, so constructing the binding fails on a layout that lacks any
    // of these ids.
    target.ivMsgWeidu = Utils.findRequiredViewAsType(source, R.id.iv_msg_weidu, "field 'ivMsgWeidu'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and then cleared, so the fields below are nulled on the
    // fragment this binding held.
    this.target = null;

    // After these assignments the fragment holds no references to any of the bound views.
    target.btnLogin = null;
    target.btnOpen = null;
    target.layoutNologin = null;
    target.imgHeadIcon = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.layoutLogined = null;
    target.recyViewCommon = null;
    target.btnLayoutBindPTB = null;
    target.btnLayoutPtb = null;
    target.btnLayoutPoint = null;
    target.tvPtbBalance = null;
    target.tvBindPTBBalance = null;
    target.tvPoint = null;
    target.btnRegister = null;
    target.tvCardTitle = null;
    target.tvCardMsg = null;
    target.recyViewCommonWanjia = null;
    target.tvVipLeve = null;
    target.layoutVip = null;
    target.tvVipLive = null;
    target.llJfsc = null;
    target.llYaoqing = null;
    target.layoutMyBalance = null;
    target.imgTop = null;
    target.imgLine = null;
    target.imgVipBg = null;
    target.ivMessage = null;
    target.btnVipLayout = null;
    target.imgIcoZun = null;
    target.tvCardTime = null;
    target.layoutCard = null;
    target.ivMsgWeidu = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null at this point.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    imgHeadIconView.setOnClickListener(null);
    imgHeadIconView = null;
    layoutLoginedView.setOnClickListener(null);
    layoutLoginedView = null;
    btnLayoutBindPTBView.setOnClickListener(null);
    btnLayoutBindPTBView = null;
    btnLayoutPtbView.setOnClickListener(null);
    btnLayoutPtbView = null;
    btnLayoutPointView.setOnClickListener(null);
    btnLayoutPointView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    llJfscView.setOnClickListener(null);
    llJfscView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    btnVipLayoutView.setOnClickListener(null);
    btnVipLayoutView = null;
  }
}
