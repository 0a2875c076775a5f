/*
 * Data holder for a knowledge category: numeric cid plus display name, with getters and setters.
 */
package com.zentavio.mobile.domain;

/**
 * 养狗知识分类
 */
public class KnowledgeCategory {

	public int cid;
	public String name;

	public KnowledgeCategory() {
	}

	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
