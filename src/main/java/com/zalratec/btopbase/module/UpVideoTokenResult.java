/*
 * Holds the three parts of a temporary credential, which are used together: key id, key secret and
 * security token. The server's error comes with them.
 */
package com.zalratec.btopbase.module;

/**
 * STS credentials for the OSS video upload.
 */
public class UpVideoTokenResult {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private NetError error;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
