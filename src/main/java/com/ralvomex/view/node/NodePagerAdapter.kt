/*
 * Backs the node page's ViewPager. It gives one tab per named NodeListFragment and, when any
 * exist, a final related-books tab. NodeFragment registers tabs through getFragmentForName, which
 * reuses a fragment by name or appends a new one, then calls notifyDataSetChanged.
 */
package com.ralvomex.view.node

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.view.book.BookListFragment
import com.ralvomex.view.search.NodeListFragment

class NodePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val nodeListFragments = ArrayList<Pair<String, NodeListFragment>>()

    /**
     * With two language tabs the count is 3, because the books tab is added last. With no language
     * tabs the count is 0, so the books tab is not shown either.
     */
    override fun getCount(): Int {
        if (nodeListFragments.isEmpty())
            return 0

        return nodeListFragments.size + 1
    }

    override fun getItem(position: Int): Fragment {
        return if (position < nodeListFragments.size) {
            nodeListFragments[position].second
        } else {
            BookListFragment.new()
        }
    }

    /**
     * The books tab uses Long.MAX_VALUE, which cannot match any list index, so its cached fragment
     * stays apart from the language tabs.
     */
    override fun getItemId(position: Int): Long {
        return if (position < nodeListFragments.size) {
            position.toLong()
        } else {
            Long.MAX_VALUE
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position < nodeListFragments.size) {
            nodeListFragments[position].first
        } else {
            MxApp.context.getString(R.string.related_books)
        }
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun getFragmentForName(name: String): NodeListFragment {
        nodeListFragments.forEach {
            if (it.first == name)
                return it.second
        }

        return NodeListFragment.new(false, name).apply {
            nodeListFragments.add(Pair(name, this))
        }
    }
}
