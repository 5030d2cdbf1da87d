/*
 * Stores one monitor record as a Realm object keyed by id, with a monitor id, name, version,
 * online and hidden flags, a scene code and a number. Every public getter and setter goes through
 * the matching realmGet$ or realmSet$ method rather than the field. This lets a Realm proxy
 * subclass override those methods to read or write the stored row, while plain instances just use
 * the fields below.
 */
package com.sysato.labapp.model.bean;

import io.realm.MonitorInfoBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class MonitorInfoBean extends RealmObject implements Serializable, MonitorInfoBeanRealmProxyInterface {

    /**
     * Realm uses this field as the primary key that identifies each stored row.
     */
    @PrimaryKey
    private String id;
    private  String MoitorId;
    private String Name;
    private String Version;
    private  boolean isOnLine;
    private int scene; //情景模式 0: 未使用; 1:安全模式; 2:投喂模式; 3:换水模式
    private boolean isHide;
    private int no;

    public MonitorInfoBean() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$id instead of the field so that a proxy override takes effect; keep
     * this indirection when adding accessors.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getMoitorId() {
        return realmGet$MoitorId();
    }

    public void setMoitorId(String moitorId) {
        realmSet$MoitorId(moitorId);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getVersion() {
        return realmGet$Version();
    }

    public void setVersion(String version) {
        realmSet$Version(version);
    }

    /**
     * isOnLine and setOnLine reach the isOnLine field through its realmGet$/realmSet$ pair despite
     * the differing method names.
     */
    public boolean isOnLine() {
        return realmGet$isOnLine();
    }

    public void setOnLine(boolean onLine) {
        realmSet$isOnLine(onLine);
    }

    public int getScene() {
        return realmGet$scene();
    }

    public void setScene(int scene) {
        realmSet$scene(scene);
    }

    public boolean isHide() {
        return realmGet$isHide();
    }

    public void setHide(boolean hide) {
        realmSet$isHide(hide);
    }

    public int getNo() {
        return realmGet$no();
    }

    public void setNo(int no) {
        realmSet$no(no);
    }

    /**
     * The realmGet$ and realmSet$ methods below touch only the plain fields; they satisfy the
     * proxy interface and are where a proxy subclass substitutes storage access.
     */
    @Override
    public String realmGet$MoitorId() {
        return MoitorId;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public String realmGet$Version() {
        return Version;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isHide() {
        return isHide;
    }

    @Override
    public boolean realmGet$isOnLine() {
        return isOnLine;
    }

    @Override
    public int realmGet$no() {
        return no;
    }

    @Override
    public int realmGet$scene() {
        return scene;
    }

    @Override
    public void realmSet$MoitorId(String moitorId) {
        MoitorId = moitorId;
    }

    @Override
    public void realmSet$Name(String name) {
        Name = name;
    }

    @Override
    public void realmSet$Version(String version) {
        Version = version;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isHide(boolean isHide) {
        this.isHide = isHide;
    }

    @Override
    public void realmSet$isOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    @Override
    public void realmSet$no(int no) {
        this.no = no;
    }

    @Override
    public void realmSet$scene(int scene) {
        this.scene = scene;
    }
}
