/*
 * The result of a captcha request: the returned code and the server's error.
 */
package com.zalratec.btopbase.module;

public class CaptchaResultEntity {
    private String code;
    private NetError error;

    public String getCode() {
        return code;
    }
}
