package com.dormeria.bbfs.model.bean.collect;

/**
 * Favourite state of an item: status 0 collected, 1 not collected.
 */
public class IsLoveBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
