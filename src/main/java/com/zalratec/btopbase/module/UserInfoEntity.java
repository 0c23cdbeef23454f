/*
 * The profile of a user, filled from JSON and editable in place through setters for the personal
 * fields, with nested Verified and Profile objects for email state and avatar. gender defaults to
 * -1 because Gson runs the no-argument constructor, so a JSON without gender leaves it unset
 * rather than male. toString returns the whole object as JSON, so concatenating an entity into a
 * string yields its JSON text.
 */
package com.zalratec.btopbase.module;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The logged-in user (also partners and authors). gender: -1 unset, 0 male, 1 female.
 */
public class UserInfoEntity implements Serializable {
    /**
     * _id, _Akey and sql_id have getters only, so nothing in this class changes them after
     * parsing.
     */
    private String _id;
    private String _Akey;
    private String sql_id;
    private String nickname;
    private String email;
    private String mobile;
    private String birthday;
    private String first_name;
    private String last_name;
    private int gender = -1;
    private int type;
    private int edu_type;
    private String orderUrl;
    private Verified verified;
    private Profile profile;
    private NetError error;

    public String get_id() {
        return _id;
    }

    public String get_Akey() {
        return _Akey;
    }

    public String getSql_id() {
        return sql_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getType() {
        return type;
    }

    public int getEdu_type() {
        return edu_type;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public Verified getVerified() {
        return verified;
    }

    public void setVerified(Verified verified) {
        this.verified = verified;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * The entity's JSON: the form in which a list of partners is sent as form fields.
     */
    @Override
    public String toString() {
        // A new Gson on each call writes every non-transient field, including error and the nested
        // objects, and by Gson's default it leaves out null fields, e.g.
        // {"nickname":"a","gender":-1}.
        return new Gson().toJson(this);
    }

    /**
     * 0 means the email is not verified.
     */
    public static class Verified implements Serializable {
        private int email;

        public int getEmail() {
            return email;
        }
    }

    /**
     * Holds only the avatar url, the one profile field with a setter.
     */
    public static class Profile implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
