/*
 * Describes one forum topic: its id, name, cover image, description, post count, a weight and an
 * auth_publish value. The class only stores these; it neither sorts by weight nor checks
 * auth_publish.
 */
package com.zentavio.mobile.domain;

/**
 * 话题bean.
 */
public class ForumTopic {

    public int tid;
    public String topic_name;
    public String cover_image;
    public String topic_description;
    /**
     * A stored count; it does not change when posts are added through ForumPost.
     */
    public int post_num;
    public int weight;
    public int auth_publish;

    public int getAuth_publish() {
        return auth_publish;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getTid() {
        return tid;
    }

    public String getTopic_description() {
        return topic_description;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getWeight() {
        return weight;
    }

    public void setAuth_publish(int auth_publish) {
        this.auth_publish = auth_publish;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTopic_description(String topic_description) {
        this.topic_description = topic_description;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
