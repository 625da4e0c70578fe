/*
 * Hosts HomeServerFragment and reaches its tab pages through the child fragment manager. Today's
 * page must show a group row that holds its own inner list. The upcoming page must toggle a
 * reminder, open the game and load a second page. open builds a fresh host and stores the fragment
 * in page, and list searches page's children for the requested class with a created view.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game tab's server page: today (grouped by time), upcoming and opened servers. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerFragmentTest {
    /**
     * Set by open; list reads this fragment's children, so open must be called first.
     */
    private HomeServerFragment page;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Runs after each test so a sign-in does not carry into the next test.
        SQLiteDbHelper.deleteLoginUser();
    }

    private FragmentActivity open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new HomeServerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    private RecyclerView list(Class<? extends Fragment> child) {
        // The one-element array lets the await lambda hand its result out, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.await(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                // A child whose view is not yet created is skipped and looked at again on the next
                // check; if several children match, the last one wins.
                if (child.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    @Test
    public void todaysServersComeGroupedByTime() {
        open();
        RecyclerView today = list(HomeServerTodayFragment.class);
        TestServer.await(() -> today.getAdapter().getItemCount() > 1);
        // Each row of today's list is a time group that holds its own list of servers in
        // recyclerView_group.
        RecyclerView rows = today.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_group);
        assertTrue(rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anUpcomingServersReminderTogglesAndItsRowOpensTheGame() {
        // Signed in before the page is built, so the reminder taps below run with a signed-in
        // user.
        TestServer.signIn(null);

        FragmentActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The line above moves the pager to index 1, the upcoming tab; list then waits until that
        // child's view exists.
        RecyclerView upcoming = list(HomeServerAfterFragment.class);
        TestServer.await(() -> upcoming.getAdapter().getItemCount() > 0);

        TextView remind = upcoming.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remind);
        remind.performClick();
        // The button text flips only after the server answers, so each tap is awaited before the
        // next one.
        TestServer.await(() -> remind.getText().toString().equals("取消"));
        remind.performClick();
        TestServer.await(() -> remind.getText().toString().equals("提醒"));

        upcoming.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());

        int firstPage = upcoming.getAdapter().getItemCount(); // data.json: 11 upcoming servers, 10 a page
        ((SmartRefreshLayout) upcoming.getParent()).autoLoadMore();
        // The list's parent is the refresh layout, and autoLoadMore on it asks for the next page;
        // with 11 servers at 10 a page, the count grows from 10 to 11.
        TestServer.await(() -> upcoming.getAdapter().getItemCount() > firstPage);
    }
}
