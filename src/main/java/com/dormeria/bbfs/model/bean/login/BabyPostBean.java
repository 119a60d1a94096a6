/*
 * Request body for adding a baby. It has setters and no getters, so its fields can be read back
 * only by reflection, as a JSON serializer does.
 */
package com.dormeria.bbfs.model.bean.login;

/**
 * Request of addboby; birthday is in epoch seconds.
 */
public class BabyPostBean {
    private String bbimgurl;
    private String bbname;
    private String birthday;
    /**
     * Unlike BabyBean, sex is a String here, so the code is passed as text such as "1".
     */
    private String sex;
    private String uid;

    public void setBbimgurl(String bbimgurl) {
        this.bbimgurl = bbimgurl;
    }

    public void setBbname(String bbname) {
        this.bbname = bbname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
