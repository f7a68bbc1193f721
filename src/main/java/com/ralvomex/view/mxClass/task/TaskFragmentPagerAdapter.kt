/*
 * Supplies view pager pages: an optional leading "all" page, followed by one page per entry in
 * `classList`, titled with the class name.
 */
package com.ralvomex.view.mxClass.task

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.school.MxClass

@Suppress("DEPRECATION")
class TaskFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var classList: List<MxClass> = listOf()
    var hasAll = true
    val isActiveMap: HashMap<Long, Boolean> = HashMap()

    fun clear() {
        isActiveMap.clear()
    }

    override fun getCount(): Int {
        // With `hasAll` set there is one extra page; for example, 3 classes give 4 pages, with
        // page 0 as the all page.
        val offset = if (hasAll) {
            1
        } else {
            0
        }
        return classList.size + offset
    }

    override fun getItem(i: Int): Fragment {
        // Pages are built from the raw position alone; only `getPageTitle` maps a position to a
        // class.
        return TasksInMyTaskFragment.get(i)
    }

    override fun getPageTitle(i: Int): CharSequence? {
        return if (hasAll) {
            if (i == 0) {
                MxApp.context.getString(R.string.all)
            } else {
                // The index is shifted by one because position 0 is the all page; for example, i =
                // 2 shows `classList[1]`.
                classList[i - 1].name
            }
        } else {
            classList[i].name
        }
    }
}
