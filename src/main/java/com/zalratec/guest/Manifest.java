package com.zalratec.guest;

/**
 * Custom permission name constants scoped to the com.zalratec.guest package.
 */
public final class Manifest {

    public static final class permission {
        /**
         * 接收notify信息
         */
        public static final String RECEIVE_MSG = "com.zalratec.guest.permission.RECEIVE_MSG";

    }
}
