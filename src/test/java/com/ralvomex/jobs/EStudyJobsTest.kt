package com.ralvomex.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.service.MxClient
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.view.book.StudyHistoryFragment
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.node.NodeFragment
import com.ralvomex.view.study.ChoiceQuestionFragment
import com.ralvomex.view.study.QuestionFragment
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.study.ShuffleQuestionFragment
import com.ralvomex.view.study.StudyResultFragment
import com.ralvomex.view.util.ImageFragment
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/** E: study sessions, their questions, results, history, word pages and images. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EStudyJobsTest {
    private lateinit var app: MxApp
    private lateinit var main: Activity

    @Before fun start() {
        MxClient.cache.clear() // the API clients of an earlier test's process
        app = TestHost.start()
        TestHost.signUp("erin")
        main = TestHost.launch(MainActivity::class.java)
    }
    @After fun stop() = TestHost.stop()

    private fun node(text: String, lang: Int, type: Int = 1) = Node().also { it.text = text; it.langId = lang; it.typeId = type }

    /** A book saved as the book editor's save does (EditBookContentsFragment.updateMyBook). */
    private fun book(vararg pairs: Pair<Node, Node>): Long {
        val b = BookBuilder().setOwner(AccountManager.get().getCurrentUser()).setTitle("Animals")
        for ((p, s) in pairs) b.addContent(BookContent(-1, p, s, 0))
        return AccountManager.get().managers().bookManager.update(b.filteroutInvalidEntries())
    }
    private fun wordBook() = book(node("cat", 1) to node("ねこ", 2), node("dog", 1) to node("いぬ", 2),
            node("bird", 1) to node("とり", 2), node("fish", 1) to node("さかな", 2), node("cow", 1) to node("うし", 2))

    /** Opens what [from] started last, as Android does. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T = TestHost.launch(cls, shadowOf(from).nextStartedActivity)
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Like waitUntil, with the clock moving, for work that the app delays (Picasso batches its results). */
    private fun waitTicking(done: () -> Boolean) = waitUntil(20) { idleFor(50); done() }
    private fun top(a: FragmentActivity, id: Int): Fragment? = a.supportFragmentManager.findFragmentById(id)

    private fun startStudy(bookId: Long): StudyActivity {
        StudyActivity.startForBook(main, bookId)
        val study = opened(main, StudyActivity::class.java)
        waitUntil(20) { (top(study, R.id.question_content) as? QuestionFragment)?.setuped == true }
        return study
    }

    /** Answers the question on screen rightly: taps the right choice, or types the answer on the in-app keyboard. */
    private fun answer(study: StudyActivity): QuestionFragment {
        val q = top(study, R.id.question_content) as QuestionFragment
        if (q is ShuffleQuestionFragment) {
            q.cut(q.answerNode.text).forEach { q.onKeyInput(it) }
            q.onDone()
            idleFor(3500)
            return q
        }
        val f = q as ChoiceQuestionFragment
        val i = f.questionData!!.result.nodes.indexOfFirst { it.id == f.question!!.answerNodeId }
        val ids = intArrayOf(R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4, R.id.choice_none_of_above)
        f.requireView().findViewById<View>(ids[i])!!.performClick()
        idleFor(3500)
        return f
    }

    private fun finishSession(study: StudyActivity) {
        var n = 0
        while (top(study, R.id.question_content) !is StudyResultFragment && n++ < 40) {
            waitUntil(20) { top(study, R.id.question_content).let { it is StudyResultFragment || (it as? QuestionFragment)?.setuped == true } }
            if (top(study, R.id.question_content) is StudyResultFragment) break
            answer(study)
        }
    }

    @Test fun `E1 a study session for a book plans its questions and shows the first`() {
        val study = startStudy(wordBook())
        assertTrue(AccountManager.get().managers().studyStateManager.get(0, 10, null).single().totalCount > 0)
        assertEquals("Animals", study.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test fun `E2 a right choice is recorded and the session moves on`() {
        val study = startStudy(wordBook())
        val f = answer(study)
        assertTrue(f.questionData!!.result.correct)
        val saved = AccountManager.get().managers().studyStateManager.get(0, 10, null).single()
        assertEquals(1, saved.results.size)
        assertEquals(1, saved.current)
    }

    @Test fun `E6 a finished session shows its result and uploads it`() {
        val study = startStudy(wordBook())
        finishSession(study)
        waitUntil(20) { (top(study, R.id.question_content) as? StudyResultFragment)?.isResumed == true }
        assertTrue(AccountManager.get().managers().studyStateManager.get(0, 10, null).single().isFinished())
        waitUntil { TestHost.server.store.all("studyState").size == 1 }
    }

    @Test fun `E7 study history lists the session and its sync uploads it`() {
        val study = startStudy(wordBook())
        answer(study)
        BrowserActivity.openWithStudyHistory(main)
        val browser = opened(main, BrowserActivity::class.java)
        val page = top(browser, R.id.fragment) as StudyHistoryFragment
        waitUntil { page.adapter?.itemCount == 1 }
        shadowOf(browser).clickMenuItem(R.id.menu_sync)
        waitUntil { TestHost.server.store.all("studyState").size == 1 }
    }

    @Test fun `E8 a word page shows the word and the books that hold it`() {
        val bookId = wordBook()
        val cat = TestHost.server.store.first("node") { it.get("text").asString == "cat" }!!.get("id").asLong
        BrowserActivity.openWithNode(main, cat)
        val browser = opened(main, BrowserActivity::class.java)
        val page = top(browser, R.id.fragment) as NodeFragment
        waitUntil { page.binding?.node != null }
        assertEquals("cat", page.binding!!.node!!.text)
        assertEquals(listOf(bookId), page.getBooks().blockingFirst().map { it.id })
    }

    @Test fun `E9 a word image opens full screen from the server`() {
        val png = File(app.cacheDir, "cat.png")
        png.writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR4nGP4z8DwH4QZYAwAR8oH+WdZbrcAAAAASUVORK5CYII=", 0))
        val bookId = book(node(png.path, 8, 4) to node("cat", 1))
        val image = AccountManager.get().managers().bookManager.getLocalBook(bookId)!!.contents[0].primary
        assertTrue(image.text.startsWith("http"))
        BrowserActivity.openWithNodeImage(main, bookId, image)
        val browser = opened(main, BrowserActivity::class.java)
        val page = top(browser, R.id.fragment) as ImageFragment
        waitTicking { (page.binding?.image?.drawable as? BitmapDrawable)?.bitmap?.width == 2 }
    }
}
