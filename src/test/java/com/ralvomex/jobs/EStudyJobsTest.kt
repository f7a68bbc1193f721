/*
 * Runs study sessions end to end under Robolectric. Each test stores a book through bookManager,
 * starts StudyActivity for it from MainActivity, and answers questions as a user would: by tapping
 * choices, typing on the app's KeyboardView, drawing on the writing pad, or feeding a recognition
 * result. The helpers share one flow: startStudy opens the activity, shown waits for a question
 * that has finished setting up (or for the result screen), and answer dispatches on the fragment
 * type and then lets 3.5 s pass. Outcomes are checked in studyStateManager, in the result list,
 * and in TestHost.server's records.
 */
package com.ralvomex.jobs

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookDictationWord
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookQuestionAlternative
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.BookSpeakingWord
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.study.Question
import com.ralvomex.service.MxClient
import com.ralvomex.view.book.StudyHistoryFragment
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.node.NodeFragment
import com.ralvomex.view.study.ChoiceQuestionFragment
import com.ralvomex.view.study.DictationQuestionFragment
import com.ralvomex.view.study.MathFormulaQuestionFragment
import com.ralvomex.view.study.QuestionFragment
import com.ralvomex.view.study.ScrollChoiceQuestionFragment
import com.ralvomex.view.study.ShuffleQuestionFragment
import com.ralvomex.view.study.SpeakingQuestionFragment
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.study.StudyResultAdapter
import com.ralvomex.view.study.StudyResultFragment
import com.ralvomex.view.study.WritingQuestionFragment
import com.ralvomex.view.study.shuffle.QuestionRangeDetector
import com.ralvomex.view.study.kbd.DoneKeyView
import com.ralvomex.view.study.kbd.KeyType
import com.ralvomex.view.study.kbd.KeyView
import com.ralvomex.view.study.kbd.KeyboardView
import com.ralvomex.view.util.ImageFragment
import com.ralvomex.view.writing.WritingLetterWriteView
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
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.io.File
import java.time.Duration

/** Study sessions, their questions, results, history, word pages and images. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EStudyJobsTest {
    /**
     * The application that TestHost.start returns; the Context for permission grants.
     */
    private lateinit var app: MxApp
    /**
     * Every session, history page and word page is started from this MainActivity, which is set in
     * start before each test.
     */
    private lateinit var main: Activity

    @Before fun start() {
        MxClient.cache.clear() // the API clients of an earlier test's process
        app = TestHost.start()
        // The user is signed up before MainActivity launches, so every test runs with a current
        // user.
        TestHost.signUp("erin")
        main = TestHost.launch(MainActivity::class.java)
    }
    @After fun stop() = TestHost.stop()

    /**
     * Defaults to the word type; questions, formulas, writing and image nodes pass their own type
     * id.
     */
    private fun node(text: String, lang: Int, type: Int = Type.TYPE_ID_WORD) = Node().also { it.text = text; it.langId = lang; it.typeId = type }

    /** A book saved as the book editor's save does (EditBookContentsFragment.updateMyBook). */
    private fun book(vararg contents: MultiContent): Long {
        val b = BookBuilder().setOwner(AccountManager.get().getCurrentUser()).setTitle("Animals")
        for (c in contents) b.addContent(c)
        // The builder is passed through filteroutInvalidEntries before update, and the id that
        // update returns is what startStudy needs.
        return AccountManager.get().managers().bookManager.update(b.filteroutInvalidEntries())
    }
    /**
     * Wraps each front/back pair in a BookContent inside a MultiContent; the array form lets
     * callers spread it into book's vararg.
     */
    private fun pairs(vararg pairs: Pair<Node, Node>) = pairs.map { (p, s) -> MultiContent(BookContent(-1, p, s, 0)) }.toTypedArray()
    /**
     * Five English words with Japanese backs; E6 expects 10 result rows from them.
     */
    private fun words() = pairs(node("cat", 1) to node("ねこ", 2), node("dog", 1) to node("いぬ", 2),
            node("bird", 1) to node("とり", 2), node("fish", 1) to node("さかな", 2), node("cow", 1) to node("うし", 2))
    private fun wordBook() = book(*words())
    /**
     * A small PNG written from embedded bytes; its path becomes the text of an image node in E9.
     */
    private fun png(name: String) = File.createTempFile(name, ".png").apply {
        writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR4nGP4z8DwH4QZYAwAR8oH+WdZbrcAAAAASUVORK5CYII=", 0))
    }.path

    /** Opens what [from] started last, as Android does. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T = TestHost.launch(cls, shadowOf(from).nextStartedActivity)
    /**
     * Moves the main looper's clock forward by [ms], running whatever falls due in that time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Like waitUntil, with the clock moving, for work that the app delays (Picasso batches its results). */
    private fun waitTicking(done: () -> Boolean) = waitUntil(20) { idleFor(50); done() }
    /**
     * Whatever fragment the container [id] holds now, or null if it holds none.
     */
    private fun top(a: FragmentActivity, id: Int): Fragment? = a.supportFragmentManager.findFragmentById(id)
    private fun ssm() = AccountManager.get().managers().studyStateManager
    private fun som() = AccountManager.get().managers().soundManager
    /** A sound file uploaded as the editors upload one. */
    private fun sound() = som().uploadSoundFile(File.createTempFile("say", ".mp3").apply { writeBytes(byteArrayOf(0x49, 0x44, 0x33, 3, 0, 0, 0, 0, 0, 0)) }, 1).blockingFirst()

    private fun startStudy(bookId: Long): StudyActivity {
        // startForBook starts the activity from main, and opened then launches the intent it
        // started.
        StudyActivity.startForBook(main, bookId)
        return opened(main, StudyActivity::class.java)
    }

    /** The question on screen once it is set up, or the result screen. */
    private fun shown(study: StudyActivity): Fragment {
        // setuped must be true so that the question's data and views are ready before answer
        // touches them; the result fragment also ends the wait.
        waitUntil(20) { top(study, R.id.question_content).let { it is StudyResultFragment || (it as? QuestionFragment)?.setuped == true } }
        return top(study, R.id.question_content)!!
    }

    /** Types [pieces] on the app's keyboard, key by key (shifting to the other layout where needed), then Done. */
    private fun type(kb: KeyboardView, pieces: List<String>) {
        fun keys() = (0 until kb.childCount).map { kb.getChildAt(it) }.filterIsInstance<KeyView>()
        fun key(p: String) = keys().firstOrNull { it !is DoneKeyView && it.label == p }
        waitUntil { keys().isNotEmpty() }
        // When a piece has no key on the current layout, the shift key is clicked once and the
        // piece is looked up again; !! throws if it is on neither layout.
        for (p in pieces) (key(p) ?: keys().first { it.keyType == KeyType.shift }.also { it.click() }.let { key(p)!! }).click()
        // Done is found by its class rather than by its label, and submits the answer.
        keys().first { it is DoneKeyView }.click()
    }

    /** Answers the question on screen as the user does: taps a choice (a wrong one if [wrong]), or types on the app's keyboard. */
    private fun answer(study: StudyActivity, wrong: Boolean = false): QuestionFragment {
        val q = shown(study) as QuestionFragment
        when (q) {
            is ShuffleQuestionFragment -> type(q.keyboard!!, q.cut(q.answerNode.text))
            // x + y: typed whole on HARD; into the blanks around the fixed + on NORMAL, and on EASY's hints.
            is MathFormulaQuestionFragment -> type(q.getKeyboard()!!, when (q.question!!.questionDifficultyEnum) {
                Question.Difficulty.HARD -> listOf("x", "+", "y")
                Question.Difficulty.NORMAL -> listOf("x", "→", "y")
                else -> listOf("x", "y")
            })
            is ChoiceQuestionFragment -> {
                val nodes = q.questionData!!.result.nodes
                // Comparing the match with [wrong] flips the test: with wrong false it picks the
                // right answer's node, and with wrong true it picks the first node that is not the
                // answer.
                val i = nodes.indexOfFirst { (it.id == q.question!!.answerNodeId) != wrong }
                q.choiceFrames[i]!!.performClick()
            }
        }
        // 3.5 seconds on the looper clock, so the app's delayed move to the next question, or to
        // the result screen, runs before the next shown call.
        idleFor(3500)
        return q
    }

    /** A finger drawing one stroke through [corners] (in stroke-file units, 0 to 109) on the writing pad. */
    private fun write(pad: WritingLetterWriteView, vararg corners: Pair<Float, Float>) {
        // Maps stroke units 0 to 109 onto the pad inside its margin on both sides; for example, a
        // 329 px pad with a 10 px margin gives (329 - 20) / 109 ≈ 2.83 px per unit.
        val scale = (pad.size() - 2 * pad.margin) / 109f
        // Each segment between corners is split into 20 steps without its end point, and then the
        // last corner is added, so three corners give 2 × 20 + 1 = 41 points.
        val points = corners.toList().zipWithNext { (x0, y0), (x1, y1) -> (0 until 20).map { (x0 + (x1 - x0) * it / 20) to (y0 + (y1 - y0) * it / 20) } }.flatten() + corners.last()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Event times step by 10 ms per point, and coordinates are shifted by the margin into
            // pad pixels.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, action, pad.margin + x * scale, pad.margin + y * scale, 0))
        }
    }

    private fun finishSession(study: StudyActivity) {
        // Each round answers correctly, until the result screen is shown.
        while (shown(study) !is StudyResultFragment) answer(study)
    }

    private fun history(): Pair<BrowserActivity, StudyHistoryFragment> {
        BrowserActivity.openWithStudyHistory(main)
        val browser = opened(main, BrowserActivity::class.java)
        // The history fragment is read from the browser's fragment container with an unchecked
        // cast.
        return browser to top(browser, R.id.fragment) as StudyHistoryFragment
    }
    /** The toolbar's back arrow: the app syncs and leaves the session. */
    private fun leave(study: StudyActivity) {
        // Waits for a question or the result first, so the toolbar and its back arrow are in
        // place.
        shown(study)
        val bar = study.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
    }
    /**
     * Only the list's attached children, top to bottom.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    @Test fun `E1 a session left after two answers resumes from study history at its third question, listed once`() {
        val study = startStudy(wordBook())
        // Two correct answers before leaving, so the saved session stands at its third question.
        answer(study); answer(study)
        leave(study)
        val (browser, page) = history()
        waitUntil { rows(page.binding!!.recyclerView).size == 1 }
        // The single row's resume button starts a new StudyActivity from the browser.
        rows(page.binding!!.recyclerView).single().findViewById<View>(R.id.resume_test)!!.performClick()
        val resumed = opened(browser, StudyActivity::class.java)
        // QUESTION_INDEX counts from zero, so 2 is the third question.
        assertEquals(2, (shown(resumed) as QuestionFragment).requireArguments().getInt(QuestionFragment.QUESTION_INDEX))
        answer(resumed)
        leave(resumed)
        // After a third answer and leaving again, the one saved state reports current as 3.
        waitUntil { page.adapter!!.states.singleOrNull()?.state?.current == 3 }
    }

    @Test fun `E2 choice, scroll-choice, shuffle and formula questions, one answered wrong`() {
        val question = BookQuestion().apply {
            questionNode = node("Which one says meow?", 1, Type.TYPE_ID_QUESTION)
            for (w in listOf("cat", "dog", "cow")) alternatives.add(BookQuestionAlternative().apply { node = node(w, 1) })
            // answerIndex 0 makes the first alternative, cat, the right answer.
            info.answerIndex = 0
        }
        val formula = BookMathFormulaEntry().apply {
            textNode = node("x plus y", 1, Type.TYPE_ID_QUESTION)
            answerNode = node("<math><mi>x</mi><mo>+</mo><mi>y</mi></math>", 8, Type.TYPE_ID_MATH_FORMULA)
        }
        val study = startStudy(book(*words(), MultiContent(question), MultiContent(formula)))
        val kinds = mutableListOf<QuestionFragment>()
        var wrong = 1
        // wrong-- > 0 holds only on the first question whose class is exactly
        // ChoiceQuestionFragment; scroll-choice questions are other classes and do not count, so
        // exactly one answer is wrong.
        while (shown(study) !is StudyResultFragment) kinds += answer(study, shown(study).javaClass == ChoiceQuestionFragment::class.java && wrong-- > 0)
        assertTrue(kinds.any { it.javaClass == ChoiceQuestionFragment::class.java } && kinds.any { it is ScrollChoiceQuestionFragment })
        assertTrue(kinds.any { it is ShuffleQuestionFragment } && kinds.any { it is MathFormulaQuestionFragment }) // the wrong word comes back as a shuffle
        // The one stored state holds exactly one incorrect result.
        assertEquals(1, ssm().getAll(0, 10).single().results.count { !it.correct })
    }

    @Test fun `E2 a formula written with spaces between its tags, using x twice, is asked with one x key`() {
        val formula = BookMathFormulaEntry().apply {
            textNode = node("x squared plus x", 1, Type.TYPE_ID_QUESTION)
            // Spaces sit between the tags inside msup, and x appears twice.
            answerNode = node("<math><msup> <mi>x</mi> <mn>2</mn> </msup><mo>+</mo><mi>x</mi></math>", 8, Type.TYPE_ID_MATH_FORMULA)
        }
        val kb = (shown(startStudy(book(MultiContent(formula)))) as MathFormulaQuestionFragment).getKeyboard()!!
        fun keys() = (0 until kb.childCount).map { kb.getChildAt(it) }.filterIsInstance<KeyView>()
        waitUntil { keys().isNotEmpty() }
        // x sits on the shifted layout, so shift is clicked before the keys are counted.
        keys().first { it.keyType == KeyType.shift }.click()
        // Two x's in the answer still give a single x key.
        assertEquals(1, keys().count { it !is DoneKeyView && it.label == "x" })
    }

    @Test fun `E2 a word with two meanings never offers its other meaning as a wrong choice`() {
        val study = startStudy(book(*pairs(node("cat", 1) to node("ねこ", 2), node("cat", 1) to node("猫", 2), node("dog", 1) to node("いぬ", 2),
                node("dog", 1) to node("犬", 2), node("bird", 1) to node("とり", 2), node("fish", 1) to node("さかな", 2), node("cow", 1) to node("うし", 2))))
        while (shown(study) !is StudyResultFragment) {
            val data = (shown(study) as QuestionFragment).questionData!!
            // No node in possibleAnswers may appear among the choices shown, so neither cat nor
            // dog is offered its other meaning as a choice in any question of this session.
            assertTrue(data.possibleAnswers.none { (other, _) -> data.result.nodes.any { it.id == other.id } })
            answer(study)
        }
    }

    @Test fun `E2 a shuffle question asks for the whole word after a leading particle or quote, the quotes staying around it`() {
        // The detector is called on its own, without a session.
        val asked = listOf("を食べる", "「犬」").map { QuestionRangeDetector().detect(node("eat", 1), node(it, 2), 10) }
        // を stays in front with an empty suffix, and the brackets stay on either side of 犬.
        assertEquals(listOf(listOf("を", "食べる", ""), listOf("「", "犬", "」")), asked.map { listOf(it.prefix, it.answer, it.suffix) })
    }

    @Test fun `E3 a kanji written stroke by stroke on the pad is judged right by native-lib`() {
        // The front is a writing node, so the kanji is drawn on the pad, with the English word as
        // the back.
        val study = startStudy(book(*pairs(node("十", 2, Type.TYPE_ID_WRITING) to node("ten", 1))))
        val q = shown(study) as WritingQuestionFragment
        val pad = q.requireView().findViewById<WritingLetterWriteView>(R.id.writingLetterView)!!
        waitUntil { pad.shape != null && pad.size() > 0 } // the stroke file came from the server
        write(pad, 15f to 56f, 60f to 54f, 95f to 54f) // 一
        write(pad, 55f to 14f, 55f to 60f, 54f to 97f) // 丨
        q.requireView().findViewById<View>(R.id.done_button)!!.performClick()
        // writingResult is set once the drawing has been judged.
        waitUntil { q.questionData!!.result.writingResult != null }
        assertTrue(q.questionData!!.result.correct)
    }

    @Test fun `E4 a dictation typed on the app's keyboard is judged right`() {
        val dictation = BookDictation().apply { // as the dictation editor makes it: an uploaded sound, the server's words
            setSoundAndNode(sound())
            textNode.text = "the cat sat"; textNode.langId = 1
            // One dictation word per node the server splits the text into, kept in that order.
            som().getDictationNodes(textNode).blockingFirst().forEachIndexed { i, n -> words.add(BookDictationWord().apply { node = n; info.nodeId = n.id; info.order = i }) }
        }
        val q = shown(startStudy(book(MultiContent(dictation)))) as DictationQuestionFragment
        // Each letter is typed as its own key, with the spaces left out.
        type(q.keyboard!!, "thecatsat".map { it.toString() })
        waitUntil { q.questionData!!.result.userAnswer != null }
        assertTrue(q.questionData!!.result.correct)
    }

    @Test fun `E5 a sentence read aloud is recognised by the device and judged right`() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val speaking = BookSpeakingEntry().apply { // as the speaking editor makes it
            setSoundAndNode(sound())
            textNode.text = "Read it aloud"; textNode.langId = 1
            speakingNode.text = "the cat sat"; speakingNode.langId = 1
            som().getSpeakingWordNodes(speakingNode).blockingFirst().forEachIndexed { i, n -> words.add(BookSpeakingWord().apply { node = n; info.nodeId = n.id; info.order = i }) }
        }
        val q = shown(startStudy(book(MultiContent(speaking)))) as SpeakingQuestionFragment
        // A recogniser exists once the fragment has started listening.
        waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        // Delivers one recognised phrase with its confidence, as the device would.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("the cat sat"))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.9f))
        })
        waitUntil { q.questionData!!.result.userAnswer != null }
        assertTrue(q.questionData!!.result.correct)
    }

    @Test fun `E6 a finished session shows a row per answer, and is stored once, finished, here and on the server`() {
        val study = startStudy(wordBook())
        finishSession(study)
        val rv = (top(study, R.id.question_content) as StudyResultFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { (rv.adapter as StudyResultAdapter).getItemCountInSection(StudyResultAdapter.Sections.RESULTS.rawVaule) == 10 } // 5 words, each asked twice
        // There is exactly one local state, and it is finished.
        assertTrue(ssm().getAll(0, 100).single().isFinished())
        // The server holds a single studyState, and its endAt is not null.
        waitUntil { TestHost.server.store.all("studyState").singleOrNull()?.get("endAt")?.isJsonNull == false }
    }

    @Test fun `E7 study history lists a finished and an unfinished session once each, and its sync uploads both`() {
        val bookId = wordBook()
        val first = startStudy(bookId)
        finishSession(first)
        // The end button closes the finished session; the second session is then left after one
        // answer.
        first.findViewById<View>(R.id.button_end)!!.performClick()
        answer(startStudy(bookId))
        val (browser, page) = history()
        // Both rows are shown, and the adapter holds exactly two.
        waitUntil { rows(page.binding!!.recyclerView).size == 2 && page.adapter!!.itemCount == 2 }
        shadowOf(browser).clickMenuItem(R.id.menu_sync)
        // The sync is counted as done once both states are on the server.
        waitUntil { TestHost.server.store.all("studyState").size == 2 }
    }

    @Test fun `E8 a word page shows the word and the books that hold it`() {
        val bookId = wordBook()
        // The id under which the server stored the word cat.
        val cat = TestHost.server.store.first("node") { it.get("text").asString == "cat" }!!.get("id").asLong
        BrowserActivity.openWithNode(main, cat)
        val browser = opened(main, BrowserActivity::class.java)
        val page = top(browser, R.id.fragment) as NodeFragment
        waitUntil { page.binding?.node != null }
        assertEquals("cat", page.binding!!.node!!.text)
        // The word page lists exactly the one book that was stored.
        assertEquals(listOf(bookId), page.getBooks().blockingFirst().map { it.id })
    }

    @Test fun `E9 a book of pictures is studied, and a private picture of its result opens full screen`() {
        // Each front is an image node whose text is the path of a temp PNG, and each back is the
        // English name.
        val study = startStudy(book(*pairs(*listOf("cat", "dog", "bird", "fish", "cow").map { node(png(it), 8, Type.TYPE_ID_IMAGE) to node(it, 1) }.toTypedArray())))
        finishSession(study)
        val rv = (top(study, R.id.question_content) as StudyResultFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        rv.scrollToPosition(rv.adapter!!.itemCount - 1) // the last answer's row: a picture of a private book is private
        var picture: View? = null
        // Either image view in a row may be the visible one; the first visible view across the
        // rows is taken.
        waitUntil { picture = rows(rv).flatMap { listOf(it.findViewById<View>(R.id.image), it.findViewById(R.id.answer_image)) }.firstOrNull { it?.visibility == View.VISIBLE }; picture != null }
        picture!!.performClick()
        val page = top(opened(study, BrowserActivity::class.java), R.id.fragment) as ImageFragment
        // The image arrives only while the clock moves, so the wait ticks until the full-screen
        // bitmap has the expected width.
        waitTicking { (page.binding?.image?.drawable as? BitmapDrawable)?.bitmap?.width == 2 }
    }
}
