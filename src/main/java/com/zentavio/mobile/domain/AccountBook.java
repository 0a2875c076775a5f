/*
 * Holds one bookkeeping record: an amount with its type and remark, the pet it concerns with that
 * pet's nested details, a date kept both as a number and as text, and attached files. All fields
 * are public, so the getters and setters are not the only way in, and no method validates or
 * derives anything.
 */
package com.zentavio.mobile.domain;

import java.util.List;

/**
 * 记帐bean
 */

public class AccountBook {

    public int aid;
    public int uid;
    public int pet_id;
    public int type;
    /**
     * A double, so amounts such as 0.1 are held only approximately; sums of many entries can drift
     * in the last digits.
     */
    public double expense;
    public String remark;
    /**
     * Set independently of happen_date; neither setter updates the other, so the two can disagree.
     */
    public int happen_date_stamp;
    public String happen_date;
    public int created_time;
    public UserPet pet_info;
    public List<NodeFile> file_list;

    public int getAid() {
        return aid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public double getExpense() {
        return expense;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null.
     */
    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public String getHappen_date() {
        return happen_date;
    }

    public int getHappen_date_stamp() {
        return happen_date_stamp;
    }

    public int getPet_id() {
        return pet_id;
    }

    public UserPet getPet_info() {
        return pet_info;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setHappen_date(String happen_date) {
        this.happen_date = happen_date;
    }

    public void setHappen_date_stamp(int happen_date_stamp) {
        this.happen_date_stamp = happen_date_stamp;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPet_info(UserPet pet_info) {
        this.pet_info = pet_info;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
