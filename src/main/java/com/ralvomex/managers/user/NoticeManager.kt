/*
 * Keeps an in-memory cache of the notice list and of the current user's notice record, filling it
 * from the client service on the IO scheduler. Each getter returns the cached value when offline
 * or when no fresh fetch is forced. If the device is offline and nothing is cached, the getter
 * errors with NoConnectivityException. loadSynced forces both fetches, and saveSynced does
 * nothing.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.notice.Notice
import com.ralvomex.models.notice.UserNotice
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class NoticeManager(user: User)
    : BaseLoadSaveManager(user, NoticeManager::class.java.simpleName) {
    private var mNotices: List<Notice>? = null
    private var mUserNotice: UserNotice? = null

    override fun loadSynced() {
        // Empty handlers discard both results and errors, so these calls exist only to fill the
        // caches through doOnNext.
        getNotices(true).subscribe({ }, { }).disposeBy(bag)
        getUserNotice(true).subscribe({ }, { }).disposeBy(bag)
    }

    override fun saveSynced() {
    }

    fun getNotices(forceFresh: Boolean = false): Observable<List<Notice>?> {
        if (offline()) {
            // When offline, forceFresh is ignored.
            mNotices?.let { return Observable.just(it) }
            return Observable.error(NoConnectivityException())
        }

        if (!forceFresh) {
            mNotices?.let {
                return Observable.just(it)
            }
        }

        return client.service.notices
            .subscribeOn(Schedulers.io())
            .doOnNext { mNotices = it }
    }

    fun getUserNotice(forceFresh: Boolean = false): Observable<UserNotice?> {
        if (offline()) {
            mUserNotice?.let { return Observable.just(it) }
            return Observable.error(NoConnectivityException())
        }

        if (!forceFresh) {
            mUserNotice?.let {
                return Observable.just(it)
            }
        }

        return client.service.getUserNotice(userId)
            .subscribeOn(Schedulers.io())
            .doOnNext {

                if (it != null) {
                    mUserNotice = it
                } else {
                    // No record on the server yet: create one marked as read now
                    with(UserNotice()) {
                        userId = this@NoticeManager.userId
                        readDate = DateTime.now()
                        // The new record reaches mUserNotice through updateUserNotice, not through
                        // this branch.
                        updateUserNotice(this).subscribe({ }, { }).disposeBy(bag)
                    }
                }
            }
    }

    fun updateUserNotice(userNotice: UserNotice): Observable<Boolean?> {
        // The cache is set before the request, so it holds the new record even if the server call
        // fails.
        mUserNotice = userNotice
        return client.service.updateUserNotice(userNotice)
            .subscribeOn(Schedulers.io())
    }

}
