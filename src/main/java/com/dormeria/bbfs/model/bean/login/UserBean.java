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
     * sex 1 male, 2 female; relationship 1 father, 2 mother; birthday in epoch seconds.
     */
    public class BabyInfo {
        private String id;
        private String bbname;
        private String bbimgurl;
        private String birthday;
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
}
