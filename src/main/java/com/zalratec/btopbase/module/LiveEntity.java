/*
 * Describes one live room as mutable properties: display text, images, viewer counts, stream
 * addresses, a nested chat room and an error slot. Each property is read and written through its
 * own getter/setter with no checks. The class is Serializable, so a populated instance can go
 * through default Java serialization.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

public class LiveEntity implements Serializable {
    /**
     * 直播间标题
     */
    private String title ;
    /**
     * 直播带主名称
     */
    private String livemaster ;
    /**
     * 用户 id
     */
    private String id ;
    /**
     * 直播间关键帧图像
     */
    private String preurl ;

    private String shareUrl ;

    /**
     * 直播间头像
     */
    private String avatar ;

    /**
     * 实时在线人数
     */
    private String onlinecount ;
    /**
     * 累计观看人数
     */
    private int totalcount ;

    /**
     * rtmp 拉流 url
     */
    private String rtmpPullUrl ;

    private String channelId ;


    /**
     * Because the class is Serializable, default serialization of an instance with this field or
     * the error set succeeds only if ChatRoomEntity and NetError are serializable too.
     */
    private ChatRoomEntity chatRoom ;
    private NetError error ;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public ChatRoomEntity getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(ChatRoomEntity chatRoom) {
        this.chatRoom = chatRoom;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLivemaster() {
        return livemaster;
    }

    public void setLivemaster(String livemaster) {
        this.livemaster = livemaster;
    }

    public String getOnlinecount() {
        return onlinecount;
    }

    public void setOnlinecount(String onlinecount) {
        this.onlinecount = onlinecount;
    }

    public String getPreurl() {
        return preurl;
    }

    public void setPreurl(String preurl) {
        this.preurl = preurl;
    }

    /**
     * This second accessor pair reads and writes the same rtmpPullUrl field as
     * getRtmpPullUrl/setRtmpPullUrl, so a value set through either pair is returned by both.
     */
    public String getRtmPullUrl() {
        return rtmpPullUrl;
    }

    public void setRtmPullUrl(String rtmPullUrl) {
        this.rtmpPullUrl = rtmPullUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * totalcount is an int that reads 0 until set, while onlinecount is a String that reads null
     * until set. A caller comparing or adding the two must convert one of them first.
     */
    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
