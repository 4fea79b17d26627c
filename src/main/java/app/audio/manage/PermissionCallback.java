/*
 * Permission-result callback for the OnPermission interface whose granted and denied handlers both
 * have empty bodies.
 */
package app.audio.manage;

import com.hjq.permissions.OnPermission;

import java.util.List;

public class PermissionCallback implements OnPermission {

    public PermissionCallback(MineFragment fragment){

    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
    }
}
