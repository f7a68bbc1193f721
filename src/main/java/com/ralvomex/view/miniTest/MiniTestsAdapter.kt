/*
 * Lists mini tests as cards in a RecyclerView, and clicking a card opens that test in
 * MiniTestActivity. The list is replaced from outside; MiniTestListFragment.load assigns it and
 * then calls notifyDataSetChanged. Each card binds only the held test's test object.
 */
package com.ralvomex.view.miniTest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.CardViewMiniTestBinding
import com.ralvomex.models.miniTest.TestAndHeldTestInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class MiniTestsAdapter(val fragment: MiniTestListFragment) : MxAdapter<ViewHolder>() {

    /**
     * It is replaced wholesale, never edited in place, so whoever assigns it must notify the
     * adapter.
     */
    var miniTests = listOf<TestAndHeldTestInfo>()

    /*****************************************************************
     * RecyclerView
     ****************************************************************/

    override fun getItemCount() = miniTests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CardViewMiniTestBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_mini_test,
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val miniTest = miniTests[position]

        val binding = holder.binding
        // Holders whose binding is not a mini-test card are left unbound.
        if (binding is CardViewMiniTestBinding) {
            binding.miniTest = miniTest.heldTest.test
            binding.cardView.setOnClickListener {
                // A null classId is sent as MxClass.INVALID_ID. The context is read when the card
                // is clicked, so it is null if the fragment is detached by then.
                MiniTestActivity.openMiniTest(
                    fragment.context,
                    miniTest.heldTest.heldInfo.classId ?: MxClass.INVALID_ID,
                    miniTest.heldTest.heldInfo.id
                )
            }
        }
    }
}
