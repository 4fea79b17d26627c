// Stand-in for the 7moor customer-service SDK's utilities (not served): the application context.
package com.moor.imkf.utils;

import android.app.Application;

public class MoorUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
