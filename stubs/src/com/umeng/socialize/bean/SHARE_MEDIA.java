// Stand-in for the Umeng share SDK (a share and sign-in service, not served): sharing stays on this machine.
package com.umeng.socialize.bean;

import java.util.Locale;

/** Share platforms, with the names the share board shows. */
public enum SHARE_MEDIA {
    WEIXIN("WeChat", "微信"),
    WEIXIN_CIRCLE("WeChat Moments", "微信朋友圈"),
    SINA("Weibo", "新浪微博"),
    QQ("QQ", "QQ"),
    QZONE("Qzone", "QQ空间");

    private final String en;
    private final String zh;

    SHARE_MEDIA(String en, String zh) {
        this.en = en;
        this.zh = zh;
    }

    /** The name in the given locale's language (Chinese or English). */
    public String getShowWord(Locale locale) {
        return "zh".equals(locale.getLanguage()) ? zh : en;
    }
}
