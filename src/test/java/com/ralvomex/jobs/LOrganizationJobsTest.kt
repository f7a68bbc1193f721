/*
 * Exercises the organization join page: the test seeds an organization and a member code on the
 * test server, enters the combined code, and checks the member's stored userId. Each test opens
 * BrowserActivity on the JOIN_ORG page and waits until the fragment is resumed before touching its
 * binding. The refusal case first links the member code to one account through orgManager, then
 * tries again from a second account.
 */
package com.ralvomex.jobs

import android.content.Intent
import com.ralvomex.MxApp
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.R
import com.ralvomex.service.MxClient
import android.view.View
import com.ralvomex.view.organization.JoinOrganizationFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Joining an organization with its code and a member code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LOrganizationJobsTest {
    private lateinit var app: MxApp

    /**
     * The client cache is cleared before the host starts, so a response cached in one test cannot
     * answer a request in the next.
     */
    @Before fun start() { MxClient.cache.clear(); app = TestHost.start() }
    @After fun stop() = TestHost.stop()

    private fun joinPage(): JoinOrganizationFragment {
        val b = TestHost.launch(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("initial", PageType.JOIN_ORG))
        // Waiting for isResumed makes sure the fragment's binding exists before the caller uses
        // page.binding.
        waitUntil { b.supportFragmentManager.fragments.any { it is JoinOrganizationFragment && it.isResumed } }
        return b.supportFragmentManager.fragments.first { it is JoinOrganizationFragment } as JoinOrganizationFragment
    }

    @Test fun `L1 join an organization`() {
        val alice = TestHost.signUp("alice")
        val orgId = TestHost.server.seedOrganization("ORG1", "North School Board")
        val memberId = TestHost.server.seedOrgMember(orgId, "M77", "s77", "Student 77", 100)
        val page = joinPage()
        val b = page.binding!!
        b.orgCode.setText("ORG1-M77") // a pasted code is split into both fields
        assertEquals("M77", b.memberCode.text.toString())
        b.buttonOk.performClick()
        // code is set once the server has accepted the lookup, and the organization and member
        // shown come from that reply.
        waitUntil { page.code != null }
        assertEquals("North School Board", b.organization!!.name)
        assertEquals("Student 77", b.member!!.displayName)
        b.buttonDone.performClick()
        // isJsonNull is checked first because Gson's asLong throws on a JSON null, which is the
        // value before anyone is linked.
        waitUntil { TestHost.server.store.get("orgMember", memberId).get("userId").let { !it.isJsonNull && it.asLong == alice.id } }
        // A successful join is expected to finish the activity.
        waitUntil { page.activity!!.isFinishing }
    }

    @Test fun `L1 a member code already linked to another account is refused with the offer to use that account`() {
        TestHost.signUp("alice")
        val orgId = TestHost.server.seedOrganization("ORG1", "North School Board")
        val memberId = TestHost.server.seedOrgMember(orgId, "M1", "s1", "Student 1", 100)
        val code = JoinOrganizationCode().apply { orgCode = "ORG1"; memberCode = "M1" }
        // The first account claims the member code directly, and the stored userId is read back as
        // the owner to compare against later.
        AccountManager.get().managers().orgManager.joinOrganization(code).blockingFirst()
        val alice = TestHost.server.store.get("orgMember", memberId).get("userId").asLong
        TestHost.signUp("bob")
        val page = joinPage()
        val b = page.binding!!
        b.orgCode.setText("ORG1-M1")
        b.buttonOk.performClick()
        // The refusal comes back as the code message, with the already-used error and a visible
        // main button.
        waitUntil { b.showOrgCodeMessage == true }
        assertEquals(app.getString(R.string.this_code_has_already_been_used), b.error)
        assertEquals(View.VISIBLE, b.orgMessageMainButton.visibility)
        b.buttonDone.performClick()
        // idle lets any queued work run, so the unchanged owner below is checked after the tap has
        // had its effect.
        TestHost.idle()
        assertEquals(alice, TestHost.server.store.get("orgMember", memberId).get("userId").asLong)
    }
}
