/*
 * Links an int uid to two String identifiers through public fields and plain accessors.
 */
package com.zentavio.mobile.domain;

public class UserAccount {

//	uid	int		用户id
//	telphone	varchar		手机号
//	wx_uid	varchar		微信号
	
	public int uid;
	/**
	 * telphone is kept as a String, so leading digits and formatting stay exactly as given.
	 */
	public String telphone;
	public String wx_uid;
	
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getWx_uid() {
		return wx_uid;
	}
	public void setWx_uid(String wx_uid) {
		this.wx_uid = wx_uid;
	}
	
	
	
}
