/*
 * Feeds a sectioned list about one class member: a profile row, an empty attributes section, the
 * class's tasks with memory stats per book, and the member's study results. The owning fragment
 * assigns member, classInfo, memoryStats and stadyStates, and the count and bind methods read them
 * on every call. Sections are matched by rawVaule, so the section ints from 0 to
 * getSectionCount()-1 must line up with those values. Row clicks go through fragment.browser to
 * open a thread, a study result or a task's memory state.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookStudyResultBinding
import com.ralvomex.databinding.CardViewClassTaskBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.databinding.RelativeLayoutClassUserInfoBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassUserInfo
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder
import java.security.InvalidParameterException

class MemberAdapter(val fragment: ClassMemberFragment) : SectionAdapter<ViewHolder>() {
	/**
	 * rawVaule serves as the section index in every override below. Reordering or renumbering the
	 * entries changes what each position shows.
	 */
	enum class Sections(val rawVaule: Int) {
		INFO(0), ATTRIBUTES(1), TASKS(2), ACTIVITIES(3);
	}

	var member: ClassUserInfo? = null
	var classInfo: ClassInfo? = null
	/**
	 * Keyed by book id. A task whose book has no entry gets a null stat for its memory bar.
	 */
	var memoryStats = LongSparseArray<MemoryStat>(0)
	var stadyStates: List<StudyState> = listOf()

	override fun getSectionCount(): Int = Sections.values().size
	override fun hasHeader(section: Int): Boolean {
		return when(section) {
			Sections.INFO.rawVaule, Sections.ATTRIBUTES.rawVaule -> false
			Sections.ACTIVITIES.rawVaule, Sections.TASKS.rawVaule -> true
			else -> false
		}
	}
	override fun hasFooter(section: Int): Boolean = false
	/**
	 * TASKS counts 0 rows when classInfo or its task list is null.
	 */
	override fun getItemCountInSection(section: Int): Int {
		return when {
			section == Sections.INFO.rawVaule -> 1
			section == Sections.ATTRIBUTES.rawVaule -> 0
			section == Sections.ACTIVITIES.rawVaule -> stadyStates.size
			section == Sections.TASKS.rawVaule -> classInfo?.tasks?.size ?: 0
			else -> 0
		}
	}

	/**
	 * Each section inflates its own binding type, and onBindViewHolder casts back to that type,
	 * skipping the bind on a mismatch. Any other section, including ATTRIBUTES, throws.
	 */
	override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {
		when(section) {
			Sections.INFO.rawVaule -> {
				return ViewHolder(DataBindingUtil.inflate<RelativeLayoutClassUserInfoBinding>(LayoutInflater.from(parent.context), R.layout.relative_layout_class_user_info, parent, false))
			}
			Sections.ACTIVITIES.rawVaule -> {
				return ViewHolder(DataBindingUtil.inflate<CardViewBookStudyResultBinding>(LayoutInflater.from(parent.context), R.layout.card_view_book_study_result, parent, false))
			}
			Sections.TASKS.rawVaule -> {
				return ViewHolder(DataBindingUtil.inflate<CardViewClassTaskBinding>(LayoutInflater.from(parent.context), R.layout.card_view_class_task, parent, false))
			}
			else -> {
				throw InvalidParameterException()
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
		if (section == Sections.INFO.rawVaule) {
			val binding = holder.binding as? RelativeLayoutClassUserInfoBinding ?: return
			binding.user = member
			binding.clazz = classInfo?.clazz
			binding.role = member?.userType
			binding.thread = member?.thread
			im().loadIcon(binding.icon, member?.user)
			im().loadClassIcon(binding.classIcon, classInfo?.clazz)
			// Does nothing when the member has no thread.
			binding.cardView.setOnClickListener { member?.thread?.let { fragment.browser?.openThread(it.id) } }
			// A null classInfo or config counts as disabled, so the card is set to GONE and takes
			// no space.
			val classAdminThreadEnabled = classInfo?.totalConfig?.classAdminThreadEnabled() ?: false
			if (classAdminThreadEnabled) {
				binding.cardView.visibility = View.VISIBLE
			} else {
				binding.cardView.visibility = View.GONE
			}
			binding.executePendingBindings()
			return
		}
		if (section == Sections.ATTRIBUTES.rawVaule) {
			return
		}
		if (section == Sections.ACTIVITIES.rawVaule) {
			val binding = holder.binding as? CardViewBookStudyResultBinding ?: return
			// getOrNull stops a stale position from throwing; the row then binds nulls.
			val state = stadyStates.getOrNull(position)
			binding.state = state
			binding.book = state?.book
			im().loadBookIcon(binding.bookIcon, state?.book)
			binding.memoryBarFull.setMemoryStat(state?.afterStats)
			binding.showButtons = false
			// Opens the result only when both the member and this row's state are non-null. member
			// is read at click time, while state is captured at bind time.
			binding.cardView.setOnClickListener {
				val user = this.member ?: return@setOnClickListener
				val state = state ?: return@setOnClickListener
				fragment.browser?.openStudyResultView(state, user)
			}
			binding.executePendingBindings()
			return
		}
		if (section == Sections.TASKS.rawVaule) {
			val binding = holder.binding as? CardViewClassTaskBinding ?: return
			val info = classInfo?.tasks?.getOrNull(position)
			binding.task = info?.task
			binding.book = info?.book
			im().loadBookIcon(binding.bookIcon, info?.book)
			binding.showStat = true
			// A task without a book looks up Book.INVALID_ID instead.
			val stat = memoryStats.get(info?.book?.id ?: Book.INVALID_ID)
			binding.memoryBar.setMemoryStat(stat)
			binding.showButtons = false
			binding.showOptionButton = false
			// Missing task or book ids are still passed on, as ClassTask.INVALID_ID and
			// Book.INVALID_ID; the click is not skipped.
			binding.cardView.setOnClickListener { fragment.browser?.openTaskMemoryStateForMember(fragment.classId, fragment.userId, info?.task?.id ?: ClassTask.INVALID_ID, info?.task?.bookId ?: Book.INVALID_ID) }
			binding.executePendingBindings()
			return
		}
		// Reached only for a section int that matches none of the four enum values.
		throw InvalidParameterException()
	}

	/**
	 * Only the two sections with headers get an icon and a title. The tasks header uses the memory
	 * string as its title.
	 */
	override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
		if (section == Sections.ACTIVITIES.rawVaule) {
			binding.icon.setImageResource(R.drawable.test_history);
			binding.titleText.setText(R.string.test_history)
			binding.showMore = false
		} else if (section == Sections.TASKS.rawVaule) {
			binding.icon.setImageResource(R.drawable.task);
			binding.titleText.setText(R.string.memory)
			binding.showMore = false
		}
	}
}
