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

    val threadUpdated: BehaviorSubject<Long> = BehaviorSubject.A0()

    val myThreads = ConcurrentHashMap<Long, ThreadInfo>()

    val myThreadsUpdated: BehaviorSubject<Long> = BehaviorSubject.A0()

    override fun needsLoad() = true

    override fun needsSave() = false

    override fun loadSynced() {
        realm.use { realm ->
            realm.C0(KV::class.java).l("key", getKey("myThreads")).s()?.apply {
                val result: ArrayList<ThreadInfo> = gson.j(value, object : TypeToken<ArrayList<ThreadInfo>>() {}.type)
                result.forEach { info ->
                    myThreads[info.thread.id] = info
                }
            }
        }

        // Refreshes only for threads already watched, so updates to other threads cost no network
        // call.
        threadUpdated.T(AndroidSchedulers.a())
                .G { myThreads.containsKey(it) }
                .k0(Consumer {
                    updateMyThreads()
                })
                .disposeBy(bag)

        // Class membership decides which threads are visible, so any change reloads the watched
        // list.
        mManagers.schoolManager.myClasses.k0(Consumer {
            updateMyThreads()
        }).disposeBy(bag)
    }

    override fun saveSynced() {
        realm.use { realm ->
            realm.r0 { tr ->
                val value = gson.r(ArrayList(myThreads.values))
                tr.l0(KV(getKey("myThreads"), value))
            }
        }
    }

    fun hasUpdate(schoolId: Long?): Boolean {
        myThreads.values.forEach { info ->
            if (info.thread.hasUpdate) {
                // Matches when either the school or the class belongs to schoolId.
                if (info.school?.let { it.orgId == schoolId } == true || info.clazz?.let { it.orgId == schoolId } == true) {
                    return true
                }
            }
        }
        return false
    }

    fun hasUpdate(threadId: Long): Boolean {
        val t = myThreads[threadId]?.thread
        if (t != null) {
            return t.hasUpdate
        }
        return false
    }

    fun getLocalThread(id: Long) = myThreads[id]

    /**
     * Merges a server list into the cache on the concurrent executor. Ids missing from newThreads
     * are dropped, so the cache mirrors exactly the list given.
     */
    private fun setMyThreads(newThreads: List<ThreadInfo>) {
        concurrentExecutor.execute {

            val keys = myThreads.entries.map {
                it.key
            }.toHashSet()

            newThreads.forEach { thread ->
                myThreads[thread.thread.id]?.apply {
                    // A thread is flagged only when its stored updatedAt is older and it has
                    // comments. Otherwise the earlier local flag carries over, so a refresh never
                    // clears it. New ids keep the flag they arrived with.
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

            // -1 marks a whole-list change, unlike the single thread ids emitted elsewhere.
            myThreadsUpdated.e(-1L)

            // needsSave() is false, so every change persists through an explicit save().
            save()
        }
    }

    fun getMyThreads(update: Boolean = false): Observable<List<ThreadInfo>> {
        val localEntries = myThreads.values.toList()
        return when {
            offline() -> {
                Observable.O(localEntries.sortedByDescending { it.thread.updatedAt })
            }
            // An empty cache forces a fetch even when update is false.
            update || localEntries.isEmpty() -> {
                client.service.watchingThreads.p0(Schedulers.c()).B(Consumer {
                            setMyThreads(it)
                        })
                        .X {
                            localEntries.sortedByDescending { it.thread.updatedAt }
                        }
            }
            else -> {
                Observable.O(localEntries.sortedByDescending { it.thread.updatedAt })
            }
        }

    }

    fun startWatchingThread(threadId: Long): Observable<Boolean> = when {
        offline() -> {
            Observable.E(NoConnectivityException())
        }
        else -> {
            client.service.startWatchingThread(threadId).p0(Schedulers.c()).B(Consumer {
                updateMyThreads()
            })
        }
    }

    fun stopWatchingThread(threadId: Long): Observable<Boolean> = when {
        offline() -> {
            Observable.E(NoConnectivityException())
        }
        else -> {
            client.service.stopWatchingThread(threadId).p0(Schedulers.c()).B(Consumer {
                updateMyThreads()
            })
        }
    }

    fun getThread(threadId: Long): Observable<ThreadInfo> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.getThread(threadId).p0(Schedulers.c()).B(Consumer {
            myThreads[threadId]?.apply {
                // Replaces the cached thread wholesale, so its hasUpdate comes from the fetched
                // object. Threads not in the cache are left alone.
                this.thread = it.thread
                myThreadsUpdated.e(threadId)
                save()
            }
        })
    }

    fun updateThread(thread: Thread): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.updateThread(thread.id, thread).p0(Schedulers.c()).B(Consumer {
            // Only watched threads affect the cached list.
            if (myThreads.containsKey(thread.id)) {
                updateMyThreads()
            }
        })
    }

    fun deleteThread(threadId: Long): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.deleteThread(threadId).p0(Schedulers.c()).B(Consumer {
            // Saves only when an entry was actually removed.
            if (myThreads.remove(threadId) != null) {
                save()
            }
        })
    }

    fun fetchOlderComments(threadId: Long, commentId: Long): Observable<List<ThreadCommentInfo>> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.getOlderComments(threadId, commentId).p0(Schedulers.c())
    }

    fun fetchNewerComments(threadId: Long, commentId: Long): Observable<List<ThreadCommentInfo>> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.getNewerComments(threadId, commentId).p0(Schedulers.c())
                .B(Consumer { list ->
                    myThreads[threadId]?.apply {
                        // Reading newer comments clears the flag. updatedAt moves to the first
                        // returned comment's time, so the next merge re-flags only on later server
                        // changes. An empty list keeps the old time.
                        this.thread.hasUpdate = false
                        this.thread.updatedAt = list.firstOrNull()?.comment?.updatedAt ?: this.thread.updatedAt

                        myThreadsUpdated.e(threadId)
                        save()
                    }

                })
    }

    fun getMemoryStat(comment: ThreadComment): Observable<MemoryStatInfo> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.getMemoryStat(comment.threadId, comment.id).p0(Schedulers.c())
    }

    fun postMemoryStat(threadId: Long, stat: MemoryStat): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.postMemoryStat(threadId, stat).p0(Schedulers.c())
    }

    fun deleteComment(threadId: Long, commentId: Long): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.deleteComment(threadId, commentId).p0(Schedulers.c())
    }

    fun postComment(threadId: Long, comment: ThreadComment): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.postComment(threadId, comment).p0(Schedulers.c())
    }

    fun deleteCommentReaction(threadId: Long, commentId: Long, reactionId: Long): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.deleteCommentReaction(threadId, commentId, reactionId).p0(Schedulers.c())
    }

    fun postCommentReaction(threadId: Long, commentId: Long): Observable<ThreadCommentReaction> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> client.service.postCommentReaction(threadId, commentId).p0(Schedulers.c())
    }

    fun postImage(threadId: Long, file: File): Observable<Boolean> = when {
        offline() -> Observable.E(NoConnectivityException())
        else -> Observable.O(0).T(MxSchedulers.concurrent).P {
            RequestBody.create(MediaType.d("multipart/form-data"), file)
        }.P {
            // Sent under the field name "image" with the file's own name.
            MultipartBody.Part.c("image", file.name, it)
        }.H {
            client.service.postImage(threadId, it).p0(Schedulers.c())
        }
    }

    /**
     * Fire-and-forget refresh: both handlers are empty, so errors are ignored, and the
     * subscription ends with bag.
     */
    fun updateMyThreads() {
        getMyThreads(true).l0(Consumer {

        }, Consumer {

        }).disposeBy(bag)
    }
}
