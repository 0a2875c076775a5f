/*
 * Pairs a user id with an Alipay account name and account string, as public fields with plain
 * getters and setters; both strings read as null until set.
 */
package com.zentavio.mobile.domain;

public class WithdrawAccount {
    public String alipay_name;
    public String alipay_account;
    public int uid;

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public int getUid() {
        return uid;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
