// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions, not served here): checks each
// permission with the system, asks for the missing ones through the activity's result registry and
// reports granted ones to onGranted and denied ones to onDenied, as XXPermissions does.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String p : names) if (!permissions.contains(p)) permissions.add(p);
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String p : names) if (!granted(context, p)) return false;
        return true;
    }

    private static boolean granted(Context context, String p) {
        if (context.checkPermission(p, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) return true;
        try {
            return Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> all = new ArrayList<>(permissions);
        if (isGranted(context, all.toArray(new String[0]))) {
            callback.onGranted(all, true);
            return;
        }
        final Activity activity = activity(context);
        if (!(activity instanceof ComponentActivity)) {
            report(null, all, callback);
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + SEQ.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    report(activity, all, callback);
                });
        holder[0] = launcher;
        // Every missing name goes into one runtime permission dialog, MANAGE_EXTERNAL_STORAGE
        // included. The system dialog never grants that permission, so here it is reported as
        // denied unless it was already on. XXPermissions instead sends that special permission to
        // its all-files-access settings page.
        launcher.launch(all.toArray(new String[0]));
    }

    private void report(Activity activity, List<String> all, OnPermissionCallback callback) {
        List<String> yes = new ArrayList<>(), no = new ArrayList<>();
        for (String p : all) (granted(context, p) ? yes : no).add(p);
        if (no.isEmpty()) {
            callback.onGranted(yes, true);
            return;
        }
        boolean never = true;
        for (String p : no) if (activity != null && activity.shouldShowRequestPermissionRationale(p)) never = false;
        callback.onDenied(no, never);
        if (!yes.isEmpty()) callback.onGranted(yes, false);
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, Collections.emptyList());
    }

    public static void startPermissionActivity(Context context, String... names) {
        startPermissionActivity(context, Arrays.asList(names));
    }

    /** Opens the system settings page where the given permissions can be switched on. */
    public static void startPermissionActivity(Context context, List<String> names) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        Intent intent = names.size() == 1 && Permission.MANAGE_EXTERNAL_STORAGE.equals(names.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        if (activity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
