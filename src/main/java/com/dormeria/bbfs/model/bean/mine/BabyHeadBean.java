/*
 * Holds the result of the multipart head-image upload: a file id, two link fields and a size, each
 * kept as a String.
 */
package com.dormeria.bbfs.model.bean.mine;

public class BabyHeadBean {
    /**
     * fid : 551f0ad07bf03
     * size : 8771
     */
    private String fid;
    private String filelink;
    private String linkurl;
    /**
     * A String even though the sample above shows a plain number (8771).
     */
    private String size;

    public String getFilelink() {
        return filelink;
    }

    public void setFilelink(String filelink) {
        this.filelink = filelink;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
