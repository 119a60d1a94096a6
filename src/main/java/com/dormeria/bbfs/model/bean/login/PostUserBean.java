/*
 * Login request body built with setters alone. Every field is a String, including type and sex,
 * and there are no getters, so the fields are read only by reflection when the body is serialised.
 */
package com.dormeria.bbfs.model.bean.login;

/**
 * Login request: the platform account (type 1 QQ, 2 WeChat, 3 Weibo) and the anonymous uid.
 */
public class PostUserBean {
    private String openid;
    private String username;
    private String type;
    private String sex;
    private String header_img;
    private String place;
    private String uid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
