/*
 * Shows the login screen in one fragment container and decides where to go after login. onCreate
 * installs LoginFragment; onLogin fetches the user's organizations and then opens the main screen,
 * swaps the container to ChooseOrganizationFragment, or records the given organization first.
 * onOrgSelected records a chosen organization and opens the main screen. Every path that opens the
 * main screen goes through startMainActivity.
 */
package com.ralvomex.view.account

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import com.ralvomex.R
import com.ralvomex.databinding.ActivityLoginBinding
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.organization.ChooseOrganizationFragment
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class LoginActivity : MxActivity() {
    var binding: ActivityLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)

        setSupportActionBar(binding?.toolBar)

        binding?.toolBar?.setNavigationOnClickListener({
            finish()
        })

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and a second replace would discard it.
        if (savedInstanceState == null) {
            val fragment = LoginFragment.get()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment, fragment)
            transaction.commit()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding?.toolBar?.setTitle(title)
    }

    fun onLogin(org: Organization? = null) {
        orm().getMyOrgs(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<OrganizationInfo>> { list ->
                    if (list.isEmpty()) {
                        startMainActivity()
                    } else if (org == null || list.find { it.info.id == org.id } == null)  {
                        chooseOrganization()
                    } else {
                        orm().setCurrentOrg(org)
                        startMainActivity()
                    }
                }, Consumer<Throwable> {
                    if (org != null) {
                        orm().setCurrentOrg(org)
                    }
                    startMainActivity()
                })
                .disposeBy(bag)
    }

    fun onOrgSelected(organization: Organization?) {
        orm().setCurrentOrg(organization)
        startMainActivity()
    }

    private fun chooseOrganization() {
        val fragment = ChooseOrganizationFragment.get()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, fragment)
        transaction.commit()
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task drops this activity from the back stack, so Back from the main screen
        // does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        replaceActivity(intent)
    }
}
