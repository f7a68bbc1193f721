/*
 * Turns a list of ReactionInfo records into RecyclerView cards: a full card for active reactions
 * and a compact hidden card for every other status. getItemViewType and onCreateViewHolder share
 * the ViewType raw values, and onBindViewHolder then branches on which binding class was inflated.
 * Hiding and unhiding call rm() asynchronously and show a loading state if the host activity
 * implements Load. On success they change the matching entry's status in reactions and call
 * fragment.reload. Every subscription is disposed through fragment.bag.
 */
package com.ralvomex.view.reaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewReactionBinding
import com.ralvomex.databinding.CardViewReactionHiddenBinding
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.reaction.ReactionInfo
import com.ralvomex.models.reaction.ReactionStatus
import com.ralvomex.models.reaction.ReactionType
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ReactionAdapter(val fragment: ReactionFragment) : MxAdapter<ReactionAdapter.ViewHolder>() {

    /**
     * getItemViewType returns these raw values and onCreateViewHolder switches on them; any value
     * other than Active's inflates the hidden layout.
     */
    @Suppress("EnumEntryName")
    enum class ViewType(val rawValue: Int) {
        Active(1),
        Hidden(2)
    }

    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Hide and unhide change statuses in place in this list, so the affected card only changes
     * layout once it is rebound.
     */
    var reactions: ArrayList<ReactionInfo> = ArrayList()

    override fun getItemCount(): Int {
        return reactions.size
    }
    override fun getItemViewType(position: Int): Int {
        // Both an out-of-range position and a null status fall through to Hidden, as do the Hidden
        // and UserDeleted statuses.
        val status = reactions.getOrNull(position)?.info?.status
        return when (status) {
            ReactionStatus.Active.rawValue -> ViewType.Active.rawValue
            else -> ViewType.Hidden.rawValue
        }
    }

    private fun openActionPopup(binding: CardViewReactionBinding, info: ReactionInfo) {
        // The !! throws if the fragment is no longer attached to a context.
        val context = fragment.context!!
        val popup = PopupMenu(context, binding.moreButton)
        popup.inflate(R.menu.popup_reaction_menu)
        popup.setOnMenuItemClickListener {
            if (it.itemId == R.id.hide_reaction) {
                // If the activity does not implement Load, the loading indicator is skipped and
                // the request still runs.
                val loadContext = fragment.activity as? Load
                loadContext?.setLoading(true)

                // A result of false changes nothing and shows no message; only an error shows the
                // network message.
                rm().hideReaction(info.info.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { loadContext?.setLoading(false) }
                    .subscribe({ success ->
                        if (success) {
                            // The entry is matched by id, so if the list no longer holds that
                            // reaction, nothing changes and no reload happens.
                            val reaction = reactions.firstOrNull { info.info.id == it.info.id }
                            if (reaction != null) {
                                reaction.info.status = ReactionStatus.Hidden.rawValue
                                fragment.reload()
                            }
                        }
                    }, {
                        fragment.showMessage(MxApp.context.getString(R.string.network_error_message))
                    })
                    .disposeBy(fragment.bag)
            }
            // Returning true marks every menu click as handled, including items other than hide.
            true
        }
        popup.show()
    }

    private fun unhideReaction(info: ReactionInfo) {
        val loadContext = fragment.activity as? Load
        loadContext?.setLoading(true)

        rm().unhideReaction(info.info.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadContext?.setLoading(false) }
            .subscribe({ success ->
                if (success) {
                    val reaction = reactions.firstOrNull { info.info.id == it.info.id }
                    if (reaction != null) {
                        reaction.info.status = ReactionStatus.Active.rawValue
                        fragment.reload()
                    }
                }
            }, {
                fragment.showMessage(MxApp.context.getString(R.string.network_error_message))
            })
            .disposeBy(fragment.bag)
    }

    private fun updateCardViewReactionBinding(binding: CardViewReactionBinding, reaction: ReactionInfo) {
        binding.moreButton.setOnClickListener {
            openActionPopup(binding, reaction)
        }
        binding.startTest.setOnClickListener {
            // The book id comes from the memory snapshot first, then from plan progress, and
            // finally falls back to Book.INVALID_ID.
            var bookId = reaction.infoBookMemory?.memorySnapshot?.bookId
            if (bookId == null) {
                bookId = reaction.infoPlanProgress?.bookId
            }
            StudyActivity.startForBook(fragment.context, bookId ?: Book.INVALID_ID)
        }
        binding.openTasks.setOnClickListener {
            fragment.browser?.let { browser -> browser.openTaskList(reaction.info.classId) }
        }
        // The message is reset to hidden because view holders are reused. The blocks below decide
        // whether to show it again, and each later block can overwrite an earlier one's text.
        binding.message.visibility = View.GONE

        binding.reaction = reaction
        reaction.book?.let { im().loadBookIcon(binding.bookIcon, it.icon) }

        reaction.infoBookMemory?.let { item ->
            val stat = MemoryStat(item.memorySnapshot)
            binding.memoryBar.memoryStat = stat

            // For example, a score of 0.834 becomes 83 (toInt truncates), which displays as "83%"
            // and passes the 80 threshold below.
            val score = (item.memorySnapshot.getScore() * 100).toInt()
            binding.memoryScore.text = "$score%"

            // The memory note appears only for a Like reaction with no comment and a score of at
            // least 80.
            if (reaction.info.comment == null && score >= 80 && reaction.info.type == ReactionType.Like) {
                binding.message.visibility = View.VISIBLE
                binding.message.text = fragment.getString(R.string.your_memory_state_has_reached_80)
            }
        }

        reaction.infoPlanProgress?.let { item ->
            val plan = reaction.plan
            if (plan != null) {
                binding.delay.text = StudyPlanUtil.getDelayString(item.delay, plan.isDailyPlan())
                binding.delay.setTextColor(StudyPlanUtil.getDelayColor(item.delay))
                binding.remaining.text = StudyPlanUtil.getCurrentPeriodNumberString(item.periodNumber.toInt(), plan.isDailyPlan())
                binding.totalPeriod.text = plan.totalDayCountString

                if (reaction.info.comment == null) {
                    // A delay of zero or less shows the on-plan note for any reaction type. A
                    // positive delay shows the behind-schedule note only for Cheer.
                    if (item.delay <= 0) {
                        binding.message.visibility = View.VISIBLE
                        binding.message.text = fragment.getString(R.string.you_are_studying_as_planned)
                    } else if (item.delay > 0 && reaction.info.type == ReactionType.Cheer) {
                        binding.message.visibility = View.VISIBLE
                        binding.message.text = fragment.getString(R.string.you_are_behind_the_schedule)
                    }
                }
            }
        }

        // This block runs last, so it overrides any message set by the memory or plan blocks. The
        // first matching case below wins.
        reaction.infoStudyStatus?.let { item ->
            binding.message.visibility = View.VISIBLE
            val name = reaction.clazz?.name ?: ""

            val prevStudyEndCount = item.prevStudyEndCount
            val studyEndCount = item.studyEndCount
            val rank = item.rank

            when {
                item.isStudiedEveryday -> {
                    binding.message.text = fragment.getString(R.string.you_have_studied_tasks_of_class_everyday_for_a_week, name)
                }
                item.studiedDays == 0 -> {
                    binding.message.text = fragment.getString(R.string.you_havent_studied_tasks_of_class_for_a_week, name)
                }
                // For example, prevStudyEndCount 3 and studyEndCount 5 produce "2 more than last
                // week".
                prevStudyEndCount != null && studyEndCount != null && studyEndCount > prevStudyEndCount -> {
                    binding.message.text = fragment.getString(R.string.the_number_of_studied_tasks_of_class_increases_x_more_than_last_week, name, studyEndCount - prevStudyEndCount)
                }
                rank != null && rank <= 3 && studyEndCount != null -> {
                    // Rank 1 and rank 2 have their own strings; any other rank that passed the
                    // check above uses the third-most string.
                    val str = when (rank) {
                        1 -> fragment.getString(R.string.the_most)
                        2 -> fragment.getString(R.string.the_second_most)
                        else -> fragment.getString(R.string.the_third_most)
                    }
                    binding.message.text = fragment.getString(R.string.you_are_most_studied_tasks_in_class, str, name, studyEndCount)
                }
                else -> {
                    // When no case matches, the message is hidden, which also hides any message an
                    // earlier block had shown.
                    binding.message.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val reaction = reactions.getOrNull(position) ?: return

        when (binding) {
            is CardViewReactionBinding -> { updateCardViewReactionBinding(binding, reaction) }
            is CardViewReactionHiddenBinding -> {
                // Only hidden or user-deleted reactions can be restored
                binding.unhideReactionButton.setOnClickListener(null)
                // The listener is cleared before this early return, so a recycled holder cannot
                // keep a previous reaction's unhide action. The return also skips
                // executePendingBindings.
                if (reaction.info.status != ReactionStatus.Hidden.rawValue && reaction.info.status != ReactionStatus.UserDeleted.rawValue) return

                binding.unhideReactionButton.setOnClickListener {
                    unhideReaction(reaction)
                }
            }
            else -> { return }
        }

        // This applies pending data-binding changes, such as binding.reaction, right away instead
        // of on the next frame.
        binding.executePendingBindings()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than Active inflates the hidden card, matching the fallback in
        // getItemViewType.
        val binding: ViewDataBinding = when (viewType) {
            ViewType.Active.rawValue -> {
                CardViewReactionBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                CardViewReactionHiddenBinding.inflate(layoutInflater, parent, false)
            }
        }
        return ViewHolder(binding)
    }
}
