/*
 * Holds one address record for a uid as public String and int fields, each with a pass-through
 * accessor pair and no validation.
 */
package com.zentavio.mobile.domain;

public class UserAddress {

//	aid	int		地址id
//	uid	int		用户id
//	contact_name	varchar		联系人
//	contact_tel	varchar		联系人电话
//	address_detail	varchar		完整地址
//	city_code	varchar		城市代码
//	district_code	varchar		区域代码
	
	
	public int aid;
	public int uid;
	public String contact_name;
	/**
	 * contact_tel is a String, so any digits, spaces or signs are stored as given.
	 */
	public String contact_tel;
	public String address_detail;
	/**
	 * city_code, district_code and district_name are set independently; nothing here checks that
	 * the codes and the name describe the same place.
	 */
	public String city_code;
	public String district_name;//地址全部信息
	public String district_code;
	
	public String getAddress_detail() {
		return address_detail;
	}
	public void setAddress_detail(String address_detail) {
		this.address_detail = address_detail;
	}
	public int getAid() {
		return aid;
	}
	public void setAid(int aid) {
		this.aid = aid;
	}
	public String getCity_code() {
		return city_code;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	/**
	 * This setter sits apart from getDistrict_name below, but both use the same field.
	 */
	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}
	public String getContact_name() {
		return contact_name;
	}
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}
	public String getContact_tel() {
		return contact_tel;
	}
	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}
	public String getDistrict_name() {
		return district_name;
	}
	public String getDistrict_code() {
		return district_code;
	}
	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
	
}
