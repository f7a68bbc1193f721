/*
 * Sets up the application once at process start. onCreate stores the application context
 * statically, initializes date handling, network state, settings, JSON converters and the Realm
 * database, then loads the user and language. Last, it registers lifecycle and network callbacks
 * and starts a login attempt in the background. Changed shared preferences reload settings and
 * push them to MxClient.
 */
package com.ralvomex

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.multidex.MultiDexApplication
import com.bluelinelabs.logansquare.LoganSquare
import com.ralvomex.models.settings.Settings
import com.ralvomex.network.NetworkStateReceiver
import com.ralvomex.service.MxClient
import com.ralvomex.util.DateTimeConverter
import com.ralvomex.util.LocalDateConverter
import com.ralvomex.util.MyLifecycleHandler
import com.ralvomex.view.util.Mx
import com.ralvomex.view.util.MxRealmMigration
import io.realm.CompactOnLaunchCallback
import io.realm.Realm
import io.realm.RealmConfiguration
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTime
import org.joda.time.LocalDate

class MxApp : MultiDexApplication(), SharedPreferences.OnSharedPreferenceChangeListener, Mx {

    val mLifecycleHandler = MyLifecycleHandler()

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        // Compacts the Realm file on launch only when it is over 50 MiB (52,428,800 bytes) and
        // less than half used. For example, 60 MiB with 20 MiB used compacts, while 40 MiB never
        // does.
        val compactOnLaunchCallback = object : CompactOnLaunchCallback {
            override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
                val fiftyMB = 50 * 1024 * 1024

                return totalBytes > fiftyMB && usedBytes < 0.50 * totalBytes
            }
        }

        // Loads the native library once, when the companion object is first initialized.
        init {
            System.loadLibrary("native-lib")
        }
    }

    fun isForeground() = mLifecycleHandler.isApplicationInForeground()
    fun isVisible() = mLifecycleHandler.isApplicationVisible()

    private fun registerBroadcastReceiver() {
        val networkStateReceiver = NetworkStateReceiver.get()

        (context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
            .requestNetwork(networkStateReceiver.networkRequest, networkStateReceiver.networkCallback)
    }

    private fun reloadSettings() {
        // The old settings are taken before refresh so they can be compared. If none were loaded
        // yet, the Firebase token update is skipped.
        val oldSettings = Settings.peek()
        Settings.refresh(applicationContext)

        val newSettings = Settings.load(applicationContext)
        MxClient.setSettingsValues(newSettings)

        if (oldSettings != null && newSettings.notificationSettingsUpdated(oldSettings))
            um().executeUpdateFirebaseToken(true)
    }

    @SuppressLint("CheckResult")
    private fun tryLogin() {
        val observable = am().tryLongin()
        // blockingFirst would block the caller, so it runs on its own thread. Any failure is
        // ignored.
        Thread {
            try {
                observable.blockingFirst()
            } catch (ex: Exception) {
            }
        }.start()
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because registerBroadcastReceiver reads this field.
        context = this.applicationContext

        // Initializations
        JodaTimeAndroid.init(this)
        NetworkStateReceiver.init(applicationContext)
        reloadSettings()

        Realm.init(this)
        LoganSquare.registerTypeConverter(DateTime::class.java, DateTimeConverter())
        LoganSquare.registerTypeConverter(LocalDate::class.java, LocalDateConverter())

        // Realm
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
            .schemaVersion(MxRealmMigration.CURRENT)
            .migration(MxRealmMigration())
            .compactOnLaunch(compactOnLaunchCallback)
            .build())

        // Opening the default instance runs the migration. In dev builds a failure is rethrown.
        // Otherwise a config that deletes the Realm when a migration is needed replaces it, so
        // stored local data is lost.
        try {
            Realm.getDefaultInstance()
        } catch (ex: Exception) {
            if (Settings.IS_DEV) {
                throw ex
            }

            // Fall back to a configuration without the migration
            Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(MxRealmMigration.CURRENT)
                .deleteRealmIfMigrationNeeded()
                .compactOnLaunch(compactOnLaunchCallback)
                .build())

            Realm.getDefaultInstance()
        }

        // Load user
        am().loadUser()

        // Load language
        lm().load()

        // app flow
        registerActivityLifecycleCallbacks(mLifecycleHandler)

        // Network event handling
        registerBroadcastReceiver()

        tryLogin()
    }

    /**
     * A change to any key reloads all settings.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        reloadSettings()
    }

}
