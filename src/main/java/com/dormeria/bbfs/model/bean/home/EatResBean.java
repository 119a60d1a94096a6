package com.dormeria.bbfs.model.bean.home;

import java.util.List;

/**
 * One page of "can baby eat it" foods; counts is the total number of matches.
 */
public class EatResBean {
    private int counts;
    private List<EatBean> list;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<EatBean> getList() {
        return list;
    }

    public void setList(List<EatBean> list) {
        this.list = list;
    }
}
