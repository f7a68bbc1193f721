/*
 * Supplies the five onboarding pages by index and returns a DummyFragment whenever newInstance
 * rejects a position. Only the current page is resumed.
 */
package com.ralvomex.view.initial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralvomex.view.util.DummyFragment

class OnboardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        val fragment = OnboardingFragment.newInstance(position)
        return fragment ?: DummyFragment()
    }

    override fun getCount(): Int {
        return 5
    }
}
