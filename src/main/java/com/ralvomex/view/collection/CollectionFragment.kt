/*
 * Shows a user's book collection tree as a list and lets the user move between nested collections.
 * get caches one fragment per owner id, while new builds an uncached fragment that opens at a
 * given collection. The adapter holds the collection and the current position and survives view
 * recreation; the binding and layout manager exist only between onCreateView and onDestroyView. On
 * start, a library whose owner id matches user.id is read from bm() and reloaded on matching
 * update events, while any other owner's library is fetched once from um(). Back navigation, the
 * FAB and the background all follow the adapter's current collection.
 */
package com.ralvomex.view.collection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.main.MainPageFragment
import com.ralvomex.view.util.ColorUtil
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CollectionFragment : BrowserContent(), MainPageFragment, CreateNewCollectionResultReceiver {

    private var owner: User? = null
    private var adapter: CollectionAdapter? = null
    internal var binding: FragmentRefreshRecyclerViewBinding? = null
    internal var layoutManager: LinearLayoutManager? = null

    companion object {

        /**
         * Holds one cached fragment per owner id. Only get fills this map, and onDestroy removes
         * an entry only while it still points to the fragment being destroyed.
         */
        var instance = HashMap<Long, CollectionFragment>()

        fun get(owner: User): CollectionFragment {
            instance[owner.id]?.let {
                return it
            }
            return CollectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("user", owner)
                }
            }.also {
                instance[owner.id] = it
            }
        }

        /**
         * The result is not cached, so several fragments for the same owner can exist; each opens
         * at collectionId, which defaults to the root.
         */
        fun new(owner: User, collectionId: Long = BookCollection.ROOT_ID): CollectionFragment {
            return CollectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("user", owner)
                    putSerializable("collectionId", collectionId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = CollectionAdapter(this)
        owner = arguments?.getSerializable("user") as? User
        // A saved state takes priority over the arguments, so a recreated fragment reopens the
        // collection the user had navigated to; with neither, the root is shown.
        when (savedInstanceState) {
            null -> adapter?.current = arguments?.getLong("collectionId", BookCollection.ROOT_ID) ?: BookCollection.ROOT_ID
            else -> adapter?.current = savedInstanceState.getLong("collectionId", BookCollection.ROOT_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an owner argument there is nothing to show, so the fragment asks the browser to
        // go back and returns no view.
        owner ?: run {
            browser?.onBackPressed()
            return null
        }

        browser?.title = getString(R.string.a_library, owner?.displayId)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)

        binding?.recyclerView?.adapter = adapter

        layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        // The adapter's touch helper is bound to this view here and unbound in onDestroyView, so
        // it does not keep a destroyed RecyclerView.
        adapter?.itemTouchHelper?.attachToRecyclerView(binding?.recyclerView)

        // Disable change animations so updated items do not flicker
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The check leaves the entry alone if it points to another fragment, so a fragment made by
        // new never evicts the one that get handed out for the same owner.
        owner?.id?.let {
            if (instance[it] === this) {
                instance.remove(it)
            }
        }
        // The adapter is created in onCreate and dropped only here, so it outlives view recreation
        // and keeps the current collection.
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter?.itemTouchHelper?.attachToRecyclerView(null)
        // Detaching the adapter lets the old view be released while the adapter itself is kept for
        // the next view.
        binding?.recyclerView?.adapter = null
        binding = null
        layoutManager = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so that onCreate restores the same collection; with no adapter, the root id is
        // stored.
        outState.putLong("collectionId", adapter?.current ?: BookCollection.ROOT_ID)
    }

    override fun back(): Boolean {
        // Inside a nested collection, back moves up one level and consumes the event; at the root
        // it returns false so the browser handles back itself.
        if (adapter?.current != BookCollection.ROOT_ID) {
            adapter?.onBack()
            return true
        } else {
            return false
        }
    }

    /**
     * Tapping the bar and tapping the tab both scroll the list back to the top.
     */
    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onTabClick() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun showFab(): Boolean {
        val currentCollection = adapter?.currentCollection()
        // The FAB shows only for a special collection that the adapter reports as mine; any other
        // collection, or none, hides it.
        if (currentCollection?.isSpecial() == true) {
            return adapter?.isMine() ?: false
        } else {
            return false
        }
    }

    override fun onFabClick() {
        // context!! throws if the fragment is no longer attached when the FAB is tapped.
        val intent = Intent(context!!, CreateBookActivity::class.java)
        context?.startActivity(intent)
    }

    override fun fabResource(): Int {
        return R.drawable.ic_add_white_24dp
    }

    override fun onStart() {
        super.onStart()

        val owner = owner

        // This branch runs only when the owner's id equals user.id; every other owner takes the
        // um() branch below.
        if (owner?.id == user.id) {
            Observable.merge(
                    bm()
                            .bookCollectionUpdated
                            .filter {
                                // An update passes only if its id is the collection currently
                                // shown or is found inside the held collection tree; all other
                                // updates are dropped.
                                if (adapter?.current == it) {
                                    true
                                } else {
                                    if (adapter?.collection?.find(it) != null) {
                                        true
                                    } else {
                                        false
                                    }
                                }
                            },
                    mm()
                            .memoryStateUpdated)
                    .subscribe({
                        // Every update that passes, and every memoryStateUpdated event, triggers a
                        // reload; errors are ignored by the empty handler.
                        loadMyLibrary()
                    }, {}).disposeBy(bag)

            // The initial load is skipped only when the held collection deepEquals
            // bm().bookCollections and its info.userId matches the owner. For example, a held tree
            // with userId 5 shown for owner 7 is reloaded even though its contents match.
            if (adapter?.collection != null) {
                if (bm().bookCollections.deepEquals(adapter?.collection)) {
                    if (adapter?.collection?.info?.userId != this.owner?.id) {
                        loadMyLibrary()
                    }
                } else {
                    loadMyLibrary()
                }
            } else {
                loadMyLibrary()
            }

            // Pull-to-refresh is wired up only for a library whose owner matches user.id.
            binding?.refresh?.setOnRefreshListener {
                refresh()
            }
        } else {
            // Another owner's library is fetched once per start; a null owner id is sent as -1.
            um().getUserBookCollections(owner?.id ?: -1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        adapter?.collection = it.copy()
                        // The background is set before reload because it depends on the collection
                        // that is now current.
                        updateBackground()
                        adapter?.reload()
                    }, {
                        // On failure, a toast is shown and the fragment backs out of the browser.
                        showToast(it, getString(R.string.couldnt_get_books))
                        browser?.onBackPressed()
                    })
                    .disposeBy(bag)
        }
    }

    private fun loadMyLibrary() {
        // getAndSet makes any call that overlaps a pending load return at once; both callbacks
        // clear the flag so that a later update can load again.
        if (loading.getAndSet(true)) {
            return
        }
        // just reads bm().bookCollections at call time, and observeOn delivers the value on the
        // main thread, where the adapter is changed.
        Observable.just(bm().bookCollections)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter?.collection = it.copy()
                    updateBackground()
                    adapter?.reload()
                    loading.set(false)
                }, {
                    loading.set(false)
                })
                .disposeBy(bag)
    }

    private fun refresh() {
        // A special collection refreshes through checkUpdate, any other collection re-fetches
        // itself by its info id, and with no collection the spinner simply stops. The callbacks
        // only end the spinner and report errors; they do not use the result.
        val currentCollection = adapter?.currentCollection()
        if (currentCollection?.isSpecial() == true) {
            bm().checkUpdate()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding?.refresh?.isRefreshing = false
                    }, {
                        binding?.refresh?.isRefreshing = false
                        showError(it, getString(R.string.couldnt_get_books), "")
                    })
                    .disposeBy(bag)
        } else if (currentCollection != null) {
            bm().getBookCollection(currentCollection.info.id, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        binding?.refresh?.isRefreshing = false
                    }, { it: Throwable ->
                        binding?.refresh?.isRefreshing = false
                        showError(it, getString(R.string.couldnt_get_books), "")
                    })
                    .disposeBy(bag)
        } else {
            binding?.refresh?.isRefreshing = false
        }
    }

    override fun onCreateNewCollection(collection: BookCollection) {
    }

    /**
     * Called here after each load, and ends by asking MainActivity to update its FAB, because
     * showFab depends on the current collection.
     */
    fun updateBackground () {
        val currentCollection = adapter?.currentCollection()
        // The root uses the app background colour with a transparent list. Any other collection
        // gets ColorUtil.random of its id behind a light grey list at alpha 204, that is 204/255 =
        // 80% opaque.
        if (currentCollection != null && currentCollection.isRoot()) {
            binding?.root?.apply {
                setBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorBackground))
            }
            binding?.recyclerView?.apply {
                setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            // With no current collection, the id falls back to 0.
            val id = currentCollection?.info?.id ?: 0L
            binding?.root?.apply {
                setBackgroundColor(ColorUtil.random(id))
            }
            binding?.recyclerView?.apply {
                setBackgroundColor(Color.argb(204, 238, 238, 238))
            }
        }
        (activity as? MainActivity)?.updateFab()
    }
}
