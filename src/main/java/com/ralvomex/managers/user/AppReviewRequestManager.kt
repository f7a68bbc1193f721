/*
 * Decides whether to show the store review prompt and records the user's answer, keeping no local
 * files since load and save do nothing. shouldShowAppReviewRequestDialog checks, in order, the
 * network state, a cached suppression flag, local usage (heavy user or all memorized), and finally
 * asks the server. The server's answer is cached in shouldSuppress, so later checks return at once
 * without a request. update fills the same cache and then posts the answer to the server.
 */
package com.ralvomex.managers.user

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.ralvomex.models.account.AppReviewRequestHistory
import com.ralvomex.models.account.User
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.settings.Settings
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class AppReviewRequestManager constructor(user: User) : BaseLoadSaveManager(user, NAME) {

    companion object {
        @JvmField val NAME = AppReviewRequestManager::class.java.simpleName
        @JvmField val TAG = AppReviewRequestManager::class.java.simpleName
    }

    /**
     * isHeavyUser needs at least this many ended sessions, and each of them must have ended within
     * durationToCountStudySessions.
     */
    private val studyCountThreshold = 50
    private val durationToCountStudySessions = 604800 // 7 days
    // Local cache so if a user is recognized as a heavy user we won't keep request
    private var shouldSuppress : Boolean? = null

    // A heavy user has ended enough study sessions, all of them within the recent period
    private val isHeavyUser: Boolean
        get() {
            val studyManager = mManagers.studyStateManager
            val endedVersionStates = studyManager.getEnded(0, studyCountThreshold)
            // Fewer ended states than the threshold means not heavy, so no time check is made.
            if (endedVersionStates.size < studyCountThreshold)
                return false

            val durationAgo = DateTime.now().minusSeconds(durationToCountStudySessions)
            for (versionState in endedVersionStates)
                // A null endAt, or one at or before the cutoff, disqualifies the user: 50 sessions
                // all ended within the last 6 days give true, but one that ended 8 days ago gives
                // false.
                if (versionState.endAt == null || versionState.endAt!! <= durationAgo)
                    return false

            return true
        }

    /**
     * All four are no-ops, so the base load() and save() tasks do nothing; this state lives only
     * in memory and on the server.
     */
    override fun needsSave(): Boolean { return false }
    override fun saveSynced() {}
    override fun needsLoad(): Boolean { return false }
    override fun loadSynced() {}

    /**
     * Runs the request on the io scheduler; doOnNext stores the server's answer so later checks in
     * this manager skip the network.
     */
    private fun shouldSuppressRequest(): Observable<Boolean> {
        return client.getService()
                .shouldSuppressReviewRequest()
                .subscribeOn(Schedulers.io())
                .doOnNext(Consumer{ shouldSuppress = it })
    }

    fun getPlayStoreReviewManager(context: Context) : ReviewManager {
        // Dev builds get FakeReviewManager instead of the real Play review manager.
        return if (Settings.IS_DEV) FakeReviewManager(context) else ReviewManagerFactory.create(context)
    }

    fun shouldShowAppReviewRequestDialog(memoryStat: MemoryStat?): Observable<Boolean> {
        // The offline check comes before the cache, so offline always gives false even when a
        // cached answer would allow the prompt.
        if (offline()) return Observable.just(false)

        if (shouldSuppress !== null) {
            return Observable.just(!shouldSuppress!!)
        }

        // A user who is not heavy and has a null or not fully memorized memoryStat gets false
        // without a network call; a non-heavy user whose memoryStat is all memorized goes on to
        // the server.
        if (!isHeavyUser && (memoryStat == null || !memoryStat.allMemorized())) {
            return Observable.just(false)
        }

        // The server answers whether to suppress, so the value is inverted.
        return shouldSuppressRequest().map { !it }
    }

    fun update(suppress: Boolean) {
        // The cache is set before the offline check, so after any call here
        // shouldShowAppReviewRequestDialog returns false for this manager's lifetime, whatever
        // suppress was.
        shouldSuppress = true

        if (offline()) return

        val history = AppReviewRequestHistory(userId, DateTime.now(), suppress)
        client.getService()
                .updateRequestHistory(history)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {}, Consumer {})
                .disposeBy(bag)
    }
}
