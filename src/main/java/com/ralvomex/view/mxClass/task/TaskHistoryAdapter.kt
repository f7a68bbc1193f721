/*
 * Binds each member's study state in `studyStates` to a result card, including the icon and memory
 * bar, and sends taps back to the owning `TaskStudyHistoryFragment`. The list is read at bind
 * time, so the adapter shows whatever `studyStates` holds when binding happens.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserStudyResultBinding
import com.ralvomex.models.study.StudyStateInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class TaskHistoryAdapter(val fragment: TaskStudyHistoryFragment) : MxAdapter<ViewHolder>() {

    var studyStates: ArrayList<StudyStateInfo> = arrayListOf()

    override fun getItemCount(): Int = studyStates.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound instead of throwing.
        val info = studyStates.elementAtOrNull(position) ?: return
        val state = info.state

        // A holder whose binding is not a `CardViewUserStudyResultBinding` is left untouched.
        val binding = holder.binding as? CardViewUserStudyResultBinding ?: return
        binding.setState(state)
        binding.setMember(info)

        im().loadIcon(binding.userIcon, info.user)

        binding.memoryBar.setMemoryStat(state.afterStats)

        // Tapping the card opens the member, while the result button opens that member's study
        // result for this state.
        binding.cardView.setOnClickListener {
            fragment.openClassMember(info)
        }
        binding.openResult.setOnClickListener {
            fragment.openStudyResult(state, info)
        }

        // Applies the pending bindings now, so the card shows its values in this layout pass
        // rather than on a later frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: CardViewUserStudyResultBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.card_view_user_study_result, parent, false
        )
        return ViewHolder(binding)
    }
}
