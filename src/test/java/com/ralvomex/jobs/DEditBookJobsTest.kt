package com.ralvomex.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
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
import com.ralvomex.view.book.edit.import_.ImportFileFragment
import com.ralvomex.view.book.edit.question.EditBookQuestionFragment
import com.ralvomex.view.book.edit.sentence.EditBookSentenceContentFragment
import com.ralvomex.view.book.edit.sentence.EditBookSentenceTextFragment
import com.ralvomex.view.book.edit.dictation.EditBookDictationFragment
import com.ralvomex.view.book.edit.dictation.SelectSoundFileTypeDialogFragment
import com.ralvomex.view.book.edit.pair.EditBookPairFragment
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** D: creating and editing books, through CreateBookActivity and its editors, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DEditBookJobsTest {
    private lateinit var app: MxApp

    /** A new start: the API clients that a previous test cached (another port, another session) go with it. */
    @Before fun start() { MxClient.cache.clear(); app = TestHost.start() }
    @After fun stop() = TestHost.stop()

    /** A signed-up user who studies English (1) and Japanese (2). */
    private fun login() {
        TestHost.signUp("dora")
        val lm = LangManager.get()
        lm.reloadLangs().blockingFirst()
        AccountManager.get().managers().userManager.setUserLangs(lm.availableLangsAsUserLangs.filter { it.language.id <= 2 }).blockingFirst()
    }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The library FAB's start, then "enter entries"; returns the activity with the entry list and its info dialog up. */
    private fun openEditor(): CreateBookActivity {
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))
        waitUntil { a.shown<SelectBookTypeFragment>() != null }
        a.findViewById<View>(R.id.button_input_words)!!.performClick()
        waitUntil { a.shown<EditBookContentsFragment>() != null && a.shown<EditBookInfoDialogFragment>() != null }
        return a
    }

    private fun fillInfo(a: CreateBookActivity, title: String, public: Boolean = false) {
        val d = a.shown<EditBookInfoDialogFragment>()!!
        d.binding!!.editTextTitle.setText(title)
        d.binding!!.editTextDescription.setText("about $title")
        if (public) d.binding!!.root.findViewById<View>(R.id.toggle_public)!!.performClick()
        d.binding!!.createButton.performClick()
        waitUntil { a.shown<EditBookInfoDialogFragment>() == null }
    }

    private fun word(text: String, langId: Int) = Node().apply { this.text = text; this.langId = langId }

    /** An English-Japanese book of the user's, uploaded through BookManager (as D2's save does), so the server knows its words. */
    private fun storeBook(vararg pairs: Pair<String, String>) {
        val b = BookBuilder().setOwner(AccountManager.get().getCurrentUser()).setTitle("Seed")
        pairs.forEach { b.addContent(BookContent(-1, word(it.first, 1), word(it.second, 2), 0L)) }
        var id = 0L
        Thread { id = AccountManager.get().managers().bookManager.update(b) }.start()
        waitUntil { id > 0 }
    }

    /** The shown views with [id] in the cards of a RecyclerView, top to bottom, once there is one. */
    private fun View.cards(id: Int): List<View> {
        val rv = this as RecyclerView
        fun all() = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(id)?.takeIf { v -> v.isShown } }
        waitUntil { all().isNotEmpty() }
        return all()
    }

    /** The card (the RecyclerView's child) that holds the shown view with [id], or holds [v]. */
    private fun RecyclerView.item(id: Int): View = item(cards(id).first())
    private fun RecyclerView.item(v: View): View = generateSequence(v) { it.parent as? View }.first { it.parent === this }

    /** The first card that [match]es, scrolled into view (cards below the screen are not made until then). */
    private fun RecyclerView.seek(match: (View) -> Boolean): View {
        for (p in 0 until adapter!!.itemCount) {
            scrollToPosition(p)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            (0 until childCount).map { getChildAt(it) }.firstOrNull(match)?.let { return it }
        }
        throw AssertionError("no such card")
    }

    /** The entry list's add card, then [choice] in the entry-type dialog. */
    private fun addEntry(a: CreateBookActivity, choice: Int) {
        a.shown<EditBookContentsFragment>()!!.requireView().findViewById<View>(R.id.book_content_recycler_view)!!.cards(R.id.card_view).last().performClick()
        waitUntil { a.shown<SelectContentTypeDialogFragment>() != null }
        a.shown<SelectContentTypeDialogFragment>()!!.binding!!.root.findViewById<View>(choice)!!.performClick()
    }

    private fun mp3(): Uri = Uri.fromFile(File.createTempFile("say", ".mp3").apply { writeBytes(byteArrayOf(0x49, 0x44, 0x33, 3, 0, 0, 0, 0, 0, 0)) })

    @Test fun `D1 create a book from the library FAB, choose entering entries, and the draft survives a recreation`() {
        login()
        val c = Robolectric.buildActivity(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java)).setup()
        c.get().findViewById<View>(R.id.button_input_words)!!.performClick()
        waitUntil { c.get().shown<EditBookInfoDialogFragment>() != null }
        fillInfo(c.get(), "Animals")
        c.recreate()
        waitUntil { c.get().shown<EditBookContentsFragment>() != null }
        assertEquals("Animals", c.get().builder.value!!.book.name)
        assertEquals("Animals", AccountManager.get().managers().bookManager.loadBookBuilder()!!.book.name)
    }

    @Test fun `D1 without a login the create screen closes at once`() {
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))
        assertTrue(a.isFinishing)
    }

    @Test fun `D2 add an entry and press done - the server stores the book and its page opens`() {
        login()
        val a = openEditor()
        fillInfo(a, "Animals")
        val list = a.shown<EditBookContentsFragment>()!!
        list.onBookContentCreated(BookContent(-1, word("dog", 1), word("犬", 2), 0L), 0)
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { TestHost.server.store.all("book").isNotEmpty() && a.isFinishing }
        val stored = TestHost.server.store.all("book").single()
        assertEquals("Animals", stored.getAsJsonObject("book")["name"].asString)
        val pair = stored.getAsJsonArray("contents")[0].asJsonObject
        assertEquals("dog", pair.getAsJsonObject("primary")["text"].asString)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, next.component!!.className)
    }

    @Test fun `D2 an empty book is not uploaded`() {
        login()
        val a = openEditor()
        fillInfo(a, "Nothing yet")
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        assertTrue(TestHost.server.store.all("book").isEmpty())
        assertTrue(!a.isFinishing)
    }

    @Test fun `D3 book info and settings - title, description and visibility go into the draft, a blank title is refused`() {
        login()
        val a = openEditor()
        val d = a.shown<EditBookInfoDialogFragment>()!!
        d.binding!!.createButton.performClick()
        assertTrue(d.binding!!.editTextTitle.error != null)
        fillInfo(a, "Fruit", public = true)
        val book = a.builder.value!!.book
        assertEquals("Fruit" to "about Fruit", book.name to book.description)
        assertEquals(0, book.visibility)
        shadowOf(a).clickMenuItem(R.id.menu_settings)
        waitUntil { a.shown<UpdateBookSettingsFragment>() != null }
    }

    @Test fun `D4 word-pair editor - enter both sides, and the entry lands in the list`() {
        login()
        val a = openEditor()
        fillInfo(a, "Animals")
        addEntry(a, R.id.pair)
        waitUntil { a.shown<EditBookPairFragment>() != null }
        val pair = a.shown<EditBookPairFragment>()!!
        pair.binding!!.primaryText.setText("dog")
        pair.binding!!.secondaryText.setText("犬")
        pair.binding!!.buttonDone.performClick()
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        val entry = a.builder.value!!.contents.single().pair!!
        assertEquals("dog" to "犬", entry.primary.text to entry.secondary.text)
    }

    @Test fun `D5 question editor - type the question and two alternatives, and the question lands in the list`() {
        login()
        val a = openEditor()
        fillInfo(a, "Sums")
        addEntry(a, R.id.question)
        waitUntil { a.shown<EditBookQuestionFragment>() != null }
        val rv = a.shown<EditBookQuestionFragment>()!!.binding!!.recyclerView
        rv.cards(R.id.card_view).first().performClick()
        rv.item(R.id.question_text).let {
            it.findViewById<TextView>(R.id.question_text)!!.text = "2 + 2 = ?"
            it.findViewById<View>(R.id.button_done)!!.performClick()
        }
        for (alt in listOf("4", "5")) {
            // The add card is the one card without an editing part.
            rv.seek { it.findViewById<View>(R.id.card_view) != null && it.findViewById<View>(R.id.non_editing_layout) == null }.findViewById<View>(R.id.card_view)!!.performClick()
            // The new alternative's card is the one with an empty text.
            rv.seek { it.findViewById<TextView>(R.id.alt_text)?.let { t -> t.isShown && t.text.isEmpty() } == true }.let {
                it.findViewById<TextView>(R.id.alt_text)!!.text = alt
                it.findViewById<View>(R.id.button_done)!!.performClick()
            }
        }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        val q = a.builder.value!!.contents.single().question!!
        assertEquals("2 + 2 = ?", q.questionNode.text)
        assertEquals("4", q.answerNode.text)
    }

    @Test fun `D6 sentence editor - the server marks the known words of the sentence`() {
        login()
        storeBook("cat" to "猫")
        val a = openEditor()
        fillInfo(a, "Sentences")
        addEntry(a, R.id.sentence)
        waitUntil { a.shown<EditBookSentenceTextFragment>() != null }
        a.shown<EditBookSentenceTextFragment>()!!.binding!!.editText.setText("The cat sleeps.")
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookSentenceContentFragment>() != null }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        val sentence = a.builder.value!!.contents.single().sentence!!
        assertEquals("The cat sleeps.", sentence.sentenceNode.text)
        assertEquals(listOf("cat"), sentence.nodes.map { it.node.text })
    }

    @Test fun `D7 dictation editor - upload a sound file, and the server splits the text into words`() {
        login()
        val a = openEditor()
        fillInfo(a, "Dictation")
        addEntry(a, R.id.dictation)
        waitUntil { a.shown<EditBookDictationFragment>() != null }
        val d = a.shown<EditBookDictationFragment>()!!.requireView()
        d.findViewById<TextView>(R.id.dictationText)!!.text = "the cat sat"
        d.findViewById<View>(R.id.sound_title)!!.performClick()
        waitUntil { a.shown<SelectSoundFileTypeDialogFragment>() != null }
        a.shown<SelectSoundFileTypeDialogFragment>()!!.binding!!.upload.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(mp3()))
        waitUntil { TestHost.server.store.all("sound").isNotEmpty() && a.shown<EditBookDictationFragment>() != null }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        val dictation = a.builder.value!!.contents.single().dictation!!
        assertEquals(listOf("the", "cat", "sat"), dictation.words.map { it.node.text })
        assertTrue(dictation.sound.id > 0)
    }

    @Test fun `D8 import a CSV file - its rows become word pairs in the editor`() {
        login()
        val csv = File.createTempFile("words", ".csv").apply { writeText("cat,猫\ndog,犬\n") }
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java))
        a.findViewById<View>(R.id.button_import_file)!!.performClick()
        waitUntil { a.shown<ImportFileFragment>() != null }
        a.findViewById<View>(R.id.choose)!!.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        waitUntil { a.shown<ImportFileFragment>()!!.adapter!!.data.size == 2 }
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        assertEquals(listOf("cat" to "猫", "dog" to "犬"), a.builder.value!!.contents.map { it.pair!!.primary.text to it.pair!!.secondary.text })
    }

    @Test fun `D9 import pasted text as word pairs - the server looks the words up and the entries fill the editor`() {
        login()
        storeBook("cat" to "猫", "dog" to "犬")
        val a = TestHost.launch(CreateBookActivity::class.java, Intent(app, CreateBookActivity::class.java).putExtra(CreateBookActivity.KEY_IMPORT_TEXT, "cat\ndog"))
        waitUntil { a.shown<ImportFromTextFragment>() != null }
        a.findViewById<android.widget.Spinner>(R.id.spinner_target_language)!!.setSelection(1)
        shadowOf(a).clickMenuItem(R.id.menu_done)
        waitUntil { a.shown<EditBookContentsFragment>() != null }
        assertEquals(listOf("cat" to "猫", "dog" to "犬"), a.builder.value!!.contents.map { it.pair!!.primary.text to it.pair!!.secondary.text })
    }

    @Test fun `D10 text shared from another app - MainActivity hands it to ImportActivity, whose import opens the text import`() {
        login()
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "apple pie").setType("text/plain")
        val main = TestHost.launch(MainActivity::class.java, send)
        val imp = TestHost.launch(ImportActivity::class.java, shadowOf(main).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.import_text)!!.performClick()
        val create = TestHost.follow(imp) as CreateBookActivity
        waitUntil { create.shown<ImportFromTextFragment>() != null }
        assertEquals("apple pie", create.shown<ImportFromTextFragment>()!!.requireView().findViewById<TextView>(R.id.edit_text)!!.text.toString())
    }

    @Test fun `D11 pick an image from the documents and crop it into a 200px book icon`() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val src = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val a = TestHost.launch(CropImageActivity::class.java, Intent(app, CropImageActivity::class.java).putExtra(CropImageActivity.IMAGE_TYPE_KEY, CropImageActivity.IMAGE_TYPE_BOOK_ICON))
        val chooser = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(src)))
        // Submit does nothing until the picked image has loaded.
        waitUntil { if (!a.isFinishing) shadowOf(a).clickMenuItem(R.id.menu_submit); a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val out = shadowOf(a).resultIntent.getParcelableExtra<Uri>(CropImageActivity.IMAGE_URI_KEY)!!
        val icon = File(out.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(200 to 200, icon.width to icon.height)
    }
}
