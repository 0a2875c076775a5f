/*
 * Records one like on a post: who liked it, the liked post's id, author and text, a status and a
 * creation time.
 */
package com.zentavio.mobile.domain;

/**
 * 用户点赞帖子动作bean.
 */
public class ForumLike {

    public int pid;
    public int uid;
    public UserInfo user_info;
    public int lid;
    public int post_uid;
    public String post_content;
    public int status;
    public int created_time;

    /**
     * Sets only uid; every other field keeps its default of 0 or null.
     */
    public ForumLike(int uid) {
        this.uid = uid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getLid() {
        return lid;
    }

    public int getPid() {
        return pid;
    }

    public String getPost_content() {
        return post_content;
    }

    public int getPost_uid() {
        return post_uid;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_uid(int post_uid) {
        this.post_uid = post_uid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * Needed because declaring the uid constructor removes Java's implicit no-argument one.
     * Without it, new ForumLike() would not compile, and code that builds instances with no
     * arguments would fail.
     */
    public ForumLike() {
    }
}
