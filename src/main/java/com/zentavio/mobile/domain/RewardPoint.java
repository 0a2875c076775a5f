package com.zentavio.mobile.domain;

/**
 * 打赏积分记录（userInfo/rewardPoint 的 reward_list 项）
 */
public class RewardPoint {

	public RewardPoint() {
	}
}
