/*
 * Base fragment that ties per-screen state to the lifecycle and shows errors to the user. On
 * resume it reports the screen name to the host activity's analytics. onStart and onStop flip
 * isStarted, and onStop also disposes the bag and clears loading, so subscriptions and busy state
 * end with each visible period. The error, message and toast helpers come in pairs: the Throwable
 * variants swap in network strings for NoConnectivityException and then call the plain variants.
 * The plain variants show a dialog or toast only while a fragment manager or context is present.
 */
package com.ralvomex.view.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ralvomex.R
import com.ralvomex.exception.NoConnectivityException

import java.util.concurrent.atomic.AtomicBoolean

open class MxFragment : Fragment(), Mx, DialogResultReceiver {
    val bag = DisposeBag()
    var isStarted = false
    /**
     * Computed on each read from the runtime class, so every subclass reports its own simple name.
     */
    val screenName: String
        get() = javaClass.simpleName

    /**
     * Cleared in onStop, so a stop in the middle of a load does not leave it set for the next
     * start.
     */
    val loading = AtomicBoolean()

    val mHandler = Handler(Looper.getMainLooper())

    open fun logScreen() {
        val activity = this.activity
        // Reported only when the host is an MxActivity whose fireBase is non-null; otherwise
        // nothing is logged.
        if (activity is MxActivity) {
            activity.fireBase
                ?.setCurrentScreen(activity, screenName, javaClass.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        bag.dispose()
        loading.set(false)
    }

    fun showError(e: Throwable, title: String, message: String?) {
        // CAUTION: different string for network connectivity issue
        if (e is NoConnectivityException) {
            showError(
                    getString(R.string.network_error_title),
                    getString(R.string.network_error_message)
            )
        } else {
            showError(title, message)
        }
    }

    fun showMessage(e: Throwable, message: String) {
        // CAUTION: different string for network connectivity issue
        if (e is NoConnectivityException) {
            showMessage(getString(R.string.network_error_message))
        } else {
            showMessage(message)
        }
    }

    fun showToast(e: Throwable, text: String) {
        // CAUTION: different string for network connectivity issue
        if (e is NoConnectivityException) {
            // The toast uses the network error title here, while showMessage uses the network
            // error message.
            showToast(getString(R.string.network_error_title))
        } else {
            showToast(text)
        }
    }

    fun showError(title: String, message: String?) {
        // With no fragment manager the dialog is skipped without any notice.
        fragmentManager?.let {
            ErrorDialogFragment.get(this, title, message).show(it, "ErrorDialog")
        }
    }

    fun showMessage(message: String) {
        fragmentManager?.let {
            MessageDialogFragment.get(this, message).show(it, "MessageDialog")
        }
    }

    fun showToast(text: String) {
        // With no context, no toast is shown.
        context?.let {
            Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
        }
    }
}
