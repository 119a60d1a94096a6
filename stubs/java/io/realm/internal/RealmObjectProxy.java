// Stand-in for Realm Java's RealmObjectProxy (io.realm.internal): the type of generated proxies; the stand-in makes none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
