/*
 * Shows the contents of a book that is being created or edited, lets the user add or change
 * entries through child editor fragments, and saves the finished book. In onStart the host
 * activity, acting as BookBuilderProvider, supplies a BookBuilder, which is given to
 * EditBookContentsAdapter only once. Choosing a content type in the dialog leads to
 * onDialogResult, which puts an editor in place of this fragment on the back stack. The editor
 * reports back through the receiver callbacks, and each callback wraps the entry in MultiContent
 * and passes it to the adapter. The last languages used are kept as defaults for the next editor
 * and survive recreation. onDone checks the book, each entry, the entry count and the stroke data
 * before updateMyBook saves it off the main thread.
 */
package com.ralvomex.view.book.edit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvomex.R
import com.ralvomex.databinding.FragmentBookAddContentsBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.BookSettings
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.book.edit.BookBuilderProvider
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import com.ralvomex.util.BookContentsValidation
import com.ralvomex.util.BookValidation
import com.ralvomex.util.MultiContentValidation
import com.ralvomex.view.book.WritingNodeUtil
import com.ralvomex.view.book.edit.dictation.EditBookDictationFragment
import com.ralvomex.view.book.edit.dictation.EditBookDictationResultReceiver
import com.ralvomex.view.book.edit.formula.EditBookMathFormulaEntryReceiver
import com.ralvomex.view.book.edit.formula.EditBookMathFormulaFragment
import com.ralvomex.view.book.edit.pair.EditBookContentResultReceiver
import com.ralvomex.view.book.edit.pair.EditBookPairFragment
import com.ralvomex.view.book.edit.question.EditBookQuestionFragment
import com.ralvomex.view.book.edit.question.EditBookQuestionResultReceiver
import com.ralvomex.view.book.edit.sentence.EditBookSentenceContentFragment
import com.ralvomex.view.book.edit.sentence.EditBookSentenceResultReceiver
import com.ralvomex.view.book.edit.speaking.EditBookSpeakingFragment
import com.ralvomex.view.book.edit.speaking.EditBookSpeakingResultReceiver
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implements one receiver interface per entry kind, so each editor fragment created with this
 * fragment as target can hand its created or edited entry straight back here.
 */
class EditBookContentsFragment : MxFragment(), EditBookInfoResultReceiver,
    EditBookContentResultReceiver, EditBookSentenceResultReceiver, EditBookQuestionResultReceiver,
    EditBookDictationResultReceiver, EditBookSpeakingResultReceiver,
    EditBookMathFormulaEntryReceiver {

    /**
     * DEFAULT_PRIMARY and DEFAULT_SECONDARY are keys for both the creation arguments and the saved
     * instance state, so onCreate reads either source the same way.
     */
    companion object {
        val REQUEST_CODE_CONTENT_TYPE = 1
        val DEFAULT_PRIMARY = "default_primary"
        val DEFAULT_SECONDARY = "default_secondary"

        val REQUEST_CODE_EDIT_PAIR = 200
        val REQUEST_CODE_EDIT_SENTENCE = 201
        val REQUEST_CODE_EDIT_QUESTION = 202
        val REQUEST_CODE_EDIT_DICTATION = 203
        val REQUEST_CODE_EDIT_SPEAKING = 204
        val REQUEST_CODE_EDIT_FORMULA = 205

        fun get() = EditBookContentsFragment()

        /**
         * A null language is stored as Language.INVALID_ID. A missing language and an unset one
         * then look the same to onCreate and to the editors that receive these ids.
         */
        fun get(primary: Language?, secondary: Language?): EditBookContentsFragment {
            return EditBookContentsFragment().apply {
                arguments = Bundle().apply {
                    putInt(DEFAULT_PRIMARY, primary?.id ?: Language.INVALID_ID)
                    putInt(DEFAULT_SECONDARY, secondary?.id ?: Language.INVALID_ID)
                }
            }
        }
    }

    /**
     * Created in onCreate and set to null in onDestroy. Every use is a null-safe call, so a
     * callback that arrives after destruction does nothing instead of failing.
     */
    internal var adapter: EditBookContentsAdapter? = null
    internal var binding: FragmentBookAddContentsBinding? = null

    /**
     * The language of the most recent entry. It is passed to the next editor as its default, and
     * every created or edited callback overwrites it.
     */
    var primaryLangId: Int = Language.INVALID_ID
    var secondaryLangId: Int = Language.INVALID_ID

    /**
     * Null until onStart delivers a builder to the adapter, and again after onDestroy.
     * onDialogResult then falls back to Book.INVALID_ID.
     */
    val builder: BookBuilder?
        get() = adapter?.builder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the done and
        // settings items would not appear.
        setHasOptionsMenu(true)
    }

    /**
     * Inserts at the position the editor was opened for. It remembers both languages, so the next
     * pair editor opens with the same pair of languages.
     */
    override fun onBookContentCreated(content: BookContent, position: Int) {
        primaryLangId = content.primary.langId
        secondaryLangId = content.secondary.langId

        adapter?.add(position, MultiContent(content))
    }

    /**
     * Replaces the row at the given position instead of inserting, so the row count stays the
     * same.
     */
    override fun onBookContentEdited(content: BookContent, position: Int) {
        primaryLangId = content.primary.langId
        secondaryLangId = content.secondary.langId

        adapter?.update(position, MultiContent(content))
    }

    /**
     * A dictation has only a sound node. Only the primary language changes, and the secondary
     * default is kept for the next entry type that uses one.
     */
    override fun onBookDictationCreated(content: BookDictation, position: Int) {
        primaryLangId = content.sound.langId

        adapter?.add(position, MultiContent(content))
    }

    override fun onBookDictationEdited(content: BookDictation, position: Int) {
        primaryLangId = content.sound.langId

        adapter?.update(position, MultiContent(content))
    }

    /**
     * Refreshes only row 0. That is the same row onDone scrolls to when the book info fails
     * validation.
     */
    override fun onBookInfoEdited(book: Book) {
        adapter?.builder?.setBook(book)
        adapter?.notifyItemChanged(0)
    }

    override fun onBookMathFormulaEntryCreated(entry: BookMathFormulaEntry, position: Int) {
        primaryLangId = entry.textNode.langId
        secondaryLangId = entry.answerNode.langId

        adapter?.add(position, MultiContent(entry))
    }

    override fun onBookMathFormulaEntryEdited(content: BookMathFormulaEntry, position: Int) {
        primaryLangId = content.textNode.langId
        secondaryLangId = content.answerNode.langId

        adapter?.update(position, MultiContent(content))
    }

    /**
     * The answer node can be null. In that case the previous secondary language is kept: with
     * secondaryLangId at 5 and no answer, it stays 5 rather than becoming unset.
     */
    override fun onBookQuestionCreated(question: BookQuestion, position: Int) {
        primaryLangId = question.questionNode.langId
        secondaryLangId = question.answerNode?.langId ?: secondaryLangId

        adapter?.add(position, MultiContent(question))
    }

    override fun onBookQuestionEdited(question: BookQuestion, position: Int) {
        primaryLangId = question.questionNode.langId
        secondaryLangId = question.answerNode?.langId ?: secondaryLangId

        adapter?.update(position, MultiContent(question))
    }

    /**
     * A sentence has one node, so only the primary default changes.
     */
    override fun onBookSentenceCreated(sentence: BookSentence, position: Int) {
        primaryLangId = sentence.sentenceNode.langId

        adapter?.add(position, MultiContent(sentence))
    }

    override fun onBookSentenceEdited(sentence: BookSentence, position: Int) {
        primaryLangId = sentence.sentenceNode.langId

        adapter?.update(position, MultiContent(sentence))
    }

    /**
     * The text node sets the primary default and the speaking node sets the secondary.
     */
    override fun onBookSpeakingEntryCreated(content: BookSpeakingEntry, position: Int) {
        primaryLangId = content.textNode.langId
        secondaryLangId = content.speakingNode.langId

        adapter?.add(position, MultiContent(content))
    }

    override fun onBookSpeakingEntryEdited(content: BookSpeakingEntry, position: Int) {
        primaryLangId = content.textNode.langId
        secondaryLangId = content.speakingNode.langId

        adapter?.update(position, MultiContent(content))
    }

    /**
     * The adapter is built here rather than in onCreateView, so it and its builder outlive a
     * recreated view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = EditBookContentsAdapter(this)

        // Saved state takes priority over the arguments. Languages picked during editing therefore
        // survive recreation instead of going back to the launch defaults.
        if (savedInstanceState != null) {
            primaryLangId = savedInstanceState.getInt(DEFAULT_PRIMARY, Language.INVALID_ID)
            secondaryLangId = savedInstanceState.getInt(DEFAULT_SECONDARY, Language.INVALID_ID)
        } else {
            // The no-argument get() leaves arguments null, so both ids fall back to
            // Language.INVALID_ID.
            primaryLangId = arguments?.getInt(DEFAULT_PRIMARY, Language.INVALID_ID) ?: Language.INVALID_ID
            secondaryLangId = arguments?.getInt(DEFAULT_SECONDARY, Language.INVALID_ID) ?: Language.INVALID_ID
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.edit_book_contents_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding gets a reference to this fragment so the layout can call back into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_add_contents, container, false)
        binding?.fragment = this

        binding?.bookContentRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Short animation durations, so inserts, updates and moves from the editor callbacks
        // settle quickly.
        binding?.bookContentRecyclerView?.itemAnimator?.setAddDuration(60)
        binding?.bookContentRecyclerView?.itemAnimator?.setChangeDuration(100)
        binding?.bookContentRecyclerView?.itemAnimator?.setMoveDuration(60)
        binding?.bookContentRecyclerView?.itemAnimator?.setRemoveDuration(60)

        // Attaches the adapter's ItemTouchHelper to this list so its touch handling works on the
        // rows shown here.
        adapter?.itemTouchHelper?.attachToRecyclerView(binding?.bookContentRecyclerView)

        binding?.bookContentRecyclerView?.adapter = adapter

        binding?.scroller?.setRecyclerView(binding?.bookContentRecyclerView)

        return binding?.root
    }

    /**
     * Dropping the adapter also drops the builder it holds. Any later callback or menu action
     * finds null and does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    /**
     * Acts only on a positive result from the content-type dialog. A missing bundle leaves
     * resultKey null, which matches no branch, and indexKey defaults to 0.
     */
    override fun onDialogResult(requestCode: Int, resultType: DialogResultType, bundle: Bundle?) {
        if (requestCode == REQUEST_CODE_CONTENT_TYPE && resultType == DialogResultType.POSITIVE) {
            val resultKey = bundle?.getInt(SelectContentTypeDialogFragment.RESULT_KEY)
            val indexKey = bundle?.getInt(SelectContentTypeDialogFragment.INDEX_KEY) ?: 0

            when (resultKey) {
                SelectContentTypeDialogFragment.RESULT_CODE_PAIR -> {
                    // indexKey is passed to the editor as the index where the entry belongs,
                    // together with the current default languages.
                    val fragment = EditBookPairFragment.create(this,
                        REQUEST_CODE_EDIT_PAIR,
                        builder?.id ?: Book.INVALID_ID,
                        indexKey,
                        primaryLangId,
                        secondaryLangId)

                    // Replaces this fragment and adds the transaction to the back stack, so
                    // pressing back returns to the contents list with the adapter still in place.
                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        ?.replace(R.id.fragment, fragment)
                        ?.addToBackStack(null)
                        ?.commit()
                }
                // The sentence editor takes only a primary language, matching the sentence
                // callback, which updates only primaryLangId.
                SelectContentTypeDialogFragment.RESULT_CODE_SENTENCE -> {
                    val f = EditBookSentenceContentFragment.create(this,
                        REQUEST_CODE_EDIT_PAIR,
                        builder?.id ?: Book.INVALID_ID,
                        indexKey,
                        primaryLangId)

                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        ?.replace(R.id.fragment, f)
                        ?.addToBackStack(null)
                        ?.commit()
                }
                SelectContentTypeDialogFragment.RESULT_CODE_QUESTION -> {
                    val f = EditBookQuestionFragment.create(this,
                        REQUEST_CODE_EDIT_PAIR,
                        builder?.id ?: Book.INVALID_ID,
                        indexKey,
                        primaryLangId,
                        secondaryLangId)

                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        ?.replace(R.id.fragment, f)
                        ?.addToBackStack(null)
                        ?.commit()
                }
                // The dictation editor likewise receives only the primary language, because a
                // dictation carries a single sound node.
                SelectContentTypeDialogFragment.RESULT_CODE_DICTATION -> {
                    val f = EditBookDictationFragment.create(this,
                        REQUEST_CODE_EDIT_PAIR,
                        builder?.id ?: Book.INVALID_ID,
                        indexKey,
                        primaryLangId)

                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        ?.replace(R.id.fragment, f)
                        ?.addToBackStack(null)
                        ?.commit()
                }
                SelectContentTypeDialogFragment.RESULT_CODE_SPEAKING -> {
                    val f = EditBookSpeakingFragment.create(this,
                        REQUEST_CODE_EDIT_PAIR,
                        builder?.id ?: Book.INVALID_ID,
                        indexKey,
                        primaryLangId,
                        secondaryLangId)

                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        ?.replace(R.id.fragment, f)
                        ?.addToBackStack(null)
                        ?.commit()
                }
                SelectContentTypeDialogFragment.RESULT_CODE_MATH_FORMULA -> {
                    val f = EditBookMathFormulaFragment.create(this,
                        REQUEST_CODE_EDIT_PAIR,
                        builder?.id ?: Book.INVALID_ID,
                        indexKey,
                        primaryLangId,
                        secondaryLangId)

                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        ?.replace(R.id.fragment, f)
                        ?.addToBackStack(null)
                        ?.commit()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true after onDone whether or not the save went ahead, because failures are
            // reported inside onDone itself.
            R.id.menu_done -> {
                onDone()

                true
            }
            R.id.menu_settings -> {
                // The settings screen is opened on the back stack in the same way as the editors,
                // so back returns to this list.
                val fragment = UpdateBookSettingsFragment.get(this)

                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    ?.replace(R.id.fragment, fragment)
                    ?.addToBackStack(null)
                    ?.commit()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stored under the same keys as the arguments, which lets onCreate read them back with
     * identical calls.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(DEFAULT_PRIMARY, primaryLangId)
        outState.putInt(DEFAULT_SECONDARY, secondaryLangId)
    }

    /**
     * Runs on every start, and each subscription is tied to the fragment's bag. An activity that
     * is not a BookBuilderProvider is left through back navigation, because nothing could be
     * edited.
     */
    override fun onStart() {
        super.onStart()

        val builderProvider = activity as? BookBuilderProvider
        // This local shadows the activity property with a cast version, so the lambda below can
        // reach supportActionBar.
        val activity = activity as? AppCompatActivity

        if (builderProvider == null) {
            activity?.onBackPressed()
            return
        }

        builderProvider.builder
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A builder with a real id means an existing book, so the title is set to edit.
                // Otherwise the title is set to create.
                if (it.id != Book.INVALID_ID) {
                    activity?.supportActionBar?.setTitle(R.string.edit_book_title)
                } else {
                    activity?.supportActionBar?.setTitle(R.string.create_book_title)
                }

                // The builder is assigned only while the adapter has none. A later emission, for
                // example after a restart, does not replace entries the user is still working on.
                if (adapter?.builder == null) {
                    adapter?.builder = it
                    adapter?.notifyDataSetChanged()
                    // If the book info is not yet valid, as with a new empty book, title editing
                    // opens right away.
                    if (!BookValidation.isValid(adapter?.builder?.book)) {
                        adapter?.editTitle()
                    }
                }
            }
            .disposeBy(bag)
    }

    /**
     * Runs the checks in order: book info, each entry, entry count, then stroke data. The first
     * failure stops the save.
     */
    private fun onDone() {
        // The return inside the elvis operator ends onDone after the toast when no builder has
        // been delivered yet.
        val b = adapter?.builder ?: return showToast(getString(R.string.unexpected_error_title))

        if (!BookValidation.isValid(b.book)) {
            binding?.bookContentRecyclerView?.scrollToPosition(0)
            return
        }

        // The return in this inline lambda leaves onDone itself, so only the first invalid entry
        // is scrolled to and reported.
        b.contents.forEachIndexed { index, content ->
            if (!MultiContentValidation.isValid(content)) {
                binding?.bookContentRecyclerView?.scrollToPosition(index)
                return showToast(getString(R.string.contains_invalid_entry))
            }
        }

        // contentCount returns a message when the count is not acceptable and null otherwise. Only
        // a message stops the save.
        BookContentsValidation.contentCount(b.contentCount)?.let {
            return showToast(it)
        }

        // Writing nodes are split into single letters whose stroke data must exist before saving
        val nodes = b.contents.fold(mutableListOf<Node>(), { items, node ->
            node.pair?.let { pair ->
                pair.primary?.let { primary ->
                    if (primary.isWritingNode()) {
                        // Only entries with a pair are gathered. The primary and secondary sides
                        // are checked separately, so both sides of one entry can add letters.
                        items.addAll(WritingNodeUtil.splitIntoSingleLetterWritingNodes(primary))
                    }
                }
                pair.secondary?.let { secondary ->
                    if (secondary.isWritingNode()) {
                        items.addAll(WritingNodeUtil.splitIntoSingleLetterWritingNodes(secondary))
                    }
                }
            }
            return@fold items
        })

        orm().getMyOrgs(false)

        // With no writing nodes there is no stroke data to look up, so the book is saved at once.
        if (nodes.isEmpty()) {
            updateMyBook(b)
            return
        }

        // hasShapes yields node and flag pairs, and the book is saved only if every flag is true.
        // For example, if the split gives two letters and only the second lacks stroke data, the
        // error names that second letter.
        wrm().hasShapes(nodes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { values ->
                if (values.all { v -> v.second }) {
                    updateMyBook(b)
                } else {
                    values.firstOrNull { v -> !v.second }?.let { nodesWithoutShapes ->
                        showError("Error",
                            getString(R.string.stroke_data_not_found, nodesWithoutShapes.first.text))
                    }
                }
            }, Consumer { e ->
                showError(e, getString(R.string.stroke_data_doesn_t_exist), "")
            })
            .disposeBy(bag)
    }

    /**
     * Filters and saves the builder on a new thread, then handles the result on the main thread.
     * The host's loading indicator is shown during the save if the host implements Load.
     */
    private fun updateMyBook(builder: BookBuilder) {
        // The activity is captured once, so both callbacks use the same activity even if the
        // fragment has been detached by then.
        val activity = activity
        val load = activity as? Load
        load?.setLoading(true)

        Observable.just(builder).observeOn(Schedulers.newThread())
            .map { it.filteroutInvalidEntries() }
            .map { bm().update(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                load?.setLoading(false)

                // An update result of -1L means the save failed. Any other value is the book id
                // that is passed to the browser.
                if (it == -1L) {
                    showToast(getString(R.string.couldnt_update_the_book))
                } else {
                    // When this is not hosted by EditBookActivity, the saved book is opened in the
                    // browser before the current activity finishes. Inside EditBookActivity the
                    // activity only finishes.
                    if (activity !is EditBookActivity) {
                        BrowserActivity.openWithBook(context!!, it)
                    }
                    activity?.finish()
                }
            }, Consumer { e ->
                load?.setLoading(false)
                // A thrown error is handled like a -1L result: the loading indicator is hidden, a
                // toast is shown, and the error is also logged.
                showToast(e, getString(R.string.couldnt_update_the_book))
                Log.d("Book", "Error while updating the book", e)
            })
            .disposeBy(bag)
    }

    /**
     * Writes the settings into the current builder. If the adapter or builder is already gone,
     * nothing happens.
     */
    fun onUpdateSettings(settings: BookSettings) {
        adapter?.builder?.setSettings(settings)
    }
}
