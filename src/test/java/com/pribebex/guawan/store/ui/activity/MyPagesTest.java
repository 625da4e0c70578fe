/*
 * Robolectric tests drive the user's personal screens (games, gifts, messages, balance, orders and
 * the "my" tab) against TestServer, which is started once for the whole class. Each test signs an
 * account in through TestServer. Some first seed state, either by posting as another screen would
 * or by writing straight to the local game database. The test then opens a screen with Robolectric
 * and polls with TestServer.await until the lists or texts it checks have loaded. The helpers
 * page, list and text find views on the ViewPager page currently shown, and the after-test cleanup
 * removes the login and stored games so no test sees another's data.
 */
package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.adapter.MyCommonWanjiaRecyAdapter;
import com.pribebex.guawan.store.bean.MyGridBean;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.ui.fragment.HomeMyFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My games, my gifts, messages, balance and orders, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /**
     * Runs once for the class, so every test below talks to the same running server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void started() {
        AppStatusManager.getInstance().setAppStatus(1); // as the splash screen does
    }

    @After
    public void logOut() {
        // Without this, a login or a downloaded-game row from one test would leak into the next,
        // breaking checks such as getAllGame().isEmpty() and the sign-in prompts expected when no
        // user exists.
        SQLiteDbHelper.deleteLoginUser();
        SQLiteDbHelper.deleteAllGames();
    }

    /** Posts as the app does from another screen (claim a gift, collect a game) and waits. */
    private static void post(String url, String key, String value) {
        // Only onSuccess sets the flag, so a failed post leaves await polling on a flag that never
        // turns true.
        AtomicBoolean done = new AtomicBoolean();
        OkGo.<McResponse<Object>>post(url).params(key, value).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                done.set(true);
            }
        });
        // The post is asynchronous; returning before the server has stored the claim or collection
        // would let the screen opened next load its list without it.
        TestServer.await(done::get);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so any requests its
        // lifecycle fires are already sent when the activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The shown page of a tab screen (FragmentPagerAdapter's tag), else the screen itself. */
    private static View page(Activity a) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // with the pager on item 1 this finds the fragment tagged with ":1" and returns its view;
        // screens with no view_pager fall back to the whole window.
        return pager == null ? a.getWindow().getDecorView() : ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem()).getView();
    }

    private static RecyclerView list(Activity a) {
        return page(a).findViewById(R.id.recyclerView);
    }

    private static String text(View v, int id) {
        // Casts to TextView, so an id pointing at any other kind of view fails with
        // ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void myGamesShowADownloadedAndACollectedGameAndDeleteThem() {
        // Signs in with null, unlike the named accounts used further down.
        TestServer.signIn(null);
        DBGame game = new DBGame();
        game.id = "2";
        game.name = "下载的游戏";
        // Status 2 is the stored state whose row message is asserted just below.
        game.status = 2;
        SQLiteDbHelper.addGame(game);
        // Game 2 exists only in the local database, while game 1 is collected on the server, so
        // each tab has exactly one entry.
        post(HttpCom.GAME_COLLECT, "game_id", "1");

        MyGameActivity a = open(MyGameActivity.class, null);
        RecyclerView downs = list(a);
        // The first tab lists the locally stored game; await repeats the check until the adapter
        // holds that one row.
        TestServer.await(() -> downs.getAdapter().getItemCount() == 1);
        View row = downs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("下载的游戏", text(row, R.id.tv_game_name));
        assertEquals("已下载，未安装", text(row, R.id.tv_game_msg));
        // Edit mode must be on before the row's select button is clicked; deleting the one
        // selected row empties the database and shows the no-data layout.
        a.findViewById(R.id.btn_edit).performClick();
        row.findViewById(R.id.btn_select).performClick();
        a.findViewById(R.id.btn_delete).performClick();
        assertTrue(SQLiteDbHelper.getAllGame().isEmpty());
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.layout_no_data).getVisibility());

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching to item 1 makes the collected-games fragment current, and its single outer row
        // holds a nested recyclerView_group of games.
        TestServer.await(() -> list(a).getAdapter().getItemCount() == 1);
        RecyclerView games = list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_group);
        // The nested list lays out after its parent row, so the test waits until its first holder
        // exists before clicking it.
        TestServer.await(() -> games.findViewHolderForAdapterPosition(0) != null);
        a.findViewById(R.id.btn_edit).performClick();
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_select).performClick();
        // the only game checked: the select-all box follows
        assertEquals(R.mipmap.downlaod_btn_s, shadowOf(a.findViewById(R.id.img_select_all).getBackground()).getCreatedFromResId());
        // Deleting the collected game goes through the server, so the list is polled until it
        // reaches zero rows.
        a.findViewById(R.id.btn_delete).performClick();
        TestServer.await(() -> list(a).getAdapter().getItemCount() == 0);
    }

    @Test
    public void myGiftsShowAClaimedGiftAndDeleteAnExpiredOneAfterConfirming() {
        TestServer.signIn(null);
        // Claiming gift 1 for this account gives the first tab one row, whose code text must not
        // be empty.
        post(HttpCom.GIFT_RECEIVE, "gift_id", "1");
        RecyclerView claimed = list(open(MyGiftActivity.class, null));
        TestServer.await(() -> claimed.getAdapter().getItemCount() == 1);
        assertTrue(text(claimed.findViewHolderForAdapterPosition(0).itemView, R.id.tv_code).length() > 0);

        TestServer.signIn("player01"); // data.json: the only expired gift record
        MyGiftActivity a = open(MyGiftActivity.class, null);
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Item 1 of the gift pager lists the expired record for this account.
        TestServer.await(() -> list(a).getAdapter().getItemCount() == 1);
        list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delate).performClick();
        // The delete button only opens a confirm dialog; nothing is removed until btn_ok in the
        // latest dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> list(a).getAdapter().getItemCount() == 0);
    }

    @Test
    public void messagesListAndTheirDotClears() {
        TestServer.signIn(null);
        // Starts as null, so asserting Boolean.FALSE proves onMessageRedPointShow was called with
        // false, not merely never called.
        AtomicReference<Boolean> dot = new AtomicReference<>();
        OnTabClickNotice tab = new OnTabClickNotice() {
            @Override
            public void OnTabClickNotice(String condition) {
            }

            @Override
            public void onMessageRedPointShow(boolean isShow) {
                dot.set(isShow);
            }
        };
        // The listener goes on the BusManager singleton, and the finally block removes it so later
        // tests do not call back into it.
        BusManager.getInstance().addTabClickBus(tab);
        try {
            RecyclerView msgs = list(open(MyMsgActivity.class, null));
            TestServer.await(() -> msgs.getAdapter().getItemCount() == 2);
            // data.json: two messages to everyone, newest first, unread until now
            View newest = msgs.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("新游上线：暗影猎手", text(newest, R.id.tv_title));
            // The row still shows its own unread mark while the tab dot has already been reported
            // as cleared.
            assertEquals(View.VISIBLE, newest.findViewById(R.id.pint).getVisibility());
            assertEquals(Boolean.FALSE, dot.get());
        } finally {
            BusManager.getInstance().removeTabClickBus(tab);
        }
    }

    @Test
    public void balanceShowsBothCoinsAndARechargeEndsUnpaid() {
        TestServer.signIn("player01");
        // The extra type 1 opens the pager on the game-bound page, which the next await checks for
        // 20.00 and one record.
        BalanceActivity a = open(BalanceActivity.class, new Intent().putExtra("type", 1));
        // data.json: 20.00 bound to game 1, one rebate record
        TestServer.await(() -> text(page(a), R.id.tv_balance).equals("20.00") && list(a).getAdapter().getItemCount() == 1);

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(0);
        View ptb = page(a);
        // Page 0 holds the other balance; both the 100.00 text and the visible recharge layout are
        // awaited before an amount is typed.
        TestServer.await(() -> text(ptb, R.id.tv_balance).equals("100.00")
                && ptb.findViewById(R.id.layout_recharge).getVisibility() == View.VISIBLE);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Adds a package with that name to Robolectric's package manager, so the package manager
        // reports it installed when the pay button is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        ((EditText) ptb.findViewById(R.id.edt_money)).setText("6");
        ptb.findViewById(R.id.btn_alipay).performClick();
        // The recharge attempt ends with this failure toast.
        TestServer.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersListWithTheirTotal() {
        TestServer.signIn("player01");
        GameBillActivity a = open(GameBillActivity.class, null);
        RecyclerView orders = a.findViewById(R.id.RecyclerView_bill);
        // data.json: two paid orders of 30
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);
        // Two orders of 30 give 60, shown with two decimals after the currency sign.
        assertEquals("￥60.00", text(a.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("平台币充值", text(orders.findViewHolderForAdapterPosition(0).itemView, R.id.tv_game_name));
    }

    /** The "my" tab, which asks for the profile on resume. */
    private static View myTab() {
        // A bare FragmentActivity hosts the fragment on its own, with no home screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMyFragment my = new HomeMyFragment();
        // commitNow runs the transaction at once, so the fragment has resumed with its started
        // host and sent its profile request, and getView is not null on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        return my.getView();
    }

    @Test
    public void theMyTabKeepsTheLoginWhenTheProfileCannotBeFetched() {
        TestServer.signIn("player01");
        // Passes the current profile URL and a setter for HttpCom.GET_USER_INFO, and runs the
        // block while the profile cannot be fetched.
        TestServer.unreachable(HttpCom.GET_USER_INFO, url -> HttpCom.GET_USER_INFO = url, () -> {
            myTab();
            TestServer.await(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The stored login must survive the failed profile fetch.
        assertNotNull(SQLiteDbHelper.getUser());
    }

    @Test
    public void theMyTabTakesAProfileAnswerWithoutData() {
        TestServer.signIn("noprofile"); // data.json: an account whose profile lookup finds no record
        View my = myTab();
        // OkGo's OkHttp dispatcher counts calls still in flight, and zero means the profile
        // request has finished.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        TestServer.await(() -> calls.runningCallsCount() == 0);
        TestServer.await(() -> true); // runs the answer delivered last
        // Even with no profile data in the answer, the logged-in layout stays shown.
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_logined).getVisibility());
    }

    @Test
    public void withoutAUserEachAsksForSignIn() {
        // logOut has cleared any user, so each screen must finish during setup and start the login
        // screen.
        for (Class<? extends Activity> screen : new Class[]{MyGameActivity.class, MyGiftActivity.class,
                MyMsgActivity.class, BalanceActivity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            assertTrue(screen + " stays open", a.isFinishing());
            assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginAccountActivity"));
        }
        // orders: the "my" tab's grid, entry 5 (游戏账单)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Seven copies of an empty bean fill the grid, and binding position 5 gives the orders
        // entry, whose click without a user also starts login.
        RecyclerView.Adapter grid = new MyCommonWanjiaRecyAdapter(new ArrayList<>(Collections.nCopies(7, new MyGridBean())), host);
        RecyclerView.ViewHolder entry = grid.createViewHolder(new FrameLayout(host), 0);
        grid.bindViewHolder(entry, 5);
        entry.itemView.performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginAccountActivity"));
    }
}
