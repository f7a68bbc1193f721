package com.ralvomex.managers.user

import android.content.Context
import android.net.Uri
import android.os.Build
import com.bluelinelabs.logansquare.LoganSquare
import com.google.firebase.iid.FirebaseInstanceId
import com.ralvomex.MxApp
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.account.AllowNotifications
import com.ralvomex.models.account.DeviceType
import com.ralvomex.models.account.FirebaseTokenInfo
import com.ralvomex.models.account.Follows
import com.ralvomex.models.account.User
import com.ralvomex.models.account.UserInfo
import com.ralvomex.models.account.UserLang
import com.ralvomex.models.account.UserPreferences
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.MultiModel
import com.ralvomex.models.device.DeviceInformation
import com.ralvomex.models.settings.Settings
import com.ralvomex.models.study.GetStudyStatQuery
import com.ralvomex.models.study.StudyStat
import com.ralvomex.models.study.StudyStatForPeriod
import com.ralvomex.models.study.StudyStatPeriodType
import com.ralvomex.models.tag.RankingInfo
import com.ralvomex.util.KV
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class UserManager(user: User) :
        BaseLoadSaveManager(user, UserManager::class.java.simpleName) {

    companion object {
        /**
         * Unlike the other keys, this one is used without getKey.
         */
        val FIREBASE_TOKEN_KEY = "firebaseToken"

        private val DEVICE_INFORMATION_UPDATED_KEY = "deviceInformationUpdated"
        private val OS_VERSION_KEY = "osVersion"
        private val APP_VERSION_KEY = "appVersion"
        private val DEVICE_INFORMATION_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    val mPrefs = UserPreferences()
    /**
     * Starts with an empty Follows so value is non-null before the first load.
     */
    private val mFollows: BehaviorSubject<Follows> = BehaviorSubject.createDefault<Follows>(Follows())
    private var mRecommend: List<MultiModel>? = null
    private var mRecommendTimestamp: Long = 0

    private var firebaseToken: String? = null
    /**
     * Guards the stored token so that check-and-save steps do not interleave.
     */
    private val mFirebaseTokenLock = ReentrantReadWriteLock()

    val rxFollows: Observable<Follows>
        get() = mFollows

    override fun needsSave(): Boolean = false

    override fun needsLoad(): Boolean = false

    // region Follows

    val follows: Follows
        get() = mFollows.value ?: Follows()

    /**
     * The current user's follows come from memory, so this also works offline.
     */
    fun getFollows(userId: Long): Observable<Follows> {
        if (userId == user.id) {
            return Observable.just(mFollows.value)
        }

        return if (offline()) {
            Observable.error(NoConnectivityException())
        } else client.service.getFollows(userId).subscribeOn(Schedulers.io())
    }

    /**
     * When offline, the stored copy is emitted. Online, the fetched value is saved, and any error
     * falls back to the stored copy, so the empty error consumer never sees failures from the
     * fetch.
     */
    private fun loadFollows() {
        if (offline()) {
            mFollows.onNext(readFollows())
            return
        }

        client.service.follows
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.background)
                .doOnNext { saveFollows(it) }
                .onErrorReturn { readFollows() }
                .subscribe(
                        { t -> mFollows.onNext(t) },
                        {})
                .disposeBy(bag)
    }

    /**
     * A missing entry, a null parse result or an IOException all give an empty Follows.
     */
    private fun readFollows(): Follows {
        realm.use { realm ->
            val kv = realm.where(KV::class.java)
                    .equalTo("key", getKey("follows"))
                    .findFirst() ?: return Follows()

            return try {
                LoganSquare.parse(kv.value, Follows::class.java) ?: Follows()

            } catch (e: IOException) {
                Follows()
            }
        }
    }

    private fun saveFollows(follows: Follows) {
        realm.use { realm ->
            val value = LoganSquare.serialize(follows)
            val key = getKey("follows")
            val kv = KV(key, value)

            realm.executeTransaction { it.insertOrUpdate(kv) }
        }
    }

    fun addFollows(user: User): Observable<Void> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        val body = HashMap<String, Long>()
        body["userId"] = user.id
        body["status"] = 0L

        // The local list changes only after the server confirms. Re-emitting the same instance
        // pushes the change to rxFollows subscribers.
        return client.service.addFollow(body).subscribeOn(Schedulers.io()).doOnNext {
            mFollows.value?.following?.add(user)
            mFollows.onNext(follows)
        }
    }

    fun removeFollowing(user: User): Observable<Void> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.removeFollow(user.id).subscribeOn(Schedulers.io()).doOnNext {
            mFollows.value?.following?.remove(user)
            mFollows.onNext(follows)
        }
    }

    // endregion


    // Stored versions are treated as unknown when the last update is more than a day old
    private val oSAndAppVersion: Pair<String?, String?>
        get() {
            // The age check uses the absolute difference, so a stamp in the future also expires.
            // For example, a stamp 25 hours old gives standardHours 25, which is over 24, so
            // (null, null) is returned and versions are resent; at exactly 24 hours the stored
            // values still count. A missing or empty stamp skips the check. The stamp must match
            // DEVICE_INFORMATION_DATE_FORMAT, as written by setOSAndAppVersion.
            realm.use { realm ->
                var kv = realm.where(KV::class.java)
                        .equalTo("key", getKey(DEVICE_INFORMATION_UPDATED_KEY))
                        .findFirst()

                val updated = kv?.value
                if (updated != null && updated.isNotEmpty()) {
                    val updateDate = DateTimeFormat.forPattern(DEVICE_INFORMATION_DATE_FORMAT).parseDateTime(updated)
                    val dif = Duration(updateDate, DateTime.now())

                    if (Math.abs(dif.standardHours) > 24) {
                        return Pair(null, null)
                    }
                }

                kv = realm.where(KV::class.java)
                        .equalTo("key", getKey(OS_VERSION_KEY))
                        .findFirst()
                val osVersion = kv?.value

                kv = realm.where(KV::class.java)
                        .equalTo("key", getKey(APP_VERSION_KEY))
                        .findFirst()
                val appVersion = kv?.value

                return Pair(osVersion, appVersion)
            }
        }


    /**
     * The stamp is refreshed on every call, and a null version deletes its key, all in one
     * transaction.
     */
    private fun setOSAndAppVersion(osVersion: String?, appVersion: String?) {
        val kv = KV(getKey(DEVICE_INFORMATION_UPDATED_KEY), DateTime.now().toString(DEVICE_INFORMATION_DATE_FORMAT))
        val osKey = getKey(OS_VERSION_KEY)
        val appKey = getKey(APP_VERSION_KEY)

        realm.use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(kv)

                if (osVersion == null) {
                    val key = it.where(KV::class.java)
                            .equalTo("key", osKey)
                            .findFirst()

                    key?.deleteFromRealm()

                } else {
                    it.insertOrUpdate(KV(osKey, osVersion))
                }

                if (appVersion == null) {
                    val key = it.where(KV::class.java)
                            .equalTo("key", appKey)
                            .findFirst()

                    key?.deleteFromRealm()

                } else {
                    it.insertOrUpdate(KV(appKey, appVersion))
                }
            }
        }
    }


    // region Manager

    override fun saveSynced() {}

    override fun loadSynced() {}


    override fun onExplicitLogin() {
        loadFollows()
        FirebaseInstanceId.getInstance().getToken()
        updateFirebaseToken().subscribe({}, {}).disposeBy(bag)
    }

    override fun onImplicitLogin() {
        loadFollows()
        updateFirebaseToken().subscribe({}, {}).disposeBy(bag)
    }

    override fun onSwitchedToOnline() {
        updateFirebaseToken().subscribe({}, {}).disposeBy(bag)
    }

    // endregion


    // region Api

    fun logout() {
        client.service.logout().enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}

            override fun onFailure(call: Call<Void>, t: Throwable) {}

        })

        // The logout result is ignored; clearing the cached token makes the next update query
        // Firebase again.
        firebaseToken = null
        // The session has ended: MxClient.get(user), called by this user's managers still at work,
        // must not put it back into the client that the log-out answer cleared.
        user.session = null

        AccountManager.get().onLogout()
    }

    fun getUserBookCollections(userId: Long): Observable<BookCollection> {
        return if (userId == user.id) {
            Observable.just(mManagers.bookManager.bookCollections)

        } else if (offline()) {
            Observable.error(NoConnectivityException())

        } else {
            client.service.getBookCollections(userId).subscribeOn(Schedulers.io())
        }
    }

    fun getStudyStat(): Observable<StudyStat> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        // Monthly stats are requested in the device's default time zone.
        val query = GetStudyStatQuery(TimeZone.getDefault().id, StudyStatPeriodType.MONTH, null)

        return client.service.getStudyStat(query).subscribeOn(Schedulers.io())
    }

    fun getStudyStatForPeriod(start: LocalDate, periodType: Int): Observable<StudyStatForPeriod> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        val query = GetStudyStatQuery(TimeZone.getDefault().id, periodType, start)

        return client.service.getStudyStatForPeriod(query).subscribeOn(Schedulers.io())
    }

    fun setUserLangs(langs: List<UserLang>): Observable<Int> {
        if (!isLoggedIn) {
            return Observable.error(IOException())
        }

        val ids = ArrayList<Int>()
        for (userLang in langs) {
            ids.add(userLang.language.id)
        }

        // The local user is changed and persisted before the request, so a failed request leaves
        // the new langs stored locally.
        user.setLangs(langs)

        AccountManager.get().updateUser(user)

        return client.service.setLanguages(ids).subscribeOn(Schedulers.io())
    }

    fun updateUser(user: User): Observable<User> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        // Session, password and langs are copied from the submitted user onto the response before
        // it is persisted.
        return client.service.updateUser(user).subscribeOn(Schedulers.io()).doOnNext { updatedUser ->
            updatedUser.session = user.session
            updatedUser.password = user.password
            updatedUser.langs = user.langs

            AccountManager.get().updateUser(updatedUser)
        }
    }

    fun updatePassword(oldPw: String, newPw: String): Observable<User> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        // The new password is kept locally only after the server accepts the change.
        return client.service.updatePassword(oldPw, newPw).subscribeOn(Schedulers.io()).doOnNext { updatedUser ->
            user.password = newPw

            AccountManager.get().updateUser(user)
        }
    }

    /**
     * IllegalArgumentException means the URI has no path; IOException means the file is missing,
     * is not a regular file, or the device is offline. Only the icon is taken from the response.
     */
    fun changeIcon(imageUri: Uri): Observable<User> {
        val path = imageUri.path

        path?.run {
            val file = File(path)

            if (file.exists() && file.isFile && !offline()) {
                val fileBody = RequestBody.create(MediaType.run { "multipart/form-data".toMediaTypeOrNull() }, file)
                val filePart = MultipartBody.Part.createFormData("icon", file.name, fileBody)

                return client.service.updateIcon(filePart).subscribeOn(Schedulers.io()).doOnNext { updatedUser ->
                    user.icon = updatedUser.icon

                    AccountManager.get().updateUser(user)
                }
            }

            return Observable.error(IOException())
        }

        return Observable.error(IllegalArgumentException())
    }

    fun getRecommend(): Observable<List<MultiModel>> {
        return getRecommend(false)
    }

    fun getRecommend(forceUpdate: Boolean): Observable<List<MultiModel>> {
        if (offline()) {
            return if (mRecommend != null) {
                Observable.just(mRecommend!!)

            } else {
                Observable.error(NoConnectivityException())
            }
        }

        // The cache lives for 24 * 60 * 60 * 1000 = 86,400,000 ms. The timestamp starts at 0, so
        // the first online call always fetches. This runs after the offline branch, so offline
        // callers get the cached list even when it is older than that.
        if (mRecommendTimestamp + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            mRecommend = null
        }

        // forceUpdate skips the cached list but still refreshes it and its timestamp.
        return if (mRecommend != null && !forceUpdate) {
            Observable.just(mRecommend!!)
        } else client.service.recommend.subscribeOn(Schedulers.io()).doOnNext { recommend ->
            mRecommend = recommend
            mRecommendTimestamp = System.currentTimeMillis()
        }
    }

    fun getMySelf(): Observable<UserInfo> {
        if (offline()) {
            // Offline, the info is built from the local user; langs are the languages of
            // user.langs.
            val userInfo = UserInfo()
            userInfo.user = user

            val userLangs = user.langs
            val languages = ArrayList<Language>()

            for (userLang in userLangs) {
                languages.add(userLang.language)
            }

            userInfo.langs = languages

            return Observable.just(userInfo)
        }

        return client.service.user.subscribeOn(Schedulers.io()).doOnNext({ me ->
            me.user.session = user.session
            me.user.password = user.password
            // Online, langs are taken from the response's userLangs.
            me.user.setLangs(me.userLangs)

            AccountManager.get().updateUser(me.user)
        })
    }


    fun requestVerifyEmailAddress(): Observable<String> {
        return if (offline()) {
            Observable.error(NoConnectivityException())
        } else client.service.requestVerifyEmailAddress().subscribeOn(Schedulers.io())

    }

    fun getUser(userId: Long): Observable<UserInfo> {
        if (offline()) {
            if (userId == user.id) {
                val userInfo = UserInfo()
                userInfo.user = user

                return Observable.just(userInfo)

            } else {
                return Observable.error(NoConnectivityException())
            }
        }

        // For the current user, any request error falls back to the local user record; for other
        // users the error is passed on.
        return client.service.getUser(userId).subscribeOn(Schedulers.io()).onErrorResumeNext { error: Throwable ->
            if (userId == user.id) {
                val userInfo = UserInfo()
                userInfo.user = user

                Observable.just(userInfo)

            } else {
                Observable.error(error)
            }
        }
    }

    fun getUser(atId: String): Observable<UserInfo> {
        if (offline()) {
            if (atId == user.atId) {
                val userInfo = UserInfo()
                userInfo.user = user

                return Observable.just(userInfo)

            } else {
                return Observable.error(NoConnectivityException())
            }
        }

        // Same fallback as the id lookup, matched on atId.
        return client.service.getUser(atId).subscribeOn(Schedulers.io()).onErrorResumeNext { error: Throwable ->
            if (atId == user.atId) {
                val userInfo = UserInfo()
                userInfo.user = user

                Observable.just(userInfo)

            } else {
                Observable.error(error)
            }
        }
    }

    fun getUserPrefs(context: Context?): Observable<UserPreferences> {
        // Preferences already loaded for this user are returned as they are; otherwise they are
        // loaded on the io scheduler.
        if (mPrefs.userId == user.id) {
            return Observable.just(mPrefs)
        }

        return Observable.create<UserPreferences> { subscriber ->
            mPrefs.load(context, user.id)
            subscriber.onNext(mPrefs)
            subscriber.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun getRankingInfo(userId: Long): Observable<List<RankingInfo>> {
        return if (offline()) {
            Observable.error(NoConnectivityException())
        } else client.service.getRankingInfo(userId).subscribeOn(Schedulers.io())
    }

    /**
     * Errors are swallowed and the subscription is disposed with bag.
     */
    fun executeUpdateFirebaseToken(forced: Boolean = false, newToken: String? = null) {
        updateFirebaseToken(forced, newToken)
                .subscribe({}, {})
                .disposeBy(bag)

    }

    /**
     * Returns an error when offline, an IOException when the token is unchanged and not forced,
     * and just(false) when there is no token, no login or an invalid user. A non-null token
     * argument replaces the cached one; otherwise the cached value is reused, and Firebase is
     * queried only while it is null.
     */
    fun updateFirebaseToken(forced: Boolean = false, token: String? = null): Observable<Boolean> {
        if (token != null) {
            firebaseToken = token

        } else if (firebaseToken == null) {
            // Wait until Firebase has delivered the instance id result
            val countDownLatch = CountDownLatch(1)

            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                if (it.isSuccessful) {
                    firebaseToken = it.result?.getToken()
                }

                countDownLatch.countDown()
            }

            // The listener counts down on success and on failure alike, so this wait always ends
            // once the task completes. A failed task leaves the token null, and the method then
            // falls through to Observable.just(false). The calling thread is blocked meanwhile.
            countDownLatch.await()
        }

        firebaseToken?.let { firebaseToken ->
            if (AccountManager.get().isLoggedIn) {
                if (user.isValid) {

                    if (offline()) {
                        return Observable.error(NoConnectivityException())
                    }

                    // The compare and the save share one write lock, so two callers holding the
                    // same token cannot both pass the check and send it twice. The token is stored
                    // before the request is sent. readFirebaseToken takes the read lock, which a
                    // thread already holding the write lock of a ReentrantReadWriteLock may
                    // acquire.
                    mFirebaseTokenLock.write {
                        if (!forced && firebaseToken == readFirebaseToken()) {
                            // An IOException here means this token is already stored; forced skips
                            // this check and always resends.
                            return Observable.error(IOException())
                        }

                        saveFirebaseToken(firebaseToken)
                    }

                    // Settings are loaded off the calling thread, and each notification flag is
                    // converted through AllowNotifications.get.
                    return Observable.just(0)
                            .observeOn(MxSchedulers.concurrent)
                            .map { Settings.load(MxApp.context) }
                            .map { FirebaseTokenInfo(
                                    -1,
                                    user.id,
                                    DeviceType.android,
                                    firebaseToken,
                                    null,
                                    null,
                                    AllowNotifications.get(it.mAllowNotifications),
                                    AllowNotifications.get(it.mAllowNotificationsTopic),
                                    AllowNotifications.get(it.mAllowNotificationsPrivateTopic),
                                    AllowNotifications.get(it.allowNotificationsSchool),
                                    AllowNotifications.get(it.allowNotificationsSchoolAdmin),
                                    AllowNotifications.get(it.allowNotificationsInvitation),
                                    AllowNotifications.get(it.allowNotificationsReaction)) }
                            .flatMap { client.service.updateFirebaseToken(it).subscribeOn(Schedulers.io()) }
                            .doOnNext {
                                // If another call has stored a newer token meanwhile, this
                                // response is stale and the user record is left alone.
                                if (firebaseToken == readFirebaseToken()) {
                                    user.session = client.session

                                    AccountManager.get().updateUser(user)
                                }
                            }
                            .doOnError {
                                // Forget the stored token so that the next call sends it again
                                mFirebaseTokenLock.write {
                                    // Clear only when the stored value is still this call's token,
                                    // so a newer token saved by another call is not erased.
                                    if (firebaseToken == readFirebaseToken()) {
                                        saveFirebaseToken(null)
                                    }
                                }
                            }
                }
            }
        }

        return Observable.just(false)
    }


    fun updateDeviceInformation(): Observable<Boolean> {

        val (storedOSVersion, storedAppVersion) = oSAndAppVersion

        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = "2021.04.15.01"

        // Both versions must match, and the stamp must not have expired, for the request to be
        // skipped.
        if (storedOSVersion == osVersion && storedAppVersion == appVersion) {
            return Observable.just(true)
        }

        // The new versions are stored before the request, so a second call made meanwhile finds
        // them equal and sends nothing.
        setOSAndAppVersion(osVersion, appVersion)

        val deviceInformation = DeviceInformation()

        deviceInformation.userId = userId
        deviceInformation.osType = DeviceInformation.OSType.Android.rawValue
        deviceInformation.osVersion = osVersion
        deviceInformation.appVersion = appVersion
        deviceInformation.modelName = Build.MODEL
        deviceInformation.updatedAt = DateTime.now()

        return client.service.updateDeviceInformation(deviceInformation).subscribeOn(Schedulers.io())
                .doOnError {
                    // Restoring the previous versions makes the next call see a mismatch and send
                    // again; the restore also refreshes the stamp.
                    setOSAndAppVersion(storedOSVersion, storedAppVersion)
                }
    }

    private fun readFirebaseToken(): String? {
        return mFirebaseTokenLock.read {
            realm.use { realm ->
                val kv = realm.where(KV::class.java)
                        .equalTo("key", FIREBASE_TOKEN_KEY)
                        .findFirst()

                kv?.value
            }
        }
    }

    private fun saveFirebaseToken(token: String?) {
        mFirebaseTokenLock.write {
            if (token == null) {
                realm.use { realm ->
                    realm.executeTransaction {
                        val kv = it.where(KV::class.java)
                                .equalTo("key", FIREBASE_TOKEN_KEY)
                                .findFirst()

                        kv?.deleteFromRealm()
                    }
                }

            } else {
                val kv = KV(FIREBASE_TOKEN_KEY, token)

                realm.use { realm ->
                    realm.executeTransaction {
                        it.insertOrUpdate(kv)
                    }
                }
            }
        }
    }

    // endregion
}
