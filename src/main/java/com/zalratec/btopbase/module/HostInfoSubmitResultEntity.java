/*
 * Carries only the server's error for a host info submission.
 */
package com.zalratec.btopbase.module;

public class HostInfoSubmitResultEntity {
    private NetError error;
}
