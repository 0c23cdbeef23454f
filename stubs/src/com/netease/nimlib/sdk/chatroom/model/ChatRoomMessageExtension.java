// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMessageExtension {

    private final String senderNick;

    public ChatRoomMessageExtension(String senderNick) {
        this.senderNick = senderNick;
    }

    public String getSenderNick() {
        return senderNick;
    }
}
