/*
 * Serializable data holder for a guest's homestay request. It carries location, budget, room
 * wishes, meal and food choices, allergies, school, the linked user and order state. Most members
 * are plain accessors; the exceptions store a value in one form and hand it back in another.
 * School id, latitude and longitude are kept as strings and parsed on read. The workday meal,
 * weekend meal and house label getters put an empty list in place of null. The int constants are
 * codes that this class never compares against, and several share a value, so a stored number
 * cannot always be mapped back to one name.
 */
package com.zalratec.btopbase.module;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeStayGuestEntity implements Serializable {
    public static final int PAY_BEFORE = 1;
    //等待房东、住家老人同意
    public static final int WAIT_CONFIRM = 2;
    /**
     * Same value as WAIT_CONFIRM, so a stored 2 reads as either name.
     */
    public static final int PAYED = 2;
    //带报名
    public static final int WAIT_APPLY = 3;
    //匹配失败
    public static final int MATCH_FAIL = 5;
    //带入住
    public static final int WAIT_CHECK_IN = 6;
    //已入住
    public static final int CHECK_IN = 7;
    //已完成
    public static final int ORDER_CLOSE = 8;

    //未支付
    public static final int NO_PAY = 0;
    /**
     * FILTER shares 1 with PAY_BEFORE.
     */
    public static final int FILTER = 1;
    /**
     * MATCHING fills the gap at 4 between WAIT_APPLY and MATCH_FAIL.
     */
    public static final int MATCHING = 4;
    public static final int EXPIRED = -1;
    /**
     * DOWN_LINE shares 0 with NO_PAY.
     */
    public static final int DOWN_LINE = 0;
    /**
     * Not read anywhere in this class: getLat and getLng return 0, not these values, when no
     * coordinate is stored.
     */
    public static final double defLat = -36.8508956;
    public static final double defLng = 174.7645284;

    private long id;
    private ArrayList<HomeStayHostEntity.RoomInfo> rooms;
    private String sign_name;
    /**
     * Coordinates are held as strings and converted only in the accessors, so a value read in as
     * text is parsed on each get.
     */
    private String lat;
    private String lng;
    /**
     * A new object reports "CNY" until setCurrency is called.
     */
    private String currency = "CNY";
    private double max_budget;
    /**
     * Defaults for a new request are one private room and no public room.
     */
    private int private_rooms_num = 1;
    private boolean public_rooms = false;
    private String start_time;
    private String end_time;
    private String personal_service = "";
    /**
     * The list fields start empty, but their setters accept null. Only getWorkday_meals,
     * getWeekend_meals and getHouse_labels restore an empty list afterwards.
     */
    private List<Integer> foods = new ArrayList<>();
    private List<Integer> workday_meals = new ArrayList<>();
    private List<Integer> weekend_meals = new ArrayList<>();
    private List<Integer> add_service = new ArrayList<>();
    private int friends;
    private ArrayList<String> allergy = new ArrayList<>();
    private String allergy_other;
    /**
     * A new object starts with status 1, the value shared by PAY_BEFORE and FILTER.
     */
    private int status = 1;
    private NetError error;

    private UserInfoEntity user;

    private long countdown_time;
    private int order_status;
    private boolean isPayService;

    private String city;
    private String street;
    private ArrayList<String> house_labels;
    private ArrayList<String> food_like;
    private ArrayList<String>interests;
    private String sick;
    private ArrayList<UserInfoEntity> other_friends;
    /**
     * Kept as a string even though the accessors expose a long; see getSchool_id for the
     * conversion.
     */
    private String school_id;
    private String school_name;

    private boolean is_recepted = false;
    private String travel_url;

    public String getTravel_url() {
        return travel_url;
    }

    public void setTravel_url(String travel_url) {
        this.travel_url = travel_url;
    }

    public ArrayList<UserInfoEntity> getOther_friends() {
        return other_friends;
    }

    public void setOther_friends(ArrayList<UserInfoEntity> other_friends) {
        this.other_friends = other_friends;
    }

    /**
     * Returns -1 both when no id is stored and when the text is not a number. For example "42"
     * gives 42, while "" or "abc" give -1, and "abc" also prints the stack trace. A real id of -1
     * cannot be told apart from these cases.
     */
    public long getSchool_id() {
        if (!TextUtils.isEmpty(this.school_id)) {
            try {
                return Long.valueOf(this.school_id);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Formats the long back to text, so setSchool_id(7) stores "7" and getSchool_id returns 7.
     */
    public void setSchool_id(long school_id) {
        this.school_id = String.valueOf(school_id);
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }


    /**
     * Getter name follows the field name rather than the usual isX form for a field called
     * is_recepted.
     */
    public boolean is_recepted() {
        return is_recepted;
    }

    public void setIs_recepted(boolean is_recepted) {
        this.is_recepted = is_recepted;
    }

    public ArrayList<HomeStayHostEntity.RoomInfo> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<HomeStayHostEntity.RoomInfo> rooms) {
        this.rooms = rooms;
    }


    public UserInfoEntity getUser() {
        return user;
    }

    public void setUser(UserInfoEntity user) {
        this.user = user;
    }

    public long getCountdown_time() {
        return countdown_time;
    }

    public void setCountdown_time(long countdown_time) {
        this.countdown_time = countdown_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public boolean isPayService() {
        return isPayService;
    }

    public void setPayService(boolean payService) {
        isPayService = payService;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error){
        this.error = error;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getFoods() {
        return foods;
    }

    public void setFoods(List<Integer> foods) {
        this.foods = foods;
    }

    public List<Integer> getWorkday_meals() {
        // Creates the list lazily and stores it in the field. Items the caller adds to the
        // returned list therefore stay on this object.
        if (workday_meals == null) {
            workday_meals = new ArrayList<>();
        }
        return workday_meals;
    }

    public void setWorkday_meals(List<Integer> workday_meals) {
        this.workday_meals = workday_meals;
    }

    public List<Integer> getWeekend_meals() {
        // Same lazy fallback as getWorkday_meals.
        if (weekend_meals == null) {
            weekend_meals = new ArrayList<>();
        }
        return weekend_meals;
    }

    public void setWeekend_meals(List<Integer> weekend_meals) {
        this.weekend_meals = weekend_meals;
    }

    public String getSign_name() {
        return sign_name;
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public double getLat() {
        // Empty or null gives 0. Text that is not a number makes Double.valueOf throw
        // NumberFormatException instead of falling back.
        return TextUtils.isEmpty(lat) ? 0 : Double.valueOf(lat);
    }

    public void setLat(double lat) {
        // Stores the decimal text form, e.g. setLat(-36.85) keeps "-36.85", which getLat parses
        // back to the same double.
        this.lat = String.valueOf(lat);
    }

    public double getLng() {
        // Same rules as getLat: 0 when unset, an exception on bad text.
        return TextUtils.isEmpty(lng) ? 0 : Double.valueOf(lng);
    }

    public void setLng(double lng) {
        this.lng = String.valueOf(lng);
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getMax_budget() {
        return max_budget;
    }

    public void setMax_budget(double max_budget) {
        this.max_budget = max_budget;
    }

    public int getPrivate_rooms_num() {
        return private_rooms_num;
    }

    public void setPrivate_rooms_num(int private_rooms_num) {
        this.private_rooms_num = private_rooms_num;
    }

    public boolean isPublic_rooms() {
        return public_rooms;
    }

    public void setPublic_rooms(boolean public_rooms) {
        this.public_rooms = public_rooms;
    }

    public String getPersonal_service() {
        return personal_service;
    }

    public void setPersonal_service(String personal_service) {
        this.personal_service = personal_service;
    }

    public List<Integer> getAdd_service() {
        return add_service;
    }

    public void setAdd_service(List<Integer> add_service) {
        this.add_service = add_service;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public ArrayList<String> getAllergy() {
        return allergy;
    }

    public void setAllergy(ArrayList<String> allergy) {
        this.allergy = allergy;
    }

    public String getAllergy_other() {
        return allergy_other;
    }

    public void setAllergy_other(String allergy_other) {
        this.allergy_other = allergy_other;
    }

    public ArrayList<String> getHouse_labels() {
        // Same lazy empty-list fallback as the meal getters; the other list getters here can
        // return null.
        if(house_labels==null){
            house_labels = new ArrayList<>();
        }
        return house_labels;
    }

    public void setHouse_labels(ArrayList<String> house_labels) {
        this.house_labels = house_labels;
    }

    public ArrayList<String> getFood_like() {
        return food_like;
    }

    public void setFood_like(ArrayList<String> food_like) {
        this.food_like = food_like;
    }

    public ArrayList<String> getInterests() {
        return interests;
    }

    public void setInterests(ArrayList<String> interests) {
        this.interests = interests;
    }

    public String getSick() {
        return sick;
    }

    public void setSick(String sick) {
        this.sick = sick;
    }


}
