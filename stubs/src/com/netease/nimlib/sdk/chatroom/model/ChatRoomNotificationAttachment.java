// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

/** A member entered or left a room. */
public class ChatRoomNotificationAttachment implements MsgAttachment {

    private final NotificationType type;
    private final String operatorNick;

    public ChatRoomNotificationAttachment(NotificationType type, String operatorNick) {
        this.type = type;
        this.operatorNick = operatorNick;
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperatorNick() {
        return operatorNick;
    }
}
