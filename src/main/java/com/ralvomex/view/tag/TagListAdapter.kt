/*
 * Binds rows where each row is a list of tags, showing the first three through the card's tag,
 * tag1 and tag2 bindings, and a tap opens the browser with every tag name in that row. setDataset
 * replaces all rows and redraws the whole list.
 */
package com.ralvomex.view.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewTagListTagBinding
import com.ralvomex.models.tag.MxTag
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter

class TagListAdapter(val fragment: TagListFragment): MxAdapter<TagListAdapter.ViewHolder>() {

    class ViewHolder(var binding: CardViewTagListTagBinding): RecyclerView.ViewHolder(binding.root)

    private val mDataset: ArrayList<List<MxTag>> = ArrayList()

    override fun getItemCount(): Int {
        return this.mDataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_tag_list_tag, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row must hold at least one tag, since tags[0] is read directly; a missing second or
        // third tag binds as null.
        val tags = this.mDataset[position]
        holder.binding.tag = tags[0]
        holder.binding.tag1 = tags.getOrNull(1)
        holder.binding.tag2 = tags.getOrNull(2)

        holder.binding.cardView.setOnClickListener { v ->
            val tagNames = ArrayList<String>()
            for (mxTag in tags) {
                tagNames.add(mxTag.tag)
            }
            // context!! requires the owning fragment to be attached when the card is tapped.
            BrowserActivity.openWithTag(this.fragment.context!!, tagNames)
        }
        holder.binding.executePendingBindings()
    }

    fun setDataset(tags: List<List<MxTag>>) {
        this.mDataset.clear()
        this.mDataset.addAll(tags)
        this.notifyDataSetChanged()
    }
}
