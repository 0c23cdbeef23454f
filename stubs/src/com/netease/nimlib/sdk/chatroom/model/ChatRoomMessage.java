// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message of a room; accounts are their own nicknames here. */
public class ChatRoomMessage implements IMMessage {

    private final String roomId;
    private final String fromAccount;
    private final MsgTypeEnum type;
    private final String content;
    private final MsgAttachment attachment;

    public ChatRoomMessage(String roomId, String fromAccount, MsgTypeEnum type, String content, MsgAttachment attachment) {
        this.roomId = roomId;
        this.fromAccount = fromAccount;
        this.type = type;
        this.content = content;
        this.attachment = attachment;
    }

    @Override
    public String getSessionId() {
        return roomId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return type;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getFromNick() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return new ChatRoomMessageExtension(fromAccount);
    }
}
