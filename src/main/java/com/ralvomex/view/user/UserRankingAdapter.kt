/*
 * Shows a user's tag ranking entries as cards in a RecyclerView. The owning UserRankingsFragment
 * replaces `ranking` and notifies the adapter, and each bound card hands its RankingInfo to the
 * layout. Tapping a card passes that entry's tag names to the fragment's browser.
 */
package com.ralvomex.view.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserTagRankBinding
import com.ralvomex.models.tag.RankingInfo
import com.ralvomex.view.util.MxAdapter

class UserRankingAdapter(
        val fragment: UserRankingsFragment
) : MxAdapter<UserRankingAdapter.ViewHolder>() {

    class ViewHolder(var binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaced as a whole by the fragment's load(); setting it does not refresh the list, so
     * notifyDataSetChanged must follow.
     */
    var ranking: List<RankingInfo> = emptyList()

    override fun getItemCount(): Int {
        return ranking.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewUserTagRankBinding>(
                LayoutInflater.from(parent.context), R.layout.card_view_user_tag_rank,
                parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rankInfo = ranking[position]
        // Only the tag rank card binding is handled, and onCreateViewHolder creates no other kind.
        when (val binding = holder.binding) {
            is CardViewUserTagRankBinding -> {
                binding.rankInfo = rankInfo
                binding.cardView.setOnClickListener {
                    // A null tag list still opens the browser, with an empty list.
                    val tags = ((rankInfo.tags ?: listOf()).map {
                        it.tag
                    })
                    fragment.browser?.openTag(ArrayList(tags))
                }
                binding.executePendingBindings()
            }
        }
    }
}
