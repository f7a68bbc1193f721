/*
 * Exercises profiles, following and editing one's own profile through the real activities against
 * the TestHost server, clearing MxClient.cache and starting the host before every test. Users are
 * made with TestHost.signUp. Each profile test opens a user with BrowserActivity.openWithUser,
 * launches the intent that started() reads from the application, and waits in profile for the
 * resumed UserFragment. Results are checked both on screen, through the view walkers all, first
 * and texts, and in the server store, where user looks a record up by atId. The editing tests
 * drive EditUserActivity and its change-password dialog, then read the stored password and user
 * fields.
 */
package com.ralvomex.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.account.Follows
import com.ralvomex.service.MxClient
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.user.ChangePasswordDialogFragment
import com.ralvomex.view.user.EditUserActivity
import com.ralvomex.view.user.FollowUserButton
import com.ralvomex.view.user.UserFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** A user's profile and following, editing one's own profile and password. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PPeopleJobsTest {
    /**
     * The application returned by TestHost.start. started() reads intents from it, so it is set
     * anew in every test.
     */
    private lateinit var app: MxApp

    /**
     * MxClient.cache is cleared before the host starts, which keeps entries from an earlier test
     * out of this one.
     */
    @Before fun start() { MxClient.cache.clear(); app = TestHost.start() }
    @After fun stop() = TestHost.stop()

    /**
     * Pops the next intent recorded on the application's shadow. Each call consumes one intent, so
     * the calls must follow the order of the starts.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Returns the first view of type T in pre-order, which may be the receiver itself, or null
     * when there is none.
     */
    private inline fun <reified T : View> View.first(): T? = all(this).firstNotNullOfOrNull { it as? T }

    /**
     * Flattens v and all its descendants in pre-order; a view that is not a group contributes only
     * itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Texts of every TextView under the receiver in pre-order, EditTexts included.
     */
    private fun View.texts(): List<String> = all(this).mapNotNull { (it as? TextView)?.text?.toString() }

    /** The user page that [browser] shows, once resumed. */
    private fun profile(browser: BrowserActivity): View {
        // Waits for isResumed and not just presence, so requireView() below has a view to return.
        waitUntil { browser.supportFragmentManager.fragments.any { it is UserFragment && it.isResumed } }
        return browser.supportFragmentManager.fragments.first { it is UserFragment }.requireView()
    }

    /**
     * Finds the stored user record with this atId; the !! fails the test when none matches.
     */
    private fun user(atId: String) = TestHost.server.store.first("user") { it.get("atId").asString == atId }!!

    @Test fun `P1 a profile opened from an at-id mention shows the user, Follow is stored and listed on the follower's profile`() {
        TestHost.signUp("bob")
        // bob is logged out so that alice becomes the current user, while bob stays on the server.
        TestHost.logOut()
        TestHost.signUp("alice")
        AccountManager.get().managers().didExplicitLogin().get() // as the sign-up screen does: loads the follows
        val main = TestHost.launch(MainActivity::class.java)
        // openWithUser takes the atId, not a numeric id, and the intent it starts is relaunched
        // below as a separate BrowserActivity.
        BrowserActivity.openWithUser(main, "bob")
        val browser = TestHost.launch(BrowserActivity::class.java, started())
        val page = profile(browser)
        waitUntil { page.findViewById<TextView>(R.id.text_name)?.text?.toString() == "bob" }
        val follow = page.first<FollowUserButton>()!!
        // Waiting for both visibility and the Follow label means the click below starts from the
        // not-following state.
        waitUntil { follow.visibility == View.VISIBLE && follow.first<TextView>()!!.text == app.getString(R.string.follow) }
        // The click goes to the button's first child, not to FollowUserButton itself.
        follow.getChildAt(0).performClick()
        waitUntil { follow.first<TextView>()!!.text == app.getString(R.string.following) }
        // single() also asserts that the click wrote no second follow record.
        val f = TestHost.server.store.all("follow").single()
        // from is the follower (alice) and to is the followed user (bob).
        assertEquals(user("alice").get("id"), f.get("from"))
        assertEquals(user("bob").get("id"), f.get("to"))

        // performIdentifierAction runs the drawer item's handler without opening the drawer, and
        // the profile it starts is alice's own.
        main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        val mine = profile(TestHost.launch(BrowserActivity::class.java, started()))
        // The expected line is a_is_following_b formatted with alice and bob, so the check follows
        // the resource's wording.
        waitUntil { mine.texts().contains(app.getString(R.string.a_is_following_b, "alice", "bob")) }
    }

    @Test fun `P1 a user one blocks is on one's blocking list, and their profile offers Follow`() {
        val bob = TestHost.signUp("bob")
        TestHost.logOut()
        val alice = TestHost.signUp("alice")
        // The app sends no block itself: it comes through alice's client as from another of her devices.
        MxClient.get(alice).service.addFollow(mapOf("userId" to bob.id, "status" to Follows.BLOCKED)).subscribe({}, {})
        // subscribe with empty handlers ignores both result and error, so this poll is what
        // confirms that the block was stored.
        waitUntil { TestHost.server.store.all("follow").isNotEmpty() }
        AccountManager.get().managers().didExplicitLogin().get() // as the sign-up screen does: loads the follows
        // The blocking list must hold exactly bob, and a null list keeps the wait going.
        waitUntil { AccountManager.get().managers().userManager.follows.blocking?.map { it.id } == listOf(bob.id) }
        BrowserActivity.openWithUser(TestHost.launch(MainActivity::class.java), "bob")
        val follow = profile(TestHost.launch(BrowserActivity::class.java, started())).first<FollowUserButton>()!!
        // A blocked user's profile still shows the Follow label.
        waitUntil { follow.visibility == View.VISIBLE && follow.first<TextView>()!!.text == app.getString(R.string.follow) }
    }

    @Test fun `P2 the password changes only with the current one, and the profile's name and introduction are saved`() {
        // An explicit password is given here, so the change below has a known current password.
        TestHost.signUp("gus", "pw-gus-123")
        val edit = TestHost.launch(EditUserActivity::class.java)
        edit.requireViewById<View>(R.id.password).performClick()
        // Idles so that the dialog fragment shown by the click is in the manager before it is
        // looked up.
        TestHost.idle()
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<ChangePasswordDialogFragment>().single().dialog!!
        // All three fields are filled, with the new and confirm values always matching, so only
        // the current password decides the outcome.
        fun submit(current: String) {
            dialog.requireViewById<EditText>(R.id.current_pw).setText(current)
            dialog.requireViewById<EditText>(R.id.new_pw).setText("pw-gus-456")
            dialog.requireViewById<EditText>(R.id.new_pw_confirm).setText("pw-gus-456")
            dialog.requireViewById<View>(R.id.button_change_password).performClick()
        }
        // A lambda, so each call reads the stored record afresh after a submit.
        val pw = { TestHost.server.store.get("password", user("gus").get("id").asLong).get("pw").asString }
        // A wrong current password must leave an error on its field and the stored password
        // unchanged.
        submit("pw-gus-999")
        waitUntil { dialog.requireViewById<EditText>(R.id.current_pw).error != null }
        assertEquals("pw-gus-123", pw())
        submit("pw-gus-123")
        // The dialog closing is the success signal, and only then is the stored value checked.
        waitUntil { !dialog.isShowing }
        assertEquals("pw-gus-456", pw())

        edit.requireViewById<EditText>(R.id.userName).setText("Gus G")
        edit.requireViewById<EditText>(R.id.introduction).setText("Hello there")
        shadowOf(edit).clickMenuItem(R.id.menu_submit)
        // Finishing marks the save as done, after which the name and introduction are read back
        // from the server record.
        waitUntil { edit.isFinishing }
        assertEquals("Gus G", user("gus").get("name").asString)
        assertEquals("Hello there", user("gus").get("introduction").asString)
    }

    @Test fun `P2 Back with an edit still in its field asks before the edit is discarded`() {
        TestHost.signUp("gus")
        val edit = TestHost.launch(EditUserActivity::class.java)
        edit.requireViewById<EditText>(R.id.userName).setText("Gus G")
        // Back with an unsaved name must not finish the activity; it must show a dialog instead.
        edit.onBackPressed()
        TestHost.idle()
        assertFalse(edit.isFinishing)
        // getLatestDialog returns the most recently shown dialog, which here is the one Back
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
    }
}
