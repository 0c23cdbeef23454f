/*
 * Describes a country with its numeric area_code, its English and Chinese names, and a further
 * code string. Unlike most types here it has setters, so instances can be filled in code as well
 * as by deserialization.
 */
package com.zalratec.btopbase.module;

public class CountryEntity {
    private int area_code;
    private String en;
    private String zh;
    private String code;

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
