/*
 * Groups three int price fields and one String description as public data with plain accessors and
 * no validation.
 */
package com.zentavio.mobile.domain;

public class PetExpressInfo {

//	price_same_city	否	int	小宠微信价(城市)
//	price_round_city	否	int	大宠微信价(周边)
//	price_diff_city	否	int	大宠微信价(各地)
//	desc_sell	否	string	在售说明
	
	public int price_same_city;
	/**
	 * price_round_city and price_diff_city are ints like price_same_city, so any fractional amount
	 * is lost before it reaches this class.
	 */
	public int price_round_city;
	public int price_diff_city;
	public String desc_sell;
	
	
	public String getDesc_sell() {
		return desc_sell;
	}
	public void setDesc_sell(String desc_sell) {
		this.desc_sell = desc_sell;
	}
	public int getPrice_diff_city() {
		return price_diff_city;
	}
	public void setPrice_diff_city(int price_diff_city) {
		this.price_diff_city = price_diff_city;
	}
	public int getPrice_round_city() {
		return price_round_city;
	}
	public void setPrice_round_city(int price_round_city) {
		this.price_round_city = price_round_city;
	}
	public int getPrice_same_city() {
		return price_same_city;
	}
	public void setPrice_same_city(int price_same_city) {
		this.price_same_city = price_same_city;
	}
	
}
