/*
 * Shows a five-page swipeable onboarding flow with a dots indicator, and records in private shared
 * preferences that it has been seen. Callers check shouldShowOnboarding before launching it.
 * Leaving by skip, by next on the last page, or by any other call to finish writes the flag
 * through setShowedOnboarding, so later checks return false.
 */
package com.ralvomex.view.initial

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.ActivityOnboardingBinding
import com.ralvomex.view.util.MxActivity
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import java.util.Locale

class OnboardingActivity : MxActivity() {

    var binding: ActivityOnboardingBinding? = null

    companion object {
        private const val SHOWED_ONBOARDING_KEY = "SHOWED_ONBOARDING_KEY"
        private const val PREF_NAME = "PREF_ONBOARDING"

        /**
         * The value is written with asynchronous apply, so it may reach disk after this method
         * returns.
         */
        fun setShowedOnboarding(context: Context) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

            pref.edit().apply {
                putBoolean(SHOWED_ONBOARDING_KEY, true)
                apply()
            }
        }

        /**
         * Returns true only when the default locale's language is Japanese and the flag is unset;
         * for example, an English locale yields false even on a first launch.
         */
        fun shouldShowOnboarding(context: Context): Boolean {
            val language = Locale.getDefault().language
            val languageIsJapanese = language == Locale.JAPANESE.language

            if (languageIsJapanese) {
                val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                val shownOnboarding = pref.getBoolean(SHOWED_ONBOARDING_KEY, false)
                return shownOnboarding.not()
            } else {
                return false
            }
        }
    }

    /**
     * Recording the flag here covers every exit path that ends in finish, not just the two
     * buttons.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        setShowedOnboarding(MxApp.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)

        val fragmentPagerAdapter = OnboardingPagerAdapter(supportFragmentManager)
        binding?.viewPager?.adapter = fragmentPagerAdapter

        val springDotsIndicator = findViewById<SpringDotsIndicator>(R.id.spring_dots_indicator)
        binding?.viewPager?.let { viewPager ->
            springDotsIndicator!!.setViewPager(viewPager)
        }

        binding?.skip?.setOnClickListener {
            finish()
        }

        binding?.next?.setOnClickListener {
            binding?.let {
                val pos = it.viewPager.currentItem
                // With five pages, pressing next on index 4 closes the activity, and on indexes 0
                // to 3 it advances by one page.
                if (pos == fragmentPagerAdapter.count - 1) {
                    finish()
                } else {
                    it.viewPager.currentItem = pos + 1
                }
            }
        }
    }
}
