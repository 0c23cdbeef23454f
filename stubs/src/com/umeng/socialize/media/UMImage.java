// Stand-in for the Umeng share SDK (a share and sign-in service, not served): sharing stays on this machine.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL. */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
