/*
 * Writes a crash's stack trace to a log file on external storage, one file per distinct crash, and
 * counts how many times that crash has recurred. The full trace text, with the trace of each cause
 * appended, is stripped of source positions and hashed with MD5; the hash names the file. When the
 * file already exists, the count in its first line is read and incremented; the file is then
 * recreated and filled with the text returned by CrashSnapshot.snapshot. Every failure is caught
 * and printed, so save does not throw to its caller.
 */
package com.netease.neliveplayer.demo.util.crash;

import android.content.Context;
import android.text.TextUtils;

import com.netease.neliveplayer.util.storage.StorageType;
import com.netease.neliveplayer.util.storage.StorageUtil;
import com.netease.neliveplayer.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {

    public static final void save(Context context, Throwable ex, boolean uncaught) {
        // Without external storage nothing is recorded, and the count for this crash is not
        // raised.
        if (!StorageUtil.isExternalStorageExist())
            return;
        String stackTrace = "";
        {
            StringWriter sw = null;
            PrintWriter pw = null;
            try {
                sw = new StringWriter();
                pw = new PrintWriter(sw);
                // Prints the throwable's own trace and then each cause in turn into one buffer; if
                // this throws, the trace stays empty and the method still carries on.
                ex.printStackTrace(pw);
                Throwable cause = ex.getCause();
                while (cause != null) {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                }
                stackTrace = sw.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (sw != null) {
                    try {
                        sw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                if (pw != null) {
                    pw.close();
                }

            }
        }
        String curCrash = stackTrace;
        // drop the parenthesised source locations so the same crash always maps to the same log file
        curCrash = curCrash.replaceAll("\\([^\\(]*\\)", "");
        String curCrashMD5 = MD5.getStringMD5(curCrash);
        // An empty hash gives no usable file name, so the crash is dropped.
        if (TextUtils.isEmpty(curCrashMD5))
            return;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();
        String strCurDate = dateFormat.format(curDate);
        BufferedWriter bw = null;
        int occurredCount = 1;
        try {
            // The file name is the hash plus ".crashlog", placed in the log storage area; the
            // missing parent folders are created next.
            File file = new File(StorageUtil.getWritePath(curCrashMD5 + ".crashlog", StorageType.TYPE_LOG));
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // an existing log starts with a "count:<n>" line holding how often this crash occurred
            if (file.exists()) {
                LineNumberReader lnr = null;
                try {
                    lnr = new LineNumberReader(new FileReader(file));
                    String firstLine = lnr.readLine();
                    String prefix = "count";
                    if (firstLine.startsWith(prefix)) {
                        int colonIndex = firstLine.indexOf(":");
                        String historyCountStr = null;
                        if (colonIndex != -1) {
                            historyCountStr = firstLine.substring(colonIndex + 1);
                        }
                        if (historyCountStr != null) {
                            // A first line of "count: 3" gives " 3" after the colon, which trims
                            // to 3, so occurredCount becomes 4. A missing colon, an empty file or
                            // a number that fails to parse leaves the count at 1.
                            int historyCount = Integer.parseInt(historyCountStr.trim());
                            occurredCount = historyCount + 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (lnr != null) {
                        try {
                            lnr.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // The old log is deleted even after a failed read, so the file only ever holds the
                // newest snapshot, and the count it carries is the only history kept.
                file.delete();
            }
            file.createNewFile();
            // Append mode writes onto the empty file that was just created, so the write starts at
            // its beginning.
            bw = new BufferedWriter(new FileWriter(file, true));

            try {
                // The snapshot text supplies the first line the next save reads; if it doesn't
                // begin with "count" and a colon, the count restarts at 1.
                String msg = CrashSnapshot.snapshot(context, uncaught, strCurDate, stackTrace,
                        occurredCount);
                bw.append(msg);
                bw.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
