/*
 * The result type of uploadTempPics: a list of strings and the server's error.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class UploadTempImage {
    private ArrayList<String> data;
    private NetError error;

    public ArrayList<String> getData() {
        return data;
    }
}
