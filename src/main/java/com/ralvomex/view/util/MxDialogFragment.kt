/*
 * Base dialog fragment with its own DisposeBag, disposed on every stop, and a Handler bound to the
 * main looper. On each resume it reports a screen name through the host MxActivity's analytics
 * handle.
 */
package com.ralvomex.view.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.DialogFragment

/**
 * 自作DialogFragment基底クラス
 */
open class MxDialogFragment : DialogFragment(), Mx, DialogResultReceiver {

    val bag: DisposeBag = DisposeBag()

    val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Subclasses override this to change the name logScreen reports.
     */
    open fun getScreenName(): String = this::class.java.simpleName

    open fun logScreen() {
        (activity as? MxActivity)?.apply {
            // Inside apply, this is the activity, so the fragment's class needs the qualified
            // this.
            fireBase?.setCurrentScreen(this, getScreenName(), this@MxDialogFragment.javaClass.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen()
    }

    override fun onStop() {
        super.onStop()
        bag.dispose()
    }

    fun showToast(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

}
