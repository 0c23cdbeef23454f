/*
 * Holds an id, a key, an int status and a NetError. id and status have getters, key has none, and
 * only error can be set.
 */
package com.zalratec.btopbase.module;

public class DownUpLineEntity {
    private String id;
    private String key;
    private int status;
    private NetError error;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
