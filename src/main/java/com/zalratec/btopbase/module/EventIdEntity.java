/*
 * Collects string constants in three groups: event ids, parameter keys and parameter values.
 */
package com.zalratec.btopbase.module;

public class EventIdEntity {
    /*事件id*/
    /*文章相关的事件id*/
    public static final String ARTICLE_CLICK_EVENT = "GoodArticleClick";  // 文章点击
    public static final String ARTICLE_LIKE_EVENT = "GoodArticleLike";  // 文章点赞
    public static final String ARTICLE_COLLECT_EVENT = "GoodArticleCollect";  // 文章收藏
    public static final String VIDEO_COLLECT_EVENT = "VideoCollect"; // 视频收藏
    public static final String HOME_ARTICLE_CLICK_EVENT = "HomeArticleClick"; // 首页文章点击
    /**
     * Unlike the other event ids, this value begins with a lowercase letter.
     */
    public static final String HOME_TAB_CLICK_EVENT="homeTabClick"; // 首页标签点击
    /*key*/
    public static final String ARTICLE_ID_KEY = "文章id";
    /**
     * The keys and values are Chinese text, while the event ids above are English.
     */
    public static final String TAB_NAME="标签名称";
    /*value*/
    public static final String LIKE = "点赞";
    public static final String CANCEL_LIKE = "取消点赞";
    public static final String COLLECT = "收藏";
    public static final String CANCEL_COLLECT = "取消收藏";
}
