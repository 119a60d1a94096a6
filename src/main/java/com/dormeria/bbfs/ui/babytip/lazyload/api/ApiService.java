/*
 * Declares the Retrofit GET endpoints for baby-tip albums, recommended recipes, today's meals,
 * search and favourites, each returning an RxJava 1 Observable. Several methods share one path and
 * differ only in the response type Gson parses into or in one extra query. The caller picks the
 * method that matches the body shape it expects back. Every argument is appended as a URL query
 * parameter, and no request is sent until the Observable is subscribed.
 */
package com.dormeria.bbfs.ui.babytip.lazyload.api;

import com.dormeria.bbfs.model.bean.SeriesDataResponse;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.babytip.ResBabyTip;
import com.dormeria.bbfs.model.bean.collect.ResCancelCollect;
import com.dormeria.bbfs.model.bean.collect.ResCollectBabyTipList;
import com.dormeria.bbfs.model.bean.collect.ResCollectReciList;
import com.dormeria.bbfs.model.bean.collect.ResRecommendBean;
import com.dormeria.bbfs.model.bean.home.EatResBean;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only GET requests with query strings are declared here, so every call is read-only from the
 * client's side except delloveItem, which still uses GET for its deletion.
 */
public interface ApiService {


    /**
     * 宝宝知道_获取知识(全部)列表
     **/
    @GET("1.0.1/ablum/getablumlistbymouth")
    Observable<ResBabyTip> getNewsList(@Query("start") int start,
                                       @Query("end") int end);

    /**
     * Same path as getNewsList with an added page query, so start and end keep their meaning while
     * page selects the next slice for loading more.
     */
    @GET("1.0.1/ablum/getablumlistbymouth")
    Observable<ResBabyTip> getNewsListLoadMore(@Query("start") int start,
                                               @Query("end") int end,
                                               @Query("page") int page);

    /**
     * 获得推荐菜谱列表
     */
    @GET("1.0.1/food/gethomefoodrecommends")
    Observable<ResRecommendBean> getRecommendRecipes(
            @Query("birthday") String birthday,
            @Query("page") int page);


    /**
     * 获得今日饮食
     */
    @GET("1.0.1/food/gethomefoodguide")
    Observable<SeriesDataResponse<List<TodayMealBean>>> getTodayMeals(
            @Query("days") int days);

    /**
     * 搜索
     */
    @GET("1.0.1/search/dosearch")
    Observable<TTDataResponse<RecipeListBean>> getSearchRecipes(@Query("type") int type,
                                                                @Query("keywords") String keywords,
                                                                @Query("page") int page);

    /**
     * Same dosearch path as getSearchRecipes; the response is parsed as
     * TTDataResponse<EatResBean>, so the type value sent must produce a body of that shape.
     */
    @GET("1.0.1/search/dosearch")
    Observable<TTDataResponse<EatResBean>> getSearchEatList(@Query("type") int type,
                                                            @Query("keywords") String keywords,
                                                            @Query("page") int page);

    /**
     * A third view of dosearch, parsed as ResBabyTip; the caller must pair the type value with
     * this method for the fields to map.
     */
    @GET("1.0.1/search/dosearch")
    Observable<ResBabyTip> getSearchBabyTips(@Query("type") int type,
                                             @Query("keywords") String keywords,
                                             @Query("page") int page);


    /**
     * 获取收藏列表
     */
    @GET("1.0.1/loves/getloveslist")
    Observable<ResCollectReciList> getLovesList(@Query("uid") String uid,
                                                @Query("type") int type,
                                                @Query("page") int page);


    /**
     * 宝宝知道收藏列表
     */
    @GET("1.0.1/loves/getloveslist")
    Observable<ResCollectBabyTipList> getBabyTipsList(@Query("uid") String uid,
                                                      @Query("type") int type,
                                                      @Query("page") int page);


    //收藏_删除
    @GET("1.0.1/loves/delloves")
    Observable<ResCancelCollect> delloveItem(@Query("id") int id,
                                             @Query("uid") String uid,
                                             @Query("type") int type);

}
