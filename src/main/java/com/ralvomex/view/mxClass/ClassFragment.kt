/*
 * Shows one class's page inside the browser host: a header, a topics section, a private-talk
 * section, recent study results and join, leave, edit and delete actions. onCreate reads the class
 * id from the arguments, onCreateView inflates the binding and wires its listeners, and onStart
 * calls load. load chains three requests (class info, the user's personal thread, study history)
 * and fills the binding after each one, with setup and setupStudyStates rebuilding the section
 * containers. The options menu and the join dialogs read classInfo, so they reflect the latest
 * load. Dialog answers come back through onDialogResult, keyed by the CODE_ constants.
 */
package com.ralvomex.view.mxClass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.CardViewCreateThreadBinding
import com.ralvomex.databinding.CardViewThreadBinding
import com.ralvomex.databinding.CardViewThreadUserBinding
import com.ralvomex.databinding.CardViewUserStudyResultBinding
import com.ralvomex.databinding.FragmentClassBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.UserType
import com.ralvomex.models.study.StudyStateInfo
import com.ralvomex.util.MxUrlUtil
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.util.SimpleDialogFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ClassFragment : BrowserContent() {
    /**
     * Maximum number of topic cards drawn in setup, and the thread count above which the topics
     * header always offers "more".
     */
    private val topicCount = 3
    /**
     * Null until onCreateView inflates the layout; every UI step uses safe calls, so work done
     * before then or after the view is gone has no visible effect.
     */
    var binding: FragmentClassBinding? = null
    var classId = MxClass.INVALID_ID
    /**
     * Null until the first successful load; the menu, dialogs, school links and section builders
     * all read from it.
     */
    var classInfo: ClassInfo? = null
    /**
     * Set by load; the personal card's click handler opens this thread.
     */
    var personalThread: Thread? = null
    var studyStates: List<StudyStateInfo>? = null

    /**
     * Picks one of three confirmation dialogs. If the school role already has membership, a plain
     * join confirmation is shown. Otherwise, if the school allows joining any class, the same
     * confirmation is shown with a message naming the school. In every other case the positive
     * button is "open school", answered as CODE_JOIN_OPEN_SCHOOL.
     */
    private fun onJoinClicked() {
        classInfo?.getSchoolRoleType()?.let { myRole ->
            if (myRole.hasMembership()) {
                val dialog = SimpleDialogFragment.get(
                        this,
                        CODE_JOIN,
                        getString(R.string.join_class, classInfo?.clazz?.name),
                        null,
                        getString(R.string.cancel),
                        getString(R.string.join)
                )
                // When the fragment has no manager (for example, while detached), no dialog
                // appears and the click does nothing.
                fragmentManager?.let { dialog.show(it, "join") }
                // The return keeps the fall-through dialogs from also showing.
                return
            }
        }
        classInfo?.schoolConfig?.let { config ->
            if (config.allowJoinAll) {
                val schoolName = classInfo?.school?.name
                val dialog = SimpleDialogFragment.get(
                        this,
                        CODE_JOIN,
                        getString(R.string.join_class, classInfo?.clazz?.name),
                        getString(R.string.join_class_school_message, classInfo?.clazz?.name, schoolName),
                        getString(R.string.cancel),
                        getString(R.string.join)
                )
                fragmentManager?.let { dialog.show(it, "join") }
                return
            }
        }
        // Not allowed to join directly: offer to open the school instead
        val schoolName = classInfo?.school?.name
        val dialog = SimpleDialogFragment.get(
                this,
                CODE_JOIN_OPEN_SCHOOL,
                getString(R.string.join_class, classInfo?.clazz?.name),
                getString(R.string.join_class_school_message, classInfo?.clazz?.name, schoolName),
                getString(R.string.cancel),
                getString(R.string.open_school)
        )
        fragmentManager?.let { dialog.show(it, "Open") }
    }

    /**
     * Reloads everything shown on the page; it runs on start, on pull-to-refresh and after a join
     * or leave.
     */
    private fun load(fromUser: Boolean = false) {
        // Blocks overlapping loads: a call made while a load is still running returns at once. The
        // flag is cleared again in doFinally.
        if (loading.getAndSet(true)) return

        // The refresh spinner is forced on only when no class is bound yet, so a reload does not
        // flash the indicator over content already on screen.
        if (binding?.clazz == null) {
            binding?.refresh?.isRefreshing = true
        }

        scm().getClass(classId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on success, error or disposal, so neither the guard flag nor the
                // spinner can stay stuck on.
                loading.set(false)
                binding?.refresh?.isRefreshing = false
            }
            .doOnNext { info ->
                classInfo = info
                browser?.setTitle(info.clazz.name)
                im().loadSchoolIcon(binding?.schoolIcon, info.school)
                im().loadClassIcon(binding?.classIcon, info.clazz)
                binding?.clazz = info.clazz
                binding?.school = info.school
                binding?.role = info.getClassRoleType()
                binding?.memberCount = info.memberCount
                binding?.taskCount = info.tasks.size
                val myRole = info.getClassRoleType()
                // The join button appears only for users who neither belong to the class nor are
                // blocked from it.
                binding?.showJoinButton = !myRole.hasMembership() && !myRole.isBlocked()
                binding?.showMemberCount = (info.totalRole.hasAdminRight()
                        || info.totalConfig?.canViewOtherMembers() == true)
                // The menu items depend on the role now in classInfo, so the menu is rebuilt after
                // each load.
                activity?.invalidateOptionsMenu()
                setup()
            }
            .flatMap { info ->
                val config = info.totalConfig
                val myRole = info.getClassRoleType()
                // The personal thread is fetched only when admin threads are enabled and the user
                // is a class member. Otherwise a blank Thread is emitted so the chain still
                // reaches the study-history step.
                if (config != null && config.classAdminThreadEnabled() && myRole.hasMembership()) {
                    scm().getClassUserThread(classId, am().getCurrentUser().id)
                } else Observable.just(Thread())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { thread ->
                binding?.showPersonalThread = thread.id > 0
                binding?.thread = thread
                personalThread = thread
            }
            .flatMap {
                val clazz = classInfo?.clazz
                val totalRole = classInfo?.totalRole
                if (clazz?.isPremium == true && totalRole?.hasAdminRight() == true) {
                    // Only admins of premium classes fetch history, and only the first 3 entries.
                    // Everyone else gets an empty list, which leaves the history section empty.
                    scm().getStudyHistoryForClass(classId, 0, 3)
                } else Observable.just(emptyList<StudyStateInfo>())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { states ->
                studyStates = states
                setupStudyStates()
            }
            .subscribe({}, {
                // Errors are reported only when no class info was ever received. A failure in a
                // later step, or on a reload, keeps the page as it is and shows nothing.
                if (classInfo == null) {
                    showError(it, getString(R.string.couldnt_get_the_class), it.message)
                }
            })
            .disposeBy(bag)
    }

    /**
     * Rebuilds the topics section from scratch, then the private-talk section. Clearing the
     * container first keeps repeated loads from stacking duplicate cards.
     */
    private fun setup() {
        val inflater = LayoutInflater.from(context)

        //Topics
        binding?.threads?.removeAllViews()
        run {
            val threadsHeaderBinding = DataBindingUtil.inflate<HeaderViewBinding>(
                inflater, R.layout.header_view, binding?.threads, false
            )
            threadsHeaderBinding.icon.setImageResource(R.drawable.topic_small)
            threadsHeaderBinding.titleText.text = getString(R.string.topics)

            val threadCount = classInfo?.threadCount ?: 0L
            // "More" shows when more threads exist than fit. Example: threadCount 5 is greater
            // than 3, so "more" shows. With threadCount 2 and only 1 thread returned, "more" also
            // shows; with 2 returned, it does not.
            var moreThread = threadCount > topicCount
            if (threadCount <= topicCount) {
                moreThread = (classInfo?.threads?.size ?: 0) < threadCount
            }
            threadsHeaderBinding.showMore = moreThread

            binding?.threads?.addView(threadsHeaderBinding.root)

            threadsHeaderBinding.showMoreText.setOnClickListener {
                browser?.openClassThreads(
                    classId
                )
            }

            // At most topicCount cards are added, even if classInfo carries more threads.
            classInfo?.threads?.let { threads ->
                for (thread in threads.take(topicCount)) {
                    val threadBinding = DataBindingUtil.inflate<CardViewThreadBinding>(
                        inflater, R.layout.card_view_thread, binding?.threads, false
                    )
                    threadBinding.thread = thread
                    threadBinding.cardView.setOnClickListener {
                        browser?.openThread(
                            thread.id
                        )
                    }
                    binding?.threads?.addView(threadBinding.root)
                }
            }


            val myRole = classInfo?.totalRole
            val memberRight = myRole != null && myRole.hasMembership()
            val adminRight = myRole != null && myRole.hasAdminRight()
            // Members may create a topic only if the school allows it; admins always may.
            if ((classInfo?.schoolConfig?.allowMembersToCreateThread == true
                        && memberRight
                        ) || adminRight
            ) {
                val createThreadButtonBinding = DataBindingUtil.inflate<CardViewCreateThreadBinding>(
                    inflater, R.layout.card_view_create_thread, binding?.threads, false
                )
                createThreadButtonBinding.cardView.setOnClickListener {
                    browser?.openCreateClassThread(
                        classId
                    )
                }
                binding?.threads?.addView(createThreadButtonBinding.root)
            }

            // The whole topics container is hidden unless class threads are enabled, so the header
            // and cards built above may be present but not visible.
            if (classInfo?.totalConfig?.classThreadEnabled() == true) {
                binding?.threads?.visibility = View.VISIBLE
            } else binding?.threads?.visibility = View.GONE
        }

        setupAdminThreads()
    }

    /**
     * Rebuilds the private-talk section: a header whose "more" link is always shown, then one card
     * per admin thread with its user's icon.
     */
    private fun setupAdminThreads() {
        val inflater = LayoutInflater.from(context)

        binding?.privateThreads?.removeAllViews()
        val privateThreadHeader = DataBindingUtil.inflate<HeaderViewBinding>(
            inflater, R.layout.header_view, binding?.threads, false
        )
        privateThreadHeader.icon.setImageResource(R.drawable.topic_small)
        privateThreadHeader.titleText.text = getString(R.string.private_talk)
        privateThreadHeader.showMore = true
        binding?.privateThreads?.addView(privateThreadHeader.root)
        privateThreadHeader.showMoreText.setOnClickListener {
            browser?.openClassAdminThreads(
                classId
            )
        }

        classInfo?.adminThreads?.let { adminThreads ->
            for (threadAndUser in adminThreads) {
                val threadUserBinding = DataBindingUtil.inflate<CardViewThreadUserBinding>(
                    inflater, R.layout.card_view_thread_user, binding?.privateThreads, false
                )
                threadUserBinding.thread = threadAndUser.thread
                threadUserBinding.user = threadAndUser
                im().loadIcon(threadUserBinding.icon, threadAndUser.user)
                threadUserBinding.cardView.setOnClickListener {
                    browser?.openThread(
                        threadAndUser.thread.id
                    )
                }
                binding?.privateThreads?.addView(threadUserBinding.root)
            }
        }

        // Hidden when the role is known to lack admin rights. If the role is null, the enabled
        // flag alone decides; for example, a missing role with admin threads enabled makes the
        // section visible.
        if (classInfo?.totalRole?.hasAdminRight() == false) {
            binding?.privateThreads?.visibility = View.GONE
        } else if (classInfo?.totalConfig?.classAdminThreadEnabled() == true) {
            binding?.privateThreads?.visibility = View.VISIBLE
        } else {
            binding?.privateThreads?.visibility = View.GONE
        }
    }

    private fun setupStudyStates() {
        val inflater = LayoutInflater.from(context)

        binding?.studyHistories?.removeAllViews()
        // The field is copied into a local so the null and empty checks can smart-cast it.
        val studyStates = this.studyStates
        // With no states, the container is left cleared and no header is added.
        if (studyStates == null || studyStates.isEmpty()) return

        val studyHistoryHeader = DataBindingUtil.inflate<HeaderViewBinding>(
            inflater, R.layout.header_view, binding?.studyHistories, false
        )
        studyHistoryHeader.icon.setImageResource(R.drawable.test_history)
        studyHistoryHeader.titleText.text = getString(R.string.test_history)

        studyHistoryHeader.showMoreText.setOnClickListener {
            browser?.openClassStudyHistory(
                classId
            )
        }

        // "More" shows only when more than 2 entries came back. Since load asks for 3, a full page
        // of 3 shows it and 2 or fewer do not.
        studyHistoryHeader.showMore = studyStates.size > 2
        binding?.studyHistories?.addView(studyHistoryHeader.root)

        // One card per returned state, each with the book and the user's memory stats.
        for (studyState in studyStates) {
            val studyStateBinding = DataBindingUtil.inflate<CardViewUserStudyResultBinding>(
                inflater, R.layout.card_view_user_study_result, binding?.studyHistories, false
            )
            studyStateBinding.state = studyState.state
            studyStateBinding.member = studyState
            studyStateBinding.book = studyState.state.book

            studyStateBinding.memoryBar.memoryStat = studyState.state.afterStats
            im().loadBookIcon(
                studyStateBinding.bookIcon,
                studyState.state.book
            )
            im().loadIcon(studyStateBinding.userIcon, studyState.user)
            // The result button opens the study result, while tapping elsewhere on the card opens
            // that member within the class.
            studyStateBinding.openResult
                .setOnClickListener {
                    browser?.openStudyResultView(
                        studyState.state, studyState
                    )
                }
            studyStateBinding.cardView.setOnClickListener {
                browser?.openClassMember(
                    classId, studyState.user()?.id, studyState.member()?.id
                )
            }
            binding?.studyHistories?.addView(studyStateBinding.root)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets the host call onCreateOptionsMenu for this fragment, where the role-based items are
        // set.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key both give INVALID_ID, which onCreateView treats as a
        // reason to leave.
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID)
            ?: MxClass.INVALID_ID
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.class_menu, menu)

        val deleteItem = menu.findItem(R.id.menu_delete)
        val editItem = menu.findItem(R.id.menu_edit)
        val leaveItem = menu.findItem(R.id.menu_leave)
        val configItem = menu.findItem(R.id.menu_settings)

        // Every item is hidden first, so with no classInfo yet the early return below leaves the
        // menu with no class actions.
        deleteItem?.isVisible = false
        editItem?.isVisible = false
        leaveItem?.isVisible = false
        configItem?.isVisible = false

        val roleType = classInfo?.getClassRoleType() ?: return
        // Owners may delete, edit and configure but not leave. Admins may edit, configure and
        // leave. Moderators and members may only leave. Other roles get nothing.
        when (roleType) {
            UserType.OWNER -> {
                deleteItem?.isVisible = true
                editItem?.isVisible = true
                configItem?.isVisible = true
            }

            UserType.ADMIN -> {
                editItem?.isVisible = true
                leaveItem?.isVisible = true
                configItem?.isVisible = true
            }

            UserType.MODERATOR, UserType.MEMBER -> leaveItem?.isVisible = true

            else -> {
            }
        }

        // The class config can withdraw the leave option for any role.
        classInfo?.totalConfig?.let {
            if (!it.canLeaveClass()) leaveItem?.isVisible = false
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without a valid id there is nothing to load, so the fragment backs out and creates no
        // view.
        if (classId == MxClass.INVALID_ID) {
            browser?.onBackPressed()
            return null
        }

        // On a first creation classInfo is still null and the title is blank until load sets it;
        // when the view is recreated, the known name is kept.
        browser?.setTitle(classInfo?.clazz?.name ?: "")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class, container, false)

        binding?.refresh?.setOnRefreshListener { load(true) }

        binding?.members?.setOnClickListener { browser?.openClassMembers(classId) }

        binding?.tasks?.setOnClickListener { browser?.openTaskList(classId) }

        binding?.schoolName?.setOnClickListener {
            val schoolId = classInfo?.school?.id ?: return@setOnClickListener
            browser?.openSchool(schoolId)
        }

        binding?.schoolIcon?.setOnClickListener {
            val schoolId = classInfo?.school?.id ?: return@setOnClickListener
            browser?.openSchool(schoolId)
        }

        binding?.premiumIcon?.setOnClickListener { showToast("Premium") }

        binding?.publicIcon?.setOnClickListener { showToast("Public") }

        binding?.privateIcon?.setOnClickListener { showToast("Private") }

        // Shares the class URL as plain text through the system's send intent.
        binding?.shareButton?.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    MxUrlUtil.getClassUrl(classId)
            )
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }

        binding?.joinButton?.setOnClickListener { onJoinClicked() }
        // Both the join button and the personal card start hidden; load decides whether they
        // appear.
        binding?.showJoinButton = false

        binding?.personal?.setOnClickListener {
            personalThread?.id?.let { id -> browser?.openThread(id) }
        }
        binding?.showPersonalThread = false

        return binding?.root
    }

    /**
     * Handles the answers to the dialogs this fragment opens. Any non-positive answer is ignored.
     * Join and leave reload the page on success, delete leaves the page, and unknown codes go to
     * the base class.
     */
    override fun onDialogResult(requestCode: Int, type: DialogResultType) {
        if (requestCode == CODE_JOIN) {
            if (type != DialogResultType.POSITIVE) return

            browser?.setLoading(true)
            scm().joinClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({ load() }, { showToast(it, getString(R.string.couldnt_join_the_class)) })
        } else if (requestCode == CODE_JOIN_OPEN_SCHOOL) {
            if (type != DialogResultType.POSITIVE) return

            // With no school known, the positive answer does nothing.
            val schoolId = classInfo?.school?.id ?: return
            browser?.openSchool(schoolId)
        } else if (requestCode == CODE_LEAVE) {
            if (type != DialogResultType.POSITIVE) return

            browser?.setLoading(true)
            scm().leaveClass(classId, am().getCurrentUser().id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({ load() }, { showToast(it, getString(R.string.couldnt_leave_the_class)) })
        } else if (requestCode == CODE_DELETE) {
            if (type != DialogResultType.POSITIVE) return

            browser?.setLoading(true)
            scm().deleteClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({ browser?.onBackPressed() }, { showToast(it, getString(R.string.couldnt_delete_the_class)) })
        } else super.onDialogResult(requestCode, type)
    }

    /**
     * Edit and settings open other screens directly. Delete and leave first ask for confirmation,
     * and the answer arrives in onDialogResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit -> {
                browser?.openEditClass(classId)
                true
            }

            R.id.menu_delete -> {
                val dialog = SimpleDialogFragment.get(
                        this,
                        CODE_DELETE,
                        getString(R.string.delete_class, classInfo?.clazz?.name),
                        getString(R.string.delete_class_message),
                        getString(R.string.cancel),
                        getString(R.string.delete)
                )
                fragmentManager?.let { dialog.show(it, "join") }
                true
            }

            R.id.menu_settings -> {
                browser?.openClassConfig(classId)
                true
            }

            R.id.menu_leave -> {
                val dialog = SimpleDialogFragment.get(
                        this,
                        CODE_LEAVE,
                        getString(R.string.leave_class, classInfo?.clazz?.name),
                        null,
                        getString(R.string.cancel),
                        getString(R.string.leave)
                )
                fragmentManager?.let { dialog.show(it, "leave") }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The page reloads every time the fragment starts; the loading guard keeps this from
     * overlapping a refresh already running.
     */
    override fun onStart() {
        super.onStart()
        load()
    }

    companion object {
        /**
         * Request codes that onDialogResult matches on; they must stay distinct from each other.
         */
        val CODE_JOIN = 0
        val CODE_LEAVE = 1
        val CODE_DELETE = 2
        val CODE_JOIN_OPEN_SCHOOL = 3

        /**
         * The key written by get and read back in onCreate.
         */
        val ARG_CLASS_ID = "arg_school_id"

        /**
         * Companion operator, so a page is created as ClassFragment[id] with the id stored in its
         * arguments.
         */
        operator fun get(classId: Long): BrowserContent {
            val content = ClassFragment()
            val args = Bundle()
            args.putLong(ARG_CLASS_ID, classId)
            content.arguments = args
            return content
        }
    }
}
