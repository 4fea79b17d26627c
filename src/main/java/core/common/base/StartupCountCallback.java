/*
 * Logs the requested URL with either the response body or the exception. Each line is tagged with
 * the runtime class's simple name, so subclasses log under their own name.
 */
package core.common.base;

import app.utils.AppUtils;
import core.common.base.util.HttpUtils;

/**
 * 启动统计回调，只记录结果（活跃统计沿用）
 */
public class StartupCountCallback implements HttpUtils.Callback {

    private final String url;

    public StartupCountCallback(String url) {
        this.url = url;
    }

    @Override
    public void onSuccess(String body) {
        AppUtils.log(getClass().getSimpleName(), url + " -> " + body);
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.log(getClass().getSimpleName(), url + " failed: " + e);
    }
}
