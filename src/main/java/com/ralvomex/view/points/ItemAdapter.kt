/*
 * Lists purchasable items as cards and passes the tapped one to the fragment. Replacing dataset
 * redraws the whole list. Each bound card carries its item in its tag, so one click handler can
 * tell which item was tapped.
 */
package com.ralvomex.view.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewItemBinding
import com.ralvomex.models.billing.Item
import com.ralvomex.view.util.MxAdapter

class ItemAdapter(
    val fragment: PurchasePointsFragment
): MxAdapter<ItemAdapter.ViewHolder>() {

    class ViewHolder(
        var mBinding: CardViewItemBinding
    ) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Assigning a new list always calls notifyDataSetChanged, which rebinds every visible row.
     */
    var dataset: List<Item> = listOf()
        set(hists) {
            field = hists
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        val b = holder.mBinding

        b.item = item
        im().load(b.image, item.picture)
        // The tag is read back in onItemClicked; a click on a view whose tag is not an Item does
        // nothing.
        b.cardView.tag = item
        b.cardView.setOnClickListener { onItemClicked(it) }
        b.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: CardViewItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.card_view_item,
            parent,
            false
        )
        return ViewHolder(holder)
    }

    private fun onItemClicked(view: View) {
        (view.tag as? Item)?.let { fragment.onItemSelected(it) }
    }
}
