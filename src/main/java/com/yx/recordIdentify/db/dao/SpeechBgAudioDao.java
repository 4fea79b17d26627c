/*
 * Static wrappers for the background audio table, each opening a new greenDAO session over
 * DBManager's writable database. saveAll writes by id with insertOrReplace, so saving the same
 * list again overwrites the rows instead of failing.
 */
package com.yx.recordIdentify.db.dao;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.DBManager;
import com.yx.recordIdentify.db.DaoMaster;
import com.yx.recordIdentify.db.DaoSession;
import com.yx.recordIdentify.db.SpeechBgAudioEntityDao;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.util.List;

public class SpeechBgAudioDao {
    public static SpeechBgAudioEntityDao getAudioFileEntityDao() {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SpeechBgAudioEntityDao audioBgAudioEntityDao = daoSession.getSpeechBgAudioEntityDao();
        return audioBgAudioEntityDao;
    }

    public static void saveAll(List<SpeechBgAudioEntity> list){
        for (SpeechBgAudioEntity entity : list){
            // Each element fetches its own DAO and is written as a separate statement, not one
            // transaction. A null list throws before anything is written.
            getAudioFileEntityDao().insertOrReplace(entity);
        }
    }

    public static void update(SpeechBgAudioEntity entity){
        getAudioFileEntityDao().update(entity);
    }

    public static void del(SpeechBgAudioEntity entity){
        getAudioFileEntityDao().delete(entity);
    }

    public static List<SpeechBgAudioEntity> getAll(){
        return getAudioFileEntityDao().loadAll();
    }

    /**
     * Removes every row in the table, not just the downloaded ones.
     */
    public static void clearAll(){
        getAudioFileEntityDao().deleteAll();
    }
}
