/*
 * Keeps the signed-in user's class list in a BehaviorSubject, backed by a JSON copy in a local
 * Realm KV row, and wraps the remote school service for schools, classes, members, requests,
 * invitations, tasks, threads and study data. On load the cached list is read back, and each later
 * list is saved again and followed by a book check. The list is refetched on login, on going
 * online, and after the class and task changes that call updateMyClasses. Apart from getMyClasses
 * and getClass, which can answer from the cached list, each remote method returns an Observable
 * that fails at once with NoConnectivityException when offline and otherwise subscribes to the
 * service call on the io scheduler.
 */
package com.ralvomex.managers.user

import com.google.gson.reflect.TypeToken
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.BookMemoryStates
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgressSummary
import com.ralvomex.models.school.ClassConfig
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.ClassTaskState
import com.ralvomex.models.school.ClassUser
import com.ralvomex.models.school.ClassUserInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolCode
import com.ralvomex.models.school.SchoolConfig
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolInvitation
import com.ralvomex.models.school.SchoolInvitationInfo
import com.ralvomex.models.school.SchoolInvitationStatus
import com.ralvomex.models.school.SchoolRequest
import com.ralvomex.models.school.SchoolRequestInfo
import com.ralvomex.models.school.SchoolRequestStatus
import com.ralvomex.models.school.SchoolUser
import com.ralvomex.models.school.SchoolUserInfo
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.ThreadAndUser
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.models.school.UserType
import com.ralvomex.models.study.StudyState
import com.ralvomex.models.study.StudyStateInfo
import com.ralvomex.util.KV
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Per-user manager whose only local state is myClasses; the realm, gson, client, bag, executor and
 * offline check it uses all come from BaseLoadSaveManager, which is keyed by NAME.
 */
class SchoolManager(user: User) : BaseLoadSaveManager(user, NAME) {

    /**
     * Holds the latest known class list; a null value means nothing has been loaded or fetched
     * yet, and getMyClasses and loadSynced both branch on that.
     */
    val myClasses: BehaviorSubject<ArrayList<ClassInfo>> = BehaviorSubject.create()

    /**
     * Restores the cached list, if any, and then wires every later emission of myClasses to
     * persistence, so this must run before the list is first updated for those updates to be
     * saved.
     */
    override fun loadSynced() {
        realm.use { r ->
            val realmQuery = r.where(KV::class.java)
            // The key is built by getKey from the fixed name "myClasses", so the same call in
            // saveSynced finds this row again.
            realmQuery.equalTo("key", getKey("myClasses"))
            (realmQuery.findFirst() as? KV?)?.let { kv ->
                val typeToken = object : TypeToken<ArrayList<ClassInfo>>() {}.type
                // The TypeToken keeps the generic element type so Gson builds ClassInfo objects
                // rather than untyped maps.
                val data = gson.fromJson<ArrayList<ClassInfo>>(kv.value, typeToken)
                myClasses.onNext(data)
            }
        }
        // When a cached list was loaded just above, the first value this subscriber sees is the
        // replayed cached list and is skipped, so loading does not immediately write it back or
        // re-run the book check. Otherwise nothing is skipped.
        myClasses.skip(if (myClasses.value != null) 1L else 0L).subscribe({
            // Writes the new list through saveSynced and then asks the book manager to check, on
            // whatever thread emitted the list, which for setMyClasses is the concurrent executor.
            save()
            mManagers.bookManager.check()
        }, {}).disposeBy(bag)
    }

    /**
     * Does nothing while myClasses has no value; otherwise serializes the whole list to JSON and
     * stores it under the same key loadSynced reads, inside one Realm transaction.
     */
    override fun saveSynced() {
        myClasses.value?.let { myClasses ->
            realm.use { r ->
                r.executeTransaction {
                    it.insertOrUpdate(KV(key = getKey("myClasses"), value = gson.toJson(myClasses)))
                }
            }
        }
    }

    override fun needsSave() = false

    override fun needsLoad() = true

    /**
     * Login, explicit or implicit, and switching to online all force a fresh fetch of the class
     * list.
     */
    override fun onImplicitLogin() {
        updateMyClasses()
    }

    /**
     * Emits the new list from the concurrent executor rather than the caller's thread, so the save
     * and book check subscribed in loadSynced run there; BehaviorSubject delivers to subscribers
     * on the thread that calls onNext.
     */
    private fun setMyClasses(newMyClasses: ArrayList<ClassInfo>) {
        concurrentExecutor.execute {
            if (myClasses.value == null) {
                myClasses.onNext(newMyClasses)
            } else {
                myClasses.onNext(newMyClasses)
            }
        }
    }

    override fun onExplicitLogin() {
        updateMyClasses()
    }

    override fun onSwitchedToOnline() {
        updateMyClasses()
    }

    /**
     * Fire-and-forget forced reload: the result and any error are discarded here, because the new
     * list reaches subscribers through setMyClasses inside getMyClasses, and the subscription is
     * disposed with bag.
     */
    fun updateMyClasses() {
        getMyClasses(true).subscribe({}, {}).disposeBy(bag)
    }

    /**
     * Picks the source by state: offline gives the cached list or a NoConnectivityException, a
     * forced reload or an empty cache asks the server, and otherwise the cache is returned with no
     * request. For example, online with three cached classes and forceReload false, it emits those
     * three at once; with forceReload true, it fetches, stores a copy via setMyClasses and emits
     * the server list.
     */
    fun getMyClasses(forceReload: Boolean = false) : Observable<List<ClassInfo>> {
        // Snapshot taken once per call; the error fallback below returns this snapshot, not
        // whatever the subject holds when the request fails.
        val currentMyClasses = myClasses.value
        when {
            offline() -> return if (currentMyClasses != null)
                Observable.just(currentMyClasses)
            else
                Observable.error(NoConnectivityException())
            // The server list is copied into a new ArrayList before storing, so the cached value
            // does not share the list instance handed to this call's subscriber.
            forceReload || currentMyClasses == null ->
                return client.service.getMyClasses()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MxSchedulers.concurrent)
                        .doOnNext { setMyClasses(ArrayList(it)) }
                        .onErrorResumeNext { error: Throwable ->
                                if (currentMyClasses == null)
                                    // A failed fetch is hidden when a snapshot existed, emitting
                                    // the stale list instead; only a call with no cache at all
                                    // sees the error.
                                    Observable.error(error)
                                else
                                    Observable.just(currentMyClasses)
                        }
            else ->
                return Observable.just(currentMyClasses)
        }
    }

    /**
     * Unlike getMyClasses this always asks the server when online; the cached list is only a
     * fallback, found by matching clazz.id, when offline or when the request fails. Without
     * observeOn, online results arrive on an io thread.
     */
    fun getClass(classId: Long): Observable<ClassInfo> {
        if (offline()) {
            val clazz = myClasses.value?.firstOrNull { it.clazz.id == classId }
            if (clazz != null) {
                return Observable.just(clazz)
            }
            return Observable.error(NoConnectivityException())
        } else {
            return client.service
                    .getClassInfo(classId)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { error: Throwable ->
                        val clazz = myClasses.value?.firstOrNull { it.clazz.id == classId }
                        // This fallback reads myClasses at failure time, so it can see a list
                        // stored after the call began.
                        if (clazz != null) Observable.just(clazz) else Observable.error(error)
                    }
        }
    }

    /**
     * The school id in the request path comes from classInfo.clazz.schoolId; after the server
     * returns the new class a background reload of myClasses is started, but the emitted class
     * does not wait for that reload.
     */
    fun createClass(classInfo: ClassInfo): Observable<MxClass> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createSchoolClass(classInfo.clazz.schoolId, classInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    updateMyClasses()
                }
    }

    /**
     * Joins by code, then starts a reload of myClasses; results are delivered on the concurrent
     * scheduler.
     */
    fun joinClassUsingCode(code: String): Observable<MxClass> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.joinClassByCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    fun joinClass(classId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.joinClass(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    /**
     * Removes the given user id from the class and then reloads myClasses; the UserAndMember
     * overload further down does not reload.
     */
    fun leaveClass(classId: Long, userId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.leaveClass(classId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    /**
     * Unlike leaveClass above, this does not refresh myClasses, and since no observeOn is applied
     * the result arrives on an io thread.
     */
    fun leaveSchool(schoolId: Long, userId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.leaveSchool(schoolId, userId)
                .subscribeOn(Schedulers.io())
    }

    fun getSchoolUser(schoolId: Long, userId: Long): Observable<SchoolUserInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchoolUser(schoolId, userId)
                .subscribeOn(Schedulers.io())
    }

    fun deleteSchool(schoolId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.deleteSchool(schoolId)
                .subscribeOn(Schedulers.io())
    }

    fun cancelSchoolRequest(schoolId: Long, requestId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.cancelSchoolRequest(schoolId, requestId)
                .subscribeOn(Schedulers.io())
    }

    fun rejectSchoolRequest(schoolId: Long, requestId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.rejectSchoolRequest(schoolId, requestId)
                .subscribeOn(Schedulers.io())
    }

    fun acceptSchoolRequest(schoolId: Long, requestId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.acceptSchoolRequest(schoolId, requestId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The status enum is sent to the service as its rawValue; the invitation, task and member
     * queries below convert their enums the same way.
     */
    fun getSchoolRequests(schoolId: Long,
                          status: SchoolRequestStatus): Observable<List<SchoolRequestInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchoolRequests(schoolId, status.rawValue)
                .subscribeOn(Schedulers.io())
    }

    fun getSchoolInvitations(schoolId: Long,
                             status: SchoolInvitationStatus): Observable<List<SchoolInvitationInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchoolInvitations(schoolId, status.rawValue)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The school id for the request path is taken from schoolInvitation.schoolId, so it must be
     * set on the invitation before calling.
     */
    fun createSchoolInvitation(schoolInvitation: SchoolInvitation): Observable<SchoolInvitationInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createSchoolInvitation(schoolInvitation.schoolId, schoolInvitation)
                .subscribeOn(Schedulers.io())
    }

    fun rejectSchoolInvitation(schoolId: Long, invitationId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.rejectSchoolInvitation(schoolId, invitationId)
                .subscribeOn(Schedulers.io())
    }

    fun cancelSchoolInvitation(schoolId: Long, invitationId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.cancelSchoolInvitation(schoolId, invitationId)
                .subscribeOn(Schedulers.io())
    }

    fun acceptSchoolInvitation(schoolId: Long, invitationId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.acceptSchoolInvitation(schoolId, invitationId)
                .subscribeOn(Schedulers.io())
    }

    fun getClassMemberCandidates(classId: Long, offset: Int,
                                 count: Int, query: String): Observable<List<SchoolUserInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getClassMemberCandidates(classId, offset, count, query)
                .subscribeOn(Schedulers.io())
    }

    fun getOrgSchoolUser(schoolId: Long, orgMemberId: Long): Observable<SchoolUserInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getOrgSchoolUser(schoolId, orgMemberId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * When schoolUser.userId is null, -1 is sent as the user id in the request.
     */
    fun updateSchoolMember(schoolId: Long, schoolUser: SchoolUser): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .updateSchoolRole(schoolId, schoolUser.userId ?: -1, schoolUser)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The school id in the path is read from schoolRequest.schoolId.
     */
    fun createSchoolRequest(schoolRequest: SchoolRequest): Observable<SchoolRequestInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createSchoolRequest(schoolRequest.schoolId, schoolRequest)
                .subscribeOn(Schedulers.io())
    }

    fun getMyInvitations(status: SchoolInvitationStatus): Observable<List<SchoolInvitationInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getMySchoolInvitations(status.rawValue)
                .subscribeOn(Schedulers.io())
    }

    fun getMyRequests(status: SchoolRequestStatus): Observable<List<SchoolRequestInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getMySchoolRequests(status.rawValue)
                .subscribeOn(Schedulers.io())
    }

    fun getMySchools(): Observable<List<SchoolInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.mySchools
                .subscribeOn(Schedulers.io())
    }

    fun getOrgClassUser(classId: Long, orgMemberId: Long): Observable<ClassUserInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getOrgClassUser(classId, orgMemberId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * An organization member takes precedence: if user.member() is present the org endpoint is
     * used with the member id, else the plain user id; with neither, the Observable fails with
     * IllegalArgumentException. None of these branches reloads myClasses.
     */
    fun leaveClass(classId: Long, user: UserAndMember): Observable<Boolean> {
        return when {
            offline() -> Observable.error(NoConnectivityException())
            user.member() != null ->
                client.service.leaveOrgClass(classId, user.member()!!.id)
                        .subscribeOn(Schedulers.io())
            user.user() != null ->
                client.service.leaveClass(classId, user.user()!!.id)
                        .subscribeOn(Schedulers.io())
            else -> Observable.error(IllegalArgumentException())
        }
    }

    /**
     * Same precedence as leaveClass: orgMemberId selects the org role endpoint, otherwise userId;
     * each id is converted with toLong for the path, and a ClassUser with neither id fails with
     * IllegalArgumentException.
     */
    fun updateClassMember(classId: Long, classUser: ClassUser): Observable<Boolean> {
        return when {
            offline() -> Observable.error(NoConnectivityException())
            classUser.orgMemberId != null ->
                client.service.updateOrgClassRole(classId, classUser.orgMemberId!!.toLong(), classUser)
                        .subscribeOn(Schedulers.io())
            classUser.userId != null ->
                client.service.updateClassRole(classId, classUser.userId!!.toLong(), classUser)
                        .subscribeOn(Schedulers.io())
            else -> Observable.error(IllegalArgumentException())
        }
    }

    fun updateClassConfig(classId: Long, config: ClassConfig): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.updateClassConfig(classId, config)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Mirrors the UserAndMember leaveClass: member id first, then user id, else
     * IllegalArgumentException.
     */
    fun leaveSchool(schoolId: Long, user: UserAndMember): Observable<Boolean> {
        return when {
            offline() -> Observable.error(NoConnectivityException())
            user.member() != null ->
                client.service.leaveOrgSchool(schoolId, user.member()!!.id)
                        .subscribeOn(Schedulers.io())
            user.user() != null ->
                client.service.leaveSchool(schoolId, user.user()!!.id)
                        .subscribeOn(Schedulers.io())
            else -> Observable.error(IllegalArgumentException())
        }
    }

    fun getClassTasks(classId: Long, status: ClassTaskState):
            Observable<List<ClassTaskInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getClassTasks(classId, status.rawValue)
                .subscribeOn(Schedulers.io())
    }

    fun getBooks(classId: Long): Observable<List<Book>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getClassBooks(classId)
                .subscribeOn(Schedulers.io())
    }

    fun getTaskFromPlan(planId: Long): Observable<ClassTaskInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getTaskFromPlan(planId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The class id for the path is task.classId; after the server creates the task, myClasses is
     * reloaded.
     */
    fun createTask(task: ClassTask): Observable<ClassTask> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createTask(task.classId, task)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    /**
     * Sends the whole ClassInfo as the new task order and reloads myClasses on success.
     */
    fun rearderTasks(classId: Long, classInfo: ClassInfo): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.reorderTasks(classId, classInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    fun getTask(classId: Long, taskId: Long): Observable<ClassTaskInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getTask(classId, taskId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The path id is classInfo.clazz.id; the reload of myClasses starts on the io thread because
     * no observeOn precedes doOnNext.
     */
    fun updateClass(classInfo: ClassInfo): Observable<ClassInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.updateClass(classInfo.clazz.id, classInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext { updateMyClasses() }
    }

    /**
     * The path uses the passed classId together with task.id, then myClasses is reloaded.
     */
    fun updateTask(classId: Long, task: ClassTask): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.updateTask(classId, task.id, task)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    /**
     * The school id in the path is threadInfo.thread.targetId; createClassThread below uses the
     * same field as the class id.
     */
    fun createSchoolThread(threadInfo: ThreadInfo): Observable<Thread> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createSchoolThread(threadInfo.thread.targetId, threadInfo)
                .subscribeOn(Schedulers.io())
    }

    fun getSchoolThreads(schoolId: Long): Observable<List<Thread>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchoolThreads(schoolId)
                .subscribeOn(Schedulers.io())
    }

    fun getClassThreads(classId: Long): Observable<List<Thread>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getClassThreads(classId)
                .subscribeOn(Schedulers.io())
    }

    fun getClassUserThread(classId: Long, userId: Long): Observable<Thread> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getClassUserThread(classId, userId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Note the argument order: count comes before offset here and in the service call, unlike the
     * member and history queries.
     */
    fun getClassUserThreads(classId: Long, count: Int, offset: Int): Observable<List<ThreadAndUser>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getAdminThreads(classId, count, offset)
                .subscribeOn(Schedulers.io())
    }

    fun createClassThread(threadInfo: ThreadInfo): Observable<Thread> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createClassThread(threadInfo.thread.targetId, threadInfo)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike createTask and updateTask, deleting a task does not reload myClasses.
     */
    fun deleteTask(classId: Long, taskId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.deleteClassTask(classId, taskId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same service method as createTask but sends the full ClassTaskInfo, with the class id taken
     * from task.task.classId; myClasses is reloaded afterwards.
     */
    fun createPlanTask(task: ClassTaskInfo): Observable<ClassTask> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createTask(task.task.classId, task)
                .subscribeOn(Schedulers.io())
                .observeOn(MxSchedulers.concurrent)
                .doOnNext {
                    updateMyClasses()
                }
    }

    fun getClassUser(classId: Long, userId: Long): Observable<ClassUserInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getClassUser(classId, userId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Deleting a class leaves myClasses untouched until the next reload.
     */
    fun deleteClass(classId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.deleteClass(classId)
                .subscribeOn(Schedulers.io())
    }

    fun joinSchool(schoolId: Long): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.joinSchool(schoolId)
                .subscribeOn(Schedulers.io())
    }

    fun updateSchool(schoolInfo: SchoolInfo): Observable<School> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.updateSchool(schoolInfo.school.id, schoolInfo)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Defaults request the first page of 30 GUEST members with the default query; offset and count
     * are passed to the service after the type's rawValue.
     */
    fun getSchoolMembers(schoolId: Long,
                         offset: Int = 0,
                         count: Int = 30,
                         type: UserType = UserType.GUEST,
                         query: String = "") : Observable<List<SchoolUserInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchoolMembers(schoolId, type.rawValue, offset, count, query)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Every parameter is forwarded in the same order; only orgSchoolId has a default.
     */
    fun getClassMembers(classId: Long,
                        userType: UserType,
                        offset: Int,
                        count: Int,
                        query: String,
                        orgSchoolId: Int = 0) : Observable<List<ClassUserInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .getClassMembers(classId,
                                 userType.rawValue,
                                 offset,
                                 count,
                                 query,
                                 orgSchoolId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * groupType has no default yet follows defaulted offset and count, so a call that omits either
     * of those must pass groupType by name.
     */
    fun getSchoolMemberCandidates(schoolId: Long,
                                  offset: Int = 0,
                                  count: Int = 30,
                                  groupType: GroupType,
                                  query: String = "") : Observable<List<User>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .getSchoolMemberCandidates(schoolId, groupType.rawValue, offset, count, query)
                .subscribeOn(Schedulers.io())
    }

    fun createSchool(schoolInfo: SchoolInfo): Observable<School> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.createSchool(schoolInfo)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the id and code into one SchoolCode request body; the service answers with a Long.
     */
    fun joinSchoolByCode(schoolId: Long, code: String): Observable<Long> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.joinSchoolByCode(SchoolCode(schoolId, code))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Ids are forwarded in the same classId, taskId, userId order as declared here.
     */
    fun getMemoryStatesForTask(classId: Long, taskId: Long, userId: Long): Observable<BookMemoryStates> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .getMemoryStatesForTask(classId, taskId, userId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The service expects taskId before userId, so the two are swapped relative to this method's
     * own parameter order; keep that in mind when editing either side.
     */
    fun getTaskStudyPlanDayLog(classId: Long,
                               userId: Long,
                               taskId: Long,
                               day: Int) : Observable<StudyPlanDayWithLogInfo>  {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .getTaskStudyPlanDayLogInfo(classId,
                                            taskId,
                                            userId,
                                            day)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same classId, taskId, userId order as the service call.
     */
    fun getMemoryStatForTask(classId: Long, taskId: Long, userId: Long) : Observable<MemoryStat> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getMemoryStatForTask(classId, taskId, userId)
                     .subscribeOn(Schedulers.io())
    }

    /**
     * Returns stats for the whole task rather than one user, so no user id is sent.
     */
    fun getMemoryStats(classId: Long,
                            taskId: Long) : Observable<List<MemoryStat>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getMemoryStats(classId, taskId)
                    .subscribeOn(Schedulers.io())
    }

    /**
     * As in getTaskStudyPlanDayLog, userId and taskId are passed to the service in swapped order.
     */
    fun getTaskStudyPlanInfo(classId: Long,
                             userId: Long,
                             taskId: Long) : Observable<StudyPlanInfo>  {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .getTaskStudyPlanInfo(classId,
                                      taskId,
                                      userId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Also swaps userId and taskId when calling the service.
     */
    fun getTaskStudyPlanSummary(classId: Long,
                                userId: Long,
                                taskId: Long) : Observable<StudyPlanProgressSummary> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service
                .getTaskStudyPlanSummary(classId,
                                         taskId,
                                         userId)
                .subscribeOn(Schedulers.io())
    }

    fun updateSchoolConfig(schoolId: Long, config: SchoolConfig): Observable<Boolean> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.updateSchoolConfig(schoolId, config)
                .subscribeOn(Schedulers.io())
    }

    fun getSchool(schoolId: Long): Observable<SchoolInfo> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchool(schoolId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Pages with offset and count, defaulting to the first 30 entries, as do the other study
     * history queries below.
     */
    fun getStudyHistoryForClass(classId: Long, offset: Int = 0, count: Int = 30): Observable<List<StudyStateInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getStudyHistoryForClass(classId, offset, count)
                .subscribeOn(Schedulers.io())
    }

    fun getStudyHistoryForTask(classId: Long, taskId: Long, offset: Int = 0, count: Int = 30): Observable<List<StudyStateInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getStudyHistoryForTask(classId, taskId, offset, count)
                .subscribeOn(Schedulers.io())
    }

    /**
     * The service takes bookId before userId, the reverse of this method's parameters.
     */
    fun getStudyHistoryForBook(classId: Long, userId: Long, bookId: Long, offset: Int = 0, count: Int = 30): Observable<List<StudyState>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getStudyHistoryForBook(classId, bookId, userId, offset, count)
                .subscribeOn(Schedulers.io())
    }

    fun getStudyHistory(classId: Long, userId: Long, offset: Int = 0, count: Int = 30): Observable<List<StudyState>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getStudyHistory(classId, userId, offset, count)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches a school's classes from the server without touching the cached myClasses list.
     */
    fun getSchoolClasses(schoolId: Long): Observable<List<ClassInfo>> {
        return if (offline())
            Observable.error(NoConnectivityException())
        else client.service.getSchoolClasses(schoolId)
                .subscribeOn(Schedulers.io())
    }

    companion object {
        @JvmField
        val TAG: String = SchoolManager::class.java.simpleName
        @JvmField
        val NAME: String = SchoolManager::class.java.simpleName
    }
}
