/*
 * Lets the user pick a CSV or spreadsheet file and parses it into rows of trimmed strings on
 * background schedulers. It shows those rows in a grid and, when the done menu item is chosen,
 * turns them into pairs, questions or sentences added to the host activity's book builder. The
 * file URI and parse options are restored in onCreate from the saved state. onStart reparses when
 * the adapter holds no rows, and changing the format, encoding or header switch reparses too.
 * readData picks readXlsx or readCSV from the MIME type, both pipelines end in updateData, and the
 * radio toggle sets contentType, which onDone uses to choose the processing method.
 */
package com.ralvomex.view.book.edit.import_

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentImportFromFileBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookQuestionAlternative
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import org.apache.commons.csv.CSVParser

class ImportFileFragment : MxFragment() {

    companion object {
        /**
         * Request code passed to startActivityForResult in showFileChooser and matched in
         * onActivityResult; results with other codes go to the superclass.
         */
        val READ_REQUEST_CODE = 300

        /**
         * Bundle key under which onSaveInstanceState stores fileUri and onCreate reads it back.
         */
        val FILE_URI = "file_uri"
        /**
         * Bundle key for parseOptions, stored as a Serializable.
         */
        val PARSE_OPTIONS = "parse_options"

        fun get() : ImportFileFragment = ImportFileFragment()
    }

    /**
     * Null until onCreateView inflates it; every access uses safe calls, so a callback that
     * arrives without a view changes no widgets.
     */
    internal var binding: FragmentImportFromFileBinding? = null

    /**
     * Holds the parsed rows shown in the grid; created in onCreate and set to null in onDestroy.
     */
    var adapter: CsvAdapter? = null
    var fileUri: Uri? = null
    /**
     * Set by the radio toggle in onCheckChanged and read by onDone; PAIR until the user picks
     * another option.
     */
    var contentType = MultiContent.Type.PAIR
    /**
     * Spinner positions index straight into this list, so its order must match the languageChoices
     * labels built in onCreateView.
     */
    var enabledLangs: ArrayList<Language> = arrayListOf()
    /**
     * Same position-to-index link as enabledLangs, for the two type spinners.
     */
    var types: ArrayList<Type> = arrayListOf()
    var parseOptions = ParseOptions()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this the done item from edit_book_menu is not shown and onOptionsItemSelected is
        // never called.
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            READ_REQUEST_CODE -> {
                // A cancelled picker keeps the previously chosen file and its rows.
                if (resultCode != Activity.RESULT_OK) return
                if (data != null) {
                    fileUri = data.data
                    binding?.choose?.text = fileUri?.toString()
                    // dataChanged = true lets a header row select the language spinners and makes
                    // an empty result show an error toast.
                    readData(dataChanged = true)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            // The safe cast with a default falls back to fresh options when the key is missing or
            // holds another type.
            parseOptions = (it.getSerializable(PARSE_OPTIONS) as? ParseOptions) ?: ParseOptions()
            fileUri = it.getParcelable<Parcelable>(FILE_URI) as? Uri
        }

        // onDestroy clears this list, so a second onCreate on the same instance does not add
        // duplicate languages.
        enabledLangs.addAll(user.langs.map { it.language })
        types = arrayListOf(Type.getWordType(), Type.getWritingType())
        adapter = CsvAdapter(this)
    }

    override fun onStart() {
        super.onStart()
        // Reparses only when the adapter has no rows, e.g. after recreation restored fileUri.
        // readData returns at once when there is no file, and dataChanged = false keeps a header
        // from overriding the spinner choices.
        if (adapter?.data?.isEmpty() == true) {
            readData(dataChanged = false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if (activity is AppCompatActivity) {
            // The !! throws if the activity has no support action bar set.
            val actionBar = (activity as AppCompatActivity).supportActionBar!!
            actionBar.setTitle(getString(R.string.import_file))
        }

        // Each label is the locale's display name, falling back to the language code when lm()
        // finds no locale; label i belongs to enabledLangs[i].
        val languageChoices = enabledLangs.map { enabledLang ->
            val locale = lm().getLocale(enabledLang.id)
            locale?.displayName ?: enabledLang.code
        }

        val originalLanguageAdapter = ArrayAdapter(activity!!,
                android.R.layout.simple_spinner_dropdown_item, languageChoices)
        val targetLanguageAdapter = ArrayAdapter(activity!!,
                android.R.layout.simple_spinner_dropdown_item, languageChoices)

        val typeAdapter = ArrayAdapter(activity!!,
                android.R.layout.simple_spinner_dropdown_item, types.map { type ->
            type.toString(MxApp.context)
        })

        val fileFormatArray = FileFormat.values()
        val formatAdapter = ArrayAdapter(activity!!,
                android.R.layout.simple_spinner_dropdown_item, fileFormatArray.map { format ->
            format.toString()
        })

        val fileEncodeArray = FileEncode.values()
        val encodeAdapter = ArrayAdapter(activity!!,
                android.R.layout.simple_spinner_dropdown_item, fileEncodeArray.map { encode ->
                    encode.toString()
                })

        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_import_from_file, container, false)

        fileUri?.let {
            binding?.choose?.text = it.toString()
        }

        binding?.choose?.setOnClickListener {
            showFileChooser()
        }

        binding?.spinnerOriginalLanguage?.adapter = originalLanguageAdapter
        binding?.spinnerTargetLanguage?.adapter = targetLanguageAdapter
        // With languages [A, B, C] the original spinner starts at B and the target at A, so the
        // two differ by default; with a single language both start at position 0.
        binding?.spinnerOriginalLanguage?.setSelection(if (languageChoices.size > 1) 1 else 0)
        binding?.spinnerTargetLanguage?.setSelection(0)

        binding?.spinnerOriginalType?.adapter = typeAdapter
        // Both type spinners share one adapter; their positions index types.
        binding?.spinnerTargetType?.adapter = typeAdapter

        binding?.format?.adapter = formatAdapter
        // Selects the entry equal to the saved format. return@forEach only ends the current
        // iteration, so the loop continues, but the enum values are distinct and at most one
        // matches.
        fileFormatArray.indices.forEach {
            if (fileFormatArray[it] == parseOptions.format) {
                binding?.format?.setSelection(it)
                return@forEach
            }
        }
        // Any selection reported here, including one for the initial position, stores the format
        // and reparses with dataChanged = false.
        binding?.format?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                parseOptions.format = fileFormatArray[position]
                readData()
            }
        }

        binding?.encode?.adapter = encodeAdapter
        fileEncodeArray.indices.forEach { i ->
            if (fileEncodeArray[i] == parseOptions.encode) {
                binding?.encode?.setSelection(i)
                return@forEach
            }
        }
        binding?.encode?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                parseOptions.encode = fileEncodeArray[position]
                readData()
            }
        }

        // The switch starts from the restored option, and each toggle stores it and reparses.
        binding?.hasHeaderSwitch?.setChecked(parseOptions.hasHeader)
        binding?.hasHeaderSwitch?.setOnCheckedChangeListener { _, isChecked ->
            parseOptions.hasHeader = isChecked
            readData()
        }

        binding?.recyclerView?.adapter = adapter
        (binding?.recyclerView?.layoutManager as? GridLayoutManager)?.let {
            // One grid column per cell of the widest row, or 1 when there is no adapter.
            it.setSpanCount(adapter?.maxCol ?: 1)
        }

        binding?.toggle?.setOnCheckedChangeListener(::onCheckChanged)

        return binding?.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_book_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consumes the event so the superclass does not handle the done item.
            R.id.menu_done -> {
                onDone()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the options and the URI are saved; the parsed rows are rebuilt from the file by
        // onStart.
        outState.putSerializable(PARSE_OPTIONS, parseOptions)
        outState.putParcelable(FILE_URI, fileUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        enabledLangs.clear()
        adapter = null
    }

    /**
     * Removes rows from the front while every cell in them is empty; empty rows later in the list
     * stay. A record of only spaces becomes an empty list after trimming, which none() treats as
     * empty, so e.g. [[], ["a","b"]] becomes [["a","b"]].
     */
    private fun normalize(result: ArrayList<ArrayList<String>>):
        ArrayList<ArrayList<String>> {
        // remove empty rows at the beginning
        while (result.isNotEmpty()) {
            val isRowEmpty = result.first().none { it.isNotEmpty() }
            if (isRowEmpty) result.removeAt(0) else break
        }
        return result
    }

    /**
     * Pairs show the target language and both type selectors, questions hide the type selectors,
     * and sentences also hide the target language. An unmatched id leaves contentType unchanged.
     */
    private fun onCheckChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.toggle_pairs -> {
                contentType = MultiContent.Type.PAIR
                binding?.spinnerTargetLanguage?.visibility = View.VISIBLE
                binding?.secondaryLang?.visibility = View.VISIBLE
                binding?.originalType?.visibility = View.VISIBLE
                binding?.secondaryType?.visibility = View.VISIBLE
            }
            R.id.toggle_questions -> {
                contentType = MultiContent.Type.QUESTION
                binding?.spinnerTargetLanguage?.visibility = View.VISIBLE
                binding?.secondaryLang?.visibility = View.VISIBLE
                binding?.originalType?.visibility = View.GONE
                binding?.secondaryType?.visibility = View.GONE
            }
            R.id.toggle_sentences -> {
                contentType = MultiContent.Type.SENTENCE
                binding?.spinnerTargetLanguage?.visibility = View.GONE
                binding?.secondaryLang?.visibility = View.GONE
                binding?.originalType?.visibility = View.GONE
                binding?.secondaryType?.visibility = View.GONE
            }
        }
    }

    private fun onDone() {
        when (contentType) {
            MultiContent.Type.PAIR -> processPairs()
            MultiContent.Type.QUESTION -> processQuestions()
            MultiContent.Type.SENTENCE -> processSentences()
            else -> return
        }
    }

    /**
     * Each row with at least two cells becomes one BookContent of two nodes, and shorter rows are
     * skipped. Spinner positions go through getOrNull, so a position outside the list gives null,
     * which falls back to Language.INVALID_ID or Type.TYPE_ID_WORD.
     */
    private fun processPairs() {
        val activity = activity as? CreateBookActivity ?: return
        val builder = activity.builder
        val data = adapter?.data
        // The row list is captured here; a later reparse assigns a new list to the adapter and
        // does not affect this run.
        if (data.isNullOrEmpty()) {
            showToast(getString(R.string.error_read_data))
            return
        }
        val originalLang = enabledLangs.getOrNull(binding?.spinnerOriginalLanguage
            ?.selectedItemPosition ?: 0)
        val secondaryLang = enabledLangs.getOrNull(binding?.spinnerTargetLanguage
            ?.selectedItemPosition ?: 0)
        val originalType = types.getOrNull(binding?.spinnerOriginalType?.selectedItemPosition ?: 0)
        val secondaryType = types.getOrNull(binding?.spinnerTargetType?.selectedItemPosition ?: 0)
        (builder.observeOn(MxSchedulers.concurrent)
            .map { currentBuilder: BookBuilder ->
                data.forEach {
                    // Runs on MxSchedulers.concurrent once for each BookBuilder the builder
                    // observable emits, adding every qualifying row to it.
                    if (it.size >= 2) {
                        val node1 = Node().apply {
                            this.text = it[0]
                            langId = originalLang?.id ?: Language.INVALID_ID
                            typeId = originalType?.id ?: Type.TYPE_ID_WORD
                        }
                        val node2 = Node().apply {
                            this.text = it[1]
                            langId = secondaryLang?.id ?: Language.INVALID_ID
                            typeId = secondaryType?.id ?: Type.TYPE_ID_WORD
                        }
                        currentBuilder.addContent(
                            BookContent(Book.INVALID_ID, node1, node2, 0))
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread after the rows have been added for that emission.
                activity.openInputEntries(originalLang, secondaryLang)
            }, { e ->
                showError(e, "Error", e.message)
            })).disposeBy(bag)
    }

    /**
     * Row layout: column 0 is the question and column 1 the correct answer; column 2 is not read.
     * Alternatives run from column 3 up to the first empty cell, and the cell after that empty
     * one, if any, is the explanation. Rows with fewer than four cells are skipped. The questions
     * are built on the main thread.
     */
    private fun processQuestions() {
        val activity = activity as? CreateBookActivity ?: return
        val builder = activity.builder
        val data = adapter?.data
        if (data.isNullOrEmpty()) {
            showToast(getString(R.string.error_read_data))
            return
        }
        val originalLang = enabledLangs.getOrNull(binding?.spinnerOriginalLanguage
            ?.selectedItemPosition ?: 0)
        val secondaryLang = enabledLangs.getOrNull(binding?.spinnerTargetLanguage
            ?.selectedItemPosition ?: 0)
        (builder.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ currentBuilder: BookBuilder ->
                data.forEach {
                    if (it.size < 4) return@forEach
                    var q = BookQuestion()
                    // Index 0 is the answer added as the first alternative just below.
                    q.info.answerIndex = 0
                    q.questionNode = Node().apply {
                        text = it[0]
                        langId = originalLang?.id ?: Language.INVALID_ID
                        typeId = Type.TYPE_ID_QUESTION
                    }
                    val answer = BookQuestionAlternative()
                    answer.info.order = 0
                    answer.node.apply {
                        text = it[1]
                        langId = secondaryLang?.id ?: Language.INVALID_ID
                        typeId = Type.TYPE_ID_WORD
                    }
                    q.alternatives.add(answer)
                    // alternatives start at column 3; an empty cell ends them
                    var i = 3
                    while (i < it.size) {
                        val cell = it[i++]
                        if (cell.isEmpty()) {
                            break
                        }
                        // i was already advanced, so i - 4 is the cell's position counting column
                        // 3 as 0. For [Q, A, x, B, A], B at column 3 leaves i = 4 and does not
                        // match; A at column 4 leaves i = 5, so answerIndex = 1, its index once
                        // the leading answer is removed.
                        if (cell == answer.node.text) {
                            q.info.questionOptions = q.info.questionOptions or BookQuestion.Info.OPTION_FIXED_ORDER
                            q.info.answerIndex = i - 4
                        }
                        val opt = BookQuestionAlternative()
                        // Column 3 gets order 1, after the answer's order 0.
                        opt.info.order = i - 3
                        opt.node.apply {
                            text = cell
                            langId = secondaryLang?.id ?: Language.INVALID_ID
                            typeId = Type.TYPE_ID_WORD
                        }
                        q.alternatives.add(opt)
                    }
                    // Reached after a break on an empty cell; i then points just past it. When the
                    // loop ran to the end, i equals the size and there is no explanation.
                    if (i < it.size) {
                        q.info.explanation = it[i]
                    }
                    // When fixedOrder() is true, the separately added answer at index 0 is dropped
                    // and orders are renumbered from 0, so the alternatives keep their column
                    // order and answerIndex points into that list.
                    if (q.fixedOrder()) {
                        q.alternatives.removeAt(0)
                        i = 0
                        q.alternatives.forEach { alt ->
                            alt.info.order = i++
                        }
                    }
                    currentBuilder.addContent(MultiContent(q))
                }
                // Checks the builder's whole contents, not only what this run added.
                if (currentBuilder.contents.isEmpty()) {
                    showError("Error", "wrong format?")
                } else {
                    activity.openInputEntries(originalLang, secondaryLang)
                }
            }, { e ->
                showError(e, "Error", e.message)
            })).disposeBy(bag)
    }

    /**
     * Uses only the first cell of each row as a sentence node. getImportantWordsInSentences turns
     * the nodes into sentences, and the builder's contents are replaced by them before entry input
     * opens with no secondary language.
     */
    private fun processSentences() {
        val activity = activity as? CreateBookActivity ?: return
        val data = adapter?.data
        if (data.isNullOrEmpty()) {
            showToast(getString(R.string.error_read_data))
            return
        }
        val originalLang = enabledLangs.getOrNull(binding?.spinnerOriginalLanguage
            ?.selectedItemPosition ?: 0)
        (activity.builder.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ builder: BookBuilder ->
                val nodes: ArrayList<Node> = ArrayList()
                data.forEach {
                    // Skips rows with no cells.
                    if (it.isNotEmpty().not()) return@forEach
                    val node = Node().apply {
                        text = it[0]
                        langId = originalLang?.id ?: Language.INVALID_ID
                        typeId = Type.TYPE_ID_SENTENCE
                    }
                    nodes.add(node)
                }
                (searcher().getImportantWordsInSentences(nodes)
                    .subscribe({ sentences ->
                        builder.clearContents()
                        // clearContents runs first, so earlier builder contents do not remain next
                        // to the sentences.
                        sentences.forEach {
                            builder.addContent(MultiContent(it))
                        }
                        activity.openInputEntries(originalLang, null)
                    }, { e ->
                        showError(e, "Error", e.message)
                    })).disposeBy(bag)
            }, { })).disposeBy(bag)
    }

    /**
     * Replaces the rows, recomputes the widest row, resets the grid span to it and redraws every
     * item.
     */
    private fun updateData(data: ArrayList<ArrayList<String>>) {
        adapter?.data = data
        adapter?.updateMaxCol()
        (binding?.recyclerView?.layoutManager as? GridLayoutManager)?.let {
            it.setSpanCount(adapter?.maxCol ?: 1)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Needs fileUri to be non-null; readData returns before calling this when it is null. Parsing
     * and trimming run on MxSchedulers.concurrent and header removal on the main thread.
     */
    private fun readCSV(dataChanged: Boolean = false) {
        (Observable.just(fileUri!!)
            .observeOn(MxSchedulers.concurrent)
            .map {
                val result = arrayListOf<ArrayList<String>>()
                val inputStream = MxApp.context.contentResolver.openInputStream(it)
                // The charset comes from the chosen encoding, so a wrong choice changes how bytes
                // become text.
                val fileStream = BufferedReader(InputStreamReader(inputStream,
                    parseOptions.encode.charset))
                val records = fileStream.use { reader ->
                    // skip a leading byte order mark
                    if (parseOptions.encode == FileEncode.UTF_8) {
                        // mark allows a reset after reading one character. The UTF-8 decoder turns
                        // a byte order mark into U+FEFF, which is skipped; any other first
                        // character is put back.
                        reader.mark(16)
                        if (reader.read() != 0xFEFF) {
                            reader.reset()
                        }
                    }
                    // All records are read into memory while the reader is open; use closes it
                    // afterwards.
                    CSVParser(reader, parseOptions.format.csvFormat).getRecords()
                }
                for (record in records) {
                    // A record is skipped only if every cell is empty; whitespace-only cells pass
                    // here and become empty after trimming.
                    if (record.any { data -> data.isNotEmpty() }) {
                        val csvData = ArrayList<String>().apply { addAll(record) }
                        val trimmedData = ArrayList(csvData.map { item -> item.trim() })
                        // Trailing empty cells are cut, so ["a ", " b", "", ""] becomes ["a", "b"]
                        // and the row's width ends at its last non-empty cell.
                        while (trimmedData.isNotEmpty() && trimmedData.last().isEmpty()) {
                            trimmedData.removeAt(trimmedData.size - 1)
                        }
                        result.add(trimmedData)
                    }
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // With no rows left, removeAt(0) throws, which reaches the error callback and
                // shows the read-error toast.
                if (parseOptions.hasHeader) {
                    val header = it.removeAt(0)
                    // Only a newly picked file may move the language spinners; a reparse after an
                    // option change keeps the user's choices.
                    if (dataChanged) {
                        setLanguageHeader(header)
                    }
                }
            }
            .observeOn(Schedulers.io())
            .map { normalize(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                (activity as? Load)?.setLoading(false)
            }
            .subscribe({ data ->
                if (dataChanged && data.isEmpty()) {
                    // For a newly picked file an empty result only shows a toast and keeps the
                    // previous rows; on a reparse even an empty result replaces the grid.
                    showToast(getString(R.string.error_read_data))
                } else {
                    updateData(data)
                }
            }, { e ->
                showToast(e, getString(R.string.error_read_data))
            })).disposeBy(bag)
    }

    /**
     * The first header cell is looked up as a language code and, if it names an enabled language,
     * selects it in the original spinner; the second cell does the same for the target spinner.
     * Unknown codes or languages not enabled leave the selection unchanged.
     */
    private fun setLanguageHeader(header: ArrayList<String>) {
        header.getOrNull(0)?.let { theHeader ->
            lm().getLangByGivenCode(theHeader)?.let {
                enabledLangs.indices.forEach { i ->
                    if (it.id == enabledLangs[i].id) {
                        binding?.spinnerOriginalLanguage?.setSelection(i)
                    }
                }
            }
        }
        header.getOrNull(1)?.let { theHeader ->
            lm().getLangByGivenCode(theHeader)?.let {
                enabledLangs.indices.forEach { i ->
                    if (it.id == enabledLangs[i].id) {
                        binding?.spinnerTargetLanguage?.setSelection(i)
                    }
                }
            }
        }
    }

    /**
     * Reads the whole file into a byte array and hands it to bm().parseXlsx. The rows it emits
     * then go through the same filtering, trimming, header handling and normalize steps as
     * readCSV.
     */
    private fun readXlsx(dataChanged: Boolean = false) {
        (Observable.just(fileUri!!)
            .observeOn(MxSchedulers.concurrent)
            .map {
                val inputStream = MxApp.context.contentResolver.openInputStream(it)
                inputStream?.use {
                    it.readBytes()
                }
            }
            .flatMap {
                // A stream that could not be opened leaves null here, and the !! then ends the
                // chain in the error callback with the read-error toast.
                bm().parseXlsx(it!!)
            }
            .observeOn(MxSchedulers.concurrent)
            .map {
                val result = arrayListOf<ArrayList<String>>()
                it.forEach { record ->
                    if (record.any { content -> content.isNotEmpty() }) {
                        val trimmedData = ArrayList(record.map { item -> item.trim() })
                        while (trimmedData.isNotEmpty() && trimmedData.last().isEmpty()) {
                            trimmedData.removeAt(trimmedData.size - 1)
                        }
                        result.add(trimmedData)
                    }
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Same header handling as readCSV, including the error when no rows remain.
                if (parseOptions.hasHeader) {
                    val header = it.removeAt(0)
                    if (dataChanged) {
                        setLanguageHeader(header)
                    }
                }
            }
            .observeOn(Schedulers.io())
            .map { normalize(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                (activity as? Load)?.setLoading(false)
            }
            .subscribe({ data ->
                if (dataChanged && data.isEmpty()) {
                    showToast(getString(R.string.error_read_data))
                } else {
                    updateData(data)
                }
            }, { e ->
                showToast(e, getString(R.string.error_read_data))
            })).disposeBy(bag)
    }

    private fun showFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        val mimeTypes = arrayOf("text/*",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(
                Intent.createChooser(intent, getString(R.string.select_a_file_to_import)),
                READ_REQUEST_CODE)
        } catch (ex: ActivityNotFoundException) {
            // Reached when no app can handle the chooser intent.
            showError(getString(R.string.error_open_file_manager), "")
        }

    }

    /**
     * Does nothing when no file is chosen. It turns the loading indicator on, and the reader
     * pipelines turn it off in doAfterTerminate on success or error. The two Excel MIME types go
     * to readXlsx; anything else, including text/csv or a null type, goes to readCSV.
     */
    fun readData(dataChanged: Boolean = false) {
        val fileUri = fileUri ?: return
        (activity as? Load)?.setLoading(true)
        val mimeType = MxApp.context.contentResolver.getType(fileUri)
        if (mimeType != null && mimeType.contains("application/vnd.ms-excel")
            || mimeType != null && mimeType.contains("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        ) {
            readXlsx(dataChanged)
        } else {
            readCSV(dataChanged)
        }
    }

}
