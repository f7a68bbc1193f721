/*
 * Loads a user's tag rankings and shows them in a pull-to-refresh list inside the browser. get()
 * packs the User into the arguments, and onCreateView reads it back, leaving the screen if it is
 * absent. onCreateView also builds the list around the adapter made in onCreate, and onStart wires
 * the refresh gesture and runs load(). load() fetches through um() and handles the result on the
 * main thread. Either outcome clears the loading flag and the spinner.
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
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class UserRankingsFragment : BrowserContent() {

    companion object {

        fun get(user: User): BrowserContent {
            val fragment = UserRankingsFragment()
            val bundle = Bundle()
            // The "user" key must match the one onCreateView reads back.
            bundle.putSerializable("user", user)
            fragment.arguments = bundle
            return fragment
        }
    }

    var adapter: UserRankingAdapter? = null
    var binding: FragmentRefreshRecyclerViewBinding? = null
    var userData: User? = null

    private fun load() {
        // getAndSet lets only one request run at a time; a swipe during a load is dropped, and the
        // running request still clears the spinner.
        if (loading.getAndSet(true)) return
        // With no user data, the invalid id constant is sent instead.
        um().getRankingInfo(userData?.id ?: User.INVALID_USER_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter?.ranking = it
                    adapter?.notifyDataSetChanged()
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }, {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                    showToast(it, getString(R.string.couldnt_get_the_ranking))
                    // On failure, the toast is shown and then the screen is left rather than
                    // showing an empty list.
                    browser?.onBackPressed()
                }).disposeBy(bag)
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = UserRankingAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        userData = arguments?.getSerializable(
                "user") as? User
        if (userData == null) {
            browser?.onBackPressed()
            return null
        }

        browser?.setTitle(getString(R.string.a_ranking, userData?.displayId))
        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(inflater,
                R.layout.fragment_refresh_recycler_view, container, false)
        // The adapter comes from onCreate, so it and its last ranking outlive view recreation
        // until onDestroy clears it.
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
        // The spinner shows from view creation until the first load started in onStart finishes.
        binding?.refresh?.isRefreshing = true
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()

        // The listener is set here rather than in onCreateView; binding is null if onCreateView
        // returned early.
        binding?.refresh?.setOnRefreshListener {
            load()
        }

        // onStart runs each time the fragment starts again, so the rankings are fetched again each
        // time.
        load()
    }
}
