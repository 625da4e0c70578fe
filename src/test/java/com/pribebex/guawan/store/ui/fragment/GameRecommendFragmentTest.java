/*
 * Tests HomeGameFragment's recommend section, its mobile/H5 switch and the live views against the
 * test server, using the static state in Constant that the splash page would leave. The @Before
 * setup sets the game type values and loads HOME_DATA into Constant.homeData, which several tests
 * edit before open builds the page, so the page starts from that cached data. The @After step
 * clears those statics and the signed-in user so nothing carries into the next test. The helpers
 * keep the current host in the activity field and read its views.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.viewmodel.HomeLiveViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game tab's recommend and live pages, and the 手游/H5 switch above them (the server serves both kinds). */
@RunWith(RobolectricTestRunner.class)
public class GameRecommendFragmentTest {
    /**
     * Replaced on every show, so the helpers always read the most recently built page.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** What SplashActivity takes from GAME_TYPE (model 3, mobile first) and HOME_DATA. */
    @Before
    public void splash() {
        Constant.GAMET_TYPE = 3;
        Constant.CHANGE_GAME_TYPE = 1;
        Constant.homeData = null;
        // Requests the same URL the splash page uses, and the callback stores only the body's data
        // part, which is the part the page reads from Constant.
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA).execute(new JsonCallback<McResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(Response<McResponse<HomeDataBean>> response) {
                Constant.homeData = response.body().data;
            }
        });
        // Blocks until the reply is in, so each test starts from a filled cache unless it clears
        // the cache itself.
        TestServer.await(() -> Constant.homeData != null);
    }

    @After
    public void reset() {
        // Reset after each test because these statics outlive the test instance.
        Constant.GAMET_TYPE = 0;
        Constant.CHANGE_GAME_TYPE = 0;
        Constant.homeData = null;
        // Signing out here also covers the test that signs in.
        SQLiteDbHelper.deleteLoginUser();
    }

    private void open() {
        show(new HomeGameFragment());
        // Waits until the hot list view can be found, which means the page's layout has been
        // built.
        TestServer.await(() -> list(R.id.RecyclerView_renqi) != null);
    }

    private void show(Fragment page) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /** Pulls the page down and waits until the refresh it starts has ended. */
    private void pullToRefresh() {
        SmartRefreshLayout pull = activity.findViewById(R.id.game_SmartRefresh);
        pull.autoRefresh();
        // autoRefresh starts a refresh; waiting for isRefreshing to turn false covers both a load
        // that succeeds and one that fails.
        TestServer.await(() -> !pull.isRefreshing());
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void listsShowTheServersGamesAndARowOpensItsDetail() {
        open();
        assertTrue(list(R.id.RecyclerView_tuijian).getAdapter().getItemCount() > 1);
        assertTrue(list(R.id.RecyclerView_newGame).getAdapter().getItemCount() > 2);
        RecyclerView hot = list(R.id.RecyclerView_renqi);
        // The hot list puts one ad item before the games, so with 5 cached hot games the adapter
        // holds 6 items.
        assertEquals("the ad, then the games", 1 + Constant.homeData.getHot().size(), hot.getAdapter().getItemCount());

        // Position 1 is the first game and matches hot index 0, because position 0 is the ad.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constant.homeData.getHot().get(0).getGame_id(), next.getStringExtra("game_id"));
    }

    @Test
    public void anEmptyHotListShowsOnlyItsAd() {
        // Emptied before open so the page builds from an empty cached hot list; 1 + 0 leaves only
        // the ad.
        Constant.homeData.setHot(new ArrayList<>());
        open();
        assertEquals(1, list(R.id.RecyclerView_renqi).getAdapter().getItemCount());
    }

    @Test
    public void switchingToH5ReloadsTheH5Lists() {
        open();
        // The switch sets Constant.CHANGE_GAME_TYPE to 2 right away, which is checked before any
        // wait; the H5 layout appears only after its lists have loaded.
        activity.findViewById(R.id.tv_gametab_h5).performClick();

        assertEquals(2, Constant.CHANGE_GAME_TYPE);
        TestServer.await(() -> activity.findViewById(R.id.layout_h5_recommend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_tuijian).getVisibility());
        assertTrue(list(R.id.recyclerView_h5_recommend).getAdapter().getItemCount() > 0);
        assertEquals("H5", ((TextView) activity.findViewById(R.id.tv_tuijian)).getText().toString());
    }

    @Test
    public void withoutCachedDataTheFirstLoadShowsTheServersNotices() {
        // With no cache the page has to fetch home data itself, and the notice marquee appears
        // only after that reply.
        Constant.homeData = null;
        open();
        TestServer.await(() -> shown(R.id.ll_home_store_marquee) == View.VISIBLE);
    }

    @Test
    public void cachedEmptyListsWithoutTheirAdsShowTheirNoDataTexts() {
        Constant.homeData.setHot(new ArrayList<>());
        Constant.homeData.setNewX(new ArrayList<>());
        // Both lists and their ads are emptied, so each list has no item at all and its no-data
        // layout is expected.
        Constant.homeData.getAdv().setHot(null);
        Constant.homeData.getAdv().setNewX(null);
        open();
        assertEquals(View.VISIBLE, shown(R.id.layout_no_renqi));
        assertEquals(View.VISIBLE, shown(R.id.layout_no_newGame));
    }

    @Test
    public void recentlyPlayedGamesShowOnTheH5PageFromTheCacheAndAfterARefresh() {
        // Signed in before the mark request and before splash reloads the home data.
        TestServer.signIn(null);
        boolean[] marked = {false};
        OkGo.<McResponse<Object>>post(HttpCom.DOWN_GAME_MARK).params("game_id", "1").execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                marked[0] = true;
            }
        });
        // The mark must reach the server before the home data is fetched again.
        TestServer.await(() -> marked[0]);
        // splash runs again so the cached home data is reloaded after the mark, and the reloaded
        // data is expected to include the recently played game.
        splash();
        // Set after splash, which resets it to 1, so the page opens on H5.
        Constant.CHANGE_GAME_TYPE = 2;
        open();
        assertEquals(View.VISIBLE, shown(R.id.layout_lately));
        // Exactly one recently played game is expected: the one marked above.
        assertEquals(1, list(R.id.recyclerView_lately).getAdapter().getItemCount());

        // The refresh reloads from the server, and the recent section must still show afterwards.
        pullToRefresh();
        assertEquals(View.VISIBLE, shown(R.id.layout_lately));
    }

    @Test
    public void aRefreshAfterAFailedOneShowsTheRecommendNewGameAndNewsListsAgain() {
        open();
        // the server out of reach for one refresh
        TestServer.unreachable(HttpCom.HOME_DATA, url -> HttpCom.HOME_DATA = url, this::pullToRefresh);
        // HOME_DATA is a plain static field, so the call above is given a setter to change it for
        // the one refresh; after that failed refresh the news list is hidden.
        assertEquals(View.GONE, shown(R.id.RecyclerView_news));

        // A second refresh, with the server reachable again, must show every section and hide the
        // no-data layouts.
        pullToRefresh();
        assertEquals(View.VISIBLE, shown(R.id.RecyclerView_tuijian));
        assertEquals(View.GONE, shown(R.id.layout_no_tuijian));
        assertEquals(View.VISIBLE, shown(R.id.rl_newgames));
        assertEquals(View.VISIBLE, shown(R.id.RecyclerView_news));
        assertEquals(View.GONE, shown(R.id.layout_no_gongGao));
    }

    @Test
    public void liveDataShowsTheLiveBannerAndEachHomeLiveRoomOnceAfterAReload() {
        // GameLiveFragment is first hosted on its own: its live list must fill and its banner must
        // show.
        show(new GameLiveFragment());
        TestServer.await(() -> list(R.id.recyclerview_lives).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, shown(R.id.iv_banner));

        // open replaces activity with a HomeGameFragment host, and the live views from that page
        // are passed to a new HomeLiveViewModel.
        open();
        HomeLiveViewModel live = new HomeLiveViewModel(activity, activity.findViewById(R.id.game_home_liveview),
                activity.findViewById(R.id.game_home_liveroomview));
        RecyclerView rooms = list(R.id.recyclerview_live_room);
        // getData runs twice, and each pass waits for the room list to receive a new adapter
        // object as the sign that the reload was applied. After the second reload each room must
        // still appear once rather than being appended to the first load's rows.
        for (int i = 0; i < 2; i++) {
            RecyclerView.Adapter<?> before = rooms.getAdapter();
            live.getData();
            TestServer.await(() -> rooms.getAdapter() != before);
        }
        assertEquals("data.json: two online rooms", 2, rooms.getAdapter().getItemCount());
    }
}
