package com.ralvomex.jobs

import android.widget.EditText
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.models.school.Thread
import com.ralvomex.models.school.ThreadInfo
import com.ralvomex.view.browser.BrowserActivity.PageType
import com.ralvomex.view.thread.EditThreadFragment
import com.ralvomex.view.thread.MyThreadsFragment
import com.ralvomex.view.thread.ThreadFragment
import com.ralvomex.view.thread.ThreadListFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** K: class topic lists and creating one, a topic's conversation, my watched topics. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KThreadJobsTest {
    @Before fun start() { fresh() }
    @After fun stop() = TestHost.stop()

    /** alice's class topic "Homework help"; returns its id. */
    private fun topic(): Long {
        TestHost.signUp("alice")
        val (_, cid) = schoolWithClass()
        return scm.createClassThread(ThreadInfo(Thread(targetType = 8, targetId = cid, title = "Homework help"))).blockingFirst().id
    }

    @Test fun `K1 a member creates a class topic from the topic list`() {
        TestHost.signUp("alice")
        val (_, cid) = schoolWithClass()
        val b = browse(PageType.CLASS, cid)
        b.openClassThreads(cid)
        val list = b.page<ThreadListFragment>()
        waitUntil { list.binding?.fab?.isShown == true }
        list.binding!!.fab.performClick()
        val edit = b.page<EditThreadFragment>()
        edit.binding!!.title.setText("Homework help")
        edit.binding!!.buttonDone.performClick()
        val thread = b.page<ThreadFragment>()
        waitUntil { store.find("thread") { it["title"].asString == "Homework help" && it["targetId"].asLong == cid }.size == 1 }
        waitUntil { shown(thread, "Homework help") != null }
    }

    @Test fun `K2 a member posts a comment in a topic`() {
        val id = topic()
        val thread = browse(PageType.Thread, id).page<ThreadFragment>()
        waitUntil { thread.threadInfo != null }
        (views(thread.requireView()).first { it.id == R.id.text_input } as EditText).setText("Page 12?")
        views(thread.requireView()).first { it.id == R.id.send }.performClick()
        waitUntil { store.find("comment") { it["text"].asString == "Page 12?" && it["threadId"].asLong == id }.size == 1 }
        waitUntil { shown(thread, "Page 12?") != null }
    }

    @Test fun `K3 my topics list the topic the user watches`() {
        topic()
        val mine = browse(PageType.MY_THREADS).page<MyThreadsFragment>()
        waitUntil { shown(mine, "Homework help") != null }
    }
}
