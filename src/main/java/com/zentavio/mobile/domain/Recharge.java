package com.zentavio.mobile.domain;

public class Recharge {

//	tid	int		充值id
//	uid	int		用户id
//	channel	int		充值渠道。1 支付宝 2微信
//	created_time	int		充值时间
//	status	int		支付状态。0未支付 1已支付
//	pay_trade_no		支付编号
//	money			充值金额。
//	bonus_member_day	int	赠送会员天数
	
	public int tid;
	public int uid;
	public int channel;
	public int created_time;
	/**
	 * Only 1 means paid. 0, the default, means unpaid, so a new object reads as unpaid.
	 */
	public int status;	//支付状态1：已支付
	/**
	 * The bonus here is counted in days, while RechargeBonus counts months.
	 */
	public int bonus_member_day;
	public String pay_trade_no;
	/**
	 * money is text, not a number, so parse it before any arithmetic.
	 */
	public String money;

	public int getBonus_member_day() {
		return bonus_member_day;
	}
	public void setBonus_member_day(int bonus_member_day) {
		this.bonus_member_day = bonus_member_day;
	}
	public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public int getCreated_time() {
		return created_time;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getPay_trade_no() {
		return pay_trade_no;
	}
	public void setPay_trade_no(String pay_trade_no) {
		this.pay_trade_no = pay_trade_no;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getTid() {
		return tid;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
}
