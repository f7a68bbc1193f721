/*
 * Keeps a local store of study plans, their progress, day lists and day logs in step with a remote
 * service, and moves each plan's current day forward on the device. sync() sets a shared flag and
 * runs three steps in order: download active plans, upload dirty progress, then upload dirty logs
 * and entries; the flag is cleared when the chain ends. Every method reads or writes through
 * logStore, which loadSynced creates. advanceDate changes progress objects in place and starts
 * their upload without waiting. The three subjects report per-plan downloads, the end of a sync
 * and successful progress uploads.
 */
package com.ralvomex.managers.user

import android.annotation.SuppressLint

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.managers.user.plan.StudyPlanLogStore
import com.ralvomex.models.account.User
import com.ralvomex.models.plan.EditStudyPlan
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.plan.StudyPlanDayLogSet
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.models.plan.StudyPlanProgressDayStatus
import com.ralvomex.models.plan.StudyPlanProgressStatus
import com.ralvomex.models.plan.StudyPlanStatus
import com.ralvomex.models.plan.StudyPlanStrategy
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.util.MxSchedulers

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.security.InvalidParameterException
import java.util.concurrent.atomic.AtomicBoolean

import org.joda.time.LocalDate

class StudyPlanManager(user: User) : BaseLoadSaveManager(user, NAME) {

    /**
     * Emits the id of each plan whose log was just downloaded by download or a forced
     * getMyStudyPlans; it fires on the worker thread that ran the loop.
     */
    val updated: PublishSubject<Long> = PublishSubject.create()

    /**
     * Emits true when a whole sync chain finishes and false when any step in it fails.
     */
    val syncEnd: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Emits true after each successful server update of progress in updateStudyPlanProgress.
     */
    val myPlanChanged: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Shared by sync and upload so that only one of their chains runs at a time; getAndSet claims
     * it and each chain's doFinally releases it.
     */
    private val syncing = AtomicBoolean()

    /**
     * Assigned in loadSynced; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var logStore: StudyPlanLogStore

    /**
     * Reuses a forced getMyStudyPlans for active plans, so the list reaching this loop is already
     * advanced, filtered to the current org and stored, and its logs have already been fetched
     * once. Each plan then has its day list and log fetched here as well.
     */
    private fun download(): Observable<Boolean> {
        return getMyStudyPlans(StudyPlanProgressStatus.Active, true)
                .observeOn(MxSchedulers.concurrent)
                .map { list ->
                    for (planInfo in list) {
                        // Checking the interrupt flag also clears it; the plans left in the list
                        // are skipped and the map still returns true.
                        if (Thread.interrupted()) {
                            break
                        }

                        // The stored copy is read before any write, so the timestamp comparison
                        // below sees the old value.
                        val synced = logStore.getPlan(planInfo.studyPlan.id)
                        if (synced == null) {
                            logStore.putPlan(planInfo.studyPlan)
                        }

                        planInfo.progress?.let { logStore.putProgress(it) }

                        // The day list is fetched again when nothing was stored, when the server's
                        // updatedAt is after the stored one, or when only the server copy has a
                        // timestamp. Otherwise the stored day list is kept.
                        if (synced != null) {
                            if ((synced.updatedAt != null && planInfo.studyPlan.updatedAt != null &&
                                            synced.updatedAt!!.isBefore(planInfo.studyPlan.updatedAt)) ||
                                    (synced.updatedAt == null && planInfo.studyPlan.updatedAt != null)) {
                                // Example: stored updatedAt 10:00, server 10:05, so isBefore is
                                // true and the days are fetched. The plan is stored only after
                                // that, so if the fetch throws, the old timestamp stays and the
                                // next sync tries again.
                                tryDownloadPlan(planInfo.studyPlan.id)
                                logStore.putPlan(planInfo.studyPlan)
                            }
                        } else {
                            // A plan that was missing was stored above, so only its days are
                            // needed.
                            tryDownloadPlan(planInfo.studyPlan.id)
                        }

                        // blockingFirst throws NoSuchElementException when downloadLog completes
                        // without a value; that plan is skipped without an updated event. Any
                        // other error leaves the map and fails the sync.
                        try {
                            tryDownloadLog(planInfo.studyPlan.id)
                        } catch (e: NoSuchElementException) {
                            continue
                        }
                        updated.onNext(planInfo.studyPlan.id)
                    }

                    // The value only signals completion; syncInner ignores it.
                    true
                }
    }

    /**
     * Fetches the plan's log list on the IO scheduler and writes it to the store on the concurrent
     * scheduler. Errors reach the subscriber.
     */
    internal fun downloadLog(planId: Long): Observable<Boolean> {
        return client.service.getStudyPlanLogList(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .map { data ->
                    logStore.putDayWithLog(data)

                    true
                }
    }

    /**
     * Fetches the plan's day list and stores it under planId, with the same threading as
     * downloadLog.
     */
    internal fun downloadPlan(planId: Long): Observable<Boolean> {
        return client.service.getStudyPlanDayList(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .map { data ->
                    logStore.putPlanDayInfo(planId, data)

                    true
                }
    }

    /**
     * Sets book on the given object in place from the book manager's local copy; book becomes null
     * when no local book is found.
     */
    private fun getLocalBook(planInfo: StudyPlanInfo): StudyPlanInfo {
        val book = mManagers.bookManager.getLocalBook(planInfo.studyPlan.bookId)

        planInfo.book = book?.book

        return planInfo
    }

    /**
     * Keeps list order and returns the same objects, each with its book filled in.
     */
    internal fun getLocalBooks(list: List<StudyPlanInfo>): List<StudyPlanInfo> {
        return ArrayList<StudyPlanInfo>(list.size).also {
            list.forEach { planInfo ->
                it.add(getLocalBook(planInfo))
            }
        }
    }

    /**
     * Each flatMap starts the next step only after the previous one emits. An error at any step
     * skips the rest and emits false on syncEnd. doFinally frees the flag on success, error or
     * disposal through bag.
     */
    private fun syncInner() {
        download()
                .flatMap {
                    uploadProgressAsync()
                }
                .flatMap {
                    uploadAsync()
                }
                .doFinally {
                    syncing.set(false)
                }
                .subscribe(
                        {
                            syncEnd.onNext(true)
                        },
                        {
                            syncEnd.onNext(false)
                        }
                )
                .disposeBy(bag)
    }

    /**
     * Blocks the calling thread until the log is stored. Callers here run it inside map, doOnNext
     * or flatMap after observeOn(MxSchedulers.concurrent).
     */
    @SuppressLint("CheckResult")
    private fun tryDownloadLog(planId: Long) {
        downloadLog(planId)
                .blockingFirst()
    }

    /**
     * Blocks until the day list is stored, like tryDownloadLog.
     */
    @SuppressLint("CheckResult")
    private fun tryDownloadPlan(planId: Long) {
        downloadPlan(planId)
                .blockingFirst()
    }

    /**
     * The dirty items are read when this method is called, which inside a chain is after the
     * progress upload. With nothing dirty, no request is made. Otherwise logs and entries go up in
     * one request, and they are marked synced only after the server answers.
     */
    private fun uploadAsync(): Observable<Boolean> {
        val dirtyEntries= logStore.getDirtyEntries()
        val dirtyLogs = logStore.getDirtyLogList()

        val dayLogList = dirtyLogs.toMutableList()

        if (dayLogList.isEmpty() && dirtyEntries.isEmpty()) {
            return Observable.just(true)
        }

        val dayLogSet = StudyPlanDayLogSet().also {
            it.dayLogs = dayLogList
            it.entries = dirtyEntries
        }

        return client.service.updateStudyPlanLog(dayLogSet)
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    logStore.markLogInfoSynced(dayLogSet)
                }
                .map {
                    true
                }
    }

    /**
     * For each dirty progress whose plan is stored, rebuilds the plan, advances it and uploads the
     * result, waiting on each upload in turn. Progress with no stored plan is skipped. The first
     * upload error, such as NoConnectivityException when offline, fails the whole step.
     */
    private fun uploadProgressAsync(): Observable<Boolean> {
        return Observable.just(true)
                .observeOn(MxSchedulers.concurrent)
                .map {
                    val dirties = logStore.getDirtyPlanProgress()
                    for (progress in dirties) {
                        getLocalStudyPlan(progress.planId)?.let {
                            // advanceDate may already start its own asynchronous upload of the
                            // same progress object; this line then uploads it again and waits. The
                            // original dirty progress is sent when the rebuilt plan has none.
                            val updated = advanceDate(it).progress ?: progress

                            updateStudyPlanProgress(updated).blockingFirst()
                        }
                    }

                    true
                }
    }

    /**
     * Returns the same object it receives, with its progress possibly changed. A null start makes
     * the isAfter check null, which is not false, so the plan is returned unchanged, just as for a
     * start after today. Strategies other than Move and Stay leave the plan as it is.
     */
    fun advanceDate(planInfo: StudyPlanInfo): StudyPlanInfo {
        if (planInfo.progress == null) {
            return planInfo
        }

        if (planInfo.progress?.status != StudyPlanProgressStatus.Active.rawValue) {
            return planInfo
        }

        // Only plans that have a start date on or before today are advanced
        if (planInfo.start?.isAfter(LocalDate.now()) != false) {
            return planInfo
        }

        return when (planInfo.studyPlan.advanceStrategy) {
            StudyPlanStrategy.Move.rawValue -> {
                advanceForMove(planInfo)
            }
            StudyPlanStrategy.Stay.rawValue -> {
                advanceForStay(planInfo)
            }
            else -> {
                planInfo
            }
        }
    }

    /**
     * Ties progress to the calendar day: it catches up to today's period and can run ahead only
     * while days are cleared. Example: currentDay 3 and today's period 5 gives advanceDate(5).
     * With currentDay 5, forwardAmount 2 and the day AllClear, 0 < 2, so it steps forward. With
     * currentDay 7, 2 is not < 2, so nothing changes.
     */
    private fun advanceForMove(planInfo: StudyPlanInfo): StudyPlanInfo {
        // Only advanceDate calls this, after returning early for null progress.
        val progress = planInfo.progress!!

        val localPeriodNumber = planInfo.todayPeriodNumber
        // No period for today: mark the plan as ended
        if (localPeriodNumber == null) {
            if (progress.status != StudyPlanProgressStatus.End.rawValue) {
                progress.status = StudyPlanProgressStatus.End.rawValue
                // An ended plan's currentDay becomes totalDayCount.
                progress.currentDay = planInfo.totalDayCount
                // updateStudyPlanProgress stores the progress locally before calling the server,
                // so when the request fails it stays dirty and uploadProgressAsync sends it on a
                // later sync.
                progress.isDirty = true

                // Fire and forget: errors are swallowed and the subscription is held in bag.
                updateStudyPlanProgress(progress)
                        .subscribe({}, {})
                        .disposeBy(bag)
            }

            return planInfo
        }

        if (progress.status == StudyPlanProgressStatus.End.rawValue) {
            return planInfo
        }

        // Behind today's period: catch up to it
        if (progress.currentDay < localPeriodNumber) {
            progress.advanceDate(localPeriodNumber)
        } else {
            val totalForwardAmount = planInfo.progress?.let {
                it.currentDay - localPeriodNumber
            } ?: 0

            // Move ahead only when the day is cleared and the forward limit is not reached
            if (planInfo.progress?.dayStatus == StudyPlanProgressDayStatus.AllClear.rawValue &&
                    totalForwardAmount < planInfo.studyPlan.forwardAmount) {
                progress.advanceDate()
            } else {
                return planInfo
            }
        }

        // Only reached when the progress changed; the early returns above send no request.
        updateStudyPlanProgress(progress)
                .subscribe({}, {})
                .disposeBy(bag)

        return planInfo
    }

    /**
     * Moves forward only when the current day is cleared, whatever the calendar says. Example:
     * currentDay 4, today's period 3 and forwardAmount 1 give 1 >= 1, so the plan stays. With no
     * period today, the limit is skipped, and a plan at or past lastPeriodNumber is ended.
     */
    private fun advanceForStay(planInfo: StudyPlanInfo): StudyPlanInfo {
        if (planInfo.progress?.dayStatus != StudyPlanProgressDayStatus.AllClear.rawValue) {
            return planInfo
        }

        val progress = planInfo.progress!!

        val localPeriodNumber = planInfo.todayPeriodNumber

        // With no period today, 0 is subtracted, and the null check below then skips the limit.
        val totalForwardAmount = progress.currentDay - (localPeriodNumber ?: 0)

        if (localPeriodNumber != null &&
                totalForwardAmount >= planInfo.studyPlan.forwardAmount) {
            return planInfo
        }

        // Example: lastPeriodNumber 20 and currentDay 20 end the plan instead of moving it past
        // the last period.
        if (progress.currentDay >= planInfo.studyPlan.lastPeriodNumber) {
            progress.status = StudyPlanProgressStatus.End.rawValue
            progress.currentDay = planInfo.totalDayCount
            progress.isDirty = true

            updateStudyPlanProgress(progress)
                    .subscribe({}, {})
                    .disposeBy(bag)
        } else {
            progress.advanceDate()

            updateStudyPlanProgress(progress)
                    .subscribe({}, {})
                    .disposeBy(bag)
        }

        return planInfo
    }

    /**
     * Fails at once when offline. Otherwise the created plan and its progress are stored, then its
     * day list and log are downloaded in sequence, and only then is the server's info emitted. A
     * failed download errors the result even though the plan is already stored.
     */
    fun createStudyPlan(plan: StudyPlanInfo): Observable<StudyPlanInfo> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.createStudyPlan(plan)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.priority)
                .flatMap { info ->
                    logStore.putPlan(info.studyPlan)

                    info.progress?.let { progress ->
                        logStore.putProgress(progress)
                    }

                    downloadPlan(info.studyPlan.id)
                            .flatMap {
                                downloadLog(info.studyPlan.id)
                            }
                            .map {
                                info
                            }
                }
    }

    /**
     * The local copy is removed only after the server confirms the delete.
     */
    fun deleteStudyPlan(id: Long): Observable<Boolean> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.deleteStudyPlan(id)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    logStore.deletePlan(id)
                }
    }

    /**
     * Builds a fresh info from the stored plan and progress, without a book. It returns null when
     * the plan is not stored; progress may still be null.
     */
    fun getLocalStudyPlan(planId: Long): StudyPlanInfo? {
        val plan = logStore.getPlan(planId)
        if (plan != null) {
            val progress = logStore.getPlanProgress(planId)
            return StudyPlanInfo().also {
                it.studyPlan = plan
                it.progress = progress
            }
        }
        return null
    }

    /**
     * Server only: fails when offline and stores nothing.
     */
    fun getMyCreatedStudyPlans(status: StudyPlanStatus): Observable<List<StudyPlanInfo>> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.getMyCreatedStudyPlans(status.rawValue)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Works only from the store. Plans are kept when their orgId equals the current org's id, so
     * with no current org only plans with a null orgId remain. Each is advanced before it is
     * returned.
     */
    fun getMyPlanForBook(bookId: Long): Observable<List<StudyPlanInfo>> {
        return Observable.just(0)
                .observeOn(MxSchedulers.concurrent)
                .map {
                    val orgId = mManagers.orgManager.getCurrentOrg()?.id

                    logStore.getPlanForBook(bookId).filter {
                        it.orgId == orgId
                    }
                }
                .map {
                    it.map {
                        advanceDate(it)
                    }
                }
    }

    /**
     * Reads the local list first. When forced and online, the server list replaces it; if the
     * request fails, the local list with books attached is used. Plans are then advanced and
     * filtered by status, so a plan that advancing has ended drops out of an Active request. The
     * current-org filter comes last, so storing and deletion see plans of every org.
     */
    fun getMyStudyPlans(status: StudyPlanProgressStatus, force: Boolean = false): Observable<List<StudyPlanInfo>> {
        return Observable.just(0)
                .observeOn(MxSchedulers.concurrent)
                .flatMap {
                    val localList = logStore.getMyPlans(status)

                    if (force && !offline()) {
                        client.service.getMyStudyPlans(status.rawValue)
                                .subscribeOn(Schedulers.io())
                                .onErrorReturn {
                                    // Only this fallback list gets local books; the server list is
                                    // passed on as returned.
                                    getLocalBooks(localList)
                                }
                    } else {
                        Observable.just(getLocalBooks(localList))
                    }
                }
                .observeOn(MxSchedulers.concurrent)
                .map {
                    it.map {
                        advanceDate(it)
                    }
                }
                .map {
                    it.filter {
                        it.progress?.status == status.rawValue
                    }
                }
                .doOnNext { planInfoList ->
                    for (planInfo in planInfoList) {
                        if (status == StudyPlanProgressStatus.Active) {
                            // Only the user's own active plans are written back; every other plan
                            // is skipped by the continue statements below.
                            if (planInfo.progress?.userId == userId) {
                                val synced = logStore.getPlan(planInfo.studyPlan.id)
                                if (synced == null) {
                                    logStore.putPlan(planInfo.studyPlan)
                                }

                                planInfo.progress?.let { logStore.putProgress(it) }

                                // Without force, or when offline, the whole block is left here,
                                // skipping the day and log downloads and the deletion pass.
                                if (!force || offline()) {
                                    return@doOnNext
                                }

                                if (synced != null) {
                                    if ((synced.updatedAt != null && planInfo.studyPlan.updatedAt != null &&
                                                    synced.updatedAt!!.isBefore(planInfo.studyPlan.updatedAt)) ||
                                            (synced.updatedAt == null && planInfo.studyPlan.updatedAt != null)) {
                                        tryDownloadPlan(planInfo.studyPlan.id)
                                        logStore.putPlan(planInfo.studyPlan)
                                    }
                                } else {
                                    tryDownloadPlan(planInfo.studyPlan.id)
                                }
                            } else {
                                continue
                            }
                        } else {
                            continue
                        }

                        try {
                            tryDownloadLog(planInfo.studyPlan.id)
                        } catch (e: NoSuchElementException) {
                            continue
                        }
                        updated.onNext(planInfo.studyPlan.id)
                    }

                    // Example: stored ids {1, 2, 3} and a list [1, 3] delete plan 2 from the
                    // store. The list here has already been filtered by status, but not yet by
                    // org.
                    if (force && !offline()) {
                        val localPlans = logStore.getMyPlans(status).map {
                            it.studyPlan.id
                        }.toSet()
                        val remotePlan = planInfoList.map {
                            it.studyPlan.id
                        }

                        // 차집합
                        val toDeleteIds = localPlans.minus(remotePlan)

                        for (id in toDeleteIds) {
                            logStore.deletePlan(id)
                        }
                    }
                }
                .map {
                    val orgId = mManagers.orgManager.getCurrentOrg()?.id

                    it.filter {
                        it.orgId == orgId
                    }
                }
    }

    /**
     * The local copy is read before any request. Offline, it is advanced and returned, or
     * NoConnectivityException is raised when none is stored. Online, the server copy is advanced
     * and, when sync is set, stored with its days and log. Any error then falls back to the local
     * copy when one exists.
     */
    fun getStudyPlan(planId: Long, sync: Boolean = false): Observable<StudyPlanInfo> {
        val localPlan = getLocalStudyPlan(planId)

        if (offline()) {
            if (localPlan != null) {
                return Observable.just(localPlan)
                        .map {
                            advanceDate(it)
                        }
            } else {
                return Observable.error(NoConnectivityException())
            }
        }

        return client.service.getStudyPlan(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .map {
                    advanceDate(it)
                }
                .flatMap { planInfo ->
                    if (sync && planInfo.progress != null) {
                        val synced = logStore.getPlan(planInfo.studyPlan.id)
                        if (synced == null) {
                            logStore.putPlan(planInfo.studyPlan)
                        }

                        planInfo.progress?.let { progress -> logStore.putProgress(progress) }

                        if (synced != null) {
                            if ((synced.updatedAt != null && planInfo.studyPlan.updatedAt != null &&
                                            synced.updatedAt!!.isBefore(planInfo.studyPlan.updatedAt)) ||
                                    (synced.updatedAt == null && planInfo.studyPlan.updatedAt != null)) {
                                tryDownloadPlan(planInfo.studyPlan.id)
                                logStore.putPlan(planInfo.studyPlan)
                            }
                        } else {
                            tryDownloadPlan(planInfo.studyPlan.id)
                        }

                        downloadLog(planInfo.studyPlan.id)
                                .map {
                                    planInfo
                                }
                    } else {
                        Observable.just(planInfo)
                    }
                }
                .onErrorResumeNext { e: Throwable ->
                    if (localPlan != null) {
                        Observable.just(advanceDate(localPlan))
                    } else {
                        Observable.error(e)
                    }
                }
    }

    /**
     * Server only: fails when offline and does not store the result.
     */
    fun getStudyPlanDays(planId: Long): Observable<List<StudyPlanDayInfo>> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.getStudyPlanDayList(planId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Serves the stored log for the period when there is one. Otherwise it fetches the log from
     * the server without storing it, or fails when offline.
     */
    fun getStudyPlanLog(planId: Long, periodNumber: Int): Observable<StudyPlanDayLog> {
        val synced = logStore.getLog(planId, periodNumber)

        return if (synced == null) {
            if (offline()) {
                Observable.error(NoConnectivityException())
            }
            else {
                client.service.getStudyPlanLog(planId, periodNumber)
                        .subscribeOn(Schedulers.io())
                        .map {
                            it.log
                        }
            }
        } else {
            Observable.just(synced)
        }
    }

    /**
     * Looks only in the store; a missing entry becomes a plain Exception.
     */
    fun getStudyPlanLogEntry(logId: Long, entryId: Int, userEntryId: Long): Observable<StudyPlanDayEntryInfo> {
        val foundEntry = logStore.getLogEntry(logId, entryId, userEntryId)

        if (foundEntry != null) {
            return Observable.just(foundEntry)
        }

        return Observable.error(Exception())
    }

    /**
     * Tries the store on a worker thread first. Any error there, including a missing log, switches
     * to the server request, whose result is not stored.
     */
    fun getStudyPlanLogInfo(planId: Long, dayNumber: Int): Observable<StudyPlanDayWithLogInfo> {
        if (dayNumber < 0) {
            return Observable.error(InvalidParameterException())
        }

        // Local log first, falling back to the server when it is missing
        return Observable.just(true)
                .observeOn(MxSchedulers.concurrent)
                .map {
                    // A missing local log is turned into an error so that onErrorResumeNext takes
                    // the server path.
                    getStudyPlanLogInfoSync(planId, dayNumber) ?: throw Exception()
                }
                .onErrorResumeNext { _: Throwable ->
                    client.service.getStudyPlanLog(planId, dayNumber)
                }
    }

    /**
     * Negative period numbers give null without a store lookup.
     */
    fun getStudyPlanLogInfoSync(planId: Long, periodNumber: Int): StudyPlanDayWithLogInfo? {
        return if (periodNumber < 0) {
            null
        } else {
            logStore.getLogInfo(planId, periodNumber)
        }
    }

    /**
     * Opens the store for this user with the base manager's Realm configuration; this must happen
     * before any other method here runs.
     */
    override fun loadSynced() {
        logStore = StudyPlanLogStore(user, realmConfig)
    }

    override fun onExplicitLogin() {
        sync()
    }

    override fun onImplicitLogin() {
        sync()
    }

    /**
     * Always loaded, never saved through the base path; data reaches storage through logStore
     * instead.
     */
    override fun needsLoad(): Boolean {
        return true
    }

    override fun needsSave(): Boolean {
        return false
    }

    override fun saveSynced() {}

    override fun onSwitchedToOnline() {
        sync()
    }

    /**
     * When offline, the flag is left unset, so a later sync can still run. When another sync or
     * upload already holds the flag, the call is dropped rather than queued.
     */
    fun sync() {
        if (offline()) {
            return
        }

        if (syncing.getAndSet(true)) {
            return
        }

        syncInner()
    }

    /**
     * Server only; the stored plan is not updated here.
     */
    fun updateStudyPlan(plan: StudyPlan): Observable<Boolean> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.updateStudyPlan(plan.id, plan)
                .subscribeOn(Schedulers.io())
    }

    fun updateStudyPlanDays(planId: Long, editPlanInfo: EditStudyPlan): Observable<Boolean> {
        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.updateStudyPlanDays(planId, editPlanInfo)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Only logs flagged dirty are stored; others are ignored.
     */
    fun updateStudyPlanLog(log: StudyPlanDayLog) {
        if (!log.isDirty) {
            return
        }

        logStore.putLog(log)
    }

    /**
     * Entries whose log is null or not locally dirty are dropped.
     */
    fun updateStudyPlanLogEntry(entry: StudyPlanDayEntryInfo) {
        val log = entry.log

        if (log != null && log.isLocalDirty) {
            logStore.putLogEntry(entry)
        }
    }

    /**
     * When start is false, the progress is saved locally before the offline check, so the change
     * survives a failed or skipped request. When start is true, the day list is also downloaded
     * after the update, and its value is what gets emitted. On success, isDirty is cleared and
     * saved and myPlanChanged fires.
     */
    fun updateStudyPlanProgress(progress: StudyPlanProgress, start: Boolean = false): Observable<Boolean> {
        if (!start) {
            logStore.putProgress(progress)
        }

        if (offline()) {
            return Observable.error(NoConnectivityException())
        }

        return client.service.updateStudyProgress(progress.planId, progress)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .flatMap {
                    if (start) {
                        downloadPlan(progress.planId)
                    } else {
                        Observable.just(it)
                    }
                }
                .doOnNext {
                    progress.isDirty = false
                    logStore.putProgress(progress)

                    myPlanChanged.onNext(true)
                }
    }

    /**
     * Runs the two upload steps of sync without downloading, sharing the same flag; results and
     * errors are ignored. When the device is offline and dirty progress exists, the first progress
     * upload fails, ending the chain before logs are sent.
     */
    fun upload() {
        if (syncing.getAndSet(true)) {
            return
        }

        uploadProgressAsync()
                .flatMap {
                    uploadAsync()
                }
                .doFinally {
                    syncing.set(false)
                }
                .subscribe({

                }, {

                })
                .disposeBy(bag)
    }

    companion object {
        @JvmField
        val NAME: String = StudyPlanManager::class.java.simpleName
    }
}
