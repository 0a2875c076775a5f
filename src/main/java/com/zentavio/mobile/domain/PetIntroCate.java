/*
 * Holds one category entry of cid, name and icon, all set by the sole constructor.
 */
package com.zentavio.mobile.domain;

public class PetIntroCate {

	public int cid;
	public String name;
	public int icon;
	
	
	/**
	 * No no-arg constructor exists, so each instance needs all three values.
	 */
	public PetIntroCate(int cid, String name, int icon) {
		this.cid = cid;
		this.name = name;
		this.icon = icon;
	}
	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	

	
}
