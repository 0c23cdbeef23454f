// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    notification
}
