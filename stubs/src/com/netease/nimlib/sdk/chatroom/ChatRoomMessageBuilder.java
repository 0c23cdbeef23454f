// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomMessageBuilder {

    /** A text message from the current account. */
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, NIMClient.getCurrentAccount(), MsgTypeEnum.text, text, null);
    }
}
