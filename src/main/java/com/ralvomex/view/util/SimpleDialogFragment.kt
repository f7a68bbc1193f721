/*
 * Shows an alert dialog with a title, a message and two buttons, and reports which button closed
 * it to the fragment that asked for it. The companion get operator stores the texts and an
 * optional caller bundle in the fragment arguments and records the target fragment and request
 * code. onCreateDialog reads them back, and each button click sets result. onDismiss then passes
 * result, the request code and the bundle to the target's onDialogResult.
 */
package com.ralvomex.view.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class SimpleDialogFragment() : DialogFragment() {
    var bundle: Bundle? = null

    /**
     * Stays CANCEL when the dialog is dismissed without pressing a button, such as by the back
     * key.
     */
    var result: DialogResultType = DialogResultType.CANCEL

    companion object {
        private const val ArgsTitle = "title"
        private const val ArgsMessage = "message"
        private const val ArgsNegative = "negative"
        private const val ArgsPositive = "positive"
        private const val ArgsBundle = "bundle"
        private const val DefaultNegative = "Cancel"
        private const val DefaultPositive = "OK"

        operator fun get(
                fragment: MxFragment,
                requestCode: Int = 100,
                title: String,
                message: String? = null,
                negative: String? = null,
                positive: String? = null,
                bundle: Bundle? = null
        ): DialogFragment {
            val dialogFragment = SimpleDialogFragment()
            dialogFragment.setTargetFragment(fragment, requestCode)
            dialogFragment.arguments = Bundle().apply {
                putString(ArgsTitle, title)
                putString(ArgsMessage, message)
                // Missing labels fall back to the defaults, so a dialog built here always shows
                // both buttons.
                putString(ArgsNegative, negative ?: DefaultNegative)
                putString(ArgsPositive, positive ?: DefaultPositive)
                putBundle(ArgsBundle, bundle)
            }
            return dialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reset on every dialog creation so that a click recorded for an earlier dialog does not
        // carry over into this one.
        result = DialogResultType.CANCEL

        val title = arguments?.getString(ArgsTitle)
        val message = arguments?.getString(ArgsMessage)
        val negative = arguments?.getString(ArgsNegative)
        val positive = arguments?.getString(ArgsPositive)
        bundle = arguments?.getBundle(ArgsBundle)

        return AlertDialog
                .Builder(context!!)
                .apply {
                    setTitle(title)
                    setMessage(message)
                    positive?.let {
                        setPositiveButton(positive) { _, _ -> result = DialogResultType.POSITIVE }
                    }
                    negative?.let {
                        setNegativeButton(negative) { _, _ -> result = DialogResultType.NEGATIVE }
                    }
                }
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val target = targetFragment
        val requestCode = targetRequestCode
        when (target) {
            is MxFragment -> target.onDialogResult(requestCode, result, bundle)
            else          -> Unit
        }
    }
}
