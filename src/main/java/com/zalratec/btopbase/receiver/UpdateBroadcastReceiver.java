/*
 * Reacts to a download broadcast by looking up that download's status in DownloadManager. When the
 * download finished successfully and matches the id saved through SPHelper, it launches the system
 * package installer on the downloaded APK. Downloads that are still queued, paused or running are
 * ignored, and so are failed ones.
 */
package com.zalratec.btopbase.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zalratec.btopbase.utils.SPHelper;

import java.io.File;

public class UpdateBroadcastReceiver extends BroadcastReceiver{
    DownloadManager mManager;
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is used when the intent carries no download id.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        checkDownloadStatus(context, downloadId);
        String localUri = intent.getStringExtra("local_uri");
        String mediaProviderUri =  intent.getStringExtra("mediaprovider_uri");
        String clickUri = intent.getStringExtra(DownloadManager.COLUMN_URI);
    }

    private void checkDownloadStatus(Context context, long downloadId) {
        mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = mManager.query(query);
        // An empty cursor, meaning DownloadManager has no row for this id, leaves nothing to do.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    installApp(context, downloadId, c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                    break;
                case DownloadManager.STATUS_FAILED:
                    break;
            }
        }
    }

    private void installApp(Context context, long downloadId, String localUri) {
        // Only the download recorded through SPHelper is installed, so unrelated downloads that
        // finish do not start an install.
        long id = SPHelper.getDownloadId();
        if (downloadId == id) {
            DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = downloader.getUriForDownloadedFile(downloadId);
            // A null URI means DownloadManager has no completed file for this id, so no installer
            // is started.
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(Uri.parse(localUri).getPath());
                if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                // NEW_TASK is required because the activity is started from a receiver's context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

    }
}
