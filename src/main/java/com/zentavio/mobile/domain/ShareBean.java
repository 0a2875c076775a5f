/*
 * Data holder for shared content: a link url, an image reference, a title and body text. Each has
 * a public field and a getter/setter pair.
 */
package com.zentavio.mobile.domain;

/**
 * 分享内容
 */
public class ShareBean {

	public String url;
	public String image;
	public String title;
	public String content;

	public ShareBean() {
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
