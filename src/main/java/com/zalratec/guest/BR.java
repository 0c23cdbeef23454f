/*
 * Holds one int constant, _all, set to 0.
 */
package com.zalratec.guest;

public class BR {
    public final static int _all = 0;
}
