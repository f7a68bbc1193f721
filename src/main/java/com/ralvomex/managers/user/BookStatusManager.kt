/*
 * Keeps one status record per book in Realm, keyed by bookId, and creates it on demand whenever a
 * book is read or updated. Each write method opens the Realm, runs a single transaction, fetches
 * or creates the record through getForBookInner and then changes it. Reads go through
 * getForBookOuter, which hands back the BookStatus produced by get() rather than the live record.
 * getRecentlyStudied ranks books by their most recent study start. The load/save overrides report
 * nothing to do and their sync hooks are empty.
 */
package com.ralvomex.managers.user

import com.ralvomex.models.account.User
import com.ralvomex.models.book.BookStatus
import com.ralvomex.models.book.BookStatusObject
import com.ralvomex.models.book.BookWithContents
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.realm.Realm
import io.realm.Sort

class BookStatusManager(
        user: User
) : BaseLoadSaveManager(user, BookStatusManager::class.java.simpleName) {

    /**
     * Every caller in this class invokes this inside an executeTransaction block. A missing status
     * is created with bookId set and passed to copyToRealmOrUpdate, so the result is never null.
     */
    private fun getForBookInner(id: Long, realm: Realm): BookStatusObject {
        return realm.where(BookStatusObject::class.java).apply {
            equalTo("bookId", id)
        }.findFirst() ?: BookStatusObject().apply { bookId = id }.let {
            realm.copyToRealmOrUpdate(it)
        }
    }

    /**
     * Reads outside a transaction and opens one only to store a new record when none matches. The
     * returned value is built by get() before use closes the Realm. For example, id 7 with no
     * record stores a BookStatusObject with bookId 7 and returns its get().
     */
    private fun getForBookOuter(id: Long): BookStatus {
        realm.use {
            return it.where(BookStatusObject::class.java).apply {
                equalTo("bookId", id)
            }.findFirst()?.get() ?: BookStatusObject().apply { bookId = id }.also { status ->
                it.executeTransaction { realm ->
                    realm.copyToRealmOrUpdate(status)
                }
            }.get()
        }
    }

    /**
     * Walks statuses that have a lastStudyStart, newest first. It skips any whose book
     * getLocalBook cannot return and stops once count books are collected. With count 4 and
     * statuses for A–F where B has no local book, it returns A, C, D, E. The size check follows
     * the add, so a count of 0 still yields one book if any is found.
     */
    private fun getRecentlyStudiedInner(count: Int = 4): List<BookWithContents> {
        realm.use {
            val statuses = it.where(BookStatusObject::class.java).apply {
                isNotNull("lastStudyStart")
                sort("lastStudyStart", Sort.DESCENDING)
            }.findAll()
            val books = ArrayList<BookWithContents>()
            for (bookStatus in statuses) {
                val book = mManagers.bookManager.getLocalBook(bookStatus.bookId) ?: continue
                books.add(book)
                if (books.size >= count) {
                    break
                }
            }
            return books
        }
    }

    /**
     * The record is created first if absent, so deleting an unknown id inserts and removes it
     * within the same transaction.
     */
    fun delete(id: Long) {
        realm.use {
            it.executeTransaction { realm ->
                getForBookInner(id, realm).deleteFromRealm()
            }
        }
    }

    fun getBookStatus(id: Long): BookStatus {
        return getForBookOuter(id)
    }

    fun getForBooks(ids: List<Long>): List<BookStatus> {
        return ids.map { getForBookOuter(it) }
    }

    /**
     * No scheduler is set here, so the Realm query runs on whichever thread subscribes.
     */
    fun getRecentlyStudied(count: Int = 4): Single<List<BookWithContents>> {
        return Single.create(SingleOnSubscribe<List<BookWithContents>> { emitter ->
            emitter.onSuccess(getRecentlyStudiedInner(count))
        })
    }

    /**
     * Clearing lastStudyStart also removes the book from getRecentlyStudied, whose query requires
     * that field to be non-null.
     */
    fun resetStudyTime(id: Long) {
        realm.use {
            it.executeTransaction { realm ->
                getForBookInner(id, realm).apply {
                    lastStudyEnd = null
                    lastStudyStart = null
                }
            }
        }
    }

    /**
     * The early return matters: with equal ids, both lookups would yield the same object, which
     * would be merged into itself and then deleted.
     */
    fun updateId(oldId: Long, newId: Long) {
        if (oldId == newId) {
            return
        }
        // Both records are fetched or created in one transaction. The old one is merged into the
        // new one and then deleted, so the status ends up only under newId.
        realm.use {
            it.executeTransaction { realm ->
                getForBookInner(oldId, realm).also { oldObject ->
                    getForBookInner(newId, realm).merge(oldObject)
                }.deleteFromRealm()
            }
        }
    }

    /**
     * This and the two updates below each create the record if missing, then delegate the
     * timestamp change to the record inside its own transaction.
     */
    fun updateLastOpen(id: Long) {
        realm.use {
            it.executeTransaction { realm ->
                getForBookInner(id, realm).updateLastOpen()
            }
        }
    }

    fun updateLastStudyEnd(id: Long) {
        realm.use {
            it.executeTransaction { realm ->
                getForBookInner(id, realm).updateLastStudyEnd()
            }
        }
    }

    fun updateLastStudyStart(id: Long) {
        realm.use {
            it.executeTransaction { realm ->
                getForBookInner(id, realm).updateLastStudyStart()
            }
        }
    }

    override fun needsSave(): Boolean = false

    override fun needsLoad(): Boolean = false

    override fun saveSynced() {}

    override fun loadSynced() {}
}
