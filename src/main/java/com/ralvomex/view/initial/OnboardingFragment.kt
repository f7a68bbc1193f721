/*
 * Displays one onboarding page, choosing its two titles and its animation by page index from
 * parallel resource arrays. The index comes from the arguments set in newInstance and is copied
 * into state held by the Pikkel delegate. That state is saved in onSaveInstanceState and restored
 * in onCreate, so onCreateView can read the index again after the fragment is recreated.
 */
package com.ralvomex.view.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentOnboardingBinding

class OnboardingFragment : androidx.fragment.app.Fragment(), Pikkel by PikkelDelegate() {
    private var fragmentIndex by state(0)
    var binding: FragmentOnboardingBinding? = null

    companion object {
        const val FRAGMENT_INDEX_KEY = "FRAGMENT_INDEX_KEY"

        /**
         * Returns null for indexes outside 0 to 4, which matches the five pages the pager reports.
         */
        fun newInstance(index: Int): OnboardingFragment? {
            when (index) {
                in 0..4 -> {
                    val fragment = OnboardingFragment()
                    val args = Bundle()
                    args.putInt(FRAGMENT_INDEX_KEY, index)
                    fragment.arguments = args

                    return fragment
                }
                else -> return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restoring runs first, and the arguments are read only on a fresh create, so a restored
        // index is not overwritten.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            fragmentIndex = arguments?.getInt(FRAGMENT_INDEX_KEY) ?: 0   // default value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)

        val titles1 = context?.resources?.getStringArray(R.array.onboarding_titles1)
        val titles2 = context?.resources?.getStringArray(R.array.onboarding_titles2)
        // The index must fall within both title arrays, or the lookup throws.
        titles1?.let { binding?.title1 = it[fragmentIndex] }
        titles2?.let { binding?.title2 = it[fragmentIndex] }

        val animationResourceIds = context?.resources?.obtainTypedArray(
            R.array.onboarding_ids
        )
        try {
            animationResourceIds?.let {
                // Falls back to R.raw.onboarding1 when the entry at the index is not a resource.
                val resourceId = it.getResourceId(fragmentIndex, R.raw.onboarding1)
                binding?.animationResource = resourceId
            }
        } finally {
            // Recycling in finally releases the typed array even if the lookup throws.
            animationResourceIds?.recycle()
        }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        saveInstanceState(outState)
    }
}
