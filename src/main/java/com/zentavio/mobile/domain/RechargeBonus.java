/*
 * Holds three int amounts for one recharge tier, all given at construction and readable or
 * changeable through plain accessors.
 */
package com.zentavio.mobile.domain;

public class RechargeBonus {

	public int money;
	public int bonus_money;
	public int bonus_member_month;
	

	/**
	 * No no-arg constructor; arguments bind positionally, so swapping money and bonus_money
	 * compiles silently.
	 */
	public RechargeBonus(int money, int bonus_money, int bonus_member_month) {
		this.money = money;
		this.bonus_money = bonus_money;
		this.bonus_member_month = bonus_member_month;
	}
	public int getBonus_member_month() {
		return bonus_member_month;
	}
	public void setBonus_member_month(int bonus_member_month) {
		this.bonus_member_month = bonus_member_month;
	}
	public int getBonus_money() {
		return bonus_money;
	}
	public void setBonus_money(int bonus_money) {
		this.bonus_money = bonus_money;
	}
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	
}
