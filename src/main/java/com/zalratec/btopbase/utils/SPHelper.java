/*
 * Keeps app settings, login state and cached objects in one SharedPreferences file, all through
 * static methods. initSPHelper must run first, because every other method uses the sp, editor and
 * gson fields it assigns. Objects are stored as strings made by StringHelper.serialize and read
 * back with StringHelper.deSerialization; the tab list is stored as Gson JSON instead. Some keys
 * are prefixed with the user id read from the stored user info, so those entries follow whichever
 * user saveUserInfo last stored. Each write ends with a synchronous commit.
 */
package com.zalratec.btopbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalratec.btopbase.module.ArticleClassifyEntity;
import com.zalratec.btopbase.module.ArticleDraftEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SPHelper {
    /**
     * Twenty days in milliseconds. The product is computed in int arithmetic as 1,728,000,000,
     * which is below Integer.MAX_VALUE, so it does not overflow before being widened to long.
     */
    private static final long LOGIN_OVER_TIME = 20 * 24 * 3600 * 1000;

    private static Context mContext;
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;
    private static Gson gson;

    /**
     * Only the first call has any effect. Later calls with another context or file name are
     * ignored, and the one editor created here is shared by every write.
     */
    public static void initSPHelper(Context context, String name) {
        if (sp == null) {
            sp = context.getSharedPreferences(name,
                    Context.MODE_PRIVATE);
            editor = sp.edit();
            mContext = context;
            gson = new Gson();
        }
    }

    public static void saveLanguageSetting(String language) {
        editor.putString("language", language);
        editor.commit();
    }

    public static String getLanguageSetting() {
        // Returns "def" when no language has been saved.
        return sp.getString("language", "def");
    }

    public static String getCountryCode() {
        return sp.getString("countryCode", "");
    }

    public static void saveCountryCode(String code) {
        editor.putString("countryCode", code);
        editor.commit();
    }

    /**
     * Accumulates rather than replaces. A positive h is added to the stored total, while zero or a
     * negative value resets it to 0. For example, stored 100 and h 50 gives 150; h -3 gives 0.
     */
    public static void saveItemH(int h) {
        int sH = 0;
        if (h > 0) {
            sH = getItemH() + h;
        }
        editor.putInt("itemH", sH);
        editor.commit();
    }

    public static int getItemH() {
        return sp.getInt("itemH", 0);
    }

    public static void saveUserInfo(UserInfoEntity userInfoEntity) {
        String userInfo = "";
        try {
            userInfo = StringHelper.serialize(userInfoEntity);
            editor.putString("userInfo", userInfo);
        } catch (Exception e) {
        }
        editor.commit();
    }

    public static UserInfoEntity getUserInfo() {
        UserInfoEntity userInfoEntity;
        try {
            userInfoEntity = (UserInfoEntity) StringHelper
                    .deSerialization(sp.getString("userInfo", ""));
        } catch (Exception e) {
            userInfoEntity = new UserInfoEntity();
        }
        return userInfoEntity;
    }

    public static void saveArticles(boolean isCollected,
                                    ArticleListEntity articleListEntity) {

        // Collected lists are kept per user under "<id>collected", so id "u42" uses key
        // "u42collected". The non-collected list has the single shared key "article".
        String key = "";
        if (isCollected) {
            String id = getUserInfo().get_id();
            key = id + "collected";
        } else {
            key = "article";
        }

        // A null list stores an empty string, which clears the cached entry.
        if (articleListEntity == null) {
            editor.putString(key, "");
            editor.commit();

        } else {
            String object = null;
            try {
                object = StringHelper.serialize(articleListEntity);
                editor.putString(key, object);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveCbContext(String cbObj) {
        // Null or empty input is ignored, so the stored value cannot be cleared through this
        // method.
        if (!TextUtils.isEmpty(cbObj)) {
            editor.putString("cbObj", cbObj);
            editor.commit();
        }
    }

    public static String getCbContext() {
        return sp.getString("cbObj", "");
    }

    public static ArticleListEntity getArticles(boolean isCollected) {
        String key = "";
        if (isCollected) {
            String id = getUserInfo().get_id();
            key = id + "collected";
        } else {
            key = "article";
        }
        // Returns null when the stored string cannot be deserialized.
        try {
            return (ArticleListEntity) StringHelper.deSerialization(sp
                    .getString(key, ""));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String get_Akey() {
        // Returns null whenever the stored login flag is false, without reading the user info.
        return isLogin() ? getUserInfo().get_Akey() : null;
    }

    public static String get_id() {
        return getUserInfo() != null ? getUserInfo().get_id() : null;
    }

    public static void saveDownloadId(long id) {
        editor.putLong("download_id", id);
        editor.commit();
    }

    public static long getDownloadId() {
        // Returns -1 when no download id has been stored.
        return sp.getLong("download_id", -1);
    }

    public static boolean isFirstLaunched() {
        // Reading also clears the flag. Only the first call after the preferences are created
        // returns true; every later call returns false.
        boolean result = sp.getBoolean("firstLaunched", true);
        if (result) {
            setFirstLaunched(false);
        }
        return result;
    }

    public static void setFirstLaunched(boolean firstLaunched) {
        editor.putBoolean("firstLaunched", firstLaunched);
        editor.commit();
    }

    public static void saveLoginStatus(boolean isLogin) {
        editor.putBoolean("isLogin", isLogin);
        editor.commit();
    }

    public static void saveLastAccount(String account) {
        editor.putString("account", account);
        editor.commit();
    }

    public static String getLastAccount() {
        return sp.getString("account", "");
    }

    public static boolean isLogin() {
        Long saveTime = Long.valueOf(sp.getLong("lastLaunchedTime", 0));
        Long nowTime = Long.valueOf(System.currentTimeMillis());

        // The result comes only from the stored isLogin flag, which defaults to false.
        return sp.getBoolean("isLogin", false);
    }

    /**
     * Compares the day of year and the year of the current time against the last stored launch
     * time. For example, last day 120 and current day 121 of the same year gives true. The year
     * check catches the same day number in different years. With nothing stored, time 0 is used.
     */
    public static boolean isFirstLaunchedDaily() {
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = calendar.get(Calendar.YEAR);

        Long lastLaunchedTime = sp.getLong("lastLaunchedTime", 0);
        calendar.setTimeInMillis(lastLaunchedTime);

        int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
        int lastYear = calendar.get(Calendar.YEAR);

        // The current time is stored before returning, so a second call on the same day returns
        // false.
        saveLastLaunchedTime();
        return currentDay != lastDay || currentYear != lastYear;
    }

    public static void saveLastLaunchedTime() {
        editor.putLong("lastLaunchedTime", System.currentTimeMillis());
        editor.commit();
    }

    public static void saveHomeStayGuestStep(HomeStayGuestEntity guestEntity) {
        String guest = "";
        try {
            guest = StringHelper.serialize(guestEntity);
            // The key is "<user id>homeStayGuest", and get_id reads the stored user info again on
            // each call.
            editor.putString(get_id() + "homeStayGuest", guest);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static HomeStayGuestEntity getHomeStayGuestEntity() {
        try {
            return (HomeStayGuestEntity) StringHelper.deSerialization(sp
                    .getString(get_id() + "homeStayGuest", ""));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveClassifyEntity(ArticleClassifyEntity entity) {
        try {
            String entityString = StringHelper.serialize(entity);
            // This shares the "classifyEntity" key with saveClassify, so the stored object's type
            // depends on which method wrote last.
            editor.putString("classifyEntity", entityString);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ArticleClassifyEntity getClassifies() {
        try {
            return (ArticleClassifyEntity) StringHelper.deSerialization(sp
                    .getString("classifyEntity", ""));
        } catch (ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void saveDraftEntity(ArticleDraftEntity entity) {
        // Reads, edits and rewrites the whole stored list.
        ArrayList<ArticleDraftEntity> drafts = getDraftEntity();
        if (drafts == null)
            drafts = new ArrayList<>();

        try {
            // An existing draft that is equal per equals is removed and the new one is appended,
            // so an updated draft moves to the end of the list.
            int index = drafts.indexOf(entity);
            if (index != -1)
                drafts.remove(index);

            drafts.add(entity);

            String eS = StringHelper.serialize(drafts);
            editor.putString("draftEntity", eS);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void removeDraft(ArrayList<ArticleDraftEntity> entities) {
        ArrayList<ArticleDraftEntity> drafts = getDraftEntity();
        // Returns before deleting any files when no drafts are stored or the input is null or
        // empty.
        if (entities == null || entities.isEmpty() || drafts == null) return;

        for (int i = 0; i < entities.size(); i++) {
            ArticleDraftEntity entity = entities.get(i);
            ArrayList<ArticleDraftEntity.ImageText> imageTexts = entity.getImageTexts();

            if (imageTexts != null) {
                for (int j = 0; j < imageTexts.size(); j++) {
                    // The image files of each given draft are deleted even when that draft is not
                    // found in the stored list.
                    File file = new File(imageTexts.get(j).path);
                    if (file.exists()) file.delete();
                }
            }

            int index = drafts.indexOf(entities.get(i));
            if (index != -1)
                drafts.remove(index);
        }

        try {
            String es = StringHelper.serialize(drafts);
            editor.putString("draftEntity", es);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveClassify(ArticleClassifyEntity.ClassifyEntity entity) {
        try {
            String entityString = StringHelper.serialize(entity);
            editor.putString("classifyEntity", entityString);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ArticleClassifyEntity.ClassifyEntity getClassify() {
        ArticleClassifyEntity.ClassifyEntity entity;
        try {
            entity = (ArticleClassifyEntity.ClassifyEntity) StringHelper
                    .deSerialization(sp.getString("classifyEntity", ""));
        } catch (Exception e) {
            entity = null;
            e.printStackTrace();
        }

        return entity;
    }

    public static ArrayList<ArticleDraftEntity> getDraftEntity() {
        try {
            // Returns null when nothing readable is stored, so callers such as saveDraftEntity
            // must handle null.
            return (ArrayList<ArticleDraftEntity>) StringHelper.deSerialization(sp.getString("draftEntity", ""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getIsTest() {
        return sp.getInt("isTest", -1);
    }

    public static void saveIsTest(int isTest) {
        editor.putInt("isTest", isTest);
        editor.commit();
    }

    public static void saveIndex(List<String> list) {
        String strJson = gson.toJson(list);
        editor.putString("tabIndex", strJson);
        // The flag records that a list was saved, which lets getIndex tell "never saved" apart
        // from "saved but empty".
        editor.putBoolean("setTabIndex", true);
        editor.commit();
    }

    public static List<String> getIndex() {
        String str = sp.getString("tabIndex", "");
        // Three outcomes: empty text with the flag set gives an empty list, empty text without the
        // flag gives null, and otherwise the JSON is parsed.
        if (TextUtils.isEmpty(str)) {
            if (sp.getBoolean("setTabIndex", false))
                return new ArrayList<>();
            else
                return null;
        } else
            return gson.fromJson(str, new TypeToken<List<String>>() {
            }.getType());
    }

    public static void saveFeedback(String feedback) {
        editor.putString("feedback", feedback);
        editor.commit();
    }

    public static String getFeedbackBackup() {
        return sp.getString("feedback", "");
    }

    public static void saveNIMLoginInfo(String id, String accId, String token) {
        // Keys are built by appending to the id, so id "7" writes "7accId" and "7token".
        editor.putString(id + "accId", accId);
        editor.putString(id + "token", token);
        editor.commit();
    }

    /**
     * @param id 注意！如果是自定义的字符串参数，必须加前后缀，跟SQL_ID保持同一类型，String/int
     */
    public static ArrayList<String> getNIMLoginInfo(String id) {
        // The list holds zero, one or two strings, and empty values are left out. So when only a
        // token is stored, it sits at index 0.
        ArrayList<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(id)) {
            String accId = sp.getString(id + "accId", "");
            String token = sp.getString(id + "token", "");

            if (!TextUtils.isEmpty(accId))
                result.add(accId);
            if (!TextUtils.isEmpty(token))
                result.add(token);
        }
        return result;
    }

    public static ArrayList<String> getNIMLoginInfo(int id) {
        // Converts the int to decimal text, so 7 reads the same "7accId" and "7token" keys written
        // with the string "7".
        return getNIMLoginInfo("" + id);
    }

    public static void cleanLoginInfo() {
        SPHelper.saveLoginStatus(false);
        // The sql id must be read before the user info is overwritten below; afterwards it would
        // come from the empty entity.
        String id = "" + SPHelper.getUserInfo().getSql_id();
        SPHelper.saveUserInfo(new UserInfoEntity());
        // Writes empty strings, which getNIMLoginInfo treats as absent.
        saveNIMLoginInfo(id, "", "");
    }


}
