/*
 * Holds a numeric error code and a message. It has no accessors, so both values are reached only
 * through the JSON or by reflection.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * The error part of a response: {"code":N,"message":"..."}. OnNetworkResponse reads it from the JSON tree.
 */
public class NetError implements Serializable {
    private int code;
    private String message;
}
