// Stand-in for the XXPermissions library (not served): checks with the context's real permission
// state and asks through the Activity's own permission request, then reports granted and denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private static int keys;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        if (isHasPermission(activity, permissions.toArray(new String[0]))) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // The cast makes this stub work only for a ComponentActivity, because it asks through that
        // Activity's result registry; the library takes any Activity.
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions" + (keys++),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    report(result, callback);
                });
        holder[0].launch(permissions.toArray(new String[0]));
    }

    private void report(Map<String, Boolean> result, OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission))
                    || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.noPermission(denied, never);
        }
    }
}
