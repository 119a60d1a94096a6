/*
 * Loads recipe search results page by page and, when a search returns nothing, falls back to
 * recommended recipes, telling the view with a flag which list each result is for. Two counters
 * track paging: pageCurrent for search pages and pageRecommend for recommend pages. First-page
 * calls reset them to 1, and load-more calls raise them before the request and lower them again if
 * it fails. The fallback is chained inside getSearchRecipes, so the recommend list follows a
 * search answer with no rows.
 */
package com.dormeria.bbfs.ui.search.recipe;

import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.collect.ResRecommendBean;
import com.dormeria.bbfs.model.bean.collect.Title;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;
import com.dormeria.bbfs.model.bean.search.EmptySearch;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;

import me.drakeet.multitype.Items;

import rx.Subscriber;

public class RecipeResultPresenter extends BasePresenter<RecipeResultView> {
    /** 初始状态，搜索食谱名 */
    public static final int STATE_INITIAL = 0x01;
    public static final int STATE_LOAD_MORE = 0x03;

    private static final int WHAT_EVER=1;

    private int pageCurrent=1;
    private int pageRecommend=1;

    public RecipeResultPresenter(RecipeResultView recipeResultView) {
        super(recipeResultView);
    }

    /**
     * timeStamp is used only if the search has no rows and the recommend list is loaded.
     */
    public void getSearchRecipes(int type, String keyword, String timeStamp){
        pageCurrent=1;
        addSubscription(mApiService.getSearchRecipes(type,keyword,pageCurrent),new Subscriber<TTDataResponse<RecipeListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed search shows the load-failed footer on the search list, not the retry
                // view.
                mView.showLoadFailed(RecipeResultFragment.HAS_RESULT);
            }

            @Override
            public void onNext(TTDataResponse<RecipeListBean> response) {
                Items items=new Items();
                if(response.getBody().getList()!=null&&response.getBody().getList().size()>0){
                    items.addAll(response.getBody().getList());
                    // Search paging is allowed only when the total count is above 10: a count of
                    // 10 disables it and 11 enables it. The permission is sent before the rows, so
                    // the adapter's flag is set before loadMoreReset runs.
                    if(response.getBody().getCounts()>10){
                        mView.onPermissionLoadMore(true);
                    }else {
                        mView.onPermissionLoadMore(false);
                    }
                    mView.onDataUpdated(items,RecipeResultFragment.HAS_RESULT,STATE_INITIAL);
                }else{
                    // 切换成显示推荐数据源
                    getRecommendList(timeStamp,keyword);
                }
            }
        });
    }
    /**
     * Resets both counters, so a later search load-more starts from page 2 again.
     */
    public void getRecommendList(String timestamp,String searchword){
        pageRecommend=1;
        pageCurrent=1;
        addSubscription(mApiService.getRecommendRecipes(timestamp,pageRecommend),new Subscriber<ResRecommendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadFailed(RecipeResultFragment.NO_RESULT);
            }

            @Override
            public void onNext(ResRecommendBean recommendBean) {
                if(recommendBean.getStatus()==200){
                    Items items=new Items();
                    // The first page starts with an EmptySearch row holding the word and a Title
                    // row, followed by the recommended recipes.
                    EmptySearch re=new EmptySearch();
                    re.setSearchword(searchword);
                    items.add(re);
                    Title ti=new Title();
                    items.add(ti);
                    for(RecipeBean recipeBean:recommendBean.getBody().getList()){
                        items.add(recipeBean);
                    }
                    mView.onDataUpdated(items,RecipeResultFragment.NO_RESULT,STATE_INITIAL);
                }else{
                    mView.showLoadFailed(RecipeResultFragment.NO_RESULT);

                }
            }
        });
    }

    public void getRecommendLoadMoreList(String timestamp) {
        // Raised before the request; a failed request lowers it again.
        pageRecommend++;
        addSubscription(mApiService.getRecommendRecipes(timestamp,pageRecommend),new Subscriber<ResRecommendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // the failed page is requested again on retry
                pageRecommend--;
                mView.showLoadMoreError(RecipeResultFragment.NO_RESULT);
            }

            @Override
            public void onNext(ResRecommendBean recommendBean) {
                Items items=new Items();
                // A non-200 status or a missing body sends an empty list, which the view treats as
                // the end of the recommend list.
                if(recommendBean.getStatus()==200&&recommendBean.getBody()!=null){

                    for(RecipeBean recipeBean:recommendBean.getBody().getList()){
                        items.add(recipeBean);
                    }

                }
                mView.onDataUpdated(items,RecipeResultFragment.NO_RESULT,STATE_LOAD_MORE);
            }
        });
    }

    public void getSearchMoreRecipes(int type, String keyword){
        // Pre-increment: right after a first page, pageCurrent goes from 1 to 2 and page 2 is
        // requested; onError lowers it back to 1.
        addSubscription(mApiService.getSearchRecipes(type,keyword,++pageCurrent),new Subscriber<TTDataResponse<RecipeListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // the failed page is requested again on retry
                pageCurrent--;
                mView.showLoadMoreError(RecipeResultFragment.HAS_RESULT);
            }

            @Override
            public void onNext(TTDataResponse<RecipeListBean> response) {
                Items items=new Items();
                // The page list goes to the view as is; an empty or null page ends paging on the
                // search list.
                if(response.getBody().getList()!=null){
                    items.addAll(response.getBody().getList());
                }
                // Always sent with HAS_RESULT, so the rows go to the search list.
                mView.onDataUpdated(items,RecipeResultFragment.HAS_RESULT,STATE_LOAD_MORE);
            }
        });
    }
}
