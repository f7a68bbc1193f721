/*
 * Screen for creating a new math formula entry or editing an existing one, built by the create and
 * edit factories, which must set the arguments before onCreate reads them. The editState field
 * moves between NotEditing and the question, answer and explanation states. Each switch reloads
 * the adapter and refreshes the Done menu, which is enabled only while nothing is being edited and
 * the entry validates. An on-screen keyboard sends its input to the target MathMLView, and
 * endEditAnswer writes the formula back into entry. Done validates the entry, reports it to the
 * target fragment as created or edited, and pops the back stack.
 */
package com.ralvomex.view.book.edit.formula

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookFormulaBinding
import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mi
import com.ralvomex.math.view.MathMLView
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.util.BookMathFormulaValidation
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.book.edit.pair.EditBookContentResultReceiver
import com.ralvomex.view.study.kbd.KeyboardView
import com.ralvomex.view.util.MxFragment

import java.security.InvalidParameterException

import unnamed.KeyboardProvider

/**
 * Fragment to create or edit [BookMathFormulaEntry].
 */
class EditBookMathFormulaFragment : MxFragment(), Pikkel by PikkelDelegate(),
                                    KeyboardView.Listener {

    /**
     * Saved and restored through Pikkel state in onSaveInstanceState and onCreate, so it survives
     * recreation; the empty default is replaced in onCreate on first creation.
     */
    var entry by state(BookMathFormulaEntry())
    var adapter: EditMathFormulaAdapter? = null
    /**
     * Formula view that receives keyboard input; every keyboard callback does nothing while this
     * is null, and onDestroy clears it.
     */
    internal var target: MathMLView? = null
    var binding: FragmentEditBookFormulaBinding? = null
    var edited by state(false)
    /**
     * Stays -1 when the index argument is absent; onCreate then returns before creating the
     * adapter.
     */
    var index: Int = -1
    /**
     * Replaced by each edit and end method, which also reloads the adapter and invalidates the
     * options menu so Done is re-evaluated.
     */
    internal var editState: EditState = NotEditing()

    internal var langAdapter: ArrayAdapter<String>? = null
    internal var enabledLangs: ArrayList<Language> = ArrayList()

    /**
     * Read from the arguments only when no entry argument was given, that is, on the create path.
     */
    internal var secondaryLangId = Language.INVALID_ID

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the Done item never appears.
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != IMAGE_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        // A cancelled crop leaves the question unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val uri = data?.getParcelableExtra<Uri>("IMAGE_URI_KEY")
        val imageNode = Node().apply {
            typeId = Type.TYPE_ID_IMAGE
            text = "$uri"
            langId = Language.ZXX_ID
        }

        // The image is attached only while the question is being edited, and to the EditQuestion
        // entry rather than to entry; in any other state the node is discarded.
        val eq = (editState as? EditQuestion)?.editing
        eq?.imageNode = imageNode

        adapter?.reloadSection(EditMathFormulaAdapter.Section.QUESTION.getSection())
    }

    override fun onBackspace() {
        target?.backspace()
    }

    override fun onClear() {
        target?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored first so that entry holds the saved value before the first-creation
        // branch is checked.
        restoreInstanceState(savedInstanceState)

        // Arguments are applied only on first creation; after recreation, entry comes from the
        // saved state instead.
        if (savedInstanceState == null) {
            arguments?.getSerializable(ARG_MATH_FORMULA_ENTRY)
                    ?.let { it as? BookMathFormulaEntry }
                    ?.let { entry = BookMathFormulaEntry(it) }
                    ?: run {

                        val bookId = arguments?.getLong(ARG_BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
                        val primaryLangId = arguments?.getInt(ARG_PRIMARY_LANG_ID, Language.INVALID_ID)
                                ?: Language.INVALID_ID

                        secondaryLangId = arguments?.getInt(ARG_SECONDARY_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID

                        entry = BookMathFormulaEntry(bookId).apply {
                            textNode.langId = primaryLangId
                        }
                    }
        }

        with(enabledLangs) {
            clear()
            addAll(user.langs.map { it.language })
        }

        // The list order matches enabledLangs, so an adapter position is also an index into
        // enabledLangs; the locale display name is used, with the language code as a fallback.
        val supportedLanguages = enabledLangs.map {
            t ->
            lm().getLocale(t.id)?.displayName ?: t.code
        }

        // activity!! throws if the fragment is not attached.
        langAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, supportedLanguages)
        index = arguments?.getInt(ARG_INDEX, -1) ?: -1
        // With no index, adapter stays null and the recycler view is shown without an adapter.
        if (index == -1) return

        adapter = EditMathFormulaAdapter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.done_menu, menu)
        // This runs again after every invalidateOptionsMenu call, so Done follows the edit state
        // and the entry's validity.
        if (editState is NotEditing && BookMathFormulaValidation.isValid(entry)) {
            menu.findItem(R.id.menu_done)?.isEnabled = true
        } else {
            menu.findItem(R.id.menu_done)?.isEnabled = false

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentEditBookFormulaBinding>(
                LayoutInflater.from(context),
                R.layout.fragment_edit_book_formula,
                null,
                false
        )

        // This can be null when onCreate returned early on a missing index.
        binding?.recyclerView?.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        // Key events come back to this fragment's listener methods, which forward them to target.
        binding?.keyboard?.setListener(this)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        target = null
    }

    override fun onDone() {
        // The keyboard's Done key commits the answer through endEditAnswer.
        endEditAnswer()
    }

    override fun onFormulaKeyInput(mathElement: MathElement, moveCursor: Boolean) {
        target?.input(mathElement, moveCursor)
    }

    override fun onKeyInput(keyExpression: String) {
        // A plain key is entered as a Math_mi element holding the key text.
        target?.input(Math_mi(keyExpression))
    }

    override fun onMoveToHead() {
        target?.head()
    }

    override fun onMoveToLeft() {
        target?.left()
    }

    override fun onMoveToRight() {
        target?.right()
    }

    override fun onMoveToTail() {
        target?.tail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            R.id.menu_done -> {
                // Reports the item as handled even when validation fails and nothing is returned.
                returnResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    private fun returnResult() {
        val target = targetFragment
        if (!BookMathFormulaValidation.isValid(entry)) {
            return
        }

        // The presence of the entry argument decides the callback: arguments from edit() lead to
        // edited, and arguments from create() lead to created.
        val original = arguments?.getSerializable(ARG_MATH_FORMULA_ENTRY)?.let { it as? BookMathFormulaEntry }
        if (original == null) {
            (target as? EditBookMathFormulaEntryReceiver)?.onBookMathFormulaEntryCreated(entry, index)
        } else {
            (target as? EditBookMathFormulaEntryReceiver)?.onBookMathFormulaEntryEdited(entry, index)
        }

        fragmentManager?.popBackStack()
    }

    internal fun chooseImage() {
        val intent = Intent(context, CropImageActivity::class.java).apply {
            // The result comes back to onActivityResult under IMAGE_REQUEST_CODE.
            putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_QUESTION)
        }

        startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    internal fun editAnswer() {
        // Builds a new entry from the current one for the state, then shows a keyboard of 26 keys,
        // a through z, each a Math_mi element.
        editState = EditAnswer(BookMathFormulaEntry(entry))
        binding?.keyboard?.visibility = View.VISIBLE
        binding?.keyboard?.setup(KeyboardProvider.createLeafKeyboard(('a'..'z').map { Math_mi("$it") }.toSet()))
        binding?.keyboard?.invalidate()
        // This has an effect only if target is already set.
        target?.isEditable = true
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun editExplanation() {
        editState = EditExplanation()
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun editQuestion() {
        editState = EditQuestion(BookMathFormulaEntry(entry))
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun endEdit() {
        // Resets to NotEditing, then hides both the custom keyboard and the soft input.
        editState = NotEditing()
        adapter?.reload()
        binding?.keyboard?.visibility = View.GONE
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The window token is null when the view is not attached, so hiding the soft input is
        // skipped.
        if (view?.windowToken != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        activity?.invalidateOptionsMenu()
    }

    internal fun endEditAnswer() {
        // The formula is serialized before the checks. If root is null nothing happens, and if the
        // formula is invalid the method returns with editing still active.
        val root = target?.root
        val serialized = root?.serialize()
        root?.apply {
            if (!isValid()) return
            val answer = entry.answerNode
            val editedEntry = entry
            // Writes into entry itself, not the EditAnswer copy; an empty math element is used if
            // serialization gives null.
            answer.text = serialized ?: "<math></math>"
            editedEntry.answerNode = answer
            val parts = getAllParts()
            val partNodes = parts.map {
                p ->
                Node().apply {
                    langId = Language.ZXX_ID
                    typeId = Type.TYPE_ID_MATH_FORMULA
                    text = p
                }
            }

            // The old parts are cleared first, so the result holds exactly one ZXX math node per
            // part from getAllParts.
            editedEntry.parts.clear()
            editedEntry.parts.addAll(partNodes)
            // Assigning through the state delegate records the edited entry for saving.
            entry = editedEntry

            // Leaves answer editing, so Done can be re-enabled if the entry validates.
            endEdit()
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the crop result.
         */
        private val IMAGE_REQUEST_CODE = 1000


        val ARG_MATH_FORMULA_ENTRY = "mathFormulaEntry"
        val ARG_INDEX  = "index"
        val ARG_BOOK_ID = "bookId"
        val ARG_PRIMARY_LANG_ID = "primaryLangId"
        val ARG_SECONDARY_LANG_ID = "secondaryLangId"


        /**
         * Create [EditBookMathFormulaFragment] to create new [BookMathFormulaEntry]
         * You need to make this fragment target fragment.
         *
         * @param targetFragment target fragment of this fragment. This have to be [EditBookContentResultReceiver]
         * @param requestCode the request code set with the target fragment
         * @param index the index of the created entry. This is same as the index passed to [EditBookMathFormulaEntryReceiver.onBookMathFormulaEntryCreated]
         * @param primaryLangId language id of the text of the new entry
         */
        fun create(targetFragment: Fragment, requestCode: Int, bookId: Long, index: Int, primaryLangId: Int, secondaryLangId: Int): EditBookMathFormulaFragment {
            // Fails before any fragment is built if the target is the wrong type.
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }
            val fragment = EditBookMathFormulaFragment()
            // The target is later read in returnResult to deliver the result.
            fragment.setTargetFragment(targetFragment, requestCode)

            // No entry argument is put here, which is what makes onCreate build a new entry and
            // returnResult report it as created.
            val args = Bundle().apply {
                putLong(ARG_BOOK_ID, bookId)
                putInt(ARG_INDEX, index)
                putInt(ARG_PRIMARY_LANG_ID, primaryLangId)
                putInt(ARG_SECONDARY_LANG_ID, secondaryLangId)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Create [EditBookMathFormulaFragment] to edit [BookMathFormulaEntry]
         * You need to make this fragment target fragment.
         *
         * @param targetFragment target fragment of this fragment. This have to be [EditBookContentResultReceiver]
         * @param requestCode the request code set with the target fragment
         * @param entry the entry you want to edit.
         * @param index the index of the created entry. This is same as the index passed to [EditBookMathFormulaEntryReceiver.onBookMathFormulaEntryEdited]
         */
        fun edit(targetFragment: Fragment, requestCode: Int, entry: BookMathFormulaEntry, index: Int): EditBookMathFormulaFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }
            val fragment = EditBookMathFormulaFragment()
            fragment.setTargetFragment(targetFragment, requestCode)

            val args = Bundle().apply {
                // The presence of this argument marks edit mode in both onCreate and returnResult.
                putSerializable(ARG_MATH_FORMULA_ENTRY, entry)
                putInt(ARG_INDEX, index)

            }

            fragment.arguments = args
            return fragment
        }
    }
}
