/*
 * Carries a dictionary response as a list of AllergyItem name/value pairs plus the server's error.
 * The fields have no setters and are filled by deserialization, so their names follow the JSON
 * keys.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

/**
 * A dictionary (allergy, interest, foodlike, houseLabels).
 */
public class AllergyListEntity {
    private ArrayList<AllergyItem> data;
    private NetError error;

    public ArrayList<AllergyItem> getData() {
        return data;
    }

    public static class AllergyItem {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
