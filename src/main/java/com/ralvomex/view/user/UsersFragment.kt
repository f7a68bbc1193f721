/*
 * Shows one user's following or followers list in a pull-to-refresh RecyclerView inside a browser
 * screen. get packs the user and list type into serialized arguments, and onCreateView reads them
 * back, sets the title and inflates the list. onStart wires the refresh gesture and calls load,
 * which fetches follows through um(), picks one list by type, hands it to the adapter and stops
 * the spinner. The shared loading flag allows one request at a time, and each subscription is
 * registered in bag. A failed load shows a toast and backs out of the screen.
 */
package com.ralvomex.view.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.account.User
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import icepick.Icepick

import io.reactivex.android.schedulers.AndroidSchedulers

class UsersFragment : BrowserContent() {

    private var adapter: UsersAdapter? = null

    var binding: FragmentRefreshRecyclerViewBinding? = null

    var userData: User? = null

    var type: Type = Type.FOLLOWING

    enum class Type {
        FOLLOWING,
        FOLLOWERS;

        /**
         * Chooses the string resource by constant and formats id into it.
         */
        fun getName(id: String): String {
            return when (this) {
                FOLLOWING -> MxApp.context.getString(R.string.a_following, id)
                FOLLOWERS -> MxApp.context.getString(R.string.a_followers, id)
            }
        }
    }

    companion object {
        /**
         * The "user" and "type" keys must match the ones onCreateView reads.
         */
        fun get(user: User, type: Type): BrowserContent {
            val f = UsersFragment()
            f.arguments = Bundle().apply {
                putSerializable("user", user)
                putSerializable("type", type)
            }
            return f
        }
    }

    private fun load() {
        // getAndSet returns the old value, so while a load is running a second call returns at
        // once; both callbacks reset the flag.
        if (loading.getAndSet(true)) {
            return
        }

        // A null userData sends User.INVALID_USER_ID instead of a real id.
        um()
                .getFollows(userData?.id ?: User.INVALID_USER_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val users = when (type) {
                        // One response carries both lists; FOLLOWING shows res.following and
                        // FOLLOWERS shows res.followed.
                        Type.FOLLOWING -> res.following
                        Type.FOLLOWERS -> res.followed
                    }

                    adapter?.users = users
                    // The whole list is replaced, so every row is rebound.
                    adapter?.notifyDataSetChanged()

                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }, { err ->
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                    showToast(err, getString(R.string.cannot_access_internet))
                    // Besides the toast, a failure also leaves this screen.
                    browser?.onBackPressed()
                })
                .disposeBy(bag)
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made once per fragment instance, so a recreated view reuses it; onDestroy
        // drops it.
        adapter = UsersAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restored state is read first, then the arguments overwrite userData and type.
        Icepick.restoreInstanceState(this, savedInstanceState)

        userData = arguments?.getSerializable("user") as? User
        type = arguments?.getSerializable("type") as? Type ?: Type.FOLLOWING

        // Without a user, the fragment backs out and returns no view.
        if (userData == null) {
            browser?.onBackPressed()
            return null
        }

        // A null displayId puts an empty string into the title.
        browser?.setTitle(type.getName(userData?.displayId ?: ""))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.apply {
            adapter = this@UsersFragment.adapter
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Turning off change animations stops the default animator from cross-fading rows when
        // they are rebound.
        binding?.recyclerView?.itemAnimator?.let {
            if (it is SimpleItemAnimator) {
                it.setSupportsChangeAnimations(false)
            }
        }
        // The spinner stays on until the first load finishes or fails.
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

        // The listener is set on every start, and each start also triggers a fresh load.
        binding?.refresh?.setOnRefreshListener {
            load()
        }

        load()
    }
}
