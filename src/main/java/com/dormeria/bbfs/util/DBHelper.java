/*
 * Declares the recipe history store: a Realm accessor, inserting one recipe, listing all recipes,
 * and looking one up by id.
 */
package com.dormeria.bbfs.util;

import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;

import io.realm.Realm;

import java.util.List;

public interface DBHelper {

    public Realm getRealm();

    public void insertRecipeInfo(RecipeBeanLocal recipe);

    public List<RecipeBeanLocal> getRecipesInfoAll();

    public List<RecipeBeanLocal> getRecipeInfoHistoryList(String id);
}
