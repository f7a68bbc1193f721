/*
 * Drives the account screens end to end against the test server: a forced update, onboarding on a
 * Japanese device, password and organization log-in with a choice of organization, sign-up with
 * its age question and profile, the guest prompt when adding a book, and log-out from the drawer.
 * Each test seeds the server or signs up through AccountManager, acts on real views, and waits
 * with waitUntil for background work. It then checks both the intents Robolectric records as
 * started and the server's state. Small helpers walk view trees, find resumed fragments and query
 * a session directly over HTTP.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.view.account.LoginActivity
import com.ralvomex.view.account.SignUpActivity
import com.ralvomex.view.account.SignUpIdFragment
import com.ralvomex.view.account.SignUpProfileFragment
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.book.BookFragment
import com.ralvomex.service.MxClient
import com.ralvomex.view.initial.InitialActivity
import com.ralvomex.view.initial.LoadingFragment
import com.ralvomex.view.initial.LoginDialogFragment
import com.ralvomex.view.initial.OnboardingActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.organization.ChooseOrganizationFragment
import com.ralvomex.view.update.UpdateActivity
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
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

/** Forced update, onboarding, log-in and organization choice, sign-up, guest prompt, log-out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AAccountJobsTest {
    private lateinit var app: MxApp

    /** A new process: no API clients, start page or version check kept from an earlier test's app (on another port). */
    @Before fun start() {
        MxClient.cache.clear()
        LoadingFragment.instance = null
        app = TestHost.start()
        // A zero check time and empty stored versions mean the next start reads versions from this
        // test's server, so a test that changes them, as A2 does, sees the change.
        ReflectionHelpers.setField(AccountManager.get(), "versionCheckedTime", 0L)
        ReflectionHelpers.getField<MutableMap<String, String>>(AccountManager.get(), "mVersions").clear()
    }
    @After fun stop() = TestHost.stop()

    /**
     * Returns the next intent recorded as started and takes it off the queue, so a second call
     * sees the one after it.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Returns the first view of type T in a pre-order walk that includes this view itself.
     */
    private inline fun <reified T : View> View.first(): T? = all(this).firstNotNullOfOrNull { it as? T }

    /**
     * Flattens the tree in pre-order: the view first, then each child's subtree in child order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Collects the texts in the same pre-order. Subclasses of TextView, such as EditText and
     * Button, count too.
     */
    private fun View.texts(): List<String> =
        (if (this is TextView) listOf(text.toString()) else listOf()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: listOf())

    /** The status of a GET api/user made with the given session cookie. */
    private fun userStatus(session: String?) = (java.net.URL(TestHost.server.url("api/user")).openConnection() as java.net.HttpURLConnection)
        .apply { setRequestProperty("Cookie", "${TestHost.server.sessionName}=$session") }.responseCode

    /**
     * Only a resumed fragment counts, and the first match in the manager's list wins.
     */
    private inline fun <reified F : Fragment> fragment(a: androidx.fragment.app.FragmentActivity): F? =
        a.supportFragmentManager.fragments.firstOrNull { it is F && it.isResumed } as F?

    /** The launcher's start for a logged-out user, once LoadingFragment has loaded the user and languages. */
    private fun startScreen(initial: InitialActivity = TestHost.follow(TestHost.launch(MainActivity::class.java)) as InitialActivity): View {
        waitUntil { fragment<LoadingFragment>(initial) != null }
        // get() blocks until the executor has run the empty task submitted behind the fragment's
        // loading work.
        fragment<LoadingFragment>(initial)!!.executor.submit {}.get()
        return fragment<LoadingFragment>(initial)!!.requireView()
    }

    /** Opens the activity last started, which must be of [cls]. */
    private fun <T : Activity> open(cls: Class<T>): T = started()!!.let { assertEquals(cls.name, it.component!!.className); TestHost.launch(cls, it) }

    /** A browser on the device, for https links. */
    private fun browser() = ComponentName("web", "web.Browser").let {
        // Registers an activity for ACTION_VIEW with the https scheme in the default category, so
        // an implicit https intent resolves on the shadow package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(it)
        shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test fun `A2 a required version above the installed one replaces the start with the update screen`() {
        // The required version is one above what the app reports as installed.
        TestHost.server.setClientVersion("android_required", "${AccountManager.get().getCurrentVersion() + 1}")
        var update = TestHost.follow(TestHost.launch(MainActivity::class.java))
        // The update screen can come later than the first activities, so each pass follows any
        // newly started activity from the current one. follow returns the same activity when
        // nothing new started.
        waitUntil { update = TestHost.follow(update); update is UpdateActivity }
        assertTrue(update.requireViewById<TextView>(R.id.text).text.contains("${AccountManager.get().getRequiredVersion()}"))
        update.requireViewById<View>(R.id.button).performClick()
        // The button's intent is recorded as started, so its data string can be compared directly.
        assertEquals("market://details?id=com.ralvomex", started()!!.dataString)
    }

    @Test fun `A3 onboarding shows once on a Japanese device and Next through its pages ends it`() {
        val locale = Locale.getDefault()
        // The default locale is switched and then restored in finally, so a failing assertion does
        // not leave later tests on a Japanese locale.
        Locale.setDefault(Locale.JAPAN)
        try {
            val onboarding = TestHost.follow(TestHost.launch(MainActivity::class.java)) as OnboardingActivity
            // Five taps on Next must be enough for the activity to finish.
            repeat(5) { onboarding.requireViewById<View>(R.id.next).performClick() }
            assertTrue(onboarding.isFinishing)
            // Idles the main looper so work posted around the finish runs before the flag is read.
            TestHost.idle()
            assertFalse(OnboardingActivity.shouldShowOnboarding(app))
        } finally { Locale.setDefault(locale) }
    }

    @Test fun `A4 a member of two organizations logs in and picks one, logs out, then logs in as an organization member`() {
        // Two organizations, each holding one member entry; the user signed up next joins both
        // with those codes.
        val acme = TestHost.server.seedOrganization("acme", "Acme School")
        val beta = TestHost.server.seedOrganization("beta", "Beta School")
        TestHost.server.seedOrgMember(acme, "m-1", "bob-acme", "Bob A", 0)
        TestHost.server.seedOrgMember(beta, "m-2", "bob-beta", "Bob B", 0)
        val bob = TestHost.signUp("bob", "pw-bob-123")
        for ((org, member) in listOf("acme" to "m-1", "beta" to "m-2"))
            // blockingFirst makes each join complete before the next one starts and before
            // log-out.
            AccountManager.get().managers().orgManager.joinOrganization(JoinOrganizationCode().apply { orgCode = org; memberCode = member }).blockingFirst()
        // logOut waits until the session has ended, so the start screen sees a logged-out user.
        TestHost.logOut()

        startScreen().requireViewById<View>(R.id.login_button).performClick()
        var login = open(LoginActivity::class.java)
        login.requireViewById<EditText>(R.id.email).setText("bob")
        // A wrong password comes first: the field must show the error, and nobody may be logged
        // in.
        login.requireViewById<EditText>(R.id.password).setText("pw-bob-999")
        login.requireViewById<View>(R.id.email_sign_in_button).performClick()
        waitUntil { login.requireViewById<EditText>(R.id.password).error == "wrong password" }
        assertFalse(AccountManager.get().isLoggedIn)
        login.requireViewById<EditText>(R.id.password).setText("pw-bob-123")
        login.requireViewById<View>(R.id.email_sign_in_button).performClick()
        // The correct password does not start the main screen directly; LoginActivity shows the
        // organization choice.
        waitUntil { fragment<ChooseOrganizationFragment>(login) != null }
        val list = fragment<ChooseOrganizationFragment>(login)!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the recycler view has three children, then clicks the card whose texts
        // include the first organization's name.
        waitUntil { list.childCount == 3 }
        all(list).first { it.id == R.id.card_view && "Acme School" in it.texts() }.performClick()
        var main = open(MainActivity::class.java)
        assertEquals(acme, AccountManager.get().managers().orgManager.getCurrentOrg()!!.id)

        // The session is read before log-out, so the server can then be asked whether it still
        // accepts it.
        val session = MxClient.get(AccountManager.get().getCurrentUser()).session
        main.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_login_logout, 0)
        // Log-out counts as done only when the server answers 401 for the old session and the
        // client for that user id holds no session.
        waitUntil { userStatus(session) == 401 && MxClient.get(bob.id).session.isNullOrEmpty() }
        // follow opens the activity that log-out started from the main screen, which must be
        // InitialActivity.
        startScreen(TestHost.follow(main) as InitialActivity).requireViewById<View>(R.id.login_button).performClick()
        login = open(LoginActivity::class.java)
        login.requireViewById<View>(R.id.toggle_org).performClick()
        login.requireViewById<EditText>(R.id.orgId).setText("beta")
        login.requireViewById<EditText>(R.id.orgMemberId).setText("bob-beta")
        login.requireViewById<EditText>(R.id.org_password).setText("pw-bob-123")
        // The sign-in waits until the form shows the organization's name for the typed id.
        waitUntil { login.requireViewById<TextView>(R.id.org_name).text == "Beta School" }
        login.requireViewById<View>(R.id.org_sign_in_button).performClick()
        // peek leaves the intent on the queue for open to take.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        main = open(MainActivity::class.java)
        assertEquals(beta, AccountManager.get().managers().orgManager.getCurrentOrg()!!.id)
        val header = main.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).getHeaderView(0)
        // The header fills in later, and it must show the organization and the member's name given
        // at seeding.
        waitUntil { header.requireViewById<TextView>(R.id.org_name).text == "Beta School" && header.requireViewById<TextView>(R.id.user_name).text == "Bob B" }
        assertEquals(200, userStatus(MxClient.get(AccountManager.get().getCurrentUser()).session))
        // After organization log-in, the account still lists both organizations.
        assertEquals(2, AccountManager.get().managers().orgManager.getMyOrgs(true).blockingFirst().size)
    }

    @Test fun `A5 sign-up passes the age question, creates the account with its languages and saves the profile`() {
        startScreen().requireViewById<View>(R.id.register_button).performClick()
        val signUp = open(SignUpActivity::class.java)
        // Opening SignUpActivity shows a dialog; the test enters 20 in it and confirms.
        val age = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's field is found by walking its window, because it has no id used here.
        age.window!!.decorView.first<EditText>()!!.setText("20")
        age.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val id = signUp.supportFragmentManager.fragments.filterIsInstance<SignUpIdFragment>().first().binding!!
        id.userId.setText("carol")
        id.password.setText("pw-carol-1")
        id.repeatPassword.setText("pw-carol-1")
        id.email.setText("carol@example.com")
        id.agreeCheckbox.isChecked = true
        id.registerButton.performClick()
        // The pager reaches the profile page only after the account has been created, so the
        // server's store is read after this wait.
        waitUntil { signUp.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).currentItem == 1 }
        // user is the object held in the server's store. The later name and introduction checks
        // rely on the profile update changing that object in place.
        val user = TestHost.server.store.first("user") { it.get("atId").asString == "carol" }!!
        assertEquals(2, user.getAsJsonArray("langs").size())

        val profile = signUp.supportFragmentManager.fragments.filterIsInstance<SignUpProfileFragment>().first().binding!!
        profile.userName.setText("Carol C")
        profile.introduction.setText("I like words.")
        profile.updateButton.performClick()
        // Saving the profile either starts another screen or finishes the sign-up activity, and
        // either one ends the wait.
        waitUntil { started() != null || signUp.isFinishing }
        assertEquals("Carol C", user.get("name").asString)
        assertEquals("I like words.", user.get("introduction").asString)
    }

    @Test fun `A6 a guest who adds a book to the library gets the log-in prompt and its reset-password link`() {
        TestHost.signUp("dave")
        // The book is made public so it can still be opened once the user has logged out.
        val builder = BookBuilder().setOwner(AccountManager.get().getCurrentUser()).setTitle("Birds").also { it.book.visibility = Book.VISIBILITY_PUBLIC }
        val bookId = AccountManager.get().managers().bookManager.update(builder)
        TestHost.logOut()

        // openWithBook records an intent for BrowserActivity, and launch opens it with that
        // intent.
        BrowserActivity.openWithBook(startScreen().context, bookId)
        val browser = TestHost.launch(BrowserActivity::class.java, started())
        // The add-to-library view may be a container, so the first view inside it that has a click
        // listener is clicked. The wait repeats until the fragment shows that view.
        waitUntil { fragment<BookFragment>(browser)?.view?.findViewById<View>(R.id.add_to_library)?.let { all(it).any { v -> v.hasOnClickListeners() && v.performClick() } } == true }
        TestHost.idle()
        // single() fails unless exactly one log-in prompt fragment exists.
        val prompt = browser.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single().dialog as Dialog
        assertTrue(prompt.isShowing)
        assertTrue(app.getString(R.string.join_ralvomex_to_add_to_library) in prompt.window!!.decorView.texts())
        val url = app.getString(R.string.reset_password_url)
        // The https handler must be registered before the reset link is clicked.
        browser()
        prompt.requireViewById<View>(R.id.reset_password_button).performClick()
        // Each click records its own intent, and started() takes them in turn.
        assertEquals(url, started()!!.dataString)
        prompt.requireViewById<View>(R.id.login_button).performClick()
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
    }

    @Test fun `A7 log-out from the drawer ends the session and returns to the start screen`() {
        TestHost.signUp("erin")
        val main = TestHost.launch(MainActivity::class.java)
        val session = AccountManager.get().getCurrentUser().session
        assertEquals(200, userStatus(session))
        main.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_login_logout, 0)
        // The client-side log-out is complete once InitialActivity has been started.
        waitUntil { started()?.component?.className == InitialActivity::class.java.name }
        assertFalse(AccountManager.get().isLoggedIn)
        // The server can end the session after the screen change, so the 401 is awaited rather
        // than checked at once.
        waitUntil { userStatus(session) == 401 }
    }
}
