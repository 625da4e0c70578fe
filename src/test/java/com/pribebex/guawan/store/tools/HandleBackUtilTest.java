/*
 * Tests HandleBackUtil.handleBackPress against real fragments in Robolectric activities. Page is a
 * BaseBackFragment that counts every back request and claims it only when its take flag is set.
 * The first test adds a visible page and a hidden page side by side and expects only the visible
 * one to be asked. The second nests a child page inside a parent and expects each press to reach
 * both once.
 */
package com.pribebex.guawan.store.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pribebex.guawan.store.base.BaseBackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back goes to the current page first, and a page hands it on to its children, not to itself. */
@RunWith(RobolectricTestRunner.class)
public class HandleBackUtilTest {

    /**
     * A page that can be told to keep back (take) or to give the usual answer, counting in asked
     * how often it was consulted.
     */
    public static class Page extends BaseBackFragment {
        boolean take;
        int asked;

        @Override
        protected int setContentView() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void initView(View rootView) {
            rootView.setId(android.R.id.widget_frame); // a ViewGroup that can hold child pages
        }

        @Override
        protected void lazyLoad() {
        }

        @Override
        public boolean onBackPressed() {
            asked++;
            // When take is false the result is BaseBackFragment's, so whether a press goes on to
            // child pages is left to the base class.
            return take || super.onBackPressed();
        }
    }

    @Test
    public void onlyTheCurrentPageIsAsked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page hidden = new Page();
        // Marks this page as not seen by the user, the state the utility must pass over.
        hidden.setUserVisibleHint(false);
        Page current = new Page();
        current.take = true;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, current).add(android.R.id.content, hidden).commitNow();

        // Both pages sit in the same container, so only the visibility hint tells the utility
        // which one to ask.
        assertTrue(HandleBackUtil.handleBackPress(activity));
        assertEquals(1, current.asked);
        assertEquals(0, hidden.asked);
    }

    @Test
    public void aPageHandsBackToItsChildrenOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page parent = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        Page child = new Page();
        // The parent's root was given the widget_frame id in initView, so the child can be added
        // into it.
        parent.getChildFragmentManager().beginTransaction().add(android.R.id.widget_frame, child).commitNow();

        assertFalse("nobody takes it: the activity's default runs", HandleBackUtil.handleBackPress(activity));
        child.take = true;
        assertTrue(HandleBackUtil.handleBackPress(activity));
        // Two presses were made, so a count of 2 on each page means every press reached the parent
        // once and the child once, never more.
        assertEquals(2, parent.asked);
        assertEquals(2, child.asked);
    }
}
