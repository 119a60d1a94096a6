/*
 * Presents data for the BabyKnowContract view. The injected CommonApis is stored but never read in
 * this class. loadData only writes a log line, releaseData does nothing, and loadTest builds a
 * list of CategoryBean rows locally and pushes it to the view.
 */
package com.dormeria.bbfs.ui.babytip;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.category.CategoryBean;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class BabyKnowPresenter extends AbsBasePresenter<BabyKnowContract.View> implements BabyKnowContract.Presenter {
    private static final String TAG = "cyh" + BabyKnowPresenter.class.getSimpleName();
    private CommonApis mCommonApis;

    @Inject
    public BabyKnowPresenter(CommonApis commonApis) {
        this.mCommonApis = commonApis;
    }

    @Override
    public void loadData() {
        Log.e("cyh777", "loadData-----------");
    }
    public void loadTest() {
        Items items = new Items();
        // Indices run from 0 to 11, so twelve rows are built, and each row's name carries its
        // index.
        for (int i = 0;i < 12; i++){
            CategoryBean smallCatBean = new CategoryBean();
            smallCatBean.setCategory_name("测试" + i + "  sadfasdfasdfasdfasdf");
            items.add(smallCatBean);
        }
        if (items != null && items.size() > 0) {
            // mView comes from the base presenter and is used here without a null check, so a view
            // must be attached before loadTest is called.
            mView.onDataUpdated(items);
        } else {
            mView.showLoadFailed();
        }
    }

    @Override
    public void releaseData() {

    }
}
