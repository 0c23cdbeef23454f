// Stand-in for the Umeng share SDK (a share and sign-in service, not served): sharing stays on this machine.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * open() shows the share board (one line per platform) and reports the chosen platform;
 * share() reports onStart then onResult to the listener on the main looper.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        final Dialog board = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (final SHARE_MEDIA item : displayList) {
            TextView line = new TextView(activity);
            line.setText(item.getShowWord(activity.getResources().getConfiguration().locale));
            line.setTextSize(16);
            line.setPadding(pad, pad, pad, pad);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(), item);
                    }
                }
            });
            list.addView(line);
        }
        board.setContentView(list);
        board.show();
    }

    public void share() {
        if (callback == null) {
            return;
        }
        // Nothing is sent. The listener just gets onStart, then onResult, for the set platform,
        // where the library opens the platform's app and can report onError or onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onResult(platform);
            }
        });
    }
}
