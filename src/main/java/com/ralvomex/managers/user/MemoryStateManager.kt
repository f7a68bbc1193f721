/*
 * Keeps per-user memory states for nodes and edges in two in-memory caches, fills them from the
 * server, writes changed entries to Realm and pushes dirty ones back. Lookups for book content go
 * through getForContentInner and the per-type helpers, which all end in getForNodeInner or
 * getForEdgeInner. Those try the cache, then the cache entry of the mapped actual id, and
 * otherwise create a default state stored under the requested id. Two flags drive persistence:
 * isUpdated marks entries saveSynced must write, and isDirty marks entries updateSynced must
 * upload. Single-state loads, saves and removals share one Realm per thread in threadRealm, so the
 * public paths end with closeRealm on the same thread.
 */
package com.ralvomex.managers.user

import com.ralvomex.models.account.User
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.AllMemoryStates
import com.ralvomex.models.memory.EdgeMemoryState
import com.ralvomex.models.memory.EdgeMemoryStateObject
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.memory.MemoryState
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryStateForDictationContent
import com.ralvomex.models.memory.MemoryStateForMathFormulaContent
import com.ralvomex.models.memory.MemoryStateForPairAttributes
import com.ralvomex.models.memory.MemoryStateForPairContent
import com.ralvomex.models.memory.MemoryStateForQuestionContent
import com.ralvomex.models.memory.MemoryStateForSentenceContent
import com.ralvomex.models.memory.MemoryStateForSpeakingContent
import com.ralvomex.models.memory.MemoryStateObject
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.service.SingleApiCallback
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import java.util.Arrays

class MemoryStateManager(user: User) : BaseLoadSaveManager(user, NAME) {
    /**
     * Emits 0L when the caches were refreshed from the server and when an update pass starts; the
     * value carries no data, so subscribers only learn that states may have changed.
     */
    var memoryStateUpdated: PublishSubject<Long> = PublishSubject.create<Long>()

    companion object {
        val TAG = MemoryStateManager::class.java.getSimpleName()
        val NAME = MemoryStateManager::class.java.getSimpleName()
    }

    // Realm kept open per thread for single-state loads and writes; released by closeRealm()
    val threadRealm = ThreadLocal<Realm>()
    /**
     * Node states keyed by node id; edge states live separately in mEdgeStateCache keyed by edge
     * id, so equal numbers in the two id spaces never collide. Both caches receive this manager in
     * their constructor.
     */
    private val mStateCache = StateCache(20000, this)
    private val mEdgeStateCache = EdgeStateCache(10000, this)

    /**
     * Both login paths pull the full state set from the server, while going online pushes local
     * dirty states instead.
     */
    override fun onImplicitLogin() {
        download()
    }

    override fun onExplicitLogin() {
        download()
    }

    override fun onSwitchedToOnline() {
        update()
    }

    /**
     * Skipped for an invalid user or when offline. Server states are merged into the caches first,
     * then the thread Realm is closed, listeners are told, and save() persists what the merge
     * flagged as updated. The error consumer does nothing, so a failed request leaves the caches
     * as they were.
     */
    private fun download() {
        if (!isValidUser()) return
        if (offline()) return

        val disposable = client
                .service
                .memoryStates
                .subscribeOn(MxSchedulers.background)
                .doOnNext { memoryStates ->
                    sync(memoryStates.memoryStates)
                    syncEdges(memoryStates.edgeMemoryStates)
                    closeRealm()
                    memoryStateUpdated.onNext(0L)
                    save()
                }.subscribe(Consumer { }, Consumer { })
        disposable.disposeBy(bag)
    }

    /**
     * Writes nodes and edges in two separate transactions inside one Realm that use closes at the
     * end. One unmanaged object per transaction is re-encoded for each cached state, and only
     * states flagged isUpdated are written. The flag is cleared after the write, so later passes
     * skip the state until something sets the flag again.
     */
    override fun saveSynced() {
        if (!isValidUser()) return

        realm.use { realm ->
            realm.executeTransaction { transactionRealm ->
                val obj = MemoryStateObject()
                for (state in mStateCache.snapshot().values) {
                    obj.encode(state, gson)
                    if (!state.isUpdated) {
                        continue
                    }
                    transactionRealm.insertOrUpdate(obj)
                    state.isUpdated = false
                }
            }

            realm.executeTransaction { transactionRealm ->
                val obj = EdgeMemoryStateObject()
                for (state in mEdgeStateCache.snapshot().values) {
                    obj.encode(state, gson)
                    if (!state.isUpdated) {
                        continue
                    }
                    transactionRealm.insertOrUpdate(obj)
                    state.isUpdated = false
                }
            }
        }

        // Also releases any per-thread Realm opened by the single-state helpers on this thread.
        closeRealm()
    }

    /**
     * Nothing is loaded up front: states enter the caches on demand through the getFor* lookups or
     * from download().
     */
    override fun loadSynced() {
        // NOP
    }

    override fun needsLoad(): Boolean {
        return false
    }

    /**
     * Must run on the thread that opened the Realm, since threadRealm holds one instance per
     * thread; removing it before closing makes the next helper call on this thread open a fresh
     * one.
     */
    fun closeRealm() {
        val realm = threadRealm.get()
        if (realm != null) {
            threadRealm.remove()
            realm.close()
        }
    }

    /**
     * Resolves a state for every active content of the book on the priority scheduler, because
     * observeOn moves the map there. An interrupt stops the loop and returns the states gathered
     * so far; Thread.interrupted also clears the flag. Results follow the order of activeContents.
     */
    fun getForBook(book: BookWithContents): Observable<List<MemoryStateForContent>> {
        return Observable.just(0)
                .observeOn(MxSchedulers.priority)
                .map {
                    val result = ArrayList<MemoryStateForContent>()

                    // These generator Realms are the ones getActual reads in the inner lookups,
                    // and they stay open for the whole loop.
                    mManagers.opManager.edgeIdGenerator.currentRealm().use { edgeRealm ->
                        mManagers.opManager.nodeIdGenerator.currentRealm().use { nodeRealm ->
                            for (bookContent in book.activeContents) {
                                if (Thread.interrupted()) {
                                    closeRealm()
                                    break
                                }
                                result.add(getForContentInner(bookContent, nodeRealm, edgeRealm))
                            }
                        }
                    }

                    closeRealm()

                    result
                }
    }

    /**
     * Same lookup for one content; here subscribeOn places the work on the priority scheduler, and
     * closeRealm runs afterwards in doOnNext on that same thread.
     */
    fun getForBookContent(content: MultiContent): Observable<MemoryStateForContent> {
        return Observable.just(0)
                .subscribeOn(MxSchedulers.priority)
                .map {
                    mManagers.opManager.edgeIdGenerator.currentRealm().use { edgeRealm ->
                        mManagers.opManager.nodeIdGenerator.currentRealm().use { nodeRealm ->
                            getForContentInner(content, nodeRealm, edgeRealm)
                        }
                    }
                }
                .doOnNext { closeRealm() }
    }

    /**
     * Blocking variant on the caller's thread; the result leaves the nested use blocks first, so
     * both generator Realms are closed before closeRealm releases the per-thread one.
     */
    fun getForBookContentSync(content: MultiContent): MemoryStateForContent {
        val result: MemoryStateForContent = mManagers.opManager.edgeIdGenerator.currentRealm().use { edgeRealm ->
            mManagers.opManager.nodeIdGenerator.currentRealm().use { nodeRealm ->
                getForContentInner(content, nodeRealm, edgeRealm)
            }
        }

        closeRealm()

        return result
    }

    /**
     * Runs synchronously and hands the result to the callback on the caller's thread. The outer
     * list has one entry per book in input order, and each inner list follows that book's
     * activeContents, so two books with 2 and 1 active contents give [[s1, s2], [s3]].
     */
    fun getForBooks(books: List<BookWithContents>, callback: SingleApiCallback<List<List<MemoryStateForContent>>>) {
        val result: MutableList<List<MemoryStateForContent>> = ArrayList<List<MemoryStateForContent>>()

        mManagers.opManager.edgeIdGenerator.currentRealm().use { edgeRealm ->
            mManagers.opManager.nodeIdGenerator.currentRealm().use { nodeRealm ->
                for (book in books) {
                    val bookResult = ArrayList<MemoryStateForContent>()
                    result.add(bookResult)
                    for (content in book.activeContents) {
                        bookResult.add(getForContentInner(content, nodeRealm, edgeRealm))
                    }
                }
            }
        }

        closeRealm()

        callback.onResult(result)
    }

    /**
     * Single edge lookup through the cache path; an unknown id yields a new default state that
     * stays cached under edgeId.
     */
    fun getForEdge(edgeId: Long): EdgeMemoryState {
        val result: EdgeMemoryState = mManagers.opManager.edgeIdGenerator.currentRealm().use { realm ->
            getForEdgeInner(edgeId, realm)
        }

        closeRealm()

        return result
    }

    /**
     * Single node lookup; an unknown id yields a new default state that stays cached under nodeId.
     */
    fun getForNode(nodeId: Long): MemoryState {
        val result: MemoryState = mManagers.opManager.nodeIdGenerator.currentRealm().use { realm ->
            getForNodeInner(nodeId, realm)
        }

        closeRealm()

        return result
    }

    /**
     * Looks up every id on the caller's thread before the Observable exists, which then just emits
     * the finished list; order and duplicates match nodeIds.
     */
    fun getForNodes(nodeIds: List<Long>): Observable<ArrayList<MemoryState>> {
        val result: ArrayList<MemoryState> = ArrayList()

        mManagers.opManager.nodeIdGenerator.currentRealm().use { realm ->
            for (nodeId in nodeIds) {
                val memoryState = getForNodeInner(nodeId, realm)

                result.add(memoryState)
            }
        }

        closeRealm()

        return Observable.just(result)
    }

    /**
     * Counts how many of the book's items fall into each MemoryType, walking book.contents and the
     * other typed lists rather than activeContents. Each rawValue indexes a four-slot array, so it
     * must lie in 0..3. For two items resolving to MEMORIZED and one to UNKNOWN, the map holds 2
     * and 1 under those keys and 0 under the other two.
     */
    fun getStatForBook(book: BookWithContents): MemoryStat {
        val memoryTypes = intArrayOf(0, 0, 0, 0)

        // With the safe calls, a missing generator or Realm skips counting entirely and the stat
        // reports zero for every type.
        mManagers.opManager.edgeIdGenerator?.currentRealm()?.use { edgeRealm ->
            mManagers.opManager.nodeIdGenerator?.currentRealm()?.use { nodeRealm ->
                for (bookContent in book.contents) {
                    // An interrupt abandons the count and returns an empty MemoryStat with no
                    // bookId; returning through the inline use blocks still closes both generator
                    // Realms.
                    if (Thread.interrupted()) {
                        return MemoryStat()
                    }
                    val state = getForPairInner(bookContent, nodeRealm, edgeRealm)
                    memoryTypes[state.memoryType.rawValue]++
                }

                for (bookSentence in book.sentences) {
                    if (Thread.interrupted()) {
                        return MemoryStat()
                    }
                    val state = getForSentenceInner(bookSentence, nodeRealm, edgeRealm)
                    memoryTypes[state.memoryType.rawValue]++
                }

                for (bookQuestion in book.questions) {
                    if (Thread.interrupted()) {
                        return MemoryStat()
                    }
                    val state = getForQuestionInner(bookQuestion, nodeRealm, edgeRealm)
                    memoryTypes[state.memoryType.rawValue]++
                }

                for (bookDictation in book.dictations) {
                    if (Thread.interrupted()) {
                        return MemoryStat()
                    }
                    val state = getForDictationInner(bookDictation, nodeRealm, edgeRealm)
                    memoryTypes[state.memoryType.rawValue]++
                }

                for (bookSpeakingEntry in book.speakings) {
                    if (Thread.interrupted()) {
                        return MemoryStat()
                    }
                    val state = getForSpeakingInner(bookSpeakingEntry, nodeRealm, edgeRealm)
                    memoryTypes[state.memoryType.rawValue]++
                }

                for (bookMathFormulaEntry in book.formulas) {
                    if (Thread.interrupted()) {
                        return MemoryStat()
                    }
                    val state = getForMathFormulaInner(bookMathFormulaEntry, nodeRealm, edgeRealm)
                    memoryTypes[state.memoryType.rawValue]++
                }
            }
        }

        val stats = HashMap<Int, Int>()
        stats[MemoryType.MEMORIZED.rawValue] = memoryTypes[MemoryType.MEMORIZED.rawValue]
        stats[MemoryType.MEMORIZING.rawValue] = memoryTypes[MemoryType.MEMORIZING.rawValue]
        stats[MemoryType.NOT_MEMORIZED.rawValue] = memoryTypes[MemoryType.NOT_MEMORIZED.rawValue]
        stats[MemoryType.UNKNOWN.rawValue] = memoryTypes[MemoryType.UNKNOWN.rawValue]

        closeRealm()

        // bookId is set only on this completed path.
        val result = MemoryStat(stats)
        result.bookId = book.book.id
        return result
    }

    /**
     * The map runs on the priority scheduler because observeOn follows just(0).
     */
    fun getStatForBookAsync(book: BookWithContents): Observable<MemoryStat> {
        return Observable.just(0)
                .observeOn(MxSchedulers.priority)
                .map { getStatForBook(book) }
    }

    /**
     * Only one typed field of MultiContent is used: they are tested in this fixed order and the
     * first non-null one wins. With none set, an empty MemoryStateForContent is returned.
     */
    private fun getForContentInner(content: MultiContent, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val pair = content.pair
        if (pair != null) {
            return getForPairInner(pair, nodeRealm, edgeRealm)
        }

        val bookSentence = content.sentence
        if (bookSentence != null) {
            return getForSentenceInner(bookSentence, nodeRealm, edgeRealm)
        }

        val question = content.question
        if (question != null) {
            return getForQuestionInner(question, nodeRealm, edgeRealm)
        }

        val dictation = content.dictation
        if (dictation != null) {
            return getForDictationInner(dictation, nodeRealm, edgeRealm)
        }

        val speakingEntry = content.speaking
        if (speakingEntry != null) {
            return getForSpeakingInner(speakingEntry, nodeRealm, edgeRealm)
        }

        val bookMathFormulaEntry = content.formula
        if (bookMathFormulaEntry != null) {
            return getForMathFormulaInner(bookMathFormulaEntry, nodeRealm, edgeRealm)
        }

        return MemoryStateForContent()
    }

    /**
     * Sound, text and edge states first, then one node state per dictated word in list order.
     */
    private fun getForDictationInner(bookDictation: BookDictation, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val sound = getForNodeInner(bookDictation.soundNode.id, nodeRealm)
        val text = getForNodeInner(bookDictation.textNode.id, nodeRealm)
        val edge = getForEdgeInner(bookDictation.edge.id, edgeRealm)
        val result = MemoryStateForDictationContent(sound, text, edge)

        for (bookDictationEntry in bookDictation.words) {
            val node = getForNodeInner(bookDictationEntry.node.id, nodeRealm)
            result.words.add(node)
        }

        return MemoryStateForContent(result)
    }

    /**
     * Lookup order: edge cache by the given id, then the cache by the actual id from
     * edgeIdGenerator, then a default state. The default is cached under the given id, not the
     * actual one, so later calls with the same id return that same object.
     */
    private fun getForEdgeInner(edgeId: Long, realm: Realm): EdgeMemoryState {
        val state = mEdgeStateCache.get(edgeId)
        if (state != null) {
            return state
        }

        // A temporary id may already be mapped to its server-assigned id
        val realId: Long? = mManagers.opManager.edgeIdGenerator?.getActual(edgeId, realm)
        if (realId != null) {
            val realState = mEdgeStateCache.get(realId)
            if (realState != null) {
                return realState
            }
        }

        val initialState = getInitialEdgeMemoryState(edgeId)
        mEdgeStateCache.put(edgeId, initialState)
        return initialState

    }

    /**
     * Question, text and answer node states plus the edge, followed by one state per part in
     * order.
     */
    private fun getForMathFormulaInner(bookMathFormulaEntry: BookMathFormulaEntry, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val q = getForNodeInner(bookMathFormulaEntry.questionNode.id, nodeRealm)
        val f = getForNodeInner(bookMathFormulaEntry.textNode.id, nodeRealm)
        val a = getForNodeInner(bookMathFormulaEntry.answerNode.id, nodeRealm)
        val e = getForEdgeInner(bookMathFormulaEntry.edge.id, edgeRealm)
        val result = MemoryStateForMathFormulaContent(q, f, a, e)

        for (node in bookMathFormulaEntry.parts) {
            // parts entries are forced non-null with !!, so a null entry throws
            // NullPointerException.
            val memoryState = getForNodeInner(node!!.id, nodeRealm)
            result.parts.add(memoryState)
        }

        return MemoryStateForContent(result)
    }

    /**
     * Node counterpart of getForEdgeInner, with the same three-step lookup against mStateCache and
     * nodeIdGenerator.
     */
    private fun getForNodeInner(nodeId: Long, realm: Realm): MemoryState {
        val state = mStateCache.get(nodeId)
        if (state != null) {
            return state
        }

        // A temporary id may already be mapped to its server-assigned id
        val realId: Long? = mManagers.opManager.nodeIdGenerator?.getActual(nodeId, realm)
        if (realId != null) {
            val realState = mStateCache.get(realId)
            if (realState != null) {
                return realState
            }
        }

        val initialState = getInitialMemoryState(nodeId)
        mStateCache.put(nodeId, initialState)
        return initialState

    }

    /**
     * Attribute states are built only when that side has attributes with a non-null writingNodes
     * list; otherwise pair.primaryAttributes or pair.secondaryAttributes is left unassigned.
     */
    private fun getForPairInner(content: BookContent, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val pair = MemoryStateForPairContent()
        pair.primary = getForNodeInner(content.primary.id, nodeRealm)
        pair.secondary = getForNodeInner(content.secondary.id, nodeRealm)
        pair.edge = getForEdgeInner(content.edge.id, edgeRealm)

        if (content.primaryAttributes != null) {
            val writingNodes = content.primaryAttributes.writingNodes
            if (writingNodes != null) {
                val primaryAttributes = MemoryStateForPairAttributes()
                val primaryNodes = ArrayList<MemoryState>()
                for (node in writingNodes) {
                    primaryNodes.add(getForNodeInner(node.id, nodeRealm))
                }
                primaryAttributes.writingNodes = primaryNodes
                pair.primaryAttributes = primaryAttributes
            }
        }

        if (content.secondaryAttributes != null) {
            val writingNodes = content.secondaryAttributes.writingNodes
            if (writingNodes != null) {
                val secondaryAttributes = MemoryStateForPairAttributes()
                val secondaryNodes = ArrayList<MemoryState>()
                for (node in writingNodes) {
                    secondaryNodes.add(getForNodeInner(node.id, nodeRealm))
                }
                secondaryAttributes.writingNodes = secondaryNodes
                pair.secondaryAttributes = secondaryAttributes
            }
        }

        // options come straight from content.info and are not derived from any memory state.
        pair.options = content.info.options

        return MemoryStateForContent(pair)
    }

    private fun getForQuestionInner(bookQuestion: BookQuestion, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val question = MemoryStateForQuestionContent()
        question.question = getForNodeInner(bookQuestion.questionNode.id, nodeRealm)
        // A question without an answer node is looked up as Node.INVALID_ID, so it still gets a
        // state: a default one cached under that id if none exists yet.
        question.answer = getForNodeInner(bookQuestion.answerNode?.id ?: Node.INVALID_ID, nodeRealm)
        question.edge = getForEdgeInner(bookQuestion.edge.id, edgeRealm)
        return MemoryStateForContent(question)
    }

    /**
     * Entries may carry a node, an edge, both or neither, so nodes and edges can each be shorter
     * than bookSentence.nodes, and their indices need not line up.
     */
    private fun getForSentenceInner(bookSentence: BookSentence, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val sentence = MemoryStateForSentenceContent(getForNodeInner(bookSentence.sentenceNode.id, nodeRealm))
        for (entry in bookSentence.nodes) {
            if (entry.node != null) {
                sentence.nodes.add(getForNodeInner(entry.node.id, nodeRealm))
            }
            if (entry.edge != null) {
                sentence.edges.add(getForEdgeInner(entry.edge.id, edgeRealm))
            }
        }
        return MemoryStateForContent(sentence)
    }

    /**
     * Same shape as dictation: text node, speaking node and edge, then word states in order.
     */
    private fun getForSpeakingInner(bookSpeakingEntry: BookSpeakingEntry, nodeRealm: Realm, edgeRealm: Realm): MemoryStateForContent {
        val text = getForNodeInner(bookSpeakingEntry.textNode.id, nodeRealm)
        val speaking = getForNodeInner(bookSpeakingEntry.speakingNode.id, nodeRealm)
        val edge = getForEdgeInner(bookSpeakingEntry.edge.id, edgeRealm)
        val result = MemoryStateForSpeakingContent(text, speaking, edge)

        for (bookSpeakingWordEntry in bookSpeakingEntry.words) {
            val node = getForNodeInner(bookSpeakingWordEntry.node.id, nodeRealm)
            result.words.add(node)
        }

        return MemoryStateForContent(result)
    }

    /**
     * Default for an unseen edge: mean 0.0, sigma 0.5 and a history of ten zeros, owned by the
     * current user.
     */
    private fun getInitialEdgeMemoryState(edgeId: Long): EdgeMemoryState {
        val state = EdgeMemoryState()
        state.mean = 0.0
        state.sigma = 0.5
        state.edgeId = edgeId
        state.userId = userId
        state.history = ArrayList(Arrays.asList(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L))
        return state
    }

    /**
     * Node default with the same values as the edge default.
     */
    private fun getInitialMemoryState(nodeId: Long): MemoryState {
        val state = MemoryState()
        state.mean = 0.0
        state.sigma = 0.5
        state.nodeId = nodeId
        state.userId = userId
        state.history = ArrayList(Arrays.asList(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L))
        return state
    }

    /**
     * Reads one edge row by its id column through the per-thread Realm, opening and storing that
     * Realm on first use, so this thread must later call closeRealm. Returns null for an invalid
     * user or a missing row.
     */
    fun loadEdgeState(edgeId: Long): EdgeMemoryState? {
        if (!isValidUser()) return null

        val realm = threadRealm.get() ?: this.realm.also { threadRealm.set(it) }

        val query = realm.where<EdgeMemoryStateObject>(EdgeMemoryStateObject::class.java)
        query.equalTo("id", edgeId)

        val objectResult = query.findFirst()

        if (objectResult != null) {
            return objectResult.decode(gson)
        }

        return null
    }

    /**
     * Node version of loadEdgeState, with the same per-thread Realm rule and null cases.
     */
    fun loadState(nodeId: Long): MemoryState? {
        if (!isValidUser()) return null

        val realm = threadRealm.get() ?: this.realm.also { threadRealm.set(it) }

        val query = realm.where<MemoryStateObject>(MemoryStateObject::class.java)
        query.equalTo("id", nodeId)

        val objectResult = query.findFirst()

        if (objectResult != null) {
            return objectResult.decode(gson)
        }

        return null
    }

    /**
     * A state not yet cached becomes the cached instance and is flagged isUpdated so saveSynced
     * writes it. Otherwise it is merged into the existing instance, which is returned, so callers
     * keep a single object per node id.
     */
    private fun put(state: MemoryState): MemoryState {
        val cached = mStateCache.get(state.nodeId)
        if (cached == null) {
            state.isUpdated = true

            mStateCache.put(state.nodeId, state)

            return state
        } else {
            cached.mergeWith(state)

            return cached
        }
    }

    private fun put(state: EdgeMemoryState): EdgeMemoryState {
        val cached = mEdgeStateCache.get(state.edgeId)
        if (cached == null) {
            state.isUpdated = true

            mEdgeStateCache.put(state.edgeId, state)

            return state
        } else {
            cached.mergeWith(state)

            return cached
        }
    }

    /**
     * Replaces each list entry with the instance put returned, so afterwards the downloaded list
     * points at the cached objects. For [a, b] where b's node id is already cached as c, the list
     * becomes [a, c] with b merged into c.
     */
    private fun sync(stateList: MutableList<MemoryState>) {
        val size = stateList.size
        var i = 0
        while (i < size) {
            val state = stateList[i]

            stateList[i] = put(state)
            i++
        }
    }

    /**
     * Edge version of sync with the same in-place replacement.
     */
    private fun syncEdges(stateList: MutableList<EdgeMemoryState>) {
        val size = stateList.size
        var i = 0
        while (i < size) {
            val state = stateList[i]

            stateList[i] = put(state)
            i++
        }
    }

    /**
     * Emits memoryStateUpdated, then only saves while offline. Online it gathers dirty states with
     * positive ids from the cache and, from Realm, dirty rows whose id is not in the cache
     * snapshot. An interrupt during gathering ends the pass without uploading. With nothing to
     * send it just saves; otherwise nodes and edges go up together in one AllMemoryStates request.
     */
    private fun updateSynced() {
        if (!isValidUser()) return
        memoryStateUpdated.onNext(0L)

        if (offline()) {
            save()

            return
        }

        val unsynced = ArrayList<MemoryState>()

        val nodeSnapshot = mStateCache.snapshot()
        for (state in nodeSnapshot.values) {
            if (Thread.interrupted()) return

            if (state.isDirty && state.nodeId > 0) {
                unsynced.add(state)
            }
        }

        // Dirty states that are only stored in the database, not in the cache
        realm.use { realm ->
            val query = realm.where(MemoryStateObject::class.java)
            query.equalTo("isDirty", true)
            val result = query.findAll()
            for (obj in result) {
                if (Thread.interrupted()) return

                // Rows whose id is in the cache snapshot are skipped because the cached state was
                // already considered above, so each id is sent at most once.
                if (obj.id > 0 && !nodeSnapshot.containsKey(obj.id)) {
                    val state = obj.decode(gson)
                    if (state != null) {
                        unsynced.add(state)
                    }
                }
            }
        }

        val unsyncedEdges = ArrayList<EdgeMemoryState>()

        val edgeSnapshot = mEdgeStateCache.snapshot()
        for (state in edgeSnapshot.values) {
            if (Thread.interrupted()) return

            if (state.isDirty && state.edgeId > 0) {
                unsyncedEdges.add(state)
            }
        }

        realm.use { realm ->
            val query = realm.where(EdgeMemoryStateObject::class.java)
            query.equalTo("isDirty", true)
            val result = query.findAll()
            for (obj in result) {
                if (Thread.interrupted()) return

                if (obj.id > 0 && !edgeSnapshot.containsKey(obj.id)) {
                    val state = obj.decode(gson)
                    if (state != null) {
                        unsyncedEdges.add(state)
                    }
                }
            }
        }

        closeRealm()

        if (unsynced.isEmpty() && unsyncedEdges.isEmpty()) {
            save()

            return
        }

        val disposable = client
                .service
                .updateMemoryStates(AllMemoryStates(unsynced, unsyncedEdges))
                .subscribeOn(MxSchedulers.background)
                .doOnNext {
                    for (state in unsynced) {
                        val cachedState = mStateCache.get(state.nodeId)
                        cachedState?.isDirty = false

                        val cached = mStateCache.get(state.nodeId)
                        cached?.isUpdated = true
                    }
                    for (state in unsyncedEdges) {
                        val cachedState = mEdgeStateCache.get(state.edgeId)
                        cachedState?.isDirty = false

                        val cached = mEdgeStateCache.get(state.edgeId)
                        cached?.isUpdated = true
                    }
                    closeRealm()
                    save()
                }.subscribe(Consumer { }, Consumer { })
        disposable.disposeBy(bag)
    }

    /**
     * Writes one node state at once in its own transaction through the per-thread Realm,
     * regardless of isUpdated; closeRealm on this thread releases that Realm later.
     */
    fun saveState(state: MemoryState) {
        if (!isValidUser()) return

        val obj = MemoryStateObject()
        obj.encode(state, gson)

        val realm = threadRealm.get() ?: this.realm.also { threadRealm.set(it) }

        realm.executeTransaction {
            it.insertOrUpdate(obj)
        }
    }

    /**
     * Edge version of saveState with the same immediate write.
     */
    fun saveState(state: EdgeMemoryState) {
        if (!isValidUser()) return

        val obj = EdgeMemoryStateObject()
        obj.encode(state, gson)

        val realm = threadRealm.get() ?: this.realm.also { threadRealm.set(it) }

        realm.executeTransaction {
            it.insertOrUpdate(obj)
        }
    }

    /**
     * Deletes every row whose id column equals nodeId, and an id with no row deletes nothing. The
     * cache entry is left as it is.
     */
    fun removeState(nodeId: Long) {
        if (!isValidUser()) return

        val realm = threadRealm.get() ?: this.realm.also { threadRealm.set(it) }
        realm.executeTransaction { transactionRealm ->
            val query = transactionRealm.where(MemoryStateObject::class.java)
            query.equalTo("id", nodeId)
            val result = query.findAll()
            result.deleteAllFromRealm()
        }
    }

    /**
     * Edge version of removeState, likewise leaving mEdgeStateCache untouched.
     */
    fun removeEdgeState(edgeId: Long) {
        if (!isValidUser()) return

        val realm = threadRealm.get() ?: this.realm.also { threadRealm.set(it) }
        realm.executeTransaction { transactionRealm ->
            val query = transactionRealm.where(EdgeMemoryStateObject::class.java)
            query.equalTo("id", edgeId)
            val result = query.findAll()
            result.deleteAllFromRealm()
        }
    }

    /**
     * Queues updateSynced on concurrentExecutor so gathering and upload run off the caller's
     * thread.
     */
    fun update() {
        concurrentExecutor.execute { updateSynced() }
    }

    /**
     * Moves an edge state from an id below Edge.INVALID_ID to one at or above it; any other pair,
     * or a from id with no cached state, returns false and changes nothing. The source gets the
     * new edgeId first. If to is free, the source is cached there. If to already holds a state,
     * the source is merged into it, and the target is re-put only when mergeWith returns true. The
     * old cache key and the Realm row for from are then removed, and the result reports whether
     * the surviving state is dirty.
     */
    fun updateEdgeId(from: Long, to: Long): Boolean {
        if (from >= Edge.INVALID_ID) {
            return false
        }

        if (to < Edge.INVALID_ID) {
            return false
        }

        val sourceState = mEdgeStateCache.get(from) ?: return false

        val targetState = mEdgeStateCache.get(to)
        sourceState.edgeId = to

        val result: EdgeMemoryState = if (targetState == null) {
            mEdgeStateCache.put(to, sourceState)
            sourceState
        } else {
            if (targetState.mergeWith(sourceState)) {
                mEdgeStateCache.put(to, targetState)
            }
            targetState
        }

        mEdgeStateCache.remove(from)

        removeEdgeState(from)

        return result.isDirty
    }

    /**
     * Node version of updateEdgeId, with Node.INVALID_ID as the boundary and removeState deleting
     * the old row.
     */
    fun updateNodeId(from: Long, to: Long): Boolean {
        if (from >= Node.INVALID_ID) {
            return false
        }

        if (to < Node.INVALID_ID) {
            return false
        }

        val sourceState = mStateCache.get(from) ?: return false

        val targetState = mStateCache.get(to)
        sourceState.nodeId = to

        val result: MemoryState = if (targetState == null) {
            mStateCache.put(to, sourceState)
            sourceState
        } else {
            if (targetState.mergeWith(sourceState)) {
                mStateCache.put(to, targetState)
            }
            targetState
        }

        mStateCache.remove(from)

        removeState(from)

        return result.isDirty
    }
}
