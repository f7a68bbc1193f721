/*
 * Builds the sectioned list on TopFragment's top screen. Each Section value is a section number:
 * getItemCountInSection and hasHeader read the public fields to decide which sections show rows
 * and headers, onCreateRowViewHolder picks a layout binding per section, and onBindViewHolder
 * fills that binding and sets clicks that open other screens through fragment's context. Sections
 * 0 to 8 are fixed, and each section number from 9 upward stands for one entry of mxSelections. Rx
 * subscriptions started while binding are kept in the ViewHolder's bag, which is disposed when the
 * view is recycled.
 */
package com.ralvomex.view.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookStudyResultLayoutBinding
import com.ralvomex.databinding.CardViewEmailNoticeBinding
import com.ralvomex.databinding.CardViewImportantNoticeBinding
import com.ralvomex.databinding.CardViewJoinOrgLinkBinding
import com.ralvomex.databinding.CardViewMessageBinding
import com.ralvomex.databinding.CardViewMiniTestBinding
import com.ralvomex.databinding.CardViewStudyPlanBinding
import com.ralvomex.databinding.CardViewTopButtonsBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.databinding.RecyclerViewBookBinding
import com.ralvomex.models.book.RalvomexSelectionInfo
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.models.miniTest.MiniTestHeldTestInfo
import com.ralvomex.models.notice.Notice
import com.ralvomex.models.plan.StudyPlanProgressDayStatus
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.message.Message
import com.ralvomex.view.miniTest.MiniTestActivity
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.user.EditUserActivity
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Frament 内の各Cellを配置するUI機構
 */
class TopAdapter (val fragment: TopFragment): SectionAdapter<TopAdapter.ViewHolder>() {

    /**
     * Each value's section number is the position of that section in the list. SELECTIONS (9) is a
     * base rather than a single section: every number from 9 upward maps back to it, so SELECTIONS
     * must stay the highest value.
     */
    enum class Section(val section: Int) {
        EMAIL_NOTICE (0),
        BUTTONS (1),
        IMPORTANT_NOTICE (2),
        MESSAGES (3),
        STUDIED (4),
        MINI_TESTS (5),
        PLANS(6),
        JOIN_ORG_LINK(7),
        MYTASK (8),
        SELECTIONS(9)
    }

    /**
     * When null, the important notice section has no row, and openNoticeDetail does nothing.
     */
    var importantNotice: Notice? = null

    /**
     * With the default true, both the SELECTIONS sections and JOIN_ORG_LINK get zero rows, and
     * SELECTIONS headers are hidden.
     */
    var isOrgSpace = true
    /**
     * The email notice row shows unless both hasEmail and isEmailVerified are true. With the
     * defaults it is hidden.
     */
    var hasEmail = true
    var isEmailVerified = true

    /**
     * These are plain properties, so assigning a new list does not redraw anything. The counts and
     * bindings read them only when RecyclerView next asks, which happens after the adapter is
     * notified.
     */
    var messages = listOf<Message>()
    var states = listOf<StudyStateData>()
    var mxSelections = listOf<RalvomexSelectionInfo>()
    var myTasks = listOf<ClassTaskInfo>()
    var plans = listOf<PlanAndLog>()
    var miniTests = listOf<MiniTestHeldTestInfo>()

    /**
     * Starts EditUserActivity from the fragment, then sets the slide-in and fade-out animation on
     * the hosting activity. The `!!` means this throws if the fragment is no longer attached to a
     * context.
     */
    private fun openEditUserProfile() {
        val editUserIntent = Intent(fragment.context!!, EditUserActivity::class.java)
        fragment.run {
            startActivity(editUserIntent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out)
        }
    }

    private fun openJoinOrg() {
        BrowserActivity.openWithJoinOrg(fragment.context!!)
    }

    private fun openNoticeDetail() {
        importantNotice?.let {
            BrowserActivity.openWithNoticeDetail(fragment.context!!, it)
        }
    }

    /**
     * Shows the verify-email menu anchored to the notice card. It returns at once if the holder is
     * not bound to an email notice layout, because binding.cardView is needed as the anchor.
     */
    private fun openVerifyEmailActionPopup(holder: ViewHolder) {
        val binding = holder.binding as? CardViewEmailNoticeBinding ?: return
        val popupMenu = PopupMenu(fragment.context!!, binding.cardView)
        popupMenu.inflate(R.menu.verify_email_menu)
        // The listener returns true for every item, so the menu treats each click as handled,
        // including ids it does not match.
        popupMenu.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.edit_email -> {
                    openEditUserProfile()
                }
                R.id.resend_message -> {
                    // Shows a loading state only if the hosting activity implements Load.
                    // Otherwise load is null and the request runs with no indicator.
                    val load = fragment.activity as? Load

                    load?.setLoading(true)

                    // The result comes back on the main thread so that showMessage can touch the
                    // UI. doFinally clears the loading state after success or error, and also when
                    // the subscription is disposed because the holder was recycled.
                    um().requestVerifyEmailAddress()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally{
                            load?.setLoading(false)
                        }
                        .subscribe(Consumer<String> {
                                fragment.showMessage(MxApp.context.getString(R.string.ralvomex_sent_email))
                            }, Consumer<Throwable> {
                                fragment.showMessage(MxApp.context.getString(R.string.network_error_message))
                            }).disposeBy(holder.bag)
                }
            }
            true
        }
        popupMenu.show()
    }

    val cache = hashMapOf<Long, MemoryStatCache>()
    /**
     * A single StudyHistoryAdapter instance is shared. It is attached to the STUDIED row's inner
     * RecyclerView on each bind, so that row keeps the same adapter and its state between binds.
     */
    val adapter = StudyHistoryAdapter(this)

    /**
     * Only MESSAGES, PLANS and MINI_TESTS give one row per list item. The other sections give at
     * most one row: STUDIED and MYTASK each hold a nested RecyclerView, and the single cards show
     * or hide. For example, when hasEmail is true and isEmailVerified is false, EMAIL_NOTICE has 1
     * row.
     */
    override fun getItemCountInSection(section: Int): Int {
        return when(getSection(section)) {
            Section.MESSAGES -> messages.size
            Section.PLANS -> plans.size
            Section.STUDIED -> if (states.isEmpty()) 0 else 1
            Section.IMPORTANT_NOTICE -> if (importantNotice == null) 0 else 1
            Section.BUTTONS -> 1
            Section.EMAIL_NOTICE -> if (hasEmail&&isEmailVerified) 0 else 1
            Section.SELECTIONS -> if (isOrgSpace) 0 else 1
            Section.JOIN_ORG_LINK -> if (isOrgSpace) 0 else 1
            Section.MYTASK -> if (myTasks.isEmpty()) 0 else 1
            Section.MINI_TESTS -> miniTests.size
        }
    }

    /**
     * Maps a raw section number to its Section. Any number not matched here, 9 and above included,
     * becomes SELECTIONS. The code that uses SELECTIONS then subtracts 9 to find the index in
     * mxSelections.
     */
    private fun getSection(section: Int): Section {
        return when(section) {
            Section.EMAIL_NOTICE.section -> Section.EMAIL_NOTICE
            Section.IMPORTANT_NOTICE.section -> Section.IMPORTANT_NOTICE
            Section.MESSAGES.section -> Section.MESSAGES
            Section.BUTTONS.section -> Section.BUTTONS
            Section.PLANS.section -> Section.PLANS
            Section.STUDIED.section -> Section.STUDIED
            Section.JOIN_ORG_LINK.section -> Section.JOIN_ORG_LINK
            Section.MYTASK.section -> Section.MYTASK
            Section.MINI_TESTS.section -> Section.MINI_TESTS
            else -> Section.SELECTIONS
        }
    }

    /**
     * Sections 0 to 8 are fixed, followed by one section per selection. For example, with 2
     * selections the count is 11, and sections 9 and 10 show mxSelections[0] and mxSelections[1].
     * With none, the count is 9, so no SELECTIONS section exists.
     */
    override fun getSectionCount(): Int {
        return mxSelections.size + Section.SELECTIONS.section
    }

    /**
     * Headers show only for sections that list content, and only when that content is present.
     * This matches getItemCountInSection, so a hidden section never shows an empty header.
     */
    override fun hasHeader(section: Int): Boolean {
        return when(getSection(section)) {
            Section.IMPORTANT_NOTICE -> false
            Section.MESSAGES -> false
            Section.STUDIED -> !states.isEmpty()
            Section.MINI_TESTS -> !miniTests.isEmpty()
            Section.PLANS -> !plans.isEmpty()
            Section.BUTTONS -> false
            Section.EMAIL_NOTICE -> false
            Section.SELECTIONS -> !isOrgSpace
            Section.JOIN_ORG_LINK -> false
            Section.MYTASK -> !myTasks.isEmpty()
        }
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }

    /**
     * Disposing the bag stops subscriptions started while binding, such as the thread-update
     * listener and a pending resend-email request, so they cannot update a view that has been
     * reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.bag?.dispose()
    }

    /**
     * bag holds the Rx subscriptions made for this row. It defaults to a new DisposeBag per
     * holder.
     */
    class ViewHolder(var binding: ViewDataBinding, val bag: DisposeBag = DisposeBag()) : RecyclerView.ViewHolder(binding.root)
    fun openBook(bookId: Long) {
        BrowserActivity.openWithBook(fragment.context!!, bookId)
    }
    fun openMiniTest(heldTestInfo: MiniTestHeldTestInfo) {
        // A held test without a class id is opened with MxClass.INVALID_ID.
        MiniTestActivity.openMiniTest(fragment.context!!, heldTestInfo.heldInfo.classId ?: MxClass.INVALID_ID, heldTestInfo.heldInfo.id)
    }
    internal fun openStudy(bookId: Long) {
        StudyActivity.startForBook(fragment.context, bookId)
    }
    /**
     * taskId defaults to ClassTask.INVALID_ID when a plan is opened without a task.
     */
    fun openStudyPlan(studyPlanId: Long, taskId: Long = ClassTask.INVALID_ID) {
        BrowserActivity.openWithStudyPlan(fragment.context!!, studyPlanId, taskId)
    }
    internal fun openStudyResult(resultId: Long) {
        BrowserActivity.openWithStudyResult(fragment.context!!, resultId)
    }
    internal fun resumeStudy(studyId: Long) {
        StudyActivity.resume(fragment.context, studyId)
    }

    /**
     * Header views are reused across sections, so each case sets the title, the visibility of
     * "show more" and the click listener. SELECTIONS clears the listener so that a reused header
     * does not keep another section's link.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        when(getSection(section)) {
            Section.STUDIED -> {
                binding.run {
                    titleText.text = MxApp.context.getString(R.string.recently_tested)
                    icon.setImageResource(R.drawable.test_history)
                    showMore = true
                }
                binding.showMoreText.setOnClickListener {
                    BrowserActivity.openWithStudyHistory(fragment.context!!)
                }
            }

            Section.PLANS -> {
                binding.run {
                    titleText.text = fragment.context?.getString(R.string.study_plan_in_progress)
                    showMore = true
                }
                binding.showMoreText.setOnClickListener {
                    BrowserActivity.openWithMyPlans(fragment.context!!)
                }
            }

            Section.MINI_TESTS -> {
                binding.run {
                    titleText.text = MxApp.context.getString(R.string.mini_tests)
                    icon.setImageResource(R.drawable.ic_mini_test)
                    showMore = true
                }
                binding.showMoreText.setOnClickListener {
                    BrowserActivity.openWithMiniTests(fragment.context!!)
                }
            }
            Section.MYTASK -> {
                binding.run {
                    titleText.text = MxApp.context.getString(R.string.my_tasks)
                    showMore = true
                }
                binding.showMoreText.setOnClickListener {
                    BrowserActivity.openWithMyTasks(fragment.context!!)
                }
            }

            Section.SELECTIONS -> {
                // Section 9 is mxSelections[0], section 10 is mxSelections[1], and so on.
                val model = mxSelections[section-Section.SELECTIONS.section]
                binding.run {
                    titleText.text = model.info?.title
                    icon.setImageResource(R.drawable.ic_star_border_black_24dp)
                    showMore = false
                }
                binding.showMoreText.setOnClickListener(null)
            }
            else -> {}
        }
    }

    /**
     * Each case first casts holder.binding to the layout that onCreateRowViewHolder inflates for
     * that section. A layout that does not match makes the bind return without changes.
     */
    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        when(getSection(section)){
            Section.PLANS -> {
                // Each row is one PlanAndLog. planInfo gives the plan's fields, and log gives the
                // per-day entries.
                val plan = plans[position].planInfo
                val log = plans[position]
                val binding = holder.binding as? CardViewStudyPlanBinding ?: return
                im().loadBookIcon(binding.bookIcon, plan.book)
                binding.run {
                    setBook(plan.book)
                    showButton = true
                    cardView.setOnClickListener {
                        openStudyPlan(plan.studyPlan.id)
                    }
                    buttonTest.setOnClickListener{
                        StudyActivity.startForPlan(fragment.context, plan.studyPlan.bookId, plan.studyPlan.id)
                    }
                    progress.apply {
                        // A missing entry for today shows 0 progress, and missing past days show
                        // "-" instead of a percentage.
                        setProgress(log.today?.normalizedProgress ?: 0)
                        setBottomText(plan.currentPeriodNumberString)
                    }
                    yesterdayLabel.text = plan.yesterdayLabelString()
                    twoDaysAgoLabel.text = plan.twoDaysAgostring()
                    threeDaysAgoLabel.text = plan.threeDaysAgoString()
                    yesterday.text = log.yesterday?.percentage ?: "-"
                    twoDaysAgo.text = log.twoDaysAgo?.percentage ?: "-"
                    threeDaysAgo.text = log.threeDaysAgo?.percentage ?: "-"
                    todayLog = log.today?.log
                    showDelay = plan.needsToShowDelay()
                    delay.text = plan.delayString
                    delay.setTextColor(plan.delayColor)
                    // The clear mark shows only when the plan's day status equals the raw value of
                    // AllClear. A null progress never matches.
                    showClear = plan.progress?.dayStatus == StudyPlanProgressDayStatus.AllClear.rawValue
                    remaining.text = plan.remainingDays
                    // The error shows only when the plan's book was edited and the plan belongs to
                    // the current user.
                    showError = plan.studyPlan.bookEdited() && plan.studyPlan.userId == user.id
                }
                binding.executePendingBindings()
            }

            Section.STUDIED -> {
                val binding = holder.binding as? CardViewBookStudyResultLayoutBinding ?: return
                binding.recyclerView.run {
                    // A horizontal LinearLayoutManager is set on each bind, and the shared adapter
                    // field is attached. `this@TopAdapter` is needed because inside run, `adapter`
                    // refers to the RecyclerView's own property.
                    layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    setHasFixedSize(true)
                    adapter = this@TopAdapter.adapter
                }
                binding.executePendingBindings()
            }

            Section.MINI_TESTS -> {
                val binding = holder.binding as? CardViewMiniTestBinding ?: return
                val model = miniTests[position]
                binding.run {
                    miniTest = model.test
                    cardView.setOnClickListener {
                        openMiniTest(model)
                    }
                }
                binding.executePendingBindings()
            }

            Section.MYTASK -> {
                val binding = holder.binding
                if (binding is RecyclerViewBookBinding) {
                    binding.recyclerView.run {
                        // The task row is a vertical grid with 3 columns, and a new MyTaskAdapter
                        // is built from the current myTasks on each bind.
                        layoutManager = GridLayoutManager(fragment.context, 3, RecyclerView.VERTICAL, false)
                        setHasFixedSize(true)
                        adapter = MyTaskAdapter(myTasks, this@TopAdapter)
                    }
                }
                binding.executePendingBindings()
            }

            Section.SELECTIONS -> {
                // Uses the same offset as the header: this section's selection sits at index
                // section minus 9.
                val model = mxSelections[section-Section.SELECTIONS.section]
                val binding = holder.binding
                if (binding is RecyclerViewBookBinding) {
                    binding.recyclerView.run {
                        // A new SelectionAdapter is built for this section's selection and laid
                        // out in a 3-column grid.
                        layoutManager = GridLayoutManager(fragment.context, 3)
                        adapter = SelectionAdapter(model, this@TopAdapter)
                    }
                }
                binding.executePendingBindings()
            }

            Section.MESSAGES -> {
                // A position outside the messages list leaves the row as it is, rather than
                // throwing.
                val message = messages.getOrNull(position)?: return
                val binding = holder.binding as? CardViewMessageBinding ?: return
                binding.run {
                    text.text = message.getMessage(MxApp.context)
                    // Rows are reused, so the case without an icon must clear any drawable left
                    // from an earlier message. Padding is only set when an icon is shown.
                    if (message.hasIcon())
                    {
                        text.setCompoundDrawablesWithIntrinsicBounds(message.icon(), 0, 0, 0)
                        text.compoundDrawablePadding = fragment.resources.getDimensionPixelSize(R.dimen.message_drawable_padding) }
                    else
                        text.setCompoundDrawables(null, null, null, null)
                    // A message that cannot be clicked gets a null listener, so a reused card does
                    // not keep a clickable message's action.
                    if (message.canClick())
                        cardView.setOnClickListener { fragment.context?.let { message.onClick(it) } }
                    else cardView.setOnClickListener(null)
                }
                binding.executePendingBindings()
            }

            Section.BUTTONS -> {
                val binding = holder.binding as? CardViewTopButtonsBinding ?: return

                // Sets the thread update state once for the current org, which may be null, so the
                // buttons are correct before any update event arrives.
                thm().hasUpdate(orm().getCurrentOrg()?.id)
                    .apply {
                        binding.setThreadUpdates(this)
                    }

                // Disposes what this holder's bag holds from an earlier bind before the new
                // listener is added. This keeps rebinding the same row from piling up
                // subscriptions.
                holder.bag.dispose()
                // Each emission recomputes hasUpdate for the current org on the main thread and
                // pushes it into the binding.
                thm().myThreadsUpdated
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long>{
                        binding.setThreadUpdates(thm().hasUpdate(orm().getCurrentOrg()?.id))
                    }).disposeBy(holder.bag)

                binding.run {
                    mySchool.setOnClickListener {
                        fragment.context?.let {
                            BrowserActivity.openWithMySchools(it)
                        }
                    }
                    myClasses.setOnClickListener {
                        fragment.context?.let {
                            BrowserActivity.openWithMyClasses(it)
                        }
                    }
                    threads.setOnClickListener {
                        fragment.context?.let {
                            BrowserActivity.openWithMyThreads(it)
                        }
                    }
                    myTasks.setOnClickListener {
                        fragment.context?.let {
                            BrowserActivity.openWithMyTasks(it)
                        }
                    }
                }
                binding.executePendingBindings()
            }

            Section.EMAIL_NOTICE -> {
                val binding = holder.binding as? CardViewEmailNoticeBinding ?: return
                // When hasEmail is true and isEmailVerified is also true, no text is set here.
                // That case does not arise because getItemCountInSection gives the section no row
                // then.
                if (hasEmail) {
                    if(!isEmailVerified)
                        binding.messageText.text = MxApp.context.getString(R.string.email_verify_notice)
                } else {
                    binding.messageText.text = MxApp.context.getString(R.string.email_register_notice)
                }

                // The click follows the same order as the text: no email goes to profile editing,
                // and an unverified email opens the verify menu. Otherwise it does nothing.
                binding.cardView.setOnClickListener {
                    if (!hasEmail)
                        openEditUserProfile()
                    else if (!isEmailVerified)
                        openVerifyEmailActionPopup(holder)
                }
                binding.executePendingBindings()
            }

            Section.IMPORTANT_NOTICE -> {
                val binding = holder.binding as? CardViewImportantNoticeBinding ?: return
                binding.notice = importantNotice
                binding.cardView.setOnClickListener { openNoticeDetail() }
                binding.executePendingBindings()
            }

            Section.JOIN_ORG_LINK -> {
                val binding = holder.binding as? CardViewJoinOrgLinkBinding ?: return
                binding.cardView.setOnClickListener { openJoinOrg() }
                binding.executePendingBindings()
            }
        }
    }

    /**
     * IMPORTANT_NOTICE, EMAIL_NOTICE and JOIN_ORG_LINK inflate their generated binding classes
     * directly and return early. The others choose a layout id and go through DataBindingUtil.
     * SELECTIONS and MYTASK share recycler_view_book, which is why their bind cases check for
     * RecyclerViewBookBinding.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {
        val layoutId = when(getSection(section)) {
            Section.SELECTIONS -> R.layout.recycler_view_book
            Section.BUTTONS -> R.layout.card_view_top_buttons
            Section.MESSAGES -> R.layout.card_view_message
            Section.STUDIED -> R.layout.card_view_book_study_result_layout
            Section.MINI_TESTS -> R.layout.card_view_mini_test
            Section.PLANS -> R.layout.card_view_study_plan
            Section.IMPORTANT_NOTICE -> return ViewHolder(CardViewImportantNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            Section.MYTASK -> R.layout.recycler_view_book
            Section.EMAIL_NOTICE ->  return ViewHolder(CardViewEmailNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            Section.JOIN_ORG_LINK -> return ViewHolder(CardViewJoinOrgLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))
    }

    companion object {
        var MAX_TASK_COUNT = 3
    }
}
