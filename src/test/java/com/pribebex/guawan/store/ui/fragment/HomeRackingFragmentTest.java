/*
 * Hosts HomeRackingFragment and waits for its child board fragments to be added. It then takes the
 * first board's game list and checks that the list's first row opens GameDetActivity for game 1.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ranking page: its first board (hot, by downloads). */
@RunWith(RobolectricTestRunner.class)
public class HomeRackingFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void hotBoardListsTheGamesByDownloadsAndARowOpensItsDetail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeRackingFragment page = new HomeRackingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The boards are child fragments added after the page's own view exists, so the test waits
        // for at least one before reading index 0.
        TestServer.await(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView hot = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recy_game);
        // More than one row is awaited so the board shows an order rather than a single game.
        TestServer.await(() -> hot.getAdapter().getItemCount() > 1);

        // Position 0 is the top of the board.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("game_id")); // data.json: 星河仙途 has the most downloads
    }
}
