package com.dormeria.bbfs.model.bean.mine;

/**
 * A uid handed out by the server.
 */
public class UidBean {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
