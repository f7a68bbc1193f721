/*
 * Shows a class's study histories as cards, each with its book, its user, a memory bar and two tap
 * targets. ClassStudyHistoryFragment fills histories, and StudyHistoriesAdapterWrapper wraps this
 * adapter to fetch more rows. The result button opens the study result, and the card opens that
 * member of the class through fragment.classId. On recycle, both icon views are handed to
 * im().cancel.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserStudyResultBinding
import com.ralvomex.models.study.StudyStateInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class StudyHistoriesAdapter(val fragment: ClassStudyHistoryFragment): MxAdapter<ViewHolder>() {
	var histories = ArrayList<StudyStateInfo>()

	override fun getItemCount(): Int {
		return histories.size
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val stateInfo = histories[position]
		val binding = holder.binding
        if (binding is CardViewUserStudyResultBinding) {
            binding.state = stateInfo.state
            binding.member = stateInfo
            binding.book = stateInfo.state.book

            // afterStats is used when present, else initialStats; for example, a state with no
            // afterStats still shows its initial stats.
            binding.memoryBar.setMemoryStat(stateInfo.state.afterStats
                    ?: stateInfo.state.initialStats)

            im().loadBookIcon(binding.bookIcon, stateInfo.state.book)
            im().loadIcon(binding.userIcon, stateInfo.user)

            // Both tap handlers do nothing when the fragment has no browser.
            binding.openResult.setOnClickListener {
                fragment.browser?.let {
                    it.openStudyResultView(stateInfo.state, stateInfo)
                }
            }

            binding.cardView.setOnClickListener {
                // The user or member id may be null, and it is passed on as null.
                fragment.browser?.openClassMember(fragment.classId, stateInfo.user()?.id, stateInfo.member()?.id)
            }
            binding.executePendingBindings()
        }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = DataBindingUtil.inflate<CardViewUserStudyResultBinding>(
				LayoutInflater.from(parent.context), R.layout.card_view_user_study_result, parent, false)
 		return ViewHolder(binding)
	}

	override fun onViewRecycled(holder: ViewHolder) {
		(holder.binding as? CardViewUserStudyResultBinding)?.let {
			im().cancel(it.userIcon)
			im().cancel(it.bookIcon)
		}
	}
}
