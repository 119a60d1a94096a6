package com.dormeria.bbfs.model.bean.search;

/**
 * Body of the search over all three lists.
 */
public class AllSearchBeanEx {
    private AllSearchBean list;

    public AllSearchBean getList() {
        return list;
    }

    public void setList(AllSearchBean list) {
        this.list = list;
    }
}
