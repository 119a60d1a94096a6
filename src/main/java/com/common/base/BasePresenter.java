package com.common.base;

/**
 * What the bases call on every presenter: loadData() once the view is ready, releaseData() when it goes.
 */
public interface BasePresenter {

    void loadData();

    void releaseData();
}
