/*
 * Holds one withdrawal record as public fields with getters and setters that pass values through
 * untouched; no status transitions or amount checks happen here.
 */
package com.zentavio.mobile.domain;

public class Withdraw {
    public int uid;
    public int wid;
    public int created_time;
    /**
     * The amount is kept as a String, so reading it as a number requires parsing, and a null or
     * non-numeric value has to be handled by the caller.
     */
    public String money;
    public String pay_account;
    public String pay_account_name;
    public String reason;
    /**
     * status is a bare int with no constants or checks in this class; any value, including
     * negatives, is accepted by setStatus.
     */
    public int status;
    public int shop_type;

    public int getCreated_time() {
        return created_time;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_account() {
        return pay_account;
    }

    public String getPay_account_name() {
        return pay_account_name;
    }

    public String getReason() {
        return reason;
    }

    public int getShop_type() {
        return shop_type;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public int getWid() {
        return wid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public void setPay_account_name(String pay_account_name) {
        this.pay_account_name = pay_account_name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }
}
