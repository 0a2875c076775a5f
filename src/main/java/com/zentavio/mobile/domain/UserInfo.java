/*
 * Holds one user's profile, counters, location and role values as public fields, each paired with
 * a plain getter and setter. Nothing is computed or checked: setters store what they are given and
 * most getters return the stored value unchanged. Three string getters, for birthday, resident
 * city code and signature, turn null into an empty string, while every other string getter can
 * return null. Because the fields are public, code that reads them directly skips that null
 * handling.
 */
package com.zentavio.mobile.domain;

/**
 * A new instance has every int at 0, wallet_balance at 0.0 and every string at null until setters
 * or direct field writes fill it.
 */
public class UserInfo {
    public int cat_num ;
    public int default_aid ;
    public int default_pid ;
    public int fan_num ;
    public int follow_num ;
    public int last_active_time ;
    public int like_num ;
    public int new_consult_num ;
    public int new_noti_num ;
    public int uid ;
    public int user_level ;
    public int user_type ;
    public double wallet_balance ;

    public int gender;
    public String birthday;

    public String city_code;
    public String city_name;
    public String district_code;

    public int customer_role_type;
    public int staff_role_type;
    public String pet_experience;

    /**
     * Only the code has a null-safe getter; getResident_city returns this name as stored, so it
     * can still be null while the code reads as an empty string.
     */
    public String resident_city ;
    public String resident_city_code ;



    public int member_expire_time ;

    public String signature ;

    public String nickname ;

    /**
     * Returns an empty string in place of null, so callers can use string methods on the result
     * without a null check; an unset birthday yields "" while a stored value comes back unchanged.
     */
    public String getBirthday() {
        return birthday==null?"":birthday;
    }

    public int getCat_num() {
        return cat_num;
    }

    /**
     * Unlike getBirthday, this and the remaining string getters apply no null default, so callers
     * must handle null themselves.
     */
    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getCustomer_role_type() {
        return customer_role_type;
    }

    public int getDefault_aid() {
        return default_aid;
    }

    public int getDefault_pid() {
        return default_pid;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public int getFan_num() {
        return fan_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getGender() {
        return gender;
    }

    public int getLast_active_time() {
        return last_active_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getMember_expire_time() {
        return member_expire_time;
    }

    public int getNew_consult_num() {
        return new_consult_num;
    }

    public int getNew_noti_num() {
        return new_noti_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPet_experience() {
        return pet_experience;
    }

    public String getResident_city() {
        return resident_city;
    }

    /**
     * Same null-to-empty rule as getBirthday: an unset code comes back as "", which callers cannot
     * tell apart from a code explicitly set to "".
     */
    public String getResident_city_code() {
        return resident_city_code==null?"":resident_city_code;
    }

    /**
     * A signature never set returns "", and a later setSignature(null) makes it return "" again.
     */
    public String getSignature() {
        return signature==null?"":signature;
    }

    public int getStaff_role_type() {
        return staff_role_type;
    }

    public int getUid() {
        return uid;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getUser_type() {
        return user_type;
    }

    public double getWallet_balance() {
        return wallet_balance;
    }

    /**
     * Stores the argument as given, null included; the null only turns into "" when read back
     * through getBirthday.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCat_num(int cat_num) {
        this.cat_num = cat_num;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCustomer_role_type(int customer_role_type) {
        this.customer_role_type = customer_role_type;
    }

    public void setDefault_aid(int default_aid) {
        this.default_aid = default_aid;
    }

    public void setDefault_pid(int default_pid) {
        this.default_pid = default_pid;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setFan_num(int fan_num) {
        this.fan_num = fan_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLast_active_time(int last_active_time) {
        this.last_active_time = last_active_time;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setMember_expire_time(int member_expire_time) {
        this.member_expire_time = member_expire_time;
    }

    public void setNew_consult_num(int new_consult_num) {
        this.new_consult_num = new_consult_num;
    }

    public void setNew_noti_num(int new_noti_num) {
        this.new_noti_num = new_noti_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPet_experience(String pet_experience) {
        this.pet_experience = pet_experience;
    }

    public void setResident_city(String resident_city) {
        this.resident_city = resident_city;
    }

    public void setResident_city_code(String resident_city_code) {
        this.resident_city_code = resident_city_code;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStaff_role_type(int staff_role_type) {
        this.staff_role_type = staff_role_type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setWallet_balance(double wallet_balance) {
        this.wallet_balance = wallet_balance;
    }
}
