/*
 * Base class for per-user managers, providing per-user storage locations, executors, a network
 * client and network-state tracking. Subclasses implement loadSynced and saveSynced; load() runs
 * on the app-wide priority executor, while save() runs on this manager's single-thread executor.
 * The init block follows network changes and calls onSwitchedToOnline on offline-to-online moves.
 * mManagers and sharedExecutor are lateinit and must be assigned before use, and destoroy ends the
 * network subscription and the two executors.
 */
package com.ralvomex.managers.user

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.ralvomex.MxApp
import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.LoginState
import com.ralvomex.models.account.User
import com.ralvomex.network.NetworkState
import com.ralvomex.network.NetworkStateReceiver
import com.ralvomex.service.MxClient
import com.ralvomex.util.ExecutorUtil
import com.ralvomex.util.GsonUtil
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxRealmMigration
import com.ralvomex.view.util.PriorityThreadFactory
import com.ralvomex.view.util.disposeBy
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

@SuppressLint("CheckResult")
abstract class BaseLoadSaveManager (val user: User, val name: String) {

    open fun onExplicitLogin() {}
    open fun onImplicitLogin() {}
    open fun onSwitchedToOnline() {}

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mManagers: PerUserManagers

    internal fun setSharedExecutor(executor: ExecutorService) {
        sharedExecutor = executor
    }

    lateinit var sharedExecutor: ExecutorService
    /**
     * With one thread, each manager's saves run one at a time in submission order.
     */
    val privateExecutor = Executors.newSingleThreadExecutor()
    val concurrentExecutor = Executors.newFixedThreadPool(5, PriorityThreadFactory("c", 10))
    val gson: Gson = GsonUtil.get()
    /**
     * destoroy disposes this bag, which holds the init subscription and any subscriptions
     * subclasses add.
     */
    var bag = DisposeBag()
    protected var networkState: NetworkState? = null

    /**
     * The file name combines user id and manager name, e.g. user 42 with name "Foo" gives
     * "ralvomex.realm_42_Foo", so managers never share a Realm file.
     */
    val realmConfig: RealmConfiguration by lazy {
        RealmConfiguration.Builder()
                .name("ralvomex.realm_" + user.id + "_" + name)
                .schemaVersion(MxRealmMigration.CURRENT)
                .migration(MxRealmMigration())
                .compactOnLaunch(MxApp.compactOnLaunchCallback)
                .build()
    }

    init {

        NetworkStateReceiver.get().rxState.subscribe { state ->
            if (networkState == null || AccountManager.get().userData.getValue()?.loginState == LoginState.NETWORK_ERROR) {
                networkState = state
            } else {
                // onSwitchedToOnline fires only on an offline-to-online move; online-to-online or
                // online-to-offline just update networkState.
                if (networkState!!.offline() && state.online()) {
                    onSwitchedToOnline()
                }

                networkState = state
            }
        }.disposeBy(bag)
    }

    /**
     * Each access calls Realm.getInstance, and the caller must close the instance it gets.
     */
    val realm: Realm get() = Realm.getInstance(realmConfig)

    open fun needsLoad() : Boolean { return true }
    abstract fun loadSynced()

    open fun needsSave() : Boolean { return true }
    abstract fun saveSynced()


    fun destoroy() {
        bag.dispose()
        privateExecutor.shutdown()
        concurrentExecutor.shutdown()
    }

    fun offline(): Boolean {
        return NetworkStateReceiver.offline()
    }

    fun load(): Future<*> {
        // Loads go to an executor shared beyond this manager, unlike save, which uses
        // privateExecutor.
        return ExecutorUtil.priorityExecutor.submit { loadSynced() }
    }

    fun save(): Future<*> {
        return privateExecutor.submit { saveSynced() }
    }

    private val baseDir: File
        get() {
            // Created on each access if missing; the mkdirs result is not checked here.
            val f = File(MxApp.context.filesDir, "data")
            if (!f.exists()) f.mkdirs()
            return f
        }

    private val cacheDir: File
        get() {
            val f = File(MxApp.context.cacheDir, "data")
            if (!f.exists()) f.mkdirs()
            return f
        }

    // note: won't create the file
    val file: File
        get() {
            // For user 42 and name "Foo" this resolves to filesDir/data/42/Foo.
            val root = File(baseDir, userId.toString())
            return File(root, name)
        }

    // for caching. NOT persistable on disk
    val userCacheDir: File
        get() {
            val root = File(cacheDir, userId.toString())
            return File(root, name)
        }

    /**
     * The parameter shadows the name property. Builds file, then the named subdirectory, and
     * returns null as soon as either mkdirs call fails.
     */
    fun getDir(name: String): File? {
        val baseDir = file
        if (!baseDir.exists()) {
            val success = baseDir.mkdirs()
            if (!success) return null
        }

        val directory = File(baseDir, name)
        if (!directory.exists()) {
            val success = directory.mkdirs()
            if (!success) return null
        }

        return directory
    }

    /**
     * Same as getDir but under the cache tree, e.g. cacheDir/data/42/Foo/name.
     */
    fun getCacheDir(name: String): File? {
        var dir = userCacheDir
        if (!dir.exists()) {
            val success = dir.mkdirs()
            if (!success) return null
        }
        dir = File(dir, name)
        if (!dir.exists()) {
            val success = dir.mkdirs()
            if (!success) return null
        }
        return dir
    }

    /**
     * Resolved anew on each access through MxClient.get(user).
     */
    val client: MxClient get() = MxClient.get(user)

    val userId: Long get() = user.id

    val isLoggedIn: Boolean get() = AccountManager.get().isLoggedIn

    fun isValidUser(): Boolean = user.isValid()


    /**
     * Prefixes keys with the manager name, e.g. name "Foo" and key "last" give "Foo::last".
     */
    fun getKey(name: String): String {
        return this.name + "::" + name
    }
}
