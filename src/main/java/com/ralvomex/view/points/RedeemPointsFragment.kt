/*
 * Lists the things points can be converted into and runs the conversion. Two streams from pm(),
 * the point balance and the convertible items, each feed the same ConvertItemAdapter on the main
 * thread and rebind it in full. Tapping an item reaches convert, which needs a verified e-mail. If
 * the cached user is not verified, it retries login through am() and then either asks for
 * confirmation or prompts for verification. The chosen item is kept in a field, so the later
 * dialog result in onDialogResult can still read its id. Every subscription is added to bag.
 */
package com.ralvomex.view.points

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.points.ConvertItem
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.user.EditUserActivity
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class RedeemPointsFragment : BrowserContent() {
    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: ConvertItemAdapter? = null
    /**
     * Item waiting for the confirmation dialog. It is saved under the "item" key and restored in
     * onCreate, so a confirmation that arrives after the fragment is recreated still finds the
     * item.
     */
    private var item: ConvertItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter lives as long as the fragment, not the view. It survives onDestroyView, is
        // reattached to each new recycler view in onCreateView, and is released only in onDestroy.
        adapter = ConvertItemAdapter(this)
        item = savedInstanceState?.getSerializable("item") as? ConvertItem
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("item", item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()

        // Subscribed on every start. Points and items arrive independently, and either one
        // triggers a full notifyDataSetChanged.
        pm().getPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    adapter?.points = it.points
                    adapter?.notifyDataSetChanged()
                }, Consumer {
                    showToast(it, getString(R.string.cannot_access_internet))
                }).disposeBy(bag)

        pm().convertItems
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    adapter?.items = it
                    adapter?.notifyDataSetChanged()
                    // Items arriving is what clears the loading state set in onCreateView. If
                    // loading the items fails, the user is sent back instead of being left on an
                    // empty list.
                    browser?.setLoading(false)
                }, Consumer {
                    showToast(it, getString(R.string.cannot_access_internet))
                    browser?.onBackPressed()
                }).disposeBy(bag)
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment no longer holds a destroyed view hierarchy.
        // Later binding?. calls, such as onBarTap, then do nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.redeem_points_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_redeem_history -> {
                browser?.openRedeemPointsHistory()
                return true
            }
        }
        // Returning false lets any other handler process menu items this fragment does not
        // recognise.
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        browser?.setTitle(getString(R.string.exchange_points))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        val animator = binding?.recyclerView?.itemAnimator
        if (animator is SimpleItemAnimator) {
            // Turning off change animations stops each notifyDataSetChanged from cross-fading
            // every row.
            animator.supportsChangeAnimations = false
        }

        // Pull-to-refresh is disabled, so the refresh layout only hosts the recycler view.
        binding?.refresh?.isEnabled = false

        browser?.setLoading(true)
        return binding?.root
    }

    /**
     * Called by the adapter, which was given this fragment at construction. An unverified user
     * first goes through a fresh login, because the cached flag may be stale.
     */
    fun convert(item: ConvertItem) {
        if (user.isEmailVerified) {
            this.item = item
            showAlert(item)
        }else {
            browser?.setLoading(true)

            // A login failure only clears the loading state and shows no message.
            am().tryLongin()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (!user.isEmailVerified) {
                            showEmailVerify()
                        }else {
                            this.item = item
                            showAlert(item)
                        }
                    }, Consumer {
                        browser?.setLoading(false)
                    })
                    .disposeBy(bag)
        }
    }

    private fun showEmailVerify() {
        browser?.setLoading(false)

        val user = am().getCurrentUser()
        // A user with no e-mail gets request code 3, which opens EditUserActivity. Otherwise code
        // 1 offers to send a verification e-mail.
        if (user.email.isEmpty()) {
            val title = getString(R.string.email_address_required)
            val message = getString(R.string.email_address_required_message)
            val dg = SimpleDialogFragment.get(this, 3, title, message, getString(R.string.cancel), getString(R.string.ok))
            fragmentManager?.let { dg.show(it, "") }
        } else {
            val title = getString(R.string.verify_email_address)
            val message = getString(R.string.need_to_verify_email_address)
            val dg = SimpleDialogFragment.get(this, 1, title, message, getString(R.string.cancel), getString(R.string.verify))
            fragmentManager?.let { dg.show(it, "") }
        }
    }

    private fun showAlert(convertPointItem: ConvertItem) {
        browser?.setLoading(false)

        val title = getString(R.string.convert_mono_points)
        // The format arguments are passed in the order price, title, amount, so the string
        // resource must use the same positions.
        val message = getString(R.string.confirm_convert_points, convertPointItem.price, convertPointItem.title, convertPointItem.amount)
        val dg = SimpleDialogFragment.get(this, 2, title, message, getString(R.string.cancel), getString(R.string.ok))
        fragmentManager?.let { dg.show(it, "") }
    }

    // Request codes: 1 = verify e-mail, 2 = confirm conversion, 3 = e-mail address missing
    override fun onDialogResult(requestCode: Int, result: DialogResultType) {
        if (requestCode == 1) {
            when(result) {
                DialogResultType.POSITIVE -> {
                    um().requestVerifyEmailAddress()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                showMessage(getString(R.string.ralvomex_sent_email))
                            }, Consumer {
                                showToast(it, getString(R.string.error))
                            })
                            .disposeBy(bag)
                }
                else -> {}
            }
        }

        if (requestCode == 2) {
            when(result) {
                DialogResultType.POSITIVE -> {
                    // If no item is remembered, the confirmation is ignored and the method returns
                    // without acting on any other request code.
                    val id = item?.id ?: return

                    browser?.setLoading(true)
                    // The conversion is followed by a pm().allPoints request, so success is only
                    // reported once that second call also emits. doFinally clears the loading
                    // state on success, on error and on disposal.
                    pm().convert(id)
                            .flatMap {
                                pm().allPoints
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                browser?.setLoading(false)
                            }
                            .subscribe(Consumer {
                                // A successful conversion leaves the screen instead of updating
                                // the list in place.
                                browser?.onBackPressed()
                            }, Consumer {
                                showToast(it, getString(R.string.error))
                            })
                            .disposeBy(bag)
                }
                else -> {}
            }
        }

        if (requestCode == 3) {
            when (result) {
                DialogResultType.POSITIVE -> {
                    val intent = Intent(context, EditUserActivity::class.java)
                    startActivity(intent)
                }
                else -> {}
            }
        }


    }


    companion object {
        /**
         * A cached instance, so get() returns the same fragment on every call after the first. The
         * remembered item therefore carries over between uses of this screen.
         */
        private var instance: RedeemPointsFragment? = null

        fun get(): RedeemPointsFragment {
            return instance ?: run {
                instance = RedeemPointsFragment()
                return instance!!
            }
        }
    }
}
