/*
 * Data holder for a video picked from local storage: its path, its size in bytes and its duration
 * in milliseconds. videoSize is an int, so it can hold at most Integer.MAX_VALUE bytes.
 */
package com.zentavio.mobile.domain;

/**
 * 本地相册中的视频
 */
public class LocalVideoModel {

	public String videoPath;
	/*文件大小（字节）*/
	public int videoSize;
	/*时长（毫秒）*/
	public long duration;

	public LocalVideoModel() {
	}

	public String getVideoPath() {
		return videoPath;
	}
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	public int getVideoSize() {
		return videoSize;
	}
	public void setVideoSize(int videoSize) {
		this.videoSize = videoSize;
	}
	public long getDuration() {
		return duration;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
}
