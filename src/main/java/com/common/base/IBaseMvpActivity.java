package com.common.base;

/**
 * An MVP activity: BaseUmActivity sets the layout, binds, injects, attaches the presenter, then calls
 * initViewAndEvent() and the presenter's loadData().
 */
public interface IBaseMvpActivity<P extends BasePresenter> {

    int getLayoutId();

    void initInject();

    void initViewAndEvent();

    P getPresenter();
}
