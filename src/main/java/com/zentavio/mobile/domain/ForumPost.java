/*
 * Holds one forum post with its author's nested profile, topic id and name, counters for likes and
 * replies, deletion and like flags, and attached files. All state lives in public fields, and each
 * method reads or writes just one field. No setter keeps related fields, such as is_like and
 * like_num, in step.
 */
package com.zentavio.mobile.domain;

import java.util.List;

/**
 * 帖子bean.
 */
public class ForumPost {

    public int pid;
    public int uid;
    public int topic_id;
    public String title;
    public String content;
    public int pet_id;
    /**
     * Int flags rather than booleans; the class attaches no meaning to any value.
     */
    public int is_delete;
    public int created_time;
    public int updated_time;
    /**
     * Plain counters: setIs_like does not change like_num, so toggling a like means updating both,
     * for example is_like from 0 to 1 together with like_num from 4 to 5.
     */
    public int like_num;
    public int reply_num;
    public String topic_name;
    public UserInfo author_info;
    public int is_like;
    public List<NodeFile> file_list;

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    /**
     * Returns the field as is, which is null when no list was set; unlike
     * ForumReply.getReply_list, no empty list is substituted.
     */
    public List<NodeFile> getFile_list() {
        return file_list;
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

    public int getPet_id() {
        return pet_id;
    }

    public int getPid() {
        return pid;
    }

    public int getReply_num() {
        return reply_num;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getUid() {
        return uid;
    }

    public int getUpdated_time() {
        return updated_time;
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

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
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

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdated_time(int updated_time) {
        this.updated_time = updated_time;
    }
}
