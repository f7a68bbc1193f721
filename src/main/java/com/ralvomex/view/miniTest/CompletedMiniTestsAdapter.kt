/*
 * Binds completed mini-test entries into card views and opens the tapped test's screen. It keeps
 * every loaded entry in one list and shows only a second, filtered list, which the fragment fills.
 */
package com.ralvomex.view.miniTest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewMiniTestBinding
import com.ralvomex.models.miniTest.MiniTestHeldTestInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class CompletedMiniTestsAdapter(val fragment: CompletedMiniTestsFragment) : MxAdapter<ViewHolder>() {

    /**
     * Every entry loaded so far, appended to or replaced by the wrapper; it is never shown
     * directly.
     */
    var miniTests = ArrayList<MiniTestHeldTestInfo>()
    var filteredMiniTests = ArrayList<MiniTestHeldTestInfo>()

    /**
     * Count and positions come from the filtered list, so a filter that matches nothing gives zero
     * rows.
     */
    override fun getItemCount() = this.filteredMiniTests.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val heldTest = this.filteredMiniTests[position]
        (holder.binding as? CardViewMiniTestBinding)?.let {
            it.miniTest = heldTest.test
            it.cardView.setOnClickListener {
                // A held test without a class id falls back to MxClass.INVALID_ID; the held
                // record's own id picks the test to open.
                MiniTestActivity.openMiniTest(fragment.context, heldTest.heldInfo.classId ?: MxClass.INVALID_ID, heldTest.heldInfo.id)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_mini_test, parent, false) as CardViewMiniTestBinding
        return ViewHolder(binding)
    }

}
