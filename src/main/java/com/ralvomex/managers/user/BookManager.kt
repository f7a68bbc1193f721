/*
 * Keeps one user's book library in memory and in local storage: the collection tree, the tasks
 * from the user's classes, and a cache of full book contents. Edits are queued as operations with
 * the op manager, and changes are announced on two subjects. checkUpdate pulls the server's
 * collections and class tasks. When anything differs, it starts housekeeping on the concurrent
 * executor, which fetches missing or stale books into the cache, sets or clears their inLibrary
 * flag, caches their media and then saves. loadSynced restores the tree and tasks from KV rows in
 * Realm, and saveSynced writes both back in one transaction before flushing the cache. Most
 * mutators edit bookCollections in place, queue an operation, save and then emit, so subscribers
 * read state that has already changed.
 */
package com.ralvomex.managers.user

import com.google.gson.reflect.TypeToken
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.managers.user.book.BookCache
import com.ralvomex.managers.user.op.BookUpdator
import com.ralvomex.managers.user.op.OpType
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.RalvomexSelectionInfo
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.collection.BookCollectionEntry
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.ClassTaskInfoWithClass
import com.ralvomex.models.tag.BookTag
import com.ralvomex.models.tag.MxTag
import com.ralvomex.models.tag.TagInfo
import com.ralvomex.service.MxClient
import com.ralvomex.service.SingleApiCallback
import com.ralvomex.util.KV
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookManager(user: User) : BaseLoadSaveManager(user, NAME) {

    /**
     * Ensures at most one housekeeping pass is in flight. doHouseKeeping sets it with getAndSet,
     * and houseKeeping clears it in its finally block.
     */
    private val mHouseKeepingWorking = AtomicBoolean(false)
    /**
     * Created on first use. Holds full BookWithContents records by book id, including books that
     * were only viewed and are outside the library.
     */
    private val cache: BookCache by lazy { BookCache(100, 2000, realmConfig) }

    /**
     * Class tasks keyed by task id. It is concurrent because checkUpdate rewrites it on the
     * background scheduler while housekeeping iterates it on the executor.
     */
    @JvmField
    val myTasks: ConcurrentHashMap<Long, ClassTaskInfoWithClass> = ConcurrentHashMap()

    /**
     * Root of the library tree. loadSynced and checkUpdate replace it whole; the other methods
     * edit it in place. The private setter keeps the swap inside this class.
     */
    var bookCollections: BookCollection = BookCollection()
        private set

    /**
     * Emits a book id when that book's cached contents change or the book is deleted. putBook also
     * emits the temporary id, so views bound to either id refresh.
     */
    var bookUpdated: PublishSubject<Long> = PublishSubject.create()

    /**
     * Tree-wide changes are announced with -1. putCollection instead emits the temporary id of the
     * collection it registered.
     */
    var bookCollectionUpdated: PublishSubject<Long> = PublishSubject.create()

    /**
     * Warms the local caches for the media a cached book uses, on the housekeeping thread. Every
     * writing and sound fetch blocks through blockingFirst, and each failure is swallowed so one
     * bad node does not stop the rest. Returns true if any imageManager.cacheImage call returned
     * true, or if any question, dictation or speaking sound came back non-null.
     */
    private fun cacheImage(book: Book, bc: BookWithContents): Boolean {

        var r = false

        bc.contents.forEach {

            val primary = it.primary

            // Only image nodes with a positive id are cached. The primary and the secondary side
            // of a content item are checked independently.
            if (primary.isImageNode && it.primary.id > 0) {
                r = r or mManagers.imageManager.cacheImage(book, it.primary, false)
            }

            val secondary = it.secondary

            if (secondary.isImageNode && it.secondary.id > 0) {
                r = r or mManagers.imageManager.cacheImage(book, it.secondary, false)
            }

            if (primary.isWritingNode) {

                try {
                    // The shapes are awaited and the value is discarded; only the side effect of
                    // the call is wanted.
                    mManagers.writingManager.cacheShapes(primary).blockingFirst()
                } catch (e: Exception) {
                    // ignore
                }
            }

            if (secondary.isWritingNode) {

                try {
                    mManagers.writingManager.cacheShapes(secondary).blockingFirst()
                } catch (e: Exception) {
                    // ignore
                }
            }

            if (primary.isSoundNode) {

                try {
                    val sound = it.primaryAttributes

                    if (sound != null) {

                        val n = sound.sound

                        if (n != null) {
                            // The file is requested only for its side effect here. Unlike the
                            // question, dictation and speaking sounds below, it does not feed r.
                            val file = mManagers.soundManager.getSoundFile(n).blockingFirst()
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }

            if (secondary.isSoundNode) {
                try {

                    val sound = it.secondaryAttributes

                    if (sound != null) {

                        val n = sound.sound

                        if (n != null) {
                            val file = mManagers.soundManager.getSoundFile(n).blockingFirst()
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        // Questions can contribute both an image and a sound, and hasSound guards the sound fetch.
        // Dictations and speakings below are fetched without such a check.
        bc.questions.forEach {

            if (it.hasImage()) {
                r = r or mManagers.imageManager.cacheImage(it, false)
            }

            if (it.hasSound()) {

                try {
                    val file = mManagers.soundManager.getSoundFile(it.sound).blockingFirst()
                    r = r or (file != null)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        bc.dictations.forEach { dictation ->

            try {
                val file = mManagers.soundManager.getSoundFile(dictation.sound).blockingFirst()
                r = r or (file != null)
            } catch (e: Exception) {
                // ignore
            }
        }

        bc.speakings.forEach { speaking ->

            try {
                val file = mManagers.soundManager.getSoundFile(speaking.exampleSound).blockingFirst()
                r = r or (file != null)
            } catch (e: Exception) {
                // ignore
            }
        }

        return r
    }

    /**
     * Submits a housekeeping pass unless one is already running. If one is running and
     * saveWhenBusy is true, it saves at once, so changes from checkUpdate persist even though no
     * new pass starts. Example: two calls with true in quick succession; the first submits a pass,
     * and the second finds the flag set and calls save().
     */
    private fun doHouseKeeping(saveWhenBusy: Boolean) {

        if (!mHouseKeepingWorking.getAndSet(true)) {
            concurrentExecutor.execute { houseKeeping(saveWhenBusy) }

        } else if (saveWhenBusy) {
            save()
        }
    }

    /**
     * Clearing the flag in finally lets the next doHouseKeeping start a pass, even after an
     * exception or an early return at an interrupt check.
     */
    private fun houseKeeping(changed: Boolean) {

        try {
            houseKeepingInner(changed)
        } finally {
            mHouseKeepingWorking.set(false)
        }
    }

    // first: the book could not be fetched, second: local data changed
    private fun houseKeepingBook(b: Book): Pair<Boolean, Boolean> {

        // Refreshes one book's cache entry and returns a pair: first means a needed fetch failed
        // or could not be tried, second means local data changed. The network is used only when
        // the cache lacks the book or holds an older updatedAt. Example: the cache holds 10:00,
        // the library says 10:05, the client is online and the id is 42; the book is fetched, and
        // a 2xx body is cached, giving (false, true). A non-2xx response gives (false, false).
        val cached = cache.get(b.id)

        if (cached == null || cached.book.updatedAt.isBefore(b.updatedAt)) {

            if (!offline() && b.id >= 0) {

                var failed = false
                var ok = false

                try {
                    val r = client.service.getBookResponse(b.id).blockingFirst()

                    if (r.isSuccessful) {

                        val bc = r.body()

                        if (bc != null) {
                            bc.isLocalDirty = true
                            cache.put(bc)
                            ok = true
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    failed = true
                }

                return Pair(failed, ok)

            } else {
                // Offline, or with a negative id, nothing can be fetched. This counts as a
                // failure, so the caller treats the network as unavailable and skips pruning.
                return Pair(true, false)
            }

        } else if (!cached.inLibrary) {
            // The cached copy is current but not flagged as library content. The flag is set and a
            // change is reported so that the caller saves.
            cached.inLibrary = true
            cached.isLocalDirty = true
            return Pair(false, true)

        } else {
            return Pair(false, false)
        }
    }

    /**
     * Second phase of housekeeping. For every library book and task book, it caches the icon and,
     * if the contents are already cached, the media through cacheImage. Interrupt checks between
     * books end the phase early and return what was gained so far. Old image and icon caches are
     * pruned only when no book was skipped (for being offline or having a negative id) and the
     * flag is true, so pruning never works from a partial list of needed media.
     */
    private fun houseKeepingImageInner(changed: Boolean): Boolean {

        var networkUnavailable = false
        var r = false

        for (b in getMyBooks().values) {

            if (Thread.interrupted()) {
                return r
            }

            if (!offline() && b.id >= 0) {
                mManagers.imageManager.cacheBookIcon(b.icon, false)
                val bc = cache.get(b.id)

                if (bc != null) {
                    r = r or cacheImage(b, bc)
                }
            } else {
                networkUnavailable = true
            }
        }

        for (taskWithClass in myTasks.values) {

            if (Thread.interrupted()) {
                return r
            }

            val b = taskWithClass.info.book

            if (!offline() && b.id >= 0) {
                mManagers.imageManager.cacheBookIcon(b.icon, false)
                val bc = cache.get(b.id)

                if (bc != null) {
                    r = r or cacheImage(b, bc)
                }
            } else {
                networkUnavailable = true
            }
        }

        if (!networkUnavailable && changed) {
            mManagers.imageManager.removeOldImageCache()
            mManagers.imageManager.removeOldBookIconCache()
        }

        return r
    }

    /**
     * Main housekeeping pass. It refreshes every library book and task book in the cache, clears
     * inLibrary on cached books that nothing references any more, caches media, and saves once at
     * the end if anything changed. The dirty argument seeds changed, so a pass started with true
     * ends in saveSynced unless it returns early at an interrupt check.
     */
    private fun houseKeepingInner(dirty: Boolean) {

        var changed = dirty

        var networkUnavailable = false
        val myBooks = getMyBooks()

        for (b in myBooks.values) {

            if (Thread.interrupted()) {
                return
            }

            val p = houseKeepingBook(b)

            if (p.first) {
                networkUnavailable = true
            }

            if (p.second) {
                changed = true
            }
        }

        for (taskWithClass in myTasks.values) {

            if (Thread.interrupted()) {
                return
            }

            val p = houseKeepingBook(taskWithClass.info.book)

            if (p.first) {
                networkUnavailable = true
            }

            if (p.second) {
                changed = true
            }
        }

        // mark cached books that are no longer in the library or a task

        val inLibraryIds = cache.getInLibraryIds()
        // Task books count as referenced. A book dropped from the library but still assigned in a
        // class therefore keeps its inLibrary flag.
        val taskIds = myTasks.values.map { it.info.book.id }.toSet()

        inLibraryIds.forEach {

            if (!myBooks.containsKey(it) && !taskIds.contains(it)) {

                val bc = cache.get(it)

                if (bc != null) {
                    bc.inLibrary = false
                    bc.isLocalDirty = true
                    changed = true
                }
            }
        }

        // Listeners hear about the tree before the media phase, whose blocking downloads can take
        // a while, so views can refresh without waiting for them.
        if (changed) {
            onUpdateBookCollection()
        }

        // The image phase gets !networkUnavailable. Old caches are pruned only if no book above
        // needed a fetch that failed or could not be tried.
        changed = changed or houseKeepingImageInner(!networkUnavailable)

        // If the executor interrupted the thread after the image phase, the save is skipped.
        if (Thread.interrupted()) {
            return
        }

        if (changed) {
            saveSynced()
        }
    }

    /**
     * True when the id has an entry anywhere in the collection tree or is the book of a task. The
     * task scan runs only when no tree entry is found.
     */
    private fun inLibraryOrTask(id: Long): Boolean {
        val entry = bookCollections.findBookEntry(id)
        val taskWithClass = if (entry != null) null else myTasks.values.find { it.info.book.id == id }
        return entry != null || taskWithClass != null
    }

    private fun onUpdateBookCollection() {
        bookCollectionUpdated.onNext(-1L)
    }

    /**
     * Returns the list last stored by saveRalvomexSelection, or an empty list when no row exists.
     * A TypeToken lets Gson build a typed list, and malformed stored JSON throws to the caller.
     */
    private fun readRalvomexSelectionCache(): List<RalvomexSelectionInfo> {

        // use closes the Realm instance on both the early return and the fall-through.
        realm.use {

            val query = it.where(KV::class.java)
            query.equalTo("key", getKey("selection"))
            val kv = query.findFirst()

            if (kv != null) {
                val type = object : TypeToken<List<RalvomexSelectionInfo>>() {}.type
                val selections: List<RalvomexSelectionInfo> = gson.fromJson(kv.value, type)
                return selections
            }
        }

        return emptyList()
    }

    /**
     * Stores the whole list as one JSON string under the per-user selection key, replacing the
     * previous value.
     */
    private fun saveRalvomexSelection(l: List<RalvomexSelectionInfo>) {

        val json = gson.toJson(l)

        realm.use {

            val key = getKey("selection")
            val kv = KV(key, json)

            it.executeTransaction { r ->
                r.insertOrUpdate(kv)
            }
        }
    }

    /**
     * Adds the tag on the server. On success, the cached book's tags are replaced by the list the
     * server returns, so local tags mirror the server instead of growing by one. Offline it fails
     * at once with NoConnectivityException, and books missing from the cache are left untouched.
     */
    fun addTagToBook(tag: String, bookId: Long): Observable<List<BookTag>> {

        return if (offline()) {
            return Observable.error(NoConnectivityException())

        } else {

            client.service.addBookTag(bookId, tag)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        val b = getLocalBook(bookId)

                        if (b != null) {
                            b.tags.clear()
                            b.tags.addAll(it)
                            save()
                        }
                    }
        }
    }

    /**
     * Fire-and-forget update check. Results and errors are ignored, and the subscription is
     * disposed with bag.
     */
    fun check() {

        checkUpdate()
                .subscribe({
                    // ignore
                }, {
                    // ignore
                }).disposeBy(bag)
    }

    /**
     * Emits whether the library tree or the task list changed. It emits false without any request
     * when offline or while operations are queued, so the server copy never replaces a tree that
     * still has unsent local changes.
     */
    fun checkUpdate(): Observable<Boolean> {

        if (offline()) {
            return Observable.just(false)
        }

        if (mManagers.opManager.hasPendingTasks()) {
            return Observable.just(false)
        }

        // Fetches the collections and replaces the tree if it differs, then fetches the classes,
        // merges their tasks into myTasks and drops stale tasks. If anything changed, it starts
        // housekeeping with a forced save.
        return client.service.bookCollections
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.background)
                .map {

                    // deepEquals avoids a replacement and a notification when the server copy
                    // matches the tree in memory.
                    if (bookCollections.deepEquals(it)) {
                        false

                    } else {
                        bookCollections = it
                        // Called after every whole-tree replacement, just as loadSynced does after
                        // parsing.
                        bookCollections.updatePriorityRec()
                        onUpdateBookCollection()
                        true
                    }
                }
                .flatMap { u ->

                    mManagers.schoolManager.getMyClasses(false).map { Pair(it, u) }
                }
                .observeOn(MxSchedulers.background)
                .map {

                    val l = it.first
                    var u = it.second

                    l.forEach { c ->

                        c.tasks.forEach { t ->

                            var update = false
                            // A task is stored when it is new, or when the task or its book has a
                            // later updatedAt than the stored copy. Example: the stored book says
                            // 09:00, the server says 09:30 and the task is unchanged; the entry is
                            // replaced and u becomes true.
                            val existing = myTasks[t.task.id]

                            if (existing == null) {
                                update = true;

                            } else if (t.task.updatedAt.isAfter(existing.info.task.updatedAt)
                                    || t.book.updatedAt.isAfter(existing.info.book.updatedAt)) {
                                update = true
                            }

                            if (update) {
                                myTasks[t.task.id] = ClassTaskInfoWithClass(c.clazz, t)
                                u = true
                            }
                        }
                    }

                    val classIds = l.map { it.clazz.id }.toSet()
                    val taskIds = l.flatMap { it.tasks.map { it.task.id } }.toSet()

                    // The enumeration from ConcurrentHashMap.elements() is weakly consistent, so
                    // removing entries while walking it is allowed.
                    val e = myTasks.elements()

                    while (e.hasMoreElements()) {
                        val t = e.nextElement()

                        // A stored task is dropped when its class or the task itself is missing
                        // from the server's list.
                        if (!classIds.contains(t.clazz.id) || !taskIds.contains(t.info.task.id)) {
                            myTasks.remove(t.info.task.id)
                            u = true
                        }
                    }

                    u
                }
                .doOnNext {
                    if (it) {
                        // Passing true forces a save even if a pass is already running, so the
                        // merged tree and tasks are persisted.
                        doHouseKeeping(true)
                    }
                }
    }

    /**
     * Removes every entry for the book from all collections, deletes its cached contents, queues a
     * server delete and notifies both subjects. The loop searches again after each removal because
     * a book can sit in several collections.
     */
    fun delete(id: Long) {

        if (!isValidUser()) {
            return
        }

        var entry = bookCollections.findBookEntry(id)

        while (entry != null) {

            // The !! requires that every entry's collectionId names a collection in the tree.
            val collection = bookCollections.find(entry.info.collectionId)!!
            collection.removeEntry(entry)
            entry = bookCollections.findBookEntry(id)
        }

        cache.delete(id)

        mManagers.opManager.putOperation(OpType.BOOK_DELETE, id)

        bookUpdated.onNext(id)
        save()
        onUpdateBookCollection()
    }

    /**
     * Resolves a book's contents, preferring the cache. The cases are tried in order. Offline, the
     * cached copy is returned, or NoConnectivityException if there is none. A cached copy is
     * returned when neither refresh nor checkUpdate is set. A dirty cached copy is returned even
     * with refresh. With checkUpdate, a short info call decides whether to refetch. Otherwise the
     * full book is fetched.
     */
    @JvmOverloads
    fun getBook(id: Long,
                refresh: Boolean = false,
                scheduler: Scheduler = MxSchedulers.concurrent,
                checkUpdate: Boolean = false): Observable<BookWithContents> {

        // just(0) with subscribeOn moves the cache lookup itself onto the given scheduler, not
        // only the network call.
        return Observable

                .just(0)
                .subscribeOn(scheduler)
                .flatMap {

                    val local = getLocalBook(id)

                    if (offline()) {

                        if (local == null) {
                            Observable.error(NoConnectivityException())

                        } else {
                            Observable.just(local)
                        }

                    } else if (local != null && !refresh && !checkUpdate) {
                        Observable.just(local)

                    } else if (local != null && local.isDirty) {
                        // A dirty copy wins even when refresh is true, so getBook never overwrites
                        // unsent local edits with the server copy.
                        Observable.just(local)

                    } else if (local != null && !refresh && checkUpdate) {

                        client.shortService
                                .getBookInfo(id)
                                .subscribeOn(Schedulers.io())
                                .flatMap {
                                    // Example: the server info says 10:05 and the local copy
                                    // 10:00. The call recurses with refresh true and checkUpdate
                                    // false, which reaches the full-fetch branch. Equal times keep
                                    // the local copy, and any error falls back to it.
                                    if (it.updatedAt.isAfter(local.book.updatedAt)) {
                                        getBook(id, true, scheduler, false)

                                    } else {
                                        Observable.just(local)
                                    }
                                }
                                .onErrorReturn {
                                    local
                                }

                    } else {

                        client.shortService.getBook(id).subscribeOn(Schedulers.io())
                                .observeOn(scheduler)
                                .doOnNext {

                                    // Books outside the library and tasks are cached as recently
                                    // used. Library and task books are cached with inLibrary set.
                                    if (!inLibraryOrTask(it.book.id)) {
                                        it.updateLastUsed()
                                        cache.put(it)
                                        save()

                                    } else {

                                        val existing = cache.get(it.book.id)

                                        // The cached copy is replaced only if it is missing, or if
                                        // it is clean and not newer than the fetched copy.
                                        // Example: a clean copy at 10:00 and a fetched copy at
                                        // 10:00 are replaced, because isBefore is false. A dirty
                                        // copy is kept and no bookUpdated event fires, though the
                                        // fetched copy is still emitted.
                                        if (existing == null || (!existing.isDirty && !it.book.updatedAt.isBefore(existing.book.updatedAt))) {
                                            it.updateLastUsed()
                                            it.inLibrary = true
                                            cache.put(it)
                                            bookUpdated.onNext(it.book.id)
                                            save()
                                        }
                                    }
                                }
                                .onErrorReturn {
                                    // A failed fetch falls back to the copy read at the start.
                                    local
                                }
                    }
                }
    }

    /**
     * Returns the collection from memory unless refresh is set or none is found locally. A fetched
     * collection is grafted into the tree only when a node with its id already exists. It copies
     * that node's parent id and priority to keep its place, and updateBookCollection then queues
     * an update op.
     */
    fun getBookCollection(id: Long, refresh: Boolean = false): Observable<BookCollection> {

        val local = getLocalBookCollection(id)

        if (refresh || local == null) {
            return client.service.getBookCollection(id)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {

                        val c = bookCollections.find(it.info.id)

                        if (c != null) {
                            it.parentInfo.collectionId = c.parentInfo.collectionId
                            it.parentInfo.priority = c.parentInfo.priority
                            updateBookCollection(it)
                        }
                    }

        } else {
            return Observable.just(local)
        }
    }

    fun getBooksForNode(id: Long): Observable<List<Book>> {

        if (offline()) {
            return Observable.error(NoConnectivityException())

        } else {

            // Uses a client obtained for userId instead of the manager's own client.
            val userClient = MxClient.get(userId)
            return userClient.service.getBooksForNode(id).subscribeOn(Schedulers.io())
        }
    }

    fun getFollowingUpdates(page: Int, pageSize: Int): Observable<List<Book>> {

        if (offline()) {
            return Observable.error(NoConnectivityException())

        } else {
            return client.service.getFollowingNewBooks(page, pageSize).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Looks up the id directly first. On a miss, it asks idGenerator, which putBook and
     * putCollection feed with temporary-to-real id pairs, for the actual id and looks that up.
     */
    fun getLocalBook(id: Long): BookWithContents? {

        val direct = cache.get(id)

        if (direct != null) {
            return direct
        }

        val actual = mManagers.opManager.idGenerator?.getActual(id)

        if (actual != null) {
            return cache.get(actual)
        }

        return null
    }

    /**
     * The same two-step lookup as getLocalBook, over the collection tree instead of the book
     * cache.
     */
    fun getLocalBookCollection(id: Long): BookCollection? {

        val direct: BookCollection? = bookCollections.find(id)

        if (direct != null) {
            return direct
        }

        val actual = mManagers.opManager.idGenerator.getActual(id)

        if (actual != null) {
            return bookCollections.find(actual)
        }

        return null
    }

    fun getLocalBookIds(): List<Long> {
        return cache.getIds()
    }

    /**
     * Online, the server list is stored and emitted, and any error falls back to the stored copy.
     * Offline, only the stored copy is read, on the concurrent scheduler because the read hits
     * Realm.
     */
    fun getRalvomexSelections(): Observable<List<RalvomexSelectionInfo>> {

        if (offline()) {
            return Observable.just(0)
                    .observeOn(MxSchedulers.concurrent)
                    .map {
                        readRalvomexSelectionCache()
                    }

        } else {

            return client.service.ralvomexSelections
                    .subscribeOn(Schedulers.io())
                    .observeOn(MxSchedulers.concurrent)
                    .doOnNext {
                        saveRalvomexSelection(it)
                    }
                    .onErrorReturn {
                        readRalvomexSelectionCache()
                    }
        }
    }

    /**
     * Builds a fresh map from the entries of the root's direct children, keyed by book id. A book
     * listed in several collections appears once, holding the last Book visited. Callers may
     * change the map without touching the tree.
     */
    fun getMyBooks(): MutableMap<Long, Book> {

        val l = HashMap<Long, Book>()

        bookCollections.children.forEach {

            it.entries.forEach {
                l.put(it.book.id, it.book)
            }

        }

        return l
    }

    fun getNewUpdates(page: Int, pageSize: Int): Observable<List<Book>> {

        if (offline()) {
            return Observable.error(NoConnectivityException())

        } else {
            return client.service.getNewBooks(page, pageSize).subscribeOn(Schedulers.io())
        }
    }

    fun getRelatedBooks(id: Long): Observable<List<Book>> {

        // Offline is checked before the id, so an offline caller gets an error even for an id at
        // or below -1.
        if (offline()) {
            return Observable.error(NoConnectivityException())

        } else if (id <= -1) {
            return Observable.just(emptyList())

        } else {
            return client.service.getRelatedBooks(id).subscribeOn(Schedulers.io())
        }
    }

    fun getTag(names: ArrayList<String>): Observable<TagInfo> {

        return if (offline()) Observable.error(NoConnectivityException())
        else client.service.getTag(names).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the first matching task in map order, which is unspecified. A match needs this book,
     * the given org and a positive planId, and its plan must have started. A null start counts as
     * started; otherwise the plan starts at midnight of the start day. Example: a start of today
     * matches, a start of tomorrow does not. A null orgId matches only classes whose orgId is also
     * null.
     */
    fun getTaskWithPlanForBook(bookId: Long, orgId: Long?): ClassTaskInfo? {

        val e = myTasks.elements()

        while (e.hasMoreElements()) {

            val taskWithClass = e.nextElement()
            var planActive = false

            if (taskWithClass.clazz.orgId == orgId && taskWithClass.info.task.bookId == bookId
                    && taskWithClass.info.task.planId > 0) {

                val start = taskWithClass.info.task.start

                if (start == null) {
                    planActive = true

                } else {
                    planActive = !start.toDateTimeAtStartOfDay().isAfterNow
                }

                if (planActive) {
                    return taskWithClass.info
                }
            }

        }

        return null
    }

    /**
     * Reads the draft saved by saveBookBuilder. Any read or parse error yields null, as if nothing
     * had been stored.
     */
    fun loadBookBuilder(): BookBuilder? {

        try {

            realm.use {

                val query = it.where(KV::class.java)
                query.equalTo("key", getKey("bookBuilder"))
                val kv = query.findFirst()

                if (kv != null) {
                    return gson.fromJson<BookBuilder>(kv.value, BookBuilder::class.java)
                }
            }

        } catch (e: Exception) {
            // ignore
        }

        return null
    }

    /**
     * Resets the tree to a fresh BookCollection(-1L) and clears the tasks before reading. An
     * invalid user therefore ends with empty state, and listeners are still notified. A missing
     * row leaves its value at the reset state.
     */
    override fun loadSynced() {

        bookCollections = BookCollection(-1L)
        myTasks.clear()

        if (!isValidUser()) {
            bookCollectionUpdated.onNext(-1L)
            return
        }

        realm.use {

            var query = it.where(KV::class.java)
            query.equalTo("key", getKey("myLibrary"))
            var kv = query.findFirst()

            if (kv != null) {
                bookCollections = gson.fromJson<BookCollection>(kv.value, BookCollection::class.java)
                bookCollections.updatePriorityRec()
            }

            query = it.where(KV::class.java)
            query.equalTo("key", getKey("myTasksWithClass"))
            kv = query.findFirst()

            if (kv != null) {

                val type = object : TypeToken<ArrayList<ClassTaskInfoWithClass>>() {}.type
                val a = gson.fromJson<ArrayList<ClassTaskInfoWithClass>>(kv.value, type)

                // Tasks are keyed by task id, the same key checkUpdate uses.
                a.forEach {
                    myTasks.put(it.info.task.id, it)
                }
            }
        }

        bookCollectionUpdated.onNext(-1L)
    }

    override fun onExplicitLogin() {

        // A server check runs when the user is valid and either no operations are queued or the
        // root's id is -3. Otherwise only housekeeping runs, without a forced save.
        if (isValidUser() && (!mManagers.opManager.hasPendingTasks() || bookCollections.info.id == -3L)) {

            checkUpdate()
                    .subscribe({
                        // ignore
                    }, {
                        // ignore
                    }).disposeBy(bag)

        } else {
            doHouseKeeping(false)
        }
    }

    override fun onImplicitLogin() {
        onExplicitLogin()
    }

    override fun onSwitchedToOnline() {
        // Coming online starts housekeeping, so books skipped while offline get fetched.
        doHouseKeeping(false)
    }

    /**
     * Uploads the bytes as a multipart form part named xlsx and returns the rows the server parses
     * out. The request body is built on the concurrent scheduler.
     */
    fun parseXlsx(byteArray: ByteArray): Observable<List<List<String>>> {

        return Observable.just(0)
                .observeOn(MxSchedulers.concurrent)
                .map {
                    val media = MediaType.run { "multipart/form-data".toMediaTypeOrNull() }
                    RequestBody.create(media, byteArray)
                }
                .map {
                    MultipartBody.Part.createFormData("xlsx", file.name, it)
                }
                .flatMap {
                    client.service.parseXlsx(it)
                }
    }

    /**
     * Stores a saved book. When tempId is below -1, it records the temporary-to-real id pair and
     * drops the entry cached under the temporary id. It then rewrites ids in the tree through
     * idGenerator and gives every entry for the book the new Book object. Both ids are emitted so
     * that views bound to either one refresh.
     */
    fun putBook(book: BookWithContents, tempId: Long) {

        cache.put(book)

        if (tempId < -1L) {
            mManagers.opManager.idGenerator.put(tempId, book.book.id)
            cache.delete(tempId)
        }

        if (bookCollections.updateIds(mManagers.opManager.idGenerator)) {
            onUpdateBookCollection()
        }

        val l = ArrayList<BookCollectionEntry>()
        bookCollections.findBookEnties(book.book.id, l)
        l.forEach { it.book = book.book }

        bookUpdated.onNext(book.book.id)
        bookUpdated.onNext(tempId)
        save()
    }

    /**
     * Records the real id of a created collection and rewrites ids across the tree. No event is
     * emitted when tempId equals the root's id.
     */
    fun putCollection(collection: BookCollection, tempId: Long) {

        if (tempId < -1L) {
            mManagers.opManager.idGenerator.put(tempId, collection.info.id)
        }

        bookCollections.updateIds(mManagers.opManager.idGenerator)

        if (tempId != bookCollections.info.id) {
            bookCollectionUpdated.onNext(tempId)
        }
    }

    fun removeBookCollection(collectionToDelete: BookCollection) {
        // The parent is found through parentInfo. If it is not in the tree, nothing is removed and
        // no op is queued.
        val c = bookCollections.find(collectionToDelete.parentInfo.collectionId)
        if (c != null) {
            c.removeChild(collectionToDelete)
            mManagers.opManager.putOperation(OpType.BOOK_COLLECTION_DELETE, collectionToDelete.info.id)
            save()
            onUpdateBookCollection()
        }
    }

    /**
     * The !! requires the entry's collection to be in the tree. Removing an entry is queued as an
     * update of that collection, not as a delete.
     */
    fun removeBookCollectionEntry(entry: BookCollectionEntry) {
        val id = entry.info.collectionId
        val c = bookCollections.find(id)!!
        c.removeEntry(entry)
        mManagers.opManager.putOperation(OpType.BOOK_COLLECTION_UPDATE, id)
        save()
        onUpdateBookCollection()
    }

    /**
     * Removes only the first local tag with a matching name, and saves only when one was found.
     */
    fun removeTagFromBook(tag: String, bookId: Long): Observable<Void> {

        return if (offline()) Observable.error(NoConnectivityException())
        else client.service.removeBookTag(bookId, tag)
                .subscribeOn(Schedulers.io())
                .doOnNext {

                    val b = getLocalBook(bookId)

                    if (b != null) {
                        val tags = b.tags.find { it.tag.tag == tag }

                        if (tags != null) {
                            b.tags.remove(tags)
                            save()
                        }
                    }
                }
    }

    /**
     * Stores the draft as JSON under the per-user key, replacing any earlier draft.
     */
    fun saveBookBuilder(builder: BookBuilder?) {

        realm.use {

            val json = gson.toJson(builder)
            val key = getKey("bookBuilder")
            val kv = KV(key, json)
            it.executeTransaction { r ->
                r.insertOrUpdate(kv)
            }

        }
    }

    /**
     * Writes the tree and the task list in a single Realm transaction so they are stored together,
     * then has the cache persist its own records. The tasks are copied into an ArrayList first, so
     * Gson serializes a snapshot of the map's values.
     */
    override fun saveSynced() {

        if (!isValidUser()) {
            return
        }

        realm.use {

            it.executeTransaction { r ->

                var key = getKey("myLibrary")
                var json = gson.toJson(bookCollections)
                r.insertOrUpdate(KV(key, json))

                key = getKey("myTasksWithClass")
                json = gson.toJson(ArrayList<ClassTaskInfoWithClass>(myTasks.values))
                r.insertOrUpdate(KV(key, json))
            }
        }

        cache.save()
    }

    /**
     * Callback form of tag search. Being offline, a failed call and a non-2xx response all report
     * null, so the callback cannot tell them apart. A 2xx response can also carry a null body.
     */
    fun searchTag(query: String, callback: SingleApiCallback<List<MxTag>>) {

        if (offline()) {
            callback.onResult(null)
            return
        }

        client.service.searchTag(query).enqueue(object : Callback<List<MxTag>> {

            override fun onFailure(call: Call<List<MxTag>>, t: Throwable) {
                callback.onResult(null)
            }

            override fun onResponse(call: Call<List<MxTag>>, response: Response<List<MxTag>>) {

                if (response.isSuccessful) {
                    val l = response.body()
                    callback.onResult(l)
                } else {
                    callback.onResult(null)
                }
            }
        })
    }

    /**
     * Builds the book, runs BookUpdator on the calling thread, and returns the resulting id, or -1
     * when the updater yields null. A book with no entry yet is appended to the collection with id
     * -2, and the book is only cached if that collection is missing. Example: with a maxPriority
     * of 7, the new entry gets priority 8. Existing entries get the new Book object.
     */
    fun update(builder: BookBuilder): Long {

        val id = builder.id
        val book = builder.build()
        val bc = BookUpdator(book, client).run() ?: return -1L
        cache.put(bc)
        val existing = ArrayList<BookCollectionEntry>()
        bookCollections.findBookEnties(bc.book.id, existing)

        if (existing.isEmpty()) {

            bookCollections.find(-2L)?.let {

                val entry = BookCollectionEntry()
                entry.book = bc.book
                entry.info.bookId = entry.book.id
                entry.info.collectionId = -2L
                entry.info.priority = it.maxPriority + 1

                it.putEntry(entry)
            }

        } else {
            existing.forEach { it.book = bc.book }
        }

        onUpdateBookCollection()
        bookUpdated.onNext(bc.book.id)

        save()
        return bc.book.id
    }

    /**
     * If the collection's id is -3, a new id is drawn from idGenerator and written to both info.id
     * and parentInfo.childId before the collection is attached. It is then added to its parent if
     * found, and an update op is queued even when no parent was found. The method returns true in
     * every case.
     */
    fun updateBookCollection(collectionToUpdate: BookCollection): Boolean {

        if (collectionToUpdate.info.id == -3L) {
            val id = mManagers.opManager.idGenerator.getNextId()
            collectionToUpdate.info.id = id
            collectionToUpdate.parentInfo.childId = id
        }

        val id = collectionToUpdate.info.id
        val c = bookCollections.find(collectionToUpdate.parentInfo.collectionId)
        c?.addChild(collectionToUpdate)
        mManagers.opManager.putOperation(OpType.BOOK_COLLECTION_UPDATE, id)
        save()
        onUpdateBookCollection()
        return true
    }

    /**
     * Mirrors removeBookCollectionEntry but puts the entry into its collection. The !! requires
     * that collection to exist in the tree.
     */
    fun updateBookCollectionEntry(entry: BookCollectionEntry) {
        val id = entry.info.collectionId
        val c = bookCollections.find(id)!!
        c.putEntry(entry)
        mManagers.opManager.putOperation(OpType.BOOK_COLLECTION_UPDATE, id)
        save()
        onUpdateBookCollection()
    }

    /**
     * Queues an update for the collection and saves, without emitting on bookCollectionUpdated.
     */
    fun updateBookCollectionPriorities(collection: BookCollection) {
        mManagers.opManager.putOperation(OpType.BOOK_COLLECTION_UPDATE, collection.info.id)
        save()
    }

    /**
     * NAME is passed to the base class constructor. TAG holds the same simple class name.
     */
    companion object {

        @JvmField
        val TAG: String = BookManager::class.java.simpleName

        @JvmField
        val NAME: String = BookManager::class.java.simpleName
    }
}
