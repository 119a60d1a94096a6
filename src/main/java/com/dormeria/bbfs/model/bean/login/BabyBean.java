/*
 * Data holder for a baby's profile, with accessors only. UserBean.BabyInfo extends it unchanged,
 * so these fields also describe the baby returned at login.
 */
package com.dormeria.bbfs.model.bean.login;

/**
 * A baby: sex 1 male, 2 female; relationship 1 father, 2 mother; birthday in epoch seconds.
 */
public class BabyBean {
    /**
     * The id is a String, unlike the int ids of the recipe beans.
     */
    private String id;
    private String bbname;
    private String bbimgurl;
    /**
     * The seconds are kept as text, so age arithmetic has to parse them first; for example "86400"
     * is one day after the epoch.
     */
    private String birthday;
    /**
     * sex and relationship default to 0 until set, and 0 is not among the codes listed above.
     */
    private int sex;
    private int relationship;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBbname() {
        return bbname;
    }

    public void setBbname(String bbname) {
        this.bbname = bbname;
    }

    public String getBbimgurl() {
        return bbimgurl;
    }

    public void setBbimgurl(String bbimgurl) {
        this.bbimgurl = bbimgurl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
