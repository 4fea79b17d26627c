/*
 * Keeps one database open helper for the file named by DB_NAME. It is created lazily on the
 * application context and rebuilt whenever the caller's application context differs from the one
 * held.
 */
package com.yx.recordIdentify.db;

import android.content.Context;

/**
 * 数据库管理：单例的数据库打开帮助类
 */
public class DBManager extends DaoMaster.OpenHelper {

    public static final String DB_NAME = "record_identify.db";

    private static DBManager instance;
    private final Context context;

    private DBManager(Context context) {
        super(context, DB_NAME);
        this.context = context;
    }

    /**
     * Synchronized so that callers on different threads can't each build their own helper.
     */
    public static synchronized DBManager getInstance(Context context) {
        // One helper per application; a new application instance opens its own database.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }
}
