/*
 * Describes one branch: its id, name, city code, and the districts it covers as two text fields.
 */
package com.zentavio.mobile.domain;

/**
 * 分公司bean.
 */
public class BranchCompany {

    public int bid;
    public String branch_name;
    public String city_code;
    /**
     * Codes and names are one String each; the class neither splits them nor checks that they line
     * up entry for entry.
     */
    public String district_codes;
    public String district_names;

    public int getBid() {
        return bid;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getDistrict_codes() {
        return district_codes;
    }

    public String getDistrict_names() {
        return district_names;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setDistrict_codes(String district_codes) {
        this.district_codes = district_codes;
    }

    public void setDistrict_names(String district_names) {
        this.district_names = district_names;
    }
}
