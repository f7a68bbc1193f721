/*
 * Covers the scholarship screens: listing the user's scholarships, creating one paid for with
 * bought points, changing its status, viewing its grant history and editing it. Before each test,
 * a user is signed up and the points_500 item is seeded. A PaidInAppBillingService is bound as
 * Play's billing service, and its public key is given to the test server so that purchases verify.
 * Activities started through open are recorded in opened and torn down in stop, except the shop,
 * which buy destroys as soon as it finishes. Tests run in name order.
 */
package com.ralvomex.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.PaidInAppBillingService
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.models.scholarship.ScholarshipTarget
import com.ralvomex.service.MxClient
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.scholarship.MyScholarshipFragment
import com.ralvomex.view.scholarship.ScholarshipHistFragment
import com.ralvomex.view.scholarship.StatusDialogFragment
import com.ralvomex.view.scholarship.edit.CreateScholarshipAcitivity
import com.ralvomex.view.scholarship.edit.CreateScholarshipFragment
import com.ralvomex.view.scholarship.edit.EditScholarshipFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** My scholarships, creating one with points, managing one. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MScholarshipJobsTest {
    private lateinit var app: MxApp
    private lateinit var play: PaidInAppBillingService

    @Before fun start() {
        MxClient.cache.clear(); app = TestHost.start()
        TestHost.signUp("mia")
        TestHost.server.seedItem("points_500", 500, 1)
        play = PaidInAppBillingService(app)
        // The bind to Play's billing component is answered with the fake service, and the server
        // gets the key that service signs with.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.vending", "InAppBillingService"), play)
        TestHost.server.playKey = play.publicKey()
    }
    /**
     * Every activity still recorded is paused, stopped and destroyed before the host stops.
     */
    @After fun stop() { opened.forEach { it.pause().stop().destroy() }; TestHost.stop() }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Starts an activity as Android does and destroys it after the test (or when it has finished, see buy). */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    @Suppress("UNCHECKED_CAST")
    private fun next(a: Activity): Activity = shadowOf(a).nextStartedActivity!!.let { open(Class.forName(it.component!!.className) as Class<Activity>, it) }

    private fun page(type: BrowserActivity.PageType) = open(BrowserActivity::class.java,
            Intent(app, BrowserActivity::class.java).putExtra(BrowserActivity.initialPage, type))

    /** A public book of the user, saved through the app's client. */
    private fun book(): Long {
        val bwc = BookWithContents()
        bwc.book = Book().apply { name = "Verbs"; visibility = Book.VISIBILITY_PUBLIC }
        // execute() runs the update call synchronously on the calling thread, and the id comes
        // from the book in the reply.
        return MxClient.get(AccountManager.get().getCurrentUser()).service.updateBook(bwc).execute().body()!!.book.id
    }

    /** Pays for the first point package on the shop page, as the points purchase test does (the test acts as the paying user). */
    private fun buy(shop: Activity) {
        // Marks the billing service as paid, so this purchase goes through.
        play.paid = true
        val list = shop.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { list.isShown && list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.card_view)!!.performClick()
        // The Play purchase screen never runs, so the purchase result is fed back as the activity
        // result, using the request code of the last IntentSender request.
        shadowOf(shop).callOnActivityResult(shadowOf(shop).lastIntentSenderRequest!!.requestCode, Activity.RESULT_OK, play.lastPurchaseResult)
        waitUntil { shop.isFinishing }
        // The && runs destroy only for the shop's own controller. destroy returns the controller,
        // so the != null check is true and the entry is removed from opened.
        opened.removeAll { it.get() === shop && it.pause().stop().destroy() != null }
    }

    /** A scholarship for a new book funded with bought points, created through the app's ScholarshipManager. */
    private fun scholarship(title: String): Long {
        // Buys 500 points first, so the scholarship below can be funded.
        buy(page(BrowserActivity.PageType.PURCHASE_POINTS))
        val info = ScholarshipInfo()
        info.scholarship.targetId = book()
        info.scholarship.title = title
        info.scholarship.description = "For learners"
        // One target with a cost of 100 and 3 remaining grants, funded with an initial 300.
        info.targets.add(ScholarshipTarget().apply { initialFund = 300; reward = 100; cost = 100; remainingCount = 3; oncePerPerson = true })
        return AccountManager.get().managers().scholarshipManager.createScholarship(info).blockingFirst().scholarship.id
    }

    /**
     * Searches the view tree for a shown TextView whose text equals s exactly.
     */
    private fun shows(v: View, s: String): Boolean = (v is TextView && v.isShown && v.text.toString() == s) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), s) })

    /**
     * Returns the nested scholarship object of the stored record, which holds status and title.
     */
    private fun stored(id: Long) = TestHost.server.store.get("scholarship", id).getAsJsonObject("scholarship")

    @Test fun `M1 my scholarships lists the ones the user created`() {
        scholarship("Verb prize")
        val browser = page(BrowserActivity.PageType.SCHOLARSHIP_MANAGER)
        val list = browser.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Exactly one row is expected, for the one scholarship created.
        waitUntil { list.childCount == 1 }
        assertTrue(shows(list, "Verb prize"))
    }

    @Test fun `M2 creating a scholarship is disabled while points run short, then spends the bought points`() {
        val bookId = book()
        val create = open(CreateScholarshipAcitivity::class.java,
                Intent(app, CreateScholarshipAcitivity::class.java).putExtra(CreateScholarshipAcitivity.BOOK_ID_KEY, bookId))
        val f = create.supportFragmentManager.fragments.first { it is CreateScholarshipFragment } as CreateScholarshipFragment
        waitUntil { f.book != null }
        f.binding!!.title.setText("Verb prize")
        f.binding!!.description.setText("For learners")
        val study = f.studyTargetBinding!!
        study.enabledCheckbox.isChecked = true
        study.cost.setText("100")
        study.countLimit.setText("3")
        TestHost.idle()
        val total = f.totalBinding!!
        // A cost of 100 times a count of 3 needs 300 points; with none bought, the remaining shown
        // is 0 − 300 = −300, and create stays disabled.
        assertEquals("-300", total.monoPointsRemaining.text.toString())
        assertFalse(total.buttonCreate.isEnabled)

        total.buttonPurchase.performClick()
        // The purchase button starts the shop as a new activity, which next opens so that buy can
        // pay there.
        buy(next(create))
        waitUntil { f.points?.totalLimitedPoints == 500L }
        // Raising the count to 4 needs 400 points, which fits within the 500 bought, so create
        // becomes enabled.
        study.countLimit.setText("4")
        TestHost.idle()
        assertTrue(total.buttonCreate.isEnabled)
        total.buttonCreate.performClick()
        waitUntil { create.isFinishing }
        val s = TestHost.server.store.all("scholarship").single()
        // The stored total is 100 × 4 = 400, and the server keeps 500 − 400 = 100 limited points.
        assertEquals(400L, s.getAsJsonObject("scholarship")["totalCost"].asLong)
        assertEquals(100L, TestHost.server.store.all("limitedPoints").sumOf { it["value"].asLong })
        // The app then shows the user's scholarships, with the new scholarship's own page over it.
        val browser = next(create) as BrowserActivity
        val list = browser.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { list.childCount == 1 }
        fun page() = browser.supportFragmentManager.fragments.firstOrNull { it is MyScholarshipFragment && it.isResumed }
        // The fragment's loaded scholarshipInfo is read through reflection, and the test waits
        // until its title matches the new scholarship.
        waitUntil { page()?.let { ReflectionHelpers.getField<ScholarshipInfo?>(it, "scholarshipInfo") }?.scholarship?.title == "Verb prize" }
    }

    @Test fun `M2 with bought points at hand, a title typed after the targets enables creating`() {
        buy(page(BrowserActivity.PageType.PURCHASE_POINTS))
        val bookId = book()
        val create = open(CreateScholarshipAcitivity::class.java,
                Intent(app, CreateScholarshipAcitivity::class.java).putExtra(CreateScholarshipAcitivity.BOOK_ID_KEY, bookId))
        val f = create.supportFragmentManager.fragments.first { it is CreateScholarshipFragment } as CreateScholarshipFragment
        // Waits until the book and the 500 bought points have both loaded before filling in the
        // form.
        waitUntil { f.book != null && f.points?.totalLimitedPoints == 500L }
        val study = f.studyTargetBinding!!
        study.enabledCheckbox.isChecked = true
        study.cost.setText("100")
        study.countLimit.setText("3")
        TestHost.idle()
        f.binding!!.title.setText("Verb prize")
        f.binding!!.description.setText("For learners")
        // Idling separately after the targets and after the title shows that typing the title
        // alone re-enables create.
        TestHost.idle()
        assertTrue(f.totalBinding!!.buttonCreate.isEnabled)
    }

    /** The user's scholarship page, opened from the list of my scholarships; its status dialog's [button] clicked. */
    private fun mine(): MyScholarshipFragment {
        val browser = page(BrowserActivity.PageType.SCHOLARSHIP_MANAGER)
        val list = browser.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Exactly one scholarship is expected in the list, so its first row is the one opened.
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.card_view)!!.performClick()
        waitUntil { browser.supportFragmentManager.fragments.any { it is MyScholarshipFragment && it.isResumed } }
        return browser.supportFragmentManager.fragments.first { it is MyScholarshipFragment } as MyScholarshipFragment
    }

    private fun choose(f: MyScholarshipFragment, status: Int, button: Int) {
        // Waits until the loaded status equals status, so each dialog opens on fresh state after
        // the previous change.
        waitUntil { ReflectionHelpers.getField<ScholarshipInfo?>(f, "scholarshipInfo")?.scholarship?.status == status }
        f.requireView().findViewById<View>(R.id.button_status_change)!!.performClick()
        TestHost.idle()
        // The status dialog is looked up in the parent fragment manager, where the page shows it.
        val dialog = f.parentFragmentManager.fragments.first { it is StatusDialogFragment } as StatusDialogFragment
        dialog.dialog!!.findViewById<View>(button)!!.performClick()
        TestHost.idle()
    }

    /**
     * Clicks the positive button (android.R.id.button1) of the most recent dialog and lets the
     * result run.
     */
    private fun confirm() { ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick(); TestHost.idle() }

    @Test fun `M3 a running scholarship must be suspended before it is terminated, and terminated before it is deleted`() {
        val id = scholarship("Verb prize")
        val f = mine()
        choose(f, 1, R.id.button_terminate)
        assertEquals(app.getString(R.string.need_to_suspend), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The stored status is unchanged: the terminate request is answered only with the
        // need-to-suspend message.
        assertEquals(1, stored(id)["status"].asInt)
        confirm()
        choose(f, 1, R.id.button_suspend)
        // After suspending, the test waits for status 3 before terminating. Terminating then leads
        // to status 2, and deleting leads to status 5.
        choose(f, 3, R.id.button_terminate)
        confirm()
        waitUntil { stored(id)["status"].asInt == 2 }
        choose(f, 2, R.id.button_delete)
        confirm()
        waitUntil { stored(id)["status"].asInt == 5 }
    }

    @Test fun `M3 the owner suspends a scholarship, views its grant history and edits it`() {
        val id = scholarship("Verb prize")
        val f = mine()
        val browser = f.requireActivity() as BrowserActivity
        val view = f.requireView()
        val targets = view.findViewById<android.view.ViewGroup>(R.id.targets)!!
        // Waits for the single target row, which shows the sc_test label.
        waitUntil { targets.childCount == 1 && shows(targets, app.getString(R.string.sc_test)) }

        choose(f, 1, R.id.button_suspend)
        waitUntil { stored(id)["status"].asInt == 3 }

        // Tapping the target row opens its grant history.
        targets.getChildAt(0).performClick()
        waitUntil { browser.supportFragmentManager.fragments.any { it is ScholarshipHistFragment && it.isResumed } }
        browser.onBackPressed()
        view.findViewById<View>(R.id.button_edit)!!.performClick()
        TestHost.idle()
        val edit = browser.supportFragmentManager.fragments.first { it is EditScholarshipFragment } as EditScholarshipFragment
        waitUntil { edit.scholarshipInfo != null }
        edit.binding!!.title.setText("Noun prize")
        edit.binding!!.buttonEdit.performClick()
        // The new title has to reach the stored scholarship, not only the form.
        waitUntil { stored(id)["title"].asString == "Noun prize" }
    }
}
