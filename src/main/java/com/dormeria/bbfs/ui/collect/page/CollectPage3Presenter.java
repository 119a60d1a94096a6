/*
 * Reads saved recipes from local storage through RealmHelper, turns them into RecipeBean rows, and
 * deletes them, all synchronously on the calling thread. getLocalRecipeInfos reports a non-empty
 * list with STATE_INITIAL, borrowed from CollectPage2Presenter, or calls showLoadFailed when
 * nothing is stored.
 */
package com.dormeria.bbfs.ui.collect.page;

import com.alibaba.fastjson.JSON;
import com.common.util.ToastUtils;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;
import com.dormeria.bbfs.model.bean.recipepage.Lable;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;
import com.dormeria.bbfs.util.RealmHelper;

import java.util.List;

import me.drakeet.multitype.Items;

public class CollectPage3Presenter extends BasePresenter<CollectPageView> {
    private static final int WHAT_EVER = 1;

    public CollectPage3Presenter(CollectPageView view) {
        super(view);
    }

    public void getLocalRecipeInfos() {
        Items items = localRecipes2Items(RealmHelper.getInstance().getRecipesInfoAll());
        if (items.size() > 0) {
            mView.onDataUpdated(items, WHAT_EVER, CollectPage2Presenter.STATE_INITIAL);
        }else {
            mView.showLoadFailed(WHAT_EVER);
        }
    }

    public void deleteRecipe(int id, int position ) {
        try {
            // Stored entries keep the id as text, so it is turned back into a String key. Any
            // exception here shows a toast and leaves the row in place, because deleteItem is
            // never reached.
            RealmHelper.getInstance().deleteRecipeList("" + id);
            mView.deleteItem(position);
        } catch (Exception ex) {
            ToastUtils.showShortToast("删除失败");
            ex.printStackTrace();
        }

    }

    /**
     * 实际展示的数据经过处理封装
     * @param recipesInfoAll 本地保存的数据
     */
    private Items localRecipes2Items(List<RecipeBeanLocal> recipesInfoAll) {
        Items items = new Items();
        // A null or empty list gives an empty Items, which getLocalRecipeInfos turns into
        // showLoadFailed.
        if (recipesInfoAll == null || recipesInfoAll.size() == 0)
            return items;
        RecipeBean recipeBean;
        for (RecipeBeanLocal bean : recipesInfoAll) {
            recipeBean = new RecipeBean();
            recipeBean.setHits(bean.getHits());
            // The stored id is text; a non-numeric id throws NumberFormatException out of this
            // loop and out of getLocalRecipeInfos.
            recipeBean.setId(Integer.parseInt(bean.getId()));
            recipeBean.setImgurl(bean.getImgurl());
            recipeBean.setVideourl(bean.getVideourl());
            recipeBean.setLoves(bean.getLoves());
            recipeBean.setTitle(bean.getTitle());
            // Labels are stored as JSON array text and parsed with fastjson into a list of Lable.
            List<Lable> lables = JSON.parseArray(bean.getLables(), Lable.class);
            recipeBean.setLables(lables);
            items.add(recipeBean);
        }

        return items;
    }

}
