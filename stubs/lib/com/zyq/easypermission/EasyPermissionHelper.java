// Stand-in for com.zyq.easypermission.EasyPermissionHelper (EasyPermission): keeps the request
// that waits for an answer and receives the Activity's permission and settings results. It
// follows the activities of the app to know which one asks.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class EasyPermissionHelper implements Application.ActivityLifecycleCallbacks {
    private static EasyPermissionHelper instance;

    EasyPermission pending;
    /** The asking activity went to the background (system dialog or settings) since the request. */
    private boolean pendingPaused;
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static synchronized EasyPermissionHelper getInstance() {
        if (instance == null) {
            instance = new EasyPermissionHelper();
            Application app = currentApplication();
            if (app != null) app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** The application of this process, read from the framework since nothing hands it in. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    Activity getTopActivity() {
        Activity activity = top.get();
        return activity != null ? activity : resumedActivity();
    }

    /**
     * The resumed activity as the framework lists it, for an activity that started before this
     * helper began following them.
     */
    private static Activity resumedActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            for (Object record : ((java.util.Map<?, ?>) field.get(thread)).values()) {
                java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (paused.getBoolean(record)) continue;
                java.lang.reflect.Field activity = record.getClass().getDeclaredField("activity");
                activity.setAccessible(true);
                return (Activity) activity.get(record);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Not listed: no activity to ask through.
        }
        return null;
    }

    void await(EasyPermission request) {
        pending = request;
        pendingPaused = false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                           Activity activity) {
        EasyPermission request = pending;
        if (request == null || request.atSettings || request.requestCode != requestCode) return;
        pending = null;
        request.activity = activity;
        request.deliver(permissions, grantResults);
    }

    /** Back from the settings page: reports the permissions as they now stand. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermission request = pending;
        if (request == null || !request.atSettings || requestCode != EasyPermission.SETTINGS_REQUEST_CODE) return;
        pending = null;
        request.settingsResult();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
        EasyPermission request = pending;
        // An activity that does not hand its results on: the answer is read when it comes back.
        if (request == null || !pendingPaused || request.activity != activity) return;
        pending = null;
        if (request.atSettings) {
            request.settingsResult();
        } else {
            int[] results = new int[request.perms.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(request.perms[i]);
            }
            request.deliver(request.perms, results);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (pending != null && pending.activity == activity) pendingPaused = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) top.clear();
    }
}
