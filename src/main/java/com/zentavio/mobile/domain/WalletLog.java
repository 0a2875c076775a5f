/*
 * Records one wallet entry as public fields with plain getters and setters that store and return
 * values unchanged.
 */
package com.zentavio.mobile.domain;

public class WalletLog {
    public int lid;
    public int uid;
    public int created_time;
    /**
     * money is a double here, while Withdraw keeps its amount as a String, so code moving amounts
     * between the two must convert.
     */
    public double money;
    public String description;
    public int node_type;
    public int node_id;
    /**
     * is_pay is an int, not a boolean; the class gives no meaning to its values, and it reads 0
     * until set.
     */
    public int is_pay;


    public int getCreated_time() {
        return created_time;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getLid() {
        return lid;
    }

    public double getMoney() {
        return money;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getNode_type() {
        return node_type;
    }

    public int getUid() {
        return uid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
