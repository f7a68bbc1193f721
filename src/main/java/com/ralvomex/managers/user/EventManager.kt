/*
 * Keeps the user's event feed in memory, in Realm and in step with the server. On login,
 * loadEvents fills events and lastLoadedTime from Realm on a private executor. get() serves that
 * cache when offline or when the last fetch is under five minutes old; otherwise it fetches and
 * replaces both the list and the stored copy. getNewer and getOlder fetch beyond the ends of the
 * list and splice the results in with merge, and every fetched list passes through
 * removeRedundantEnties. The id-taking get and getOlder fetch for a given id without touching the
 * cache.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.events.Event
import com.ralvomex.models.events.EventObject
import com.ralvomex.util.KV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Sort
import java.util.Collections

class EventManager(
        user: User
) : BaseLoadSaveManager(user, EventManager.NAME) {
    companion object {
        @JvmField
        val TAG: String = EventManager::class.java.simpleName
        @JvmField
        val NAME: String = EventManager::class.java.simpleName
    }

    /**
     * Epoch milliseconds of the last successful fetch, stored as a KV string under
     * getKey("lastUpdated"). A value of 0 makes get() fetch.
     */
    var lastLoadedTime: Long = 0L
    /**
     * loadEvents orders this list newest first, and merge treats its first element as the newest.
     * The list is reassigned rather than mutated.
     */
    var events = listOf<Event>()

    private fun loadEvents() {
        // A missing or non-numeric stored timestamp becomes 0. Events whose decode() returns null
        // are skipped.
        realm.use { realm ->
            lastLoadedTime = realm.where(KV::class.java).apply {
                equalTo("key", getKey("lastUpdated"))
            }.findFirst()?.value?.toLongOrNull() ?: 0L

            val eventsRaw = mutableListOf<Event>()
            realm.where(EventObject::class.java).apply {
                sort("date", Sort.DESCENDING)
            }.findAll().forEach {
                it.decode()?.let { event -> eventsRaw.add(event) }
            }

            events = removeRedundantEnties(eventsRaw)
        }
    }

    /**
     * New events are first deduplicated by uniqueKey, keeping the first copy. Those later than the
     * first old event go in front, then all old events follow, then new events earlier than the
     * last old event whose keys are not already in the old list. New events at or between the old
     * ends are dropped. With old times [10, 5] and new [12, 7, 3], the result is [12, 10, 5, 3].
     */
    private fun merge(newEvents: List<Event>, oldEvents: List<Event>): ArrayList<Event> {
        val mixedEvents = newEvents.toMutableList()
        val eventIDs: MutableSet<String> = mutableSetOf()
        val uniqueSetOfRecentEvents = ArrayList<Event>()

        for (event in mixedEvents) {
            val id = event.uniqueKey()
            if (!eventIDs.contains(id)) {
                eventIDs.add(id)
                uniqueSetOfRecentEvents.add(event)
            }
        }

        if (oldEvents.isEmpty()) {
            return uniqueSetOfRecentEvents
        }

        val firstInOldEvents = oldEvents.first()
        val lastInOldEvents = oldEvents.last()

        val newerUniqueEvents = ArrayList<Event>()
        val olderUniqueEvents = ArrayList<Event>()

        for (event in uniqueSetOfRecentEvents) {
            if (event.info.happenedAt.isAfter(firstInOldEvents.info.happenedAt)) {
                newerUniqueEvents.add(event)
            }

            if(event.info.happenedAt.isBefore(lastInOldEvents.info.happenedAt)) {
                olderUniqueEvents.add(event)
            }
        }

        val newMergedEvents = ArrayList<Event>()
        newMergedEvents.addAll(newerUniqueEvents)
        newMergedEvents.addAll(oldEvents)

        eventIDs.clear()
        oldEvents.forEach {
            eventIDs.add(it.uniqueKey())
        }

        val olderEventsNotKnown = ArrayList<Event>()

        for (event in olderUniqueEvents) {
            val item = event.uniqueKey()
            if (!eventIDs.contains(item)) {
                olderEventsNotKnown.add(event)
            }
        }

        newMergedEvents.addAll(olderEventsNotKnown)
        return newMergedEvents
    }

    /**
     * Deduplication happens before the validity filter, so an invalid first copy also removes any
     * later valid duplicate. Input order is kept.
     */
    private fun removeRedundantEnties(eventsRaw: List<Event>): List<Event> {
        val dedupedSet = ArrayList<Event>()
        val eventIDs: MutableSet<String> = mutableSetOf()

        for (event in eventsRaw.toList()) {
            val item = event.uniqueKey()
            if (!eventIDs.contains(item)) {
                eventIDs.add(item)
                dedupedSet.add(event)
            }
        }

        val eventsWithValidStatus = ArrayList<Event>()

        for (event in dedupedSet) {
            if (event.isValid()) {
                eventsWithValidStatus.add(event)
            }
        }

        return eventsWithValidStatus
    }

    /**
     * Runs in one transaction: it writes lastLoadedTime, by default clears every stored event,
     * then stores at most the first 50. The in-memory list can therefore hold more events than
     * Realm does.
     */
    private fun saveEvents(events: List<Event>, removeOld: Boolean = true) {
        realm.use {
            it.executeTransaction { realm ->
                realm.copyToRealmOrUpdate(KV(getKey("lastUpdated"), "$lastLoadedTime"))

                if (removeOld) {
                    realm.where(EventObject::class.java).findAll().deleteAllFromRealm()
                }

                events.take(50).forEach { event ->
                    realm.copyToRealm(EventObject().apply { encode(event) })
                }
            }
        }
    }

    /**
     * For example, if the last fetch was two minutes ago and forceRefresh is false, the cached
     * list is returned without a request.
     */
    fun get(forceRefresh: Boolean = false): Observable<List<Event>> {
        if (offline()) {
            return Observable.just(peek())
        }

        val now = System.currentTimeMillis()
        val diff = now - lastLoadedTime

        // return the local value if it's less than 5 minutes old
        if (!forceRefresh && diff < 5 * 60 * 1000) {
            return Observable.just(peek())
        }

        return client.service.getNewEvents(0).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map { eventsRaw: List<Event> -> removeRedundantEnties(eventsRaw) }
                .doOnNext { eventsCollected: List<Event> ->
                    lastLoadedTime = System.currentTimeMillis()
                    // lastLoadedTime is set first because saveEvents persists its current value as
                    // the stored timestamp.
                    saveEvents(eventsCollected)
                    events = eventsCollected
                }
    }

    /**
     * Requests events newer than the id of the first cached event. An empty cache falls back to
     * get(), which may serve the cache or do a full fetch.
     */
    fun getNewer(): Observable<List<Event>> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        if (events.isEmpty()) {
            return get()
        }

        return client.service.getNewEvents(events.firstOrNull()?.info?.id ?: 0L).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map { eventsRaw: List<Event> -> removeRedundantEnties(eventsRaw) }
                .doOnNext { eventsCollected: List<Event> ->
                    lastLoadedTime = System.currentTimeMillis()
                    events = merge(eventsCollected, events)
                    saveEvents(events)
                }
    }

    /**
     * Emits only the tail beyond the previous size. With 20 cached events and 5 unknown older ones
     * returned, the merged list has 25 and drop(20) emits those 5. The merged list is not written
     * to Realm here.
     */
    fun getOlder(): Observable<List<Event>> {
        if (events.isEmpty()) {
            return get()
        }

        val event = events.last()

        return client.service.getOldEvents(event.info.id).subscribeOn(Schedulers.io())
                .map { eventsRaw: List<Event> -> removeRedundantEnties(eventsRaw) }
                .map { eventsRaw: List<Event> ->
                    val oldIndex = events.size
                    events = merge(eventsRaw, events)
                    events.drop(oldIndex)
                }
    }

    override fun onExplicitLogin() {
        onImplicitLogin()
    }

    /**
     * Loading runs on privateExecutor, so events can still be empty right after login.
     */
    override fun onImplicitLogin() {
        privateExecutor.submit(Runnable {
            loadEvents()
        })
    }

    /**
     * Because events is reassigned rather than mutated, a view returned here keeps showing the
     * list it was made from.
     */
    fun peek(): List<Event> {
        return Collections.unmodifiableList(events)
    }

    /**
     * Works on the caller's list and leaves the cached events unchanged. observeOn comes before
     * map, so removeRedundantEnties runs on the main thread.
     */
    fun getOlder(id: Long, events: List<Event>): Observable<List<Event>> {
        if (events.isEmpty()) {
            return get(id)
        }

        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        val event = events.last()

        return client.service.getOldEvents(id, event.info.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map { eventsRaw: List<Event> -> removeRedundantEnties(eventsRaw) }
    }

    /**
     * The result is deduplicated and filtered but neither cached nor saved.
     */
    operator fun get(id: Long): Observable<List<Event>> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.getEvents(id).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map { eventsRaw: List<Event> -> removeRedundantEnties(eventsRaw) }
    }

    override fun needsSave(): Boolean {
        return false
    }

    override fun needsLoad(): Boolean {
        return false
    }

    override fun saveSynced() {}

    override fun loadSynced() {}
}
