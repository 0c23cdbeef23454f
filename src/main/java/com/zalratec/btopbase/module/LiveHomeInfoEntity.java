/*
 * Bundles a live home page's content: a LiveEntity list under lives, another under videos, one
 * recommended LiveEntity and an error slot. The same LiveEntity type serves all three, so a reader
 * can tell the entries apart only by which getter returned them. Unset fields are null.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class LiveHomeInfoEntity {

    private ArrayList<LiveEntity> lives ;
    private ArrayList<LiveEntity> videos ;
    private LiveEntity recommend;
    private NetError error ;

    public ArrayList<LiveEntity> getLives() {
        return lives;
    }

    public void setLives(ArrayList<LiveEntity> lives) {
        this.lives = lives;
    }

    public ArrayList<LiveEntity> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<LiveEntity> videos) {
        this.videos = videos;
    }

    public LiveEntity getRecommend() {
        return recommend;
    }

    public void setRecommend(LiveEntity recommend) {
        this.recommend = recommend;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
