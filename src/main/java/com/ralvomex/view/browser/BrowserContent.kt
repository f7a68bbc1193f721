/*
 * Base class for fragments hosted in a BrowserActivity. While started, each one is listed in the
 * activity's activeFragments, and both start and stop clear the loading state. Outside that
 * activity, browser is null and these calls are skipped.
 */
package com.ralvomex.view.browser

import com.ralvomex.view.util.MxFragment

abstract class BrowserContent : MxFragment() {

    val browser get() = activity as? BrowserActivity

    override fun onStart() {
        super.onStart()

        browser?.activeFragments?.add(this)
        browser?.setLoading(false)
    }

    override fun onStop() {
        super.onStop()

        browser?.activeFragments?.remove(this)
        browser?.setLoading(false)
    }

    open fun onBarTap() {}

    open fun back() = false
}
