/*
 * Shows convertible items as cards and lets the user pick only those whose price fits the current
 * point balance. onBindViewHolder compares each item's price with points, then sets the card's
 * colour and whether it can be clicked. A tap goes through convert, which checks the balance again
 * before handing the item to the fragment. Assigning items or points refreshes no rows by itself,
 * so the caller has to notify the adapter after changing them.
 */
package com.ralvomex.view.points

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ibm.icu.text.NumberFormat
import com.ralvomex.R
import com.ralvomex.databinding.CardViewConvertItemBinding
import com.ralvomex.models.points.ConvertItem
import com.ralvomex.models.points.Point
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class ConvertItemAdapter(
    val fragment: RedeemPointsFragment
): MxAdapter<ViewHolder>() {

    private val numberFormat = NumberFormat.getInstance()
    var items: List<ConvertItem> = emptyList()
    /**
     * The balance used for affordability; null counts as 0, so any item with a positive price is
     * shown disabled.
     */
    var points: Point? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding as? CardViewConvertItemBinding ?: return

        val item = items[position]
        binding.setItem(item)

        val point = points?.value ?: 0L

        // Example: a price of 500 with 300 points takes the false branch, so the card is grey and
        // unclickable. The listener is cleared there so a recycled card keeps no handler from an
        // earlier affordable item.
        when (item.price <= point) {
            true -> {
                binding.cardView.setOnClickListener { convert(item) }
                binding.cardView.setCardBackgroundColor(Color.WHITE)
                binding.cardView.isClickable = true
            }
            false -> {
                binding.cardView.setOnClickListener(null)
                binding.cardView.setCardBackgroundColor(Color.GRAY)
                binding.cardView.isClickable = false
            }
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CardViewConvertItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_convert_item,
                parent,
                false
        )

        return ViewHolder(binding)
    }

    fun convert(item: ConvertItem) {
        // Checked again at tap time because points may have been reassigned after this row was
        // bound.
        val point = points?.value ?: 0L
        if (item.price > point) return

        fragment.convert(item)
    }
}
