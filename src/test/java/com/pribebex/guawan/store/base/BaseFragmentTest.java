/*
 * Checks BaseFragment's lazy loading through a minimal Page that counts its lazyLoad calls. A page
 * added while hidden loads nothing, and switching the visible hint true, false and then true again
 * yields exactly one load.
 */
package com.pribebex.guawan.store.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page loads its data once, when it is first shown to the user, and never takes the back key. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Uses a framework list-item layout and binds no views, so loads is the only thing observed.
     */
    public static class Page extends BaseFragment {
        int loads;

        @Override
        protected int setContentView() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView(View rootView) {
        }

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void loadsOnceWhenFirstVisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // Set before the add, so the commit's lifecycle runs while the page counts as hidden.
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.loads);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertFalse(page.onBackPressed());
    }
}
