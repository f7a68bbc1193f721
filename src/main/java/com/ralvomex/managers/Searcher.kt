/*
 * Singleton gateway for server lookups and searches through the current user's MxClient, returning
 * RxJava Observables subscribed on the IO scheduler. Most methods check
 * NetworkStateReceiver.offline() first and emit NoConnectivityException instead of sending a
 * request, and the search methods short-circuit an empty query with an empty result. getNode reads
 * the in-memory Network cache before the server and stores what the server returns.
 * getNodeWithNext reports through a callback over a Retrofit Call, and getAltanativesOffline works
 * only from locally stored books.
 */
package com.ralvomex.managers

import android.text.TextUtils
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.SentenceNode
import com.ralvomex.models.book.edit.NodeList
import com.ralvomex.models.core.Network
import com.ralvomex.models.core.Node
import com.ralvomex.models.search.SearchResults
import com.ralvomex.models.study.GetQuestionGenerationInfoQuery
import com.ralvomex.models.study.QuestionGenerationInfo
import com.ralvomex.network.NetworkStateReceiver
import com.ralvomex.service.MxClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Searcher {
    /**
     * In-memory node cache shared by all callers of the singleton; getNode reads and fills it.
     */
    val mNetwork = Network()
    /**
     * Resolved on every access, so each request goes through the client of whoever is the current
     * user at that moment.
     */
    private val client: MxClient get() {
        return MxClient.get(AccountManager.get().getCurrentUser().id)
    }

    companion object {
        val instance = Searcher()

        fun get(): Searcher {
            return Searcher.instance
        }
    }

    /**
     * Order matters: a cached node is returned even when offline, and only a cache miss needs the
     * network. doOnNext caches the server's node, so a later call for the same id emits it without
     * a request.
     */
    fun getNode(id: Long): Observable<Node> {
        val node = mNetwork.getNode(id)
        if (node != null) {
            return Observable.just(node)
        } else if (NetworkStateReceiver.offline()) {
            return Observable.error(NoConnectivityException())
        } else {
            return client.service.getNode(id)
                    .subscribeOn(Schedulers.io())
                    .doOnNext { nodeFromServer -> mNetwork.addNode(nodeFromServer) }
        }
    }

    /**
     * Result sink for getNodeWithNext; each call of that method ends in exactly one of these two
     * methods.
     */
    interface GetNodeCallback {
        fun onGetNode(node: Node)
        fun onFailure()
    }

    /**
     * Fetches the node for [query] and keeps only the next nodes whose language is [secondaryLangId].
     */
    fun getNodeWithNext(query: String, primaryLangId: Int, secondaryLangId: Int, callback: GetNodeCallback) {
        // Being offline and an empty query both fail at once, without a request.
        if (NetworkStateReceiver.offline()) {
            callback.onFailure()
        } else if (query.isEmpty()) {
            callback.onFailure()
        } else {
            client.service.getNextNode(query, primaryLangId)
                    .enqueue(object: Callback<Node> {
                        override fun onResponse(call: Call<Node>, response: Response<Node>) {
                            // A non-success status and a null body both end in onFailure.
                            if (response.isSuccessful) {
                                val node = response.body()
                                if (node == null) {
                                    callback.onFailure()
                                } else {
                                    val newNode = Node(node)
                                    val next = newNode.next
                                    // Walks backwards so removeAt(i) does not shift entries still
                                    // to be visited; with 3 entries it checks 2, 1, then 0.
                                    var i = next.size
                                    while (--i >= 0) {
                                        if (newNode.next[i].node.langId != secondaryLangId) {
                                            newNode.next.removeAt(i)
                                        }
                                    }
                                    callback.onGetNode(newNode)
                                }
                            } else {
                                callback.onFailure()
                            }
                        }

                        // Transport errors, such as a lost connection or an unreadable body, also
                        // end in onFailure.
                        override fun onFailure(call: Call<Node>, t: Throwable) {
                            callback.onFailure()
                        }
                    })
        }
    }

    /**
     * Posts rootNode to the splitIntoSentences endpoint and emits its BookSentence list; only the
     * offline check guards it.
     */
    fun getSentences(rootNode: Node): Observable<List<BookSentence>> {
        return if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.splitIntoSentences(rootNode)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * An empty query emits an empty SearchResults without a request, even when offline; otherwise
     * being offline is an error.
     */
    fun search(query: String): Observable<SearchResults> {
        if (query.isEmpty()) {
            return Observable.just(SearchResults())
        } else if (NetworkStateReceiver.offline()) {
            return Observable.error(NoConnectivityException())
        } else {
            return client.service.search(query)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Same order as search: an empty query gives an empty list before the offline check is made.
     */
    fun searchUsers(query: String): Observable<List<User>> {
        return if (query.isEmpty()) {
            Observable.just(listOf())
        } else if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.searchUsers(query)
                    .subscribeOn(Schedulers.io())
        }
    }

    fun searchBooks(query: String): Observable<List<Book>> {
        return if (query.isEmpty()) {
            Observable.just(listOf())
        } else if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.searchBooks(query)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Asks the server for the nodes of text in originalLangId with their counterparts in
     * targetLangId: one inner list per entry found in text.
     */
    fun getAllNodes(text: String, originalLangId: Int, targetLangId: Int): Observable<List<List<Node>>> {
        // Unlike the search methods, this does no empty-text check, so an empty text still goes to
        // the server.
        return if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.getAllNodes(text, originalLangId, targetLangId)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Online counterpart of getAltanativesOffline; it sends only the two node ids.
     */
    fun getAltanatives(root: Node, query: Node): Observable<List<Node>> {
        return if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.getAltanatives(root.id, query.id)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Collects alternatives to query from locally stored books in two passes. The first pass takes
     * nodes matching query's type and language from pairs whose other side matches root's type and
     * language, trying both orientations of each pair. The second runs only when the first found
     * fewer than 5, and it keeps just the language match. Candidates never have query's id or
     * query's text, their pair partner never has root's text, and duplicates are not removed.
     */
    fun getAltanativesOffline(root: Node, query: Node): Observable<List<Node>> {
        val bookManager = AccountManager.get().managers().bookManager
        // Shuffling varies the book order per call, and so which candidates are found before the
        // 20 cut-off.
        val bookIds = bookManager.getLocalBookIds().shuffled()

        // First try nodes of the same type and language as the pair.
        val candidates = ArrayList<Node>()
        bookIds.forEach { id ->
            bookManager.getLocalBook(id)?.apply {
                contents.forEach { content ->
                    val primary = content.primary
                    val secondary = content.secondary
                    // First orientation: primary plays root's role and secondary is the candidate.
                    if (primary.typeId == root.typeId
                            && primary.langId == root.langId) {
                        if (secondary.typeId == query.typeId
                                && secondary.langId == query.langId
                                && secondary.id != query.id
                                && !TextUtils.equals(root.text, primary.text)
                                && !TextUtils.equals(query.text, secondary.text)) {
                            candidates.add(secondary)
                        }
                    }
                    // Same test with the sides swapped, so pairs stored the other way round also
                    // count.
                    if (secondary.typeId == root.typeId
                            && secondary.langId == root.langId) {
                        if (primary.typeId == query.typeId
                                && primary.langId == query.langId
                                && primary.id != query.id
                                && !TextUtils.equals(root.text, secondary.text)
                                && !TextUtils.equals(query.text, primary.text)) {
                            candidates.add(primary)
                        }
                    }
                }
            }
            // Checked only after a whole book, so one book can push the list past 20: with 18
            // found, a book with 7 matches returns 25.
            if (candidates.count() >= 20) {
                return Observable.just(candidates)
            }
        }
        // With 5 to 19 matches the first pass's list is kept; below 5 it is discarded and the
        // looser pass starts over.
        if (candidates.count() >= 5) {
            return Observable.just(candidates)
        }

        // Too few matches: fall back to any node in the target language.
        candidates.clear()
        bookIds.forEach { id ->
            bookManager.getLocalBook(id)?.apply {
                contents.forEach { content ->
                    val primary = content.primary
                    val secondary = content.secondary
                    // Type is no longer compared; only query's language and the id and text
                    // exclusions remain, tried on both sides of each pair.
                    if (secondary.langId == query.langId
                            && secondary.id != query.id
                            && !TextUtils.equals(root.text, primary.text)
                            && !TextUtils.equals(query.text, secondary.text)) {
                        candidates.add(secondary)
                    }
                    if (primary.langId == query.langId
                            && primary.id != query.id
                            && !TextUtils.equals(root.text, secondary.text)
                            && !TextUtils.equals(query.text, primary.text)) {
                        candidates.add(primary)
                    }
                }
            }
            if (candidates.count() >= 20) {
                return Observable.just(candidates)
            }
        }

        // Emits whatever the second pass found, which can be fewer than 5 or empty.
        return Observable.just(candidates)
    }

    fun getImportantWordsInSentence(sentenceNode: Node): Observable<List<SentenceNode>> {
        return if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.getImportantWordsInSentence(sentenceNode)
                    .subscribeOn(Schedulers.io())
        }
    }

    fun getQuestionGenerationInfo(query: GetQuestionGenerationInfoQuery): Observable<QuestionGenerationInfo> {
        return if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            client.service.getQuestionGenerationInfo(query)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Wraps the nodes in a NodeList so the request body is one object that holds them.
     */
    fun getImportantWordsInSentences(sentenceNodes: List<Node>): Observable<List<BookSentence>> {
        return if (NetworkStateReceiver.offline()) {
            Observable.error(NoConnectivityException())
        } else {
            val sentences = NodeList()
            sentences.nodes = sentenceNodes
            client.service.getImportantWordsInSentences(sentences)
                    .subscribeOn(Schedulers.io())
        }
    }
}
