// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.msg.attachment;

/** What a message carries besides text (e.g. a chat room notification). */
public interface MsgAttachment {
}
