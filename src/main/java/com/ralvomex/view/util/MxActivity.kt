/*
 * Base activity that gives subclasses a shared DisposeBag, a FirebaseAnalytics handle, fade
 * transitions and short toast helpers. The analytics handle is obtained in onCreate and cleared in
 * onDestroy, while the bag is disposed in every onStop. startActivity, finish and replaceActivity
 * all apply their fade animations right after the framework call.
 */
package com.ralvomex.view.util

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvomex.R
import com.ralvomex.exception.NoConnectivityException

/**
 * 自作Activity基底クラス
 */
@SuppressLint("Registered")
open class MxActivity : AppCompatActivity(), Mx {

    /**
     * Disposed in onStop rather than onDestroy, so whatever is added to it ends each time the
     * activity stops.
     */
    val bag: DisposeBag = DisposeBag()

    /**
     * Non-null only between onCreate and onDestroy; MxDialogFragment reads it through its host
     * activity.
     */
    var fireBase: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireBase = FirebaseAnalytics.getInstance(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        fireBase = null
    }

    override fun onStop() {
        super.onStop()
        bag.dispose()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun finish() {
        super.finish()
        // Zero means no enter animation for the activity revealed underneath; only this one fades
        // out.
        overridePendingTransition(0, R.anim.fade_out)
    }

    fun replaceActivity(intent: Intent?) {
        // Calls the super versions directly so the overridden finish and startActivity do not each
        // add their own animation; one fade pair is applied after both.
        super.finish()
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out) }

    fun showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    fun showToast(e: Throwable, text: String) {
        // A connectivity failure replaces the caller's text with the generic network error
        // message.
        if (e is NoConnectivityException) {
            showToast(getString(R.string.network_error_title))
        } else {
            showToast(text)
        }
    }
}
