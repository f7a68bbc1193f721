/*
 * Shows study plans as tabbed pages inside the browser. The tab strip is tied to a ViewPager whose
 * pages come from PlanPagerAdapter. That adapter is built with the child fragment manager, so the
 * pages are fragments nested in this one. It is kept across view rebuilds until onDestroy.
 */
package com.ralvomex.view.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMyPlansBinding
import com.ralvomex.view.browser.BrowserContent

class MyStudyPlansFragment: BrowserContent() {

    private var pagerAdapter: PlanPagerAdapter? = null
    private var binding: FragmentMyPlansBinding? = null

    companion object {
        fun get(): BrowserContent = MyStudyPlansFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = PlanPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_plans, container, false)
        // setupWithViewPager also follows later adapter changes, so the tabs fill once the adapter
        // is set on the next line.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.viewPager?.adapter = pagerAdapter

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pagerAdapter = null
    }

    override fun onStart() {
        super.onStart()
        // The title is set on every start, so it comes back whenever this content becomes visible
        // again.
        browser?.setTitle(getString(R.string.study_plan))
    }
}
