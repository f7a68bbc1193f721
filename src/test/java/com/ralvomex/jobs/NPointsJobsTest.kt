package com.ralvomex.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.vending.billing.PaidInAppBillingService
import com.google.gson.JsonObject
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.service.MxClient
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.points.LimitedPointHistoryFragment
import com.ralvomex.view.points.MonoPointHistoryFragment
import com.ralvomex.view.points.RedeemPointHistoryFragment
import com.ralvomex.view.points.RedeemPointsFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Points overview, buying points through Play, redeeming points, point histories. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NPointsJobsTest {
    private lateinit var app: MxApp
    /**
     * Records each opened page controller, so stop can destroy whatever a test leaves open.
     */
    private val opened = mutableListOf<ActivityController<BrowserActivity>>()

    @Before fun start() { MxClient.cache.clear(); app = TestHost.start() }
    @After fun stop() { opened.forEach { it.pause().stop().destroy() }; TestHost.stop() }

    /** Pays for the first point package on the shop page, as the paying user would; the page then closes. */
    private fun buy(shop: BrowserActivity, play: PaidInAppBillingService) {
        play.paid = true
        rows(shop)[0].findViewById<View>(R.id.card_view)!!.performClick()
        // The Play purchase screen never runs, so its result goes back to the shop under the
        // request code of the last IntentSender request.
        shadowOf(shop).callOnActivityResult(shadowOf(shop).lastIntentSenderRequest!!.requestCode, Activity.RESULT_OK, play.lastPurchaseResult)
        waitUntil { shop.isFinishing }
        // Destroys only the shop's controller; destroy returns that controller, so the entry is
        // also removed from opened.
        opened.removeAll { it.get() === shop && it.pause().stop().destroy() != null }
    }

    /** A browser page as the app's BrowserActivity.open* helpers build it, destroyed after the test. */
    private fun page(type: BrowserActivity.PageType): BrowserActivity {
        val c = Robolectric.buildActivity(BrowserActivity::class.java,
                Intent(app, BrowserActivity::class.java).putExtra(BrowserActivity.initialPage, type)).setup()
        opened.add(c)
        return c.get()
    }

    /** The Play Store's billing service as the test's paying user has it (unpaid until paid is set), selling points_500; the server knows the key it signs with. */
    private fun billing() = PaidInAppBillingService(app).also {
        it.offer("points_500", "500 points", "¥610", "Points for scholarships")
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.vending", "InAppBillingService"), it)
        TestHost.server.playKey = it.publicKey()
    }

    private fun rows(a: Activity, min: Int = 1): List<View> {
        // RecyclerView's childCount counts only laid-out rows, so the wait needs at least min of
        // them on screen. The returned list holds those rows in display order.
        waitUntil { a.findViewById<RecyclerView>(R.id.recycler_view)?.let { it.isShown && it.childCount >= min } == true }
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * When the view is missing, ?.text is null and toString() yields "null". An equality check
     * then fails instead of the call throwing.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)?.text.toString()

    /**
     * Sums the value of every stored limitedPoints record, giving 0 when there are none.
     */
    private fun limitedOnServer() = TestHost.server.store.all("limitedPoints").sumOf { it["value"].asLong }

    @Test fun `N1 the points overview shows the balances from the server and that bought points never expire`() {
        TestHost.signUp("nina")
        TestHost.server.seedItem("points_500", 500, 1)
        val play = billing()
        buy(page(BrowserActivity.PageType.PURCHASE_POINTS), play)
        val browser = page(BrowserActivity.PageType.POINT)
        waitUntil { text(browser, R.id.limited_points) == "500" }
        assertEquals(app.getString(R.string.non_expiring), text(browser, R.id.expire_date))
        assertEquals("0", text(browser, R.id.mono_points))
        // A null expireAt on the single stored record is what the screen's non-expiring label
        // reflects.
        assertTrue(TestHost.server.store.all("limitedPoints").single()["expireAt"].isJsonNull)
    }

    @Test fun `N2 buying points - unpaid Play refuses, a paid purchase is verified, credited and consumed`() {
        TestHost.signUp("nina")
        TestHost.server.seedItem("points_500", 500, 1)
        val play = billing()
        val browser = page(BrowserActivity.PageType.PURCHASE_POINTS)
        // Waits for the product's name from Play before reading its price.
        waitUntil { text(browser, R.id.name) == "500 points" }
        assertEquals("¥610", text(browser, R.id.price))
        rows(browser)[0].findViewById<View>(R.id.card_view)!!.performClick()
        // While the service is unpaid, tapping the package starts no IntentSender request.
        assertNull(shadowOf(browser).lastIntentSenderRequest)
        assertEquals(0L, limitedOnServer())

        buy(browser, play)
        assertEquals(500L, limitedOnServer())
        assertEquals(500L, AccountManager.get().managers().pointManager.currentPoints.totalLimitedPoints)
        // Zero owned purchases left with Play shows that the purchase was consumed after it was
        // credited.
        assertEquals(0, owned(play))
    }

    @Test fun `N2 a purchase the server cannot verify stays unconsumed with Play and is credited on the next visit`() {
        TestHost.signUp("nina")
        TestHost.server.seedItem("points_500", 500, 1)
        val play = billing().apply { paid = true }
        // Without a key, the server cannot verify the purchase signature.
        TestHost.server.playKey = null
        val shop = page(BrowserActivity.PageType.PURCHASE_POINTS)
        rows(shop)[0].findViewById<View>(R.id.card_view)!!.performClick()
        shadowOf(shop).callOnActivityResult(shadowOf(shop).lastIntentSenderRequest!!.requestCode, Activity.RESULT_OK, play.lastPurchaseResult)
        waitUntil { shop.supportFragmentManager.findFragmentByTag("ErrorDialog") != null }
        assertEquals(0L, limitedOnServer())
        // The purchase stays owned with Play, and nothing is credited.
        assertEquals(1, owned(play))

        opened.removeAll { it.get() === shop && it.pause().stop().destroy() != null }
        // Restoring the key before the next shop visit lets that visit verify, credit and consume
        // the pending purchase.
        TestHost.server.playKey = play.publicKey()
        page(BrowserActivity.PageType.PURCHASE_POINTS)
        waitUntil { limitedOnServer() == 500L && owned(play) == 0 }
    }

    /**
     * Queries Play billing API version 3 for in-app purchases with no continuation token, and
     * counts the entries in INAPP_PURCHASE_DATA_LIST.
     */
    private fun owned(play: PaidInAppBillingService) = play.getPurchases(3, app.packageName, "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST")!!.size

    @Test fun `N3 redeeming is refused while the general points fall short of the price`() {
        TestHost.signUp("nina")
        TestHost.server.seedConvertItem("Gift card", "1 card", 100)
        val browser = page(BrowserActivity.PageType.POINT)
        browser.findViewById<View>(R.id.button_redeem)!!.performClick()
        val card = rows(browser)[0].findViewById<CardView>(R.id.card_view)!!
        assertEquals("Gift card", text(browser, R.id.item_title))
        // With no general points, the card is not clickable. The click below checks that no dialog
        // opens and no exchange is recorded.
        assertFalse(card.isClickable)
        card.performClick()
        TestHost.idle()
        assertTrue(browser.supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment })
        assertTrue(TestHost.server.store.all("convertHist").isEmpty())
    }

    @Test fun `N3 an exchange the server refuses keeps the exchange screen and tells the user`() {
        val nina = TestHost.signUp("nina")
        // Enough general points and a verified email, as in the point histories test, seen from a new login; the points are then spent elsewhere before the tap.
        TestHost.server.store.get("user", nina.id).addProperty("status", 1)
        TestHost.server.store.put("points", nina.id, JsonObject().apply { addProperty("userId", nina.id); addProperty("value", 100) })
        TestHost.logOut()
        // Logging in again loads the status and points just written into the store.
        AccountManager.get().logIn("nina", "pw-nina-1").blockingFirst()
        TestHost.server.seedConvertItem("Gift card", "1 card", 100)
        val browser = page(BrowserActivity.PageType.POINT)
        browser.findViewById<View>(R.id.button_redeem)!!.performClick()
        // Clickable means the app saw enough points. The server-side balance is zeroed only after
        // that.
        waitUntil { rows(browser)[0].findViewById<CardView>(R.id.card_view)!!.isClickable }
        TestHost.server.store.get("points", nina.id).addProperty("value", 0)
        rows(browser)[0].findViewById<CardView>(R.id.card_view)!!.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Leaving the screen, as on success, pops it or finishes the page.
        val left = { browser.isFinishing || browser.supportFragmentManager.fragments.lastOrNull { it !is DialogFragment } !is RedeemPointsFragment }
        waitUntil { ShadowToast.getTextOfLatestToast() != null || left() }
        // The test waits for whichever comes first, a toast or leaving the screen. The redeem
        // screen has to remain, with the error toast and no stored exchange.
        assertFalse(left())
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertTrue(TestHost.server.store.all("convertHist").isEmpty())
    }

    @Test fun `N4 the point histories list the server's records`() {
        val nina = TestHost.signUp("nina")
        TestHost.server.seedItem("points_500", 500, 1)
        val play = billing()
        buy(page(BrowserActivity.PageType.PURCHASE_POINTS), play) // a limited points record, as in the purchase test
        // General points the server granted, and a verified email (no route here grants either); one redeemed, as in the redeeming tests.
        TestHost.server.store.get("user", nina.id).addProperty("status", 1)
        TestHost.server.store.put("points", nina.id, JsonObject().apply { addProperty("userId", nina.id); addProperty("value", 100) })
        val card = TestHost.server.seedConvertItem("Gift card", "1 card", 100)
        // The result is ignored; the wait below watches the server store instead.
        AccountManager.get().managers().pointManager.convert(card).subscribe({}, {})
        waitUntil { TestHost.server.store.all("convertHist").isNotEmpty() }

        val browser = page(BrowserActivity.PageType.POINT)
        browser.findViewById<View>(R.id.card_view_limited_points)!!.performClick()
        // Each history is checked on its own resumed page, then back returns to the overview.
        shows(browser, LimitedPointHistoryFragment::class.java, "points_500")
        browser.onBackPressed()
        browser.findViewById<View>(R.id.card_view_mono_points)!!.performClick()
        shows(browser, MonoPointHistoryFragment::class.java, "Gift card")
        shows(browser, MonoPointHistoryFragment::class.java, app.getString(R.string.exchanged))
        browser.onBackPressed()
        browser.findViewById<View>(R.id.button_redeem)!!.performClick()
        TestHost.idle()
        // The redeem history is opened from the redeem screen's menu.
        shadowOf(browser).clickMenuItem(R.id.menu_redeem_history)
        shows(browser, RedeemPointHistoryFragment::class.java, "Gift card")
    }

    /** Waits until the resumed page [cls] of [browser] shows [s] (pages stack, so only its own views count). */
    private fun shows(browser: BrowserActivity, cls: Class<out Fragment>, s: String) = waitUntil {
        // A fragment whose view is null counts as not showing s.
        browser.supportFragmentManager.fragments.any { cls.isInstance(it) && it.isResumed && it.view?.let { v -> contains(v, s) } == true }
    }

    /**
     * Unlike the exact match used elsewhere, any shown TextView whose text contains s matches.
     */
    private fun contains(v: View, s: String): Boolean = (v is TextView && v.isShown && v.text.toString().contains(s)) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { contains(v.getChildAt(it), s) })
}
