package com.zentavio.mobile.domain;

public class NodeFile {
//	fid	int		文件id
//	node_type	int	Y	关联类型。 0:无关联 1:社区，2:时光机 3:商城
//	node_id	int		类型关联id
//	uid	    int	Y	上传者id
//	file_type	int	Y	文件类型。1:图片 2:音频 3:视频
//	file_url			文件路径
//	video_img_url.      视频图片
//	duration	int	Y	播放时长
//	created_time	int	Y	上传时间

	public int fid;
	/**
	 * When node_type is 0 there is no link, so node_id then carries no meaning.
	 */
	public int node_type;
	public int node_id;
	public int uid;
	/**
	 * file_type decides which fields apply. duration only matters for audio or video (2 and 3),
	 * and video_img_url only for video (3).
	 */
	public int file_type;
	public String file_url;
	public int duration;
	public int created_time;
	public String video_img_url;
	
	public NodeFile() {
	}
	
	/**
	 * Builds a record from a URL alone. Every other field stays 0 or null, and a node_type of 0
	 * reads as unlinked.
	 */
	public NodeFile(String url){
		this.file_url=url;
	}
	
	public int getCreated_time() {
		return created_time;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getFid() {
		return fid;
	}
	public void setFid(int fid) {
		this.fid = fid;
	}
	public int getFile_type() {
		return file_type;
	}
	public void setFile_type(int file_type) {
		this.file_type = file_type;
	}
	public String getFile_url() {
		return file_url;
	}
	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}
	public int getNode_id() {
		return node_id;
	}
	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}
	public int getNode_type() {
		return node_type;
	}
	public void setNode_type(int node_type) {
		this.node_type = node_type;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getVideo_img_url() {
		return video_img_url;
	}

	public void setVideo_img_url(String video_img_url) {
		this.video_img_url = video_img_url;
	}
	
	
	
}
