/*
 * Plain data holder for a province, city or district row: a numeric id, a display name and two
 * code strings. Public fields and matching getters and setters both give access.
 */
package com.zentavio.mobile.domain;

/**
 * 行政区（省/市/区）
 */
public class DistrictItem {

	public int id;
	public String name;
	public String city_code;
	public String district_code;

	public DistrictItem() {
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCity_code() {
		return city_code;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public String getDistrict_code() {
		return district_code;
	}
	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}
}
