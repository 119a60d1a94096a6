/*
 * Loads the category list for the category view. loadData first pushes an empty Items list, then
 * fetches the big categories on a new thread, flattens them into a mixed list of title rows and
 * small-category rows, and delivers the result on the Android main thread. The subscription is
 * passed to the base presenter's registerRx, and both an empty result and an error end in
 * showLoadFailed.
 */
package com.dormeria.bbfs.ui.category;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.SeriesDataResponse;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.model.bean.category.CategoryResBean;
import com.dormeria.bbfs.model.bean.category.CategorybgBean;
import com.dormeria.bbfs.model.bean.main.TitleBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class CategoryPresenter extends AbsBasePresenter<CategoryContract.View> implements CategoryContract.Presenter{

    private static final String TAG = "cyh"+CategoryPresenter.class.getSimpleName();

    private CommonApis mCommonApis;

    @Inject
    public CategoryPresenter(CommonApis commonApis){
        this.mCommonApis = commonApis;
    }

    @Override
    public void loadData() {
        // The view gets an empty Items list before the request is even made.
        Items data = new Items();
        mView.onDataUpdated(data);

        mCommonApis.getBigCategory().subscribeOn(Schedulers.newThread())
                .map(new Function<SeriesDataResponse<CategoryResBean>, Items>() {

                    @Override
                    public Items apply(SeriesDataResponse<CategoryResBean> categoryResBeanSeriesDataResponse) throws Exception {
                        // This mapping runs before observeOn, so the list is built on the worker
                        // thread rather than the main thread.
                        return matchShow2Items(categoryResBeanSeriesDataResponse.getBody());
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to registerRx from the base presenter.
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        // An empty list counts as failure: a body with zero categories yields zero
                        // items and shows the failure state instead of an empty list.
                        if(items!= null && items.size() > 0){
                            mView.onDataUpdated(items);
                        }
                        else{
                            mView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * For each big category, adds a TitleBean with its name, then one row per small category. When
     * status is 1, each small category is copied field by field into a CategorybgBean; otherwise
     * the CategoryBean itself is added. Example: two big categories, the first with status 1 and
     * three small ones, the second with status 0 and two, give 1+3+1+2 = 7 items.
     */
    private Items matchShow2Items(List<CategoryResBean> categoryResBeans){
        Items items = new Items();
        // Any exception, such as a null body or a null small-category list, is printed and the
        // items built so far are returned, so a partial list can reach onNext.
        try {
            CategorybgBean categorybgBean;
            for (CategoryResBean categoryResBean: categoryResBeans) {
                TitleBean title = new TitleBean();
                title.setTitle(categoryResBean.getCategory_name());
                items.add(title);

                if (categoryResBean.getStatus() == 1){
                    for (CategoryBean curentSmallCategoryBean:categoryResBean.getSmall_category()) {

                        categorybgBean = new CategorybgBean();
                        categorybgBean.setSid(curentSmallCategoryBean.getSid());
                        categorybgBean.setCategory_name(curentSmallCategoryBean.getCategory_name());
                        categorybgBean.setId(curentSmallCategoryBean.getId());
                        categorybgBean.setImgurl(curentSmallCategoryBean.getImgurl());
                        categorybgBean.setStatus(curentSmallCategoryBean.getStatus());
                        categorybgBean.setSummary(curentSmallCategoryBean.getSummary());
                        categorybgBean.setTitle(curentSmallCategoryBean.getTitle());
                        items.add(categorybgBean);
                    }

                }else {
                    for (CategoryBean curentSmallCategoryBeans:categoryResBean.getSmall_category()) {
                        items.add(curentSmallCategoryBeans);//小类
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    @Override
    public void releaseData() {

    }
}
