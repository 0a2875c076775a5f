package com.zentavio.mobile.domain;

/**
 * type decides what quote holds. For community items it is the linked content, and for private (5)
 * and broadcast (6) messages it is the message content.
 */
public class Notification {

/*    nid	int	Y	通知id
    uid	int	Y	用户id
    from_uid	int	Y	来自哪个用户
    created_time	int	Y	创建时间
    type	int	Y	类型。 1:喜欢 2:评论 3:点赞 4:被关注 5:私信 6:群发
    node_type	int		类型关联。0：无，1：社区帖子，2：时光机，3：商城商品
    node_id	int		类型关联id
    quote	varchar		关联内容。如果是社区消息，则为content内容;如果是私信或者群发消息，则为content
    content	varchar		评论内容 
	from_user_info
*/
    
	public int nid;
	public int uid;
	public int from_uid;
	public String quote;
	public String content;
	public int type;	//1:喜欢 2:评论 3:点赞 4:被关注 5:私信 6:群发
	public int created_time;
	public int node_id;
	/**
	 * node_id_sel narrows to one comment under node_id. It is not in the field list above and
	 * defaults to 0.
	 */
	public int node_id_sel;	//指定评论下的评论
	public int node_type;
	/**
	 * from_user_info describes the sender in from_uid and is null until set. Nothing here keeps it
	 * in agreement with from_uid.
	 */
	public UserInfo from_user_info;
	
	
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
	public int getFrom_uid() {
		return from_uid;
	}
	public void setFrom_uid(int from_uid) {
		this.from_uid = from_uid;
	}
	public UserInfo getFrom_user_info() {
		return from_user_info;
	}
	public void setFrom_user_info(UserInfo from_user_info) {
		this.from_user_info = from_user_info;
	}
	public int getNid() {
		return nid;
	}
	public void setNid(int nid) {
		this.nid = nid;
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
	public String getQuote() {
		return quote;
	}
	public void setQuote(String quote) {
		this.quote = quote;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getNode_id_sel() {
		return node_id_sel;
	}
	public void setNode_id_sel(int node_id_sel) {
		this.node_id_sel = node_id_sel;
	}
	
	
	
	
}
