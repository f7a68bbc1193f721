/*
 * Lets the user pick one of their own book collections from a spinner, or create a new one, and
 * reports the choice to the target fragment through SelectCollectionReceiver. The list is built by
 * walking the collection tree from bookCollections and is rebuilt whenever bookCollectionUpdated
 * emits while the dialog is started. Choosing the trailing create entry opens
 * CreateNewCollectionDialogFragment with this dialog as its target. When that dialog reports back
 * through onCreateNewCollection, the new collection is forwarded as the selection and this dialog
 * closes.
 */
package com.ralvomex.view.collection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentSelectBookCollectionBinding
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectBookCollectionDialogFragment : MxDialogFragment(), CreateNewCollectionResultReceiver {
    private var adapter: MyAdapter? = null

    companion object {
        /**
         * The default title is read from the string resources and stored in the arguments, which
         * Android restores when the fragment is re-created.
         */
        fun newInstance(
            targetFragment: Fragment,
            requestCode: Int,
            title: String = MxApp.context.getString(R.string.select_group)
        ): SelectBookCollectionDialogFragment {
            val fragment = SelectBookCollectionDialogFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }

        private val ARG_TITLE = "ARG_TITLE"
    }

    /**
     * Passes request code 1 and an empty tag; this dialog stays open until the new collection
     * comes back through onCreateNewCollection.
     */
    private fun createNewCollection() {
        fragmentManager?.let {
            CreateNewCollectionDialogFragment.newInstance(this, 1).show(it, "")
        }
    }

    private fun getCollectionList(): ArrayList<BookCollection> {
        val ret = ArrayList<BookCollection>()
        getCollectionListRec(ret, bm().bookCollections)
        return ret
    }

    /**
     * Walks the tree depth-first, parent before children. A collection is kept only if it is not
     * special, is valid and belongs to the current user, but its children are visited either way,
     * so a skipped parent can still contribute descendants.
     */
    private fun getCollectionListRec(ret: ArrayList<BookCollection>, collection: BookCollection) {
        if (!collection.isSpecial && collection.isValid && collection.info.userId == user.id) {
            ret.add(collection)
        }

        for (c in collection.children) {
            getCollectionListRec(ret, c)
        }
    }

    private fun onSelected(collection: BookCollection?) {
        if (collection == null) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
            return
        }

        (targetFragment as? SelectCollectionReceiver)?.let {
            it.onSelectedCollection(collection)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(ARG_TITLE)
        val builder = AlertDialog.Builder(context!!)
        val activity = activity!!

        val binding = DataBindingUtil.inflate<DialogFragmentSelectBookCollectionBinding>(
            LayoutInflater.from(activity), R.layout.dialog_fragment_select_book_collection, null, false
        )

        adapter = MyAdapter(activity)

        binding.title = title
        binding.spinner.adapter = adapter

        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonOk.setOnClickListener {
            val position = binding.spinner.selectedItemPosition
            // The last position is the adapter's create entry; e.g. with two collections the count
            // is 3, and position 2 opens the create dialog.
            if (position == (adapter?.count ?: 0) - 1) {
                /* Create new collection */
                createNewCollection()
            } else {
                // If the item cannot be cast, onSelected gets null and shows the error toast, and
                // the dialog still dismisses.
                val collection = adapter?.getItem(position) as? BookCollection
                onSelected(collection)
                dismiss()
            }
        }

        builder.setView(binding.root)
        adapter?.setCollections(getCollectionList())

        return builder.create()
    }

    /**
     * Called by the create dialog this fragment targeted, so a newly created collection counts as
     * the user's choice.
     */
    override fun onCreateNewCollection(collection: BookCollection) {
        onSelected(collection)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Results are delivered on the main thread before touching the adapter, and the
        // subscription is handed to bag for disposal.
        bm()
            .bookCollectionUpdated
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter?.setCollections(getCollectionList())
                adapter?.notifyDataSetChanged()
            }
            .disposeBy(bag)
    }
}
