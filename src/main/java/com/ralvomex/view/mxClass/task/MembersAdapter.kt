/*
 * Shows each class member as a card with their memory score for one task. A missing MemoryStat is
 * requested from scm() and cached on the MemberInfo so later binds reuse it. The result is written
 * to the view only if the card still shows that member, and subscriptions are disposed through the
 * fragment's bag. Card and state-button clicks go to the fragment's browser.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserMemoryStatBinding
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class MembersAdapter(val fragment: TaskMembersFragment) : MxAdapter<MembersAdapter.ViewHolder>() {

    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * While this is null, tapping the state button does nothing, because the task and book ids
     * come from here.
     */
    var taskInfo: ClassTaskInfo? = null
    var members: ArrayList<MemberInfo> = ArrayList()

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ((holder.binding) as? CardViewUserMemoryStatBinding)?.let { userBinding ->
            val memberInfo = members[position]
            val member = memberInfo.userInfo

            userBinding.member = member

            im().loadIcon(userBinding.userIcon, member.user)

            if (memberInfo.memoryStat != null) {
                userBinding.memoryBar.memoryStat = memberInfo.memoryStat!!
                // Score is a fraction scaled to a whole percent and truncated, so 0.427 shows 42
                // and 0.999 shows 99.
                val score = (100 * memberInfo.memoryStat!!.score).toInt()
                userBinding.memoryPercent.text = fragment.getString(R.string.memory_percent, score)
            } else {
                userBinding.memoryBar.setMemoryStat(null)
                userBinding.memoryPercent.text = "? %"

                // Stat not loaded yet: fetch it for the member's user, or show zero when there is no user
                member.user?.id?.let { userId ->
                    scm().getMemoryStatForTask(fragment.classId, userId, fragment.taskId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ memoryStat ->
                                memberInfo.memoryStat = memoryStat
                                // The holder may have been rebound to another member before the
                                // reply arrived. The stat is already cached above, so only the
                                // view update is skipped.
                                if (userBinding.member !== member) return@subscribe

                                val percent = (memoryStat.score * 100).toInt()

                                userBinding.memoryPercent.text = fragment.getString(R.string.memory_percent, percent)
                                userBinding.memoryBar.memoryStat = memoryStat
                            }, {})
                            .disposeBy(fragment.bag)

                } ?: run {
                    // Without a user id nothing can be fetched, so an empty stat is cached and "0
                    // %" is shown, which keeps later binds from trying again.
                    memberInfo.memoryStat = MemoryStat()

                    userBinding.memoryPercent.text = "0 %"
                    userBinding.memoryBar.memoryStat = memberInfo.memoryStat!!
                }
            }

            userBinding.cardView.setOnClickListener {
                fragment.browser?.openClassMember(fragment.classId, member.user()?.id, member.member()?.id)
            }

            userBinding.openState.setOnClickListener {
                taskInfo?.let { taskInfo ->
                    member.user?.id?.let { userId ->

                        fragment.browser?.openTaskMemoryStateForMember(fragment.classId
                                , userId
                                , taskInfo.task.id
                                , taskInfo.task.bookId)
                    }

                }
            }

            // Applies the binding changes now rather than on the next frame, so a recycled card
            // doesn't briefly show the previous member.
            userBinding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        // The second argument is not used, and every row inflates the same card layout.
        val binding = DataBindingUtil.inflate<CardViewUserMemoryStatBinding>(LayoutInflater.from(parent.context), R.layout.card_view_user_memory_stat, parent, false)!!

        return ViewHolder(binding)
    }
}
