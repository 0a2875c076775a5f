/*
 * Holds one knowledge entry with its id, category id, title and description, plus weight, pos and
 * creation-time values.
 */
package com.zentavio.mobile.domain;

/**
 * No constructor is declared, so only Java's implicit no-argument one exists and fields start at 0
 * or null.
 */
public class Knowledge {

    public int kid;
    public int cate_id;
    public String title;
    public String description;
    /**
     * weight and pos are separate ints; nothing here orders entries by either.
     */
    public int weight;
    public int pos;
    public int created_time;

    public int getCate_id() {
        return cate_id;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getDescription() {
        return description;
    }

    public int getKid() {
        return kid;
    }

    public int getPos() {
        return pos;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
