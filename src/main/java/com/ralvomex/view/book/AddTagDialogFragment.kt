/*
 * Shows a dialog where the user types a hashtag for one book, validates it, and passes it to
 * bm().addTagToBook. onCreate reads the book id from the arguments built by newInstance and
 * creates the suggestion adapter before onCreateDialog inflates the layout and wires the buttons.
 * Pressing OK runs onDone, which writes any validation error onto the input field. On success it
 * notifies the target fragment, if that fragment implements AddTagResultReceiver, and then
 * dismisses the dialog.
 */
package com.ralvomex.view.book

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentAddTagBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.tag.MxTag
import com.ralvomex.view.tag.TagSearchAdapter
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class AddTagDialogFragment : MxDialogFragment() {

    var binding: DialogFragmentAddTagBinding? = null
    var book: BookWithContents? = null

    var tagSearchAdapter: TagSearchAdapter? = null

    /**
     * This stays Book.INVALID_ID when the arguments lack the key, and onDone still submits it
     * unchanged.
     */
    var bookId = Book.INVALID_ID

    /**
     * Returns the message of the first failing rule, or null when the name passes. Lengths are
     * counted after the leading '#' is stripped, so '#' alone fails the minimum.
     */
    private fun check(tag: String): String? {
        val minLength = 1
        val maxLength = 25

        if (tag.length < minLength) {
            return getString(R.string.validate_min_length, minLength)
        }

        if (tag.length > maxLength) {
            return getString(R.string.validate_max_length, maxLength)
        }

        if (!MxTag.isValid(tag)) {
            return getString(R.string.contains_invalid_character)
        }

        return null
    }

    private fun onDone() {
        val inputText = binding?.textIpnut?.text?.toString()?.trim()
        if (inputText.isNullOrEmpty()) {
            binding?.textIpnut?.error = getString(R.string.required)
            return
        }

        // For example, the input ' #novel ' is trimmed to '#novel', passes this check, and 'novel'
        // goes to check.
        if (inputText[0] != '#') {
            binding?.textIpnut?.error = "#" + getString(R.string.is_required)
            return
        }

        val tagName = inputText.substring(1)

        val errorMessage = check(tagName)
        if (errorMessage != null) {
            binding?.textIpnut?.error = errorMessage
            return
        }

        // The result is observed on the main thread because the callbacks touch the fragment and
        // dismiss it. A failure also dismisses the dialog without showing an error.
        bm()
            .addTagToBook(tagName, bookId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onTagAdded()
                    dismiss()
                },
                {
                    dismiss()
                }
            ).disposeBy(bag)
    }

    private fun onTagAdded() {
        val fragment = targetFragment

        if (fragment is AddTagResultReceiver) {
            fragment.onTagAdded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tagSearchAdapter = TagSearchAdapter(bm())
        bookId = arguments?.getLong("bookId", Book.INVALID_ID) ?: Book.INVALID_ID
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.context!!

        val builder = AlertDialog.Builder(context)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.dialog_fragment_add_tag, null, false
        )

        builder.setView(binding?.root)

        // Prefilling '#' satisfies the prefix rule that onDone enforces, and a threshold of 1
        // starts suggestions after one typed character.
        binding?.textIpnut?.setText("#")
        binding?.textIpnut?.requestFocus()
        binding?.textIpnut?.setTagSearchAdapter(tagSearchAdapter)
        binding?.textIpnut?.setMultiTagSuggestionEnabled(false)
        binding?.textIpnut?.setThreshold(1)

        binding?.buttonCancel?.setOnClickListener { dismiss() }
        binding?.buttonOk?.setOnClickListener { onDone() }

        return builder.create()
    }

    companion object {
        fun newInstance(
            targetFragment: Fragment, requestCode: Int, bookId: Long
        ): AddTagDialogFragment {
            val fragment = AddTagDialogFragment()
            fragment.setTargetFragment(targetFragment, requestCode)

            val arguments = Bundle()

            arguments.putLong("bookId", bookId)
            fragment.arguments = arguments

            return fragment
        }
    }
}
