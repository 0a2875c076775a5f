/*
 * Holds one reply to a post, which can itself carry nested replies of the same type, forming a
 * tree. Besides the reply's own text, image, floor and like data, it names the reply and user it
 * answers through to_rid, to_uid and to_nickname. Only getReply_list does more than pass a field
 * through: it creates an empty list on first use.
 */
package com.zentavio.mobile.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户对帖子回复的bean.
 */
public class ForumReply {

    public int pid;
    public int uid;
    public String content;
    public int rid;
    public int is_delete;
    public int created_time;
    public int to_uid;
    public String image_name;
    public int is_author;
    public int rid_floor;
    /**
     * Public, so direct reads can still see null; only the getter guarantees a list.
     */
    public List<ForumReply> reply_list;
    public UserInfo author_info;
    /**
     * Not tied to reply_list: setting either leaves the other as it was, so reply_num may differ
     * from reply_list.size().
     */
    public int reply_num;
    public int is_like;
    public int like_num;
    public int to_rid;
    public String to_nickname;

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getImage_name() {
        return image_name;
    }

    public int getIs_author() {
        return is_author;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Never returns null. On the first call with a null field it stores a new empty ArrayList and
     * returns it, so later additions through the returned list stick. After setReply_list(null),
     * the next call allocates a fresh empty list again.
     */
    public List<ForumReply> getReply_list() {
        if(reply_list == null){
            reply_list = new ArrayList<>();
        }
        return reply_list;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getRid() {
        return rid;
    }

    public int getRid_floor() {
        return rid_floor;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getTo_rid() {
        return to_rid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getUid() {
        return uid;
    }

    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getReply_list.
     */
    public void setReply_list(List<ForumReply> reply_list) {
        this.reply_list = reply_list;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRid_floor(int rid_floor) {
        this.rid_floor = rid_floor;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_rid(int to_rid) {
        this.to_rid = to_rid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


}
