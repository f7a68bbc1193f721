/*
 * Loads server and notification preferences from the default shared preferences into one cached
 * Values object, guarded by a read-write lock. load serves the cache under the read lock; on a
 * miss it takes the write lock, rechecks, and builds the values through readLocked. refresh
 * rebuilds the values even when they are already cached. peek only returns what is cached, so it
 * gives null before the first load or refresh.
 */
package com.ralvomex.models.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Settings {
    public static boolean IS_BETA;
    public static boolean IS_DEV;
    /**
     * Guards sValues: reads take the shared lock, and building or replacing the cache takes the
     * exclusive lock.
     */
    public static final ReadWriteLock mLock = new ReentrantReadWriteLock();
    public static volatile Settings.Values sValues;
    /**
     * A BehaviorSubject replays its latest value to new subscribers, so one that subscribes after
     * loading still receives true.
     */
    public static BehaviorSubject<Boolean> settingsLoaded = BehaviorSubject.create();

    /**
     * Double-checked loading: a cache hit needs only the shared read lock. A miss releases that
     * lock before taking the write lock, because ReentrantReadWriteLock cannot upgrade a held read
     * lock and would block forever if it tried.
     */
    public static Settings.Values load(Context context) {
        mLock.readLock().lock();
        try {
            if (sValues != null) {
                return sValues;
            }
        } finally {
            mLock.readLock().unlock();
        }

        mLock.writeLock().lock();
        try {
            // another thread may have loaded the values meanwhile
            if (sValues != null) {
                return sValues;
            }

            sValues = readLocked(context);
            return sValues;
        } finally {
            mLock.writeLock().unlock();
            // Sits in finally after the unlock, so it fires even when readLocked throws or another
            // thread had already filled the cache; the read-lock fast path returns without
            // emitting.
            settingsLoaded.onNext(true);
        }
    }

    /**
     * Never touches preferences; returns null until load or refresh has stored values.
     */
    public static Settings.Values peek() {
        mLock.readLock().lock();
        try {
            return sValues;
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * Builds a new Values on every call; load and refresh call it while holding the write lock
     * before storing the result. Keys that are missing take the defaults given here, so a fresh
     * install gets HTTPS on port 443 and every notification switch on.
     */
    public static Settings.Values readLocked(Context context) {
        Settings.Values values = new Settings.Values();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        values.mUseHttps = prefs.getBoolean("use_https", true);
        values.mServerHostName = prefs.getString("server_host", "service.example");
        values.mServerPort = prefs.getString("server_port", "443");
        values.mSessionKey = prefs.getString("session_name", "PLAY_SESSION");
        // Dev builds ignore the stored server prefs and use plain HTTP on port 9000 at the Android
        // emulator's alias for the host machine.
        if (IS_DEV) {
            values.mUseHttps = false;
            values.mServerHostName = "10.0.2.2";
            values.mServerPort = "9000";
        }

        // Checked after IS_DEV, so when both flags are set the beta host, port 443 and HTTPS win.
        if (IS_BETA) {
            values.mServerHostName = "beta.service.example";
            values.mServerPort = "443";
            values.mUseHttps = true;
        }

        values.mAllowNotifications = prefs.getBoolean("allow_notifications", true);
        values.mAllowNotificationsTopic = prefs.getBoolean("allow_notifications_topic", true);
        values.mAllowNotificationsPrivateTopic = prefs.getBoolean("allow_notifications_private_topic", true);
        values.allowNotificationsSchool = prefs.getBoolean("allowNotificationsSchool", true);
        values.allowNotificationsSchoolAdmin = prefs.getBoolean("allowNotificationsSchoolAdmin", true);
        values.allowNotificationsInvitation = prefs.getBoolean("allowNotificationsInvitation", true);
        values.allowNotificationsReaction = prefs.getBoolean("allowNotificationsReaction", true);
        values.speakUpWordsAutomatically = prefs.getBoolean("speakUpWordsAutomatically", true);
        return values;
    }

    /**
     * Unlike load, it always rereads and replaces the cache and does not emit on settingsLoaded.
     */
    public static void refresh(Context context) {

        mLock.writeLock().lock();
        try {
            sValues = readLocked(context);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * Snapshot of the preference values; readLocked creates a new instance each time rather than
     * updating a cached one in place.
     */
    public static final class Values {
        public static final String TAG = Values.class.getSimpleName();
        public boolean allowNotificationsInvitation;
        public boolean allowNotificationsReaction;
        public boolean allowNotificationsSchool;
        public boolean allowNotificationsSchoolAdmin;
        public boolean mAllowNotifications;
        public boolean mAllowNotificationsPrivateTopic;
        public boolean mAllowNotificationsTopic;
        public String mServerHostName;
        public String mServerPort;
        public String mSessionKey;
        public boolean mUseHttps;
        public boolean speakUpWordsAutomatically;

        /**
         * Logs only once Settings.sValues is set, but prints this instance's fields, which may
         * differ from the cached ones.
         */
        public void dump() {
            if (Settings.sValues != null) {
                Log.d(TAG, "use https: " + this.mUseHttps);
                Log.d(TAG, "server host: " + this.mServerHostName);
                Log.d(TAG, "server port: " + this.mServerPort);
                Log.d(TAG, "session key: " + this.mSessionKey);
            }
        }

        /**
         * True if any of the seven notification switches differs from compare; server fields,
         * session key and speakUpWordsAutomatically are ignored. compare must not be null.
         */
        public boolean notificationSettingsUpdated(Settings.Values compare) {
            return this.mAllowNotifications != compare.mAllowNotifications ||
                    this.mAllowNotificationsTopic != compare.mAllowNotificationsTopic ||
                    this.mAllowNotificationsPrivateTopic != compare.mAllowNotificationsPrivateTopic ||
                    this.allowNotificationsSchool != compare.allowNotificationsSchool ||
                    this.allowNotificationsSchoolAdmin != compare.allowNotificationsSchoolAdmin ||
                    this.allowNotificationsInvitation != compare.allowNotificationsInvitation ||
                    this.allowNotificationsReaction != compare.allowNotificationsReaction;
        }
    }
}
