/*
 * Stores the user profile row through greenDAO, with a new session per call. saveUserInfor
 * replaces any row with the same id. getUserInfor treats the first loaded row as the stored user.
 */
package com.yx.recordIdentify.db.dao;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.DBManager;
import com.yx.recordIdentify.db.DaoMaster;
import com.yx.recordIdentify.db.DaoSession;
import com.yx.recordIdentify.db.UserInforDao;
import com.yx.recordIdentify.db.entity.UserInfor;

import java.util.List;

public class UserDao {

    public static UserInforDao getUserInforDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        UserInforDao userInforDao = daoSession.getUserInforDao();
        return userInforDao;
    }

    public static void saveUserInfor(UserInfor userInfor){
         getUserInforDao().insertOrReplace(userInfor);
    }

    /**
     * Unlike save, update only changes a row that already has this id.
     */
    static public void updateUserInfor(UserInfor userInfor){
        getUserInforDao().update(userInfor);
    }

    public static UserInfor getUserInfor(){
        List<UserInfor> list = getAll();
        // An empty table gives null. With several rows, only the first one loaded is returned.
        if(list != null && list.size() > 0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Deletes every stored profile, whatever its id.
     */
    public static void delAllUserInfor(){
        getUserInforDao().deleteAll();
    }

    public static void delUserInfor(UserInfor userInfor){
        UserInforDao userInforDao = getUserInforDao();

        userInforDao.delete(userInfor);
    }

    public static List<UserInfor> getAll(){
        return  getUserInforDao().loadAll();
    }
}
