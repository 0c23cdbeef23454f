/*
 * Holds a message built on the device as a plain value for the message list: the constructor fixes
 * content, sender nick, session id and type, and the getters hand them back unchanged.
 */
package com.zalratec.imlibrary.entity;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message made on this device (e.g. the echo of one the user sent), shown in the message list.
 */
public class CustomMessage implements IMMessage {

    private String content;

    private String fromNick;

    private String sessionId;

    private MsgTypeEnum msgType;

    public CustomMessage(String content, String fromNick, String sessionId, MsgTypeEnum msgType) {
        this.content = content;
        this.fromNick = fromNick;
        this.sessionId = sessionId;
        this.msgType = msgType;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /**
     * There is never an attachment, so anything showing this message has only its text content to
     * work with.
     */
    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public String getContent() {
        return content;
    }
}
