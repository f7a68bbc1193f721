/*
 * Keeps study-state records in a local Realm store and moves them to and from the server. Writes
 * go through put, which stamps each record's local update time, and a finished record starts an
 * upload at once. Upload sends every row not marked synced and marks a row synced only if it has
 * not changed since it was read; download stores server results page by page. The syncing flag is
 * shared by every path that starts network work, so only one runs at a time, and syncEnd signals
 * when one ends. The read methods page through rows in memory, newest startAt first.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.study.StudyState
import com.ralvomex.models.study.StudyStateObject
import com.ralvomex.models.study.StudyStateSearchParam
import com.ralvomex.models.study.StudyStates
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Sort
import org.joda.time.DateTime
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class StudyStateManager(user: User):
        BaseLoadSaveManager(user, NAME) {
    companion object {
        /**
         * Passed to the base constructor as this manager's name.
         */
        val NAME: String = StudyStateManager::class.java.simpleName
    }

    /**
     * Set by getAndSet(true) before any upload or sync starts and cleared in doFinally, so a
     * second start while one is running is dropped.
     */
    private val syncing = AtomicBoolean(false)
    val isSyncing: Boolean get() = syncing.get()
    /**
     * Emits true after every finished upload or sync, whether it succeeded or failed; nothing here
     * emits false.
     */
    val syncEnd = PublishSubject.create<Boolean>()!!

    private fun upload(): Observable<Int> {
        // Offline becomes an error here, and callers that subscribe with an empty error handler
        // drop it.
        if (offline())
            return Observable.error(NoConnectivityException())

        var states = emptyList<StudyState>()
        realm.use { realm ->
            states = realm.where(StudyStateObject::class.java)
                    .equalTo("synced", false)
                    .findAll()
                    .map { it.decode(gson)!! }
                    .toList()
        }

        // With nothing unsynced, this emits 0 and makes no network call.
        if (states.isEmpty())
            return Observable.just(0)

        return client
                .service
                .uploadStudyResults(StudyStates(userId, states))
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    realm.use { realm ->
                        val storedStates = realm.where(StudyStateObject::class.java)
                                .`in`("localId", states.map { it.localId }.toTypedArray())
                                .findAll()

                        realm.executeTransaction { transaction ->
                            states.forEach {
                                // Skip states whose local copy changed or was removed after this upload was prepared
                                val local = storedStates.find { a -> a.localId == it.localId }
                                // Example: the uploaded copy carries 10:00; if put stored an edit
                                // at 10:01 during the upload, 10:01 > 10:00, so the row stays
                                // unsynced for the next upload. A stored row with no stamp counts
                                // as time 0 and is marked.
                                if (local != null && (local.localUpdatedAt ?: Date(0)).time <= it.localUpdatedAt.millis) {
                                    transaction.insertOrUpdate(StudyStateObject().apply {
                                        // Marks the copy that was sent as synced and restamps it
                                        // before it is written; states is the list read before the
                                        // request.
                                        it.synced = true
                                        it.localUpdatedAt = DateTime.now()
                                        encode(it, gson)
                                    })
                                }
                            }
                        }
                    }
                }
    }

    private fun download(): Observable<Boolean> {
        if (offline())
            return Observable.error(NoConnectivityException())

        val q = StudyStateSearchParam()
        // Sends the ids of every locally stored row. The set is rebuilt on each recursive call, so
        // it also holds rows stored from earlier pages.
        realm.use { realm -> q.localIdSet = realm.where(StudyStateObject::class.java).findAll().map { it.localId } }
        q.count = 100

        return client
                .service
                .downloadStudyResults(q)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.background)
                .doOnNext { states ->
                    realm.use {
                        it.executeTransaction { realm ->
                            states.forEach {
                                // Server rows are stored already marked synced, so upload does not
                                // send them back.
                                realm.insertOrUpdate(StudyStateObject().apply {
                                    it.synced = true
                                    encode(it, gson)
                                })
                            }
                        }
                    }
                }
                .flatMap { if (it.size >= q.count) download() else Observable.just(true) }
    }

    /**
     * The base class's load and save cycle is switched off; data moves only through upload and
     * download.
     */
    override fun needsLoad(): Boolean = false
    override fun loadSynced() {}

    override fun needsSave(): Boolean = false
    override fun saveSynced() {}

    /**
     * Login runs a full sync, and its errors and the already-syncing case are ignored.
     */
    override fun onExplicitLogin() = executeSync()
    override fun onImplicitLogin() = onExplicitLogin()

    /**
     * Coming back online only uploads pending rows; it does not download.
     */
    override fun onSwitchedToOnline() {
        if (syncing.getAndSet(true))
            return

        Observable.just(0).subscribeOn(MxSchedulers.background)
                .flatMap { upload() }
                .doFinally { syncing.set(false); syncEnd.onNext(true) }
                .subscribe({}, {}).disposeBy(bag)
    }

    fun executeSync() {
        sync().subscribe({}, {}).disposeBy(bag)
    }

    fun executeUpload() {
        if (offline())
            return

        if (syncing.getAndSet(true))
            return

        Observable.just(0)
                .subscribeOn(MxSchedulers.background)
                .flatMap { upload() }
                .doFinally { syncing.set(false); syncEnd.onNext(true) }
                .subscribe({}, {}).disposeBy(bag)
    }

    /**
     * Upload runs before download, so local changes reach the server before server rows are
     * written locally. Returns false at once if another sync or upload is running.
     */
    fun sync(): Observable<Boolean> {
        if (offline())
            return Observable.error(NoConnectivityException())

        if (syncing.getAndSet(true))
            return Observable.just(false)

        return Observable.just(0)
                .subscribeOn(MxSchedulers.background)
                .flatMap { upload() }
                .flatMap { download() }
                .doFinally {
                    syncing.set(false)
                    syncEnd.onNext(true)
                }
    }

    fun put(state: StudyState) {
        // An unfinished state replaces any other unfinished state of the same book
        if (state.endAt == null) {
            realm.use {
                it.executeTransaction { realm -> realm.where(StudyStateObject::class.java)
                        .isNull("endAt")
                        .equalTo("bookId", state.bookId)
                        .findAll().deleteAllFromRealm() }
            }
        }

        realm.use {
            it.executeTransaction { realm ->
                realm.insertOrUpdate(StudyStateObject().apply {
                    // Upload compares against this stamp, so a row edited during an upload is not
                    // marked synced.
                    state.localUpdatedAt = DateTime.now()
                    encode(state, gson)
                })
            }
        }

        // Only finished states trigger an upload, and it is skipped without notice if a sync is
        // already running.
        if (state.endAt != null) {
            if (syncing.getAndSet(true))
                return

            // There is no subscribeOn here, so the Realm read in upload runs on the caller's
            // thread.
            Observable.just(0)
                    .flatMap { upload() }
                    .doFinally { syncing.set(false); syncEnd.onNext(true) }
                    .subscribe({}, {}).disposeBy(bag)
        }
    }

    fun get(localId: Long): StudyState? {
        realm.use {
            val state = it.where(StudyStateObject::class.java)
                    .equalTo("localId", localId)
                    .findFirst()
            // Null when no row has this localId.
            return state?.decode(gson)
        }
    }

    /**
     * Paging happens in memory after the query: offset 40 with count 20 gives the 41st to 60th
     * rows by startAt descending. Rows with no startAt are left out.
     */
    fun get(offset: Int = 0, count: Int = 20, orgId: Long?): List<StudyState> {
        realm.use { realm ->
            return realm.where(StudyStateObject::class.java)
                    .let {
                        if (orgId == null)
                            // A null orgId matches rows stored with Organization.INVALID_ID.
                            it.equalTo("orgId", Organization.INVALID_ID)
                        else
                            it.equalTo("orgId", orgId)
                        // Realm's equalTo changes the query in place, so returning it keeps the
                        // organization filter.
                        it
                    }
                    .isNotNull("startAt")
                    .sort("startAt", Sort.DESCENDING)
                    .findAll()
                    .drop(offset)
                    .take(count)
                    .map { it.decode(gson)!! }
                    .toList()
        }
    }

    /**
     * Same as the organization query above, but limited to one bookId.
     */
    fun get(bookId: Long, offset: Int = 0, count: Int = 20, orgId: Long?): List<StudyState> {
        realm.use { realm ->
            return realm.where(StudyStateObject::class.java)
                    .let {
                        if (orgId == null)
                            it.equalTo("orgId", Organization.INVALID_ID)
                        else
                            it.equalTo("orgId", orgId)
                        it.equalTo("bookId", bookId)
                    }
                    .isNotNull("startAt")
                    .sort("startAt", Sort.DESCENDING)
                    .findAll()
                    .drop(offset)
                    .take(count)
                    .map { it.decode(gson)!! }
                    .toList()
        }
    }

    fun getAll(offset: Int = 0, count: Int = 20): List<StudyState> {
        realm.use { realm ->
            return realm.where(StudyStateObject::class.java)
                    .isNotNull("startAt")
                    .sort("startAt", Sort.DESCENDING)
                    .findAll()
                    .drop(offset)
                    .take(count)
                    .map { it.decode(gson)!! }
                    .toList()
        }
    }

    /**
     * Returns only finished states, those with endAt set.
     */
    fun getEnded(offset: Int = 0, count: Int = 20): List<StudyState> {
        realm.use { realm ->
            return realm.where(StudyStateObject::class.java)
                    .isNotNull("startAt")
                    .isNotNull("endAt")
                    .sort("startAt", Sort.DESCENDING)
                    .findAll()
                    .drop(offset)
                    .take(count)
                    .map { it.decode(gson)!! }
                    .toList()
        }
    }

    /**
     * distinct keeps at most one row per bookId, so offset and count count books rather than rows.
     */
    fun getDistinct(offset: Int = 0, count: Int = 20, orgId: Long?): List<StudyState> {
        realm.use { realm ->
            return realm.where(StudyStateObject::class.java)
                    .let {
                        if (orgId == null)
                            it.equalTo("orgId", Organization.INVALID_ID)
                        else
                            it.equalTo("orgId", orgId)
                    }
                    .isNotNull("startAt")
                    .sort("startAt", Sort.DESCENDING)
                    .distinct("bookId")
                    .findAll()
                    .drop(offset)
                    .take(count)
                    .map { it.decode(gson)!! }
                    .toList()
        }
    }
}
