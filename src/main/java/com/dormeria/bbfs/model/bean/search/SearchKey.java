/*
 * Realm-persisted search-history entry: the search text plus an insert time used to sort entries
 * by when they were added. Both constructors inject the Realm object context when the instance is
 * a proxy. Values are stored through realmSet$ accessors, so a managed proxy's overrides receive
 * them.
 */
package com.dormeria.bbfs.model.bean.search;

import io.realm.RealmObject;
import io.realm.SearchKeyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SearchKey extends RealmObject implements SearchKeyRealmProxyInterface {
    public String searchKey;
    //用来排序，根据添加时间
    public long insertTime;

    /**
     * Injects the context first, then stores suggestion as searchKey and the given insertTime
     * through the accessors.
     */
    public SearchKey(String suggestion, long insertTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$searchKey(suggestion);
        realmSet$insertTime(insertTime);
    }

    /**
     * No-argument constructor that Realm uses when it creates instances itself.
     */
    public SearchKey() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setInsertTime(long insertTime) {
        realmSet$insertTime(insertTime);
    }

    public String getSearchKey() {
        return realmGet$searchKey();
    }

    public void setSearchKey(String searchKey) {
        realmSet$searchKey(searchKey);
    }

    @Override
    public long realmGet$insertTime() {
        return insertTime;
    }

    @Override
    public String realmGet$searchKey() {
        return searchKey;
    }

    @Override
    public void realmSet$insertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    @Override
    public void realmSet$searchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
