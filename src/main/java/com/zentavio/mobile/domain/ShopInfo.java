/*
 * Plain record for one shop: public fields with get/set pairs that copy values straight through.
 */
package com.zentavio.mobile.domain;

public class ShopInfo {

	public int sid;
	public String name;
	/**
	 * city_code is a String, so a code with leading zeros keeps them.
	 */
	public String city_code;
	public String address;
	public String cover_image;
	public String address_block;
	/**
	 * Longitude and latitude are Strings; numeric use such as distance math needs parsing first,
	 * and Double.parseDouble throws NullPointerException on null and NumberFormatException on
	 * non-numeric text.
	 */
	public String loc_longitude;
	public String loc_latitude;
	/**
	 * An int defaulting to 0; nothing in this class sorts by it.
	 */
	public int weight;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress_block() {
		return address_block;
	}
	public void setAddress_block(String address_block) {
		this.address_block = address_block;
	}
	public String getCity_code() {
		return city_code;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public String getCover_image() {
		return cover_image;
	}
	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	public String getLoc_latitude() {
		return loc_latitude;
	}
	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}
	public String getLoc_longitude() {
		return loc_longitude;
	}
	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getSid() {
		return sid;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	
	
	
}
