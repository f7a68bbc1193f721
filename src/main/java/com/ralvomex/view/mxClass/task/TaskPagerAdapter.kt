/*
 * Supplies the tab pages for one class task to a ViewPager: three pages by default, five while
 * hasPlan is true. Setting hasPlan rebuilds modeList and notifies the pager. getItemPosition then
 * reports every page as gone, so the pager asks getItem, getItemId and getPageTitle again against
 * the new list. Item ids come from enum ordinals, so a page keeps its id when its position moves.
 */
package com.ralvomex.view.mxClass.task

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralvomex.MxApp
import com.ralvomex.R

class TaskPagerAdapter(
        fm: FragmentManager,
        val classId: Long,
        val taskId: Long
): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Setting the same value returns early and skips the notification.
     */
    var hasPlan: Boolean = false
        set(value) {
            if(field == value) return
            field = value
            modeList = if(value) {
                listOf(Page.History, Page.Memory, Page.Plan, Page.Progress, Page.Info)
            } else {
                listOf(Page.History, Page.Memory, Page.Info)
            }
            notifyDataSetChanged()

        }

    /**
     * The default list matches hasPlan being false.
     */
    private var modeList: List<Page> = listOf(Page.History, Page.Memory, Page.Info)

    override fun getCount(): Int {
        return modeList.size
    }

    override fun getItem(position: Int): Fragment {
        val item = modeList[position]
        return when(item) {
            Page.History -> TaskStudyHistoryFragment.get(classId, taskId)
            Page.Memory -> TaskMembersFragment.get(classId, taskId)
            Page.Plan -> TaskStudyPlanFragment.get(classId, taskId)
            Page.Progress -> TaskStudyPlanProgressFragment.get(classId, taskId)
            Page.Info -> TaskInfoFragment.get(classId, taskId)
        }
    }

    /**
     * FragmentPagerAdapter tags fragments by this id, so Info keeps id 4 at position 2 without a
     * plan or at position 4 with one, and its existing fragment is found by tag.
     */
    override fun getItemId(position: Int): Long {
        return modeList[position].ordinal.toLong()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside the list gives a null title instead of throwing.
        return modeList.getOrNull(position)?.title
    }

    /**
     * POSITION_NONE for every object makes notifyDataSetChanged re-place all pages, because Plan
     * and Progress shift the pages after them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    enum class Page {
        History,
        Memory,
        Plan,
        Progress,
        Info;

        /**
         * Each access reads the string from the app context again.
         */
        val title: String get() = when(this) {
            Page.History -> MxApp.context.getString(R.string.history)
            Page.Memory -> MxApp.context.getString(R.string.memory)
            Page.Plan -> MxApp.context.getString(R.string.study_plan)
            Page.Progress -> MxApp.context.getString(R.string.progress)
            Page.Info -> MxApp.context.getString(R.string.info)
        }
    }
}
