/*
 * Holds a circle notice's title and url, both filled by deserialization and only read.
 */
package com.zalratec.btopbase.module;

/**
 * A notice of a circle; url opens a web page.
 */
public class CircleNoteEntity {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
