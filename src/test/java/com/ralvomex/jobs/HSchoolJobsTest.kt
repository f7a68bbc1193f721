package com.ralvomex.jobs

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.account.User
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolConfig
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolInvitation
import com.ralvomex.models.school.SchoolRequest
import com.ralvomex.models.school.UserType
import com.ralvomex.service.MxClient
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.school.EditSchoolFragment
import com.ralvomex.view.school.InviteMemberFragment
import com.ralvomex.view.school.MySchoolsFragment
import com.ralvomex.view.school.SchoolConfigFragment
import com.ralvomex.view.school.SchoolFragment
import com.ralvomex.view.school.SchoolInvitationsFragment
import com.ralvomex.view.school.SchoolMembersFragment
import com.ralvomex.view.school.SchoolRequestsFragment
import com.ralvomex.view.user.UserFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.waitUntil
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/** H1-H7: schools, between an owner and a second user, bob. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HSchoolJobsTest {
    private lateinit var app: MxApp
    private lateinit var bob: User
    private lateinit var owner: User
    private val scm get() = AccountManager.get().managers().schoolManager
    private val store get() = TestHost.server.store

    @Before fun start() { MxClient.cache.clear(); app = TestHost.start(); bob = TestHost.signUp("bob"); AccountManager.get().onLogout(); owner = TestHost.signUp("owner") }
    @After fun stop() = TestHost.stop()

    private fun <T : Any> await(o: Observable<T>): T {
        var r: T? = null
        var e: Throwable? = null
        o.subscribe({ r = it }, { e = it })
        waitUntil { r != null || e != null }
        return r ?: throw AssertionError(e)
    }

    /** Switches the user as the app does: the user is logged out locally, then the other one logs in. */
    private fun login(atId: String) { AccountManager.get().onLogout(); await(AccountManager.get().logIn("$atId@example.com", "pw-$atId-1")) }

    /** A school the owner creates through SchoolManager, as EditSchoolFragment does. */
    private fun school(config: SchoolConfig = SchoolConfig()): Long =
        await(scm.createSchool(SchoolInfo(school = School(name = "Hill School", description = "On the hill"), config = config))).id

    private fun role(schoolId: Long, user: User): Int? = store.get("schoolUser", "$schoolId:${user.id}")?.get("userType")?.asInt

    private fun page(type: PageType, arg0: Long = -1): BrowserActivity =
        TestHost.launch(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("initial", type).putExtra("arg0", arg0))

    /** A view of the page on top (pages stack in one container, so the activity would find the lowest first). */
    private fun BrowserActivity.v(id: Int): android.view.View = supportFragmentManager.fragments.last { it !is androidx.fragment.app.DialogFragment }.requireView().findViewById(id)!!

    private inline fun <reified T : Fragment> BrowserActivity.top(): T {
        waitUntil { supportFragmentManager.fragments.lastOrNull { it !is DialogFragment } is T && supportFragmentManager.fragments.last { it !is DialogFragment }.isResumed }
        return supportFragmentManager.fragments.last { it !is DialogFragment } as T
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString().contains(text) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** The card of a list row that shows [text], once it is on screen. */
    private fun View.row(text: String): View {
        waitUntil { find(text) != null }
        var v = find(text)!!
        while (v.id != R.id.card_view) v = v.parent as View
        return v
    }

    private fun BrowserActivity.dialog(tag: String): Dialog {
        waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    @Test fun `H1 my schools show an invitation and accepting it joins the school`() {
        val id = school()
        await(scm.createSchoolInvitation(SchoolInvitation(targetUserId = bob.id, inviteUserId = owner.id, schoolId = id)))
        login("bob")
        val b = page(PageType.MY_SCHOOLS)
        val list = b.top<MySchoolsFragment>().requireView()
        list.row("Hill School").findViewById<View>(R.id.accept_button)!!.performClick()
        waitUntil { role(id, bob) == UserType.MEMBER.rawValue }
        waitUntil { list.find(app.getString(R.string.invitations)) == null && list.find("Hill School") != null }
    }

    @Test fun `H2 a school open to all is joined from its page`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        login("bob")
        val b = page(PageType.SCHOOL, id)
        val f = b.top<SchoolFragment>()
        val join = b.v(R.id.join_button)
        waitUntil { join.isShown }
        join.performClick()
        b.dialog("join")
        f.onDialogResult(SchoolFragment.CODE_JOIN, DialogResultType.POSITIVE)
        waitUntil { role(id, bob) == UserType.MEMBER.rawValue }
        waitUntil { !join.isShown }
    }

    @Test fun `H3 create a school from my schools, then open it to all in its settings`() {
        val b = page(PageType.MY_SCHOOLS)
        b.top<MySchoolsFragment>()
        b.v(R.id.fab).performClick()
        b.dialog("add school").findViewById<View>(R.id.create)!!.performClick()
        b.top<EditSchoolFragment>()
        (b.v(R.id.title) as TextView).text = "Lake School"
        (b.v(R.id.description) as TextView).text = "By the lake"
        b.v(R.id.button_done).performClick()
        val f = b.top<SchoolFragment>()
        val created = store.all("school").single { it.get("name").asString == "Lake School" }
        assertEquals("By the lake", created.get("description").asString)
        waitUntil { (b.v(R.id.name) as TextView).text?.toString() == "Lake School" }
        f.onOptionsItemSelected(RoboMenuItem(R.id.menu_settings))
        b.top<SchoolConfigFragment>()
        waitUntil { b.v(R.id.switch_allow_join_all).isEnabled }
        b.v(R.id.switch_allow_join_all).performClick()
        b.v(R.id.fab).performClick()
        waitUntil { store.get("schoolConfig", created.get("id").asLong).get("allowJoinAll").asBoolean }
    }

    @Test fun `H4 an admin makes a member an admin, then removes them`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        login("bob"); await(scm.joinSchool(id)); login("owner")
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        b.v(R.id.members).performClick()
        val f = b.top<SchoolMembersFragment>()
        b.v(R.id.recycler_view).row("bob").findViewById<View>(R.id.menu_button)!!.isShown.let(::assertTrue)
        f.updateRole(bobMember(f), UserType.ADMIN)
        waitUntil { role(id, bob) == UserType.ADMIN.rawValue }
        f.kick(bobMember(f))
        waitUntil { role(id, bob) == null }
    }

    private fun bobMember(f: SchoolMembersFragment) =
        (SchoolMembersFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(f) as com.ralvomex.view.school.MembersAdapter)
            .members.let { it.owners + it.admins + it.members }.first { it.user()?.id == bob.id }

    @Test fun `H5 invite a user, and the invitation is listed for the school`() {
        val id = school()
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        b.v(R.id.members).performClick()
        b.top<SchoolMembersFragment>()
        waitUntil { b.v(R.id.fab).isShown }
        b.v(R.id.fab).performClick()
        b.top<InviteMemberFragment>().requireView().row("bob").performClick()
        waitUntil { store.all("invitation").any { it.get("targetUserId").asLong == bob.id && it.get("schoolId").asLong == id } }
        b.top<SchoolMembersFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_invitations))
        b.top<SchoolInvitationsFragment>().requireView().row("bob")
    }

    @Test fun `H6 an admin accepts a join request`() {
        val id = school(SchoolConfig(allowJoinRequest = true))
        login("bob")
        await(scm.createSchoolRequest(SchoolRequest(userId = bob.id, schoolId = id)))
        login("owner")
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        b.v(R.id.requests).performClick()
        b.top<SchoolRequestsFragment>().requireView().row("bob").findViewById<View>(R.id.accept_button)!!.performClick()
        waitUntil { role(id, bob) == UserType.MEMBER.rawValue }
    }

    @Test fun `H7 member detail needs a premium school, so a free school opens the plain profile`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        login("bob"); await(scm.joinSchool(id)); login("owner")
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        b.v(R.id.members).performClick()
        b.top<SchoolMembersFragment>().requireView().row("bob").performClick()
        b.top<UserFragment>()
    }
}
