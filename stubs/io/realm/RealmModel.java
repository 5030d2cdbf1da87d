// Stand-in for Realm (io.realm; the served AAR has no JVM native library): only the members this app uses.
package io.realm;

public interface RealmModel {
}
