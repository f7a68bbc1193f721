/*
 * Lets the user paste text and turn it into book contents for a CreateBookActivity, either as
 * original/target pairs or as sentences in one language. A radio toggle sets contentType and shows
 * or hides the target-language widgets, and the done menu item then dispatches on that type. Each
 * path checks the text and the spinner choices, asks searcher() for nodes or sentences, then
 * clears and refills the activity's builder off the main thread. Back on the main thread it ends
 * the loading state and opens input entries. Spinner positions index enabledLangs directly, so
 * onCreate must fill that list before onCreateView builds both adapters from it in the same order.
 */
package com.ralvomex.view.book.edit.import_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentImportFromTextBinding
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ImportFromTextFragment : MxFragment() {

    /**
     * Null until onCreateView inflates the layout; every access uses safe calls, so a handler that
     * runs without a view does nothing.
     */
    internal var binding: FragmentImportFromTextBinding? = null

    /**
     * Both spinner adapters are built from this list in its order, so a spinner's
     * selectedItemPosition is an index here: position 2 with three languages picks the third
     * entry.
     */
    var enabledLangs = ArrayList<Language>()

    /**
     * Starts as PAIR, so done runs processPairs until the sentences toggle is checked.
     */
    private var contentType = MultiContent.Type.PAIR

    /**
     * Ids other than the two toggles leave both the type and the visibility unchanged.
     */
    private fun onCheckChanged(group: RadioGroup, id: Int) {
        when (id) {
            R.id.toggle_pairs -> {
                contentType = MultiContent.Type.PAIR
                binding?.spinnerTargetLanguage?.visibility = View.VISIBLE
                binding?.targetLanguageLabel?.visibility = View.VISIBLE
            }
            R.id.toggle_sentences -> {
                contentType = MultiContent.Type.SENTENCE
                binding?.spinnerTargetLanguage?.visibility = View.GONE
                binding?.targetLanguageLabel?.visibility = View.GONE
            }
        }
    }

    private fun onDone() {
        when (contentType) {
            MultiContent.Type.PAIR -> processPairs()
            MultiContent.Type.SENTENCE -> processSentences()
            else -> {
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty text puts an error on the field,
     * text over 1,000,000 characters shows a toast, and then each language is checked.
     */
    private fun processPairs() {
        val text = binding?.editText?.text?.toString()
        if (text.isNullOrEmpty()) {
            binding?.editText?.error = getString(R.string.required)
            return
        } else if (text.length > 1_000_000) {
            showToast(getString(R.string.validate_max_length, 1_000_000))
            return
        }

        val languages = enabledLangs
        // A missing binding gives -1, which getOrNull turns into null, so this case shows the
        // invalid-language toast and does not throw.
        val firstLangPosition = binding?.spinnerOriginalLanguage?.selectedItemPosition ?: -1
        val langA = languages.getOrNull(firstLangPosition)
        if (langA == null) {
            showToast(getString(R.string.validate_invalid_language))
            return
        }

        val secondLangPosition = binding?.spinnerTargetLanguage?.selectedItemPosition ?: -1
        val langB = languages.getOrNull(secondLangPosition)
        if (langB == null) {
            showToast(getString(R.string.validate_invalid_language))
            return
        }

        // Returns without a message if the host is not a CreateBookActivity; this happens before
        // setLoading, so no loading state is left on.
        val activity = (activity as? CreateBookActivity) ?: return
        activity.setLoading(true)

        val disposable = searcher().getAllNodes(text, langA.id, langB.id)
                .observeOn(MxSchedulers.concurrent)
                .flatMap { entries ->
                    activity.builder.map { builder ->
                        builder.clearContents()
                        val bookId = builder.book.id
                        entries.forEach { item ->
                            // Entries without both an original and a target node are skipped
                            if (item.size < 2) {
                                return@forEach
                            }

                            // Only the first two nodes of an entry are used; an entry of three
                            // keeps the first as original and the second as target.
                            val first = item.getOrNull(0)
                            val second = item.getOrNull(1)
                            if (first == null || second == null) {
                                return@forEach
                            }

                            builder.addContent(BookContent(bookId, first, second, 0L))
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success and error paths both clear the loading state set before the
                    // request.
                    activity.setLoading(false)
                    activity.openInputEntries(langA, langB)
                }, { error ->
                    activity.setLoading(false)
                    showError(error, getString(R.string.couldnt_import_a_file), "")
                })
        disposable.disposeBy(bag)
    }

    /**
     * Same checks as processPairs, but only the original-language spinner is read, and
     * openInputEntries gets null for the second language.
     */
    private fun processSentences() {
        val text = binding?.editText?.text?.toString()
        if (text.isNullOrEmpty()) {
            binding?.editText?.error = getString(R.string.required)
            return
        } else if (text.length > 1_000_000) {
            showToast(getString(R.string.validate_max_length, 1_000_000))
            return
        }

        val languages = enabledLangs
        val langSelection = binding?.spinnerOriginalLanguage?.selectedItemPosition ?: -1
        val lang = languages.getOrNull(langSelection)
        if (lang == null) {
            showToast(getString(R.string.validate_invalid_language))
            return
        }

        val activity = (activity as? CreateBookActivity) ?: return
        // The whole text and the chosen language id go to getSentences as one Node, which returns
        // the split sentences.
        val node = Node().apply {
            this.text = text
            this.langId = lang.id
        }
        activity.setLoading(true)

        val disposable = searcher().getSentences(node)
                .observeOn(MxSchedulers.concurrent)
                .flatMap { sentences ->
                    activity.builder.map { builder ->
                        builder.clearContents()
                        // Each sentence becomes its own MultiContent, in the order the search
                        // returned them.
                        sentences.forEach { sentence ->
                            val item = MultiContent(sentence)
                            builder.addContent(item)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    activity.setLoading(false)
                    activity.openInputEntries(lang, null)
                }, { error ->
                    activity.setLoading(false)
                    showError(error, getString(R.string.couldnt_import_a_file), "")
                })
        disposable.disposeBy(bag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which builds the adapters from this list.
        enabledLangs.addAll(user.langs.map { it.language })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_book_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar!!.setTitle(getString(R.string.import_text))
        }

        val languages = enabledLangs
        // Falls back to the language code when lm() has no locale for the id.
        val input = languages.map { it -> lm().getLocale(it.id)?.displayName ?: it.code }.toMutableList()

        binding = DataBindingUtil.inflate<FragmentImportFromTextBinding>(inflater,
                R.layout.fragment_import_from_text, container, false)

        // activity!! throws if the fragment is not attached when the view is created.
        val sourceAdapter = ArrayAdapter<String>(activity!!,
                android.R.layout.simple_spinner_dropdown_item, input)
        binding?.spinnerOriginalLanguage?.adapter = sourceAdapter

        val targetAdapter = ArrayAdapter<String>(activity!!,
                android.R.layout.simple_spinner_dropdown_item, input)
        binding?.spinnerTargetLanguage?.adapter = targetAdapter

        binding?.toggle?.setOnCheckedChangeListener { group, id ->
            onCheckChanged(group, id)
        }

        // Only on first creation is the edit text filled from the arguments; after a restore, the
        // text restored into the view is left as it is.
        if (savedInstanceState == null) {
            val text = arguments?.getString(ARG_TEXT) ?: ""
            binding?.editText?.setText(text)
        }

        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_done -> {
                onDone()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        val ARG_TEXT = "text"
        val ARG_TITLE = "title"

        /**
         * Null values are not put in the bundle, so onCreateView reads a missing text as an empty
         * string.
         */
        fun get(text: String? = null, title: String? = null): ImportFromTextFragment {
            val fragment = ImportFromTextFragment()

            val args = Bundle()
            if (text != null) {
                args.putString(ARG_TEXT, text)
            }
            if (title != null) {
                args.putString(ARG_TITLE, title)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
