/*
 * Shows the user's point totals and nearest expiry date, and routes taps to the browser's point
 * sub-screens. `onCreate` asks `pm()` to update once per fragment creation. `onStart` subscribes
 * to `getAllPoints` and binds the result to the layout on the main thread. Errors show a toast and
 * navigate back. The companion keeps a single shared instance.
 */
package com.ralvomex.view.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.FragmentPointsBinding
import com.ralvomex.models.points.AllPoints
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

import org.joda.time.format.DateTimeFormat

class PointFragment : BrowserContent() {
    var binding: FragmentPointsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The refresh is requested before any view exists, while `onStart` is what later reads and
        // shows the points.
        pm().update()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_points, container, false)

        browser?.setTitle(getString(R.string.manage_points))

        // Each card or button only forwards to a browser navigation call, and does nothing while
        // `browser` is null.
        binding?.cardViewMonoPoints?.setOnClickListener { browser?.openMonoPointHistory() }
        binding?.buttonRedeem?.setOnClickListener { browser?.openRedeemPoints() }
        binding?.cardViewLimitedPoints?.setOnClickListener { browser?.openLimitedPointHistory() }
        binding?.buttonPurchase?.setOnClickListener { browser?.openPurchasePoints() }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        pm().getAllPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: AllPoints ->
                    binding?.points = t

                    // A null date means nothing expires, so the non-expiring text is shown.
                    // Otherwise the date goes through Joda's medium date-time style in the default
                    // locale.
                    val exp = t.nearestExpirationDate()
                    if (exp == null)
                        binding?.expireDate?.text = getString(R.string.non_expiring)
                    else
                        binding?.expireDate?.text = exp.toString(DateTimeFormat.mediumDateTime())
                }, { t: Throwable ->
                    showToast(t, getString(R.string.cannot_access_internet))

                    // Loading failures take the user back instead of leaving an empty summary.
                    browser?.onBackPressed()
                }).disposeBy(bag)
    }

    companion object {
        var instance: PointFragment? = null

        /**
         * Returns the cached instance, creating it only when `instance` is null.
         */
        fun get(): PointFragment {
            if (instance != null) {
                return instance!!
            }
            instance = PointFragment()
            return instance!!
        }
    }
}
