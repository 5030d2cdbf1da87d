/*
 * Keeps MonitorInfoBean records in a local Realm database behind DBHelper. The constructor opens
 * one Realm instance that every method reuses, so calls belong on the thread that built the
 * helper. Writes run inside begin/commit transaction pairs.
 */
package com.sysato.labapp.model.db;

import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * realm数据库的使用
 */
public class RealmHelper implements DBHelper {
    private Realm mRealm;
    // 数据库名字
    private final static String DB_NAME = "Sysato.Aquarium2.realm";

    /**
     * A schema change deletes the stored file rather than migrating it, so saved monitors are
     * lost.
     */
    @Inject
    public RealmHelper() {
        // 创建配置文件
        RealmConfiguration configuration = new RealmConfiguration
                .Builder()
                .deleteRealmIfMigrationNeeded()
                .name(DB_NAME)
                .build();
        //获取Realm示例
        this.mRealm = Realm.getInstance(configuration);
    }

    /**
     * 增加
     *
     * @param monitorInfoBean
     */
    @Override
    public void insertMonitorInfoBean(MonitorInfoBean monitorInfoBean) {
        // Dereferences the bean before the transaction, so a null bean throws here with no
        // transaction open.
        Logger.i("MonitorInfoBean-添加："+monitorInfoBean.getMoitorId());
        //开始事务
        mRealm.beginTransaction();
        //增加
        mRealm.insert(monitorInfoBean);
        //提交
        mRealm.commitTransaction();

    }

    /**
     * 删除
     *
     * @param MoitorId
     */
    @Override
    public void deleteMonitorInfoBean(String MoitorId) {
        // 查询出指定的数据，进行删除
        MonitorInfoBean data =
                mRealm.where(MonitorInfoBean.class).equalTo("MoitorId", MoitorId).findFirst();
        // Begun even when nothing matched, since deleteFromRealm must run inside a transaction; a
        // missing id commits an empty write.
        mRealm.beginTransaction();
        //判断是否为空
        if (data != null) {
            //如若不加判断，data为空的话，会爆未找到Realm对象的异常
            data.deleteFromRealm();

        }
        mRealm.commitTransaction();

    }

    /**
     * 查询
     *
     * @param monitorId
     *通过id 查询对应monitorInfo
     */
    @Override
    public MonitorInfoBean queryMonitorMsg(String monitorId) {
        // Linear scan of all records; returns the first with an equal id as a live managed object,
        // or null.
        RealmResults<MonitorInfoBean> results = mRealm.where(MonitorInfoBean.class).findAll();
        Iterator<MonitorInfoBean> iterator = results.iterator();

        while (iterator.hasNext()){
            MonitorInfoBean monitorInfoBean = iterator.next();
            if (monitorInfoBean.getMoitorId().equals(monitorId)) {
              return monitorInfoBean;
            }
        }
        return  null;
    }

    /**
     * 查询
     * @return 所有采用monitor
     */
    @Override
    public List<MonitorInfoBean> getMonitors(){
        RealmResults<MonitorInfoBean> results = mRealm.where(MonitorInfoBean.class).
                findAll();
        if( results.size()>0){
            Logger.i("results="+results.get(0));
        }
        // Detached copies survive later Realm changes but do not update; an empty store gives an
        // empty list.
        return mRealm.copyFromRealm(results);
    }
}
