/*
 * Checks the app's start from the launcher in two cases. With no stored user, MainActivity hands
 * over to InitialActivity, whose LoadingFragment offers log-in. With a user stored by a sign-up, a
 * newly created MxApp logs that user in during onCreate, and MainActivity stays. Each test gets
 * its own TestHost server and app, which are stopped afterwards.
 */
package com.ralvomex

import android.content.Context
import android.view.View
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.account.User
import com.ralvomex.view.initial.InitialActivity
import com.ralvomex.view.initial.LoadingFragment
import com.ralvomex.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The start, with and without a user saved by an earlier sign-up. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class A1StartTest {
    private lateinit var app: MxApp

    /**
     * Each test gets a fresh server, stored settings and app. stop closes the opened activities,
     * stops the user's managers and stops the server, so no state carries into the next test.
     */
    @Before fun start() { app = TestHost.start() }
    @After fun stop() = TestHost.stop()

    @Test fun `A1 without a saved user the launcher hands over to InitialActivity and its LoadingFragment`() {
        val initial = TestHost.follow(TestHost.launch(MainActivity::class.java)) as InitialActivity
        // The fragment's view exists only once it has resumed, so the wait must come before
        // requireView.
        waitUntil { initial.supportFragmentManager.fragments.any { it is LoadingFragment && it.isResumed } }
        val loading = initial.supportFragmentManager.fragments.first { it is LoadingFragment }
        assertEquals(View.VISIBLE, loading.requireView().findViewById<View>(R.id.login_button)!!.visibility)
        assertTrue(!AccountManager.get().isLoggedIn)
    }

    @Test fun `A1 with a user saved by an earlier sign-up the background login succeeds and the main screen shows`() {
        TestHost.signUp("alice")
        // The second start below depends on what the sign-up wrote to these preferences, so the
        // test waits until they are no longer empty.
        waitUntil { app.getSharedPreferences(User.PREFS_NAME, Context.MODE_PRIVATE).all.isNotEmpty() }

        // The next start of the app: MxApp.onCreate runs again on what the sign-up saved.
        val next = MxApp()
        // attachBaseContext is protected in ContextWrapper, so reflection gives the new MxApp the
        // running app's base context, and with it the same stored preferences, before onCreate
        // runs.
        ReflectionHelpers.callInstanceMethod<Any>(next, "attachBaseContext", ClassParameter.from(Context::class.java, app.baseContext))
        next.onCreate()
        assertTrue(AccountManager.get().isLoggedIn)
        assertEquals("alice", AccountManager.get().getCurrentUser().atId)

        val main = TestHost.launch(MainActivity::class.java)
        // No started activity means MainActivity kept the logged-in user instead of handing over
        // to InitialActivity.
        assertNull(shadowOf(main).nextStartedActivity)
        assertNotNull(main.findViewById<View>(R.id.pager))
    }
}
