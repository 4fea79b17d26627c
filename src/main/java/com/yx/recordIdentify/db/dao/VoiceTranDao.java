/*
 * Stores translation records through greenDAO, with a new session per call. Here userId is a long
 * and cannot be null, so guest records are marked with 0 instead.
 */
package com.yx.recordIdentify.db.dao;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.DBManager;
import com.yx.recordIdentify.db.DaoMaster;
import com.yx.recordIdentify.db.DaoSession;
import com.yx.recordIdentify.db.VoiceTranBeanDao;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.db.entity.VoiceTranBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VoiceTranDao {
    public static VoiceTranBeanDao getVoiceTranBeanDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getVoiceTranBeanDao();
    }

    /**
     * A null id lets autoincrement assign the key.
     */
    public static void insert(VoiceTranBean bean){
        getVoiceTranBeanDao().insert(bean);
    }

    public static void del(VoiceTranBean bean){
        getVoiceTranBeanDao().delete(bean);
    }

    public static List<VoiceTranBean> getAllList(){
        return getVoiceTranBeanDao().loadAll();
    }

    public static List<VoiceTranBean> getUserList(){
        QueryBuilder<VoiceTranBean> queryBuilder = getVoiceTranBeanDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if(userInfor == null) { //未登录
            // Without a login, only rows with userId 0 are returned.
            queryBuilder.where(VoiceTranBeanDao.Properties.UserId.eq(0));
        }else {
            // Logged in as id 7, this returns rows with userId 7 or 0. No order is set, so the
            // database's default order applies.
            queryBuilder.whereOr(VoiceTranBeanDao.Properties.UserId.eq(userInfor.getId()), VoiceTranBeanDao.Properties.UserId.eq(0));
        }
        return queryBuilder.list();
    }

}
