/*
 * Keeps the user's point totals in a BehaviorSubject that always holds a value, starting from an
 * empty AllPoints. On login the last cached JSON copy is pushed into the subject first, then a
 * fresh copy is fetched from the server, and a subscription saves every later distinct value back
 * to the cache. needsLoad and needsSave both return false, so the batch loadAll and saveAll skip
 * this manager and persistence happens only through that subscription. The other methods are thin
 * server calls that fail at once with NoConnectivityException when offline.
 */
package com.ralvomex.managers.user

import com.google.gson.JsonSyntaxException
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.points.AllPoints
import com.ralvomex.models.points.ConvertItem
import com.ralvomex.models.points.ConvertItemHistory
import com.ralvomex.models.points.LimitedPointHistory
import com.ralvomex.models.points.PointAndHists
import com.ralvomex.util.KV
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.UUID

class PointManager(user: User) : BaseLoadSaveManager(user, PointManager::class.java.simpleName) {
    @JvmField
    val allPoints: BehaviorSubject<AllPoints> = BehaviorSubject.createDefault<AllPoints>(AllPoints())

    /**
     * Stores the current totals as Gson JSON in a KV row under the allPoints key, replacing any
     * earlier row inside one transaction.
     */
    override fun saveSynced() {
        realm.use {
            it.executeTransaction {
                try {
                    val value = gson.toJson(allPoints.value)
                    val kv = KV(getKey("allPoints"), value)
                    it.insertOrUpdate(kv)
                } catch (ignored: IOException) {
                }
            }
        }
    }

    override fun loadSynced() {
    }

    /**
     * A missing row, malformed JSON or a null parse result leaves the subject unchanged, so
     * subscribers keep the default or previously emitted value.
     */
    private fun readCache() {
        realm.use {
            val kv = it.where(KV::class.java).equalTo("key", getKey("allPoints")).findFirst()
            if (kv != null) {
                try {
                    val allPoints = gson.fromJson(kv.value, AllPoints::class.java)
                    if (allPoints != null) {
                        this.allPoints.onNext(allPoints)
                    }
                } catch (ignored: JsonSyntaxException) {
                }
            }
        }
    }

    override fun needsLoad(): Boolean {
        return false
    }

    override fun needsSave(): Boolean {
        return false
    }

    /**
     * The order matters: the cache is read before subscribing, so the cached value is the replayed
     * one and skip(1) drops it instead of saving it straight back; the server result from update
     * then arrives as a new value and is saved.
     */
    override fun onImplicitLogin() {
        this.privateExecutor.submit {
            readCache()

            getPoints()
                .skip(1)
                .subscribe { save() }
                .disposeBy(bag)

            update()
        }
    }

    override fun onExplicitLogin() {
        onImplicitLogin()
    }

    override fun onSwitchedToOnline() {
        update()
    }

    /**
     * Both handlers are empty, so a failed fetch, including NoConnectivityException while offline,
     * is swallowed and the totals stay as they were.
     */
    fun update() {
        getAllPoints()
            .subscribe({}, {})
            .disposeBy(bag)
    }

    fun getPoints(): Observable<AllPoints> {
        // Values equal to the previous emission are filtered out, which also keeps the save
        // subscription from writing the same totals twice in a row.
        return this.allPoints
            .distinctUntilChanged()
    }

    val currentPoints: AllPoints
        get() = this.allPoints.value ?: AllPoints()

    /**
     * Each server result is pushed into allPoints, which updates every getPoints subscriber and,
     * after login, triggers a save.
     */
    fun getAllPoints(): Observable<AllPoints> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.getAllPoints()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                this.allPoints.onNext(it)
            }
    }

    fun convert(extraMonthId: Long): Observable<Void> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        // A new random UUID is generated on every call and sent with the request, so two calls
        // never share one.
        val uuid = UUID.randomUUID().toString()

        return client.service.convert(extraMonthId, uuid)
            .subscribeOn(Schedulers.io())
    }

    fun getConvertHistory(): Observable<List<ConvertItemHistory>> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.convertHistory
            .subscribeOn(Schedulers.io())
    }

    val convertItems: Observable<List<ConvertItem>>
        get() {
            if (offline()) {
                return Observable.error(NoConnectivityException())
            }

            return client.service.convertItems
                .subscribeOn(Schedulers.io())
        }

    val limitedPointsHistory: Observable<List<LimitedPointHistory>>
        get() {
            if (offline()) {
                return Observable.error(NoConnectivityException())
            }

            return client.service.limitedPointHists
                .subscribeOn(Schedulers.io())
        }

    val pointAndHists: Observable<PointAndHists>
        get() {
            if (offline()) {
                return Observable.error(NoConnectivityException())
            }

            return client.service.pointAndHists
                .subscribeOn(Schedulers.io())
        }
}
