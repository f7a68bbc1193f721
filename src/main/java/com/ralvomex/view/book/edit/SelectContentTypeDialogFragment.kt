/*
 * Shows a dialog with six content types and sends the chosen one back to a target fragment. The
 * flow starts in create, which stores the caller's index in the arguments and registers the target
 * with a request code. Next, onCreate reads the index back. Then each button built in
 * onCreateDialog puts its result code and that same index into a Bundle, dismisses the dialog and
 * calls onDialogResult with POSITIVE. The index is returned unchanged, so the caller gets back
 * exactly the value it passed to create.
 */
package com.ralvomex.view.book.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentSelectContentTypeBinding
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.MxFragment

class SelectContentTypeDialogFragment : MxDialogFragment() {
    var binding: DialogFragmentSelectContentTypeBinding? = null
    /**
     * Stays 0 when there are no arguments. getInt also returns 0 for a missing key.
     */
    var index: Int = 0

    companion object {
        /**
         * Bundle keys. INDEX_KEY carries the index both into the dialog, through its arguments,
         * and back out in the result.
         */
        val RESULT_KEY = "CONTENT_TYPE"
        val INDEX_KEY = "INDEX"

        /**
         * One code per button below, numbered 0 to 5. The receiver compares the RESULT_KEY value
         * against these constants.
         */
        val RESULT_CODE_PAIR = 0
        val RESULT_CODE_SENTENCE = 1
        val RESULT_CODE_QUESTION = 2
        val RESULT_CODE_DICTATION = 3
        val RESULT_CODE_SPEAKING = 4
        val RESULT_CODE_MATH_FORMULA = 5

        fun create(targetFragment: Fragment, requestCode: Int, index: Int): SelectContentTypeDialogFragment {
            val frag = SelectContentTypeDialogFragment()
            // Each button later reads these back through targetFragment and targetRequestCode to
            // decide where its result goes.
            frag.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putInt(INDEX_KEY, index)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The index is read here because onCreate runs before onCreateDialog, so it is already set
        // when the click handlers capture it.
        index = arguments?.getInt(INDEX_KEY) ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // This throws if the fragment is not attached to a context when the dialog is built.
        val builder = AlertDialog.Builder(context!!)
        // The parent is null because the view is handed to the AlertDialog through setView rather
        // than added to a container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fragment_select_content_type, null, false)
        builder.setView(binding?.root)

        binding?.pair?.setOnClickListener {
            val returnBundle = Bundle()
            returnBundle.putInt(RESULT_KEY, RESULT_CODE_PAIR)
            returnBundle.putInt(INDEX_KEY, index)
            // The dialog is dismissed before the result is delivered. The target therefore handles
            // the choice while the dialog is already closing.
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, returnBundle)
        }
        binding?.sentence?.setOnClickListener {
            val returnBundle = Bundle()
            returnBundle.putInt(RESULT_KEY, RESULT_CODE_SENTENCE)
            returnBundle.putInt(INDEX_KEY, index)
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, returnBundle)
        }
        binding?.question?.setOnClickListener {
            val returnBundle = Bundle()
            returnBundle.putInt(RESULT_KEY, RESULT_CODE_QUESTION)
            returnBundle.putInt(INDEX_KEY, index)
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, returnBundle)
        }
        binding?.dictation?.setOnClickListener {
            val returnBundle = Bundle()
            returnBundle.putInt(RESULT_KEY, RESULT_CODE_DICTATION)
            returnBundle.putInt(INDEX_KEY, index)
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, returnBundle)
        }
        binding?.speaking?.setOnClickListener {
            val returnBundle = Bundle()
            returnBundle.putInt(RESULT_KEY, RESULT_CODE_SPEAKING)
            returnBundle.putInt(INDEX_KEY, index)
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, returnBundle)
        }
        // The math button reports RESULT_CODE_MATH_FORMULA, code 5, the last of the six.
        binding?.math?.setOnClickListener {
            val returnBundle = Bundle()
            returnBundle.putInt(RESULT_KEY, RESULT_CODE_MATH_FORMULA)
            returnBundle.putInt(INDEX_KEY, index)
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, returnBundle)
        }
        return builder.create()
    }
}
