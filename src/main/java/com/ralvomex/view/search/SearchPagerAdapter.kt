/*
 * Supplies the pages of the search results ViewPager. It creates a new list fragment for each
 * position that matches one of SearchFragment's tab index constants, and a DummyFragment for any
 * other position. Only the current page is resumed, and findFragmentByPosition lets callers reach
 * the page fragment at a given position.
 */
package com.ralvomex.view.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralvomex.view.book.BookListFragment
import com.ralvomex.view.mxClass.ClassListFragment
import com.ralvomex.view.school.SchoolListFragment
import com.ralvomex.view.tag.TagListFragment
import com.ralvomex.view.user.UserListFragment
import com.ralvomex.view.util.DummyFragment

class SearchPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        if (position == SearchFragment.NODE_LIST_INDEX) {
            return NodeListFragment.get(true)
        } else if (position == SearchFragment.BOOK_LIST_INDEX) {
            return BookListFragment.get()
        } else if (position == SearchFragment.TAG_LIST_INDEX) {
            return TagListFragment.get()
        } else if (position == SearchFragment.USER_LIST_INDEX) {
            return UserListFragment.get()
        } else if (position == SearchFragment.SCHOOL_LIST_INDEX) {
            return SchoolListFragment.getForSearchResults()
        } else if (position == SearchFragment.CLASS_LIST_INDEX) {
            return ClassListFragment.getForSearchResults()
        } else {
            return DummyFragment()
        }
    }

    /**
     * The ViewPager asks getItem only for positions 0 to 2.
     */
    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every tab title is blank, so a tab strip bound to this pager shows no text unless it
        // sets its own.
        return ""
    }

    /**
     * POSITION_NONE makes the ViewPager drop and re-instantiate every page on notifyDataSetChanged
     * instead of keeping them in place.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    /**
     * instantiateItem returns the fragment the manager already holds under that position's tag,
     * and creates one through getItem only when none exists.
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? =
            instantiateItem(viewPager, position) as? Fragment
}
