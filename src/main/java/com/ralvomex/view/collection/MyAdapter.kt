/*
 * Feeds a spinner with the given collections plus one trailing entry for creating a new
 * collection. That entry sits at index collections.size, where getItem returns null and getItemId
 * returns the invalid id, so callers recognise it by its position. Rows reuse recycled views by
 * keeping their binding in the view tag, and the drop-down list shows the same rows.
 */
package com.ralvomex.view.collection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.SelectBookCollectionItemBinding
import com.ralvomex.models.collection.BookCollection

internal class MyAdapter(internal var context: Context) : BaseAdapter() {
    internal var collections: ArrayList<BookCollection> = ArrayList<BookCollection>()

    /**
     * Keeps the passed list itself rather than a copy, then redraws.
     */
    fun setCollections(collections: ArrayList<BookCollection>) {
        this.collections = collections
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // For example, three collections give a count of 4, and position 3 is the create entry.
        return collections.size + 1 /* for create new collection */
    }

    override fun getItem(position: Int): Any? {
        if (position == collections.size) {
            return null
        }
        return collections[position]
    }

    override fun getItemId(position: Int): Long {
        // the "create new collection" entry has no id of its own
        if (position == collections.size) {
            return BookCollection.INVALID_ID
        }

        return collections[position].info.id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (convertView == null) {
            /* Inflate the custom spinner item layout */
            val binding = DataBindingUtil.inflate<SelectBookCollectionItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.select_book_collection_item,
                parent,
                false
            )
            val view = binding.root
            view.tag = binding

            // The binding gets null for the trailing create entry, since getItem returns null
            // there.
            binding.collection = getItem(position) as? BookCollection
            return binding.root
        } else {
            // A recycled view already carries its binding in the tag, so only the bound collection
            // changes.
            val binding = convertView.tag as SelectBookCollectionItemBinding
            binding.collection = getItem(position) as? BookCollection
            return convertView
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }
}
