/*
 * Robolectric tests cover the news screen against TestServer. Tabs are chosen by clicking titles
 * in the magic indicator, and rows are read from each tab page's recycler_view. More is loaded
 * through SmartRefreshLayout, and an article is opened into NewsDetailActivity, whose WebView
 * content is fetched back over HTTP. page finds a tab's fragment by its FragmentPagerAdapter tag.
 * rows idles the main looper before reading, so calling it inside TestServer.await lets responses
 * and layout arrive between polls.
 */
package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news screen's four lists, and an article with its game card. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @BeforeClass
    public static void server() {
        // Started once, so every test shares one server.
        TestServer.start();
    }

    @Before
    public void started() {
        // Sets app status 1 before each screen is built, as in the other screen tests.
        AppStatusManager.getInstance().setAppStatus(1);
    }

    @Test
    public void eachTabShowsItsCategoryAndLoadsMore() {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        String[][] expected = {{"仙途双倍经验周末", "暗影猎手首发活动"}, {"平台维护公告", "防诈骗提醒"},
                {"星河仙途资料片今日上线", "铁骑三国赛季更新说明", "瓜玩游戏平台周报"},
                {"星河仙途新手攻略", "暗影猎手职业选择指南", "铁骑三国阵容推荐"}};
        // The indicator's first child is the CommonNavigator, and its title container holds one
        // title view per tab, clicked here in order 0 to 3.
        ViewGroup titles = ((CommonNavigator) ((ViewGroup) a.findViewById(R.id.magic_indicator)).getChildAt(0)).getTitleContainer();
        for (int i = 0; i < 4; i++) {
            titles.getChildAt(i).performClick();
            int page = i;
            // rows returns a set, so row order does not matter, and only rows already laid out are
            // counted.
            TestServer.await(() -> rows(a, page).equals(new HashSet<>(Arrays.asList(expected[page]))));
        }
        SmartRefreshLayout refresh = page(a, 3).findViewById(R.id.smartRefresh);
        // Triggers a load of the next page on the guides tab; once loading ends the count is still
        // 3, the same as the first page.
        refresh.autoLoadMore();
        TestServer.await(() -> !refresh.isLoading());
        assertEquals(3, ((RecyclerView) page(a, 3).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLaterPageKeepsEachTabsListAndItsPullToRefresh() {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ViewGroup titles = ((CommonNavigator) ((ViewGroup) a.findViewById(R.id.magic_indicator)).getChildAt(0)).getTitleContainer();
        for (int i = 0; i < 4; i++) {
            titles.getChildAt(i).performClick();
            int page = i;
            TestServer.await(() -> !rows(a, page).isEmpty());
            SmartRefreshLayout refresh = page(a, i).findViewById(R.id.smartRefresh);
            // Swaps the information URL through the setter so that tab's next-page request fails;
            // the tab must keep its refresh layout and leave the no-data layout hidden.
            TestServer.loadMoreUnreachable(refresh, HttpCom.HOME_INFORMATION, url -> HttpCom.HOME_INFORMATION = url);
            assertEquals(View.VISIBLE, refresh.getVisibility());
            assertEquals(View.GONE, page(a, i).findViewById(R.id.layout_no_data).getVisibility());
        }
    }

    @Test
    public void guidesExtraOpensGuidesAndAnArticleOpensWithItsGameCard() throws Exception {
        // The "gl" extra opens the screen straight on page 3, so no title is clicked.
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class,
                new Intent().putExtra("type", "gl")).setup().get();
        TestServer.await(() -> rows(a, 3).contains("星河仙途新手攻略"));
        RecyclerView list = page(a, 3).findViewById(R.id.recycler_view);
        // Clicks the laid-out row whose title matches the guide, which asks the activity to start
        // the detail screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_msg)).getText().toString().equals("星河仙途新手攻略")) {
                list.getChildAt(i).performClick();
            }
        }
        // Robolectric records the started intent without starting it, so the test builds the
        // detail activity from it.
        Intent open = shadowOf(a).getNextStartedActivity();
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        WebView web = d.findViewById(R.id.webview);
        // The WebView loads only after the article answer arrives, so a non-null last URL marks
        // that point.
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL is fetched over HTTP and must hold the article body.
        assertTrue(read(shadowOf(web).getLastLoadedUrl()).contains("前期优先完成主线任务。"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_game).getVisibility());
        assertEquals("星河仙途", ((TextView) d.findViewById(R.id.tv_game_name)).getText().toString());
        d.findViewById(R.id.layout_game).performClick();
        Intent game = shadowOf(d).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        // The game card passes the article's game id as the String "1".
        assertEquals("1", game.getStringExtra("game_id"));

        // the id may come as a String too; an article without a game shows no card
        NewsDetailActivity s = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("article_id", "3")).setup().get();
        WebView web3 = s.findViewById(R.id.webview);
        TestServer.await(() -> shadowOf(web3).getLastLoadedUrl() != null);
        assertTrue(read(shadowOf(web3).getLastLoadedUrl()).contains("本周新游与热门活动汇总。"));
        // assertFalse on VISIBLE lets either GONE or INVISIBLE pass.
        assertFalse(s.findViewById(R.id.layout_game).getVisibility() == View.VISIBLE);
    }

    private static View page(NewsActivity a, int i) {
        // Relies on the FragmentPagerAdapter tag "android:switcher:<pager id>:<position>"; a page
        // not yet created gives null and this throws.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
    }

    private static Set<String> rows(NewsActivity a, int i) {
        // Runs main-looper tasks due within the next 50 ms, delivering callbacks and layout before
        // the rows are read.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = page(a, i).findViewById(R.id.recycler_view);
        Set<String> out = new HashSet<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            out.add(((TextView) list.getChildAt(r).findViewById(R.id.tv_msg)).getText().toString());
        }
        return out;
    }

    private static String read(String url) throws Exception {
        // Reads the whole body as UTF-8, and try-with-resources closes the stream even if reading
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
