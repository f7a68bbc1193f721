/*
 * Fetches the current user's publishers and publisher items from the remote service, subscribed on
 * the io scheduler. When offline() is true each call returns an Observable that errors with
 * NoConnectivityException instead of sending a request.
 */
package com.ralvomex.managers.user

import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.marketplace.MarketplaceItemWithContents
import com.ralvomex.models.marketplace.Publisher

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MarketplaceManager(user: User) : BaseLoadSaveManager(user, MarketplaceManager::class.java.simpleName) {

    fun getMyPublisherItems(): Observable<List<MarketplaceItemWithContents>> = if (offline())
        Observable.error(NoConnectivityException())
    else
        client.service.myPublisherItems.subscribeOn(Schedulers.io())

    fun getMyPublishers(): Observable<List<Publisher>> = if (offline())
        Observable.error(NoConnectivityException())
    else
        client.service.myPublishers.subscribeOn(Schedulers.io())

    /**
     * No state is kept locally, so there is nothing to load or save.
     */
    override fun loadSynced() {

    }


    override fun saveSynced() {

    }
}
