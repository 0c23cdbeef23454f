/*
 * The server's answer to an update check: the latest version number, a download url, release notes
 * in two languages, and whether the update is forced. Unlike most response types here, it exposes
 * its error through getError.
 */
package com.zalratec.btopbase.module;

/**
 * Latest app version; version 0 means no update.
 */
public class UpdateResultEntity {
    private int version;
    private String url;
    private String intro;
    private String intro_en;
    private boolean is_forcible;
    private NetError error;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntro_en() {
        return intro_en;
    }

    public boolean is_forcible() {
        return is_forcible;
    }

    public NetError getError() {
        return error;
    }
}
