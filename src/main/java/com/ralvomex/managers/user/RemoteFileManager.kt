/*
 * Exposes a remote file search behind an offline guard: when offline() is true the returned
 * Observable fails with NoConnectivityException and no service call is made. The inherited load
 * and save hooks are empty and both needs checks return false, so this manager has nothing to
 * sync.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.models.file.SearchFileQuery
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteFileManager(user: User): BaseLoadSaveManager(user, NAME) {

    companion object {
        val TAG: String = RemoteFileManager::class.java.simpleName
        val NAME = RemoteFileManager::class.java.simpleName
    }

    override fun loadSynced() {

    }

    override fun needsLoad(): Boolean {
        return false
    }

    override fun saveSynced() {

    }

    override fun needsSave(): Boolean {
        return false
    }

    fun searchFiles(query: SearchFileQuery): Observable<List<NodeAndFile>> {
        return if (!offline()) {
            client.service.searchFiles(query)
                    .subscribeOn(Schedulers.io())
        } else {
            Observable.error(NoConnectivityException())
        }
    }
}
