/*
 * Connects SearchActivity to its layout. It finds each required view under a root, assigns it to
 * the matching activity field, and wires the cancel button to onViewClicked through a debouncing
 * click listener. It keeps its own reference to that button so that unbind can still detach the
 * listener after every activity field has been set to null. If any view id is missing or the view
 * has the wrong type, binding throws at once rather than leaving a field null.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * It is held separately because unbind clears target.btnCancel but still needs the view in order
   * to remove its listener.
   */
  private View btnCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    // The lookup and the type check are done as two steps because the same view serves both the
    // field and the click handler. The description string names both, so a failure message points
    // to the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before it re-enables
    // itself, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining views are only assigned, with no listeners, and each one throws if its id is
    // missing or its type does not match the field.
    target.RecyclerViewGame = Utils.findRequiredViewAsType(source, R.id.RecyclerView_game, "field 'RecyclerViewGame'", RecyclerView.class);
    target.layoutGame = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layoutGame'", LinearLayout.class);
    target.RecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.RecyclerView_gift, "field 'RecyclerViewGift'", RecyclerView.class);
    target.layoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
    target.RecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.RecyclerView_news, "field 'RecyclerViewNews'", RecyclerView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", LinearLayout.class);
    target.RecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.RecyclerView_hot, "field 'RecyclerViewHot'", RecyclerView.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target on the next line is what makes any second call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.btnCancel = null;
    target.RecyclerViewGame = null;
    target.layoutGame = null;
    target.RecyclerViewGift = null;
    target.layoutGift = null;
    target.RecyclerViewNews = null;
    target.layoutNews = null;
    target.layoutHaveData = null;
    target.RecyclerViewHot = null;
    target.layoutHot = null;

    // Detaching the listener stops the cancel button from calling into an activity whose bindings
    // have already been cleared.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
