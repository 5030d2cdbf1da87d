// Stand-in for Realm (io.realm; the served AAR has no JVM native library): only the members this app uses.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        realm.remove(this);
    }
}
