/*
 * One category as an id and name pair, read-only after parsing.
 */
package com.zalratec.btopbase.module;

public class CategoryEntity {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
