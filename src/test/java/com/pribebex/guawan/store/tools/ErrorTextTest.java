/*
 * Checks the text MCUtils.getErrorString gives for a failed request. errorOf posts a game_id of 0
 * through OkGo and records which callback ran, and the test expects two results. A refusal from
 * the running TestServer must show the server's own message. A URL that cannot connect at all must
 * show the app's network-failure text.
 */
package com.pribebex.guawan.store.tools;

import static org.junit.Assert.assertEquals;

import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reason a failed request shows: the server's own message, or a readable network text. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTextTest {

    @BeforeClass
    public static void server() {
        // The server must be running before the first request, and one start serves every test in
        // the class.
        TestServer.start();
    }

    @Test
    public void serverRefusalShowsServerMessageAndNetworkErrorAReadableText() {
        assertEquals("游戏不存在", errorOf(HttpCom.GAME_DETAIL));
        // No server answers at this URL, so the error comes from the connection rather than from a
        // server reply.
        assertEquals("网络连接失败，请检查网络设置", errorOf("http://127.0.0.1:1/api/game_detail"));
    }

    private static String errorOf(String url) {
        // A one-element array lets the anonymous callback hand its result out; it stays null until
        // either callback runs, which is the condition the wait below polls.
        String[] text = new String[1];
        OkGo.<McResponse<Object>>post(url).params("game_id", "0").execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // A success yields a marker string that cannot match either expected error text,
                // so an unexpected success fails the test.
                text[0] = "success";
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                text[0] = MCUtils.getErrorString(response);
            }
        });
        TestServer.await(() -> text[0] != null);
        return text[0];
    }
}
