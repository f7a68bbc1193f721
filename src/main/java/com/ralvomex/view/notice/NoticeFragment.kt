package com.ralvomex.view.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.CardViewNoticeBinding
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.notice.Notice
import com.ralvomex.models.notice.UserNotice
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime

class NoticeFragment : BrowserContent() {

    companion object {
        /**
         * Always returns one shared instance, created on the first call.
         */
        fun get() : NoticeFragment {
            if (instance == null) {
                instance = NoticeFragment()
            }
            return instance!!
        }
        private var instance: NoticeFragment? = null
    }

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: NoticeAdapter? = null
    private var noticeBag = DisposeBag()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        browser?.setTitle(getString(R.string.notice))
        binding = FragmentRefreshRecyclerViewBinding.inflate(inflater, container, false)
        binding?.run {
            recyclerView?.adapter = adapter
        }
        layoutManager = LinearLayoutManager(context)
        binding?.run {
            recyclerView?.layoutManager = layoutManager!!
        }
        binding?.run {
            // There is no pull-to-refresh here. The list reloads on every onStart.
            refresh?.isEnabled = false
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The user notice is fetched first because its read date decides which notices show as
        // unread. Notices are loaded only after it arrives.
        nm().getUserNotice()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    adapter?.userNotice = it
                }
                .doOnError {
                    showToast(it, getString(R.string.cannot_get_user_notice))
                }
                .flatMap {
                    nm().getNotices()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter?.notices = it
                    adapter?.notifyDataSetChanged()
                }, {
                    showToast(it, getString(R.string.cannot_get_notices))
                    browser?.onBackPressed()
                })
                .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = NoticeAdapter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutManager = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Read-date updates started from card clicks live until the fragment is destroyed, not
        // just its view.
        noticeBag.dispose()
        adapter = null
    }

    class NoticeAdapter(val fragment: NoticeFragment) : MxAdapter<ViewHolder>() {
        var notices: List<Notice>? = null
        var userNotice: UserNotice? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = CardViewNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return notices?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A position past the list leaves the holder unbound.
            val notice = notices?.elementAtOrNull(position) ?: return
            (holder.binding as? CardViewNoticeBinding)?.run {
                // With no user notice, the read date is "now", so notices dated up to now count as
                // read.
                val readDate = userNotice?.readDate ?: DateTime.now()
                setNotice(notice)
                setIsUnread(notice.date > readDate)
                cardView.setOnClickListener {
                    open(notice)
                    // This skips the update when there is no user notice or this notice is already
                    // read. Update errors are ignored.
                    userNotice?.takeIf { notice.date > it.readDate }?.let {
                        it.readDate = DateTime.now()
                        nm().updateUserNotice(it)
                                .subscribe({}, {})
                                .disposeBy(fragment.noticeBag)
                    }
                }
                executePendingBindings()
            }
        }

        private fun open(notice: Notice) {
            val browser = fragment.browser
            if (browser != null) {
                browser.openNoticeDetail(notice)
            } else {
                // With no hosting browser, a new activity opens instead. The fragment must be
                // attached for its context.
                BrowserActivity.openWithNoticeDetail(fragment.context!!, notice)
            }
        }
    }
}
