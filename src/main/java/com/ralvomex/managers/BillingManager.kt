package com.ralvomex.managers

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import androidx.fragment.app.Fragment
import com.android.vending.billing.IInAppBillingService
import com.ralvomex.MxApp
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.billing.Item
import com.ralvomex.models.billing.ItemPurchaseInfo
import com.ralvomex.network.NetworkStateReceiver
import com.ralvomex.service.MxClient
import com.ralvomex.util.GsonUtil
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Point purchases through Google Play's in-app billing service (billing API 3). The items come
 * from the server, with their names, prices and descriptions from Play; a purchase is reported to
 * the server, which credits the points, and then consumed on Play so it can be bought again.
 */
class BillingManager {

    companion object {
        @JvmField
        val instance = BillingManager()
        fun get() = instance

        const val API_VERSION = 3
        const val ITEM_TYPE_INAPP = "inapp"
        const val RESPONSE_OK = 0
        const val RESPONSE_SERVICE_UNAVAILABLE = 2
        const val RESPONSE_ERROR = 6

        private const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        private const val VENDING_PACKAGE = "com.android.vending"
        /** getSkuDetails answers at most this many products per call. */
        private const val SKU_DETAILS_MAX = 20
    }

    interface Listener {
        /**
         * Called on the main thread once the billing service is bound and usable.
         */
        fun onServiceConnected()
    }

    /**
     * What Play returns in INAPP_PURCHASE_DATA (a JSON object).
     */
    class PurchaseData {
        var orderId: String = ""
        var packageName: String = ""
        var productId: String = ""
        var purchaseTime: Long = 0
        var purchaseState: Int = 0
        var developerPayload: String = ""
        var purchaseToken: String = ""
    }

    val bag = DisposeBag()

    private val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    private var service: IInAppBillingService? = null
    private var bound = false

    /** Item name (the Play product id) to the server's item id, from the last item list. */
    private val itemIds = ConcurrentHashMap<String, Long>()

    private val context: Context get() = MxApp.context

    private val client: MxClient get() = MxClient.get(AccountManager.get().getCurrentUser())

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = IInAppBillingService.Stub.asInterface(binder)
            if (service != null) {
                listeners.forEach { it.onServiceConnected() }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun bindService() {
        if (bound) return
        val intent = Intent(BIND_ACTION).setPackage(VENDING_PACKAGE)
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindService() {
        if (!bound) return
        context.unbindService(connection)
        bound = false
        service = null
    }

    fun isServiceActive(): Boolean = service != null

    /**
     * The purchasable items in their order, with Play's title, price and description filled in
     * for the products Play knows.
     */
    val items: Observable<List<Item>>
        get() {
            if (NetworkStateReceiver.offline()) {
                return Observable.error(NoConnectivityException())
            }
            val billing = service ?: return Observable.error(IOException("billing service not connected"))
            return client.service.getItems()
                    .subscribeOn(Schedulers.io())
                    .map { items ->
                        items.forEach { itemIds[it.name] = it.id }
                        val details = getSkuDetails(billing, items.map { it.name })
                        items.forEach { item ->
                            details[item.name]?.let {
                                item.playName = it.optString("title")
                                item.playPrice = it.optString("price")
                                item.playDescription = it.optString("description")
                            }
                        }
                        items.sorted()
                    }
        }

    private fun getSkuDetails(billing: IInAppBillingService, skus: List<String>): Map<String, JSONObject> {
        val details = HashMap<String, JSONObject>()
        skus.chunked(SKU_DETAILS_MAX).forEach { chunk ->
            val query = Bundle().apply { putStringArrayList("ITEM_ID_LIST", ArrayList(chunk)) }
            val response = billing.getSkuDetails(API_VERSION, context.packageName, ITEM_TYPE_INAPP, query)
            if (response.getInt("RESPONSE_CODE", RESPONSE_ERROR) != RESPONSE_OK) {
                throw IOException("getSkuDetails failed: " + response.getInt("RESPONSE_CODE", RESPONSE_ERROR))
            }
            response.getStringArrayList("DETAILS_LIST")?.forEach {
                val json = JSONObject(it)
                details[json.getString("productId")] = json
            }
        }
        return details
    }

    /**
     * Starts Play's purchase screen for the item; its answer comes to the fragment's
     * onActivityResult under requestCode. When Play does not offer the purchase, that answer
     * (RESULT_CANCELED with Play's response code) is delivered at once.
     */
    fun buy(fragment: Fragment, itemName: String, requestCode: Int, user: User) {
        var response = RESPONSE_SERVICE_UNAVAILABLE
        var buyIntent: PendingIntent? = null
        service?.let { billing ->
            try {
                val bundle = billing.getBuyIntent(API_VERSION, context.packageName, itemName, ITEM_TYPE_INAPP, user.id.toString())
                response = bundle.getInt("RESPONSE_CODE", RESPONSE_ERROR)
                buyIntent = bundle.getParcelable("BUY_INTENT")
            } catch (e: RemoteException) {
                response = RESPONSE_SERVICE_UNAVAILABLE
            }
        }
        val intent = buyIntent
        if (response == RESPONSE_OK && intent != null) {
            fragment.startIntentSenderForResult(intent.intentSender, requestCode, Intent(), 0, 0, 0, null)
        } else {
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, Intent().putExtra("RESPONSE_CODE", response))
        }
    }

    /**
     * Reports a completed Play purchase to the server, which checks it and credits the points.
     * Emits the purchase status the server records (ItemPurchaseInfo.STATUS_*).
     */
    fun onPurchase(responseCode: Int, purchaseData: String, signature: String): Observable<Int> {
        if (responseCode != RESPONSE_OK) {
            return Observable.error(IOException("purchase not completed: $responseCode"))
        }
        if (NetworkStateReceiver.offline()) {
            return Observable.error(NoConnectivityException())
        }
        val data = GsonUtil.get().fromJson(purchaseData, PurchaseData::class.java)
        val info = ItemPurchaseInfo().apply {
            itemId = itemIds[data.productId] ?: itemId
            itemName = data.productId
            userId = AccountManager.get().getCurrentUser().id
            storeType = ItemPurchaseInfo.ANDROID_PLAY_STORE
            purchaseToken = data.purchaseToken
            this.purchaseData = purchaseData
            orderId = data.orderId
            receipt = signature
            status = ItemPurchaseInfo.STATUS_PURCHASED
            purchasedAt = DateTime(data.purchaseTime)
        }
        return client.service.purchaseItem(info)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Consumes the purchase on Play, so the item can be bought again. Fails unless Play answers OK.
     */
    fun consume(purchaseToken: String): Observable<Int> {
        val billing = service ?: return Observable.error(IOException("billing service not connected"))
        return Observable.fromCallable { billing.consumePurchase(API_VERSION, context.packageName, purchaseToken) }
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (response == RESPONSE_OK) Observable.just(response)
                    else Observable.error<Int>(IOException("consumePurchase failed: $response"))
                }
    }

    /**
     * Finishes the purchases Play still holds as owned (for example after the app stopped between
     * paying and consuming): each is reported to the server and, when accepted, consumed.
     */
    fun consumeAll() {
        val billing = service ?: return
        Observable.fromCallable { getOwnedPurchases(billing) }
                .subscribeOn(Schedulers.io())
                .flatMapIterable { it }
                .concatMap { (data, signature) ->
                    val token = GsonUtil.get().fromJson(data, PurchaseData::class.java).purchaseToken
                    onPurchase(RESPONSE_OK, data, signature)
                            .flatMap { status ->
                                if (status == ItemPurchaseInfo.STATUS_CREATED || status == ItemPurchaseInfo.STATUS_CONSUMED) consume(token)
                                else Observable.error<Int>(IOException("purchase refused: $status"))
                            }
                            // One refused purchase does not keep the others from being finished.
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribe({}, {})
                .disposeBy(bag)
    }

    /**
     * (purchase data, signature) of every owned purchase, over all pages.
     */
    private fun getOwnedPurchases(billing: IInAppBillingService): List<Pair<String, String>> {
        val purchases = ArrayList<Pair<String, String>>()
        var continuationToken: String? = null
        do {
            val bundle = billing.getPurchases(API_VERSION, context.packageName, ITEM_TYPE_INAPP, continuationToken)
            if (bundle.getInt("RESPONSE_CODE", RESPONSE_ERROR) != RESPONSE_OK) break
            val dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: arrayListOf()
            val signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST") ?: arrayListOf()
            dataList.forEachIndexed { i, data -> purchases.add(Pair(data, signatureList.getOrNull(i) ?: "")) }
            continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN")
        } while (continuationToken != null)
        return purchases
    }
}
