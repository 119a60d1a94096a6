/*
 * Login result holding two inner-class parts, UserInfo and BabyInfo, each with accessors. The
 * field bobyInfo is spelled as it stands, and its getter and setter follow that spelling.
 */
package com.dormeria.bbfs.model.bean.login;

/**
 * Result of login: the user, and the baby the user holds (null when none).
 */
public class UserBean {
    private UserInfo userInfo;
    private BabyInfo bobyInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public BabyInfo getBobyInfo() {
        return bobyInfo;
    }

    public void setBobyInfo(BabyInfo bobyInfo) {
        this.bobyInfo = bobyInfo;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing instance, as in
     * userBean.new UserInfo().
     */
    public class UserInfo {
        private String uid;
        private String username;
        private String header_img;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeader_img() {
            return header_img;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }
    }

    /**
     * The user's baby, as the server holds it.
     */
    public class BabyInfo extends BabyBean {
    }
}
