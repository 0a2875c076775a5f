package com.zentavio.mobile.domain;

/**
 * 用户黑名单
 *
 */
public class UserBlack {

//	bid	int	Y	黑名单id
//	uid	int	Y	用户id
//	b_uid	int	Y	黑名单用户id
//	created_time	int	Y	黑名单创建时间
	
	public int bid;
	public int uid;
	/**
	 * uid owns the list and b_uid is the blocked user. Swapping them reverses who blocks whom.
	 */
	public int b_uid;
	public int created_time;
	/**
	 * b_user_info describes b_uid, not uid, and stays null until set.
	 */
	public UserInfo b_user_info;
	
	
	public int getB_uid() {
		return b_uid;
	}
	public void setB_uid(int b_uid) {
		this.b_uid = b_uid;
	}
	public UserInfo getB_user_info() {
		return b_user_info;
	}
	public void setB_user_info(UserInfo b_user_info) {
		this.b_user_info = b_user_info;
	}
	public int getBid() {
		return bid;
	}
	public void setBid(int bid) {
		this.bid = bid;
	}
	public int getCreated_time() {
		return created_time;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
	
}
