/*
 * Robolectric tests drive the school screens of BrowserActivity against TestHost's in-process
 * server, using two accounts: bob signs up first and logs out, then owner signs up and stays
 * signed in, so every test begins as owner. Fixtures are made through the school manager and
 * awaited. Results are checked by reading the server's store, not the app's memory. Each screen is
 * reached by launching BrowserActivity with a page type and an id, then found through helpers: the
 * top non-dialog fragment, a list card by its text, a dialog by its tag, or a popup menu item
 * through the window list. Switching user always logs out first, so later manager calls run as the
 * new user.
 */
package com.ralvomex.jobs

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.account.User
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.organization.OrgMemberRole
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolConfig
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolInvitation
import com.ralvomex.models.school.SchoolKind
import com.ralvomex.models.school.SchoolRequest
import com.ralvomex.models.school.UserType
import com.ralvomex.service.MxClient
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.school.EditSchoolFragment
import com.ralvomex.view.school.InviteMemberFragment
import com.ralvomex.view.school.MySchoolRequestsFragment
import com.ralvomex.view.school.MySchoolsFragment
import com.ralvomex.view.school.SchoolConfigFragment
import com.ralvomex.view.school.SchoolFragment
import com.ralvomex.view.school.SchoolInvitationsFragment
import com.ralvomex.view.school.SchoolMemberFragment
import com.ralvomex.view.school.SchoolMembersFragment
import com.ralvomex.view.school.SchoolRequestsFragment
import com.ralvomex.waitUntil
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Schools, between an owner and a second user, bob. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HSchoolJobsTest {
    private lateinit var app: MxApp
    private lateinit var bob: User
    private lateinit var owner: User
    /**
     * A getter, not a stored value: AccountManager.get().managers() is evaluated on every use, so
     * calls made after a login go through whatever managers are current then.
     */
    private val scm get() = AccountManager.get().managers().schoolManager
    /**
     * The server's data, which the tests read to confirm that an action reached the server.
     */
    private val store get() = TestHost.server.store

    /**
     * The client cache is cleared before the host starts, so API clients cached by an earlier test
     * are not reused. Sign-up order matters: owner signs up last, so owner's session is the one
     * open when a test starts, while bob and owner keep the returned users for their ids.
     */
    @Before fun start() { MxClient.cache.clear(); app = TestHost.start(); bob = TestHost.signUp("bob"); TestHost.logOut(); owner = TestHost.signUp("owner") }
    @After fun stop() = TestHost.stop()

    /**
     * Subscribes with both a value and an error callback, then polls until either is set. It
     * returns the value held when the wait ends, which is the first one emitted.
     */
    private fun <T : Any> await(o: Observable<T>): T {
        var r: T? = null
        var e: Throwable? = null
        o.subscribe({ r = it }, { e = it })
        waitUntil { r != null || e != null }
        // An error also ends the wait and is rethrown wrapped in an AssertionError, so the test
        // fails with the cause rather than with a null.
        return r ?: throw AssertionError(e)
    }

    /** Switches the user as the app does: the app's own log-out, then the other one logs in. */
    private fun login(atId: String) { TestHost.logOut(); await(AccountManager.get().logIn("$atId@example.com", "pw-$atId-1")) }

    /** A school the owner creates through SchoolManager, as EditSchoolFragment does. */
    private fun school(config: SchoolConfig = SchoolConfig(), name: String = "Hill School"): Long =
        await(scm.createSchool(SchoolInfo(school = School(name = name, description = "On the hill"), config = config))).id

    /**
     * Reads the membership record keyed "schoolId:userId". The result is null when no record
     * exists, for example after removal in H4. Otherwise it is the stored userType, compared
     * against UserType raw values.
     */
    private fun role(schoolId: Long, user: User): Int? = store.get("schoolUser", "$schoolId:${user.id}")?.get("userType")?.asInt

    /**
     * The page type goes in "initial" and its id in "arg0". The default of -1 is for pages that
     * take no id, such as MY_SCHOOLS.
     */
    private fun page(type: PageType, arg0: Long = -1): BrowserActivity =
        TestHost.launch(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("initial", type).putExtra("arg0", arg0))

    /** A view of the page on top (pages stack in one container, so the activity would find the lowest first). */
    private fun BrowserActivity.v(id: Int): android.view.View = supportFragmentManager.fragments.last { it !is androidx.fragment.app.DialogFragment }.requireView().findViewById(id)!!

    /**
     * Dialog fragments share the fragment list with pages, so they are skipped. The wait also
     * requires the page to be resumed, so its views and menu belong to the page just opened rather
     * than the one below it.
     */
    private inline fun <reified T : Fragment> BrowserActivity.top(): T {
        waitUntil { supportFragmentManager.fragments.lastOrNull { it !is DialogFragment } is T && supportFragmentManager.fragments.last { it !is DialogFragment }.isResumed }
        return supportFragmentManager.fragments.last { it !is DialogFragment } as T
    }

    /**
     * Depth-first, in child order, returning the first TextView whose text contains the given
     * string. Because it matches on a substring, a short text can also hit a longer label that
     * contains it.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString().contains(text) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** The card of a list row that shows [text], once it is on screen. */
    private fun View.row(text: String): View {
        // Lists load asynchronously, so the row may appear only after a while.
        waitUntil { find(text) != null }
        var v = find(text)!!
        // Climbs from the matching text to its enclosing card. The text must sit inside a view
        // with id card_view. Otherwise the climb reaches the root, whose parent is not a View, and
        // the cast throws.
        while (v.id != R.id.card_view) v = v.parent as View
        return v
    }

    private fun BrowserActivity.dialog(tag: String): Dialog {
        // The fragment can exist before its dialog is shown, so the test waits for isShowing
        // rather than only for the tag.
        waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /** Taps the item showing [text] in the popup menu on screen. */
    private fun pick(text: String) {
        // A popup menu opens in its own window, outside the activity's view tree. The windows are
        // therefore read from WindowManagerGlobal's mViews list through reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        lateinit var item: View
        // The list is fetched once but filtered on every poll. Windows are searched newest first,
        // so the popup is tried before the activity's window, which may show the same text
        // elsewhere.
        waitUntil { windows.filterIsInstance<View>().asReversed().firstNotNullOfOrNull { it.find(text) }?.also { item = it } != null }
        var row = item
        // Climbs to the direct child of the popup's ListView, then clicks it by its position, so
        // the list's item click listener runs as it would on a tap.
        while (row.parent !is ListView) row = row.parent as View
        val menu = row.parent as ListView
        menu.performItemClick(row, menu.getPositionForView(row), 0)
    }

    @Test fun `H1 in my schools the user accepts one invitation, rejects another, joins by passcode and cancels their own request`() {
        // hill and lake use the default config and are reached only by invitation; pine accepts a
        // passcode and oak accepts join requests.
        val (hill, lake) = school() to school(name = "Lake School")
        val pine = school(SchoolConfig(allowJoinPasscode = true, passcode = "pine-42"), "Pine School")
        val oak = school(SchoolConfig(allowJoinRequest = true), "Oak School")
        // Both invitations are created while owner is signed in, with owner as the inviting user.
        for (id in listOf(hill, lake)) await(scm.createSchoolInvitation(SchoolInvitation(targetUserId = bob.id, inviteUserId = owner.id, schoolId = id)))
        login("bob")
        // The request is sent as bob before the page opens, so it is already listed when the
        // requests screen is shown later.
        val request = await(scm.createSchoolRequest(SchoolRequest(userId = bob.id, schoolId = oak))).request.id
        val b = page(PageType.MY_SCHOOLS)
        val list = b.top<MySchoolsFragment>().requireView()
        list.row("Hill School").findViewById<View>(R.id.accept_button)!!.performClick()
        // Acceptance is complete once bob is a member on the server and the Hill card no longer
        // carries an accept button.
        waitUntil { role(hill, bob) == UserType.MEMBER.rawValue && list.row("Hill School").findViewById<View>(R.id.accept_button) == null }
        list.row("Lake School").findViewById<View>(R.id.rejectct_button)!!.performClick()
        // The rejected card disappears. The invitations heading also goes, since no invitation is
        // left to show.
        waitUntil { list.find("Lake School") == null && list.find(app.getString(R.string.invitations)) == null }
        // single() also checks that exactly one invitation record exists for lake; its stored
        // status must be 3.
        assertEquals(3, store.find("invitation") { it["schoolId"].asLong == lake }.single()["status"].asInt)
        b.v(R.id.fab).performClick()
        // The floating button opens the "add school" dialog, and its code entry opens the "input
        // code" dialog.
        b.dialog("add school").findViewById<View>(R.id.input_code)!!.performClick()
        val code = b.dialog("input code")
        // The school's id is typed as text into codeId, and the passcode goes in code.
        code.findViewById<TextView>(R.id.codeId)!!.text = "$pine"
        // A wrong passcode comes first: the code field must show school_not_found, and the dialog
        // stays open for the second try.
        code.findViewById<TextView>(R.id.code)!!.text = "pine-24"
        code.findViewById<View>(R.id.button_done)!!.performClick()
        waitUntil { code.findViewById<TextView>(R.id.code)!!.error == app.getString(R.string.school_not_found) }
        code.findViewById<TextView>(R.id.code)!!.text = "pine-42"
        code.findViewById<View>(R.id.button_done)!!.performClick()
        // The right passcode opens the joined school's page.
        b.top<SchoolFragment>()
        assertEquals(UserType.MEMBER.rawValue, role(pine, bob))
        b.onBackPressed()
        b.top<MySchoolsFragment>()
        shadowOf(b).clickMenuItem(R.id.menu_requests)
        val requests = b.top<MySchoolRequestsFragment>().requireView()
        // updatedAt is recorded before Resend, so a change to it proves that the resend reached
        // the server.
        val sent = store.get("request", request).get("updatedAt").asString
        requests.row("Oak School").findViewById<View>(R.id.menu_button)!!.performClick()
        pick("Resend")
        waitUntil { store.get("request", request).get("updatedAt").asString != sent }
        requests.row("Oak School").findViewById<View>(R.id.menu_button)!!.performClick()
        pick("Cancel")
        // After Cancel, the stored status must become 2 and the Oak card must leave the list.
        waitUntil { store.get("request", request).get("status").asInt == 2 && requests.find("Oak School") == null }
    }

    @Test fun `H2 a school open to all is joined from its page`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        login("bob")
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        val join = b.v(R.id.join_button)
        // The join button is not necessarily shown at first, so the test waits for it before
        // tapping.
        waitUntil { join.isShown }
        join.performClick()
        // button1 is the positive button of the "join" confirmation dialog.
        b.dialog("join").findViewById<View>(android.R.id.button1)!!.performClick()
        // Joining is checked both on the server and by the button hiding.
        waitUntil { role(id, bob) == UserType.MEMBER.rawValue && !join.isShown }
    }

    @Test fun `H3 create a school from my schools, then open it to all in its settings`() {
        val b = page(PageType.MY_SCHOOLS)
        b.top<MySchoolsFragment>()
        b.v(R.id.fab).performClick()
        // "create" in the add-school dialog opens an empty school editor.
        b.dialog("add school").findViewById<View>(R.id.create)!!.performClick()
        b.top<EditSchoolFragment>()
        (b.v(R.id.title) as TextView).text = "Lake School"
        (b.v(R.id.description) as TextView).text = "By the lake"
        b.v(R.id.button_done).performClick()
        b.top<SchoolFragment>()
        // single() also proves that exactly one school with this name was created.
        val created = store.all("school").single { it.get("name").asString == "Lake School" }
        assertEquals("By the lake", created.get("description").asString)
        waitUntil { (b.v(R.id.name) as TextView).text?.toString() == "Lake School" }
        shadowOf(b).clickMenuItem(R.id.menu_settings)
        b.top<SchoolConfigFragment>()
        // The settings screen is driven only after the switch becomes enabled.
        waitUntil { b.v(R.id.switch_allow_join_all).isEnabled }
        b.v(R.id.switch_allow_join_all).performClick()
        // The floating button on the settings page saves the config, which the server keeps under
        // the school's id.
        b.v(R.id.fab).performClick()
        waitUntil { store.get("schoolConfig", created.get("id").asLong).get("allowJoinAll").asBoolean }
    }

    @Test fun `H3 a name typed in the school editor stays when the user comes back to the app`() {
        val id = school()
        // TestHost.keep holds the controller, so the test can drive the activity's lifecycle
        // itself.
        val c = TestHost.keep(Robolectric.buildActivity(BrowserActivity::class.java,
            Intent(app, BrowserActivity::class.java).putExtra("initial", PageType.SCHOOL).putExtra("arg0", id)).setup())
        val b = c.get()
        b.top<SchoolFragment>()
        waitUntil { (b.v(R.id.name) as TextView).text?.toString() == "Hill School" }
        shadowOf(b).clickMenuItem(R.id.menu_edit)
        b.top<EditSchoolFragment>()
        waitUntil { (b.v(R.id.title) as TextView).text.toString() == "Hill School" }
        (b.v(R.id.title) as TextView).text = "Hill Academy"
        // Leaving the app and coming back: pause, stop, restart and resume run on the same
        // activity instance, so b and its views stay valid.
        c.pause().stop().restart().resume()
        // Lets pending work finish before the field is read.
        TestHost.settle()
        assertEquals("Hill Academy", (b.v(R.id.title) as TextView).text.toString())
        // Done must still save the name typed before the pause.
        b.v(R.id.button_done).performClick()
        waitUntil { store.get("school", id).get("name").asString == "Hill Academy" }
    }

    /** The school's member list as its page opens it, once it shows the school (and so the viewer's role). */
    private fun members(id: Long): BrowserActivity {
        // Opens the school's page, then its member list from the members button.
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        b.v(R.id.members).performClick()
        b.top<SchoolMembersFragment>()
        // The header must show the school's name before the list is used; this helper therefore
        // only suits a school named "Hill School", which is school()'s default.
        waitUntil { (b.v(R.id.target_title) as TextView).text.toString() == "Hill School" }
        return b
    }

    /** Opens the menu of the member row showing [text] and picks [item]. */
    private fun BrowserActivity.memberMenu(text: String, item: String) {
        // The row is looked up again on each poll, since the list may rebind its cards while
        // loading.
        waitUntil { v(R.id.recycler_view).row(text).findViewById<View>(R.id.menu_button)!!.isShown }
        v(R.id.recycler_view).row(text).findViewById<View>(R.id.menu_button)!!.performClick()
        pick(item)
    }

    @Test fun `H4 in an organization's school the admin sees a member by organization name and ID, makes them an admin, then removes them`() {
        // Seeds organization "ORG1" with an admin member T1 and a plain member S17, each with a
        // display name.
        val org = TestHost.server.seedOrganization("ORG1", "North Board")
        TestHost.server.seedOrgMember(org, "T1", "t1", "Ms Hill", OrgMemberRole.Admin.rawValue)
        TestHost.server.seedOrgMember(org, "S17", "s17", "Bob Tanaka", OrgMemberRole.Member.rawValue)
        // owner joins as T1 (the admin) and creates the school under the organization. bob joins
        // as S17, then joins the school, and owner logs back in.
        joinOrg("T1")
        val id = await(scm.createSchool(SchoolInfo(school = School(name = "Hill School", orgId = org)))).id
        login("bob"); joinOrg("S17"); await(scm.joinSchool(id)); login("owner")
        val b = members(id)
        // Within the organization's school, bob's card shows his organization name and his member
        // code as "ID:s17".
        assertTrue(b.v(R.id.recycler_view).row("Bob Tanaka").find("ID:s17") != null)
        b.memberMenu("Bob Tanaka", "Change role")
        b.dialog("update role").run {
            // The spinner's adapter holds UserType values, so ADMIN's position is looked up there
            // instead of using a fixed index.
            findViewById<Spinner>(R.id.spinner_user_type)!!.run { setSelection((adapter as ArrayAdapter<UserType>).getPosition(UserType.ADMIN)) }
            findViewById<View>(R.id.update_button)!!.performClick()
        }
        waitUntil { role(id, bob) == UserType.ADMIN.rawValue }
        b.memberMenu("Bob Tanaka", "Remove")
        b.dialog("kick user").findViewById<View>(android.R.id.button1)!!.performClick()
        // Removal deletes bob's membership record, so role() returns null, and his card leaves the
        // list.
        waitUntil { role(id, bob) == null && b.v(R.id.recycler_view).find("Bob Tanaka") == null }
    }

    @Test fun `H4 the admin stops blocking a blocked member, who is a member again`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        login("bob"); await(scm.joinSchool(id)); login("owner")
        // Blocks bob by writing the userType straight into the server's record, with no screen
        // involved.
        store.get("schoolUser", "$id:${bob.id}").addProperty("userType", UserType.BLOCKED.rawValue)
        val b = members(id)
        b.v(R.id.recycler_view).row("owner")
        TestHost.settle() // the first list has come, so it cannot replace the blocked one
        (b.v(R.id.spinner_user_type) as Spinner).setSelection(5) // Blocked
        b.memberMenu("bob", "Stop blocking")
        // The positive button must be labelled with stop_blocking before it is tapped.
        b.dialog("stop block user").findViewById<TextView>(android.R.id.button1)!!.run { assertEquals(app.getString(R.string.stop_blocking), text.toString()); performClick() }
        waitUntil { role(id, bob) == UserType.MEMBER.rawValue }
    }

    @Test fun `H4 a member dialog still open when the user leaves the app closes without a crash`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        login("bob"); await(scm.joinSchool(id)); login("owner")
        val c = TestHost.keep(Robolectric.buildActivity(BrowserActivity::class.java,
            Intent(app, BrowserActivity::class.java).putExtra("initial", PageType.SCHOOL).putExtra("arg0", id)).setup())
        val b = c.get()
        b.top<SchoolFragment>()
        b.v(R.id.members).performClick()
        b.top<SchoolMembersFragment>()
        // Leaves the "kick user" confirmation open while the app goes to the background and comes
        // back.
        b.memberMenu("bob", "Remove")
        b.dialog("kick user")
        c.pause().stop().restart().resume()
        // The test passes once the dialog fragment is gone and no exception was thrown by the
        // lifecycle calls.
        waitUntil { b.supportFragmentManager.findFragmentByTag("kick user") == null }
    }

    /**
     * The organization code is fixed as "ORG1", matching the code seeded in H4.
     */
    private fun joinOrg(memberCode: String) =
        await(AccountManager.get().managers().orgManager.joinOrganization(JoinOrganizationCode().apply { orgCode = "ORG1"; this.memberCode = memberCode }))

    @Test fun `H5 invite a user, and the invitation is listed for the school`() {
        val id = school()
        val b = members(id)
        // The floating button on the member list is the invite entry and is only tapped once it is
        // shown.
        waitUntil { b.v(R.id.fab).isShown }
        b.v(R.id.fab).performClick()
        // Tapping bob's card on the invite screen sends the invitation, which the server then
        // stores.
        b.top<InviteMemberFragment>().requireView().row("bob").performClick()
        waitUntil { store.all("invitation").any { it.get("targetUserId").asLong == bob.id && it.get("schoolId").asLong == id } }
        // After inviting, the app is back on the member list, whose menu leads to the school's
        // invitations.
        b.top<SchoolMembersFragment>()
        shadowOf(b).clickMenuItem(R.id.menu_invitations)
        b.top<SchoolInvitationsFragment>().requireView().row("bob")
    }

    @Test fun `H5 when the users to invite cannot be loaded the invite screen says so`() {
        val b = members(school())
        waitUntil { b.v(R.id.fab).isShown }
        // The server stops after the member list has loaded but before the invite screen asks for
        // users, so only that request fails.
        TestHost.server.stop() // the network is gone
        b.v(R.id.fab).performClick()
        b.top<InviteMemberFragment>()
        // The failure must be reported with the couldnt_get_users toast.
        waitUntil { ShadowToast.showedToast(app.getString(R.string.couldnt_get_users)) }
    }

    @Test fun `H6 an admin accepts a join request`() {
        val id = school(SchoolConfig(allowJoinRequest = true))
        login("bob")
        // The request is created as bob through the manager, then owner opens the school's
        // requests page.
        await(scm.createSchoolRequest(SchoolRequest(userId = bob.id, schoolId = id)))
        login("owner")
        val b = page(PageType.SCHOOL, id)
        b.top<SchoolFragment>()
        b.v(R.id.requests).performClick()
        // Accepting bob's request from his card makes him a member on the server.
        b.top<SchoolRequestsFragment>().requireView().row("bob").findViewById<View>(R.id.accept_button)!!.performClick()
        waitUntil { role(id, bob) == UserType.MEMBER.rawValue }
    }

    @Test fun `H7 in a premium school the admin opens a member's detail with their classes`() {
        val id = school(SchoolConfig(allowJoinAll = true))
        store.get("school", id).addProperty("kind", SchoolKind.PREMIUM.rawValue) // a paid plan: only the tests give one
        // owner creates the class "Algebra" in the school.
        val classId = await(scm.createClass(ClassInfo(MxClass(name = "Algebra", schoolId = id)))).id
        // bob joins the school and then the class, so the class appears in his member detail.
        login("bob"); await(scm.joinSchool(id)); await(scm.joinClass(classId)); login("owner")
        val b = members(id)
        b.v(R.id.recycler_view).row("bob").performClick()
        val detail = b.top<SchoolMemberFragment>().requireView()
        // The detail must show both the class name and bob.
        waitUntil { detail.find("Algebra") != null && detail.find("bob") != null }
    }
}
