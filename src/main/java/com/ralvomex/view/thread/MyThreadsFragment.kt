/*
 * Screen listing the user's threads, loaded through thm().getMyThreads and narrowed to the current
 * organization before being handed to MyThreadsAdapter. The adapter is created in onCreate and
 * attached to the recycler in onCreateView. A load runs on every onStart and on each
 * swipe-to-refresh. An atomic loading flag keeps loads from overlapping, and the refresh spinner
 * is switched on at view creation and cleared when a load ends.
 */
package com.ralvomex.view.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class MyThreadsFragment : BrowserContent() {

  var adapter: MyThreadsAdapter? = null

  var binding: FragmentRefreshFabRecyclerBinding? = null

  companion object {
    fun get(): BrowserContent {
      return MyThreadsFragment()
    }
  }

  /**
   * Every caller in this class passes true, so force is never false here.
   */
  private fun load(force: Boolean = true) {
    // getAndSet claims the flag atomically, so a refresh started while a load is running returns
    // without doing anything; the running load's doFinally still clears the spinner.
    if (!loading.getAndSet(true)) {
      thm().getMyThreads(force)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally {
            // doFinally runs on success, on error and on disposal, so the spinner and the flag are
            // reset whichever way the load ends.
            binding?.refresh?.isRefreshing = false
            loading.set(false)
          }
          .subscribe({ threads ->
            val currentOrg = orm().getCurrentOrg()
            // Only keep threads whose school and class belong to the current organization
            adapter?.threads = threads.filter { info ->
              (info.school == null || info.school?.orgId == currentOrg?.id)
                  && (info.clazz == null || info.clazz?.orgId == currentOrg?.id)
            }
            // The empty-list overlay also shows when the adapter is null; for example, three
            // threads that all belong to another organization filter down to zero and show the
            // overlay.
            binding?.showOverlay = adapter?.threads?.isEmpty() ?: true
            adapter?.notifyDataSetChanged()
          }, { error -> showToast(error, getString(R.string.couldnt_get_topics)) })
          .disposeBy(bag)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter = MyThreadsAdapter(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_refresh_fab_recycler, container, false
    )
    binding?.recyclerView?.adapter = adapter
    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    binding?.setNoDataMessage(getString(R.string.no_topic_message))
    binding?.setNoDataImage(R.drawable.no_topic_logo)
    (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.
        supportsChangeAnimations = false
    // Shows the spinner from the start, since onStart begins a load right away.
    binding?.refresh?.isRefreshing = true
    binding?.fab?.show()
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Recycles the cards, so their update subscriptions end with the page.
    binding?.recyclerView?.adapter = null
    adapter = null
  }

  override fun onStart() {
    super.onStart()
    browser?.title = getString(R.string.watching_topics)
    // The listener is set in onStart, next to the initial load, and forces a fresh fetch on each
    // pull.
    binding?.refresh?.setOnRefreshListener { load(true) }
    load(true)
  }
}
