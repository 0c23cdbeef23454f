/*
 * Prepares shared preferences, the Fresco image pipeline and, outside test mode, crash reporting
 * and analytics when the process starts. It then records a default language and fills a static
 * country list. Subclasses supply the preferences file name, the environment flag, the
 * crash-report app id and app setup through four abstract hooks, all called from onCreate. The
 * static countries list and the isTest flag are read later by the activity base class, so they
 * only hold their final values after onCreate has run.
 */
package com.zalratec.btopbase;

import android.support.multidex.MultiDexApplication;

import com.zalratec.btopbase.module.CountryEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 程序在生命周期中需要执行的操作需要写在该类中
 */

public abstract class BTApplication extends MultiDexApplication {
    /**
     * Starts true and is overwritten by setEnvironment() in onCreate; the base activity's
     * showDebugMsg checks it before showing debug toasts.
     */
    public static boolean isTest = true;
    private static final String TAG = "BTop::BTApplication";
    public static List<CountryEntity> countries;
    //默认基础请求地址
    public static String BASE_URL;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化SharedPreferencesHelper，有SP相关的操作需要放在最上面（防止某些地方在需要某些相关操作时，未初始化的情况）
        SPHelper.initSPHelper(this, setSPName());

        //fresco包只需初始化一次，放在application里面即可
        Fresco.initialize(this);

        //获取测试状态
        isTest = setEnvironment();
        //设置应用信息
        setApplicationInfo();

        //当前为非测试环境时初始化统计和bugly
        if (!isTest) {
            // Only reached when setEnvironment() returned false, so test builds skip crash
            // reporting and the analytics setup.
            CrashReport.initCrashReport(this, setBuglyAPPId(), false);
            //umeng相关
            MobclickAgent.openActivityDurationTrack(false);
        }

        //若未记录过语言选择则默认记录当前语言
        if (SPHelper.getLanguageSetting().equals("def")) {
            // Stores only the language code of the system locale, such as "zh" or "en", so the
            // base activity can rebuild a Locale from it on later starts.
            SPHelper.saveLanguageSetting(getResources().getConfiguration().locale.getLanguage());
        }

        // Runs last, and the list is rebuilt from scratch on each process start.
        getCountryList();
    }

    /**
     * 初始化应用信息
     */
    protected abstract void setApplicationInfo();

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        //可在该方法中管理内存
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //可在该方法中管理内存
    }

    /**
     * 用来设置SharePreference文件名ID，返回可用的SP文件名
     *
     * @return 返回SPName
     */
    protected abstract String setSPName();

    /**
     * 设置环境（测试还是正式）
     *
     * @return 是否为测试环境
     */
    protected abstract boolean setEnvironment();

    /**
     * 初始化BuglyID
     *
     * @return 相应的BuglyID
     */
    protected abstract String setBuglyAPPId();

    /**
     * Adds two fixed entries in this order: China (area code 86, "cn") and New Zealand (area code
     * 64, "nz"). The country picker shows them in this order and falls back to the whole list when
     * a search matches nothing.
     */
    private void getCountryList() {
        countries = new ArrayList<>();
        CountryEntity entity = new CountryEntity();
        entity.setArea_code(86);
        entity.setEn("China");
        entity.setZh("中国");
        entity.setCode("cn");
        countries.add(entity);

        CountryEntity entity1 = new CountryEntity();
        entity1.setArea_code(64);
        entity1.setEn("New Zealand");
        entity1.setZh("新西兰");
        entity1.setCode("nz");
        countries.add(entity1);
    }
}
