/*
 * Shows a plain message in an AlertDialog with no buttons. The factory stores the message under
 * "message" and records the calling fragment as target with request code 0. onCreateDialog reads
 * the message back and resets result to CANCEL each time the dialog is built.
 */
package com.ralvomex.view.util

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class MessageDialogFragment : DialogFragment() {

    var result: DialogResultType = DialogResultType.CANCEL

    companion object {

        fun get(fragment: MxFragment, message: String): DialogFragment {
            val dialogFragment = MessageDialogFragment()
            dialogFragment.setTargetFragment(fragment, 0)
            val bundle = Bundle()
            bundle.putString("message", message)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        result = DialogResultType.CANCEL
        val message = arguments?.getString("message")

        // onCreateDialog runs while the fragment is attached, which the !! relies on.
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(message)
        return builder.create()
    }
}
