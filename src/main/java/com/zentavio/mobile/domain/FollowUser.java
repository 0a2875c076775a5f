/*
 * Pairs a relation id with the followed user's profile, held as a nested UserInfo that may be
 * null.
 */
package com.zentavio.mobile.domain;

/**
 * 关注用户的bean.
 */
public class FollowUser {

    public int rid;
    public UserInfo f_user_info;

    public UserInfo getF_user_info() {
        return f_user_info;
    }

    public int getRid() {
        return rid;
    }

    public void setF_user_info(UserInfo f_user_info) {
        this.f_user_info = f_user_info;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
