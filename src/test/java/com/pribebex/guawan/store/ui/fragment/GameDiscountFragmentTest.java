/*
 * Hosts GameDiscountFragment in a bare FragmentActivity and waits for its grid to fill from the
 * test server. It checks that the first cell's discount text carries both the rebate line and the
 * first-charge line, and that tapping the cell opens GameDetActivity for game 1.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** The game tab's discount page. */
@RunWith(RobolectricTestRunner.class)
public class GameDiscountFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void gridShowsTheDiscountGamesWithTheirLinesAndARowOpensItsDetail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameDiscountFragment()).commitNow();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // More than one item is awaited before the first cell is read.
        TestServer.await(() -> grid.getAdapter().getItemCount() > 1);

        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // data.json: game 1 has a 10% rebate and 8.5折 on the first charge
        String lines = ((TextView) first.findViewById(R.id.tv_discount)).getText().toString();
        // The text is passed as the failure message, so a mismatch shows what the cell really
        // said; contains lets the two lines appear in either order and next to other text.
        assertTrue(lines, lines.contains("返利 10%") && lines.contains("首充 8.5折"));
        first.performClick();
        // Reading the next started activity also takes it off the shadow's queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("game_id"));
    }
}
