/*
 * Carries only the error field of the server's response to its request.
 */
package com.zalratec.btopbase.module;

public class ResolveAddressResultEntity {
    private NetError error;
}
