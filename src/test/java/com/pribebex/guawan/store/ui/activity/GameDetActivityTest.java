/*
 * Exercises the game detail screen and the screens it leads to against TestServer. openGame starts
 * GameDetActivity for a game id and waits until its name loads, start builds whatever activity an
 * intent names, and next takes the intent the last click started. row lays out a RecyclerView so a
 * given position has a view, giftRow and claimColor search the gift page's expandable list, and
 * shownCode reads and copies a claim dialog's code. Tests that need an account call
 * TestServer.signIn, and the @After step removes the local user again. The download test also
 * installs an http handler that looks up download headers regardless of case.
 */
package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.adapter.pager.GameDetPagerAdapter;
import com.pribebex.guawan.store.bean.GameCollectBean;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.service.DownLoadService;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.FileTools;
import com.pribebex.guawan.store.ui.fragment.GameGiftFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The game detail page and the pages it leads to, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDetActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        // Removing the local user after each test keeps one test's sign-in from carrying into the
        // next.
        SQLiteDbHelper.deleteLoginUser();
    }

    private static GameDetActivity openGame(String id) {
        GameDetActivity page = start(new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", id));
        // The top name filling in marks the detail request as answered; callers read the other
        // fields straight after.
        TestServer.await(() -> text(page, R.id.tv_top_name).length() > 0);
        return page;
    }

    /** Builds the screen an intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            // The class is taken from the intent, so the cast to T cannot be checked here; a wrong
            // guess fails as a ClassCastException where the caller assigns the result.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity from) {
        // The intent is consumed, so each call returns the screen started after the one the
        // previous call returned.
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list's row at pos, once the list holds more than pos rows. */
    private static View row(RecyclerView list, int pos) {
        // Waits until the adapter exists and holds more than pos items; e.g. pos 0 needs one item.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        // The list is measured 1080 wide and up to 4000 tall and then laid out, which binds
        // holders for the rows that fit; a row below that height has no holder and the lookup
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static RecyclerView gifts(GameDetActivity page) {
        return page.gameDetailGiftView.findViewById(R.id.recyclerview_gamedetail_gift);
    }

    /** The code the claim dialog shows, copied with its button. */
    private static String shownCode(FragmentActivity a) {
        // The claim dialog is added only after the claim's response arrives, so the wait polls for
        // its tag.
        TestServer.await(() -> a.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog");
        String code = ((TextView) dialog.getDialog().findViewById(R.id.tv_jihuoma)).getText().toString();
        dialog.getDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Pressing copy must put exactly the shown code on the clipboard.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        return code;
    }

    @Test
    public void eachGameShowsItsOwnNameSizeTagsShotsGiftsAndNews() {
        // data.json: game 1 has 3 shots and a video, 2 live gifts, 3 articles; game 2 has 2 shots, a video, 2 gifts, 2 articles
        String[][] games = {{"1", "星河仙途", "512MB", "仙侠", "4", "新手礼包", "星河仙途资料片今日上线"},
                {"2", "铁骑三国", "680MB", "三国", "3", "新兵礼包", "铁骑三国"}};
        // Each row holds id, name, size, first tag, item count of the picture list, first gift
        // name and the start of the first article title.
        for (String[] g : games) {
            GameDetActivity page = openGame(g[0]);
            assertEquals(g[1], text(page, R.id.tv_name));
            assertEquals(g[2], text(page, R.id.tv_size));
            assertEquals(g[3], text(page, R.id.lable_1));
            RecyclerView shots = page.findViewById(R.id.RecyclerView_pic);
            // The picture list counts the video as well: game 1's 3 shots plus a video give 4,
            // game 2's 2 shots plus a video give 3.
            assertEquals(Integer.parseInt(g[4]), shots.getAdapter().getItemCount());
            assertEquals(g[5], text(row(gifts(page), 0), R.id.tv_name));
            View news = row(page.gameDetailNewsView.findViewById(R.id.recyclerview_gamedetail_news), 0);
            assertTrue(text(news, R.id.tv_title).startsWith(g[6]));

            // the first shot after the video opens the big picture of that shot
            row(shots, 1).findViewById(R.id.img_pic).performClick();
            Intent big = next(page);
            assertEquals(ScreenshotsActivity.class.getName(), big.getComponent().getClassName());
            // Row 1 opens select_pos 0, because row 0 is the video and screenshot indexes start
            // after it.
            assertEquals(0, big.getIntExtra("select_pos", -1));
            news.performClick();
            assertEquals(NewsDetailActivity.class.getName(), next(page).getComponent().getClassName());
        }
    }

    @Test
    public void aGameWithAVideoButNoScreenshotListShowsItsDetails() {
        GameDetActivity page = openGame("6"); // data.json: game 6 has a video and no screenshots
        assertEquals("方块物语", text(page, R.id.tv_name));
        // Zero items although the game has a video, so here the video adds no row of its own.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.RecyclerView_pic)).getAdapter().getItemCount());
    }

    @Test
    public void claimingShowsTheCodeThenClaimedAndTheServerRefusesASecondClaim() {
        // signIn(null) signs in a new guest, which per the data notes below has VIP0.
        TestServer.signIn(null);
        GameDetActivity page = openGame("1");
        View first = row(gifts(page), 0);
        first.performClick();
        GiftDetActivity giftPage = start(next(page));
        // The gift's own page finished loading while the gift was still unclaimed, so its state is
        // stale when it is used below.
        TestServer.await(() -> giftPage.findViewById(R.id.btn_lingqu).getVisibility() == View.VISIBLE);

        // claimed on the game's page: the code in the dialog, then the row copies it
        first.findViewById(R.id.btn_lingqu).performClick();
        assertFalse(shownCode(page).isEmpty());
        // After the claim, row 0 must be read again until its button shows the copy label 复制.
        TestServer.await(() -> text(row(gifts(page), 0), R.id.btn_lingqu).equals("复制"));

        // the gift's own page was opened before: its claim now gets the server's refusal
        giftPage.findViewById(R.id.btn_lingqu).performClick();
        TestServer.await(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));

        // gift 2 needs VIP2: its row and its own page refuse a VIP0 user without a claim
        View vip = row(gifts(page), 1);
        vip.findViewById(R.id.btn_lingqu).performClick();
        vip.performClick();
        GiftDetActivity vipPage = start(next(page));
        TestServer.await(() -> vipPage.findViewById(R.id.btn_lingqu).getVisibility() == View.VISIBLE);
        // The gift's own page refuses a VIP0 user with a disabled claim button.
        assertFalse(vipPage.findViewById(R.id.btn_lingqu).isEnabled());
        // The row's claim click for the VIP gift brought up no claim dialog.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog") == null);

        // claimed on the gift's own page (gift 3): the code shows in place of the button
        GiftDetActivity own = start(new Intent(page, GiftDetActivity.class).putExtra("gift_id", "3"));
        TestServer.await(() -> own.findViewById(R.id.btn_lingqu).getVisibility() == View.VISIBLE);
        own.findViewById(R.id.btn_lingqu).performClick();
        // layout_bottom becoming visible marks the claim's result as shown.
        TestServer.await(() -> own.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        assertFalse(text(own, R.id.tv_jihuoma).isEmpty());

        // claimed on the gift page (gift 7 of game 4)
        GameGiftActivity list = start(new Intent(page, GameGiftActivity.class));
        ExpandableListView games = list.findViewById(R.id.home_gift_list);
        // giftRow returns null until the list holds the gift, so the wait polls it until the gift
        // appears.
        TestServer.await(() -> giftRow(games, "猎手礼包") != null);
        View hunter = giftRow(games, "猎手礼包");
        hunter.findViewById(R.id.btn_lingqu).performClick();
        assertFalse(shownCode(list).isEmpty());
        // hunter is the very view that was clicked, so the claim must have changed that view's own
        // label.
        assertEquals("复制", text(hunter, R.id.btn_lingqu));
    }

    /** The gift page's row for the gift named name, drawn now; null while the list lacks it. */
    private static View giftRow(ExpandableListView games, String name) {
        for (int g = 0; g < games.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < games.getExpandableListAdapter().getChildrenCount(g); c++) {
                // The adapter is asked for a row with no view to reuse, so the row is built now
                // whether or not the list has drawn it.
                View child = games.getExpandableListAdapter().getChildView(g, c, false, null, games);
                if (text(child, R.id.tv_name).equals(name)) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    public void theGiftPageTakesTheVipLevelOfWhoeverSignsInNext() {
        // data.json: VIP尊享礼包 needs VIP2; a new guest has VIP0, vipplayer VIP3 (600 paid)
        TestServer.signIn(null);
        GameGiftActivity page = start(new Intent(RuntimeEnvironment.getApplication(), GameGiftActivity.class));
        GameGiftFragment gifts = (GameGiftFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_game_gift);
        ExpandableListView games = page.findViewById(R.id.home_gift_list);
        // Grey #999999 is the claim text for a user below the gift's VIP level; the wait also
        // covers loading, since claimColor is 0 until the row exists.
        TestServer.await(() -> claimColor(games) == Color.parseColor("#999999"));

        // signing out and in as the screens do: UserInfoActivity.logout, then a login screen
        SQLiteDbHelper.deleteLoginUser();
        gifts.LogOutNotice();
        TestServer.signIn("vipplayer");
        gifts.LoginNotice();
        // White means the list took vipplayer's VIP3, which meets VIP2, after the login notice.
        TestServer.await(() -> claimColor(games) == Color.WHITE);
    }

    /** The text colour of VIP尊享礼包's claim button, 0 while the list lacks it. */
    private static int claimColor(ExpandableListView games) {
        View row = giftRow(games, "VIP尊享礼包");
        return row == null ? 0 : ((TextView) row.findViewById(R.id.btn_lingqu)).getCurrentTextColor();
    }

    @Test
    public void aGiftClaimedOnTheGiftPageIsThenCopiedByItsRow() {
        TestServer.signIn(null);
        GameGiftActivity list = start(new Intent(RuntimeEnvironment.getApplication(), GameGiftActivity.class));
        ExpandableListView games = list.findViewById(R.id.home_gift_list);
        TestServer.await(() -> games.getExpandableListAdapter().getGroupCount() > 0);
        // The first child of the first group is taken with no name check, whichever gift the data
        // lists first.
        View gift = games.getExpandableListAdapter().getChildView(0, 0, false, null, games);
        gift.findViewById(R.id.btn_lingqu).performClick();
        String code = shownCode(list);
        gift.findViewById(R.id.btn_lingqu).performClick(); // now 复制
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** The view of the detail pager's page pos. */
    private static View tab(GameDetActivity page, int pos) {
        ViewPager pager = page.findViewById(R.id.pager_game_det);
        // Also asserts that the pager is on pos, so each tab button must have switched the page
        // before its view is read.
        assertEquals(pos, pager.getCurrentItem());
        return ((GameDetPagerAdapter) pager.getAdapter()).getItem(pos).getView();
    }

    @Test
    public void theTabStripShowsEachGamesDescriptionArticlesServersAndGiftsAndClaimsThere() {
        TestServer.signIn(null);
        // data.json: game 1 opened 双线1服 two days ago, game 2 opened 群雄1区 yesterday
        String[][] games = {{"1", "一款回合制仙侠手游，拜入仙门，御剑问道。", "星河仙途资料片今日上线", "双线1服", "新手礼包"},
                {"2", "千军万马的三国国战策略游戏。", "铁骑三国赛季更新说明", "群雄1区", "新兵礼包"}};
        for (String[] g : games) {
            GameDetActivity page = openGame(g[0]);
            // Tab 0 is current when the page opens and shows the game's description.
            assertEquals(g[1], text(tab(page, 0), R.id.tv_desc));
            page.findViewById(R.id.btn_huodong).performClick();
            assertTrue(text(row(tab(page, 1).findViewById(R.id.recyclerview_gamedetail_news), 0), R.id.tv_title).startsWith(g[2]));
            page.findViewById(R.id.btn_open).performClick();
            RecyclerView opened = tab(page, 2).findViewById(R.id.recyclerView_already);
            // row(opened, 0) waits for the server list before the item count is read.
            row(opened, 0);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < opened.getAdapter().getItemCount(); i++) {
                names.add(text(row(opened, i), R.id.tv_server_name));
            }
            // contains rather than a position, since other servers may be listed; the failure
            // message prints every name found.
            assertTrue(names.toString(), names.contains(g[3]));
            page.findViewById(R.id.btn_gift).performClick();
            RecyclerView giftTab = tab(page, 3).findViewById(R.id.recyclerview_gamedetail_gift);
            assertEquals(g[4], text(row(giftTab, 0), R.id.tv_name));

            row(giftTab, 0).findViewById(R.id.btn_lingqu).performClick();
            assertFalse(shownCode(page).isEmpty());
            // Claiming from the gift tab ends like the claim on the page's own gift list, with a
            // dialog code and a 复制 label.
            TestServer.await(() -> text(row(giftTab, 0), R.id.btn_lingqu).equals("复制"));
        }
    }

    /** The ids of the signed-in user's collected games, as the server lists them. */
    private static String collected() {
        AtomicReference<List<GameCollectBean>> got = new AtomicReference<>();
        OkGo.<McResponse<List<GameCollectBean>>>post(HttpCom.MY_COLLECT).tag("test")
                .execute(new JsonCallback<McResponse<List<GameCollectBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<GameCollectBean>>> response) {
                        got.set(response.body().data);
                    }
                });
        TestServer.await(() -> got.get() != null);
        StringBuilder ids = new StringBuilder();
        // Collected games come grouped by day, so ids from every group are joined, each followed
        // by a space; e.g. game 2 alone gives "2 " and nothing collected gives "".
        for (GameCollectBean day : got.get()) {
            for (GameCollectBean.ListBean game : day.getList()) {
                ids.append(game.getGame_id()).append(' ');
            }
        }
        return ids.toString();
    }

    @Test
    public void collectAndUncollectChangeTheServersState() {
        TestServer.signIn(null);
        GameDetActivity page = openGame("2");
        page.findViewById(R.id.btn_collect).performClick();
        TestServer.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2 ", collected());
        page.findViewById(R.id.btn_collect).performClick();
        TestServer.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After the second click nothing is collected, so the server's list is empty.
        assertEquals("", collected());
    }

    @Test
    public void backOnTheFirstOfTwoDetailPagesItCollectsItsOwnGame() {
        TestServer.signIn(null);
        ActivityController<GameDetActivity> first = Robolectric.buildActivity(GameDetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", "1")).setup();
        // The first page is stopped while game 2's page is open and then brought back, and its
        // collect button must still act on game 1.
        first.pause().stop();
        openGame("2");
        first.restart().resume();
        first.get().findViewById(R.id.btn_collect).performClick();
        TestServer.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1 ", collected());
    }

    @Test
    public void shareOpensThePopupAndEachChoiceReachesThirdUtils() {
        ThirdUtils.config(); // as SplashActivity does once the terms are agreed
        GameDetActivity page = openGame("1");
        // a phone without QQ or WeChat: the QQ stand-in answers "not installed", the WeChat SDK refuses to send
        String[][] choices = {{"" + R.id.btn_qq, "分享失败:未安装QQ"}, {"" + R.id.btn_kongjian, "分享失败:未安装QQ"},
                {"" + R.id.btn_weixin, null}, {"" + R.id.btn_pengyouquan, null}};
        for (String[] choice : choices) {
            page.findViewById(R.id.btn_share).performClick();
            // Each share press shows a new popup, read back as the application's latest one.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            ShadowToast.reset();
            // Toasts and logs are cleared so the wait sees only what this choice caused.
            ShadowLog.clear();
            popup.getContentView().findViewById(Integer.parseInt(choice[0])).performClick();
            // A choice closes the popup at once, before its result arrives.
            assertFalse(popup.isShowing());
            TestServer.await(() -> choice[1] != null ? choice[1].equals(ShadowToast.getTextOfLatestToast())
                    : !ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
        }
    }

    @Test
    public void downloadFetchesThePackageAndTheGameIsInMyGames() throws Exception {
        TestServer.signIn(null);
        // Must run before the download starts, since it affects only connections opened
        // afterwards.
        androidHttpHeaders();
        Application app = RuntimeEnvironment.getApplication();
        // a phone with storage granted and free (Robolectric grants none and reports none)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reports 1000 blocks, all of them free, for the download folder so the free-space check
        // passes.
        ShadowStatFs.registerStats(FileTools.getInstance().getDownDir(), 1000, 1000, 1000);
        GameDetActivity page = openGame("1");
        page.findViewById(R.id.btn_dowm).performClick();
        AtomicReference<Intent> service = new AtomicReference<>();
        // compareAndSet stores a service intent only while the slot is still empty, and the wait
        // ends once one is stored, so the first one started is kept.
        TestServer.await(() -> service.compareAndSet(null, shadowOf(app).getNextStartedService()) && service.get() != null);
        // Robolectric does not run started services itself, so DownLoadService is built and given
        // the intent by hand.
        Robolectric.buildService(DownLoadService.class, service.get()).create().startCommand(0, 1);

        // Polls the local game record until its status reaches 2, then checks that the file on
        // disk is not empty.
        TestServer.await(() -> SQLiteDbHelper.getGame("1").status == 2);
        assertTrue(new File(FileTools.getInstance().getGamePath("1")).length() > 0);
        Intent install = shadowOf(app).getNextStartedActivity();
        // A finished download also starts an install intent carrying the Android package-archive
        // MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // progressText is a private field of the progress button, read by reflection; it may still
        // read 准备 or a value ending in %.
        String bar = ReflectionHelpers.getField(page.findViewById(R.id.btn_dowm_progress), "progressText");
        assertTrue(bar, bar.matches("准备|.*%"));

        page.findViewById(R.id.btn_top_down).performClick();
        Activity mine = start(next(page));
        assertEquals("星河仙途", text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_game_name));
        AtomicReference<HomeDataBean> home = new AtomicReference<>();
        // HOME_DATA is asked directly, to see which game the server lists first among recent
        // plays.
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA).tag("test").execute(new JsonCallback<McResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(Response<McResponse<HomeDataBean>> response) {
                home.set(response.body().data);
            }
        });
        TestServer.await(() -> home.get() != null);
        assertEquals("1", home.get().getRecent_play().get(0).getGame_id()); // DOWN_GAME_MARK reached the server
    }

    @Test
    public void cashBackListsEachGamesRebateAndDiscountLines() {
        // data.json: game 1 rebates by amount and discounts its charges; game 2 has one rate and discounts bound coins
        String[][] games = {{"1", "充值100元及以上，返利5%|充值500元及以上，返利10%", "" + R.id.list_zhekou, "首充8.5折|续充9.5折"},
                {"2", "单次返利5%", "" + R.id.list_bind, "首充7.5折|续充8.5折"}};
        for (String[] g : games) {
            GameDetActivity page = openGame(g[0]);
            page.findViewById(R.id.btn_fanli).performClick();
            CashBackActivity cashBack = start(next(page));
            assertEquals(g[1], lines(cashBack.findViewById(R.id.list_fanli)));
            assertEquals(g[3], lines(cashBack.findViewById(Integer.parseInt(g[2]))));
        }
    }

    /**
     * Joins every row's text with |, waiting for row 0 first so the count is read after loading;
     * e.g. rows A and B give A|B.
     */
    private static String lines(RecyclerView list) {
        row(list, 0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's item view is itself a TextView, so its text is read without a lookup.
            all.append(i > 0 ? "|" : "").append(((TextView) row(list, i)).getText());
        }
        return all.toString();
    }

    @Test
    public void aGamesCouponsCanBeClaimedAndItsCommentsPosted() {
        TestServer.signIn(null);
        GameDetActivity page = openGame("1");
        page.findViewById(R.id.btn_daijinquan).performClick();
        ReceiveDJQActivity coupons = start(next(page));
        View coupon = row(coupons.findViewById(R.id.recyclerView), 0);
        assertEquals("满100减10", text(coupon, R.id.tv_name));
        coupon.findViewById(R.id.btn_lingqu).performClick();
        // Row 0 is looked up again on each poll, since the list may rebind its rows after the
        // claim.
        TestServer.await(() -> text(row(coupons.findViewById(R.id.recyclerView), 0), R.id.btn_lingqu).equals("已领取"));

        page.findViewById(R.id.img_btn_comment).performClick();
        VideoCommentActivity comments = start(next(page));
        row(comments.findViewById(R.id.recyclerView), 0);
        // nanoTime makes the text unique, so a match in row 0 can only be this post, and it shows
        // the newest comment comes first.
        String mine = "评论" + System.nanoTime();
        ((TextView) comments.findViewById(R.id.edt_comment)).setText(mine);
        comments.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> text(row(comments.findViewById(R.id.recyclerView), 0), R.id.tv_content).equals(mine));
    }

    /**
     * Aria reads the package's length from getHeaderFields().get("Content-Length"): Android's
     * HttpURLConnection finds a header whatever its case, the JVM's (under Robolectric) does not, and the
     * stand-in's JDK server sends "Content-length". So /download/ connections get Android's lookup here.
     */
    public static void androidHttpHeaders() throws Exception {
        // The lock on the system properties and the detail.http marker make the install run once
        // per JVM, since URL.setURLStreamHandlerFactory throws an Error if it is called a second
        // time.
        synchronized (System.getProperties()) {
            if (System.getProperties().containsKey("detail.http")) {
                return;
            }
            URL jdk = new URL("http://127.0.0.1/"); // keeps the JVM's own http handler
            // Only http is wrapped; returning null for any other protocol leaves it to the JVM's
            // default handler.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // Building the URL against jdk reuses that URL's cached JVM handler rather
                    // than this factory, so opening the connection does not recurse back into this
                    // handler.
                    HttpURLConnection c = (HttpURLConnection) new URL(jdk, u.toString()).openConnection();
                    // Only download paths get the case-insensitive header map; every other http
                    // request gets the plain JVM connection.
                    return u.getPath().startsWith("/download/") ? new AndroidHeaders(c) : c;
                }
            });
            System.getProperties().put("detail.http", true);
        }
    }

    /**
     * Wraps a real JVM connection and forwards each overridden call to it, changing only
     * getHeaderFields.
     */
    private static final class AndroidHeaders extends HttpURLConnection {
        private final HttpURLConnection c;

        AndroidHeaders(HttpURLConnection c) {
            // super receives the URL only; the wrapped connection holds the real request and
            // response state.
            super(c.getURL());
            this.c = c;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            // A TreeMap ordered by CASE_INSENSITIVE_ORDER lets a get for "Content-Length" find
            // "Content-length".
            Map<String, List<String>> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            // The JVM files the status line under a null key, which this comparator cannot
            // compare, so it is stored under "" instead.
            c.getHeaderFields().forEach((k, v) -> m.put(k == null ? "" : k, v));
            return m;
        }

        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
        @Override public void setRequestMethod(String m) throws ProtocolException { c.setRequestMethod(m); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
        @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
    }
}
