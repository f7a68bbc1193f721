/*
 * Shows an error alert with an optional title, an optional message and an OK button, then makes
 * the calling fragment's activity go back when the alert closes. get stores the caller as the
 * target fragment and the texts as arguments, and onCreateDialog reads them back. result records
 * whether OK was pressed, but dismissal does the same thing either way.
 */
package com.ralvomex.view.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ErrorDialogFragment : DialogFragment() {
    var result: DialogResultType = DialogResultType.CANCEL

    companion object {
        fun get(fragment: MxFragment,
                title: String? = null,
                message: String? = null): DialogFragment {
            val f = ErrorDialogFragment()
            f.setTargetFragment(fragment, 0)
            f.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
            return f
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The value is reset on each build, so closing without OK leaves CANCEL.
        result = DialogResultType.CANCEL

        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        // A null title or message simply leaves that part of the alert empty.
        return AlertDialog
                .Builder(context!!)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK") { _, _ ->
                    result = DialogResultType.POSITIVE
                }
                .create()
    }

    /**
     * Any dismissal, by OK or by cancelling, sends back to the target's activity; if the target is
     * not an MxFragment or has no activity, nothing happens.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (targetFragment as? MxFragment)?.activity?.onBackPressed()
    }
}
