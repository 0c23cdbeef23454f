/*
 * Wraps a list of article categories, each an id and a name, with the server's error. Both levels
 * are Serializable, so a parsed list can be written out as one object graph.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleClassifyEntity implements Serializable {
    private ArrayList<ClassifyEntity> datas;
    private NetError error;

    public ArrayList<ClassifyEntity> getDatas() {
        return datas;
    }

    public static class ClassifyEntity implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
