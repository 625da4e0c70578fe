/*
 * Posts form requests through a plain OkHttpClient to the test server and hands each raw response
 * to JsonCallback.convertResponse. This checks the parsing without the app's request queue or its
 * threads. The one test walks the endpoints in order and feeds values from earlier answers into
 * later requests: a hot game's id goes into the detail, gift and welfare calls, the game's name
 * into search, and a new guest's token into the user-scoped calls.
 */
package com.pribebex.guawan.store.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.third.pay.WeChatBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.Test;

/** One real answer of each endpoint family, parsed by JsonCallback into the beans its callers read. */
public class BeansParseTest {
    /**
     * A bare client, so each request carries only the fields that post adds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Sent with every request; it stays empty until the guest sign-in sets it, so the earlier
     * calls run without a user.
     */
    private static String token = "";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Each use is an anonymous subclass, so its full type argument is recorded in the class.
     * onSuccess is empty because only convertResponse is ever called.
     */
    abstract static class Cb<T> extends JsonCallback<T> {
        @Override
        public void onSuccess(Response<T> response) {
        }
    }

    private static <T> T post(Cb<T> cb, String url, String... form) throws Throwable {
        FormBody.Builder body = new FormBody.Builder().add("token", token);
        // form alternates name and value, so "page", "1" adds page=1; an odd count would throw on
        // form[i + 1].
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try (okhttp3.Response r = CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            // Parses the body on the calling thread and returns the bean; any parse failure
            // propagates as the declared Throwable.
            return cb.convertResponse(r);
        }
    }

    @Test
    public void serverAnswersParseIntoTheBeans() throws Throwable {
        // settings: "model" and "new" reach their X fields; the splash ad's game id is an int
        assertTrue(post(new Cb<McResponse<AppGameTypeBean>>() {}, HttpCom.GAME_TYPE).data.getModelX() > 0);
        // parseInt throws unless the version is a whole number, and that is the check.
        Integer.parseInt(post(new Cb<McResponse<AboutUsBean>>() {}, HttpCom.ABOUT_US).data.getVersion());
        assertTrue(post(new Cb<McResponse<AdvBean>>() {}, HttpCom.GET_AD_PAGER).data.getGame_id() > 0);
        HomeDataBean home = post(new Cb<McResponse<HomeDataBean>>() {}, HttpCom.HOME_DATA).data;
        assertFalse(home.getNewX().isEmpty());
        assertNotNull(home.getAdv().getNewX().getData());
        assertTrue(home.getGonggao().get(0).getArticle_id() > 0);

        // a game: its detail, gifts (unix seconds) and cash back tiers
        String gameId = home.getHot().get(0).getGame_id();
        GameDetBean game = post(new Cb<McResponse<GameDetBean>>() {}, HttpCom.GAME_DETAIL, "game_id", gameId).data;
        assertEquals(gameId, game.getGame_id());
        assertFalse(game.getScreenshot().isEmpty());
        // closeDiscountAndCoupon must be true exactly when neither discount nor coupon is open.
        assertEquals(game.discountOpen() || game.couponOpen(), !game.closeDiscountAndCoupon());
        ArrayList<GameDetGiftBean> gifts = post(new Cb<McResponse<ArrayList<GameDetGiftBean>>>() {},
                HttpCom.GAME_GIFT_DETAIL, "game_id", gameId, "page", "1", "limit", "20").data;
        // Checks that the start time comes through as a large number, not zero or an unparsed
        // value.
        assertTrue(gifts.get(0).getStart_time() > 1_500_000_000L);
        CashBackBean cash = post(new Cb<McResponse<CashBackBean>>() {}, HttpCom.GAME_welfare, "game_id", gameId).data;
        assertNotNull(cash.getWelfare_list().get(0).getFirst_discount());

        // lists: servers grouped by time, search
        List<ServerTodayBean> today = post(new Cb<McResponse<List<ServerTodayBean>>>() {}, HttpCom.GAME_SERVER, "type", "1", "page", "1").data;
        assertNotNull(today.get(0).getList().get(0).getTag_name());
        SearchBean found = post(new Cb<McResponse<SearchBean>>() {}, HttpCom.GAME_SEARCH, "keyword", game.getGame_name()).data;
        assertEquals(game.getGame_name(), found.getGame().get(0).getGame_name());

        // a new guest: its password, profile, and a claimed gift's code
        LoginBean guest = post(new Cb<McResponse<LoginBean>>() {}, HttpCom.THIRD_LOGIN, "type", "yk", "account", "").data;
        assertFalse(guest.getPassword().isEmpty());
        // From here on every post sends this token, which makes the profile, gift and payment
        // calls run as this guest.
        token = guest.getToken();
        UserInfoBean me = post(new Cb<McResponse<UserInfoBean>>() {}, HttpCom.GET_USER_INFO, "user_id", guest.getUser_id()).data;
        assertEquals(guest.getAccount(), me.getAccount());
        Double.valueOf(me.getBind_balance());
        // Picks a non-VIP gift with stock left; get() fails the test if the game has none.
        GameDetGiftBean gift = gifts.stream().filter(g -> g.getVip() == 0 && g.getSurplus() > 0).findFirst().get();
        String code = post(new Cb<McResponse<GiftReceiveBean>>() {}, HttpCom.GIFT_RECEIVE, "gift_id", gift.getGift_id()).data.getNovice();
        // Claiming a gift and then reading it back must yield the same code.
        assertEquals(code, post(new Cb<McResponse<GiftDetBean>>() {}, HttpCom.GIFT_DET, "gift_id", gift.getGift_id()).data.getNovice());
        WeChatBean wx = post(new Cb<McResponse<WeChatBean>>() {}, HttpCom.PAY_WXPAY, "price", "6", "code", "1", "game_id", "").data;
        assertEquals("Sign=WXPay", wx.getPackageX());

        // the raw (unwrapped) live answer
        GameLiveBean live = post(new Cb<GameLiveBean>() {}, HttpCom.GET_LIVE);
        assertEquals(0, live.code);
        assertFalse(live.allLive.get(0).room_No.isEmpty());
    }
}
