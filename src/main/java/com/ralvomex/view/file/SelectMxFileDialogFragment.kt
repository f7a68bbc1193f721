/*
 * Shows a dialog listing files of one FileType in pages and returns the tapped one to the target
 * fragment. create stores the target, request code and type argument, and onCreateDialog reads the
 * type and wires the adapter. onStart runs load, which replaces the list with the first page; the
 * adapter then calls loadMore, which appends pages from the current count until an empty page
 * clears hasMore. Subscriptions are disposed by bag.
 */
package com.ralvomex.view.file

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.models.file.FileType
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.models.file.SearchFileQuery
import com.ralvomex.view.util.DialogResultReceiver
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectMxFileDialogFragment : MxDialogFragment() {
    companion object {
        val RESULT_KEY_FILE = "RESULT_FILE"

        val ARG_FILE_TYPE = "ARG_FILE_TYPE"

        fun create(
            targetFragment: Fragment,
            requestCode: Int,
            fileType: FileType
        ): SelectMxFileDialogFragment {
            val dialogFragment = SelectMxFileDialogFragment()
            dialogFragment.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putSerializable(ARG_FILE_TYPE, fileType)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    private var fileType = FileType.None

    var binding: FragmentRefreshFabRecyclerBinding? = null

    private var adapter: FilesAdapter? = null

    /**
     * Set from the first page in load and cleared by an empty page in loadMore; while false,
     * loadMore does nothing.
     */
    var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context!!
        val builder = AlertDialog.Builder(ctx)

        // Falls back to None when arguments are missing or the value is not a FileType.
        fileType = arguments?.getSerializable(ARG_FILE_TYPE) as? FileType ?: FileType.None

        val binding =
            DataBindingUtil.inflate<FragmentRefreshFabRecyclerBinding>(
                LayoutInflater.from(ctx), R.layout.fragment_refresh_fab_recycler, null, false)
        this.binding = binding
        builder.setView(binding?.root)
        binding?.fab?.show()

        adapter = FilesAdapter(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // Pull-to-refresh stays off; load still clears the spinner in doFinally.
        binding?.refresh?.isEnabled = false

        return builder.create()
    }

    private fun load() {
        val query = SearchFileQuery()
        query.fileType = fileType.rawValue

        rfm().searchFiles(query)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding?.refresh?.isRefreshing = false }
            .subscribe(
                {
                    // An empty first page stops any paging from the adapter.
                    hasMore = it.isNotEmpty()
                    adapter?.files = arrayListOf(*it.toTypedArray())
                    adapter?.notifyDataSetChanged()
                },
                {
                    // Load failures are ignored
                })
            .disposeBy(bag)
    }

    fun loadMore() {
        if (!hasMore) {
            return
        }

        val query = SearchFileQuery()
        query.fileType = fileType.rawValue
        // The offset is the count already shown: with 20 files loaded, the next query starts at
        // 20.
        query.start = adapter?.files?.size ?: 0

        rfm()
            .searchFiles(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.isEmpty()) {
                        hasMore = false
                    }
                    // Read when the page arrives, so with 20 files and 15 returned, rows 20
                    // through 34 are announced as inserted.
                    val start = adapter?.files?.size ?: 0
                    adapter?.files?.addAll(it)
                    adapter?.notifyItemRangeInserted(start, it.size)
                },
                {
                    // Load failures are ignored
                })
            .disposeBy(bag)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list goes back to the first page whenever the dialog
        // restarts.
        load()
    }

    fun onFileSelected(file: NodeAndFile) {
        val data = Bundle()
        data.putSerializable(RESULT_KEY_FILE, file)
        // The dialog closes first; the file reaches the target only if it implements
        // DialogResultReceiver, keyed by RESULT_KEY_FILE with POSITIVE.
        dismiss()
        (targetFragment as? DialogResultReceiver)?.onDialogResult(
            targetRequestCode, DialogResultType.POSITIVE, data)
    }
}
