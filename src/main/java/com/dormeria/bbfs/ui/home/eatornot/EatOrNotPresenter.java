/*
 * Presenter for the eat-or-not screen, holding the CommonApis it receives through its injected
 * constructor; the activity builds its category items itself.
 */
package com.dormeria.bbfs.ui.home.eatornot;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.home.EatOrNotBean;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class EatOrNotPresenter extends AbsBasePresenter<EatOrNotContract.View> implements EatOrNotContract.Presenter {
    private CommonApis mCommonApis;
    private static final String TAG = "cyh" + EatOrNotPresenter.class.getSimpleName();

    @Inject
    public EatOrNotPresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }


    @Override
    public void loadData() {

    }

    /**
     * Returns a new Items holding every bean of body in order; a null or empty body gives an empty
     * Items rather than null.
     */
    private Items matchShow2Items(List<EatOrNotBean> body) {
        Items items = new Items();
        if (body != null && body.size() > 0) {
            items.addAll(body);
        }
        return items;
    }

    @Override
    public void releaseData() {

    }
}
