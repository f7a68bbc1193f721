/*
 * Chooses what to show from the launching intent's action. Without an action it shows a loader,
 * then asks mpm() for the user's publishers and swaps in SettingsFragment, flagged by whether any
 * exist. Named actions open language settings, a preference screen built from an XML resource, or
 * the publisher book browser. Every fragment replaces whatever is in the content view.
 */
package com.ralvomex.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.ralvomex.R
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.LoaderFragment
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class SettingsActivity : MxActivity() {
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        if (intent.action == null) {
            mpm().getMyPublishers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ publishers ->
                    replaceFragment(SettingsFragment.get(publishers.isNotEmpty()))
                }) {
                    // On error the settings screen is shown as if the user had no publishers.
                    replaceFragment(SettingsFragment.get(false))
                }.disposeBy(bag)
            replaceFragment(LoaderFragment())
        } else if (intent.action == "com.ralvomex.settings.action.language") {
            replaceActivity(Intent(this, LanguageSettings::class.java))
        } else if (intent.action == "com.ralvomex.settings.action.notification") {
            replaceFragment(MxSettingsFragment.getInstance(R.xml.notification_settings))
        } else if (intent.action == "com.ralvomex.settings.action.study") {
            replaceFragment(MxSettingsFragment.getInstance(R.xml.study_settings))
        } else if (intent.action == "com.ralvomex.settings.action.debug") {
            replaceFragment(MxSettingsFragment.getInstance(R.xml.debug_settings))
        } else if (intent.action == "com.ralvomex.settings.action.publisherBooks") {
            // This activity closes, and the publisher book list opens in the browser activity
            // instead.
            finish()
            BrowserActivity.openPublisherBooks(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button closes this activity instead of navigating to a parent screen.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
