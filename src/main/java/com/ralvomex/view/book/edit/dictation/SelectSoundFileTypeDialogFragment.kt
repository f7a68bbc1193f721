/*
 * A dialog offering two working ways to choose a sound: an audio/mpeg document from the system
 * picker, or an already uploaded Sound file from SelectMxFileDialogFragment. Either path dismisses
 * the dialog and sends a POSITIVE result to the target MxFragment under the target request code.
 * The result bundle holds a Uri under RESULT_KEY_URI or a NodeAndFile under
 * RESULT_KEY_NODE_AND_FILE. The dialog must be built through create so the target and request code
 * are set.
 */
package com.ralvomex.view.book.edit.dictation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentSelectSoundFileTypeBinding
import com.ralvomex.models.file.FileType
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.view.file.SelectMxFileDialogFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.MxFragment

class SelectSoundFileTypeDialogFragment : MxDialogFragment() {

    companion object {

        /**
         * The request code is passed back to the target with the result, so the target can tell
         * this dialog's answer apart from others.
         */
        fun create(targetFragment: Fragment, requestCode: Int): SelectSoundFileTypeDialogFragment {
            val fragment = SelectSoundFileTypeDialogFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            return fragment
        }

        /**
         * Result keys the target reads; each result bundle carries exactly one of them.
         */
        val RESULT_KEY_NODE_AND_FILE = "NODE_AND_FILE"
        val RESULT_KEY_URI = "URI"
        /**
         * 800 marks the picker's activity result and 801 the nested dialog's result, both handled
         * below.
         */
        private val CHOOSE_FILE_REQUEST_CODE = 800
        private val SELECT_MX_FILE_REQUEST_CODE = 801
    }

    var binding: DialogFragmentSelectSoundFileTypeBinding? = null
    var index: Int = 0

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context!!
        val builder = AlertDialog.Builder(context)
        // No parent is given because AlertDialog.Builder attaches the view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fragment_select_sound_file_type, null, false)
        builder.setView(binding?.root)

        binding?.upload?.setOnClickListener {
            chooseFile()
        }

        binding?.record?.setOnClickListener {
        }

        binding?.uploaded?.setOnClickListener {
            selectUploadedFile()
        }

        return builder.create()
    }

    private fun chooseFile() {
        // CATEGORY_OPENABLE limits the choice to documents that can be opened as streams, and the
        // MIME type limits it to audio/mpeg.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "audio/mpeg"
        }
        startActivityForResult(intent, CHOOSE_FILE_REQUEST_CODE)
    }

    private fun selectUploadedFile() {
        // This dialog is the nested dialog's target, so its pick comes back through onDialogResult
        // with code 801.
        val fragment = SelectMxFileDialogFragment.create(this, SELECT_MX_FILE_REQUEST_CODE, FileType.Sound)
        val fragmentManager = fragmentManager
        // When the fragment is not attached there is no fragmentManager, and nothing is shown.
        fragmentManager?.let { fragment.show(it, "select file") }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other codes, a cancelled pick or a null intent are ignored, and the dialog stays open.
        if (requestCode == CHOOSE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            val uri = intent.data
            val bundle = Bundle().apply {
                putParcelable(RESULT_KEY_URI, uri)
            }
            // The dialog is dismissed before the result is forwarded.
            dismiss()
            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, bundle)
        }
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, bundle: Bundle?) {
        when (requestCode) {
            SELECT_MX_FILE_REQUEST_CODE -> {
                // The result type is not checked. Any bundle holding a NodeAndFile is forwarded as
                // POSITIVE. A missing bundle or key, or a value of another type, leaves the dialog
                // open.
                bundle?.getSerializable(SelectMxFileDialogFragment.RESULT_KEY_FILE)
                        ?.let { it as? NodeAndFile }
                        ?.let {
                            val resultBundle = Bundle().apply {
                                putSerializable(RESULT_KEY_NODE_AND_FILE, it)
                            }
                            dismiss()
                            (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, resultBundle)
                        }
            }
        }
    }
}
