/*
 * Drives the book-creation screens end to end under Robolectric. Each test signs a user up through
 * TestHost, opens CreateBookActivity, and walks its dialogs and editors by clicking views and menu
 * items. It then checks the activity's BookBuilder draft or the records that TestHost.server has
 * stored. The private helpers form a chain: openEditor reaches the entry list with the info dialog
 * up, fillInfo must come next to close that dialog, and addEntry then opens one entry editor from
 * the add card. Because the app answers asynchronously, nearly every step is followed by waitUntil
 * on a condition rather than a fixed pause.
 */
package com.ralvomex.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.TestHost
import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.LangManager
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Node
import com.ralvomex.service.MxClient
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.ImportActivity
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.book.edit.EditBookContentsFragment
import com.ralvomex.view.book.edit.EditBookInfoDialogFragment
import com.ralvomex.view.book.edit.SelectBookTypeFragment
import com.ralvomex.view.book.edit.SelectContentTypeDialogFragment
import com.ralvomex.view.book.edit.UpdateBookSettingsFragment
import com.ralvomex.view.book.edit.import_.ImportFromTextFragment
import com.ralvomex.view.book.edit.import_.ImportFromWebFragment
import com.ralvomex.view.book.edit.import_.SelectTextOnWebPageFragment
import com.ralvomex.view.book.edit.import_.ImportFileFragment
import com.ralvomex.view.book.edit.formula.EditBookMathFormulaFragment
import com.ralvomex.view.book.edit.question.EditBookQuestionFragment
import com.ralvomex.view.book.edit.sentence.EditBookSentenceContentFragment
import com.ralvomex.view.book.edit.sentence.EditBookSentenceTextFragment
import com.ralvomex.view.book.edit.speaking.EditBookSpeakingFragment
import com.ralvomex.view.file.SelectMxFileDialogFragment
import com.ralvomex.view.book.edit.dictation.EditBookDictationFragment
import com.ralvomex.view.book.edit.dictation.SelectSoundFileTypeDialogFragment
import com.ralvomex.view.book.edit.pair.EditBookPairFragment
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.study.kbd.KeyView
import com.ralvomex.view.study.kbd.KeyboardView
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import java.io.File

/** Creating and editing books, through CreateBookActivity and its editors, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DEditBookJobsTest {
    /**
     * The application that TestHost.start returns for each test; it is the Context for the intents
     * that launch CreateBookActivity and the target of permission grants.
     */
    private lateinit var app: MxApp

    /**
     * A new start: the API clients that a previous test cached (another port, another session) go with it. The VM
     * names itself as Android's does, so that Retrofit answers the app's enqueued calls on the main thread as there.
     */
    @Before fun start() { MxClient.cache.clear(); app = TestHost.start() }
    @After fun stop() = TestHost.stop()

    /** A signed-up user who studies English (1) and Japanese (2). */
    private fun login() {
        // The account signed up here becomes the current user whose managers the rest of login
        // uses.
        TestHost.signUp("dora")
        val lm = LangManager.get()
        // blockingFirst waits for the language list to load, so the filter below works on every
        // available language rather than on an empty list.
        lm.reloadLangs().blockingFirst()
        // Keeps only the languages with id 1 or 2; the tests' words use langId 1 and 2, and the
        // editors' language spinners then offer the second of these at position 1.
        AccountManager.get().managers().userManager.setUserLangs(lm.availableLangsAsUserLangs.filter { it.language.id <= 2 }).blockingFirst()
    }

    /**
     * Only a resumed fragment counts, so one that is being torn down or has not yet started reads
     * as not shown. The first such fragment of type T is returned, or null if there is none.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The library FAB's start, then "enter entries"; returns the activity with the entry list and its info dialog up. */
    private fun openEditor(a: CreateBookActivity = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))): CreateBookActivity {
        // The type chooser must be up before its button can be found and clicked.
        waitUntil { a.shown<SelectBookTypeFragment>() != null }
        a.findViewById<View>(R.id.button_input_words)!!.performClick()
        // Waits for both the list and its dialog, because fillInfo reads the dialog with !! and
        // would throw if the dialog were still opening.
        waitUntil { a.shown<EditBookContentsFragment>() != null && a.shown<EditBookInfoDialogFragment>() != null }
        return a
    }

    /**
     * Must follow a step that leaves the info dialog resumed, since the dialog is fetched with !!.
     * When public is true, the toggle is clicked once, flipping it from whatever state it starts
     * in.
     */
    private fun fillInfo(a: CreateBookActivity, title: String, public: Boolean = false) {
        val d = a.shown<EditBookInfoDialogFragment>()!!
        d.binding!!.editTextTitle.setText(title)
        d.binding!!.editTextDescription.setText("about $title")
        if (public) d.binding!!.root.findViewById<View>(R.id.toggle_public)!!.performClick()
        d.binding!!.createButton.performClick()
        // The dialog closes only when it accepts the info, and D3 shows that a blank title keeps
        // it open. Waiting for it to go means later steps see the entry list on its own.
        waitUntil { a.shown<EditBookInfoDialogFragment>() == null }
    }

    /** A sentence of two known words, the first of which the user removes from its word list; then its text opened again. */
    private fun reopenSentenceText(a: CreateBookActivity) {
        // Seeds both words so that the sentence editor finds exactly two known words in the
        // sentence, which the wait below counts.
        storeBook("cat" to "猫", "dog" to "犬")
        fillInfo(a, "Sentences")
        addEntry(a, R.id.sentence)
        waitUntil { a.shown<EditBookSentenceTextFragment>() != null }
        a.shown<EditBookSentenceTextFragment>()!!.binding!!.editText.setText("The cat sees a dog.")
        shadowOf(a).clickMenuItem(R.id.menu_done)
        // Waiting on the node count makes sure the word list is filled before its first card is
        // deleted.
        waitUntil { a.shown<EditBookSentenceContentFragment>()?.sentence?.nodes?.size == 2 }
        val rv = a.shown<EditBookSentenceContentFragment>()!!.binding!!.recyclerView
        // Removes the first word card; the first card view clicked next is the one that brings
        // back the text editor, as the following wait requires.
        rv.cards(R.id.delete_button).first().performClick()
        rv.cards(R.id.card_view).first().performClick()
        waitUntil { a.shown<EditBookSentenceTextFragment>() != null }
    }

    /** Ann's book teaches "mouth" as 口; the user then adds a pair to a new book; returns the activity with the pair editor up. */
    private fun openPairEditor(): CreateBookActivity {
        // A different user stores the word first, so the pair editor's look-up offers something
        // the editing user never typed.
        TestHost.signUp("ann")
        storeBook("mouth" to "口")
        TestHost.logOut()
        // login signs up a second account, which from here on is the current user that owns the
        // new book.
        login()
        val a = openEditor()
        fillInfo(a, "Body")
        addEntry(a, R.id.pair)
        waitUntil { a.shown<EditBookPairFragment>() != null }
        return a
    }

    /**
     * A node with only its text and language set; no id is assigned here.
     */
    private fun word(text: String, langId: Int) = Node().apply { this.text = text; this.langId = langId }

    /** An English-Japanese book of the user's, uploaded through BookManager (as the editor's save does), so the server knows its words. */
    private fun storeBook(vararg pairs: Pair<String, String>) {
        // The seed book is owned by whoever is current when storeBook runs, which openPairEditor
        // uses to plant a book under the first account.
        val b = BookBuilder().setOwner(AccountManager.get().getCurrentUser()).setTitle("Seed")
        pairs.forEach { b.addContent(BookContent(-1, word(it.first, 1), word(it.second, 2), 0L)) }
        // Stays 0 until update returns; the wait below treats any positive id as the book being
        // stored.
        var id = 0L
        // update runs on a separate thread and its returned id is polled, so the test thread stays
        // free to keep waitUntil turning meanwhile.
        Thread { id = AccountManager.get().managers().bookManager.update(b) }.start()
        waitUntil { id > 0 }
    }

    /** The shown views with [id] in the cards of a RecyclerView, top to bottom, once there is one. */
    private fun View.cards(id: Int): List<View> {
        // Only a RecyclerView is accepted; any other view makes this cast throw
        // ClassCastException.
        val rv = this as RecyclerView
        // Searches only the attached children, so cards scrolled off screen are missed. isShown
        // drops views that are hidden themselves or sit inside a hidden parent.
        fun all() = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(id)?.takeIf { v -> v.isShown } }
        // Waits for at least one match, so the list this returns is never empty.
        waitUntil { all().isNotEmpty() }
        return all()
    }

    /** The card (the RecyclerView's child) that holds the shown view with [id], or holds [v]. */
    private fun RecyclerView.item(id: Int): View = item(cards(id).first())
    /**
     * Climbs parents from [v] until it reaches the one whose parent is this list; first() throws
     * NoSuchElementException if [v] is not inside it.
     */
    private fun RecyclerView.item(v: View): View = generateSequence(v) { it.parent as? View }.first { it.parent === this }

    /** The first card that [match]es, scrolled into view (cards below the screen are not made until then). */
    private fun RecyclerView.seek(match: (View) -> Boolean): View {
        // At each adapter position, every attached child is tested, so a match that is already on
        // screen is returned on the first pass without any further scrolling.
        for (p in 0 until adapter!!.itemCount) {
            scrollToPosition(p)
            // Letting 50 ms pass on the main looper runs the layout that scrollToPosition posts,
            // which binds the newly visible cards before they are searched.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            (0 until childCount).map { getChildAt(it) }.firstOrNull(match)?.let { return it }
        }
        // Reached only when no position brought a matching card into view.
        throw AssertionError("no such card")
    }

    /** Types [text] into the one shown edit box [id] of a card list, then presses that card's Done. */
    private fun RecyclerView.type(id: Int, text: String) = item(cards(id).single()).let {
        // Sets the text directly rather than through key events; Done on the same card then
        // commits it.
        it.findViewById<TextView>(id)!!.text = text
        it.findViewById<View>(R.id.button_done)!!.performClick()
    }

    /** Presses the formula keyboard's key labelled [label], once the keyboard shows it. */
    private fun KeyboardView.press(label: String) {
        // A key matches only by the text of its label child, so a key that sits on a layer not
        // shown is not found until that layer is up.
        fun key() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is KeyView && it.findViewById<TextView>(R.id.label)?.text?.toString() == label }
        // Waiting before each press also covers the re-layout after the shift key in D5.
        waitUntil { key() != null }
        (key() as KeyView).click()
    }

    /** The entry list's add card, then [choice] in the entry-type dialog. */
    private fun addEntry(a: CreateBookActivity, choice: Int) {
        // Reaches the list through the resumed contents fragment, and throws if that fragment is
        // not shown.
        val rv = a.shown<EditBookContentsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.book_content_recycler_view)!!
        // The add card is the list's last card, below the entries.
        fun add() = rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)?.itemView
        // Scrolling to the last position on every poll makes the add card bind even when the
        // entries push it below the screen; the wait ends once its view holder exists.
        waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); add() != null }
        add()!!.performClick()
        waitUntil { a.shown<SelectContentTypeDialogFragment>() != null }
        // [choice] is a view id inside the type dialog, such as R.id.sentence, R.id.pair or
        // R.id.math.
        a.shown<SelectContentTypeDialogFragment>()!!.binding!!.root.findViewById<View>(choice)!!.performClick()
    }

    /**
     * Each file gets a fresh temp directory, so its name is exactly [name].mp3; D7 later finds the
     * server's sound by that title.
     */
    private fun mp3(name: String) = File(kotlin.io.path.createTempDirectory().toFile(), "$name.mp3").apply { writeBytes(byteArrayOf(0x49, 0x44, 0x33, 3, 0, 0, 0, 0, 0, 0)) }

    /**
     * A depth-first search of the view tree for a TextView whose whole text equals [t]; partial
     * matches do not count.
     */
    private fun View.hasText(t: String): Boolean =
        this is TextView && text.toString() == t || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(t) }

    @Test fun `D1 create a book from the library FAB, choose entering entries, and the draft survives a recreation`() {
        login()
        // Built through Robolectric's controller rather than TestHost.launch so that recreate can
        // be called; the controller that TestHost.keep returns is used from here on.
        val c = TestHost.keep(Robolectric.buildActivity(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java)).setup())
        // Starts at the type chooser without openEditor, so the wait for the info dialog is done
        // by hand.
        c.get().findViewById<View>(R.id.button_input_words)!!.performClick()
        waitUntil { c.get().shown<EditBookInfoDialogFragment>() != null }
        fillInfo(c.get(), "Animals")
        // Recreation destroys the activity and builds a new one from saved state; every c.get()
        // after this line is the new instance.
        c.recreate()
        waitUntil { c.get().shown<EditBookContentsFragment>() != null }
        // The title is checked both in the new activity's builder and in the draft that
        // bookManager.loadBookBuilder returns.
        assertEquals("Animals", c.get().builder.value!!.book.name)
        assertEquals("Animals", AccountManager.get().managers().bookManager.loadBookBuilder()!!.book.name)
    }

    @Test fun `D1 without a login the create screen closes at once`() {
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))
        // isFinishing is already true right after launch, so the activity ended itself while
        // starting.
        assertTrue(a.isFinishing)
    }

    @Test fun `D2 add an entry and press done - the server stores the book and its page opens`() {
        login()
        val a = openEditor()
        fillInfo(a, "Animals")
        val list = a.shown<EditBookContentsFragment>()!!
        // Adds the entry through the fragment's callback, as an editor's Done would, without
        // opening the pair editor.
        list.onBookContentCreated(BookContent(-1, word("dog", 1), word("犬", 2), 0L), 0)
        shadowOf(a).clickMenuItem(R.id.menu_done)
        // Waits for both the stored record and the activity finishing, so the started activity
        // below is read only once the save has gone through.
        waitUntil { TestHost.server.store.all("book").isNotEmpty() && a.isFinishing }
        val stored = TestHost.server.store.all("book").single()
        assertEquals("Animals", stored.getAsJsonObject("book")["name"].asString)
        val pair = stored.getAsJsonArray("contents")[0].asJsonObject
        assertEquals("dog", pair.getAsJsonObject("primary")["text"].asString)
        // The activity that CreateBookActivity started on finishing; the test checks it is
        // BrowserActivity.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, next.component!!.className)
    }

    @Test fun `D2 an empty book is not uploaded`() {
        login()
        val a = openEditor()
        fillInfo(a, "Nothing yet")
        shadowOf(a).clickMenuItem(R.id.menu_done)
        // The contents list stays up, because Done on an empty draft neither uploads nor finishes.
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        assertTrue(TestHost.server.store.all("book").isEmpty())
        assertTrue(!a.isFinishing)
    }

    @Test fun `D3 book info and settings - title, description and visibility go into the draft, a blank title is refused`() {
        login()
        val a = openEditor()
        val d = a.shown<EditBookInfoDialogFragment>()!!
        // Create with an empty title sets an error on the title field and leaves the dialog up,
        // which is why fillInfo can use the same dialog next.
        d.binding!!.createButton.performClick()
        assertTrue(d.binding!!.editTextTitle.error != null)
        fillInfo(a, "Fruit", public = true)
        val book = a.builder.value!!.book
        assertEquals("Fruit" to "about Fruit", book.name to book.description)
        assertEquals(0, book.visibility)
        // The settings menu item opens UpdateBookSettingsFragment; the test passes once that
        // fragment is resumed.
        shadowOf(a).clickMenuItem(R.id.menu_settings)
        waitUntil { a.shown<UpdateBookSettingsFragment>() != null }
    }

    @Test fun `D4 word-pair editor - the server reads the front aloud, and the back offers the word another user stored`() {
        val a = openPairEditor()
        val f = a.shown<EditBookPairFragment>()!!
        val b = f.binding!!
        // The front: a sound read out by the server in one of its English voices.
        b.primaryTypeSpinner.setSelection(3)
        waitUntil { f.bookContent!!.getIsPrimarySoundNode() && b.primaryVoiceSpinner.adapter?.count == 2 }
        b.primaryReadText.setText("mouth")
        // Reading the text aloud stores a sound, and the front's id turns positive once the server
        // has assigned one.
        b.primaryReadTextButton.performClick()
        waitUntil { f.bookContent!!.getPrimary().id > 0 }
        // The back: a Japanese kanji to write, picked from what the look-up offers for "mouth".
        b.secondaryTypeSpinner.setSelection(2)
        waitUntil { f.bookContent!!.getIsSecondaryWritingNode() }
        // Position 1 picks the second user language, whose id is 2, as the next test's wait shows.
        b.secondaryLanguageSpinner.setSelection(1)
        // The popup's list counts only while the text field reports its popup as showing, so an
        // older popup left in ShadowListPopupWindow is ignored.
        fun offered() = ShadowListPopupWindow.getLatestListPopupWindow()?.listView?.takeIf { b.secondaryText.isPopupShowing }
        // Clicks the show button on every poll until the first suggestion reads 口, since the
        // look-up's answer may arrive after the first click.
        waitUntil { b.secondaryTextShow.performClick(); (offered()?.getChildAt(0) as? TextView)?.text == "口" }
        offered()!!.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        // The kanji's strokes show before Done (which is refused until they have loaded).
        waitUntil { b.secondaryWriting.childCount == 1 }
        b.buttonDone.performClick()
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        val entry = a.builder.value!!.contents.single().pair!!
        // single() also shows that exactly one sound was stored.
        val sound = TestHost.server.store.all("sound").single()
        assertEquals(listOf("mouth", "口"), listOf(entry.primary.text, entry.secondary.text))
        // The entry's primary sound is the stored sound, and that sound's soundType is 0.
        assertEquals(listOf(sound["id"].asLong, 0L), listOf(entry.primaryAttributes!!.sound!!.id, sound["soundType"].asLong))
    }

    @Test fun `D4 word-pair editor - the back typed while its look-up is on the way still offers the word another user stored`() {
        val a = openPairEditor()
        val b = a.shown<EditBookPairFragment>()!!.binding!!
        b.secondaryLanguageSpinner.setSelection(1)
        // The language change must reach bookContent before any typing, or the look-ups below
        // would run for the wrong language.
        waitUntil { a.shown<EditBookPairFragment>()!!.bookContent!!.secondaryLangId == 2 }
        TestHost.settle()
        // OkHttp's dispatcher counts the calls in flight, which tells the test when the front's
        // look-up has been sent.
        val calls = MxClient.get(AccountManager.get().getCurrentUser()).client.dispatcher
        // The server answers the look-up of the front only once the back has been typed.
        synchronized(TestHost.server) {
            b.primaryText.setText("mouth")
            // A running call means the front's look-up is out, so the back is typed below while
            // that look-up is still pending.
            waitUntil { calls.runningCallsCount() > 0 }
            b.secondaryText.setText("口")
        }
        fun offered() = ShadowListPopupWindow.getLatestListPopupWindow()?.listView?.takeIf { b.secondaryText.isPopupShowing }
        // Passes once the back offers 口 even after the front's late answer has come in.
        waitUntil { b.secondaryTextShow.performClick(); (offered()?.getChildAt(0) as? TextView)?.text == "口" }
    }

    @Test fun `D5 a question and a formula with an identifier, typed in their editors, are saved in one book`() {
        login()
        val a = openEditor()
        fillInfo(a, "Sums")
        addEntry(a, R.id.question)
        waitUntil { a.shown<EditBookQuestionFragment>() != null }
        val q = a.shown<EditBookQuestionFragment>()!!.binding!!.recyclerView
        // The first card is the question card; clicking it opens its text box for editing.
        q.cards(R.id.card_view).first().performClick()
        q.type(R.id.question_text, "2 + 2 = ?")
        for (alt in listOf("4", "5")) {
            // The add card is the one card without an editing part; only the new alternative's edit box shows.
            q.seek { it.findViewById<View>(R.id.card_view) != null && it.findViewById<View>(R.id.non_editing_layout) == null }.findViewById<View>(R.id.card_view)!!.performClick()
            q.type(R.id.alt_text, alt)
        }
        // Done saves the question and returns to the entry list, where the next entry is added.
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        addEntry(a, R.id.math)
        waitUntil { a.shown<EditBookMathFormulaFragment>() != null }
        val m = a.shown<EditBookMathFormulaFragment>()!!.binding!!
        // The formula's question text is typed the same way as the question's; after that, its
        // single edit button opens the answer for the keyboard.
        m.recyclerView.cards(R.id.card_view).first().performClick()
        m.recyclerView.type(R.id.question_text, "Solve for x")
        m.recyclerView.cards(R.id.button_edit).single().performClick()
        // x is on the keyboard's second layer (shift); the rest on the first.
        for (key in listOf("\u21D1", "x", "+", "2", "=", "5")) m.keyboard.press(key)
        // The answer card (its formula and Done) shows above the keyboard.
        val answer = m.recyclerView.seek { it.findViewById<View>(R.id.button_done)?.isShown == true }
        answer.findViewById<View>(R.id.button_done)!!.performClick()
        // Once the answer is committed, the card leaves editing mode and its edit button shows
        // again.
        waitUntil { m.recyclerView.cards(R.id.button_edit).isNotEmpty() }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        // Two entries are in the draft, the question and the formula, before the book is saved.
        waitUntil { a.shown<EditBookContentsFragment>() != null && a.builder.value!!.contents.size == 2 }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { TestHost.server.store.all("book").isNotEmpty() && a.isFinishing }
        val stored = TestHost.server.store.all("book").single()
        val question = stored.getAsJsonArray("questions")[0].asJsonObject
        assertEquals("2 + 2 = ?", question.getAsJsonObject("questionNode")["text"].asString)
        assertEquals(listOf("4", "5"), question.getAsJsonArray("alternatives").map { it.asJsonObject.getAsJsonObject("node")["text"].asString })
        val formula = stored.getAsJsonArray("formulas")[0].asJsonObject
        assertEquals("Solve for x", formula.getAsJsonObject("textNode")["text"].asString)
        // Each pressed key becomes one MathML element (x an identifier, + and = operators, 2 and 5
        // numbers), and the shift press adds nothing.
        assertEquals("<math><mi>x</mi><mo>+</mo><mn>2</mn><mo>=</mo><mn>5</mn></math>", formula.getAsJsonObject("answerNode")["text"].asString)
    }

    @Test fun `D6 sentence editor - the server marks the known words of the sentence`() {
        login()
        // Only cat is stored, so the other words of the sentence are not marked.
        storeBook("cat" to "猫")
        val a = openEditor()
        fillInfo(a, "Sentences")
        addEntry(a, R.id.sentence)
        waitUntil { a.shown<EditBookSentenceTextFragment>() != null }
        a.shown<EditBookSentenceTextFragment>()!!.binding!!.editText.setText("The cat sleeps.")
        // The first Done moves from the text to the word list; the second, below, moves from the
        // word list back to the entries.
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookSentenceContentFragment>() != null }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        val sentence = a.builder.value!!.contents.single().sentence!!
        assertEquals("The cat sleeps.", sentence.sentenceNode.text)
        assertEquals(listOf("cat"), sentence.nodes.map { it.node.text })
    }

    @Test fun `D6 sentence editor - its text opened again and left as it was keeps the word list as the user left it`() {
        login()
        val a = openEditor()
        reopenSentenceText(a)
        // Done on text that was left unchanged.
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookSentenceContentFragment>() != null }
        // Only dog remains: cat, removed in reopenSentenceText, stays removed because the text was
        // not edited.
        assertEquals(listOf("dog"), a.shown<EditBookSentenceContentFragment>()!!.sentence.nodes.map { it.node.text })
    }

    @Test fun `D6 sentence editor - its text editor recreated on rotation keeps the sentence and its word list`() {
        login()
        val c = TestHost.keep(Robolectric.buildActivity(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java)).setup())
        // openEditor takes the controller's current activity instead of launching a new one, so
        // the rotation below hits the same screens.
        reopenSentenceText(openEditor(c.get()))
        // recreate returns the controller, and get() returns the new activity; nothing refers to
        // the old instance after this line.
        val a = c.recreate().get()
        waitUntil { a.shown<EditBookSentenceTextFragment>() != null }
        assertEquals("The cat sees a dog.", a.shown<EditBookSentenceTextFragment>()!!.binding!!.editText.text.toString())
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookSentenceContentFragment>() != null }
        assertEquals(listOf("dog"), a.shown<EditBookSentenceContentFragment>()!!.sentence.nodes.map { it.node.text })
    }

    @Test fun `D7 speaking editor - the example sound is picked from the user's two files on the server`() {
        login()
        for (name in listOf("hello", "goodbye")) {
            // Both files are uploaded for language 1 before the editor opens, so the picker below
            // is expected to list exactly these two rows.
            AccountManager.get().managers().soundManager.uploadSoundFile(mp3(name), 1).blockingFirst()
        }
        val a = openEditor()
        fillInfo(a, "Greetings")
        addEntry(a, R.id.speaking)
        waitUntil { a.shown<EditBookSpeakingFragment>() != null }
        val v = a.shown<EditBookSpeakingFragment>()!!.requireView()
        v.findViewById<TextView>(R.id.question_text)!!.text = "Greet someone"
        v.findViewById<TextView>(R.id.speaking_text)!!.text = "hello there"
        // Tapping the sound title opens the choice of sound source, where "uploaded" lists the
        // user's files.
        v.findViewById<View>(R.id.sound_title)!!.performClick()
        waitUntil { a.shown<SelectSoundFileTypeDialogFragment>() != null }
        a.shown<SelectSoundFileTypeDialogFragment>()!!.binding!!.uploaded.performClick()
        waitUntil { a.shown<SelectMxFileDialogFragment>() != null }
        val rows = a.shown<SelectMxFileDialogFragment>()!!.binding!!.recyclerView.cards(R.id.card_view)
        assertEquals(2, rows.size)
        // single() finds the one row that shows the file name.
        rows.single { it.hasText("hello.mp3") }.performClick()
        // Picking a file closes both dialogs.
        waitUntil { a.shown<SelectMxFileDialogFragment>() == null && a.shown<SelectSoundFileTypeDialogFragment>() == null }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        // The server's sound record is matched by its title, which is the uploaded file's name.
        val sound = TestHost.server.store.all("sound").single { it["title"].asString == "hello.mp3" }
        assertEquals(sound["id"].asLong, a.builder.value!!.contents.single().speaking!!.exampleSound.id)
    }

    @Test fun `D7 dictation editor - a dictation opened again keeps its sound`() {
        login()
        // blockingFirst returns the uploaded sound, which is compared later with the sound of the
        // reopened dictation.
        val sound = AccountManager.get().managers().soundManager.uploadSoundFile(mp3("hello"), 1).blockingFirst()
        val a = openEditor()
        fillInfo(a, "Dictations")
        // Adds the dictation straight into the list, as the dictation editor's Done would.
        a.shown<EditBookContentsFragment>()!!.onBookDictationCreated(BookDictation().apply { setSoundAndNode(sound); textNode.text = "hello"; textNode.langId = 1 }, 0)
        val rv = a.shown<EditBookContentsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.book_content_recycler_view)!!
        // The dictation's card is located through its option button, and its card view is clicked
        // to open the editor again.
        rv.item(R.id.option_button).findViewById<View>(R.id.card_view)!!.performClick()
        waitUntil { a.shown<EditBookDictationFragment>() != null }
        // Ten idle passes of TestHost give the editor time to load the dictation before its sound
        // is read.
        repeat(10) { TestHost.idle() }
        assertEquals(sound.sound.id, a.shown<EditBookDictationFragment>()!!.dictation.sound.id)
    }

    @Test fun `D8 import a CSV file - its rows become word pairs in the editor`() {
        login()
        // Two lines with two comma-separated fields each, so two word pairs are expected.
        val csv = File.createTempFile("words", ".csv").apply { writeText("cat,猫\ndog,犬\n") }
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))
        a.findViewById<View>(R.id.button_import_file)!!.performClick()
        waitUntil { a.shown<ImportFileFragment>() != null }
        a.findViewById<View>(R.id.choose)!!.performClick()
        // The file picker is never shown; its request is read back and answered with the CSV's
        // file Uri, as the picker would answer.
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        // One parsed row per line of the file.
        waitUntil { a.shown<ImportFileFragment>()!!.adapter!!.data.size == 2 }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        assertEquals(listOf("cat" to "猫", "dog" to "犬"), a.builder.value!!.contents.map { it.pair!!.primary.text to it.pair!!.secondary.text })
    }

    @Test fun `D9 import a web page - the text selected on the loaded page becomes word pairs the server looks up`() {
        login()
        storeBook("cat" to "猫", "dog" to "犬")
        val url = "https://pets.example/words"
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))
        a.findViewById<View>(R.id.button_import_web)!!.performClick()
        waitUntil { a.shown<ImportFromWebFragment>() != null }
        a.findViewById<TextView>(R.id.url)!!.text = url
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<SelectTextOnWebPageFragment>() != null }
        val view = a.findViewById<WebView>(R.id.webview)!!
        val web = shadowOf(view)
        // The page requested is exactly the address that was typed.
        assertEquals(url, web.lastLoadedUrl)
        // The host (WebView has no engine here) finishes the page and runs the app's scripts, which call its bridge.
        web.webViewClient.onPageFinished(view, url)
        val bridge = web.getJavascriptInterface("fragment") as SelectTextOnWebPageFragment
        // After onPageFinished, the fragment loads a javascript: URL that calls viewSource on its
        // bridge; the test plays the page's side by making that call itself.
        assertTrue(web.lastLoadedUrl.startsWith("javascript:window.fragment.viewSource("))
        // Run on another thread and joined, because WebView calls JavaScript interface methods off
        // the main thread.
        Thread { bridge.viewSource("Pets\ncat\ndog") }.apply { start(); join() }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        // Done on the page requests the selection the same way, through getSelection.
        assertTrue(web.lastLoadedUrl.startsWith("javascript:window.fragment.getSelection("))
        Thread { bridge.getSelection("cat\ndog") }.apply { start(); join() }
        waitUntil { a.shown<ImportFromTextFragment>() != null }
        // Position 1 is the second user language, the backs' language.
        a.findViewById<android.widget.Spinner>(R.id.spinner_target_language)!!.setSelection(1)
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        // The draft's description becomes the page address, and each selected line becomes a pair
        // whose back comes from the stored book.
        assertEquals(url, a.builder.value!!.book.description)
        assertEquals(listOf("cat" to "猫", "dog" to "犬"), a.builder.value!!.contents.map { it.pair!!.primary.text to it.pair!!.secondary.text })
    }

    @Test fun `D10 text shared from another app - MainActivity hands it to ImportActivity, whose import opens the text import`() {
        login()
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "apple pie").setType("text/plain")
        // MainActivity receives the share and starts ImportActivity with it, which is launched
        // next from its started intent.
        val main = TestHost.launch(MainActivity::class.java, send)
        val imp = TestHost.launch(ImportActivity::class.java, shadowOf(main).nextStartedActivity)
        // The latest dialog is the import choice that ImportActivity shows.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.import_text)!!.performClick()
        // The activity that ImportActivity starts once the text import is chosen.
        val create = TestHost.follow(imp) as CreateBookActivity
        waitUntil { create.shown<ImportFromTextFragment>() != null }
        assertEquals("apple pie", create.shown<ImportFromTextFragment>()!!.requireView().findViewById<TextView>(R.id.edit_text)!!.text.toString())
    }

    @Test fun `D11 pick an image from the documents and crop it into a 200px book icon`() {
        login()
        // Both permissions are granted up front, so the activity goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 640 by 480 PNG, larger than the icon in both directions, so the crop must scale it
        // down to 200 by 200.
        val src = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val c = TestHost.keep(Robolectric.buildActivity(CropImageActivity::class.java, Intent(app, CropImageActivity::class.java).putExtra(CropImageActivity.IMAGE_TYPE_KEY, CropImageActivity.IMAGE_TYPE_BOOK_ICON)).setup())
        val a = c.get()
        // Starting the activity opens a chooser at once.
        val chooser = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The picker covers the screen; back from it, the screen starts again before the result arrives and opens no second picker.
        c.pause().stop().restart()
        // null shows that no second request was started by the restart.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(src)))
        // The result is delivered while the activity is stopped; resume then brings it back to the
        // front.
        c.resume()
        // Submit does nothing until the picked image has loaded.
        waitUntil { if (!a.isFinishing) shadowOf(a).clickMenuItem(R.id.menu_submit); a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val out = shadowOf(a).resultIntent.getParcelableExtra<Uri>(CropImageActivity.IMAGE_URI_KEY)!!
        // The result Uri points to a file, and its bytes are decoded to read the icon's size.
        val icon = File(out.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(200 to 200, icon.width to icon.height)
    }
}
