/*
 * Wraps the remote mini-test calls: fetching a held test's info, an organization's active and
 * completed tests, starting a test, and uploading a result. Each call checks offline() when it is
 * invoked and returns an Observable that errors with NoConnectivityException if so; otherwise the
 * service request is subscribed on the io scheduler.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.miniTest.MiniTestHeldTestInfo
import com.ralvomex.models.miniTest.MiniTestInfo
import com.ralvomex.models.miniTest.MiniTestQuestionAndResultInfo
import com.ralvomex.models.miniTest.MiniTestResultInfo

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MiniTestManager(user: User) : BaseLoadSaveManager(user, MiniTestManager.NAME) {

    companion object {
        val TAG = MiniTestManager::class.java.simpleName
        val NAME = MiniTestManager::class.java.simpleName
    }

    fun getHeldTestInfo(orgId: Long, testId: Long): Observable<MiniTestInfo> = if(offline())
        Observable.error(NoConnectivityException())
    else
        client.service.getHeldTestInfo(orgId, testId).subscribeOn(Schedulers.io())

    fun getOrgActiveMiniTests(orgId: Long): Observable<List<MiniTestHeldTestInfo>> = if(offline())
        Observable.error(NoConnectivityException())
    else
        client.service.getOrgActiveMiniTests(orgId).subscribeOn(Schedulers.io())

    /**
     * Completed tests are paged: with the defaults, offset 0 and limit 30, the first page of up to
     * 30 is requested.
     */
    fun getOrgCompleteMiniTests(orgId: Long, offset: Int = 0, limit: Int = 30): Observable<List<MiniTestHeldTestInfo>> = if(offline())
        Observable.error(NoConnectivityException())
    else
        client.service.getOrgCompletedMiniTests(orgId, offset, limit).subscribeOn(Schedulers.io())

    /**
     * Starting the test and getting its questions and results happen in one service call.
     */
    fun startAndGetResult(orgId: Long, testId: Long): Observable<MiniTestQuestionAndResultInfo> = if (offline())
        Observable.error(NoConnectivityException())
    else
        client.service.startAndGetTest(orgId, testId).subscribeOn(Schedulers.io())


    /**
     * The result the server sends back is emitted, not the one passed in.
     */
    fun uploadTestResult(orgId: Long, testId: Long, result: MiniTestResultInfo): Observable<MiniTestResultInfo> = if (offline())
        Observable.error(NoConnectivityException())
    else
        client.service.uploadTestResult(orgId, testId, result).subscribeOn(Schedulers.io())

    /**
     * Nothing is cached locally, so the load and save hooks are empty.
     */
    override fun loadSynced() {
    }

    override fun saveSynced() {

    }
}
