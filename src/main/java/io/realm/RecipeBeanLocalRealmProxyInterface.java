/*
 * Declares a getter and a setter for each of eight fields: id, title, imgurl, videourl and lables
 * as String, hits and loves as int, and insertTime as long. The realmGet$ and realmSet$ prefixes
 * mark them as the accessors that Realm's generated proxies implement.
 */
package io.realm;

/**
 * The field accessors of the RecipeBeanLocal model, as Realm generates them.
 */
public interface RecipeBeanLocalRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$hits();
    public void realmSet$hits(int value);
    public String realmGet$imgurl();
    public void realmSet$imgurl(String value);
    public String realmGet$videourl();
    public void realmSet$videourl(String value);
    public int realmGet$loves();
    public void realmSet$loves(int value);
    public String realmGet$lables();
    public void realmSet$lables(String value);
    public long realmGet$insertTime();
    public void realmSet$insertTime(long value);
}
