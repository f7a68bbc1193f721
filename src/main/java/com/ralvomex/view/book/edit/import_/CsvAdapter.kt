/*
 * Shows parsed CSV rows as a flat grid of text cells, one cell per column of every row, with short
 * rows padded by blank cells.
 */
package com.ralvomex.view.book.edit.import_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewCsvCellBinding
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class CsvAdapter(val fragment: ImportFileFragment): MxAdapter<ViewHolder>() {

    /**
     * Rows may differ in length; call updateMaxCol after replacing or changing them, or cell
     * positions and the item count go stale.
     */
    var data = arrayListOf<ArrayList<String>>()
    var maxCol = 1

    // One cell per column of every row, laid out row by row
    override fun getItemCount() = maxCol * data.size

    /**
     * Finds the widest row, never below 1. For example, rows of sizes 2 and 3 give maxCol 3, so 6
     * cells. With no rows it stays 1, so the count is 0.
     */
    fun updateMaxCol() {
        var maxCol = 1
        data.forEach {
            if (maxCol < it.size) maxCol = it.size
        }
        this.maxCol = maxCol

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding as? CardViewCsvCellBinding ?: return

        // Row-major mapping. With maxCol 3, position 4 gives row 1, col 1.
        val col = position % maxCol
        val row = position / maxCol

        // Cells past the end of a short row show an empty string.
        val string = data.getOrNull(row)?.getOrNull(col) ?: ""
        binding.text.text = string
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_csv_cell, parent, false))
    }
}
