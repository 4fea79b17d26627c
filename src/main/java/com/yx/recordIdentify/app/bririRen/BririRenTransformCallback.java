/*
 * Handles the server reply for text-to-file. On success it records the generated file's name as
 * the activity's deliverTag and starts its download; any failure dismisses the loading and shows a
 * toast.
 */
package com.yx.recordIdentify.app.bririRen;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.app.service.DownloadIntentService;
import com.yx.recordIdentify.bean.TransformFileBean;

import org.json.JSONObject;

import app.net.ApiCallback;
import app.utils.AppUtils;

/**
 * 文字转文件接口回调：生成的文件交给下载服务，下载完成后由页面导出或分享
 */
public class BririRenTransformCallback extends ApiCallback {

    public final BririRenActivity activity;

    public BririRenTransformCallback(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A code other than 200, or a missing data object, goes through onError(null).
        if (response.optInt("code") != 200 || data == null) {
            onError(null);
            return;
        }
        TransformFileBean file = AppUtils.fromJson(data.toString(), TransformFileBean.class);
        // Keeps the part after the last '/': "files/out.pdf" gives "out.pdf", and a path with no
        // '/' is kept whole.
        String name = file.file_path.substring(file.file_path.lastIndexOf('/') + 1);
        activity.deliverTag = name;
        DownloadIntentService.startFileDownload(activity, file.file_path, name, name);
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showShortToast("文件生成失败");
    }
}
