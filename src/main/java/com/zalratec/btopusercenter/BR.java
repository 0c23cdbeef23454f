/*
 * Data-binding id table whose only entry is the catch-all id _all, equal to 0.
 */
package com.zalratec.btopusercenter;

public class BR {
    public static final int _all = 0;
}
