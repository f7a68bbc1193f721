/*
 * Builds the mini-test tabs. Position 0 is the completed tests tab, followed by an optional "All"
 * tab when hasAll is set, then one tab per class in classList.
 */
package com.ralvomex.view.miniTest

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.school.MxClass

class MiniTestsFragmentPagerAdapter(fm: FragmentManager)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var classList = listOf<MxClass>()

    var hasAll = true

    override fun getCount(): Int {

        // For example, 3 classes with hasAll give 5 tabs, and without it give 4.
        return classList.size + 1 + if (hasAll) 1 else 0
    }

    override fun getItem(position: Int): Fragment {

        return when {
            position == 0 -> {
                CompletedMiniTestsFragment.get()
            }
            else -> {
                // The raw position becomes the page index. With hasAll, index 1 is the All tab and
                // classes start at 2; without it, they start at 1.
                MiniTestListFragment.get(position)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {

        return when {
            position == 0 -> {
                MxApp.context.getString(R.string.completed)
            }
            hasAll && position == 1 -> {
                MxApp.context.getString(R.string.all)
            }
            // Skips the Completed and All tabs, so position 4 maps to classList[2].
            hasAll -> {
                classList[position - 2].name
            }
            else -> {
                classList[position - 1].name
            }
        }
    }
}
