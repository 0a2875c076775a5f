/*
 * Carries just an id and a creation time for one live room, with a getter and setter for each.
 */
package com.zentavio.mobile.domain;

/**
 * 直播间信息.
 */
public class LiveRoom {

    public int lid;
    public int created_time;

    public int getCreated_time() {
        return created_time;
    }

    public int getLid() {
        return lid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

}
