/*
 * Turns Serializable objects into one-line Base64 strings and back, checks account text against
 * two regular expressions, and reads the app's own package info. serialize and deSerialization use
 * the same Base64 flag, which a round trip needs. The package readers catch failures and return an
 * empty string instead of throwing.
 */
package com.zalratec.btopbase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * String helpers: object serialization for SharedPreferences, account checks, app signature and
 * version.
 */
public class StringHelper {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Chinese (1xx, 11 digits) and New Zealand (02x) mobile numbers.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$|^0?2\\d{7,9}$");

    /**
     * A Serializable object as a Base64 string.
     */
    public static String serialize(Object object) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(object);
        // Closing before reading the bytes flushes the stream's buffered data into the array.
        oos.close();
        // NO_WRAP leaves out line breaks, so the result is a single line.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Reverses serialize; an empty string throws an IOException.
     */
    public static Object deSerialization(String str) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return ois.readObject();
        } finally {
            ois.close();
        }
    }

    public static boolean checkEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public static boolean checkMobile(String mobile) {
        // Matches either 1, a digit from 3 to 9 and nine more digits, or an optional 0, a 2 and 7
        // to 9 more digits.
        return MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmailOrPhone(String account) {
        return checkEmail(account) || checkMobile(account);
    }

    /**
     * MD5 of the app's signing certificate in lower-case hex, or "" when it can't be read.
     */
    public static String getSignMd5Str(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Any failure, including a missing package, an empty signatures array or no MD5
            // provider, ends in the catch below.
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte to 0 through 255, so each byte prints as
                // exactly two hex digits (-1 gives "ff"); the 16-byte digest becomes 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The app's versionName.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
