package io.realm;

/**
 * The field accessors of the SearchKey model, as Realm generates them.
 */
public interface SearchKeyRealmProxyInterface {
    public String realmGet$searchKey();
    public void realmSet$searchKey(String value);
    public long realmGet$insertTime();
    public void realmSet$insertTime(long value);
}
