// Stands in for Firebase Analytics: one instance per app that accepts events and records nothing (no Google Play services here).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";

        private Event() {
        }
    }

    public static final class Param {
        public static final String METHOD = "method";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Events go nowhere: there is no analytics backend to send them to. */
    public void logEvent(String name, Bundle params) {
    }

    /** Screen views go nowhere either, for the same reason. */
    public void setCurrentScreen(android.app.Activity activity, String screenName, String screenClassOverride) {
    }
}
