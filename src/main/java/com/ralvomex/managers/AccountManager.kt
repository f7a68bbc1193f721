/*
 * Keeps the current user, its login state and its per-user managers in one BehaviorSubject that
 * the rest of the app reads and observes. Each login path (createUser, logIn, logInByOrgId,
 * tryLongin) calls the server, builds a UserData through setup, blocks until the managers have
 * loaded, marks it LOGIN, publishes it and persists the user. setup reuses the managers when the
 * user id is unchanged; otherwise it creates and loads new managers and saves the old user's. If
 * auto-login fails with a server error or while offline, the state becomes NETWORK_ERROR and the
 * cached user is kept. A connectivity listener then retries, and a second subscriber switches the
 * managers online when NETWORK_ERROR turns into LOGIN. Server version info is also cached here to
 * tell whether a newer app exists.
 */
package com.ralvomex.managers

import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateUtils
import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.iid.FirebaseInstanceId
import com.ralvomex.MxApp
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.managers.user.PerUserManagers
import com.ralvomex.models.account.User
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.organization.LoginByOrgData
import com.ralvomex.models.organization.Organization
import com.ralvomex.network.NetworkStateReceiver
import com.ralvomex.service.MxClient
import com.ralvomex.util.GsonUtil
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class AccountManager {
    /**
     * Collects the subscriptions made by this object so they can be disposed together.
     */
    val bag = DisposeBag()

    companion object {
        // Process-wide singleton; @JvmField exposes it to Java as a static field, and get()
        // returns the same object.
        @JvmField
        val instance = AccountManager()
        fun get() = instance
    }

    /**
     * Last value seen by the userData subscriber in init, used to detect the NETWORK_ERROR to
     * LOGIN transition.
     */
    private var prevUserData: UserData? = null

    /**
     * Current session snapshot; as a BehaviorSubject it hands new subscribers the latest value,
     * and its value is read throughout as the current state.
     */
    val userData: BehaviorSubject<UserData>

    init {
        val user = User()
        // Starts with an empty User in INIT state, its own managers and no load future, so
        // userData.value is non-null from construction on.
        val initialData = UserData(user, LoginState.INIT, PerUserManagers(user), null)
        this.userData = BehaviorSubject.createDefault(initialData)
        // When connectivity returns while the state is NETWORK_ERROR, a login is retried
        // automatically. A failed retry is dropped so later connectivity changes still retry.
        NetworkStateReceiver.get().rxState.filter {
            it.online() && userData.value?.loginState == LoginState.NETWORK_ERROR
        }.flatMap {
            tryLongin().onErrorResumeNext { _: Throwable -> Observable.empty<User>() }
        }.subscribe().disposeBy(bag)

        // The first emission is the replayed initial value, so it only seeds prevUserData.
        userData.subscribe({
            if (prevUserData == null) {
                prevUserData = it
                return@subscribe
            }

            val state = NetworkStateReceiver.get().rxState.value
            // Example: an offline auto-login left NETWORK_ERROR, then a retry publishes LOGIN
            // while online. Because setup kept the same managers for the same id, the managers
            // that ran offline are switched online.
            if (state?.online() == true && prevUserData!!.loginState == LoginState.NETWORK_ERROR && it.loginState == LoginState.LOGIN) {
                // switch online mode
                it.managers.switchToOnline()
            }
            // Always updated, so each comparison is against the immediately preceding emission.
            prevUserData = it
        }).disposeBy(bag)
    }

    private fun setDefaultOrgCode(code: String) {
        // Same file name and key as getDefaultOrgCode reads back.
        val mPrefs = MxApp.context.getSharedPreferences("deafult_org", Context.MODE_PRIVATE)
        val editor = mPrefs.edit()
        editor.putString("code", code)
        editor.apply()
    }

    /**
     * Builds the next UserData without publishing it; callers publish with onNext.
     */
    private fun setup(user: User): UserData {
        val prevUser = userData.value
        // Same id: state, managers and load future carry over into a new object, so a caller
        // setting loginState does not touch the published one.
        if (prevUser != null && prevUser.user.id == user.id) {
            return UserData(user, prevUser.loginState, prevUser.managers, prevUser.loadFuture);
        }

        val newManagers = PerUserManagers(user)
        // Loading starts now; callers call get() on the future, blocking their thread until the
        // managers are loaded.
        val loadFuture = newManagers.loadAll()
        val oldValue = userData.value
        // Only a valid previous user gets its managers saved, so an empty placeholder user is not
        // persisted.
        if (oldValue != null && oldValue.user?.isValid == true) {
            // save to old user
            userData.value?.managers?.saveAll()
        }
        return UserData(user, LoginState.INIT, newManagers, loadFuture)
    }

    fun createUser(newUser: User) : Observable<User> {
        // Fails immediately without contacting the server when offline.
        if (NetworkStateReceiver.offline()) {
            return Observable.error(NoConnectivityException())
        } else {
            val client = MxClient.get(userData.value!!.user!!)
            val service = client.getService()
            val observable = service.createUser(newUser)
                    .subscribeOn(Schedulers.io())
                    .retry(2)
                    .observeOn(MxSchedulers.concurrent)
                    .doOnNext {
                        it.password = newUser.password
                        it.session = client.session
                        val userData = setup(it)
                        // Blocks this concurrent-scheduler thread so userData observers only ever
                        // see loaded managers.
                        userData.loadFuture?.get()
                        userData.loginState = LoginState.LOGIN
                        this.userData.onNext(userData)
                        this.saveUser()
                    }
            return observable
        }
    }

    fun findOrg(code: String): Observable<Organization> {
        val orgCode = JoinOrganizationCode()
        orgCode.orgCode = code
        val client = MxClient.get(userData.value!!.user!!)
        // No observeOn, so results arrive on the IO thread.
        return client.service.findOrganization(orgCode)
                .subscribeOn(Schedulers.io())
    }

    fun getCurrentUser(): User {
        return userData.value!!.user!!
    }

    fun getCurrentVersion(): Long {
        val pm = MxApp.context.packageManager
        // Stays 0 if the package lookup fails.
        var versionCode = 0L

        try {
            val pInfo = pm.getPackageInfo(MxApp.context.packageName, 0)
            versionCode = PackageInfoCompat.getLongVersionCode(pInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    private var versionCheckedTime = 0L

    fun updateVersions(): Observable<Boolean> {
        val now = System.currentTimeMillis()
        // Example: last check at T; a call at T+11h returns true without a request, and one at
        // T+12h fetches again. versionCheckedTime starts at 0, so the first call always fetches.
        if (versionCheckedTime + DateUtils.HOUR_IN_MILLIS * 12 > now) {
            return Observable.just(true)
        }
        val client = MxClient.get(userData.value!!.user!!)
        return client.service.getClientVersions()
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // Set only on success, so a failed fetch is retried on the next call.
                    versionCheckedTime = System.currentTimeMillis()
                    mVersions.putAll(it)
                }.map {
                    true
                }
    }

    fun getDefaultOrgCode(): String? {
        val prefs = MxApp.context.getSharedPreferences("deafult_org", Context.MODE_PRIVATE)
        return prefs.getString("code", null)
    }

    /**
     * Filled on the IO thread by updateVersions and read from other threads.
     */
    private val mVersions = ConcurrentHashMap<String, String>()

    fun hasNewerApp(): Observable<Boolean> {
        return updateVersions().observeOn(MxSchedulers.concurrent).map {
            // Example: installed 120 and android_latest "125" gives true; with no fetched data,
            // latest is 0 and the result is false.
            getCurrentVersion() < getLatestVersion()
        }
    }

    fun getLatestVersion(): Int {
        val v = mVersions["android_latest"]
        // A missing or non-numeric value yields 0.
        return v?.toIntOrNull() ?: 0
    }

    fun getRequiredVersion(): Int {
        val v = mVersions["android_required"]
        return v?.toIntOrNull() ?: 0
    }

    fun getUser(): Observable<User> {
        // Emits the current user at once, then again on every change.
        return userData.map {
            it.user!!
        }
    }

    fun getUserOrTryLogin(): Observable<User> {
        val u = userData.value
        // Every state except NETWORK_ERROR, including INIT, LOGOUT and an empty user, returns the
        // current user without a request.
        if (u != null && u.loginState != LoginState.NETWORK_ERROR) {
            return Observable.just(u.user)
        } else {
            val state = NetworkStateReceiver.get().rxState.value
            if (state?.online() == true) {
                return tryLongin()
            } else {
                return Observable.error(NoConnectivityException())
            }
        }
    }

    val isInitState get() = !getCurrentUser().isValid || userData.value?.loginState == LoginState.INIT

    /**
     * Only a valid user with a stored session attempts a login; anything else gets an IOException.
     */
    fun tryLongin(): Observable<User> {
        if (userData.value!!.user!!.isValid) {
            if (userData.value!!.user!!.hasSession()) {
                val client = MxClient.get(userData.value!!.user!!)
                client.session = userData.value!!.user!!.session

                // First fetches the user with the stored session and publishes LOGIN. Then
                // concatWith runs a full logIn with the stored atId and password, so subscribers
                // can receive two users. logIn's arguments are read when this chain is built.
                val observable = client.shortService.user
                    .subscribeOn(Schedulers.io())
                    .retry(2)
                    .map { it.user!!.apply { setLangs(it.userLangs) } }
                    .observeOn(MxSchedulers.priority)
                    .doOnNext {
                        it.password = userData.value!!.user!!.password
                        it.session = client.session
                        val userData = setup(it)
                        userData.loadFuture?.get()
                        userData.loginState = LoginState.LOGIN
                        this.userData.onNext(userData)
                        this.saveUser()
                    }.concatWith(
                        logIn(userData.value!!.user!!.atId, userData.value!!.user!!.password))
                    .observeOn(MxSchedulers.priority)
                    .doOnNext {
                        // Runs for every emitted user, so twice on full success.
                        managers().didAutoLogin()
                    }
                    .onErrorResumeNext { e: Throwable ->
                        val serverError = e is HttpException && e.code() in 500..599
                        if (serverError || NetworkStateReceiver.offline()) {
                            // some network error. goto offline mode.
                            userData.value!!.loginState = LoginState.NETWORK_ERROR
                            val userData = setup(this.userData.value!!.user!!)
                            userData.loadFuture?.get()
                            this.userData.onNext(userData)
                            managers().didAutoLogin()
                            return@onErrorResumeNext Observable.just(this.userData.value!!.user!!)
                        }

                        // Any other failure publishes an empty user (setup saves the old user's
                        // managers if it was valid) and surfaces an IOException.
                        var userData = setup(User())
                        userData.loadFuture?.get()
                        this.userData.onNext(userData)
                        return@onErrorResumeNext Observable.error(IOException())
                    }
                return observable
            }
        }

        return Observable.error(IOException())
    }

    val isLoggedIn: Boolean
        get() {
            // NETWORK_ERROR still counts as logged in; only LOGOUT, an invalid user or a missing
            // session do not.
            if (getCurrentUser().isValid && getCurrentUser().hasSession()) {
                if (userData.value?.loginState != LoginState.LOGOUT) {
                    return true
                }
            }
            return false
        }

    fun loadUser() {
        // Restores the persisted user from storage and publishes it in whatever state setup
        // yields.
        val user = User(MxApp.context, GsonUtil.get())
        val userData = setup(user)
        this.userData.onNext(userData)
    }

    fun logIn(email: String, pw: String): Observable<User> {
        val client = MxClient.get(userData.value!!.user!!)
        val service = client.getService()
        val observable = service.auth(email, pw)
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    it.user!!.password = pw
                    it.user!!.session = client.session
                    it.user!!.setLangs(it.userLangs)
                    // Publishes the same user object that the map below returns.
                    val userData = setup(it.user!!)
                    userData.loadFuture?.get()
                    userData.loginState = LoginState.LOGIN
                    this.userData.onNext(userData)
                    this.saveUser()
                }
                .map { authInfo ->
                    authInfo.user!!.apply { setLangs(authInfo.userLangs) }
                }

        return observable
    }

    fun logInByOrgId(orgCode: String, id: String, pw: String): Observable<User> {
        val client = MxClient.get(userData.value!!.user!!)
        val service = client.getService()
        var data = LoginByOrgData()
        data.orgCode = orgCode
        data.id = id
        data.pw = pw
        val observable = service.loginByOrg(data)
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    // The org code is stored only after a successful response.
                    setDefaultOrgCode(orgCode)
                    it.user!!.password = pw
                    it.user!!.session = client.session
                    it.user!!.setLangs(it.userLangs)
                    val userData = setup(it.user!!)
                    userData.loadFuture?.get()
                    userData.loginState = LoginState.LOGIN
                    this.userData.onNext(userData)
                    this.saveUser()
                }
                .map { authInfo ->
                    authInfo.user!!.apply { setLangs(authInfo.userLangs) }
                }

        return observable
    }

    /**
     * Relies on userData always holding a value, which init guarantees.
     */
    fun managers() = userData.value!!.managers

    fun onLogout() {
        // Persists the departing user before replacing it; the second saveUser then writes the
        // empty user.
        saveUser()
        var userData = setup(User())
        this.userData.onNext(userData)
        saveUser()
        Observable.just(0)
            .observeOn(MxSchedulers.concurrent)
            .map {
                // Runs off the caller's thread; errors are ignored.
                FirebaseInstanceId.getInstance().deleteInstanceId()
            }.subscribe({}, {})
            .disposeBy(bag)
    }

    fun updateUser(user: User) {
        val u = userData.value
        // Merges only when the ids match and republishes the same object so observers re-read it;
        // the save happens either way.
        if (u?.user?.id == user.id) {
            userData.value?.user?.update(user)
            userData.value?.let { userData.onNext(it) }
        }
        saveUser()
    }

    fun saveUser() {
        // Captures the user at call time and writes it on the background scheduler, ignoring
        // errors.
        Observable.just(userData.value!!.user!!)
            .observeOn(MxSchedulers.background)
            .doOnNext {
                it.save(MxApp.context, GsonUtil.get())
            }.subscribe({}, {})
            .disposeBy(bag)
    }

}
