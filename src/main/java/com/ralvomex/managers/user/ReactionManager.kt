/*
 * Serves reaction data from the server and keeps each organization's read status in an in-memory
 * map keyed by organization id. Status lookups answer from that map when offline or when no
 * refresh is asked for, and fetch otherwise, storing the result. saveSynced and loadSynced do
 * nothing, so the map lives only as long as this manager instance.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.reaction.ReactionInfo
import com.ralvomex.models.reaction.UserReactionStatus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class ReactionManager(user: User) : BaseLoadSaveManager(user, ReactionManager::class.java.simpleName) {

    var mUserReactionStatusMap: HashMap<Long, UserReactionStatus> = hashMapOf()

    override fun saveSynced() {
    }

    override fun loadSynced() {
    }

    /**
     * Offline, a cached status is returned and a missing one becomes NoConnectivityException;
     * online, the cache is used unless update is true, so only update = true or a cache miss
     * reaches the server.
     */
    fun getOrgUserReactionStatus(orgId: Long, update: Boolean = false): Observable<UserReactionStatus> {
        if (offline()) {
            if (mUserReactionStatusMap.containsKey(orgId)) {
                return Observable.just(mUserReactionStatusMap[orgId])
            }
            return Observable.error(NoConnectivityException())
        }

        if (!update && mUserReactionStatusMap.containsKey(orgId)) {
            return Observable.just(mUserReactionStatusMap[orgId])
        }

        return client.service.getOrgUserReactionStatus(orgId)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                mUserReactionStatusMap[orgId] = it
        }
    }

    fun getReactions(type: Long, skip: Int = 0, top: Int = 30): Observable<List<ReactionInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else
            client.service.getReactions(type, skip, top, true)
                .subscribeOn(Schedulers.io())
    }

    fun hideReaction(id: Long): Observable<Boolean> {
        return client.service.hideReaction(id)
            .subscribeOn(Schedulers.io())
    }

    fun unhideReaction(id: Long): Observable<Boolean> {
        return client.service.unhideReaction(id)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The cache entry is replaced with a local record stamped with the current time before the
     * request is even subscribed, so later non-updating lookups for this orgId return that record
     * whatever the server replies.
     */
    fun updateUserReactionStatus(orgId: Long): Observable<Boolean> {
        val userReactionStatus = UserReactionStatus()
        userReactionStatus.userId = user.id
        userReactionStatus.orgId = orgId
        userReactionStatus.readDate = DateTime.now()
        mUserReactionStatusMap[orgId] = userReactionStatus

        return client.service.updateOrgUserReactionStatus(orgId)
            .subscribeOn(Schedulers.io())
    }
}
