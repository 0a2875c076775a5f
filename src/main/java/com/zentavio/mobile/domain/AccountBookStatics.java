/*
 * Carries one per-type spending total with its share, as given to it; nothing here computes the
 * total or the percentage.
 */
package com.zentavio.mobile.domain;

/**
 * 记帐统计bean
 */

public class AccountBookStatics {

    public int type;
    public double total_expense;
    /**
     * Text, not a number, so it must be parsed before any arithmetic.
     */
    public String percent;

    public String getPercent() {
        return percent;
    }

    public double getTotal_expense() {
        return total_expense;
    }

    public int getType() {
        return type;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setTotal_expense(double total_expense) {
        this.total_expense = total_expense;
    }

    public void setType(int type) {
        this.type = type;
    }

}
