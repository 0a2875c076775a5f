/*
 * Describes one pet as public fields with matching getters and setters, none of which transform or
 * validate values. The pet's birth is held twice, once as the single int pet_birth and once split
 * into day, month and year; nothing in the class keeps the two in step, so a setter on one leaves
 * the other unchanged. Every string getter returns null when its field was never set.
 */
package com.zentavio.mobile.domain;

public class UserPet {
    public int pet_gender;
    public int uid ;
    /**
     * pid and uid sit side by side with no link enforced here; each is set separately through its
     * own setter.
     */
    public int pid ;
    public int family_num;
    public int post_num;
    public int note_num;

    public int pet_birth;

    public int birth_day;
    public int birth_month;
    public int birth_year;

    /**
     * pet_age is a String rather than a number and is not derived from the birth fields; it holds
     * only what setPet_age or a direct write stored.
     */
    public String pet_age ;
    public String pet_avatar ;
    public String pet_name ;
    public String pet_species ;

    public int getBirth_day() {
        return birth_day;
    }

    public int getBirth_month() {
        return birth_month;
    }

    public int getBirth_year() {
        return birth_year;
    }

    public int getFamily_num() {
        return family_num;
    }

    public int getNote_num() {
        return note_num;
    }

    public String getPet_age() {
        return pet_age;
    }

    public String getPet_avatar() {
        return pet_avatar;
    }

    public int getPet_birth() {
        return pet_birth;
    }

    public int getPet_gender() {
        return pet_gender;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getPet_species() {
        return pet_species;
    }

    public int getPid() {
        return pid;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getUid() {
        return uid;
    }

    public void setBirth_day(int birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirth_month(int birth_month) {
        this.birth_month = birth_month;
    }

    public void setBirth_year(int birth_year) {
        this.birth_year = birth_year;
    }

    public void setFamily_num(int family_num) {
        this.family_num = family_num;
    }

    public void setNote_num(int note_num) {
        this.note_num = note_num;
    }

    public void setPet_age(String pet_age) {
        this.pet_age = pet_age;
    }

    public void setPet_avatar(String pet_avatar) {
        this.pet_avatar = pet_avatar;
    }

    public void setPet_birth(int pet_birth) {
        this.pet_birth = pet_birth;
    }

    public void setPet_gender(int pet_gender) {
        this.pet_gender = pet_gender;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public void setPet_species(String pet_species) {
        this.pet_species = pet_species;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
