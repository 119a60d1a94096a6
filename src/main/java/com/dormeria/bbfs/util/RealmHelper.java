/*
 * Keeps recent search keys and viewed recipes in a Realm database, each list capped near 30
 * entries. Callers share one helper from getInstance, and all Realm access goes through getRealm.
 * The list getters copy query results out of Realm, sorted newest first by insertTime. Inserts
 * first remove a matching earlier record so a re-added item moves to the front. They then drop the
 * oldest entry once the count reaches 30.
 */
package com.dormeria.bbfs.util;

import android.util.Log;

import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;
import com.dormeria.bbfs.model.bean.search.SearchKey;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmHelper implements DBHelper{
    private static RealmHelper instance;
    private Realm mRealm;
    public static final String DB_NAME = "bbfs.realm";

    /**
     * Creates the shared helper lazily. The second null check inside the synchronized block stops
     * two concurrent first callers from each building one.
     */
    public static RealmHelper getInstance() {
        if (null == instance) {
            synchronized (RealmHelper.class) {
                if (null == instance) {
                    instance = new RealmHelper();
                }
            }
        }
        return instance;
    }

    public RealmHelper() {
        // The database file is named "bbfs.realm". Because of deleteRealmIfMigrationNeeded, a
        // schema change wipes the stored history instead of failing to open.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(DB_NAME).build());
    }

    @Override
    public Realm getRealm() {
        // The held Realm is replaced with Realm.getDefaultInstance() only when it is missing or
        // closed.
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    public void insertSearchHistory(SearchKey searchHistory) {
        // This lookup matches by substring, but the delete below matches exactly. If "eggplant" is
        // stored and "egg" is inserted, the list is non-empty, yet nothing is deleted.
        List<SearchKey> list = getSearchHistoryList(searchHistory.getSearchKey());
        Log.i("cyh1111", "search = "+searchHistory.getSearchKey());
        if (list != null && list.size() > 0) {
            deleteSearchHistoryList(searchHistory.getSearchKey());
        }
        getRealm().beginTransaction();
        getRealm().copyToRealm(searchHistory);
        getRealm().commitTransaction();

        //达到30条时删除最早的一条
        List<SearchKey> listAll = getSearchHistoryListAll();
        // The count is taken after the insert, so at 30 or more the last element of the
        // newest-first list is removed. That element is the oldest, and only one is removed per
        // insert.
        if (listAll != null && listAll.size() >= 30) {
            deleteSearchHistoryList(listAll.get(listAll.size() - 1).getSearchKey());
        }

    }

    public void deleteSearchHistoryList(String key) {
        // Removes only the first record whose key is exactly equal. An unknown key does nothing
        // and opens no transaction.
        SearchKey realmResults = getRealm().where(SearchKey.class)
                .equalTo("searchKey", key)
                .findFirst();
        if (realmResults != null) {
            getRealm().beginTransaction();
            realmResults.deleteFromRealm();
            getRealm().commitTransaction();
        }
    }

    public List<SearchKey> getSearchHistoryListAll() {
        RealmResults<SearchKey> realmResults = getRealm().where(SearchKey.class)
                .findAllSorted("insertTime", Sort.DESCENDING);
        // copyFromRealm returns unmanaged copies, so callers receive plain objects rather than
        // live query results.
        return getRealm().copyFromRealm(realmResults);
    }

    public void deleteSearchHistoryAll() {
        getRealm().beginTransaction();
        // Removes every SearchKey object in one transaction.
        getRealm().delete(SearchKey.class);
        getRealm().commitTransaction();
    }

    public List<SearchKey> getSearchHistoryList(String searchKey) {
        RealmResults<SearchKey> realmResults = getRealm().where(SearchKey.class)
                .contains("searchKey", searchKey)
                .findAllSorted("insertTime", Sort.DESCENDING);
        return getRealm().copyFromRealm(realmResults);
    }

    public void deleteRecipeList(String id) {
        Log.e("cyh777","delete recipe list=========");
        // Only the first record with this exact id is deleted.
        RecipeBeanLocal realmResults = getRealm().where(RecipeBeanLocal.class)
                .equalTo("id", id)
                .findFirst();
        if (realmResults != null) {
            getRealm().beginTransaction();
            realmResults.deleteFromRealm();
            getRealm().commitTransaction();
        }
    }

    @Override
    public List<RecipeBeanLocal> getRecipesInfoAll(){
        Log.e("cyh666", "getRecipesInfoAll-----1------------");
        RealmResults<RecipeBeanLocal> realmResults = getRealm().where(RecipeBeanLocal.class)
                .findAllSorted("insertTime", Sort.DESCENDING);
        Log.e("cyh666", "getRecipesInfoAll---------2--------");
        return getRealm().copyFromRealm(realmResults);
    }

    @Override
    public void insertRecipeInfo(RecipeBeanLocal recipe) {
        List<RecipeBeanLocal> list = getRecipeInfoHistoryList(recipe.getId());
        if (list != null && list.size() > 0) {
            Log.e("cyh777","delete------");
            deleteRecipeList(recipe.getId());
        }
        // Re-queried after the delete. The recipe is inserted only if no record with this id
        // remains.
        List<RecipeBeanLocal> list2 = getRecipeInfoHistoryList(recipe.getId());
        // This check also skips the insert if the delete above left a record behind.
        if (list2 == null || list2.size() == 0) {
            getRealm().beginTransaction();
            getRealm().copyToRealm(recipe);
            getRealm().commitTransaction();
        }
        Log.e("cyh777","插入成功");
        List<RecipeBeanLocal> listAll = getRecipesInfoAll();
        // This uses the same 30-entry trim as search history, removing the oldest recipe by
        // insertTime.
        if (listAll != null && listAll.size() >= 30) {
            Log.e("cyh777","大于30了------");
            deleteRecipeList(listAll.get(listAll.size() - 1).getId());
        }
    }


    @Override
    public List<RecipeBeanLocal> getRecipeInfoHistoryList(String id) {
        // Exact match: with a substring match, recipe "1" is never recorded once "12" is.
        RealmResults<RecipeBeanLocal> realmResults = getRealm().where(RecipeBeanLocal.class)
                .equalTo("id", id)
                .findAllSorted("insertTime", Sort.DESCENDING);
        return getRealm().copyFromRealm(realmResults);
    }
}
