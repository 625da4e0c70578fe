/*
 * Holds the whole recommend page: banner ads, notices, the game lists and the articles, each with
 * a plain getter and setter. Inside this class the nested AdvBean hides the top-level AdvBean, so
 * adv is the banner container. Each slide and the hot and new ads reuse the top-level ad's data,
 * type, url and game_id through SlideBean.
 */
package com.pribebex.guawan.store.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The recommend page (HOME_DATA). adv, its hot and new ads and every list are never null.
 */
public class HomeDataBean {
    /**
     * Of the nested type HomeDataBean.AdvBean, not the splash-ad bean with the same simple name.
     */
    private AdvBean adv;
    private List<ArticleBean> gonggao;//公告
    private List<RecommendBean> recommend;
    /**
     * Same card shape as recommend, hot and new.
     */
    private List<RecommendBean> recent_play;
    private List<RecommendBean> hot;
    /**
     * "new" is a Java keyword, so the field is named newX and Gson maps the key through the
     * annotation.
     */
    @SerializedName("new")
    private List<RecommendBean> newX;
    private List<ArticleBean> article;

    public AdvBean getAdv() {
        return adv;
    }

    public void setAdv(AdvBean adv) {
        this.adv = adv;
    }

    public List<ArticleBean> getGonggao() {
        return gonggao;
    }

    public void setGonggao(List<ArticleBean> gonggao) {
        this.gonggao = gonggao;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<RecommendBean> getRecent_play() {
        return recent_play;
    }

    public void setRecent_play(List<RecommendBean> recent_play) {
        this.recent_play = recent_play;
    }

    public List<RecommendBean> getHot() {
        return hot;
    }

    public void setHot(List<RecommendBean> hot) {
        this.hot = hot;
    }

    public List<RecommendBean> getNewX() {
        return newX;
    }

    public void setNewX(List<RecommendBean> newX) {
        this.newX = newX;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    /**
     * The banner slides and the ads above the hot and new lists.
     */
    public static class AdvBean {
        private List<SlideBean> slide;
        private SlideBean hot;
        /**
         * Same keyword mapping as newX on HomeDataBean.
         */
        @SerializedName("new")
        private SlideBean newX;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public SlideBean getHot() {
            return hot;
        }

        public void setHot(SlideBean hot) {
            this.hot = hot;
        }

        public SlideBean getNewX() {
            return newX;
        }

        public void setNewX(SlideBean newX) {
            this.newX = newX;
        }

        /**
         * An ad as on the splash screen, with a title.
         */
        public static class SlideBean extends com.pribebex.guawan.store.bean.AdvBean {
            /**
             * A slide also has data, type, url and game_id from the top-level AdvBean. The extends
             * clause names that class in full because the simple name AdvBean here means the
             * enclosing nested class.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * An article; the same fields as InformationBean.
     */
    public static class ArticleBean extends InformationBean {
    }

    /**
     * A game card.
     */
    public static class RecommendBean {
        /**
         * A text id, unlike the int game_id that the ads carry.
         */
        private String game_id;
        private String game_name;
        private String icon;
        private String features;
        /**
         * Tags as parsed; they may be null when the key is absent.
         */
        private List<String> tag_name;

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public List<String> getTag_name() {
            return tag_name;
        }

        public void setTag_name(List<String> tag_name) {
            this.tag_name = tag_name;
        }
    }
}
