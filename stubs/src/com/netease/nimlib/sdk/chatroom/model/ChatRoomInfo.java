// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {

    private final String roomId;
    private final String creator;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    /** Account that opened the room (entered it first). */
    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
