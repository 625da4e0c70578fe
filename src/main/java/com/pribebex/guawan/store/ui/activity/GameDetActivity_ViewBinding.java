/*
 * Binds GameDetActivity's fields to views in the game-detail layout and sends clicks from fourteen
 * views to the activity's single onViewClicked(View) handler. The constructor looks up each id in
 * turn. Clickable views are found untyped, cast into their field and stored in one of the view
 * fields, and their listener is then attached. The other views are found and cast in one step.
 * unbind clears every field on the target and detaches the fourteen listeners, and it may only be
 * called once.
 */
package com.pribebex.guawan.store.ui.activity;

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
import com.pribebex.guawan.store.ui.view.FlikerProgressBar;
import com.pribebex.guawan.store.ui.view.GameDetTabView;
import com.pribebex.guawan.store.ui.view.GameDetailGiftView;
import com.pribebex.guawan.store.ui.view.GameDetailNewsView;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameDetActivity_ViewBinding implements Unbinder {
  private GameDetActivity target;

  /**
   * Holds btn_back. This field and the thirteen below it each keep one clickable view so unbind
   * can detach its listener; each is assigned right after its lookup in the constructor.
   */
  private View view2131230820;

  /**
   * Holds btn_collect for listener removal in unbind.
   */
  private View view2131230834;

  /**
   * Holds btn_re_dowm.
   */
  private View view2131230901;

  /**
   * Holds btn_cloud_game.
   */
  private View view2131230832;

  /**
   * Holds btn_cloudgame_dowm.
   */
  private View view2131230833;

  /**
   * Holds btn_dowm.
   */
  private View view2131230850;

  /**
   * Holds btn_top_down.
   */
  private View view2131230921;

  /**
   * Holds the progress bar bound from btn_dowm_progress.
   */
  private View view2131230851;

  /**
   * Holds btn_fanli.
   */
  private View view2131230857;

  /**
   * Holds btn_daijinquan.
   */
  private View view2131230838;

  /**
   * Holds btn_weiduan.
   */
  private View view2131230939;

  /**
   * Holds the ll_vip_game container.
   */
  private View view2131231272;

  /**
   * Holds img_btn_comment.
   */
  private View view2131231081;

  /**
   * Holds img_btn_comment2.
   */
  private View view2131231082;

  public GameDetActivity_ViewBinding(GameDetActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public GameDetActivity_ViewBinding(final GameDetActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call and kept only as fields.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // The cast checks that btn_back in this layout is a LinearLayout; a different view type under
    // this id makes binding throw.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view2131230820 = view;
    // Every listener in this constructor forwards to the same handler, so the activity must tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", RelativeLayout.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnShare is bound but gets no click listener here.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // NiceImageView is a custom view type; the layout must use that exact class under img_game for
    // the cast to pass.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", NiceImageView.class);
    target.layoutFen = Utils.findRequiredViewAsType(source, R.id.layout_fen, "field 'layoutFen'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_downNum, "field 'tvDownNum'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.RecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.RecyclerView_pic, "field 'RecyclerViewPic'", RecyclerView.class);
    // The description string uses the field name btnRedowmload, so a missing btn_re_dowm is
    // reported under that name.
    view = Utils.findRequiredView(source, R.id.btn_re_dowm, "field 'btnRedowmload' and method 'onViewClicked'");
    target.btnRedowmload = Utils.castView(view, R.id.btn_re_dowm, "field 'btnRedowmload'", TextView.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cloud_game, "field 'btnCloudGame' and method 'onViewClicked'");
    target.btnCloudGame = Utils.castView(view, R.id.btn_cloud_game, "field 'btnCloudGame'", TextView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cloudgame_dowm, "field 'btnCloudGameDown' and method 'onViewClicked'");
    target.btnCloudGameDown = Utils.castView(view, R.id.btn_cloudgame_dowm, "field 'btnCloudGameDown'", TextView.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dowm, "field 'btnDowm' and method 'onViewClicked'");
    target.btnDowm = Utils.castView(view, R.id.btn_dowm, "field 'btnDowm'", TextView.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Custom tab view, bound for the activity's own use without a listener.
    target.gameTabView = Utils.findRequiredViewAsType(source, R.id.gameTabView, "field 'gameTabView'", GameDetTabView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_down, "field 'btnTopDown' and method 'onViewClicked'");
    target.btnTopDown = Utils.castView(view, R.id.btn_top_down, "field 'btnTopDown'", RelativeLayout.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDownloadProgress = Utils.findRequiredViewAsType(source, R.id.ll_dowm_progress, "field 'llDownloadProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dowm_progress, "field 'btnDowmProgress' and method 'onViewClicked'");
    // The progress bar itself is clickable and reaches the same handler as the download buttons.
    target.btnDowmProgress = Utils.castView(view, R.id.btn_dowm_progress, "field 'btnDowmProgress'", FlikerProgressBar.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGameFen = Utils.findRequiredViewAsType(source, R.id.tv_game_fen, "field 'tvGameFen'", TextView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.layoutTop2 = Utils.findRequiredViewAsType(source, R.id.layout_top2, "field 'layoutTop2'", RelativeLayout.class);
    target.layoutTop3 = Utils.findRequiredViewAsType(source, R.id.layout_top3, "field 'layoutTop3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fanli, "field 'btnFanli' and method 'onViewClicked'");
    target.btnFanli = Utils.castView(view, R.id.btn_fanli, "field 'btnFanli'", ImageView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daijinquan, "field 'btnDaijinquan' and method 'onViewClicked'");
    target.btnDaijinquan = Utils.castView(view, R.id.btn_daijinquan, "field 'btnDaijinquan'", ImageView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.llLayoutDown = Utils.findRequiredViewAsType(source, R.id.ll_layout_down, "field 'llLayoutDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_weiduan, "field 'btnWeiDuan' and method 'onViewClicked'");
    target.btnWeiDuan = Utils.castView(view, R.id.btn_weiduan, "field 'btnWeiDuan'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // shu1 and shu2 are kept as plain View, so no type check is made for them.
    target.shu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'shu1'");
    target.shu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'shu2'");
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_game, "field 'llVipGame' and method 'onViewClicked'");
    // A whole LinearLayout acts as a button here, so a click anywhere inside it that no child
    // handles reaches onViewClicked.
    target.llVipGame = Utils.castView(view, R.id.ll_vip_game, "field 'llVipGame'", LinearLayout.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtVipGame = Utils.findRequiredViewAsType(source, R.id.txt_vip_game_name, "field 'txtVipGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_comment, "field 'imgBtnComment' and method 'onViewClicked'");
    // Two comment images both forward to the handler, which must accept either id.
    target.imgBtnComment = Utils.castView(view, R.id.img_btn_comment, "field 'imgBtnComment'", ImageView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_comment2, "field 'imgBtnComment2' and method 'onViewClicked'");
    target.imgBtnComment2 = Utils.castView(view, R.id.img_btn_comment2, "field 'imgBtnComment2'", ImageView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The custom gift and news section views are bound for the activity to fill; neither gets a
    // listener here.
    target.gameDetailGiftView = Utils.findRequiredViewAsType(source, R.id.gd_gift_view, "field 'gameDetailGiftView'", GameDetailGiftView.class);
    target.gameDetailNewsView = Utils.findRequiredViewAsType(source, R.id.gd_news_view, "field 'gameDetailNewsView'", GameDetailNewsView.class);
    target.tvDetailDesc = Utils.findRequiredViewAsType(source, R.id.txt_detail_desc, "field 'tvDetailDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.imgTop = null;
    target.btnBack = null;
    target.btnCollect = null;
    target.btnShare = null;
    target.layoutTop = null;
    target.imgGame = null;
    target.layoutFen = null;
    target.tvName = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvDownNum = null;
    target.tvSize = null;
    target.RecyclerViewPic = null;
    target.btnRedowmload = null;
    target.btnCloudGame = null;
    target.btnCloudGameDown = null;
    target.btnDowm = null;
    target.gameTabView = null;
    target.btnTopDown = null;
    target.llDownloadProgress = null;
    target.btnDowmProgress = null;
    target.tvGameFen = null;
    target.tvTopName = null;
    target.layoutTop2 = null;
    target.layoutTop3 = null;
    target.btnFanli = null;
    target.btnDaijinquan = null;
    target.imgCollect = null;
    target.llLayoutDown = null;
    target.btnWeiDuan = null;
    target.shu1 = null;
    target.shu2 = null;
    target.rlMain = null;
    target.llVipGame = null;
    target.txtVipGame = null;
    target.imgBtnComment = null;
    target.imgBtnComment2 = null;
    target.gameDetailGiftView = null;
    target.gameDetailNewsView = null;
    target.tvDetailDesc = null;

    // Each stored view is set in the constructor before its listener is attached, so all fourteen
    // exist once construction has completed.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
  }
}
