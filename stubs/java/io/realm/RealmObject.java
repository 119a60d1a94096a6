// Stand-in for Realm Java's RealmObject (io.realm): base of the stored models; remembers the Realm that holds it.
package io.realm;

public abstract class RealmObject {

    /** The Realm holding this object, null for an unmanaged one (not saved with the fields). */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object is not managed by Realm");
        }
        realm.remove(this);
    }
}
