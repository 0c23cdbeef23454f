// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomService {
    InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data);

    void exitChatRoom(String roomId);

    /** Code of the last failed enter into the room (0 if none). */
    int getEnterErrorCode(String roomId);

    InvocationFuture<Void> sendMessage(ChatRoomMessage msg, boolean resend);

    InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId);
}
