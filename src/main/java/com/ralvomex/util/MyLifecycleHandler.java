/*
 * Tracks whether the app is visible or in the foreground by counting activity lifecycle callbacks.
 * The app counts as visible while starts outnumber stops, and in the foreground while resumes
 * outnumber pauses. The counters only ever grow, so these tests depend on every start being
 * matched by a stop and every resume by a pause after registration.
 */
package com.ralvomex.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Application lifecycle handler, informs when app enters or exits foreground
 * and when the app is visible or invisible
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public int resumed;
    public int paused;
    public int started;
    public int stopped;

    public static final String TAG = MyLifecycleHandler.class.getSimpleName();

    public boolean isApplicationVisible() {
        // When switching between two activities, the new one starts before the old one stops, so
        // the app stays visible throughout.
        return started > stopped;
    }

    public boolean isApplicationInForeground() {
        return resumed > paused;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
        Log.d(TAG, "application is in foreground: " + (resumed > paused));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
        Log.d(TAG, "application is in foreground: " + (resumed > paused));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
        Log.d(TAG, "application is visible: " + (started > stopped));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
        Log.d(TAG, "application is visible: " + (started > stopped));
    }

    // The remaining methods are required to implement ActivityLifecycleCallbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
