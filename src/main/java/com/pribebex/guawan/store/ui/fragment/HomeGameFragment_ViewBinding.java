/*
 * Looks up the home game fragment's views in an inflated layout, stores 23 of them into the
 * fragment's fields, and sends clicks on twelve of them to the fragment's one onViewClicked
 * handler. The constructor does all lookups and listener wiring in a single pass, so any missing
 * or mistyped view stops binding at that point. unbind reverses the work: it nulls the fragment's
 * fields, detaches the listeners and drops the views it kept. It may run only once, because the
 * cleared target is what marks the binding as finished.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.HomeTopTtitleView;
import com.pribebex.guawan.store.ui.view.TopLabelTextView;

public class HomeGameFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is the only sign that
   * the binding has already been cleared.
   */
  private HomeGameFragment target;

  /**
   * The twelve View fields keep each clickable view apart from the fragment's typed fields, so
   * unbind can still remove the listeners after it has nulled the fragment's references.
   */
  private View btnTuijianView;
  private View btnServerView;
  private View btnRackingView;
  private View btnZhekouView;
  private View btnZhiboView;
  private View btnSreachView;
  private View btnDownView;
  private View btnClassView;
  private View btnGiftView;
  private View layoutChildSearchView;
  private View ivDownloadView;
  private View ivMessageView;

  /**
   * Each Utils.findRequiredView or findRequiredViewAsType call throws when the id is absent from
   * source, and castView throws when the view is not of the given class. The quoted description
   * string names the field, and the method where there is one, in that error.
   */
  public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
    target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", RelativeLayout.class);
    btnTuijianView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this constructor calls the same handler, so onViewClicked must
        // tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_server, "field 'btnServer' and method 'onViewClicked'");
    target.btnServer = Utils.castView(view, R.id.btn_server, "field 'btnServer'", RelativeLayout.class);
    btnServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_racking, "field 'btnRacking' and method 'onViewClicked'");
    target.btnRacking = Utils.castView(view, R.id.btn_racking, "field 'btnRacking'", RelativeLayout.class);
    btnRackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhekou, "field 'btnZhekou' and method 'onViewClicked'");
    target.btnZhekou = Utils.castView(view, R.id.btn_zhekou, "field 'btnZhekou'", RelativeLayout.class);
    btnZhekouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhibo, "field 'btnZhibo' and method 'onViewClicked'");
    target.btnZhibo = Utils.castView(view, R.id.btn_zhibo, "field 'btnZhibo'", RelativeLayout.class);
    btnZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
    target.btnSreach = Utils.castView(view, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
    btnSreachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager and the label text views get no click listener. They are therefore not kept in the
    // private View fields, and unbind only nulls them on the fragment.
    target.gamePager = Utils.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TopLabelTextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TopLabelTextView.class);
    target.tvRacking = Utils.findRequiredViewAsType(source, R.id.tv_racking, "field 'tvRacking'", TopLabelTextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TopLabelTextView.class);
    target.tvZhibo = Utils.findRequiredViewAsType(source, R.id.tv_zhibo, "field 'tvZhibo'", TopLabelTextView.class);
    // The id btn_classification binds to the field btnClass, so a search by id will not turn up
    // the field name, and the reverse is also true.
    view = Utils.findRequiredView(source, R.id.btn_classification, "field 'btnClass' and method 'onViewClicked'");
    target.btnClass = Utils.castView(view, R.id.btn_classification, "field 'btnClass'", RelativeLayout.class);
    btnClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClass'", TopLabelTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TopLabelTextView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    // The search layout is clickable even though it is a container, so taps anywhere inside it
    // that children do not consume reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_child_search, "field 'layoutChildSearch' and method 'onViewClicked'");
    target.layoutChildSearch = Utils.castView(view, R.id.layout_child_search, "field 'layoutChildSearch'", RelativeLayout.class);
    layoutChildSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", HomeTopTtitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id iv_msg_weidu binds to the field ivMsg. This view has no listener, unlike ivMessage,
    // which is bound just above.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg_weidu, "field 'ivMsg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views from a layout that is being
    // torn down. Those fields must not be read after this point.
    target.btnTuijian = null;
    target.btnServer = null;
    target.btnRacking = null;
    target.btnZhekou = null;
    target.btnZhibo = null;
    target.btnSreach = null;
    target.btnDown = null;
    target.gamePager = null;
    target.tvTuijian = null;
    target.tvServer = null;
    target.tvRacking = null;
    target.tvZhekou = null;
    target.tvZhibo = null;
    target.btnClass = null;
    target.tvClass = null;
    target.btnGift = null;
    target.tvGift = null;
    target.imgLine = null;
    target.layoutChildSearch = null;
    target.layoutTitle = null;
    target.ivDownload = null;
    target.ivMessage = null;
    target.ivMsg = null;

    // The listeners are anonymous classes that capture target, so clearing them breaks the link
    // from each view back to the fragment. The saved view is then dropped as well.
    btnTuijianView.setOnClickListener(null);
    btnTuijianView = null;
    btnServerView.setOnClickListener(null);
    btnServerView = null;
    btnRackingView.setOnClickListener(null);
    btnRackingView = null;
    btnZhekouView.setOnClickListener(null);
    btnZhekouView = null;
    btnZhiboView.setOnClickListener(null);
    btnZhiboView = null;
    btnSreachView.setOnClickListener(null);
    btnSreachView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnClassView.setOnClickListener(null);
    btnClassView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    layoutChildSearchView.setOnClickListener(null);
    layoutChildSearchView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
