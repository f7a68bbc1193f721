/*
 * Shows one discussion thread and lets permitted members post text, images and book memory stats,
 * like comments, delete them, and watch or delete the thread. load() fetches the ThreadInfo, fills
 * the header, title and banner, and replaces the comment list unless the stored copy is not older.
 * fetchNewer() and fetchOlder() then add pages at the newest and oldest ends, using the ids at
 * each end of the list as cursors. The inherited loading flag lets only one of these three
 * requests run at a time. threadInfo drives canPost(), the input block and the menu, and every
 * successful post ends in fetchNewer(true) and watchAfterPost().
 */
package com.ralvomex.view.thread

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentThreadBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.ThreadComment
import com.ralvomex.models.school.ThreadCommentStatus
import com.ralvomex.models.school.ThreadCommentType
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.models.school.ThreadPostLimitType
import com.ralvomex.models.school.ThreadVisibility
import com.ralvomex.models.school.WatchThreadStatus
import com.ralvomex.util.ThreadCommentValidation
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.book.SelectBookFragment
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements InsertItemResultReceiver so the insert dialog opened by insert() can hand the chosen
 * item type back through onItemInserted.
 */
class ThreadFragment : BrowserContent(), InsertItemResultReceiver {

    private var binding: FragmentThreadBinding? = null
    /**
     * Stays null until the first load succeeds, so canPost() is false and the menu hides edit,
     * delete and un-watch until then.
     */
    var threadInfo: ThreadInfo? = null
    /**
     * Read from the arguments in onCreate; stays INVALID_ID when the fragment was built without
     * get().
     */
    private var threadId = Thread.INVALID_ID
    /**
     * True only while postMemory runs, so onStart skips load() during that post.
     */
    private val posting = AtomicBoolean(false)
    /**
     * Wraps innerAdapter, and all change notifications go through it.
     */
    private var adapter: CommentsAdapter? = null
    /**
     * Holds the comment list newest first: index 0 is the newest comment, because fetchNewer
     * inserts at 0 and fetchOlder appends.
     */
    private var innerAdapter: CommentsInnerAdapter? = null
    // Deletes and watch changes the user asked for end with the fragment, not when it stops.
    private val actionBag = DisposeBag()

    /**
     * Posting needs membership, plus an admin right unless the limit type is All; a member without
     * admin rights in an admins-only thread gets false, and a null threadInfo gives false.
     */
    private fun canPost(): Boolean {
        return if (threadInfo?.role?.hasMembership() == true) {
            if (threadInfo?.thread?.postLimitType == ThreadPostLimitType.All.rawValue) {
                true
            } else threadInfo?.role?.hasAdminRight() == true
        } else {
            false
        }
    }

    private fun insert() {
        if (!canPost()) return
        // Passes this fragment as receiver with request code 0; the chosen type comes back through
        // onItemInserted.
        val fragment = SelectInsertItemDialogFragment.newInstance(this, 0)
        fragmentManager?.let { fragment.show(it, "insert") }
    }

    private fun load() {
        // getAndSet returns the previous value, so a call made while load, fetchNewer or
        // fetchOlder is in flight returns at once.
        if (loading.getAndSet(true)) return

        val disposable = thm().getThread(threadId)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                })
                .subscribe(Consumer { info ->
                    binding?.thread = info.thread
                    // Personal topics show the class name plus the display name as title and a
                    // personal notice instead of the alert banner.
                    if (info.thread.visibility == ThreadVisibility.PERSONAL.rawValue) {
                        val displayUserName = info.name
                        if (displayUserName.isNotEmpty()) {
                            browser?.let { it.title = "${info.clazz?.name} ($displayUserName)" }
                            binding?.personalNoticeMessage?.text = getString(R.string.personal_topic_message_with_user_name, displayUserName)
                        } else {
                            browser?.title = info.clazz?.name.toString()
                            binding?.personalNoticeMessage?.text = getString(R.string.personal_topic_message)
                        }
                        // Set after the texts above on purpose: the thread owner sees the message
                        // meant for them, whatever the display name was.
                        if (info.thread.userId == am().getCurrentUser().id) {
                            binding?.personalNoticeMessage?.text = getString(R.string.personal_topic_message_for_you)
                        }

                        binding?.personal?.visibility = View.VISIBLE
                        binding?.alert?.visibility = View.GONE
                    } else {
                        binding?.personal?.visibility = View.GONE
                        binding?.alert?.visibility = View.VISIBLE

                        browser?.title = info.thread.title

                        // The school and class blocks can both run; when both are present, the
                        // class text wins because it is written last.
                        if (info.school != null) {
                            if (info.thread.postLimitType == ThreadPostLimitType.Admins.rawValue) {
                                binding?.alertMessage?.text = getString(R.string.only_admin_can_post)
                            } else if (info.thread.visibility == ThreadVisibility.PRIVATE.rawValue) {
                                binding?.alertMessage?.text = getString(R.string.topic_is_school_private)
                            } else {
                                binding?.alertMessage?.text = getString(R.string.topic_is_school_public)
                            }
                        }

                        if (info.clazz != null) {
                            if (info.thread.postLimitType == ThreadPostLimitType.Admins.rawValue) {
                                binding?.alertMessage?.text = getString(R.string.only_admin_can_post)
                            } else if (info.thread.visibility == ThreadVisibility.PRIVATE.rawValue) {
                                binding?.alertMessage?.text = getString(R.string.topic_is_class_private)
                            } else {
                                binding?.alertMessage?.text = getString(R.string.topic_is_class_public)
                            }
                        }
                    }

                    // Keeps the stored info when its updatedAt is the same as or later than the
                    // incoming one; with equal times T and T, isBefore is false and the list is
                    // not replaced, though the header above was already refreshed.
                    if (threadInfo?.thread?.updatedAt != null && !threadInfo!!.thread!!.updatedAt!!.isBefore(info.thread.updatedAt))
                        return@Consumer

                    threadInfo = info

                    // Recomputed after storing, because canPost() reads threadInfo.
                    binding?.blockInput = !canPost()

                    // A fresh ArrayList is handed over, so later prepends and appends change this
                    // list and not info.comments.
                    innerAdapter?.comments = ArrayList(info.comments)
                    adapter?.notifyDataSetChanged()
                    // Turns older-page loading back on; fetchOlder turns it off when a page comes
                    // back empty.
                    adapter?.hasLoading = true

                    // Rebuilds the menu so role, author and watch state are reflected.
                    activity?.invalidateOptionsMenu()
                }, Consumer { throwable ->
                    showToast(throwable, getString(R.string.couldnt_get_the_topic))
                    // A failed load leaves the screen after the toast.
                    browser?.onBackPressed()
                })

        disposable.disposeBy(bag)
    }

    private fun postImage(uri: Uri) {
        // The URI comes from the crop activity; a missing path or a path that is not an existing
        // file is dropped without a message.
        val path = uri.path ?: return
        val file = File(path)
        if (!file.exists() || !file.isFile) return

        // Input stays blocked during the upload so a second post can't start.
        binding?.blockInput = true

        val disposable = thm().postImage(threadId, file)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action {
                    // The file is deleted after both success and failure.
                    file.delete()
                    binding?.blockInput = !canPost()
                })
                .subscribe(Consumer {
                    // Scrolls to the newest comment; if another load is already in flight,
                    // fetchNewer returns without fetching.
                    fetchNewer(true)
                    watchAfterPost()
                }, Consumer { throwable ->
                    showToast(throwable, getString(R.string.couldnt_post_a_image))
                })

        disposable.disposeBy(bag)
    }

    private fun postMemory(bookId: Long) {
        binding?.blockInput = true
        // posting keeps onStart from reloading while the book lookup and upload run.
        posting.set(true)

        val disposable = bm().getBook(bookId)
                .observeOn(MxSchedulers.concurrent)
                .map(Function { mm().getStatForBook(it) })
                .flatMap(Function {
                    // The stat is stamped with the current user's id before it is posted.
                    it.userId = user.id
                    thm().postMemoryStat(threadId, it)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action {
                    posting.set(false)
                    binding?.blockInput = !canPost()
                })
                .subscribe(Consumer {
                    fetchNewer(true)
                    watchAfterPost()
                }, Consumer { throwable ->
                    showToast(throwable, getString(R.string.couldnt_post_a_memory_status))
                })

        disposable.disposeBy(bag)
    }

    /**
     * Empty text returns quietly; text that fails validation shows the error on the field and
     * keeps the text so it can be edited.
     */
    private fun send() {
        if (!canPost()) return
        val comment = ThreadComment()
        comment.text = binding?.textInput?.text?.toString() ?: ""
        if (comment.text.isEmpty()) return

        // A non-null result is the error message to show; null means the text passed.
        val errorMessage = ThreadCommentValidation.text(comment.text)
        if (errorMessage != null) {
            binding?.textInput?.error = errorMessage
            return
        }

        comment.threadId = threadId
        comment.userId = user.id

        // The field is cleared and input blocked before the request, so the same text can't be
        // sent twice.
        binding?.textInput?.setText("")
        binding?.blockInput = true

        val disposable = thm().postComment(threadId, comment)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action {
                    binding?.blockInput = !canPost()
                })
                .subscribe(Consumer {
                    fetchNewer(true)
                    watchAfterPost()
                }, Consumer { throwable ->
                    showToast(throwable, getString(R.string.couldnt_post_a_comment))
                })

        disposable.disposeBy(bag)
    }

    private fun watchAfterPost() {
        // Only NOT_WATCHING starts an automatic watch, so other statuses are left as they are;
        // errors are ignored.
        if (threadInfo?.getWatchStatus() == WatchThreadStatus.NOT_WATCHING) {
            val disposable = thm().startWatchingThread(threadId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // The local status is updated and the menu rebuilt so watch and un-watch
                        // swap without a reload.
                        threadInfo?.watchStatus = WatchThreadStatus.WATCHING.rawValue
                        activity?.invalidateOptionsMenu()
                    }, Consumer { })
            disposable.disposeBy(bag)
        }
    }

    fun deleteLike(position: Int, threadId: Long, commentId: Long, reactionId: Long) {
        val disposable = thm().deleteCommentReaction(threadId, commentId, reactionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The row is found again by comment id after the response, since fetchNewer
                    // may have prepended rows meanwhile; a comment no longer in the list is
                    // ignored.
                    val pos = innerAdapter?.comments?.indexOfFirst { c -> c.comment?.id == commentId }?.takeIf { p -> p >= 0 } ?: return@Consumer
                    innerAdapter?.comments?.get(pos)?.let { info ->
                        info.reactions = info.reactions.filter { it.id != reactionId }
                        adapter?.notifyItemChanged(pos)
                    }
                }, Consumer { throwable -> showToast(throwable, getString(R.string.couldnt_delete_the_like)) })

        disposable.disposeBy(bag)
    }

    fun fetchNewer(scroll: Boolean = false) {
        if (loading.getAndSet(true)) return
        // The cursor is the newest comment id at index 0; with an empty list INVALID_ID is sent.
        val lastId = innerAdapter?.comments?.firstOrNull()?.comment?.id ?: ThreadComment.INVALID_ID
        val disposable = thm().fetchNewerComments(threadId, lastId)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                })
                .subscribe(Consumer { result ->
                    if (result.isEmpty()) return@Consumer
                    // Prepending at 0 keeps the newest-first order; three new comments shift every
                    // existing row up by three.
                    innerAdapter?.comments?.addAll(0, result)
                    adapter?.notifyDataAddedToHead()
                    if (scroll) {
                        // Position 0 is the newest comment, shown at the bottom because the layout
                        // is reversed.
                        binding?.recyclerView?.smoothScrollToPosition(0)
                    } else {
                        // Without scrolling, a count is shown instead, for example "3 new
                        // comments." for a result of three.
                        showToast(result.size.toString() + " new comments.")
                    }
                }, Consumer { })

        disposable.disposeBy(bag)
    }

    fun fetchOlder() {
        if (loading.getAndSet(true)) return
        // The cursor is the oldest comment id at the end of the list; with an empty list
        // Long.MAX_VALUE is sent.
        val firstId = innerAdapter?.comments?.lastOrNull()?.comment?.id ?: Long.MAX_VALUE
        val disposable = thm().fetchOlderComments(threadId, firstId)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action { loading.set(false) })
                .subscribe(Consumer { result ->
                    if (result.isEmpty()) {
                        // An empty page marks the end of the thread, so no further older pages are
                        // requested.
                        adapter?.hasLoading = false
                    } else {
                        innerAdapter?.comments?.addAll(result)
                        adapter?.notifyDataAddedToTail()
                    }
                }, Consumer { })

        disposable.disposeBy(bag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enables this fragment's menu, which onCreateOptionsMenu builds from threadInfo.
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the image request is handled here; a canceled crop or a result without a URI posts
        // nothing.
        if (requestCode == CODE_GET_IMAGE_TO_POST) {
            if (resultCode != Activity.RESULT_OK) return
            val uri = data?.getParcelableExtra<Uri>("IMAGE_URI_KEY")
            if (uri != null) {
                postImage(uri)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapters are created here and not in onCreateView, so the comment list survives a
        // new view; onDestroy clears them.
        innerAdapter = CommentsInnerAdapter(this)
        adapter = CommentsAdapter(this, innerAdapter!!)

        // A missing argument bundle or key both give INVALID_ID.
        threadId = arguments?.getLong(ARG_ID_KEY, Thread.INVALID_ID) ?: Thread.INVALID_ID
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.thread_menu, menu)

        val watchItem = menu.findItem(R.id.menu_watch)
        val unWatchItem = menu.findItem(R.id.menu_un_watch)
        val deleteItem = menu.findItem(R.id.menu_delete)
        val editItem = menu.findItem(R.id.menu_edit)
        val openSchoolItem = menu.findItem(R.id.menu_open_school)
        val openClassItem = menu.findItem(R.id.menu_open_class)

        val role = threadInfo?.role

        // Before the first load threadInfo is null, so the status is null, not WATCHING: watch is
        // shown and un-watch hidden.
        watchItem?.isVisible = threadInfo?.getWatchStatus() != WatchThreadStatus.WATCHING
        // Un-watch appears only when watch is hidden and threadInfo is loaded.
        unWatchItem?.isVisible = watchItem?.isVisible != true && threadInfo != null

        // Moderators and the thread author may edit or delete, but never a personal topic.
        if (role?.hasModeratorRight() == true || (threadInfo?.thread != null && threadInfo!!.thread!!.userId == user.id)) {
            if (threadInfo?.thread != null && threadInfo?.thread!!.visibility == ThreadVisibility.PERSONAL.rawValue) {
                deleteItem?.isVisible = false
                editItem?.isVisible = false
            } else {
                deleteItem?.isVisible = true
                editItem?.isVisible = true
            }
        } else {
            deleteItem?.isVisible = false
            editItem?.isVisible = false
        }

        // A missing thread gives -1, which hides both open items.
        val targetType = threadInfo?.thread?.targetType ?: -1
        when (targetType) {
            // thread belongs to a school
            7 -> {
                openSchoolItem?.isVisible = true
                openClassItem?.isVisible = false
            }
            // thread belongs to a class
            8 -> {
                openSchoolItem?.isVisible = false
                openClassItem?.isVisible = true
            }
            else -> {
                openSchoolItem?.isVisible = false
                openClassItem?.isVisible = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Icepick restores saved state before the view is built.
        Icepick.restoreInstanceState(this, savedInstanceState)
        // The title is cleared until load or onStart sets it.
        browser?.setTitle("")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thread, container, false)
        binding?.recyclerView?.adapter = adapter
        // reverseLayout true puts index 0, the newest comment, at the bottom.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        // Change animations are off, so notifyItemChanged after likes and deletes redraws the row
        // without a cross-fade.
        if (binding?.recyclerView?.itemAnimator is SimpleItemAnimator)
            (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        binding?.insert?.setOnClickListener { insert() }
        binding?.send?.setOnClickListener { send() }
        // Pull to refresh fetches newer comments and scrolls to them.
        binding?.refresh?.setOnRefreshListener { fetchNewer(true) }

        // A view rebuilt after a load shows the cached thread and input state at once, before the
        // next load returns.
        binding?.thread = threadInfo?.thread
        binding?.blockInput = !canPost()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending deletes and watch changes are cancelled here; the adapters are set to null, so
        // callbacks that arrive later do nothing through their safe calls.
        actionBag.dispose()
        adapter = null
        innerAdapter = null
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, bundle: Bundle?) {
        if (requestCode == CODE_SELECT_BOOK_FOR_MEMORY) {
            // A result without a Book returns; the result type isn't checked for this request.
            val book = bundle?.getSerializable(SelectBookFragment.RESULT_BOOK) as? Book ?: return
            postMemory(book.id)
        } else if (requestCode == CODE_DELETE_COMMENT) {
            // Only a positive answer deletes; cancel does nothing.
            if (result != DialogResultType.POSITIVE) return

            // A missing bundle or key gives INVALID_ID, which stops the delete.
            val commentId = bundle?.getLong(COMMENT_ID_KEY, ThreadComment.INVALID_ID) ?: ThreadComment.INVALID_ID
            if (commentId == ThreadComment.INVALID_ID) return

            thm().deleteComment(threadId, commentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        val pos = innerAdapter?.comments?.indexOfFirst { it.comment?.id == commentId }?.takeIf { it >= 0 } ?: return@Consumer
                        val info = innerAdapter?.comments?.getOrNull(pos)
                        // The row is kept and marked deleted with blank text, not removed, so
                        // positions of the other rows don't change.
                        info?.comment?.status = ThreadCommentStatus.DELETED.rawValue
                        info?.comment?.text = ""
                        adapter?.notifyItemChanged(pos)
                    }, Consumer { throwable -> showToast(throwable, getString(R.string.couldnt_delete_the_comment)) }).disposeBy(actionBag)
        } else if (requestCode == CODE_DELETE_THREAD) {
            if (result != DialogResultType.POSITIVE) return

            // The loading indicator is cleared in doFinally, which runs on success, error and
            // disposal.
            browser?.setLoading(true)
            thm().deleteThread(threadId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(Action {
                        browser?.setLoading(false)
                    })
                    .subscribe(Consumer {
                        // After the thread is deleted the screen is left.
                        browser?.onBackPressed()
                    }, Consumer { throwable -> showToast(throwable, getString(R.string.couldnt_delete_the_topic)) }).disposeBy(actionBag)
        }
    }

    /**
     * IMAGE opens the crop activity, whose result arrives in onActivityResult; MEMORY opens the
     * book picker, whose result arrives in onDialogResult; other types do nothing.
     */
    override fun onItemInserted(type: ThreadCommentType) {
        when (type) {
            ThreadCommentType.IMAGE -> {
                val intent = Intent(context, CropImageActivity::class.java)
                intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_THREAD_COMMENT)
                startActivityForResult(intent, CODE_GET_IMAGE_TO_POST)
            }
            ThreadCommentType.MEMORY -> browser?.openSelectBook(this, CODE_SELECT_BOOK_FOR_MEMORY)
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                // Opens a confirmation dialog; the answer returns to onDialogResult with
                // CODE_DELETE_THREAD.
                val dialog = SimpleDialogFragment.get(this,
                        CODE_DELETE_THREAD,
                        getString(R.string.delete_topic,
                                threadInfo?.thread?.title),
                        "",
                        getString(R.string.cancel),
                        getString(R.string.delete))
                fragmentManager?.let { dialog.show(it, "delete thread") }
                return true
            }
            R.id.menu_edit -> {
                browser?.openEditThread(threadId)
                return true
            }
            R.id.menu_open_class -> {
                // The thread's targetId is passed as the class id; nothing opens before the thread
                // is loaded.
                threadInfo?.thread?.let { browser?.openClass(it.targetId) }
                return true
            }
            R.id.menu_open_school -> {
                threadInfo?.thread?.let { browser?.openSchool(it.targetId) }
                return true
            }
            R.id.menu_un_watch -> {
                thm().stopWatchingThread(threadId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // The local status is updated and the menu rebuilt so watch shows
                            // again.
                            threadInfo?.watchStatus = WatchThreadStatus.WATCH_CANCELLED.rawValue
                            activity?.invalidateOptionsMenu()
                            showToast(getString(R.string.stop_watching))
                        }, Consumer { throwable -> showToast(throwable, getString(R.string.couldnt_stop_watching_the_topic)) }).disposeBy(actionBag)
                return true
            }
            R.id.menu_watch -> {
                thm().startWatchingThread(threadId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            threadInfo?.watchStatus = WatchThreadStatus.WATCHING.rawValue
                            activity?.invalidateOptionsMenu()
                            showToast(getString(R.string.start_watching_topic))
                        }, Consumer { throwable -> showToast(throwable, getString(R.string.couldnt_watch_the_topic)) }).disposeBy(actionBag)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending poll so nothing is fetched while paused.
        mHandler.removeCallbacks(pollRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The first poll runs 60000 ms, or one minute, after resume; fetch() schedules each later
        // one.
        mHandler.postDelayed(pollRunnable, 60000L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()

        // Resizes the window for the keyboard while the fragment is started; onStop switches back
        // to pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (!posting.get()) {
            // Skipped while a memory post is running; that post's own fetchNewer brings in the
            // result.
            load()
        }

        // The title is restored from the cached threadInfo at once, using the same rules as
        // load(), before the new load returns.
        if (threadInfo != null) {
            if (threadInfo?.thread?.visibility == ThreadVisibility.PERSONAL.rawValue) {
                val displayUserName = threadInfo?.name ?: ""
                if (displayUserName.isNotEmpty()) {
                    browser?.title = "${threadInfo?.clazz?.name} ($displayUserName)"
                } else {
                    browser?.title = threadInfo?.clazz?.name.toString()
                }
            } else {
                browser?.title = threadInfo?.thread?.title
            }
        }

        val disposable = thm().threadUpdated
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Predicate { it == threadId })
                .subscribe(Consumer { fetchNewer(binding?.recyclerView?.canScrollVertically(1) == false) })
        disposable.disposeBy(bag)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * The reaction returned by the server is appended to the row found again by comment id; a
     * comment no longer in the list is ignored.
     */
    fun postLike(position: Int, threadId: Long, commentId: Long) {
        val disposable = thm().postCommentReaction(threadId, commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { reaction ->
                    val pos = innerAdapter?.comments?.indexOfFirst { it.comment?.id == commentId }?.takeIf { it >= 0 } ?: return@Consumer
                    innerAdapter?.comments?.get(pos)?.let { info ->
                        info.reactions = info.reactions + reaction
                        adapter?.notifyItemChanged(pos)
                    }
                }, Consumer { throwable -> showToast(throwable, getString(R.string.couldnt_post_a_like)) })

        disposable.disposeBy(bag)
    }

    /**
     * Public so the handler callback can be removed in onPause by the same instance.
     */
    val pollRunnable = Runnable { fetch() }

    // Polls for new comments once a minute while the fragment is resumed.
    private fun fetch() {
        // The list scrolls to the newest comment only when it is already at the newest end.
        // Otherwise a count toast is shown.
        val atEdge = binding?.recyclerView?.canScrollVertically(1) == false
        fetchNewer(atEdge)
        // Rescheduling after each fetch keeps one pending poll a minute until onPause removes it.
        mHandler.postDelayed(pollRunnable, 60000L)
    }

    companion object {

        /**
         * Dialog request codes are checked in onDialogResult, and the activity result code in
         * onActivityResult; each code selects one branch there.
         */
        val CODE_DELETE_COMMENT = 0
        val CODE_DELETE_THREAD = 1
        val CODE_SELECT_BOOK_FOR_MEMORY = 10
        val CODE_GET_IMAGE_TO_POST = 100
        val ARG_ID_KEY = "ARG_ID_KEY"
        /**
         * Bundle key for the comment id that onDialogResult reads for CODE_DELETE_COMMENT.
         */
        val COMMENT_ID_KEY = "comment_id_key"

        /**
         * Operator factory, called as ThreadFragment[id]; the id goes under ARG_ID_KEY, which
         * onCreate reads back into threadId.
         */
        operator fun get(id: Long): BrowserContent {
            val fragment = ThreadFragment()
            val args = Bundle()
            args.putLong(ARG_ID_KEY, id)
            fragment.arguments = args
            return fragment
        }
    }
}
