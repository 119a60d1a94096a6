// Stand-in for Realm Java's Sort (io.realm): the order of findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
