/*
 * Supplies the three sign-up pages in order: organization, ID, then profile. Only the visible page
 * is resumed.
 */
package com.ralvomex.view.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SignUpOrgPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        val PAGE_ORG = 0
        var PAGE_ID = 1
        var PAGE_PROFILE = 2
    }
    override fun getItem(i: Int): Fragment {
        return  if (i == PAGE_ORG) {
            SignUpOrgFragment.get()
        } else if (i == PAGE_ID) {
            SignUpIdFragment.get()
        } else if (i == PAGE_PROFILE) {
            SignUpProfileFragment.get()
        } else {
            // Any other index falls back to the ID page.
            SignUpIdFragment.get()
        }
    }

    override fun getCount(): Int {
        // Fixed count matching the three page constants.
        return 3
    }
}
