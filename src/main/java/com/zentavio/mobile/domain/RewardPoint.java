/*
 * Data holder for one reward rule: the rule's name and the points it grants, exposed through
 * public fields and accessors.
 */
package com.zentavio.mobile.domain;

/**
 * 积分规则（userInfo/rewardPoint 的 reward_list 项）：获得积分的方式和每次的积分
 */
public class RewardPoint {
	public String name;
	public int point;

	public RewardPoint() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}
}
