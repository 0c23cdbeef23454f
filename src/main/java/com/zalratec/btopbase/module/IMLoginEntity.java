/*
 * Login data for the instant messaging service: an account id and a token, and whether the login
 * is a tourist one.
 */
package com.zalratec.btopbase.module;

public class IMLoginEntity {
    private String accid;
    private String token;
    private boolean tourist;
    private NetError error;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public boolean isTourist() {
        return tourist;
    }
}
