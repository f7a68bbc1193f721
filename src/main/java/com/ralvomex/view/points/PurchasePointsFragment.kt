/*
 * Lists purchasable billing items and carries a chosen item through purchase, consumption and a
 * points refresh. `onCreate` registers with `BillingManager` and binds its service, and
 * `onDestroy` undoes both. Items load in `onServiceConnected` after `consumeAll`, or in `onStart`
 * when the service is already active. `onItemSelected` starts the buy flow under `REQUEST_BUY`,
 * and `onActivityResult` chains `onPurchase`, `consume` and `getAllPoints` before going back. The
 * browser loading indicator is raised when the view is created and when a purchase starts, and is
 * cleared at each outcome.
 */
package com.ralvomex.view.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.managers.BillingManager
import com.ralvomex.models.billing.Item
import com.ralvomex.util.GsonUtil
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException

class PurchasePointsFragment : BrowserContent(), BillingManager.Listener {
    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is set at creation here rather than in `onCreateView`.
        browser?.setTitle(getString(R.string.purchase_limited_points))

        adapter = ItemAdapter(this)
        // The listener is added before binding, so a connection reported by the manager reaches
        // this fragment.
        billingManager().addListener(this)
        billingManager().bindService()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)

        binding?.refresh?.isEnabled = false

        // The spinner stays up until `load` terminates, because `doOnTerminate` clears it.
        browser?.setLoading(true)
        return binding?.root
    }

    override fun onServiceConnected() {
        // Outstanding purchases are consumed before the item list is fetched.
        billingManager().consumeAll()
        load()
    }

    override fun onStart() {
        super.onStart()
        // When the service is not yet active, loading is left to `onServiceConnected`.
        if (billingManager().isServiceActive()) {
            load()
        }
    }

    private fun load() {
        // `doOnTerminate` runs on both success and error, so the spinner is cleared either way.
        billingManager().items
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { browser?.setLoading(false) }
                .subscribe({ t -> adapter?.dataset = t }, { t ->
                    showToast(t, getString(R.string.cannot_access_internet))
                    // A failed item load leaves the screen after the toast.
                    browser?.onBackPressed()
                }).disposeBy(bag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and removing the listener mirror the two billing calls made in `onCreate`.
        adapter = null
        billingManager().unbindService()
        billingManager().removeListener(this)
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    fun onItemSelected(item: Item) {
        // The spinner is cleared later in `onActivityResult`, on every path that handles
        // `REQUEST_BUY`.
        browser?.setLoading(true)
        // `REQUEST_BUY` is the code `onActivityResult` matches to recognise this purchase result.
        billingManager().buy(this, item.name, REQUEST_BUY, user)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_BUY) {
            // Missing extras fall back to 0 and empty strings, so `data` being null needs no
            // separate branch.
            val responseCode = data?.getIntExtra("RESPONSE_CODE", 0) ?: 0
            val purchaseData = data?.getStringExtra("INAPP_PURCHASE_DATA") ?: ""
            val signatureData = data?.getStringExtra("INAPP_DATA_SIGNATURE") ?: ""

            // A cancelled activity or any non-zero response code only hides the spinner, and
            // nothing is sent to the manager.
            if (resultCode != Activity.RESULT_OK || responseCode != 0) {
                browser?.setLoading(false)
                return
            }

            // The parsed purchase is used only for its `purchaseToken` in the consume step.
            val data = GsonUtil.get().fromJson(purchaseData, BillingManager.PurchaseData::class.java)

            // Each step runs only after the previous one emits, and an error at any step goes
            // straight to the error handler below.
            billingManager().onPurchase(responseCode, purchaseData, signatureData)
                    .flatMap {
                        // statuses 0 and 2 are accepted; anything else fails the purchase
                        if (it == 0 || it == 2) {
                            billingManager().consume(data.purchaseToken)
                        } else Observable.error(IOException())
                    }
                    .flatMap {
                        // The fetched points are not used here; the refresh only has to finish
                        // before the screen closes.
                        pm().getAllPoints()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // After a successful purchase and refresh, the screen is closed.
                        browser?.onBackPressed()

                        browser?.setLoading(false)
                    }, {
                        browser?.setLoading(false)
                        // Failures anywhere in the chain end with this message and the spinner
                        // cleared.
                        showError(it, "Cannot purchase item. Retry later.", "")
                    }).disposeBy(bag)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        var instance: PurchasePointsFragment? = null
        /**
         * `private set` lets other classes read the request code but not change it.
         */
        var REQUEST_BUY = 1
            private set

        /**
         * Returns the shared instance, creating it only on the first call.
         */
        fun get(): PurchasePointsFragment {
            if (instance != null) {
                return instance!!
            }
            instance = PurchasePointsFragment()
            return instance!!
        }
    }
}
