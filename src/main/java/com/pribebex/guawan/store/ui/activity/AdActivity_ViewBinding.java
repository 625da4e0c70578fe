/*
 * Binds AdActivity's image and skip-button views by id and wires image taps to onViewClicked
 * through a debouncing listener; unbind clears those references and the listener again.
 */
package com.pribebex.guawan.store.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    private View imgClickView;

    public AdActivity_ViewBinding(AdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdActivity_ViewBinding(final AdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        // Kept so unbind can remove the click listener it sets.
        imgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The skip button is only bound as a field; its click handler is set in AdActivity itself.
        target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
    }

    @Override
    public void unbind() {
        AdActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.btnJump = null;

        imgClickView.setOnClickListener(null);
        imgClickView = null;
    }
}
