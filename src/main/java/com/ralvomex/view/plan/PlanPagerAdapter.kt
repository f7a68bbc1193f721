/*
 * Gives a pager three PlanListFragment pages, for Active, Ready and End, and takes each tab title
 * from Mode.title. Terminated has no page.
 */
package com.ralvomex.view.plan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class PlanPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val modeList = listOf(
            PlanListFragment.Mode.Active,
            PlanListFragment.Mode.Ready,
            PlanListFragment.Mode.End
    )

    override fun getCount(): Int {
        return modeList.size
    }

    override fun getItem(position: Int): Fragment {
        // Each call creates a new fragment.
        return PlanListFragment.get(modeList[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return modeList.getOrNull(position)?.title
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page reports POSITION_NONE, so the pager treats all pages as changed whenever
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE
    }
}
