/*
 * Logout confirmation receiver: it removes the stored user, clears the signed-in user, broadcasts
 * a type 3 message and closes settings.
 */
package app.setting;

import app.dialog.contract.DataReceiver;
import app.message.TypeMessage;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.setting.SettingActivity;
import com.yx.recordIdentify.db.dao.UserDao;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出登录数据接收
 */
public class LogoutCallback implements DataReceiver {
    public final SettingActivity activity;

    public LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(final Object obj) {

    }

    @Override
    public void onReceive(final Object result) {
        // Only an existing user is deleted from the database; the in-memory user is cleared either
        // way.
        final UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor != null) {
            UserDao.delUserInfor(userInfor);
        }
        IApplication.instance.setUserInfor(null);
        // This is posted after clearing, so subscribers that read the current user see none.
        EventBus.getDefault().post(new TypeMessage(3));
        activity.finish();
    }
}
