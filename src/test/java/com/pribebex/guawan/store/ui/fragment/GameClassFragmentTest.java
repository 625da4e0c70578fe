/*
 * Hosts GameClassFragment in a bare FragmentActivity and checks its two lists: the category list
 * and the game list that follows the chosen category. The test waits for both lists to load,
 * selects the second category and opens its first game. It then picks a category the fixture
 * leaves empty and expects the no-data text and an empty game list. name returns an empty string
 * for a row that is not laid out, so await conditions can poll it without failing.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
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

/** The game tab's category page. */
@RunWith(RobolectricTestRunner.class)
public class GameClassFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aCategoryListsItsGamesAndARowOpensItsDetail() {
        // A plain FragmentActivity is enough as host; commitNow attaches the fragment and creates
        // its view before the lookups below.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameClassFragment()).commitNow();
        RecyclerView types = activity.findViewById(R.id.recy_class_type);
        RecyclerView games = activity.findViewById(R.id.recy_game);
        // More than one category is required because the test later taps position 1.
        TestServer.await(() -> types.getAdapter().getItemCount() > 1 && games.getAdapter().getItemCount() > 0);
        assertEquals("仙侠", name(types, 0)); // data.json: 仙侠 holds 星河仙途, 魔幻 holds 暗影猎手
        assertEquals("星河仙途", name(games, 0));

        // Tapping the second category reloads the game list, and the wait holds until the list's
        // first row becomes that category's game.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.await(() -> games.getAdapter().getItemCount() > 0 && name(games, 0).equals("暗影猎手"));
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("game_id"));
        // The no-data text stays hidden while the chosen category has games.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());

        types.findViewHolderForAdapterPosition(3).itemView.performClick(); // data.json: 卡牌 has no games
        // Once the no-data text shows, the adapter must hold 0 items, so the previous category's
        // rows are cleared rather than kept.
        TestServer.await(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, games.getAdapter().getItemCount());
    }

    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; the empty
        // string lets wait conditions simply compare and retry.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
