/*
 * Holds one message record as plain data: sixteen public fields, each also reachable through a
 * get/set pair that reads or writes it with no checks, so callers may use either path and see the
 * same value. Nothing here ties the fields together; an unset int stays 0 and an unset String
 * stays null.
 */
package com.zentavio.mobile.domain;

public class MessageLiveRoom {
	
	public int lid;
	public int uid;
	public int created_time;
	public int is_read;
	public int type;
	public int is_authority;
	public int node_type;
	public int node_id;
	public int cid;
	public int send_status;
	/**
	 * The only long field; created_time is an int, so the two time values are stored at different
	 * widths and a value copied from this one into created_time needs a narrowing cast.
	 */
	public long send_time;
	public String nickname;
	public String node_title;
	/**
	 * Kept as a String, so any arithmetic on it needs parsing first.
	 */
	public String node_price;
	public String file_url;
	/**
	 * file_url and txt_content are independent; nothing here requires one to be set when the other
	 * is.
	 */
	public String txt_content;
	
	
	
	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public int getCreated_time() {
		return created_time;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}
	public String getFile_url() {
		return file_url;
	}
	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}
	public int getIs_authority() {
		return is_authority;
	}
	public void setIs_authority(int is_authority) {
		this.is_authority = is_authority;
	}
	public int getIs_read() {
		return is_read;
	}
	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}
	public int getLid() {
		return lid;
	}
	public void setLid(int lid) {
		this.lid = lid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public int getNode_id() {
		return node_id;
	}
	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}
	public String getNode_price() {
		return node_price;
	}
	public void setNode_price(String node_price) {
		this.node_price = node_price;
	}
	public String getNode_title() {
		return node_title;
	}
	public void setNode_title(String node_title) {
		this.node_title = node_title;
	}
	public int getNode_type() {
		return node_type;
	}
	public void setNode_type(int node_type) {
		this.node_type = node_type;
	}
	public int getSend_status() {
		return send_status;
	}
	public void setSend_status(int send_status) {
		this.send_status = send_status;
	}
	public long getSend_time() {
		return send_time;
	}
	public void setSend_time(long send_time) {
		this.send_time = send_time;
	}
	public String getTxt_content() {
		return txt_content;
	}
	public void setTxt_content(String txt_content) {
		this.txt_content = txt_content;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
}
