// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {
    /** Registers (or removes) an observer of the messages of the rooms the current account is in. */
    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
