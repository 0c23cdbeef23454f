/*
 * A message list response in which each MessageEntity holds info text and a createTime. Unlike the
 * millisecond longs elsewhere, that createTime is kept as a string and is not parsed as a number
 * here.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class MessageListEntity {
    private ArrayList<MessageEntity> datas;
    private NetError error;

    public ArrayList<MessageEntity> getDatas() {
        return datas;
    }

    public static class MessageEntity {
        private String info;
        private String createTime;

        public String getInfo() {
            return info;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
