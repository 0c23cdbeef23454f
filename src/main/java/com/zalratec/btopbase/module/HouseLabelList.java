/*
 * Carries nothing but the error field of its response.
 */
package com.zalratec.btopbase.module;

public class HouseLabelList {
    private NetError error;
}
