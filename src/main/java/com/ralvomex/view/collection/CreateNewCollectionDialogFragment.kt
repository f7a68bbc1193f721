/*
 * Shows a dialog for naming a book collection, either editing an existing one or building a new
 * one under the root. onCreate resolves the collection from the optional id argument before
 * onCreateDialog binds it to the form, so that order matters: the binding reads the collection
 * field as it stands then. The create button validates the title and description, writes them into
 * the collection and saves it through updateBookCollection. On success it hands the collection to
 * the target fragment if that fragment implements CreateNewCollectionResultReceiver, and the
 * dialog then dismisses itself.
 */
package com.ralvomex.view.collection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogCreateFolderBinding
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.view.util.MxDialogFragment
import org.joda.time.DateTime

class CreateNewCollectionDialogFragment : MxDialogFragment() {
    /**
     * Set in onCreate; if the lookup by id yields null it stays null and the dialog dismisses
     * itself.
     */
    var collection: BookCollection? = null

    companion object {
        /**
         * Without an id argument, onCreate falls back to the invalid id and starts a new
         * collection; the request code travels with the target fragment.
         */
        fun newInstance(targetFragment: Fragment, requestCode: Int): CreateNewCollectionDialogFragment {
            val fragment = CreateNewCollectionDialogFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            return fragment
        }

        /**
         * Passing an id makes the dialog load and edit that collection instead of creating one.
         */
        fun newInstance(targetFragment: Fragment, requestCode: Int, id: Long): CreateNewCollectionDialogFragment {
            val fragment = newInstance(targetFragment, requestCode)
            val args = Bundle()
            args.putLong(ARG_COLLECTION_ID, id)
            fragment.arguments = args
            return fragment
        }

        val ARG_COLLECTION_ID = "collectionId"
    }

    var binding: DialogCreateFolderBinding? = null

    /**
     * A null collection and a false result from updateBookCollection both end in the same error
     * toast and skip the receiver callback.
     */
    private fun updateCollection(collection: BookCollection?) {
        if (collection == null) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
            return
        }
        if (!bm().updateBookCollection(collection)) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
            return
        }

        (targetFragment as? CreateNewCollectionResultReceiver)?.let {
            it.onCreateNewCollection(collection)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -3 means no existing collection was given: a new one is created
        val collectionId = arguments?.getLong(ARG_COLLECTION_ID, BookCollection.INVALID_ID) ?: BookCollection.INVALID_ID
        if (collectionId != BookCollection.INVALID_ID) {
            collection = bm().getLocalBookCollection(collectionId)
        } else {
            // A new collection goes under the root and takes the next priority value, e.g. a
            // current maximum of 4 gives 5; it is also stamped with the current user and the
            // current time.
            collection = BookCollection()
            collection?.parentInfo?.collectionId = BookCollection.ROOT_ID
            collection?.parentInfo?.priority = bm().bookCollections.maxPriority + 1
            collection?.info?.userId = user.id
            collection?.info?.createdAt = DateTime.now()
        }

        // Closes the dialog when there is nothing to edit.
        if (collection == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_create_folder,
            null,
            false
        )
        builder.setView(binding?.root)
        // Relies on onCreate having already set the collection.
        binding?.collection = collection
        binding?.createButton?.setOnClickListener {
            onCreateButtonClick()
        }
        return builder.create()
    }

    fun onCreateButtonClick() {
        val title = binding?.editTextTitle?.text.toString()
        val description = binding?.editTextDescription?.text.toString()

        // The checks run in order and stop at the first failure, putting the error on that field
        // and leaving the dialog open. For example, a 40-character title fails the second check,
        // and a 600-character description is only reported once the title passes.
        if (title.isEmpty()) {
            binding?.editTextTitle?.error = getString(R.string.required)
            return
        }
        if (title.length > 32) {
            binding?.editTextTitle?.error = getString(R.string.validate_max_length, 32)
            return
        }
        if (description.length > 512) {
            binding?.editTextDescription?.error = getString(R.string.validate_max_length, 512)
            return
        }

        // Fields are written only after every check passes, so rejected input leaves the
        // collection untouched.
        collection?.info?.title = title
        collection?.info?.description = description
        updateCollection(collection)

        dismiss()
    }

    override fun onStop() {
        super.onStop()
    }
}
