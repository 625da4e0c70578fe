/*
 * Drives SearchActivity under Robolectric against the shared test server. The first test walks
 * three states in turn: the hot list, a keyword that matches in all three result lists, and a
 * keyword that matches nothing. The second test holds back the first keyword's search reply and
 * checks that the late reply does not replace the newer results. type sets the search field and
 * advances the main looper 500 ms, rows reads the text of the laid-out rows, and opens taps a
 * list's first row and returns the extra of the page it started.
 */
package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.tools.AppStatusManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: hot games while empty, then the games, gifts and articles that match the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Starts the test server once for the whole class; its return value is not needed here.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void hotListThenMatchesThenNothing() {
        // Set before building the activity, because setup() runs create, start and resume in one
        // call.
        AppStatusManager.getInstance().setAppStatus(1);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot list is filled from a network reply, so the test waits for rows instead of
        // reading them right after setup.
        TestServer.await(() -> rows(a, R.id.RecyclerView_hot).size() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_hot).getVisibility());
        // Only checks that a hot row starts GameDetActivity with a non-empty game_id; the value
        // itself is not compared.
        opens(a, R.id.RecyclerView_hot, GameDetActivity.class, "game_id");

        // Typing a keyword swaps the hot section for the results section once the replies arrive.
        type(a, "暗影猎手");
        TestServer.await(() -> a.findViewById(R.id.layout_have_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.layout_hot).getVisibility());
        // Compared as sets so the order the server returns rows in does not matter; a duplicate
        // row would collapse into one entry.
        assertEquals(new HashSet<>(Arrays.asList("暗影猎手")), new HashSet<>(rows(a, R.id.RecyclerView_game)));
        assertEquals(new HashSet<>(Arrays.asList("猎手礼包")), new HashSet<>(rows(a, R.id.RecyclerView_gift)));
        assertEquals(new HashSet<>(Arrays.asList("暗影猎手首发活动", "暗影猎手职业选择指南")),
                new HashSet<>(rows(a, R.id.RecyclerView_news)));
        // opens returns the extra as a String, so the fixture ids 4 and 7 are compared as text.
        assertEquals("4", opens(a, R.id.RecyclerView_game, GameDetActivity.class, "game_id"));
        assertEquals("7", opens(a, R.id.RecyclerView_gift, GiftDetActivity.class, "gift_id"));
        // For articles only a non-empty article_id is required.
        opens(a, R.id.RecyclerView_news, NewsDetailActivity.class, "article_id");

        // A keyword with no match: the game, gift and news blocks must all be hidden.
        type(a, "没有这个游戏");
        TestServer.await(() -> a.findViewById(R.id.layout_game).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.layout_gift).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_news).getVisibility());
    }

    @Test
    public void aLateReplyForAnOlderKeywordLeavesTheNewerResults() {
        AppStatusManager.getInstance().setAppStatus(1);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Kept so the finally block can put the unchanged client back into the shared OkGo
        // instance.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Counts only requests to the game search URL; the interceptor holds back just the one
        // that reads 0.
        AtomicInteger searches = new AtomicInteger();
        CountDownLatch newerShown = new CountDownLatch(1);
        // a slow network for the first search: its reply comes only after the second one is shown
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            // The URL must match exactly, so every other request the page makes passes straight
            // through; getAndIncrement gives the first search 0 and each later one 1 or more.
            if (chain.request().url().equals(HttpUrl.get(HttpCom.GAME_SEARCH)) && searches.getAndIncrement() == 0) {
                try {
                    // Blocks the interceptor's call thread for up to 30 seconds, not the main
                    // looper, so the second search can finish and be shown in the meantime.
                    newerShown.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interceptor may only throw IOException, so the interrupt is wrapped in
                    // one.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            type(a, "暗影猎手");
            type(a, "铁骑三国");
            // At this point the newer keyword's games are shown while the older reply is still
            // held.
            TestServer.await(() -> rows(a, R.id.RecyclerView_game).equals(Arrays.asList("铁骑三国")));
            // Releases the held reply only now, so it arrives after the newer results.
            newerShown.countDown();
            // A client from newBuilder shares the original's dispatcher, so polling the original
            // also counts calls made through the delaying client.
            TestServer.await(() -> client.dispatcher().runningCallsCount() == 0);
            // The stale reply has now been delivered, and the list must still hold only the newer
            // game.
            assertEquals(Arrays.asList("铁骑三国"), rows(a, R.id.RecyclerView_game));
        } finally {
            // Restored even when an assertion fails, so later tests do not run with the delaying
            // interceptor.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    /**
     * Setting the text fires the field's watchers; idling the main looper for 500 ms then runs the
     * work posted on it within that span.
     */
    private static void type(SearchActivity a, String text) {
        ((EditText) a.findViewById(R.id.edit_search)).setText(text);
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The first line of text of each shown row. */
    private static List<String> rows(Activity a, int listId) {
        // The short idle lets pending layout and adapter updates reach the view before its
        // children are read.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children, not every item in the
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with tv_name uses it; any other row falls back to tv_title.
            TextView name = row.findViewById(R.id.tv_name) != null ? row.findViewById(R.id.tv_name) : row.findViewById(R.id.tv_title);
            out.add(name.getText().toString());
        }
        return out;
    }

    /** Taps the first row; returns the extra the started page got. */
    private static String opens(Activity a, int listId, Class<?> page, String extra) {
        ((RecyclerView) a.findViewById(listId)).getChildAt(0).performClick();
        // getNextStartedActivity also takes the intent off the shadow's queue, so each call sees
        // the next start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        Object value = next.getExtras().get(extra);
        // Any extra type is accepted, because String.valueOf turns both string and numeric ids
        // into text.
        assertTrue(value != null && !String.valueOf(value).isEmpty());
        return String.valueOf(value);
    }
}
