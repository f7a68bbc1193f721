/*
 * Shows one user's profile in a refreshable list, picking the user either by numeric id or by the
 * atId string stored in the fragment arguments. onCreateView reads those arguments and leaves the
 * screen at once if neither is set. onStart then calls load, which fetches the user and records
 * its id. It then starts loadAddiitonal, pairs the user with follow data and hands both to the
 * adapter on the main thread. Each extra fetch fills its own adapter section, and every
 * subscription is added to bag.
 */
package com.ralvomex.view.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.account.User
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class UserFragment: BrowserContent() {
    private var binding: FragmentRefreshRecyclerViewBinding? = null

    private var adapter: UserAdapter? = null

    // -1 means no user id was given; the user is then looked up by atId
    var userId: Long = User.INVALID_USER_ID

    var atId: String = ""

    companion object {
        /**
         * Stores the id under the "userId" key, which onCreateView reads back with the same key.
         */
        fun get(userId: Long): BrowserContent {
            return UserFragment().also {
                it.arguments = Bundle().apply {
                    putLong("userId", userId)
                }
            }
        }

        /**
         * Stores the handle under "atId"; userId stays invalid, so load looks the user up by this
         * string.
         */
        fun get(atId: String): BrowserContent {
            return UserFragment().also {
                it.arguments = Bundle().apply {
                    putString("atId", atId)
                }
            }
        }
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = UserAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading here rather than in onCreate means a view recreated from the same arguments
        // starts again from the given id or atId.
        userId = arguments?.getLong("userId", User.INVALID_USER_ID) ?: User.INVALID_USER_ID
        atId = arguments?.getString("atId") ?: ""

        // Both are missing when the fragment was built without either get method; then no view is
        // created and the browser goes back.
        if (userId == User.INVALID_USER_ID && atId.isEmpty()) {
            browser?.onBackPressed()
            return null
        }

        val binding: FragmentRefreshRecyclerViewBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_refresh_recycler_view,
            container,
            false
        )
        this.binding = binding

        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        binding?.recyclerView?.setAdapter(adapter)

        // Turning off change animations keeps reloadSection from cross-fading the rows it
        // refreshes.
        val animator = binding?.recyclerView?.getItemAnimator()
        if (animator is SimpleItemAnimator) {
            animator.setSupportsChangeAnimations(false)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    override fun onStart() {
        super.onStart()

        // The spinner is shown only while the adapter has no user yet; later onStart reloads run
        // without it.
        if (adapter?.userData == null) {
            binding?.refresh?.setRefreshing(true)
        }
        binding?.refresh?.setOnRefreshListener {
            load()
        }

        load()
    }

    private fun load() {
        // getAndSet returns the previous value, so a call made while a load is running returns
        // here; both subscribe callbacks clear the flag.
        if (loading.getAndSet(true)) {
            return
        }

        // When opened by atId, the first load sets userId, so every later load and refresh uses
        // the numeric id instead.
        val loader = if (userId != User.INVALID_USER_ID) {
            um().getUser(userId)
        } else {
            um().getUser(atId)
        }

        // Setting userId before flatMap is required: getFollows and loadAddiitonal read it, and
        // with an atId-only start it is still invalid until this runs.
        loader.doOnNext { hm().add(it.user); userId = it.user.id; loadAddiitonal() }
            .flatMap { data -> um().getFollows(userId)
                .map { Pair(data, it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Captured before userData is assigned, so it is true only for the first
                // successful load.
                val isInit = adapter?.userData == null
                adapter?.userData = it.first.user
                adapter?.followInfo = it.second
                adapter?.reloadSection(UserAdapter.Section.INFO.rawValue)

                loading.set(false)
                binding?.refresh?.setRefreshing(false)

                browser?.setTitle(it.first.user.displayId)

                if (isInit) {
                    binding?.recyclerView?.scrollToPosition(0)
                }
            }, {
                loading.set(false)
                binding?.refresh?.setRefreshing(false)
                // On failure the toast is followed by going back, so a user who cannot be fetched
                // is never shown.
                showToast(it, getString(R.string.couldnt_get_the_user))
                browser?.onBackPressed()
            })
            .disposeBy(bag)
    }

    /**
     * Starts three independent requests, each filling and reloading one adapter section, with
     * errors ignored by the empty handlers. It runs once for every user emission in load, so each
     * refresh fetches them again.
     */
    fun loadAddiitonal() {
        um().getUserBookCollections(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter?.library = it; adapter?.reloadSection(UserAdapter.Section.INFO.rawValue) }, {})
            .disposeBy(bag)

        // Once events arrive, hasLoading is set and the LOADING section is reloaded after the
        // ACTIVITY section.
        em().get(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter?.events = ArrayList(it); adapter?.reloadSection(UserAdapter.Section.ACTIVITY.rawValue); adapter?.hasLoading = true; adapter?.reloadSection(UserAdapter.Section.LOADING.rawValue) }, {})
            .disposeBy(bag)

        um().getRankingInfo(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter?.rankingInfo = it; adapter?.reloadSection(UserAdapter.Section.RANKING.rawValue) }, {})
            .disposeBy(bag)
    }
}
