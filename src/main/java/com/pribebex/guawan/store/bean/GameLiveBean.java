/*
 * Holds the live page: a status code, a banner image, hot anchors and all live rooms, all as
 * public fields with no accessors.
 */
package com.pribebex.guawan.store.bean;

import java.util.List;

/**
 * GET_LIVE's answer, not wrapped in McResponse; code 0 is ok.
 */
public class GameLiveBean {
    public int code;
    public String banner;
    public List<GameAnchor> hotAnchors;
    public List<GameLive> allLive;

    public static class GameAnchor {
        public String logo;
        public String inctroduce;
        /**
         * Text, so test it with "1".equals(...).
         */
        public String online;//1=在线
        public String user_info;
    }

    public static class GameLive {
        public String home_img;
        public String inctroduce;
        public String logo;
        /**
         * Text as well, tested the same way as the anchor's online.
         */
        public String online;//1=在线
        public String room_No;
        public String url;
    }
}
