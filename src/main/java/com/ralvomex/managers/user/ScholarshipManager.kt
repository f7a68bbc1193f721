/*
 * Forwards scholarship create, read, update, state-change, grant-check and history requests to the
 * remote service, each as an Observable. Every public method first checks offline(); when it is
 * true it returns an Observable that fails with NoConnectivityException and sends nothing.
 * Requests subscribe on the io scheduler, except checkScholarship, which uses a new thread. The
 * inherited load and save hooks are empty and both needs checks return false, so the manager keeps
 * no local copy of the data.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.scholarship.GrantedScholarship
import com.ralvomex.models.scholarship.ScholarshipGrantHistInfo
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.models.scholarship.StudyResultForScholarship
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The simple class name is passed to the base constructor as this manager's name.
 */
class ScholarshipManager(user: User) : BaseLoadSaveManager(user, ScholarshipManager::class.java.simpleName) {

    override fun loadSynced() {

    }

    override fun saveSynced() {

    }

    override fun needsSave(): Boolean {
        return false
    }

    override fun needsLoad(): Boolean {
        return false
    }

    fun createScholarship(scholarship: ScholarshipInfo): Observable<ScholarshipInfo> {
        return if (!offline()) {
            client.service.createScholarship(scholarship)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun searchScholarships(): Observable<List<ScholarshipInfo>> {
        return if (!offline()) {
            client.service.searchScholarships()
                    .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun getScholarship(id: Long): Observable<ScholarshipInfo> {
        return if (!offline()) {
            // Unlike the other calls here, this lookup goes through client.shortService rather
            // than client.service.
            client.shortService.getScholarship(id)
                    .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun getScholarshipForBook(id: Long): Observable<List<ScholarshipInfo>> {
        return if (!offline()) {
            // A negative id short-circuits to an empty list with no request, but only after the
            // offline check: offline with id -1 still fails with NoConnectivityException, while
            // online it emits an empty list.
            if (id < 0) Observable.just(listOf()) else
                client.service.getScholarshipsForBook(id)
                        .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun getMyScholarships(): Observable<List<ScholarshipInfo>> {
        return if (!offline()) {
            client.service.getMyScholarships()
                    .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun updateScholarship(info: ScholarshipInfo): Observable<Boolean> {
        return if (!offline()) {
            // The path id comes from the scholarship nested inside info, so the payload and the
            // target id match.
            client.service.updateScholarship(info.scholarship.id, info)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    /**
     * Suspend, activate, cancel and delete take only the id and emit the service's Boolean result.
     */
    fun suspendScholarship(id: Long): Observable<Boolean> {
        return if (!offline()) {
            client.service.suspendScholarship(id)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun activateScholarship(id: Long): Observable<Boolean> {
        return if (!offline()) {
            client.service.activateScholarship(id)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())

        }
    }

    fun checkScholarship(id: Long, studyResult: StudyResultForScholarship): Observable<List<GrantedScholarship>> {
        return if (!offline()) {
            client.service.checkGrantedScholarships(id, studyResult)
                .subscribeOn(Schedulers.newThread())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun deleteScholarship(id: Long): Observable<Boolean> {
        return if (!offline()) {
            client.service.deleteScholarship(id)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun cancelScholarship(id: Long): Observable<Boolean> {
        return if (!offline()) {
            client.service.cancelScholarship(id)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }

    fun getScholarshipHist(id: Long, histId: Long): Observable<List<ScholarshipGrantHistInfo>> {
        return if (!offline()) {
            client.service.getScholarshipHist(id, histId)
                .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }
}
