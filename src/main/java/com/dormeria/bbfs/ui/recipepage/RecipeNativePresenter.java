/*
 * Loads a recipe's detail and turns it into an ordered list of typed rows for a multi-type list,
 * and sends like, unlike and like-status requests for an item, reporting each outcome to the
 * attached view. Every request runs on a background scheduler, is mapped there, and is then
 * delivered on the Android main thread, with its Disposable handed to registerRx. The detail
 * mapping also stores the video URL, image URL and summary in fields, and the main-thread callback
 * for the same emission reads them right after to fill the page header and player.
 */
package com.dormeria.bbfs.ui.recipepage;

import android.text.TextUtils;
import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.common.util.ToastUtils;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.collect.IsLoveBean;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipepage.DesBean;
import com.dormeria.bbfs.model.bean.recipepage.FromBean;
import com.dormeria.bbfs.model.bean.recipepage.RecStepOptimizer;
import com.dormeria.bbfs.model.bean.recipepage.ReciBodyBean;
import com.dormeria.bbfs.model.bean.recipepage.ReciStepBodyBean;
import com.dormeria.bbfs.model.bean.recipepage.ReciStepTitleBean;
import com.dormeria.bbfs.model.bean.recipepage.ReciTitleBean;
import com.dormeria.bbfs.model.bean.recipepage.RecipNativeBean;
import com.dormeria.bbfs.model.bean.recipepage.TagBean;
import com.dormeria.bbfs.model.bean.recipepage.TitleRecBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class RecipeNativePresenter extends AbsBasePresenter<RecipeNativeContract.View>
        implements RecipeNativeContract.Presenter {
    private static final String TAG = "cyh" + RecipeNativePresenter.class.getSimpleName();

    /**
     * Result codes passed to the view's loveResult; RecipePagePresenter reports its results with
     * these same two constants.
     */
    public static final int LOVE_SUCCESS = 0;
    public static final int LOVE_FAIL = 1;
    /**
     * These three fields are written by matchShow2Items on the worker thread and read in
     * getRecipeDetail's onNext on the main thread; they stay null until a detail response has been
     * mapped, and each new response overwrites them.
     */
    private String videoUrl = null;
    private String imgUrl = null;
    private String description = null;

    private CommonApis mCommonApis;

    @Inject
    public RecipeNativePresenter(CommonApis mCommonApis) {
        this.mCommonApis = mCommonApis;
    }

    @Override
    public void loadData() {
    }


    /**
     * Fetches the recipe with the given id, builds its rows off the main thread, then on the main
     * thread either hands the rows, cover image and summary to the view or shows the failure
     * state; an error from the request or from the mapping reaches onError and also shows the
     * failure state.
     */
    public void getRecipeDetail(int id) {
        Log.e("cyh666", "食谱详情 = " + id);
        mCommonApis.getRecipeDetail(id)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipNativeBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipNativeBean> recipNativeBeanTTDataResponse) throws Exception {
                        // Only the response body is mapped; the response status is not read on
                        // this path.
                        return matchShow2Items(recipNativeBeanTTDataResponse.getBody());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        if (items != null && items.size() > 1) {
                            // imgUrl and description were filled by matchShow2Items in the map
                            // step, which finishes before onNext receives the same emission.
                            mView.onDataUpdated(items, imgUrl, description);

                            // TextUtils.isEmpty treats null and "" alike, so the player is shown
                            // only when the recipe has a non-empty video URL.
                            if (!TextUtils.isEmpty(videoUrl)) {
                                mView.showPlay(videoUrl, "");
                            }
                        } else {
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
     * Builds the rows in display order: summary, labels, the materials header, one row per
     * material, the steps header, one row per step, the source, then a recommendations header and
     * the recommended recipes when there are any.
     */
    private Items matchShow2Items(RecipNativeBean t) {
        videoUrl = t.getVideourl();
        imgUrl = t.getImgurl();
        description = t.getSummary();

        Items items = new Items();
        DesBean desBean = new DesBean();
        desBean.setSummary(t.getSummary());
        items.add(desBean);

        TagBean tagBean = new TagBean();
        tagBean.setLables(t.getLables());
        items.add(tagBean);

        ReciTitleBean reciTitleBean = new ReciTitleBean();
        items.add(reciTitleBean);

        List<ReciBodyBean> recipeBeans = t.getMakings();
        for (ReciBodyBean rb : recipeBeans) {
            items.add(rb);
        }

        ReciStepTitleBean stepTitleBean = new ReciStepTitleBean();
        items.add(stepTitleBean);

        // Each step row carries both its 1-based position and the total, for example with 3 steps
        // the rows get 1/3, 2/3 and 3/3, while the source step is read at index i - 1.
        int stepSum = t.getSteps().size();
        for (int i = 1; i <= stepSum; i++) {
            RecStepOptimizer recStepOptimizer = new RecStepOptimizer();
            ReciStepBodyBean rb = t.getSteps().get(i - 1);
            recStepOptimizer.setContent(rb.getContent());
            recStepOptimizer.setImgurl(rb.getImgurl());
            recStepOptimizer.setStepSum(stepSum);
            recStepOptimizer.setStepCurrent(i);
            items.add(recStepOptimizer);
        }

        FromBean fromBean = new FromBean();
        fromBean.setSource(t.getSource());
        items.add(fromBean);

        // The recommendations header is added only when the list is non-null and holds at least
        // one recipe, so no header appears without recipes under it.
        if (t.getRecommends() != null && t.getRecommends().size() > 0) {
            TitleRecBean recTitle = new TitleRecBean();
            items.add(recTitle);
            for (RecipeBean rb : t.getRecommends()) {
                items.add(rb);
            }
        }

        return items;

    }

    /**
     * Sends a like and maps the response to its status code; 200 reports LOVE_SUCCESS and any
     * other status LOVE_FAIL, while a failed request only shows a short toast and does not call
     * loveResult. The API takes uid before type, so the arguments are passed in a different order
     * than this method receives them.
     */
    public void loveItem(final int id, final int type, final String uid) {
        mCommonApis.loveItem(id, uid, type)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<String>, Integer>() {
                    @Override
                    public Integer apply(TTDataResponse<String> stringTTDataResponse) throws Exception {
                        return stringTTDataResponse.getStatus();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Integer s) {
                        if (s == 200) {
                            mView.loveResult(LOVE_SUCCESS);
                        } else {
                            mView.loveResult(LOVE_FAIL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("服务器错误~~");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends an unlike, with results inverted relative to loveItem: a 200 status reports LOVE_FAIL,
     * and any other status reports LOVE_SUCCESS.
     */
    public void delloveItem(final int id, final int type, final String uid) {
        mCommonApis.delloveItem(id, uid, type)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<String>, Integer>() {
                    @Override
                    public Integer apply(TTDataResponse<String> stringTTDataResponse) throws Exception {
                        return stringTTDataResponse.getStatus();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Integer s) {
                        if (s == 200) {
                            mView.loveResult(LOVE_FAIL);
                        } else {
                            mView.loveResult(LOVE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request reports LOVE_SUCCESS, the same value as a non-200
                        // status.
                        mView.loveResult(LOVE_SUCCESS);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Asks whether the item is liked and passes the body's status straight to the view's
     * updateIsLove; unlike the other requests it subscribes on the io scheduler, and it takes uid
     * before type.
     */
    public void isLoveItem(final int id, final String uid, final int type) {
        Log.e("cyh666", "id = " + id + "uid = " + uid + "type = " + type);
        mCommonApis.isLoveItem(id, uid, type)
                .subscribeOn(Schedulers.io())
                .map(new Function<TTDataResponse<IsLoveBean>, IsLoveBean>() {
                    @Override
                    public IsLoveBean apply(@NonNull TTDataResponse<IsLoveBean> isLoveBeanTTDataResponse) throws Exception {
                        return isLoveBeanTTDataResponse.getBody();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsLoveBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(@NonNull IsLoveBean isLoveBean) {
                        mView.updateIsLove(isLoveBean.getStatus());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void releaseData() {

    }
}
