/*
 * Supplies the two sign-up pages to a view pager: position 0 gives the ID page, 1 gives the
 * profile page, and any other index falls back to the ID page.
 */
package com.ralvomex.view.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Adapter to build pages for view pager
 */
class SignUpPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(i: Int): Fragment {
        return when (i) {
            PAGE_ID -> SignUpIdFragment.get()
            PAGE_PROFILE -> SignUpProfileFragment.get()
            else -> SignUpIdFragment.get()
        }
    }

    /**
     * Fixed at two, matching the positions handled in getItem.
     */
    override fun getCount(): Int {
        return 2
    }

    companion object {

        const val PAGE_ID = 0
        var PAGE_PROFILE = 1
    }

}
