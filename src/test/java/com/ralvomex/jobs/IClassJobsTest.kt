/*
 * Top-level helpers shared by the job tests in this package, followed by tests of the class
 * screens. Fixtures are made as the signed-in user through the school manager, blocking with
 * blockingFirst, or through the API service directly. Each screen is reached by launching
 * BrowserActivity with a page type and an id, then waiting until the last fragment is the expected
 * page and resumed. Text is found only after laying out the window at a fixed size, so lists have
 * made their rows and isShown reflects the layout. Each test starts from fresh(), signs users up
 * inside its body, and returns to alice by logging in under her name.
 */
package com.ralvomex.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.book.Book
import com.ralvomex.service.MxClient
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassKind
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolConfig
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.mxClass.AddClassMemberFragment
import com.ralvomex.view.mxClass.ClassConfigFragment
import com.ralvomex.view.mxClass.ClassFragment
import com.ralvomex.view.mxClass.ClassListFragment
import com.ralvomex.view.mxClass.ClassStudyHistoryFragment
import com.ralvomex.view.mxClass.task.EditClassFragment
import com.ralvomex.view.school.SchoolFragment
import com.ralvomex.view.school.SchoolMembersFragment
import com.ralvomex.waitUntil
import org.joda.time.DateTime
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog


/** A new start: the API clients a previous test's app cached (on another port, with its session) go with it. */
internal fun fresh(): MxApp { MxClient.cache.clear(); return TestHost.start() }

/**
 * Getters evaluated on each use, so they follow the managers and server current at call time.
 * Same-named private members in HSchoolJobsTest take precedence inside that class.
 */
internal val scm get() = AccountManager.get().managers().schoolManager
internal val store get() = TestHost.server.store

/** The signed-in user's school "North" (open to all when [open]) with the class "Algebra". */
internal fun schoolWithClass(open: Boolean = false): Pair<Long, Long> {
    // blockingFirst holds the test thread until the manager's Observable emits the created school.
    val school = scm.createSchool(SchoolInfo(School(name = "North"), SchoolConfig(allowJoinAll = open))).blockingFirst()
    // Returns (schoolId, classId), for the class created in that school.
    return school.id to scm.createClass(ClassInfo(MxClass(name = "Algebra", schoolId = school.id))).blockingFirst().id
}

/** A book the signed-in user saved, as the book editor saves one; returns its id. */
internal fun book(name: String): Long =
    AccountManager.get().managers().client.service.updateBook(BookWithContents().apply { book = Book().apply { this.name = name } }).execute().body()!!.book.id

/**
 * Same extras as in HSchoolJobsTest: the page type in "initial" and the id in "arg0", with -1 when
 * the page needs no id.
 */
internal fun browse(type: PageType, arg0: Long = -1): BrowserActivity {
    val app = RuntimeEnvironment.getApplication()
    return TestHost.launch(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("initial", type).putExtra("arg0", arg0))
}

/**
 * Unlike HSchoolJobsTest's top, this takes the last fragment of any kind, so it fails if a dialog
 * fragment sits above the page.
 */
internal inline fun <reified T : Fragment> BrowserActivity.page(): T {
    waitUntil { supportFragmentManager.fragments.lastOrNull().let { it is T && it.isResumed } }
    return supportFragmentManager.fragments.last() as T
}

/**
 * Yields views lazily in pre-order: the root first, then each child's whole subtree in child
 * order.
 */
internal fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** The view of [f] showing [text], after a layout pass as the screen would make. */
internal fun shown(f: Fragment, text: String): TextView? {
    val root = f.requireActivity().window.decorView
    // RecyclerView adds its rows during layout, so without this pass at 1080 by 1920, list rows
    // might not exist yet.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    // Searches only the fragment's own view, for the first shown TextView containing the string.
    // Because the match is on a substring, a shorter text also matches a longer label.
    return views(f.requireView()).firstOrNull { it is TextView && it.isShown && it.text.contains(text) } as TextView?
}

/** Taps the row or button of [f] that shows [text]. */
internal fun tap(f: Fragment, text: String) {
    waitUntil { shown(f, text) != null }
    var v: View = shown(f, text)!!
    // The text itself is often not clickable, so the tap goes to its nearest clickable ancestor,
    // such as the row or button.
    while (!v.isClickable) v = v.parent as View
    v.performClick()
}

/** Taps the item [id] of the options menu in the toolbar, once the page on top shows it. */
internal fun BrowserActivity.menu(id: Int) {
    val bar = findViewById<Toolbar>(R.id.toolBar)!!
    // Menu items can be missing or hidden until the top page has set up its menu, so the test
    // waits for visibility.
    waitUntil { bar.menu.findItem(id)?.isVisible == true }
    // performIdentifierAction runs the item as a selection would.
    bar.menu.performIdentifierAction(id, 0)
}

internal fun confirm() {
    // Confirms whichever dialog opened last, by its positive button, once that dialog is showing.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
}

/** I: class lists, the class page, creating a class, adding members, the class study history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IClassJobsTest {
    private lateinit var app: MxApp

    /**
     * Starts each test with a cleared client cache and a new host, keeping the returned app.
     */
    @Before fun start() { app = fresh() }
    @After fun stop() = TestHost.stop()

    @Test fun `I1 my classes list the class the user made`() {
        TestHost.signUp("alice")
        schoolWithClass()
        // Waits until the manager knows the new class, so the list page has data to show when it
        // opens.
        waitUntil { scm.myClasses.value?.isNotEmpty() == true }
        val b = browse(PageType.MY_CLASSES)
        val list = b.page<ClassListFragment>()
        waitUntil { shown(list, "Algebra") != null }
    }

    @Test fun `I2 a school member joins the class from its page`() {
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        TestHost.logOut()
        val bob = TestHost.signUp("bob")
        // bob joins the open school, so the class page offers him its join button.
        scm.joinSchool(sid).blockingFirst()
        val b = browse(PageType.CLASS, cid)
        val page = b.page<ClassFragment>()
        waitUntil { page.binding?.joinButton?.isShown == true }
        page.binding!!.joinButton.performClick()
        confirm()
        // The classUser record is keyed "classId:userId"; the join button hides once bob is a
        // member.
        waitUntil { store.get("classUser", "$cid:${bob.id}") != null && page.binding?.joinButton?.isShown == false }
    }

    @Test fun `I3 an admin creates a class from the school's class list, then edits it and opens its settings`() {
        TestHost.signUp("alice")
        val sid = scm.createSchool(SchoolInfo(School(name = "North"))).blockingFirst().id
        val b = browse(PageType.SCHOOL, sid)
        // The school's classes button opens its class list, where the admin has an add button.
        b.page<SchoolFragment>().binding!!.classes!!.performClick()
        val list = b.page<ClassListFragment>()
        waitUntil { list.binding?.fab?.isShown == true }
        list.binding!!.fab.performClick()
        val edit = b.page<EditClassFragment>()
        waitUntil { edit.initialized }
        edit.binding!!.buttonDone.performClick()
        // An empty title is refused with the error "Required", and the editor stays open.
        waitUntil { edit.binding!!.titleLayout.error == "Required" }
        edit.binding!!.title.setText("Astronomy")
        edit.binding!!.buttonDone.performClick()
        b.page<ClassFragment>()
        // Exactly one class with this name must exist in the school.
        waitUntil { store.find("class") { it["name"].asString == "Astronomy" && it["schoolId"].asLong == sid }.size == 1 }
        // The class page's menu, above the school's page
        b.menu(R.id.menu_edit)
        val editClass = b.page<EditClassFragment>()
        waitUntil { editClass.binding!!.title.text.toString() == "Astronomy" }
        editClass.binding!!.title.setText("Astrophysics")
        editClass.binding!!.buttonDone.performClick()
        b.page<ClassFragment>()
        // Editing renames the same class, so exactly one "Astrophysics" record exists.
        waitUntil { store.find("class") { it["name"].asString == "Astrophysics" }.size == 1 }
        b.menu(R.id.menu_settings)
        b.page<ClassConfigFragment>()
    }

    @Test fun `I4 the teacher adds a school member to the class from its member list`() {
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        TestHost.logOut()
        val bob = TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        TestHost.logOut()
        // Logs alice in again by name, so the class page is opened as its teacher.
        AccountManager.get().logIn("alice", "pw-alice-1").blockingFirst()
        val b = browse(PageType.CLASS, cid)
        b.page<ClassFragment>().binding!!.members.performClick()
        // The class's members button opens SchoolMembersFragment, whose add button leads to the
        // add-member screen.
        val members = b.page<SchoolMembersFragment>()
        waitUntil { members.binding?.fab?.isShown == true }
        members.binding!!.fab.performClick()
        val add = b.page<AddClassMemberFragment>()
        tap(add, "bob")
        // Done when bob's class membership record holds userType 100 and his row has left the add
        // list.
        waitUntil { store.get("classUser", "$cid:${bob.id}")?.get("userType")?.asInt == 100 && shown(add, "bob") == null }
    }

    @Test fun `I5 the class study history lists a member's finished sessions`() {
        TestHost.signUp("alice")
        val (sid, cid) = schoolWithClass(open = true)
        store.get("class", cid).addProperty("kind", ClassKind.PREMIUM.rawValue) // a paid plan: only the tests give one
        val bookId = book("Verbs")
        // The task ties alice's book to the class, so bob's study of that book counts in the class
        // history.
        scm.createTask(ClassTask(classId = cid, bookId = bookId)).blockingFirst()
        TestHost.logOut()
        TestHost.signUp("bob")
        scm.joinSchool(sid).blockingFirst()
        scm.joinClass(cid).blockingFirst()
        val states = AccountManager.get().managers().studyStateManager
        repeat(3) { // three sessions, so the class page offers "more"; each put uploads what is not yet sent
            // Each put waits for any running sync to end first.
            waitUntil { !states.isSyncing }
            states.put(StudyState().apply { this.bookId = bookId; endAt = DateTime.now() })
        }
        // All three sessions must be on the server before alice opens the class page.
        waitUntil { store.all("studyState").size == 3 }
        TestHost.logOut()
        AccountManager.get().logIn("alice", "pw-alice-1").blockingFirst()
        val b = browse(PageType.CLASS, cid)
        val more = b.page<ClassFragment>().binding!!.studyHistories
        // The "show more" link of the history section leads to the full class study history.
        waitUntil { more.findViewById<View>(R.id.show_more_text)?.isShown == true }
        more.findViewById<View>(R.id.show_more_text)!!.performClick()
        val history = b.page<ClassStudyHistoryFragment>()
        waitUntil { shown(history, "bob") != null }
    }
}
