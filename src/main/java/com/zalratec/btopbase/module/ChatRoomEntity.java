/*
 * Holds only the roomid string that identifies the chat room of a live room.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * The chat room of a live room.
 */
public class ChatRoomEntity implements Serializable {
    private String roomid;

    public String getRoomid() {
        return roomid;
    }
}
