// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The IM client and, in the same process, the server it talks to. One account is logged in at a
 * time; an observer belongs to the account logged in when it was registered and receives the
 * messages of the rooms that account is in, except the account's own text messages.
 */
public class NIMClient {

    private static final Server SERVER = new Server();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;

    /** Starts afresh; logs in at once with stored credentials, if given. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        // Here the context and options are ignored, whereas the real SDK uses them to set itself
        // up. Instead, each call wipes all rooms, enter errors and observers, and logs out before
        // any login with the given info.
        SERVER.rooms.clear();
        SERVER.enterErrors.clear();
        SERVER.observers.clear();
        SERVER.logout();
        if (info != null) {
            SERVER.login(info);
        }
    }

    /** AuthService, ChatRoomService or ChatRoomServiceObserver. */
    public static <T> T getService(Class<T> clazz) {
        // Only the interfaces that Server implements can be returned. Asking for any other service
        // class makes cast throw a ClassCastException, whereas the real SDK offers many more
        // services through this call.
        return clazz.cast(SERVER);
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getCurrentAccount() {
        return account;
    }

    private static final class Room {
        final String creator;
        final LinkedHashSet<String> members = new LinkedHashSet<>();

        Room(String creator) {
            this.creator = creator;
        }
    }

    private static final class Server implements AuthService, ChatRoomService, ChatRoomServiceObserver {

        final HashMap<String, Room> rooms = new HashMap<>();
        final HashMap<String, Integer> enterErrors = new HashMap<>();
        final LinkedHashMap<Observer<List<ChatRoomMessage>>, String> observers = new LinkedHashMap<>();

        /** Any account with a token is accepted (302: missing account or token). */
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new InvocationFuture<>(302, null);
            }
            account = info.getAccount();
            status = StatusCode.LOGINED;
            return new InvocationFuture<>(200, info);
        }

        @Override
        public void logout() {
            account = null;
            status = StatusCode.UNLOGIN;
        }

        /** Adds the account to the room (opened by its first member); 1000: not logged in. */
        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            String roomId = data.getRoomId();
            if (status != StatusCode.LOGINED) {
                enterErrors.put(roomId, 1000);
                return new InvocationFuture<>(1000, null);
            }
            Room room = rooms.get(roomId);
            if (room == null) {
                room = new Room(account);
                rooms.put(roomId, room);
            }
            room.members.add(account);
            enterErrors.remove(roomId);
            InvocationFuture<EnterChatRoomResultData> reply = new InvocationFuture<>(200, new EnterChatRoomResultData(info(roomId, room)));
            deliver(notification(roomId, NotificationType.ChatRoomMemberIn), null);
            return reply;
        }

        @Override
        public void exitChatRoom(String roomId) {
            Room room = rooms.get(roomId);
            if (room != null && room.members.remove(account)) {
                deliver(notification(roomId, NotificationType.ChatRoomMemberExit), null);
            }
        }

        @Override
        public int getEnterErrorCode(String roomId) {
            Integer code = enterErrors.get(roomId);
            return code == null ? 0 : code;
        }

        /** 403: the sender is not in the room. */
        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage msg, boolean resend) {
            Room room = rooms.get(msg.getSessionId());
            if (room == null || !room.members.contains(msg.getFromAccount())) {
                return new InvocationFuture<>(403, null);
            }
            InvocationFuture<Void> reply = new InvocationFuture<>(200, null);
            deliver(msg, msg.getFromAccount());
            return reply;
        }

        /** 404: no such room. */
        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
            Room room = rooms.get(roomId);
            return room == null ? new InvocationFuture<ChatRoomInfo>(404, null) : new InvocationFuture<>(200, info(roomId, room));
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            if (register) {
                observers.put(observer, account);
            } else {
                observers.remove(observer);
            }
        }

        private ChatRoomInfo info(String roomId, Room room) {
            return new ChatRoomInfo(roomId, room.creator, room.members.size());
        }

        private ChatRoomMessage notification(String roomId, NotificationType type) {
            return new ChatRoomMessage(roomId, account, MsgTypeEnum.notification, null, new ChatRoomNotificationAttachment(type, account));
        }

        /** Hands a message, after the call's reply, to the observers of the room's members but one. */
        private void deliver(final ChatRoomMessage msg, final String except) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Room room = rooms.get(msg.getSessionId());
                    for (Map.Entry<Observer<List<ChatRoomMessage>>, String> e : new LinkedHashMap<>(observers).entrySet()) {
                        if (room != null && room.members.contains(e.getValue()) && !e.getValue().equals(except)) {
                            e.getKey().onEvent(Collections.singletonList(msg));
                        }
                    }
                }
            });
        }
    }
}
