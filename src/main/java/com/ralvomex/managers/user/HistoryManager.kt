/*
 * Records which models the user opened and which searches they ran, keyed by the current
 * organization, in Realm, with all database writes run on privateExecutor. Each public add
 * overload wraps its argument in a MultiModel for the private add, which replaces any earlier
 * matching entry, inserts the new one and trims the oldest once the table is over its cap.
 * addSearchHistory follows the same replace-insert-trim pattern for queries and also updates an
 * in-memory list guarded by a lock on that list. After each commit the matching PublishSubject
 * emits true, so observers can re-read through get or getSearchHistory.
 */
package com.ralvomex.managers.user

import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.AccessHistory
import com.ralvomex.models.core.MultiModel
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.SearchHistoryObject
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.Thread
import com.ralvomex.models.search.SearchHistory
import com.ralvomex.models.tag.MxTag

import io.reactivex.subjects.PublishSubject

import java.util.LinkedList

class HistoryManager(user: User) : BaseLoadSaveManager(user,
        NAME) {

    companion object {
        val TAG = HistoryManager::class.java.simpleName
        val NAME = HistoryManager::class.java.simpleName


        /**
         * Caps the total number of AccessHistory rows across all organizations.
         */
        private var MAX_SIZE = 300
        private var MAX_SEARCH_HISTORY_SIZE = 100
    }

    /**
     * Holds one entry per query string in insertion order, with the most recently added query at
     * the end.
     */
    private val mSearchHistory = LinkedList<SearchHistory>()
    val searchHistoryUpdated: PublishSubject<Boolean> = PublishSubject.create()
    val accessHistoryUpdated: PublishSubject<Boolean> = PublishSubject.create()

    private fun add(model: MultiModel) {
        // Get orgId
        val currentOrg = mManagers.orgManager.getCurrentOrg()
        // The organization is read on the caller's thread, so the entry is filed under the org
        // that is current when add is called, not when the executor runs.
        val orgId = if(currentOrg != null)
            currentOrg.id
        else
            Organization.INVALID_ID

        privateExecutor.execute {
            realm.use {
                it.executeTransaction {
                    // Make history
                    val history = AccessHistory()
                    history.encode(model, orgId, gson)

                    // Delete old duplicates
                    it.where(AccessHistory::class.java).apply {
                        equalTo("id", history.id)
                        equalTo("orgId", orgId)
                        equalTo("type", history.type)
                    }.findAll().deleteAllFromRealm()

                    // Add copy
                    it.copyToRealm(history)

                    // Trim if too big
                    it.where(AccessHistory::class.java).apply {
                        // The count covers every organization, and only the single oldest row by
                        // time is removed: with 300 rows, adding a new model gives 301, so one row
                        // goes and 300 remain; re-adding an existing model deletes its old row
                        // first, so nothing is trimmed.
                        if (count() > MAX_SIZE) {
                            sort("time")
                            findAll().deleteFirstFromRealm()
                        }
                    }
                }
                // This fires on the executor thread, once the transaction is committed.
                accessHistoryUpdated.onNext(true)
            }
        }
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while addSearchHistory
     * changes the live list.
     */
    fun getSearchHistory(): List<SearchHistory> {
        val hists: List<SearchHistory>
        synchronized(mSearchHistory) {
            hists = LinkedList(mSearchHistory)
        }
        return hists
    }

    /**
     * Gives the org's queries oldest first by time; a null orgId selects entries saved with no
     * current org, offset and limit are applied in memory after the query, and rows that decode to
     * null are dropped.
     */
    fun getSearchHistory(orgId: Long?, offset: Int = 0, limit: Int = 1000): List<SearchHistory> {
        realm.use {
            return it.where(SearchHistoryObject::class.java).apply {
                equalTo("orgId", orgId ?: Organization.INVALID_ID)
                sort("time")

            }.findAll().drop(offset).take(limit).map { it.decode() }.filterNotNull()
        }
    }

    fun addSearchHistory(hist: SearchHistory) {
        // Get orgId
        val orgId: Long = mManagers.orgManager.getCurrentOrg().let {
            if (it != null)
                it.id
            else
                Organization.INVALID_ID
        }

        // Kept in memory as well for the no-argument getSearchHistory, one entry per query.
        synchronized(mSearchHistory) {
            // Removing the earlier entry with the same query before appending moves a repeated
            // search to the end instead of listing it twice.
            mSearchHistory.removeAll { it.query == hist.query }
            mSearchHistory.add(hist)
        }

        privateExecutor.execute {
            realm.use {
                it.executeTransaction {
                    // Copy
                    val searchHist = SearchHistoryObject()
                    searchHist.encode(hist, orgId)
                    it.where(SearchHistoryObject::class.java).apply {
                        // Delete old duplicates
                        equalTo("query", searchHist.query)
                        equalTo("orgId", orgId)
                    }.findAll().deleteAllFromRealm()

                    // Add copy
                    it.copyToRealm(searchHist)

                    // Trim if too big
                    it.where(SearchHistoryObject::class.java).apply {
                        if (count() > MAX_SEARCH_HISTORY_SIZE) {
                            sort("time")
                            findAll().deleteFirstFromRealm()
                        }
                    }
                }

                searchHistoryUpdated.onNext(true)
            }
        }
    }

    /**
     * History is written straight to Realm as it happens, so there is nothing to load or save
     * here.
     */
    override fun loadSynced() {

    }

    override fun saveSynced() {

    }

    override fun needsLoad() = false
    override fun needsSave() = false

    /**
     * Removes the book's access entries from every organization, since no orgId filter is applied.
     */
    fun deleteBook(bookId: Long) {
        privateExecutor.execute {
            realm.use {
                it.executeTransaction {
                    // Type 2 marks book entries
                    it.where(AccessHistory::class.java).apply {
                        equalTo("id", bookId)
                        equalTo("type", MultiModel.TYPE_BOOK)
                    }.findAll().deleteAllFromRealm()
                }
            }
        }
    }

    /**
     * Reads entries oldest first; for example offset 10 and limit 5 return the 11th to 15th
     * entries, and entries that fail to decode are skipped rather than counted.
     */
    fun get(orgId: Long?, offset: Int = 0, limit: Int = 1000): List<MultiModel> {
        realm.use {
            return it.where(AccessHistory::class.java).apply {
                equalTo("orgId", orgId ?: Organization.INVALID_ID)
                sort("time")
            }.findAll().drop(offset).take(limit).map { it.decode(gson) }.filterNotNull()
        }
    }

    /**
     * Each overload only wraps its argument, so every kind of model goes through the same dedupe
     * and trim path.
     */
    fun add(user: User) {
        add(MultiModel(user))
    }

    fun add(node: Node) {
        add(MultiModel(node))
    }

    fun add(book: Book) {
        add(MultiModel(book))
    }

    fun add(school: School) {
        add(MultiModel(school))
    }

    fun add(clazz: MxClass) {
        add(MultiModel(clazz))
    }

    fun add(thread: Thread){
        add(MultiModel(thread))
    }

    /**
     * The whole tag list becomes one MultiModel, so it is stored as a single history entry.
     */
    fun add(tags: ArrayList<MxTag>){
        add(MultiModel(tags))
    }
}
