package com.dormeria.bbfs.model.api;

import com.dormeria.bbfs.model.bean.NullBean;
import com.dormeria.bbfs.model.bean.SeriesDataResponse;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.babytip.BabyTipBean;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.model.bean.category.CategoryResBean;
import com.dormeria.bbfs.model.bean.collect.IsLoveBean;
import com.dormeria.bbfs.model.bean.home.ActionBean;
import com.dormeria.bbfs.model.bean.home.EatResBean;
import com.dormeria.bbfs.model.bean.home.RecommendRecipe;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.model.bean.login.BabyBean;
import com.dormeria.bbfs.model.bean.login.UserBean;
import com.dormeria.bbfs.model.bean.mine.BabyHeadBean;
import com.dormeria.bbfs.model.bean.mine.UidBean;
import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;
import com.dormeria.bbfs.model.bean.recipepage.RecipNativeBean;
import com.dormeria.bbfs.model.bean.search.AllSearchBeanEx;
import com.dormeria.bbfs.model.bean.search.HotWord;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonApis {

    /**
     * 获取小馋首页大卡片信息
     * 首页卡片
     *
     * @param birthday
     * @param page
     * @return
     */
    @GET("1.0.1/food/gethomefoodrecommends")
    Observable<TTDataResponse<RecommendRecipe>> getRecommendRecipes(@Query("birthday") String birthday, @Query("page") int page);

    /**
     * 获取小馋首页今日饮食
     * 今日的饮食（4个）
     *
     * @param days 第几天
     * @return
     */
    @GET("1.0.1/food/gethomefoodguide")
    Observable<SeriesDataResponse<List<TodayMealBean>>> getTodayMeals(@Query("days") int days);

    /**
     * 获取小馋健康端首页对应日期的饮食计划简单信息
     *
     * @param birthday
     * @param type
     * @return
     */
    @GET("1.0.1/ablum/gethomeablum")
    Observable<SeriesDataResponse<BabyTip>> getBabyGuides(@Query("birthday") String birthday, @Query("type") String type);


    /**
     * 获取微信用户信息(登陆)
     *
     * @return
     */
    @POST("1.0.1/user/login")
    Observable<TTDataResponse<UserBean>> getUserInfo(@Body RequestBody data);


    /**
     * 获取新闻列表
     * 新闻列表
     *
     * @param start,end
     * @return
     */
    @GET("1.0.1/ablum/getablumlistbymouth")
    Observable<TTDataResponse<BabyTipBean>> getNewsList(@Query("start") int start, @Query("end") int end);

    /**
     * 根据大分类获取所有食谱分类
     * 大分类
     *
     * @return
     */
    @GET("1.0.1/category/getfoodcategory")
    Observable<SeriesDataResponse<CategoryResBean>> getBigCategory();


    /**
     * 首页时尚大餐
     *
     * @return
     */
    @GET("1.0.1/home/getcategoryinfo")
    Observable<TTDataResponse<CategoryBean>> getFashDishCategory();


    /**
     * 通过分类id获取该分类下的所有食谱
     * 食谱列表
     *
     * @param id
     *
     * @return
     */
    @GET("1.0.1/food/getcategorylist")
    Observable<TTDataResponse<RecipeListBean>> getRecipeList(@Query("id") int id);

    /**
     * 通过分类id获取该分类下的所有食谱
     * 食谱列表
     *
     * @param id 列表id
     * @return
     */
    @GET("1.0.1/food/getcategorylist")
    Observable<TTDataResponse<RecipeListBean>> getRecipeListLoadMore(@Query("id") int id, @Query("page") int page);

    /**
     * 通过分类id获取该分类下的所有食谱
     * 食谱列表
     *
     * @param id
     * @return
     */
    @GET("1.0.1/food/getlabellistbyid")
    Observable<TTDataResponse<RecipeListBean>> getTagList(@Query("id") int id, @Query("page") int page);


    /**
     * 获取食谱list中item的详细内容
     * 食谱详解
     *
     * @param id
     * @return
     */
    @GET("1.0.1/food/getfoodinfobyid")
    Observable<TTDataResponse<RecipNativeBean>> getRecipeDetail(@Query("id") int id);

    /**
     * 获取小伙伴吃啥列表
     * 吃啥列表
     *
     * @param id
     * @return
     */
    @GET("1.0.1/iseat/getcategorylist")
    Observable<TTDataResponse<EatResBean>> getEatDetailList(@Query("id") int id, @Query("page") int page);


    /**
     * 添加宝宝信息
     *
     * @param data
     * @return
     */
    @POST("1.0.1/user/addboby")
    Observable<TTDataResponse<BabyBean>> addbabyInfo(@Body RequestBody data);


    /**
     * 修改宝宝信息
     *
     * @param data
     * @return
     */
    @POST("1.0.1/user/updatebobyinfo")
    Observable<TTDataResponse<NullBean>> updatebabyInfo(@Body RequestBody data);


    /**
     * 上传宝宝头像
     *
     * @param image
     * @param type
     * @param comments
     * @return
     */
    @Multipart
    @POST("1.0.1/upload")
    Observable<TTDataResponse<BabyHeadBean>> postBabyHead(@Part MultipartBody.Part image,
                                                          @Query("type") String type,
                                                          @Query("comments") String comments);

    /**
     * 收藏对应项并返回收藏结果
     *
     * @param id    对应项id
     * @param uid   用户uid
     * @param type  1 recipe,2 eatlist,3 tip,4 search
     * @return
     */
    @GET("1.0.1/loves/addloves")
    Observable<TTDataResponse<String>> loveItem(@Query("id") int id, @Query("uid") String uid, @Query("type") int type);


    /**
     * 取消收藏指定项并返回结果
     *
     * @param id    对应项id
     * @param uid   用户uid
     * @param type  1 recipe,2 eatlist,3 tip,4 search
     * @return
     */
    @GET("1.0.1/loves/delloves")
    Observable<TTDataResponse<String>> delloveItem(@Query("id") int id, @Query("uid") String uid, @Query("type") int type);


    /**
     * 判断是否对应项已被收藏
     *
     * @param id    对应项id
     * @param uid   用户uid
     * @param type  1 recipe,2 eatlist,3 tip,4 search
     * @return
     */
    @GET("1.0.1/loves/isloves")
    Observable<TTDataResponse<IsLoveBean>> isLoveItem(@Query("id") int id, @Query("uid") String uid, @Query("type") int type);


    /**
     * 根据用户gid获取用户uid
     *
     * @param type 1
     * @param gid  用户gid
     * @return
     */
    @GET("1.0.1/user/getuid")
    Observable<TTDataResponse<UidBean>> getUserUid(@Query("type") int type, @Query("gid") String gid);


    /**
     * 查询直接搜索的keywords
     * 查询关键字
     *
     * @param type 1 热门问答，2 食谱分类，3 时尚大餐，4小伙伴吃啥，5育儿
     * @return
     */
    @GET("1.0.1/searchkeywords/getlist")
    Observable<SeriesDataResponse<HotWord>> getHotWords(@Query("type") int type);


    /**
     * 需要把所有五条搜索模型绑在一起并且替换检索结果
     *
     * @param type 预留时尚 大餐 吃啥，定死为1
     * @param keywords
     * @param page
     * @return
     */
    @GET("1.0.1/search/dosearch")
    Observable<TTDataResponse<AllSearchBeanEx>> getAllSearchBean(@Query("type") int type, @Query("keywords") String keywords, @Query("page") int page);


    /**
     * 获取最新活动信息
     *
     * @return
     */
    @GET("1.0.1/activity/getone")
    Observable<TTDataResponse<ActionBean>> getActionInfo();


}
