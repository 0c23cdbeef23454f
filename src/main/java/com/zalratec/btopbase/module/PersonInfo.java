/*
 * One member of a host family, with id, first and last name, and sex and age as ints, plus the
 * server's error. It is read-only after parsing and Serializable, so it can be passed on whole.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * A member of a host family.
 */
public class PersonInfo implements Serializable {
    private long id;
    private String first_name;
    private String last_name;
    private int sex;
    private int age;
    private NetError error;

    public long getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }
}
