// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface IMMessage {
    /** The chat room id for chat room messages. */
    String getSessionId();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getFromNick();

    String getContent();
}
