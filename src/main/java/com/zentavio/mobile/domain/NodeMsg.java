/*
 * Carries a short summary of a node (type, id, title, image, price) as public fields with plain
 * accessors.
 */
package com.zentavio.mobile.domain;

public class NodeMsg {

	public int node_type;
	public int node_id;
	public String node_title;
	public String node_img;
	public String node_price;
	
	/**
	 * Leaves both ints at 0 and all three Strings null for the caller to fill.
	 */
	public NodeMsg(){
		
	}
	
	/**
	 * Arguments are stored in the order given, with no checks, so swapping node_type and node_id
	 * compiles but mixes the values.
	 */
	public NodeMsg(int node_type, int node_id, String node_title,String node_img,String node_price){
		this.node_type = node_type;
		this.node_id = node_id;
		this.node_title = node_title;
		this.node_img = node_img;
		this.node_price=node_price;
	}
	
	public int getNode_id() {
		return node_id;
	}
	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}
	public String getNode_img() {
		return node_img;
	}
	public void setNode_img(String node_img) {
		this.node_img = node_img;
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
	
	
}
