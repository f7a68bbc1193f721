/*
 * Shows one of the user's scholarships, with its book, language and targets, and lets the user
 * change its status. get puts the id into the arguments, and onCreate reads it back. onStart then
 * either fetches the details through load or redraws cached ones through setup. Status changes
 * start in onChooseStatus: activate and suspend run at once, while terminate and delete first open
 * a confirmation dialog whose request code (2 or 5) comes back to onDialogResult. Each successful
 * change except delete ends in a reload, and the shared loading flag keeps fetches from
 * overlapping.
 */
package com.ralvomex.view.scholarship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewScholarshipTargetBinding
import com.ralvomex.databinding.FragmentScholarshipBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.scholarship.Scholarship
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.util.SimpleDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class MyScholarshipFragment : BrowserContent() {

    /**
     * Null until onCreateView inflates the layout, so every use goes through a safe call.
     */
    private var binding: FragmentScholarshipBinding? = null
    private var scholarshipId: Long = Scholarship.INVALID_ID
    /**
     * Result of the last successful fetch; onStart redraws from it instead of fetching again.
     */
    private var scholarshipInfo: ScholarshipInfo? = null

    private fun load() {
        // getAndSet returns the flag's previous value, so a call made while a fetch is still
        // running, such as a pull-to-refresh during the first load, returns without starting a
        // second one.
        if (loading.getAndSet(true)) return

        sm().getScholarship(scholarshipId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success and after error alike, so both the flag and the
                    // refresh spinner are always cleared.
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }
                .subscribe({
                    scholarshipInfo = it
                    setup()
                }, {
                    // Without the details the screen has nothing to show, so after the message the
                    // user is taken back.
                    showToast(it, getString(com.ralvomex.R.string.cannot_access_internet))
                    browser?.onBackPressed()
                })
                .disposeBy(bag)
    }

    private fun setup() {
        // Nothing is drawn until a fetch has succeeded.
        val info = scholarshipInfo ?: return

        browser?.setTitle(info.scholarship?.title)

        binding?.scholarship = info.scholarship
        binding?.book = info.book

        binding?.bookCard?.setOnClickListener {
            // A missing book opens Book.INVALID_ID.
            browser?.openBook(info.book?.id ?: Book.INVALID_ID)
        }

        binding?.language?.let {
            // Falls back to "???" when no locale matches the language id.
            val lang = lm().getLocale(info.scholarship.langId)?.displayName ?: "???"
            it.text = lang
        }

        im().loadBookIcon(binding?.bookIcon, info.book)

        // setup runs again after every reload and on every onStart, so the old target cards are
        // removed first; otherwise they would pile up.
        binding?.targets?.removeAllViews()
        for (target in info.targets) {
            // The card is inflated unattached and added explicitly by addView below; activity!!
            // throws if the fragment is detached.
            val b = DataBindingUtil.inflate<CardViewScholarshipTargetBinding>(
                    activity!!.layoutInflater,
                    com.ralvomex.R.layout.card_view_scholarship_target,
                    binding?.targets,
                    false
            )
            b.target = target
            b.targetType.text = target.getTargetTypeString()
            b.root.tag = target
            b.root.setOnClickListener {
                // Opens the history for this scholarship filtered to the tapped target.
                browser?.openScholarshipHistory(scholarshipId, target.id)
            }
            binding?.targets?.addView(b.root)
        }

        binding?.buttonEdit?.setOnClickListener {
            browser?.openEditScholarship(scholarshipId)
        }

        binding?.buttonStatusChange?.setOnClickListener {
            // No dialog is shown when the fragment has no fragment manager.
            StatusDialogFragment.get(this, info.scholarship).show(fragmentManager ?: return@setOnClickListener, "choose status")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give INVALID_ID, which onStart answers by
        // leaving the screen.
        scholarshipId = arguments?.getLong(SCHOLARSHIP_ID, Scholarship.INVALID_ID) ?: Scholarship.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.ralvomex.R.layout.fragment_scholarship, container, false)
        // Pull-to-refresh refetches; it is ignored while a fetch is already running.
        binding?.refresh?.setOnRefreshListener {
            load()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // The fragment was opened without a usable id, so it closes itself.
        if (scholarshipId == Scholarship.INVALID_ID) {
            browser?.onBackPressed()
            return
        }

        // Shows the cached title at once, or an empty title before the first fetch.
        browser?.setTitle(scholarshipInfo?.scholarship?.title ?: "")
        if (scholarshipInfo == null)
            load()
        else
            setup()
    }

    /**
     * status is one of the Scholarship status constants; any other value does nothing.
     */
    fun onChooseStatus(status: Int) {
        when (status) {
            // activate
            Scholarship.STATUS_ACTIVE -> {
                browser?.setLoading(true)
                loading.set(true)
                sm().activateScholarship(scholarshipId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            browser?.setLoading(false)
                            loading.set(false)
                        }
                        .subscribe({
                            // The flag has to be cleared here because doFinally only runs after
                            // this callback returns; otherwise load would see the flag still set
                            // and return without fetching.
                            loading.set(false)
                            load()
                        }, { showToast(it, "Couldn't update status.") })
                        .disposeBy(bag)
            }
            // suspend
            Scholarship.STATUS_SUSPENDED -> {
                browser?.setLoading(true)
                loading.set(true)
                sm().suspendScholarship(scholarshipId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            browser?.setLoading(false)
                            loading.set(false)
                        }
                        .subscribe({
                            loading.set(false)
                            load()
                        }, { showToast(it, "Couldn't update status.") })
                        .disposeBy(bag)
            }
            // terminate, after confirmation
            Scholarship.STATUS_CANCELED -> {
                // An active scholarship must be suspended before it can be terminated, so the user
                // only gets a message.
                if (scholarshipInfo?.scholarship?.status == Scholarship.STATUS_ACTIVE) {
                    showMessage(getString(R.string.need_to_suspend))
                } else {
                    // Request code 2 is matched in onDialogResult, which runs the cancel call;
                    // without a fragment manager the method returns and shows nothing.
                    SimpleDialogFragment.get(this,
                            2,
                            getString(R.string.terminate_scholarship),
                            getString(R.string.termitated_scholarship_can_never_be_resumed),
                            getString(R.string.cancel),
                            getString(R.string.sc_terminate)
                    ).show(fragmentManager ?: return, "terminate")
                }
            }
            // delete, after confirmation
            Scholarship.STATUS_DELETED -> {
                // Deletion is offered only once the scholarship has been terminated (canceled).
                if (scholarshipInfo?.scholarship?.status == Scholarship.STATUS_CANCELED) {
                    // Request code 5 is matched in onDialogResult, which runs the delete call.
                    SimpleDialogFragment.get(this,
                            5,
                            getString(R.string.delete_scholarship),
                            getString(R.string.deleted_scholarship_can_never_be_restored),
                            getString(R.string.cancel),
                            getString(R.string.sc_delete)
                    ).show(fragmentManager ?: return, "delete")
                } else {
                    showMessage(getString(R.string.need_to_terminate))
                }
            }
        }
    }

    override fun onDialogResult(resultCode: Int, result: DialogResultType) {
        // Only a confirmed dialog acts; every other result is ignored.
        if (result != DialogResultType.POSITIVE) return
        when (resultCode) {
            2 -> {
                browser?.setLoading(true)
                loading.set(true)
                sm().cancelScholarship(scholarshipId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            browser?.setLoading(false)
                            loading.set(false)
                        }
                        .subscribe({
                            loading.set(false)
                            load()
                        }, { showToast(it, "Couldn't update status.") })
                        .disposeBy(bag)
            }
            5 -> {
                browser?.setLoading(true)
                loading.set(true)
                sm().deleteScholarship(scholarshipId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            browser?.setLoading(false)
                            loading.set(false)
                        }
                        .subscribe({
                            // The scholarship no longer exists, so the screen is left instead of
                            // reloaded.
                            browser?.onBackPressed()
                        }, { showToast(it, "Couldn't update status.") })
                        .disposeBy(bag)
            }
        }
    }

    companion object {
        val SCHOLARSHIP_ID = "scholarshipId"

        /**
         * The id travels in the arguments Bundle so that onCreate can read it back, including
         * after the fragment is recreated.
         */
        fun get(scholarshipId: Long): BrowserContent {
            val f = MyScholarshipFragment()
            val args = Bundle()
            args.putLong(SCHOLARSHIP_ID, scholarshipId)
            f.arguments = args
            return f
        }
    }

}
