/*
 * A list of schools as id and name pairs, with the server's error. datas is null if the JSON has
 * no such key.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class SchoolResultEntity {
    private ArrayList<SchoolEntity> datas;
    private NetError error;

    public ArrayList<SchoolEntity> getDatas() {
        return datas;
    }

    public static class SchoolEntity {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
