/*
 * Summarises one chat thread: the latest message text and its time, an unread count, and a user id
 * with that user's nested UserInfo.
 */
package com.zentavio.mobile.domain;

/**
 * 会话Bean.
 */
public class Conversation {

    public int rid;
    public String last_send_message;
    public int last_send_time;
    public int uid;
    public UserInfo user_info;
    /**
     * Stored as given; nothing here increments or clears it when messages are read.
     */
    public int unread_num;

    public String getLast_send_message() {
        return last_send_message;
    }

    public int getLast_send_time() {
        return last_send_time;
    }

    public int getRid() {
        return rid;
    }

    public int getUid() {
        return uid;
    }

    public int getUnread_num() {
        return unread_num;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this conversation.
     */
    public UserInfo getUser_info() {
        return user_info;
    }

    public void setLast_send_message(String last_send_message) {
        this.last_send_message = last_send_message;
    }

    public void setLast_send_time(int last_send_time) {
        this.last_send_time = last_send_time;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
