/*
 * Plain data holder for one content item tied to a node_id; the fields carry no logic, and each
 * public field also has a matching accessor pair that reads or writes it unchanged.
 */
package com.zentavio.mobile.domain;

/**
 * 时光机内容信息，图文或者文字，由type控制
 *
 */
public class NodeDetail {
//	did	int	Y	节点详情id
//	node_id	int	Y	节点id
//	type	int	Y	类型。0:图文，1:文字
//	weight	int	Y	排序，默认0
	

	public int did;
	public int node_id;
	/**
	 * Nothing in this class checks type against which of img_url, video_url or content is filled;
	 * callers decide that.
	 */
	public int type;
	public int weight;
	public String img_url;
	/**
	 * An int, unlike the String URLs beside it; it defaults to 0 when not set.
	 */
	public int video_length;
	public String video_url;
	public String content;
	
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getDid() {
		return did;
	}
	public void setDid(int did) {
		this.did = did;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public int getNode_id() {
		return node_id;
	}
	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getVideo_length() {
		return video_length;
	}
	public void setVideo_length(int video_length) {
		this.video_length = video_length;
	}
	public String getVideo_url() {
		return video_url;
	}
	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	
	
	
	
	
}
