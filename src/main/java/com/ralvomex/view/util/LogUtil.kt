/*
 * Sends login and sign-up events, for success and failure, to Firebase Analytics. The error
 * variants copy every key/value pair of the error's map into the event parameters. A null
 * analytics instance skips sending, though the bundle is still built.
 */
package com.ralvomex.view.util

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvomex.service.Error

object LogUtil {

    fun login(analytics: FirebaseAnalytics?) {
        val bundle = Bundle()
        analytics?.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun loginError(analytics: FirebaseAnalytics?, er: Error) {
        val bundle = Bundle()
        er.error.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        analytics?.logEvent(MyEvent.LOGIN_ERROR, bundle)
    }

    fun signUp(analytics: FirebaseAnalytics?, method: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        analytics?.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
    }

    fun signUpError(analytics: FirebaseAnalytics?, method: String, er: Error) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        // Error entries are put after METHOD, so an error key equal to it would overwrite the
        // method value.
        er.error.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        analytics?.logEvent(MyEvent.SIGN_UP_ERROR, bundle)
    }
}
