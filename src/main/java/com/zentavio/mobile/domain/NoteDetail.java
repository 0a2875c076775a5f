package com.zentavio.mobile.domain;

import java.util.List;

/**
 * One diary entry. note_type decides which extra field means something: 1 (pet diary) uses
 * pet_age, 2 (owner diary) uses expense, and 3 (growth) uses weight.
 */
public class NoteDetail {

//	uid	int	Y	发表日记用户id
//	content	varchar	Y	内容
//	pid	int	Y	宠物id
//	note_type	    Y	日记类型。1:宠物日记 2:主人日记 3:宠物成长
//	pet_age		Y	创建日记时宠物年龄
//	weight	        Y	体重
//	expense       Y	花费
//	note_date           日记日期
//	note_date_stamp	int	Y	日记日期，用于排序
//	note_tag		日记分类
//	nid	int	auto_increment	日记id
//	created_time	int	Y	创建时间
//	author_info

	public int uid;		//否	int		用户id(拥有者)
	public int pid;		//否	int		宠友id
	public int nid;		//否	int		时光机节点id
	public String content;	//否	varchar	    文字内容
	public String pet_age;			//否		宠物日记,宠物年龄	
	public String note_date;		//否		日记日期
	public String note_tag;		//否	varchar	    日记分类
	/**
	 * weight and expense are doubles, so an unset value reads 0.0 and cannot be told apart from a
	 * real zero.
	 */
	public double weight;			//	成长日记，体重
	public double expense;			//	主人日记，费用	
	public int note_type;		//	日记类型。1宠物日记,2主人日记,3成长日记
	/**
	 * Ordering uses note_date_stamp, not the note_date text, so keep both in step when editing
	 * either one.
	 */
	public int note_date_stamp;	//	日记日期时间戳
	public int created_time;	//否	int	创建时间
	public UserInfo author_info;
	/**
	 * file_list and author_info are null until set, so check file_list for null before iterating
	 * it.
	 */
	public List<NodeFile> file_list;
	
	
	public UserInfo getAuthor_info() {
		return author_info;
	}
	public void setAuthor_info(UserInfo author_info) {
		this.author_info = author_info;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getCreated_time() {
		return created_time;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}
	public List<NodeFile> getFile_list() {
		return file_list;
	}
	public void setFile_list(List<NodeFile> file_list) {
		this.file_list = file_list;
	}
	public int getNid() {
		return nid;
	}
	public void setNid(int nid) {
		this.nid = nid;
	}
	public String getPet_age() {
		return pet_age;
	}
	public void setPet_age(String pet_age) {
		this.pet_age = pet_age;
	}
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getNote_type() {
		return note_type;
	}
	public void setNote_type(int note_type) {
		this.note_type = note_type;
	}
	public String getNote_date() {
		return note_date;
	}
	public void setNote_date(String note_date) {
		this.note_date = note_date;
	}
	public String getNote_tag() {
		return note_tag;
	}
	public void setNote_tag(String note_tag) {
		this.note_tag = note_tag;
	}
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public double getExpense() {
		return expense;
	}
	public void setExpense(double expense) {
		this.expense = expense;
	}
	public int getNote_date_stamp() {
		return note_date_stamp;
	}
	public void setNote_date_stamp(int note_date_stamp) {
		this.note_date_stamp = note_date_stamp;
	}
	
	
}
