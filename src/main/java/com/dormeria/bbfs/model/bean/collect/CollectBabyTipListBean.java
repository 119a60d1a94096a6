package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.babytip.BabyTip;

import java.util.List;

/**
 * One page of collected baby tips; counts is the total number collected.
 */
public class CollectBabyTipListBean {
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
