/*
 * Feeds the launch pager a single page, LoadingFragment's shared instance at position TOP, with
 * DummyFragment for any other position.
 */
package com.ralvomex.view.initial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralvomex.view.util.DummyFragment

class InitialPagerAdapter : FragmentStatePagerAdapter {
    constructor(fm: FragmentManager) : super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {}

    internal val titles = arrayOf("Top")

    override fun getItem(position: Int): Fragment =
            when (position) {
                TOP -> LoadingFragment.get()
                else -> DummyFragment()
            }

    override fun getCount(): Int = 1

    /**
     * POSITION_NONE makes the pager drop and rebuild its page whenever notifyDataSetChanged is
     * called.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * instantiateItem hands back the fragment already held for that position, or builds one
     * through getItem.
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? =
            instantiateItem(viewPager, position) as? Fragment

    companion object {
        val TOP = 0
    }
}
