/*
 * Pairs an int lid with a String info as public fields plus plain accessors; unset values are 0
 * and null.
 */
package com.zentavio.mobile.domain;

public class PetLiveRoom {

	public int lid;
	public String info;

	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public int getLid() {
		return lid;
	}
	public void setLid(int lid) {
		this.lid = lid;
	}
	
	
}
