/*
 * Holds one user's adoption-application state: an overall status plus four separate pass flags.
 * The class only stores these ints; it does not derive the overall status from the flags or check
 * their values.
 */
package com.zentavio.mobile.domain;

/**
 * 领养申请bean
 */

public class AdoptApply {

    public int uid;
    /**
     * Independent of the four pass_is_ fields below; setting all of them leaves this value
     * unchanged.
     */
    public int adopt_auth_status;
    public int pass_is_form;
    public int pass_is_agreement;
    public int pass_is_condition;
    public int pass_is_study;

    public int getAdopt_auth_status() {
        return adopt_auth_status;
    }

    public int getPass_is_agreement() {
        return pass_is_agreement;
    }

    public int getPass_is_condition() {
        return pass_is_condition;
    }

    public int getPass_is_form() {
        return pass_is_form;
    }

    public int getPass_is_study() {
        return pass_is_study;
    }

    public int getUid() {
        return uid;
    }

    public void setAdopt_auth_status(int adopt_auth_status) {
        this.adopt_auth_status = adopt_auth_status;
    }

    public void setPass_is_agreement(int pass_is_agreement) {
        this.pass_is_agreement = pass_is_agreement;
    }

    public void setPass_is_condition(int pass_is_condition) {
        this.pass_is_condition = pass_is_condition;
    }

    public void setPass_is_form(int pass_is_form) {
        this.pass_is_form = pass_is_form;
    }

    public void setPass_is_study(int pass_is_study) {
        this.pass_is_study = pass_is_study;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
