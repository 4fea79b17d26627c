/*
 * Static helpers that insert, update, delete and query audio file rows through greenDAO. Every
 * call builds a fresh DaoMaster and DaoSession over the writable database from DBManager, so no
 * session or cache is kept between calls. The two finders read the current user from IApplication.
 * Rows whose userId is null count as guest rows and are returned whether or not someone is logged
 * in. Both finders return the newest createTime first.
 */
package com.yx.recordIdentify.db.dao;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.AudioFileEntityDao;
import com.yx.recordIdentify.db.DBManager;
import com.yx.recordIdentify.db.DaoMaster;
import com.yx.recordIdentify.db.DaoSession;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.db.entity.UserInfor;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AudioFileDao {

    /**
     * Each call opens a new session, so objects loaded through one call are not tracked by the
     * session of the next.
     */
    public static AudioFileEntityDao getAudioFileEntityDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        AudioFileEntityDao audioFileEntityDao = daoSession.getAudioFileEntityDao();
        return audioFileEntityDao;
    }

    /**
     * Plain insert, so a null id gets an autoincrement key, but an id that already exists makes
     * the insert fail.
     */
    public static void saveEntity(AudioFileEntity entity){
        AudioFileEntityDao audioFileEntityDao = getAudioFileEntityDao();
        audioFileEntityDao.insert(entity);
    }

    /**
     * 必须传主键ID
     */
    public static void updateEntity(AudioFileEntity entity){
        AudioFileEntityDao audioFileEntityDao = getAudioFileEntityDao();
        audioFileEntityDao.update(entity);
    }

    public static void delEntity(AudioFileEntity entity){
        AudioFileEntityDao audioFileEntityDao = getAudioFileEntityDao();
        audioFileEntityDao.delete(entity);
    }

    public static List<AudioFileEntity> getAll(){
        return getAudioFileEntityDao().loadAll();
    }

    /**
     * 查询所有音频记录，包括游客的和登录用户的
     */
    public static List<AudioFileEntity> findUserAllAudioFile(){
        QueryBuilder queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if(userInfor == null) { //未登录
            queryBuilder.where(AudioFileEntityDao.Properties.UserId.isNull());
        }else {
            // userId is stored as text, so the numeric id is turned into a string to match. For
            // example, user 42 gets rows with "42" plus all null (guest) rows.
            queryBuilder.whereOr(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId() + ""), AudioFileEntityDao.Properties.UserId.isNull());
        }

        // Descending order puts the largest createTime first.
        queryBuilder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        return queryBuilder.list();
    }

    public static List<AudioFileEntity> findUserAudioFileEntity(){
        //查询可显示的音频记录
        QueryBuilder queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if(userInfor == null) { //未登录
            Property userId = AudioFileEntityDao.Properties.UserId;
            Property audioFileType = AudioFileEntityDao.Properties.AudioFileType;
            WhereCondition cond1 = userId.isNull();
            WhereCondition cond2 = audioFileType.notEq(3);
            // Both conditions must hold: a guest row whose audioFileType is not 3.
            queryBuilder.where(queryBuilder.and(cond1, cond2));
        }else {
            //排除 audioFileType 为 3 的文件
            WhereCondition cond1 = queryBuilder.or(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId() + ""), AudioFileEntityDao.Properties.UserId.isNull());
            WhereCondition cond2 = AudioFileEntityDao.Properties.AudioFileType.notEq(3);
            // The result is (own row or guest row) and audioFileType not 3, so type 3 rows stay
            // hidden even for their owner.
            queryBuilder.where(queryBuilder.and(cond1, cond2));
        }

        queryBuilder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
         return queryBuilder.list();
    }
}
