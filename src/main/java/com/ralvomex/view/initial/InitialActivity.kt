/*
 * Sets up the launch screen: a pager holding only the loading page, with the toolbar, tabs, FAB
 * and drawer shut off. On creation it starts a language reload and a version refresh, and both
 * ignore their errors. Once the versions arrive on the main thread, checkVersion may replace the
 * task with UpdateActivity. The onboarding screen may also open on top.
 */
package com.ralvomex.view.initial

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.ActivityMainBinding
import com.ralvomex.view.update.UpdateActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class InitialActivity : MxActivity() {
    internal var binding: ActivityMainBinding? = null
    internal var pagerAdapter: InitialPagerAdapter? = null

    private fun checkVersion(): Boolean {
        // Only a current version strictly below the required one forces the update screen; equal
        // versions pass.
        if (am().getCurrentVersion() < am().getRequiredVersion()) {
            val intent = Intent(this, UpdateActivity::class.java)
            // CLEAR_TASK with NEW_TASK leaves UpdateActivity as the only activity in the new task,
            // so Back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            replaceActivity(intent)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.colorBackground)))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        pagerAdapter = InitialPagerAdapter(supportFragmentManager)


        binding?.toolbar?.visibility = View.GONE
        binding?.tabs?.visibility = View.GONE
        binding?.fab?.hide()

        binding?.pager?.adapter = pagerAdapter
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        lm().reloadLangs()
                .subscribe({}, {})
                .disposeBy(bag)

        am().updateVersions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ checkVersion() }, {})
                .disposeBy(bag)

        if (OnboardingActivity.shouldShowOnboarding(MxApp.context)) {
            startActivity(Intent(MxApp.context, OnboardingActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
