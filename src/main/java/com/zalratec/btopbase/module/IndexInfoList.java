/*
 * Groups the collections behind one index view (banners, tabs, videos, articles and questions)
 * with an error slot, each behind a plain getter/setter pair. Setters keep the list reference they
 * are given and getters return that same object, so changes made through a returned list show up
 * here too. Any field that is never set stays null.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class IndexInfoList {

    private ArrayList<BannerEntity> banners;

    private ArrayList<InfoTableEntity> tabs ;

    /**
     * The error is set independently of the lists, and storing one never clears the others.
     */
    private NetError error;

    private ArrayList<VideoEntity> videos;

    public NetError getError() {
        return error;
    }

    private ArrayList<ArticleEntity> articles ;
    private ArrayList<QAEntity> questions ;

    public ArrayList<VideoEntity> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoEntity> videos) {
        this.videos = videos;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    public ArrayList<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerEntity> banners) {
        this.banners = banners;
    }

    public ArrayList<InfoTableEntity> getTabs() {
        return tabs;
    }

    public void setTabs(ArrayList<InfoTableEntity> tabs) {
        this.tabs = tabs;
    }

    public ArrayList<ArticleEntity> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<ArticleEntity> articles) {
        this.articles = articles;
    }

    public ArrayList<QAEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QAEntity> questions) {
        this.questions = questions;
    }
}
