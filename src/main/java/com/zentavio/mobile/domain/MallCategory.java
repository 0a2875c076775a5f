/*
 * Describes one shop category by id, name and an int icon value.
 */
package com.zentavio.mobile.domain;

public class MallCategory {

    public int cid;
    public String name;
    public int icon;

    /**
     * The only constructor, so every instance starts with all three values; there is no
     * no-argument form.
     */
    public MallCategory(int cid, String name, int icon) {
        this.cid = cid;
        this.name = name;
        this.icon = icon;
    }

    public int getCid() {
        return cid;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
