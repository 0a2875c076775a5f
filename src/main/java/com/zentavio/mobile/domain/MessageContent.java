/*
 * Carries one chat message: its type, text or file URL, linked-node id, type, title and price, and
 * delivery data such as conversation id, sender, receiver, read and send status, and times.
 * Besides plain accessors it offers a copy constructor that duplicates only the content part of a
 * message.
 */
package com.zentavio.mobile.domain;

/**
 *  IM消息内容Bean
 */

public class MessageContent {

    public int type;
    //文本消息文本内容
    public String txt_content;
    //图片地址
    public String file_url;

    //node_id 帖子ID node_type 帖子类型 node_title 帖子标题 node_price 帖子价格
    public int node_id;
    public int node_type;
    public String node_title;
    /**
     * Text, so prices are not parsed or checked here.
     */
    public String node_price;
    //发送状态
    public int send_status;
    //会话id
    public int cid;
    public int uid;
    //消息接收用户id
    public int to_uid;
    //消息创建时间
    public int created_time;
    //读取状态
    public int is_read;
    /**
     * A long, unlike the int created_time; the two are set separately and nothing converts between
     * them.
     */
    public long send_time;

    public int getCid() {
        return cid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getNode_id() {
        return node_id;
    }

    public String getNode_price() {
        return node_price;
    }

    public String getNode_title() {
        return node_title;
    }

    public int getNode_type() {
        return node_type;
    }

    public int getSend_status() {
        return send_status;
    }

    public long getSend_time() {
        return send_time;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public String getTxt_content() {
        return txt_content;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_price(String node_price) {
        this.node_price = node_price;
    }

    public void setNode_title(String node_title) {
        this.node_title = node_title;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setTxt_content(String txt_content) {
        this.txt_content = txt_content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Leaves every field at 0 or null.
     */
    public MessageContent(){}

    /**
     * Copies only the type, text, file URL and the four node_ fields. send_status, cid, uid,
     * to_uid, created_time, is_read and send_time stay at 0. For example, copying a message with
     * cid 7 and is_read 1 gives a copy with cid 0 and is_read 0. Strings are shared references,
     * and since String is immutable neither object can change the other's text. A null argument
     * throws NullPointerException.
     */
    public MessageContent(MessageContent  messageContent){
        this.type = messageContent.getType();
        this.txt_content = messageContent.getTxt_content();
        this.file_url = messageContent.getFile_url();
        this.node_id = messageContent.getNode_id();
        this.node_type = messageContent.getNode_type();
        this.node_title = messageContent.getNode_title();
        this.node_price = messageContent.getNode_price();
    }

}
