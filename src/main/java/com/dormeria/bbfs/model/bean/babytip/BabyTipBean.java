package com.dormeria.bbfs.model.bean.babytip;

import java.util.List;

/**
 * One page of baby tips; counts is the total number of matches.
 */
public class BabyTipBean {
    private int counts;
    private List<BabyTip> list;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<BabyTip> getList() {
        return list;
    }

    public void setList(List<BabyTip> list) {
        this.list = list;
    }
}
