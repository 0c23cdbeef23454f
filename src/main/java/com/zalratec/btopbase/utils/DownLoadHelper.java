/*
 * Downloads an APK from a URL into the app's external Downloads folder on an AsyncTask, then opens
 * it with the package installer. updateLoadApk builds a non-cancelable horizontal ProgressDialog
 * and stores the context and URL in static fields that DownLoadTask reads, so only one download
 * can be tracked at a time. The dialog does not reflect bytes received. A timer advances it while
 * the download runs, and once the file is back a second timer fills the rest of the bar before
 * dismissing it and installing.
 */
package com.zalratec.btopbase.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadHelper {
    private static ProgressDialog pd;
    private static CountDownTimer timer;
    private static Context mContext;
    private static String mUrl;
    /**
     * Result of the last download, read by the second timer's onFinish; it is null when the
     * download failed.
     */
    private static File apkFile = null;

    public static void updateLoadApk(Context context, String url) {
        pd = new ProgressDialog(context);
        pd.setCancelable(false);//是否可以取消
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长进度条
        pd.setMessage("下载中...");
        pd.setTitle("版本升级");
        // set before starting the task so the background thread sees them
        mContext = context;
        mUrl = url;
        new DownLoadTask().execute();
    }

    private static void installApk(Context mContext, File file) {
        Intent it = new Intent();
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // This FileProvider authority is fixed rather than derived from the package name, so
            // it must match a provider declared in the manifest.
            uri = FileProvider.getUriForFile(mContext, "com.zalratec.guest.fileprovider", file);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        it.setAction(Intent.ACTION_VIEW);
        it.setDataAndType(uri, "application/vnd.android.package-archive");
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    public static class DownLoadTask extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... params) {
            return downLoadFile(mContext, mUrl);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
            // Adds 2 every second for 45 s, so a slow download reaches about 90 of the dialog's
            // default maximum of 100 and then stays there until the file arrives.
            timer = new CountDownTimer(15000 * 3, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    pd.setProgress(pd.getProgress() + 2);
                }

                @Override
                public void onFinish() {
                    timer.cancel();
                }
            };
            timer.start();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            timer.cancel();
            // The bar is topped up by 1 step every 500 ms. For example, at progress 40, p is 60
            // and the fill takes 30 s before the dialog closes.
            int p = 100 - pd.getProgress();
            apkFile = file;
            timer = new CountDownTimer(p * 500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    pd.setProgress(pd.getProgress() + 1);
                }

                @Override
                public void onFinish() {
                    pd.dismiss();
                    // A failed download only closes the dialog; nothing is installed.
                    if (apkFile != null) {
                        installApk(mContext, apkFile);
                    }
                }
            };
            timer.start();
        }
    }

    public static File downLoadFile(Context context, String path) {
        // getExternalFilesDir points at app-specific storage and can return null when external
        // storage is unavailable.
        String name = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            int size = conn.getContentLength();
            InputStream is = conn.getInputStream();
            // The name keeps its leading slash, so a path ending in /a/app.apk gives "/app.apk",
            // which is appended directly to the directory path.
            final String fileName = path.substring(path.lastIndexOf("/"));
            File file = new File(name + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Copies the response in 1 KB chunks until read returns -1 at end of stream.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null signals a malformed URL or an I/O failure; the task then skips installation.
        return null;
    }
}
