package com.ralvomex

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.user.WritingManager
import com.ralvomex.models.account.User
import com.ralvomex.service.MxClient
import mxserver.MxServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.nio.file.Files
import java.time.Duration

/**
 * The host's part of a start on this machine, for tests run with @LazyApplication(ON): the backend
 * stand-in on a free loopback port, and the device's stored settings that point the app at it,
 * written where Android keeps them before the app is created. Then Robolectric creates MxApp, and the
 * manifest's content providers start as they do with the app's process.
 */
object TestHost {
    lateinit var server: MxServer
    private val opened = mutableListOf<ActivityController<*>>()

    fun start(): MxApp {
        // Android's VM, as the libraries that look for it (Retrofit's platform) see it: enqueued calls answer on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        // A new process on a device: no API client of an earlier start survives.
        MxClient.cache.clear()
        server = MxServer()
        val port = server.start(0)
        server.seedLanguage(1, "eng")
        server.seedLanguage(2, "jpn")
        server.seedLanguage(8, "zxx")
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.ralvomex-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs)
        Files.writeString(prefs.resolve("com.ralvomex_preferences.xml"), """<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
<map>
    <string name="server_host">127.0.0.1</string>
    <string name="server_port">$port</string>
    <boolean name="use_https" value="false" />
</map>
""")
        WritingManager.bucket = server.url("strokes/")
        val app = RuntimeEnvironment.getApplication() as MxApp
        // The new process starts the manifest's content providers (WorkManager's initializer, the process lifecycle's);
        // no WorkManager of an earlier start survives.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        return app
    }

    /** Closes every activity the test opened (pause, stop, destroy), newest first, stops the user's managers, then the server. */
    fun stop() {
        opened.asReversed().forEach { it.close() }
        opened.clear()
        // The process ends with the test: the user's managers stop, and a drain of queued operations still waiting to
        // retry is interrupted, so none of their work runs on into the next test's app (whose stores they would share).
        AccountManager.get().managers().apply { destoroy(); privateExecutor.shutdownNow() }
        server.stop()
    }

    /** Keeps an activity the test built itself, to close it with the others. */
    fun <C : ActivityController<*>> keep(c: C): C = c.also { opened.add(it) }

    /** Signs a new user up through the app's own AccountManager (as SignUpIdFragment does); the user is then logged in. */
    fun signUp(atId: String, password: String = "pw-$atId-1"): User {
        val user = User()
        user.atId = atId
        user.name = atId
        user.password = password
        user.email = "$atId@example.com"
        return AccountManager.get().createUser(user).blockingFirst()
    }

    /** Waits until the signed-in user's requests have all answered, as a screen settles before the user acts on it. */
    fun settle() {
        val calls = MxClient.get(AccountManager.get().getCurrentUser()).client.dispatcher
        var quiet = 0
        waitUntil { quiet = if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) quiet + 1 else 0; quiet > 5 }
    }

    /**
     * The app's own log-out (the drawer's), as a user taps it once the screen has settled, until the server's answer has
     * ended the session: the way a user switches.
     */
    fun logOut() {
        settle()
        val client = MxClient.get(AccountManager.get().getCurrentUser())
        AccountManager.get().managers().userManager.logout()
        waitUntil { client.session.isNullOrEmpty() && client.client.dispatcher.runningCallsCount() == 0 }
    }

    /** Starts an activity as Android does: one that finishes in onCreate goes no further. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val c = keep(Robolectric.buildActivity(cls, intent).create())
        if (!c.get().isFinishing) c.start().postCreate(null).resume().visible()
        return c.get()
    }

    /** Opens the activities that [first] started, in turn, and returns the last one. */
    @Suppress("UNCHECKED_CAST")
    fun follow(first: Activity): Activity {
        var a = first
        while (true) {
            val next = shadowOf(a).nextStartedActivity ?: return a
            a = launch(Class.forName(next.component!!.className) as Class<Activity>, next)
        }
    }

    /** Lets the main looper run what the app's background work posted to it, then 17 ms of the clock: what was posted for the next frame or a little later. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
    }
}

/** Runs the main looper until [done] holds, while the app's background threads work; fails after [seconds]. */
fun waitUntil(seconds: Int = 30, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        TestHost.idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("still waiting after $seconds s")
        Thread.sleep(20)
    }
}
