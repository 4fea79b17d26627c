/*
 * Eager singleton that initialises the MoorUtils customer-service SDK with the application
 * context, then records the caller's package name.
 */
package app.toast;

import android.app.Application;
import android.content.Context;

import com.moor.imkf.utils.MoorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服SDK的应用级配置：初始化后记录已配置的应用
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    public List<String> configs;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        MoorUtils.init((Application) context.getApplicationContext());
        // configs stays null until init and is replaced on each call, so afterwards it holds
        // exactly one entry.
        configs = new ArrayList<>();
        configs.add(context.getPackageName());
    }
}
