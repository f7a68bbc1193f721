/*
 * Keeps BookWithContents objects in a two-tier cache: a HashMap in memory, backed by Realm rows of
 * BookWithContentsObject that hold each book encoded with Gson. Reads check the map first, then
 * fall back to Realm and copy the result into the map. When the map fills, the least recently used
 * books are written to Realm if dirty and then dropped. save writes every dirty book to Realm and
 * trims Realm rows that are not in the library. The lock guards only the map, so Realm is read and
 * written outside it, except when eviction runs.
 */
package com.ralvomex.managers.user.book

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.BookWithContentsObject
import com.ralvomex.util.GsonUtil

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Cache BookWithContents on Realm
 */
class BookCache(val memoryCapacity: Int = 100,
                val realmCapacity: Int = 2000,
                val realmConfig: RealmConfiguration)
{
    @SuppressLint("UseSparseArrays")
    val map: MutableMap<Long, BookWithContents> = HashMap()
    /**
     * Protects map only; the Realm reads and writes in delete, get, getIds and save run without
     * it.
     */
    val lock = ReentrantReadWriteLock()
    val gson: Gson = GsonUtil.get()

    private fun deleteFromRealm(id: Long) {
        getRealm().use {
            realm: Realm ->

            realm.executeTransaction {
                realm ->

                realm.where(BookWithContentsObject::class.java).run {
                    equalTo("id", id)
                    findAll().deleteAllFromRealm()
                }
            }
        }
    }

    private fun evict() {
        // Oldest use first (a book with no use time before all), so the least recently used
        // third is dropped.
        map.values.sortedWith(Comparator { a: BookWithContents, b: BookWithContents ->
            compareValues(a.lastUsed, b.lastUsed)
        }).take(memoryCapacity / 3).forEach {
            // Dirty changes exist only in memory, so they are persisted before the entry is
            // dropped.
            if (it.isLocalDirty) {
                writeToRealm(it)
            }
            map.remove(it.book.id)
        }
    }

    /**
     * Returns null when no row has this id; otherwise builds a new object from the stored
     * encoding.
     */
    private fun getFromRealm(id: Long): BookWithContents? {
        return getRealm().use { realm: Realm ->
            realm
                    .where(BookWithContentsObject::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.decode(gson)
        }
    }

    private fun getRealm() = Realm.getInstance(realmConfig)

    /**
     * The book is encoded first, and its dirty flag is cleared before the transaction;
     * copyToRealmOrUpdate replaces any row with the same id.
     */
    private fun writeToRealm(book: BookWithContents) {
        getRealm().use {
            realm: Realm ->

            val obj = BookWithContentsObject().also { it.encode(book, gson) }
            book.isLocalDirty = false

            realm.executeTransaction {
                realm ->

                realm.copyToRealmOrUpdate(obj)
            }
        }
    }

    fun delete(id: Long) {
        lock.write {
            map.remove(id)
        }
        deleteFromRealm(id)
    }

    fun get(id: Long): BookWithContents? {
        var book = lock.read {
            map[id]
        }

        if (book == null) {
            book = getFromRealm(id) ?: return null

            // Put into map, but be careful another thread may do this concurrently
            return lock.write {
                val preexistingBookWithContents = map[id]
                if (preexistingBookWithContents != null) {
                    preexistingBookWithContents
                } else {
                    map[id] = book!!
                    book!!
                }
            }
        }

        return book
    }

    /**
     * Merges ids from Realm and memory through a set, so an id present in both appears once.
     */
    fun getIds(): List<Long> {
        val set = getRealm()
                .use { realm: Realm ->
                    realm.where(BookWithContentsObject::class.java).findAll().map { it.id }.toHashSet()
                }

        lock.read { set.addAll(map.keys) }

        return set.toList()
    }

    fun getInLibraryIds(): Set<Long> {
        val set = getRealm()
                .use { realm: Realm ->
                    realm.where(BookWithContentsObject::class.java)
                            .equalTo("inLibrary", true)
                            .findAll()
                            .map { it.id }
                            .toHashSet()
                }

        // Books only in memory, for example new ones not yet saved, are counted too.
        lock.read {
            set.addAll(map.values.filter { it.inLibrary }.map { it.book!!.id })
        }

        return set
    }

    /**
     * Marking the book as just used puts it last in the eviction order; with memoryCapacity 100,
     * adding a new id to a full map evicts 33 and leaves 68.
     */
    fun put(book: BookWithContents) {
        book.updateLastUsed()

        lock.write {
            if (map.size >= memoryCapacity) {
                evict()
            }
            map.put(book.book.id, book)
        }
    }

    fun save() {

        // Takes a snapshot so the Realm writes below run without holding the lock.
        val copy = lock.read {
            ArrayList(map.values)
        }
        copy.filter { it.isLocalDirty }.forEach {
            writeToRealm(it)
        }

        // Delete old books if capacity is exceeded
        getRealm().use { realm: Realm ->
            val count = realm.where(BookWithContentsObject::class.java)
                    .equalTo("inLibrary", false)
                    .count()

            // Only books not in the library are trimmed: with realmCapacity 2000 and 2001 such
            // rows, the 666 with the oldest lastUsed are deleted, leaving 1335.
            if (count > realmCapacity) {
                realm.executeTransaction {
                    it.where(BookWithContentsObject::class.java)
                            .equalTo("inLibrary", false)
                            .sort("lastUsed", Sort.ASCENDING)
                            .findAll()
                            .take(realmCapacity / 3)
                            .forEach {
                                it.deleteFromRealm()
                            }
                }
            }

        }
    }
}
