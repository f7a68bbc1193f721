/*
 * Keeps a per-user cache of watched threads in myThreads, restores it from a Realm KV row holding
 * a JSON array, and keeps it in step with the server through Rx observables. loadSynced fills the
 * map and then subscribes to threadUpdated and to the school manager's myClasses. Both of those,
 * like watch, unwatch and edit, end in updateMyThreads. That calls getMyThreads(true), then
 * service.watchingThreads, then setMyThreads, which merges and prunes the map, emits
 * myThreadsUpdated and calls save(). Every network method returns
 * Observable.error(NoConnectivityException) when offline; otherwise it subscribes on the io
 * scheduler, and some calls patch the cache on success.
 */
package com.ralvomex.managers.user

import com.google.gson.reflect.TypeToken
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.memory.MemoryStatInfo
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.ThreadComment
import com.ralvomex.models.school.ThreadCommentInfo
import com.ralvomex.models.school.ThreadCommentReaction
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.util.KV
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ThreadManager(user: User) : BaseLoadSaveManager(user, NAME) {

    companion object {
        val TAG: String = ThreadManager::class.java.simpleName

        val NAME = ThreadManager::class.java.simpleName
    }

    /**
     * Receives thread ids from callers; loadSynced reacts on the main thread and refreshes the
     * watched list only when the id is already in myThreads.
     */
    val threadUpdated: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Keyed by thread.id. It is written from concurrentExecutor and io threads while being read
     * elsewhere, so it is a concurrent map.
     */
    val myThreads = ConcurrentHashMap<Long, ThreadInfo>()

    /**
     * Emits -1L after setMyThreads replaces the whole list, or a single thread id after getThread
     * or fetchNewerComments patches one entry.
     */
    val myThreadsUpdated: BehaviorSubject<Long> = BehaviorSubject.create()

    override fun needsLoad() = true

    override fun needsSave() = false

    /**
     * If no KV row exists under getKey("myThreads"), the map stays empty. Subscriptions go into
     * bag, so they live as long as that bag.
     */
    override fun loadSynced() {
        realm.use { realm ->
            realm.where(KV::class.java).equalTo("key", getKey("myThreads")).findFirst()?.apply {
                // The anonymous TypeToken keeps the ArrayList<ThreadInfo> element type, which
                // erasure would otherwise drop, so Gson builds ThreadInfo objects.
                val result: ArrayList<ThreadInfo> = gson.fromJson(value, object : TypeToken<ArrayList<ThreadInfo>>() {}.type)
                result.forEach { info ->
                    myThreads[info.thread.id] = info
                }
            }
        }

        threadUpdated.observeOn(AndroidSchedulers.mainThread())
                .filter { myThreads.containsKey(it) }
                .subscribe(Consumer {
                    updateMyThreads()
                })
                .disposeBy(bag)

        // Every myClasses emission, including the value replayed on subscribe if it is a behaviour
        // subject, triggers a full refresh of the watched list.
        mManagers.schoolManager.myClasses.subscribe(Consumer {
            updateMyThreads()
        }).disposeBy(bag)
    }

    /**
     * Serializes the whole map as one JSON array and upserts it under the same key that loadSynced
     * reads.
     */
    override fun saveSynced() {
        realm.use { realm ->
            realm.executeTransaction { tr ->
                val value = gson.toJson(ArrayList(myThreads.values))
                tr.copyToRealmOrUpdate(KV(getKey("myThreads"), value))
            }
        }
    }

    /**
     * Returns true if any watched thread flagged hasUpdate has a school or clazz whose orgId
     * equals schoolId. An entry whose school and clazz are both null never matches.
     */
    fun hasUpdate(schoolId: Long?): Boolean {
        myThreads.values.forEach { info ->
            if (info.thread.hasUpdate) {
                if (info.school?.let { it.orgId == schoolId } == true || info.clazz?.let { it.orgId == schoolId } == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ids not in the cache report false rather than failing.
     */
    fun hasUpdate(threadId: Long): Boolean {
        val t = myThreads[threadId]?.thread
        if (t != null) {
            return t.hasUpdate
        }
        return false
    }

    fun getLocalThread(id: Long) = myThreads[id]

    /**
     * Runs off the caller's thread, and the new list replaces the map. If the cached copy is older
     * and the new one has comments, the entry is flagged unread: cached 10:00, new 10:05,
     * commentCount 3 gives hasUpdate true. An equal time keeps the cached flag. Ids seen for the
     * first time keep the flag the server sent.
     */
    private fun setMyThreads(newThreads: List<ThreadInfo>) {
        concurrentExecutor.execute {

            // Snapshot of the current ids. Each id present in newThreads is struck off, and the
            // leftovers are removed, so the map ends holding exactly newThreads.
            val keys = myThreads.entries.map {
                it.key
            }.toHashSet()

            newThreads.forEach { thread ->
                myThreads[thread.thread.id]?.apply {
                    if (this.thread.updatedAt.isBefore(thread.thread.updatedAt) && thread.thread.commentCount > 0) {
                        thread.thread.hasUpdate = true
                    } else {
                        thread.thread.hasUpdate = this.thread.hasUpdate
                    }
                }
                keys.remove(thread.thread.id)
                myThreads[thread.thread.id] = thread
            }

            keys.forEach {
                myThreads.remove(it)
            }

            // -1 tells listeners the whole list changed, not one thread.
            myThreadsUpdated.onNext(-1L)

            // save() runs after the map is fully rebuilt, so a partial merge is never written.
            save()
        }
    }

    /**
     * Offline, or with a non-empty cache and no forced update, this returns the local snapshot
     * sorted newest first. Otherwise it fetches. The server list is returned as received, and
     * setMyThreads merges it asynchronously. On a network error it falls back to the snapshot
     * taken before the call.
     */
    fun getMyThreads(update: Boolean = false): Observable<List<ThreadInfo>> {
        val localEntries = myThreads.values.toList()
        return when {
            offline() -> {
                Observable.just(localEntries.sortedByDescending { it.thread.updatedAt })
            }
            update || localEntries.isEmpty() -> {
                client.service.watchingThreads.subscribeOn(Schedulers.io()).doOnNext(Consumer {
                            setMyThreads(it)
                        })
                        .onErrorReturn {
                            localEntries.sortedByDescending { it.thread.updatedAt }
                        }
            }
            else -> {
                Observable.just(localEntries.sortedByDescending { it.thread.updatedAt })
            }
        }

    }

    /**
     * After the server confirms, the whole watched list is re-fetched so the cache gains the new
     * thread.
     */
    fun startWatchingThread(threadId: Long): Observable<Boolean> = when {
        offline() -> {
            Observable.error(NoConnectivityException())
        }
        else -> {
            client.service.startWatchingThread(threadId).subscribeOn(Schedulers.io()).doOnNext(Consumer {
                updateMyThreads()
            })
        }
    }

    /**
     * Same refresh as startWatchingThread, so the unwatched thread is pruned by setMyThreads.
     */
    fun stopWatchingThread(threadId: Long): Observable<Boolean> = when {
        offline() -> {
            Observable.error(NoConnectivityException())
        }
        else -> {
            client.service.stopWatchingThread(threadId).subscribeOn(Schedulers.io()).doOnNext(Consumer {
                updateMyThreads()
            })
        }
    }

    /**
     * Only patches a thread already being watched; a fetched thread that isn't in myThreads is not
     * added.
     */
    fun getThread(threadId: Long): Observable<ThreadInfo> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.getThread(threadId).subscribeOn(Schedulers.io()).doOnNext(Consumer {
            myThreads[threadId]?.apply {
                this.thread = it.thread
                myThreadsUpdated.onNext(threadId)
                save()
            }
        })
    }

    /**
     * A refresh is needed only when the edited thread is in the watched cache.
     */
    fun updateThread(thread: Thread): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.updateThread(thread.id, thread).subscribeOn(Schedulers.io()).doOnNext(Consumer {
            if (myThreads.containsKey(thread.id)) {
                updateMyThreads()
            }
        })
    }

    /**
     * Saves only when a local copy actually existed, which avoids a needless write.
     */
    fun deleteThread(threadId: Long): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.deleteThread(threadId).subscribeOn(Schedulers.io()).doOnNext(Consumer {
            if (myThreads.remove(threadId) != null) {
                save()
            }
        })
    }

    /**
     * Pure pass-through; older pages don't change the cache's read state.
     */
    fun fetchOlderComments(threadId: Long, commentId: Long): Observable<List<ThreadCommentInfo>> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.getOlderComments(threadId, commentId).subscribeOn(Schedulers.io())
    }

    /**
     * Fetching newer comments counts as reading the thread: hasUpdate is cleared and updatedAt
     * moves to the first returned comment's time. An empty list keeps the old time, and the flag
     * is still cleared.
     */
    fun fetchNewerComments(threadId: Long, commentId: Long): Observable<List<ThreadCommentInfo>> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.getNewerComments(threadId, commentId).subscribeOn(Schedulers.io())
                .doOnNext(Consumer { list ->
                    myThreads[threadId]?.apply {
                        this.thread.hasUpdate = false
                        this.thread.updatedAt = list.firstOrNull()?.comment?.updatedAt ?: this.thread.updatedAt

                        myThreadsUpdated.onNext(threadId)
                        save()
                    }

                })
    }

    /**
     * This and the comment, reaction and memory-stat calls below leave myThreads untouched; they
     * only add the offline check and io scheduling.
     */
    fun getMemoryStat(comment: ThreadComment): Observable<MemoryStatInfo> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.getMemoryStat(comment.threadId, comment.id).subscribeOn(Schedulers.io())
    }

    fun postMemoryStat(threadId: Long, stat: MemoryStat): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.postMemoryStat(threadId, stat).subscribeOn(Schedulers.io())
    }

    fun deleteComment(threadId: Long, commentId: Long): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.deleteComment(threadId, commentId).subscribeOn(Schedulers.io())
    }

    fun postComment(threadId: Long, comment: ThreadComment): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.postComment(threadId, comment).subscribeOn(Schedulers.io())
    }

    fun deleteCommentReaction(threadId: Long, commentId: Long, reactionId: Long): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.deleteCommentReaction(threadId, commentId, reactionId).subscribeOn(Schedulers.io())
    }

    fun postCommentReaction(threadId: Long, commentId: Long): Observable<ThreadCommentReaction> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> client.service.postCommentReaction(threadId, commentId).subscribeOn(Schedulers.io())
    }

    /**
     * The request body and the multipart part named "image" are built on MxSchedulers.concurrent,
     * so file handling stays off the caller's thread; the upload itself is subscribed on io.
     */
    fun postImage(threadId: Long, file: File): Observable<Boolean> = when {
        offline() -> Observable.error(NoConnectivityException())
        else -> Observable.just(0).observeOn(MxSchedulers.concurrent).map {
            RequestBody.create(MediaType.run { "multipart/form-data".toMediaTypeOrNull() }, file)
        }.map {
            MultipartBody.Part.createFormData("image", file.name, it)
        }.flatMap {
            client.service.postImage(threadId, it).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Fire-and-forget refresh. Both consumers are empty because setMyThreads already applies the
     * result, and the error consumer stops an unhandled error. The subscription is tied to bag.
     */
    fun updateMyThreads() {
        getMyThreads(true).subscribe(Consumer {

        }, Consumer {

        }).disposeBy(bag)
    }
}
