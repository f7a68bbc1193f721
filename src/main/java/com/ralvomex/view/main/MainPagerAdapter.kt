/*
 * Supplies the main tab pages by fixed position constants. The number of pages shown is set from
 * outside through setCount.
 */
package com.ralvomex.view.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralvomex.managers.AccountManager
import com.ralvomex.view.collection.CollectionFragment
import com.ralvomex.view.events.StudyActivityFragment
import com.ralvomex.view.util.DummyFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Starts at zero, so the pager shows no pages until setCount is called.
     */
    private var pageCount: Int = 0

    companion object {
        val STUDY = 0
        val SEARCH = 1
        val LIBRARY = 2
        val ACTIVITY = 3
    }

    /**
     * instantiateItem returns the fragment the adapter already holds for this position, or creates
     * one through getItem.
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        return instantiateItem(viewPager, position) as? Fragment
    }

    override fun getCount() = pageCount

    override fun getItem(position: Int): Fragment {
        when (position) {
            STUDY -> return TopFragment.get()
            SEARCH -> return SearchFragment.get()
            LIBRARY -> return CollectionFragment.get(AccountManager.get().getCurrentUser())
            ACTIVITY -> return StudyActivityFragment.get()
        }

        // Any position outside the four constants, for example 4 when the count is set above four,
        // gets a DummyFragment.
        return DummyFragment()
    }

    fun setCount(count: Int) {
        pageCount = count
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, for example
     * after setCount changes the count.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
