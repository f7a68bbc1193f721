/*
 * Shows the items for a set of tag names passed in the fragment arguments under "tags", fetched
 * through bm().getTag and handed to a TagAdapter. The adapter lives from onCreate to onDestroy.
 * The binding is built in onCreateView, and onStart then wires pull-to-refresh and starts the
 * first load, so loading relies on the view already existing. loadData uses the shared loading
 * flag so requests do not overlap, and a result updates the browser title, goes to hm().add and
 * reloads the adapter.
 */
package com.ralvomex.view.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.tag.MxTag
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException

class TagFragment(): BrowserContent() {

    companion object {
        /**
         * Stores the given tag names in the arguments, where onCreateView reads them back; the
         * bare constructor leaves the names empty.
         */
        fun get(tags: ArrayList<String>): BrowserContent {
            val fragment = TagFragment()
            val args = Bundle()
            args.putStringArrayList("tags", tags)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: TagAdapter? = null
    var tagNames: ArrayList<String> = ArrayList()
    var tags: ArrayList<MxTag> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.adapter = TagAdapter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.adapter = null
    }

    override fun onStart() {
        super.onStart()
        binding?.refresh?.setOnRefreshListener {
            this.loadData()
        }
        this.loadData()
    }

    override fun onStop() {
        super.onStop()
        // Detaching the listener and clearing the spinner stops a stopped fragment from reacting
        // to pulls; onStart attaches it again.
        binding?.refresh?.setOnRefreshListener(null)
        binding?.refresh?.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no names there is nothing to load, so the fragment asks the browser to go back and
        // returns no view, leaving binding null so later binding calls do nothing.
        this.tagNames = this.arguments?.getStringArrayList("tags") ?: ArrayList()
        if (this.tagNames.isEmpty()) {
            this.browser?.onBackPressed()
            return null
        }
        this.browser?.title = ""

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        this.binding?.recyclerView?.adapter = this.adapter
        (this.binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        return this.binding?.root
    }


    private fun loadData() {
        // Sets the flag and returns at once if it was already set, so a refresh during a running
        // request starts nothing new.
        if (this.loading.getAndSet(true)) return
        // The spinner is forced on only before any tag info has arrived; later loads keep the
        // existing rows on screen.
        if (this.adapter?.tagInfo == null) {
            this.binding?.refresh?.isRefreshing = true
        }
        this.bm().getTag(this.tagNames)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tagInfo ->
                val tagNamesText = StringBuilder()
                // The title is every tag's string form joined with no separator.
                for (tag in tagInfo.tags) {
                    tagNamesText.append(tag.toString())
                }
                this.browser?.title = tagNamesText.toString()
                this.binding?.refresh?.isRefreshing = false
                this.loading.set(false)
                this.browser?.setLoading(false)
                this.hm().add(tagInfo.tags)

                this.adapter?.tagInfo = tagInfo
                this.adapter?.reload()
            }, { error ->
                this.binding?.refresh?.isRefreshing = false
                this.loading.set(false)
                this.browser?.setLoading(false)

                if (error is IOException) {
                    this.showToast(error, this.getString(R.string.cannot_access_internet))
                } else {
                    this.showToast(error, this.getString(R.string.cannot_get_the_tag))
                }

                // With no earlier result there is nothing to show, so the fragment goes back;
                // after a failed refresh the old rows stay.
                if (this.adapter?.tagInfo == null) {
                    this.browser?.onBackPressed()
                }
            }).disposeBy(this.bag)
    }

    override fun onBarTap() {
        this.binding?.recyclerView?.smoothScrollToPosition(0)
    }
}
