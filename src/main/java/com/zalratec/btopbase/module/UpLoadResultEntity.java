/*
 * The outer class has no members and only namespaces ImageData, whose thumbnail and preview urls
 * CircleDataInfo uses for its attachments.
 */
package com.zalratec.btopbase.module;

/**
 * Holds the type of one uploaded feed image.
 */
public class UpLoadResultEntity {

    public static class ImageData {
        private String thumbUrl;
        private String previewUrl;

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }
    }
}
