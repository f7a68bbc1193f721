/*
 * Receives dialog results; the bundle form forwards to the two-argument form, which does nothing
 * unless it is overridden.
 */
package com.ralvomex.view.util

import android.os.Bundle

interface DialogResultReceiver {
    fun onDialogResult(requestCode: Int, result: DialogResultType) { }
    fun onDialogResult(requestCode: Int, result: DialogResultType, bundle: Bundle?) {
        onDialogResult(requestCode, result)
    }
}
