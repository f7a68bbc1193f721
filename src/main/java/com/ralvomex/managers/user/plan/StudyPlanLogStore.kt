/*
 * Stores study plans, their progress, plan days, day logs and day entries in Realm, and converts
 * between Realm objects and plain models with decode and encode. Each public method opens its own
 * Realm instance and closes it through use, so callers only get decoded copies. Reads find a plan
 * day by plan id and day number, then load its log and entries by planDayId. Writes of server data
 * compare against stored rows so that higher local progress survives, and isDirty flags mark rows
 * for upload that markLogInfoSynced later clears.
 */
package com.ralvomex.managers.user.plan

import androidx.collection.LongSparseArray

import com.ralvomex.models.account.User
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayEntryInfoObject
import com.ralvomex.models.plan.StudyPlanDayEntryObject
import com.ralvomex.models.plan.StudyPlanDayInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.plan.StudyPlanDayLogEntry
import com.ralvomex.models.plan.StudyPlanDayLogEntryObject
import com.ralvomex.models.plan.StudyPlanDayLogObject
import com.ralvomex.models.plan.StudyPlanDayLogSet
import com.ralvomex.models.plan.StudyPlanDayObject
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanObject
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.models.plan.StudyPlanProgressObject
import com.ralvomex.models.plan.StudyPlanProgressStatus
import com.ralvomex.util.GsonUtil

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The user's id is only read when getLog builds an empty log for a day that has none stored.
 */
class StudyPlanLogStore(private val user: User, private val realmConfig: RealmConfiguration) {
    private val lock = ReentrantReadWriteLock()
    private val gson = GsonUtil.get()

    /**
     * Each call opens a fresh instance, so Realm objects must be decoded before the surrounding
     * use block closes it.
     */
    private fun getRealm(): Realm = Realm.getInstance(realmConfig)

    /**
     * All rows tied to the plan are removed in one transaction, so a failure leaves none of them
     * half deleted.
     */
    fun deletePlan(planId: Long) {
        getRealm().use { realm ->
            realm.executeTransaction {
                it.where<StudyPlanObject>().equalTo("id", planId).findAll().deleteAllFromRealm()
                it.where<StudyPlanProgressObject>().equalTo("planId", planId).findAll().deleteAllFromRealm()
                // Days are queried before they are deleted because the loop needs each day.id to
                // find that day's entry infos and logs.
                val days = it.where<StudyPlanDayObject>().equalTo("planId", planId).findAll()
                for (day in days) {
                    it.where<StudyPlanDayEntryInfoObject>().equalTo("planDayId", day.id).findAll().deleteAllFromRealm()
                    it.where<StudyPlanDayLogObject>().equalTo("planDayId", day.id).findAll().deleteAllFromRealm()
                }
                days.deleteAllFromRealm()
            }
        }
    }

    fun getDirtyEntries(): List<StudyPlanDayLogEntry> {
        getRealm().use { realm ->
            return realm.where<StudyPlanDayLogEntryObject>().equalTo("isDirty", true).findAll().map { it.decode() }
        }
    }

    fun getDirtyLogList(): List<StudyPlanDayLog> {
        getRealm().use { realm ->
            return realm.where<StudyPlanDayLogObject>().equalTo("isDirty", true).findAll().map { it.decode() }
        }
    }

    /**
     * Rows whose decode returns null are dropped instead of failing the whole list.
     */
    fun getDirtyPlanProgress(): List<StudyPlanProgress> {
        getRealm().use { realm ->
            return realm.where<StudyPlanProgressObject>().equalTo("isDirty", true).findAll()
                .map { it.decode(gson) }
                .filterNotNull()
        }
    }

    /**
     * Returns null only when no day matches planId and dayNumber. When the day exists but has no
     * stored log, it returns a new empty log bound to that day and user, and does not save it.
     */
    fun getLog(planId: Long, dayNumber: Int): StudyPlanDayLog? {
        getRealm().use { realm ->
            val planDay = realm.where<StudyPlanDayObject>().equalTo("planId", planId)
                .equalTo("dayNumber", dayNumber).findFirst() ?: return null
            val dayLog = realm.where<StudyPlanDayLogObject>().equalTo("planDayId", planDay.id).findFirst()
            return dayLog?.decode() ?: StudyPlanDayLog().apply {
                planDayId = planDay.id
                userId = user.id
            }
        }
    }

    /**
     * Returns null both when the day is missing and when the day has no entry with that edgeId.
     */
    fun getLogEntry(planId: Long, dayNumber: Int, edgeId: Long): StudyPlanDayEntryInfo? {
        getRealm().use { realm ->
            val planDay = realm.where<StudyPlanDayObject>().equalTo("planId", planId)
                .equalTo("dayNumber", dayNumber).findFirst() ?: return null
            val entry = realm.where<StudyPlanDayEntryInfoObject>().equalTo("planDayId", planDay.id)
                .equalTo("edgeId", edgeId).findFirst()
            return entry?.decode()
        }
    }

    /**
     * The result always has the decoded day, but log may be null and entries may be empty when
     * nothing was recorded.
     */
    fun getLogInfo(planId: Long, dayNumber: Int): StudyPlanDayWithLogInfo? {
        getRealm().use { realm ->
            val planDay = realm.where<StudyPlanDayObject>().equalTo("planId", planId)
                .equalTo("dayNumber", dayNumber).findFirst() ?: return null
            val dayLog = realm.where<StudyPlanDayLogObject>().equalTo("planDayId", planDay.id).findFirst()
            val dayLogEntries = realm.where<StudyPlanDayEntryInfoObject>().equalTo("planDayId", planDay.id).findAll()
            return StudyPlanDayWithLogInfo().apply {
                day = planDay.decode()
                log = dayLog?.decode()
                entries = dayLogEntries.map { it.decode() }
            }
        }
    }

    /**
     * The status filter runs in memory after all progress rows are decoded. A progress whose plan
     * row is missing or fails to decode is dropped.
     */
    fun getMyPlans(status: StudyPlanProgressStatus): List<StudyPlanInfo> {
        getRealm().use { realm ->
            val progressList = realm.where<StudyPlanProgressObject>().findAll()
                .map { it.decode(gson) }
                .filterNotNull()
                .filter { it.status == status.rawValue }
            return progressList.map { progress ->
                val plan = realm.where<StudyPlanObject>().equalTo("id", progress.planId).findFirst()?.decode(gson)
                    ?: return@map null
                StudyPlanInfo().apply {
                    studyPlan = plan
                    this.progress = progress
                }
            }.filterNotNull()
        }
    }

    fun getPlan(planId: Long): StudyPlan? {
        getRealm().use { realm ->
            return realm.where<StudyPlanObject>().equalTo("id", planId).findFirst()?.decode(gson)
        }
    }

    /**
     * Only plans that have a progress row are returned, and the first progress row found for each
     * plan is used.
     */
    fun getPlanForBook(bookId: Long): List<StudyPlanInfo> {
        getRealm().use { realm ->
            val planObjects = realm.where<StudyPlanObject>().equalTo("bookId", bookId).findAll()
            return planObjects.map {
                val progressObject = realm.where<StudyPlanProgressObject>().equalTo("planId", it.id).findFirst()
                    ?: return@map null
                val progress = progressObject.decode(gson) ?: return@map null
                val plan = it.decode(gson) ?: return@map null
                StudyPlanInfo().apply {
                    studyPlan = plan
                    this.progress = progress
                }
            }.filterNotNull()
        }
    }

    fun getPlanProgress(planId: Long): StudyPlanProgress? {
        getRealm().use { realm ->
            return realm.where<StudyPlanProgressObject>().equalTo("planId", planId).findFirst()?.decode(gson)
        }
    }

    /**
     * A dirty flag is cleared only when the stored value still equals the value that was sent. For
     * example, if studyCount 3 was sent but the local log now has 4, the row stays dirty and goes
     * out in the next upload.
     */
    fun markLogInfoSynced(dayLogSet: StudyPlanDayLogSet) {
        getRealm().use { realm ->
            realm.executeTransaction {
                for (log in dayLogSet.dayLogs) {
                    val o = it.where<StudyPlanDayLogObject>().equalTo("id", log.id).findFirst()
                    if (o != null && o.studyCount == log.studyCount) {
                        o.isDirty = false
                    }
                }
                for (entry in dayLogSet.entries) {
                    // Log entries are matched on planDayEntryId, actualDay and userId together,
                    // not on a single id.
                    val o = it.where<StudyPlanDayLogEntryObject>().equalTo("planDayEntryId", entry.planDayEntryId)
                        .equalTo("actualDay", entry.actualDay)
                        .equalTo("userId", entry.userId)
                        .findFirst()
                    if (o != null && o.current == entry.current) {
                        o.isDirty = false
                    }
                }
            }
        }
    }

    /**
     * Merges server days, logs and entries with local data. All reads happen first, and the writes
     * are done in one transaction at the end.
     */
    fun putDayWithLog(logList: List<StudyPlanDayWithLogInfo>) {
        val dayObjects = ArrayList<StudyPlanDayObject>()
        val dayLogObjects = ArrayList<StudyPlanDayLogObject>()
        val entriesObjects = ArrayList<StudyPlanDayEntryInfoObject>()
        for (dayWithLogInfo in logList) {
            // The private overload returns null when the day has no stored log, so in that case no
            // local entries are merged either.
            val logInfo = getLogInfo(dayWithLogInfo.day.id)
            // The stored day is kept when its log has at least as many studies as the incoming one
            val shouldKeepLocal = logInfo?.log?.let { local ->
                dayWithLogInfo.log?.let { remote -> local.studyCount >= remote.studyCount }
            } ?: false
            // Example: a local studyCount of 5 against a remote 3 keeps the stored day and log,
            // while a remote 7 overwrites both. If either side has no log, the remote day is
            // written, and the remote log is added only when present.
            if (!shouldKeepLocal) {
                dayObjects.add(StudyPlanDayObject(dayWithLogInfo.day))
                dayWithLogInfo.log?.let { dayLogObjects.add(StudyPlanDayLogObject(it)) }
            }
            // Local entry logs are keyed by planDayEntryId and looked up with each incoming
            // entry's info.id.
            val localEntries = LongSparseArray<StudyPlanDayLogEntry>()
            logInfo?.entries?.forEach {
                it.log?.let { entry -> localEntries.put(entry.planDayEntryId, entry) }
            }
            val newEntries = dayWithLogInfo.entries.map { entryInfo ->
                val localEntry = localEntries[entryInfo.info.id] ?: return@map StudyPlanDayEntryInfoObject(entryInfo)
                // An incoming entry without a log is skipped, so the local one stays.
                val newLog = entryInfo.log ?: return@map null
                // Only when merge reports true is the merged local log put on the incoming entry
                // and written. Otherwise nothing is stored for that entry.
                if (localEntry.merge(newLog)) {
                    entryInfo.log = localEntry
                    return@map StudyPlanDayEntryInfoObject(entryInfo)
                }
                return@map null
            }.filterNotNull()
            entriesObjects.addAll(newEntries)
        }
        // Empty lists are skipped so the transaction only writes what changed.
        getRealm().use { realm ->
            realm.executeTransaction {
                if (dayObjects.isNotEmpty()) {
                    it.copyToRealmOrUpdate(dayObjects)
                }
                if (dayLogObjects.isNotEmpty()) {
                    it.copyToRealmOrUpdate(dayLogObjects)
                }
                if (entriesObjects.isNotEmpty()) {
                    it.copyToRealmOrUpdate(entriesObjects)
                }
            }
        }
    }

    /**
     * copyToRealmOrUpdate replaces any stored row with the same primary key.
     */
    fun putLog(log: StudyPlanDayLog) {
        val dayLog = StudyPlanDayLogObject(log)
        getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(dayLog) }
        }
    }

    fun putLogEntry(entry: StudyPlanDayEntryInfo) {
        val entryDb = StudyPlanDayEntryInfoObject(entry)
        getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(entryDb) }
        }
    }

    fun putPlan(plan: StudyPlan) {
        val planDb = StudyPlanObject().apply {
            encode(plan, gson)
        }
        getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(planDb) }
        }
    }

    fun putPlanDayInfo(planId: Long, logList: List<StudyPlanDayInfo>) {
        // Days of the plan missing from the new list are removed with their logs and entries
        getRealm().use { realm ->
            val daysToDelete = realm.where<StudyPlanDayObject>().equalTo("planId", planId)
                .findAll()
                .map { it.id }
                .toSet().minus(logList.map { it.day.id }.toSet()).toTypedArray()
            if (daysToDelete.isNotEmpty()) {
                realm.executeTransaction {
                    // Entry infos and logs are deleted before the days they reference.
                    it.where<StudyPlanDayEntryInfoObject>().`in`("planDayId", daysToDelete).findAll()
                        .deleteAllFromRealm()
                    it.where<StudyPlanDayLogObject>().`in`("planDayId", daysToDelete).findAll().deleteAllFromRealm()
                    it.where<StudyPlanDayObject>().`in`("id", daysToDelete).findAll().deleteAllFromRealm()
                }
            }
        }
        val dayObjects = ArrayList<StudyPlanDayObject>()
        val dayEntryObjects = ArrayList<StudyPlanDayEntryObject>()
        // For each listed day, entry infos whose edgeId is no longer listed are deleted, in a
        // separate transaction per day.
        for (logInfo in logList) {
            dayObjects.add(StudyPlanDayObject(logInfo.day))
            val entries = logInfo.entries
            // New StudyPlanDayEntryObject rows are built from the entries, while entry infos are
            // not written here.
            dayEntryObjects.addAll(entries.map { StudyPlanDayEntryObject(it) })
            getRealm().use { realm ->
                val entriesToDelete = realm.where<StudyPlanDayEntryInfoObject>()
                    .equalTo("planDayId", logInfo.day.id)
                    .findAll()
                    .map { it.edgeId }
                    .toSet().minus(entries.map { it.edgeId }.toSet())
                if (entriesToDelete.isNotEmpty()) {
                    realm.executeTransaction {
                        it.where<StudyPlanDayEntryInfoObject>()
                            .equalTo("planDayId", logInfo.day.id)
                            .`in`("edgeId", entriesToDelete.toTypedArray())
                            .findAll().deleteAllFromRealm()
                    }
                }
            }
        }
        // Days and day entries are upserted only after all stale rows have been removed.
        getRealm().use { realm ->
            realm.executeTransaction {
                if (dayObjects.isNotEmpty()) {
                    it.copyToRealmOrUpdate(dayObjects)
                }
                if (dayEntryObjects.isNotEmpty()) {
                    it.copyToRealmOrUpdate(dayEntryObjects)
                }
            }
        }

    }

    /**
     * The incoming progress is changed in place, so the caller's object also ends up with the kept
     * values.
     */
    fun putProgress(progress: StudyPlanProgress) {
        val savedProgress = getPlanProgress(progress.planId)

        // Values are merged only when the stored row has the same id. Otherwise the incoming
        // progress is written as is.
        if (savedProgress != null && savedProgress.id == progress.id) {
            when {
                // Example: saved currentDay 5 against incoming 4 keeps day 5 with its dayStatus,
                // and marks the progress dirty so the higher local value is uploaded.
                savedProgress.currentDay > progress.currentDay -> {
                    progress.run {
                        currentDay = savedProgress.currentDay
                        dayStatus = savedProgress.dayStatus
                        isDirty = true
                    }
                }
                // On the same day, a higher saved dayStatus wins.
                savedProgress.currentDay == progress.currentDay && savedProgress.dayStatus > progress.dayStatus -> {
                    progress.run {
                        dayStatus = savedProgress.dayStatus
                        isDirty = true
                    }
                }
            }
            // status is compared on its own, so it can be raised even when the day values come
            // from the incoming progress.
            if (savedProgress.status > progress.status) {
                progress.run {
                    status = savedProgress.status
                    isDirty = true
                }
            }
        }
        val progressObject = StudyPlanProgressObject().apply {
            encode(progress, gson)
        }
        getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(progressObject) }
        }
    }

    /**
     * Looks up a log by its own id instead of by plan and day number.
     */
    fun getLog(id: Long): StudyPlanDayLog? {
        getRealm().use { realm ->
            return realm.where<StudyPlanDayLogObject>().equalTo("id", id).findFirst()?.decode()
        }
    }

    /**
     * Unlike the public getLogInfo, this returns null when the day has no log, even if the day
     * itself is stored.
     */
    private fun getLogInfo(planDayId: Long): StudyPlanDayWithLogInfo? {
        getRealm().use { realm ->
            val log = realm.where<StudyPlanDayLogObject>().equalTo("planDayId", planDayId).findFirst()
                ?: return null
            val day = realm.where<StudyPlanDayObject>().equalTo("id", log.planDayId).findFirst() ?: return null
            val entries = realm.where<StudyPlanDayEntryInfoObject>().equalTo("planDayId", day.id).findAll()
            return StudyPlanDayWithLogInfo().apply {
                this.day = day.decode()
                this.log = log.decode()
                this.entries = entries.map { it.decode() }
            }
        }
    }
}
