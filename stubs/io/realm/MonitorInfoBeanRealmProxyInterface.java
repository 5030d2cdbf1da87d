// Stand-in for the interface Realm's annotation processor generates for MonitorInfoBean (no processor runs here).
package io.realm;

public interface MonitorInfoBeanRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$MoitorId();

    void realmSet$MoitorId(String moitorId);

    String realmGet$Name();

    void realmSet$Name(String name);

    String realmGet$Version();

    void realmSet$Version(String version);

    boolean realmGet$isOnLine();

    void realmSet$isOnLine(boolean isOnLine);

    int realmGet$scene();

    void realmSet$scene(int scene);

    boolean realmGet$isHide();

    void realmSet$isHide(boolean isHide);

    int realmGet$no();

    void realmSet$no(int no);
}
