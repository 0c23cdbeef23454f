/*
 * Serializable model for a host's homestay listing: household members, languages, accepted guest
 * groups, house and room data, images, meals, pets, location, and status, step and order fields.
 * Nested types describe the pieces: ReceptionInfo (accepted group), RoomInfo, BedInfo, ImageInfo
 * and TimeInfo. Most members are plain accessors. The rest convert data: distance, lat and lng are
 * stored as text and parsed on read, accept_social_groups strings are parsed into a sorted
 * ReceptionInfo list, and three helpers turn image, person or room lists into id lists. RoomInfo,
 * BedInfo and ImageInfo have copy constructors, so a room can be duplicated with its own bed and
 * image objects.
 */
package com.zalratec.btopbase.module;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeStayHostEntity implements Serializable {
    /**
     * Order and payment codes; this class never compares order_status or status against them.
     */
    public static final int EXPIRED = -1;
    public static final int NO_PAY = 0;
    public static final int PAY_BEFORE = 1;
    public static final int PAYED = 2;

    /**
     * No member of this class reads STEP_CONFIRM; step starts at 0.
     */
    public static final int STEP_CONFIRM = 8;
    public static final int OFF_LINE = 0;
    public static final int UP_LINE = 1;
    /**
     * RoomInfo.type defaults to 0, the same value as PRIVATE_ROOM.
     */
    public static final int PRIVATE_ROOM = 0;
    public static final int PUBLIC_ROOM = 1;
    private long id;
    private ArrayList<PersonInfo> adults;
    private ArrayList<PersonInfo>juveniles;
    private String city = "";
    private ArrayList<Integer> language;
    /**
     * Each entry is either "index" or "index-sex", as parsed by getReceptionInfoArrayList.
     */
    private ArrayList<String>accept_social_groups;
    private boolean additional_charges = false;
    private String house_desc = "";
    private ArrayList<ImageInfo> house_imgs;
    /**
     * Starts at -1 until a house type is set.
     */
    private int house_type = -1;
    private String family_desc = "";
    private ArrayList<RoomInfo> rooms ;
    private String address_name = "";
    private String lat;
    private String lng;
    /**
     * A new listing starts with status 0, the same value as OFF_LINE.
     */
    private int status = 0;
    private int step = 0;
    private ArrayList<Integer> foods;
    private ArrayList<Integer> pets;
    private String other_pets = "";
    private ArrayList<Integer> weekend_meals;
    private ArrayList<Integer> workday_meals ;
    private ArrayList<Integer> culture;
    private ArrayList<Integer> breakfast;
    private ArrayList<Integer> lunch;
    private ArrayList<Integer> dinner;
    private boolean is_liked = false;
    private boolean is_recepted = false;
    private String key;
    /**
     * Starts at -1 until set.
     */
    private int  shuttle_distance = -1;

    /**
     * Held as text; getDistance parses it as a whole number.
     */
    private String distance;
    private long countdown_time;
    private int order_status;

    private NetError error;

    private UserInfoEntity user;

    /**
     * Empty or null gives 0. Long.valueOf accepts only integers, so text such as "3.5" throws
     * NumberFormatException.
     */
    public long getDistance() {
        return TextUtils.isEmpty(distance)? 0 : Long.valueOf(distance);
    }

    public void setDistance(long distance) {
        this.distance = String.valueOf(distance);
    }

    public boolean is_recepted() {
        return is_recepted;
    }

    public void setIs_recepted(boolean is_recepted) {
        this.is_recepted = is_recepted;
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

    public boolean is_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public UserInfoEntity getUser() {

        return user;
    }

    public void setUser(UserInfoEntity user) {
        this.user = user;
    }

    public int getShuttle_distance() {
        return shuttle_distance;
    }

    public void setShuttle_distance(int shuttle_distance) {
        this.shuttle_distance = shuttle_distance;
    }

    /**
     * One accepted guest group. index is the group number; sex stays -1 when the source string had
     * no "-sex" part.
     */
    public static class ReceptionInfo {
        public int index = -1;
        public int sex = -1;
        public ReceptionInfo(int index){
            this.index = index;
        }
        public ReceptionInfo(int index,int sex){
            this.index = index;
            this.sex = sex;
        }

        /**
         * Two entries are equal only when both index and sex match, e.g. (2,-1) differs from
         * (2,1). List.contains and indexOf rely on this.
         */
        @Override
        public boolean equals(Object obj) {
            return index ==  ((ReceptionInfo)obj).index
                    && sex == ((ReceptionInfo)obj).sex;
        }
    }
    /**
     * Rebuilt from accept_social_groups on every get, so a list passed to the setter is replaced
     * at the next get.
     */
    private  ArrayList<ReceptionInfo> receptionInfoArrayList;
    private final String split = "-";
    /**
     * accept_social_groups must be non-null, and every entry must hold integers. "3-1" gives index
     * 3 and sex 1, and "5" gives index 5 and sex -1. In "3-1-2" only the first two parts are used,
     * and non-numeric text throws NumberFormatException.
     */
    public ArrayList<ReceptionInfo> getReceptionInfoArrayList() {
        receptionInfoArrayList = new ArrayList<>();
        for (int i = 0; i < accept_social_groups.size(); i++){
            String tmp = accept_social_groups.get(i);
            int index = -1;
            int sex = -1;
            if (tmp.contains(split)) {
                index = Integer.valueOf(tmp.split(split)[0]);
                sex = Integer.valueOf(tmp.split(split)[1]);
            }else {
                index = Integer.valueOf(tmp);
            }
            ReceptionInfo receptionInfo = new ReceptionInfo(index,sex);
            receptionInfoArrayList.add(receptionInfo);
        }
        // Sorts by index ascending. Collections.sort is stable, so entries with the same index
        // keep their input order, e.g. "2-1","1","2-0" gives (1,-1),(2,1),(2,0).
        Collections.sort(receptionInfoArrayList, new Comparator<ReceptionInfo>() {
            @Override
            public int compare(ReceptionInfo o1, ReceptionInfo o2) {
                return o1.index - o2.index;
            }
        });
        return receptionInfoArrayList;
    }

    /**
     * Has no lasting effect on what getReceptionInfoArrayList returns, because that getter
     * overwrites the field.
     */
    public void setReceptionInfoArrayList(ArrayList<ReceptionInfo> receptionInfoArrayList) {
        this.receptionInfoArrayList = receptionInfoArrayList;
    }

    public String getFamily_desc() {
        // Null becomes "", so callers can use the text without a null check.
        return TextUtils.isEmpty(family_desc)? "" : family_desc;
    }

    public void setFamily_desc(String family_desc) {
        this.family_desc = family_desc;
    }

    /**
     * Uses only its argument, not this object's fields. Null gives an empty list. Duplicate ids
     * are dropped while first-seen order is kept, e.g. images with ids 4,7,4 give [4,7]. The
     * contains check makes this quadratic in the list size.
     */
    public ArrayList<Long> getImageIdList(List<ImageInfo> images) {
        ArrayList<Long> result;
        if (images == null) {
            result = new ArrayList<>();
        }else {
            result = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (!result.contains(images.get(i).getId())){
                    result.add(images.get(i).getId());
                }
            }
        }
        return result;
    }

    public ArrayList<Integer> getFoods() {
        return foods;
    }

    public void setFoods(ArrayList<Integer> foods) {
        this.foods = foods;
    }

    /**
     * Unlike the image and room helpers, this keeps duplicates. Each id goes through an int cast,
     * so only values that fit in an int come through unchanged.
     */
    public ArrayList<Integer> getPersonIdList(List<PersonInfo> persons) {
        ArrayList<Integer> result;
        if (persons == null) {
            result = new ArrayList<>();
        }else {
            result = new ArrayList<>();
            for (int i = 0; i < persons.size(); i++) {
                result.add((int)persons.get(i).getId());
            }
        }
        return result;
    }

    public String getCity() {
        // Null becomes "", as in getFamily_desc.
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Same rules as getImageIdList: null gives an empty list, and duplicate room ids are dropped
     * in first-seen order.
     */
    public ArrayList<Long> getRoomId(List<RoomInfo> rooms) {
        ArrayList<Long> result = new ArrayList<>();
        if (rooms != null) {
            for (int i = 0; i < rooms.size(); i++) {
                if (!result.contains(rooms.get(i).getId())){
                    result.add(rooms.get(i).getId());
                }
            }
        }
        return result;
    }

    /**
     * One room of the listing, with its beds, facilities, price, capacity and images.
     */
    public static class RoomInfo implements Serializable {
        private long id;
        private int index =-1;
        private int type = 0;
        private boolean bathroom;
        //床的种类数量
        private ArrayList<BedInfo> bed_info;
        private ArrayList<Integer> house_support;
        /**
         * New rooms default to price 50, status 1 and capacity 1.
         */
        private double price = 50;
        private int status = 1;
        private int max_person = 1;
        private ArrayList<ImageInfo> imgs ;

        private NetError error;

        /**
         * Starts every list empty, so the list getters return non-null until a setter passes null.
         */
        public RoomInfo(){
            imgs = new ArrayList<>();
            house_support = new ArrayList<>();
            bed_info = new ArrayList<>();

        }
        /**
         * Builds new lists, with each BedInfo and ImageInfo recreated by its copy constructor, so
         * editing the copy's beds or images leaves the source unchanged. Integer facilities are
         * shared, which is harmless because Integer cannot change. error is not copied. The
         * source's bed, facility and image lists must be non-null.
         */
        public RoomInfo (RoomInfo roomInfo) {
            id = roomInfo.getId();
            index  = roomInfo.getIndex();
            type = roomInfo.getType();
            bathroom = roomInfo.isBathroom();
            price = roomInfo.getPrice();
            status = roomInfo.getStatus();
            max_person = roomInfo.getMax_person();
            imgs = new ArrayList<>();
            house_support = new ArrayList<>();
            bed_info = new ArrayList<>();

            for (int i = 0; i < roomInfo.getBed_info().size(); i++) {
                BedInfo bedInfo = new BedInfo(roomInfo.getBed_info().get(i));
                bed_info.add(bedInfo);
            }
            for (int j = 0; j < roomInfo.getHouse_support().size(); j++) {
                Integer integer = roomInfo.getHouse_support().get(j);
                house_support.add(integer);
            }
            for (int k = 0; k < roomInfo.getImgs().size(); k++) {
                ImageInfo imageInfo = new ImageInfo(roomInfo.getImgs().get(k));
                imgs.add(imageInfo);
            }

        }
        public NetError getError() {
            return error;
        }

        public void setError(NetError error) {
            this.error = error;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isBathroom() {
            return bathroom;
        }

        public void setBathroom(boolean bathroom) {
            this.bathroom = bathroom;
        }

        public ArrayList<BedInfo> getBed_info() {
            return bed_info;
        }

        public void setBed_info(ArrayList<BedInfo> bed_info) {
            this.bed_info = bed_info;
        }

        public ArrayList<Integer> getHouse_support() {
            return house_support;
        }

        public void setHouse_support(ArrayList<Integer> house_support) {
            this.house_support = house_support;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMax_person() {
            return max_person;
        }

        public void setMax_person(int max_person) {
            this.max_person = max_person;
        }

        public ArrayList<ImageInfo> getImgs() {
            return imgs;
        }

        public void setImgs(ArrayList<ImageInfo> imgs) {
            this.imgs = imgs;
        }

        /**
         * Null or empty imgs gives an empty list. Unlike getRoomId, ids are not de-duplicated.
         */
        public ArrayList<Long> getImgIds() {
            ArrayList<Long> ids = new ArrayList<>();
            if (imgs != null && imgs.size() != 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    ids.add(imgs.get(i).getId());
                }
            }
            return ids;
        }

        /**
         * Serializes bed_info to a JSON array with Gson, using the field names, e.g. one bed of
         * type 2 gives [{"bed_type":2,"count":1}]. Null or empty gives "" rather than "[]".
         */
        public String getBedInfo() {
            Gson gson = new Gson();
            String tmp = "";
            if (bed_info != null && !bed_info.isEmpty()) {
                tmp =  gson.toJson(bed_info);
            }

            return tmp;
        }
    }

    /**
     * One bed kind and how many of it a room has; bed_type -1 marks an unset type.
     */
    public static class BedInfo implements Serializable{
        private int bed_type = -1;
        private int count = 0;

        public BedInfo() {
        }

        /**
         * Copies both ints, making an independent bed entry for RoomInfo's copy constructor.
         */
        public BedInfo(BedInfo bedInfo) {
            bed_type = bedInfo.getBed_type();
            count = bedInfo.getCount();
        }

        public int getBed_type() {
            return bed_type;
        }

        public void setBed_type(int bed_type) {
            this.bed_type = bed_type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * One uploaded image, identified by id and url, with its pixel size.
     */
    public static class ImageInfo implements Serializable{
        private long id;
        private String url;
        private int width;
        private int height;

        private NetError error;

        public ImageInfo(){

        }
        /**
         * Copies id, url and size but not error.
         */
        public ImageInfo(ImageInfo info) {
            height = info.getHeight();
            width = info.getWidth();
            url = info.getUrl();
            id  = info.getId();
        }
        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public NetError getError() {
            return error;
        }

        public void setError(NetError error) {
            this.error = error;
        }
    }

    /**
     * Plain holder for one time range of a room: room_id links it to a RoomInfo id, and the times
     * stay as unparsed strings.
     */
    public static class TimeInfo implements Serializable{
        private long room_id;
        private int time_type;
        private String start_time;
        private String end_time;
        private int id;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getRoom_id() {
            return room_id;
        }

        public void setRoom_id(long room_id) {
            this.room_id = room_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getTime_type() {
            return time_type;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }
    }

    /**
     * Meal lists have no lazy fallback in this class, so this and the other list getters can
     * return null.
     */
    public ArrayList<Integer> getBreakfast() {

        return breakfast;
    }

    public void setBreakfast(ArrayList<Integer> breakfast) {
        this.breakfast = breakfast;
    }

    public ArrayList<Integer> getLunch() {
        return lunch;
    }

    public void setLunch(ArrayList<Integer> lunch) {
        this.lunch = lunch;
    }

    public ArrayList<Integer> getDinner() {
        return dinner;
    }

    public void setDinner(ArrayList<Integer> dinner) {
        this.dinner = dinner;
    }

    public ArrayList<Integer> getCulture() {
        return culture;
    }

    public void setCulture(ArrayList<Integer> culture) {
        this.culture = culture;
    }

    public ArrayList<String> getAccept_social_groups() {
        return accept_social_groups;
    }

    public void setAccept_social_groups(ArrayList<String> accept_social_groups) {
        this.accept_social_groups = accept_social_groups;
    }

    public boolean isAdditional_charges() {
        return additional_charges;
    }

    public void setAdditional_charges(boolean additional_charges) {
        this.additional_charges = additional_charges;
    }

    public ArrayList<PersonInfo> getAdults() {
        return adults;
    }

    public void setAdults(ArrayList<PersonInfo> adults) {
        this.adults = adults;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ArrayList<PersonInfo> getJuveniles() {
        return juveniles;
    }

    public void setJuveniles(ArrayList<PersonInfo> juveniles) {
        this.juveniles = juveniles;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<Integer> getLanguage() {
        return language;
    }

    public void setLanguage(ArrayList<Integer> language) {
        this.language = language;
    }

    /**
     * Same parsing as the guest entity: 0 when unset, NumberFormatException on bad text.
     */
    public double getLat() {
        return TextUtils.isEmpty(lat) ? 0 : Double.valueOf(lat);
    }

    /**
     * Stores String.valueOf(lat), which getLat parses back to the same double.
     */
    public void setLat(double lat) {
        this.lat = String.valueOf(lat);
    }

    public double getLng() {
        return TextUtils.isEmpty(lng) ? 0 : Double.valueOf(lng);
    }

    public void setLng(double lng) {
        this.lng = String.valueOf(lng);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOther_pets() {
        return other_pets;
    }

    public void setOther_pets(String other_pets) {
        this.other_pets = other_pets;
    }

    public ArrayList<RoomInfo> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<RoomInfo> rooms) {
        this.rooms = rooms;
    }

    public ArrayList<ImageInfo> getHouse_imgs() {

        return house_imgs;
    }

    public void setHouse_imgs(ArrayList<ImageInfo> house_imgs) {
        this.house_imgs = house_imgs;
    }

    /**
     * Unlike HomeStayGuestEntity.getWeekend_meals, this returns null when the field was never
     * filled.
     */
    public ArrayList<Integer> getWeekend_meals() {
        return weekend_meals;
    }

    public void setWeekend_meals(ArrayList<Integer> weekend_meals) {
        this.weekend_meals = weekend_meals;
    }

    public ArrayList<Integer> getWorkday_meals() {
        return workday_meals;
    }

    public void setWorkday_meals(ArrayList<Integer> workday_meals) {
        this.workday_meals = workday_meals;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public ArrayList<Integer> getPets() {
        return pets;
    }

    public void setPets(ArrayList<Integer> pets) {
        this.pets = pets;
    }

    /**
     * Starts at 0 on a new listing.
     */
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

}
