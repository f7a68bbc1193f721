/*
 * Builds the screen for creating a scholarship for one book, whose id comes from the fragment
 * arguments. onCreateView sets up three target editor cards, a totals card and a language spinner.
 * onStart takes the ScholarshipInfo held by the hosting activity and wraps each target card in a
 * TargetEditHelper seeded with its saved edit state. Every target change, text edit or points
 * update recomputes the total cost, the remaining balances and whether the create button is
 * enabled. done() validates the input, appends the finalized targets, sends the scholarship, and
 * removes those targets again if the request fails.
 */
package com.ralvomex.view.scholarship.edit

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ibm.icu.text.NumberFormat
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEditScholarshipTargetBinding
import com.ralvomex.databinding.CardViewEditScholarshipTotalBinding
import com.ralvomex.databinding.FragmentCreateScholarshipBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.Language
import com.ralvomex.models.points.AllPoints
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.models.scholarship.ScholarshipTarget
import com.ralvomex.util.ScholarshipValidation
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class CreateScholarshipFragment : MxFragment(), Pikkel by PikkelDelegate() {
    companion object {
        val BOOK_ID = "bookId"

        /**
         * Puts the book id into the arguments bundle, where onCreate reads it back.
         */
        fun get(bookId: Long): CreateScholarshipFragment {
            val fragment = CreateScholarshipFragment()
            val args = Bundle()
            args.putLong(BOOK_ID, bookId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the same object as the hosting activity; it is assigned in onStart, and the spinner,
     * check() and done() all write into its scholarship.
     */
    var scholarshipInfo: ScholarshipInfo? = null

    var binding: FragmentCreateScholarshipBinding? = null

    var studyTargetBinding: CardViewEditScholarshipTargetBinding? = null

    var memorizeTargetBinding: CardViewEditScholarshipTargetBinding? = null

    var allTargetBinding: CardViewEditScholarshipTargetBinding? = null

    var totalBinding: CardViewEditScholarshipTotalBinding? = null

    var studyTargetHelper: TargetEditHelper? = null

    var memorizeTargetHelper: TargetEditHelper? = null

    var allTargetHelper: TargetEditHelper? = null

    /**
     * ICU formatter for the default locale, used for the cost and balance texts on the totals
     * card.
     */
    val numberFormat: NumberFormat = NumberFormat.getInstance()

    /**
     * These three fields go through the Pikkel state delegate, so they are written by
     * saveInstanceState and read back by restoreInstanceState in onCreate. onStart passes them to
     * new helpers, which lets edits survive recreation.
     */
    var studyTargetEditState by state(TargetEditState())

    var memorizeTargetEditState by state(TargetEditState())

    var allTargetEditState by state(TargetEditState())

    var points: AllPoints? = null

    /**
     * Signals changes that do not come from a target helper, such as title or description edits
     * and newly arrived points, so that the totals stream recomputes.
     */
    private val inputChanged: PublishSubject<Unit> = PublishSubject.create()

    var book: Book? = null

    var enabledLangs: List<Language> = emptyList()

    var bookId: Long = Book.INVALID_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        // Falls back to INVALID_ID when there are no arguments or no stored id; onStart then shows
        // an error and stops.
        bookId = arguments?.getLong(BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_scholarship, container, false)

        // Reuses a view with this tag if the inflated hierarchy already holds one. Otherwise it
        // inflates the card, tags it and appends it, so each card exists once under its tag. The
        // same pattern repeats for the memorize, all and total cards.
        binding?.root?.findViewWithTag<LinearLayout>("study")?.let {
            studyTargetBinding = DataBindingUtil.bind(it)
        } ?: run {
            studyTargetBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_edit_scholarship_target, binding?.linearLayout, false)
            studyTargetBinding?.root?.tag = "study"
            binding?.linearLayout?.addView(studyTargetBinding?.root)
        }

        binding?.root?.findViewWithTag<LinearLayout>("memorize")?.let {
            memorizeTargetBinding = DataBindingUtil.bind(it)
        } ?: run {
            memorizeTargetBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_edit_scholarship_target, binding?.linearLayout, false)
            memorizeTargetBinding?.root?.tag = "memorize"
            binding?.linearLayout?.addView(memorizeTargetBinding?.root)
        }

        binding?.root?.findViewWithTag<LinearLayout>("all")?.let {
            allTargetBinding = DataBindingUtil.bind(it)
        } ?: run {
            allTargetBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_edit_scholarship_target, binding?.linearLayout, false)
            allTargetBinding?.root?.tag = "all"
            binding?.linearLayout?.addView(allTargetBinding?.root)
        }

        binding?.root?.findViewWithTag<LinearLayout>("total")?.let {
            totalBinding = DataBindingUtil.bind(it)
        } ?: run {
            totalBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_edit_scholarship_total, binding?.linearLayout, false)
            totalBinding?.root?.tag = "total"
            binding?.linearLayout?.addView(totalBinding?.root)
        }

        totalBinding?.buttonPurchase?.setOnClickListener {
            BrowserActivity.openWithPurchasePoints(context!!)
        }

        totalBinding?.buttonCreate?.setOnClickListener {
            done()
        }

        // Language
        enabledLangs = user.langs.map { it.language }

        binding?.languageSpinner?.apply {
            adapter = ArrayAdapter(this@CreateScholarshipFragment.context!!, android.R.layout.simple_spinner_dropdown_item,
                    enabledLangs.map { lm().getLocale(it.id)?.displayName ?: it.code })
        }

        binding?.languageSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position outside enabledLangs stores INVALID_ID as the language. Nothing is
                // stored until onStart has set scholarshipInfo.
                scholarshipInfo?.scholarship?.langId = enabledLangs.getOrNull(position)?.id
                        ?: Language.INVALID_ID
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // When a helper has not been created yet, the previous state is kept. Only after that does
        // saveInstanceState write these fields to the bundle.
        studyTargetEditState = studyTargetHelper?.getState() ?: studyTargetEditState
        memorizeTargetEditState = memorizeTargetHelper?.getState() ?: memorizeTargetEditState
        allTargetEditState = allTargetHelper?.getState() ?: allTargetEditState

        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // The watchers are added here and removed in onStop, so repeated start and stop cycles
        // never register them twice.
        binding?.description?.addTextChangedListener(changeWatcher)
        binding?.title?.addTextChangedListener(changeWatcher)

        // Any id at or below INVALID_ID stops setup before helpers or subscriptions are created.
        if (bookId <= Book.INVALID_ID) {
            showError("Invalid book", "id: $bookId")
            return
        }

        val acitivity = activity as? CreateScholarshipAcitivity ?: return

        scholarshipInfo = acitivity.scholarshipInfo

        binding?.scholarship = scholarshipInfo?.scholarship

        // Selects the spinner entry whose language matches the scholarship's langId. When none
        // matches, the spinner keeps its default selection.
        for ((i, language) in enabledLangs.withIndex()) {
            val scholarship = scholarshipInfo?.scholarship
            if (scholarship != null && scholarship.langId == language.id) {
                binding?.languageSpinner?.setSelection(i)
                break
            }
        }

        // Each helper starts from the state saved for its card, and its subscriptions go into the
        // shared bag.
        studyTargetBinding?.let { studyTargetHelper = TargetEditHelper(it, studyTargetEditState, ScholarshipTarget.STUDY, bag) }
        memorizeTargetBinding?.let { memorizeTargetHelper = TargetEditHelper(it, memorizeTargetEditState, ScholarshipTarget.MEMORIZE, bag) }
        allTargetBinding?.let { allTargetHelper = TargetEditHelper(it, allTargetEditState, ScholarshipTarget.MEMORIZE_ALL, bag) }

        // Any emission from the three helpers or from inputChanged reruns the whole computation
        // below. The first map turns each emission into a flag that is true when creation must be
        // blocked.
        Observable.merge<Any>(
                studyTargetHelper!!.changed,
                memorizeTargetHelper!!.changed,
                allTargetHelper!!.changed,
                inputChanged)
                // Creation is blocked on any target error or when every subtotal is zero
                .map { studyTargetHelper!!.hasError() || memorizeTargetHelper!!.hasError() || allTargetHelper!!.hasError() ||
                        (studyTargetHelper!!.subtotal.value == 0L && memorizeTargetHelper!!.subtotal.value == 0L &&
                                allTargetHelper!!.subtotal.value == 0L) }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The total adds the cost of every targetUsers entry to the three target
                    // subtotals; a missing piece counts as 0.
                    val totalCost = (scholarshipInfo?.targetUsers?.map { it.cost }?.sum() ?: 0L) +
                            (studyTargetHelper?.subtotal?.value ?: 0L) +
                            (memorizeTargetHelper?.subtotal?.value ?: 0L) +
                            (allTargetHelper?.subtotal?.value ?: 0L)

                    scholarshipInfo?.scholarship?.totalCost = totalCost

                    // Limited scholarship points are used first and any shortfall comes out of the
                    // ordinary points. For example, limited 300, cost 500 and points 150 give
                    // -200, then scholarship 0 and ordinary -50, which disables the button.
                    var scholarshipPointsRemaining = (points?.totalLimitedPoints ?: 0L) - totalCost
                    var monoPointsRemaining = points?.points?.value ?: 0L

                    if (scholarshipPointsRemaining < 0) {
                        monoPointsRemaining += scholarshipPointsRemaining
                        scholarshipPointsRemaining = 0L
                    }

                    totalBinding?.totalCost?.text = numberFormat.format(totalCost)
                    totalBinding?.scholarshipPointsRemaining?.text = numberFormat.format(scholarshipPointsRemaining)
                    totalBinding?.monoPointsRemaining?.text = numberFormat.format(monoPointsRemaining)

                    // The button is disabled by the earlier flag, by a negative ordinary balance,
                    // or by check() failing. check() also copies a valid title and description
                    // into the scholarship.
                    it || monoPointsRemaining < 0 || !check()
                }
                .subscribe { totalBinding?.buttonCreate?.isEnabled = !it }
                .disposeBy(bag)

        // Each points update is stored and then pushed through inputChanged, so the balances are
        // recomputed against the new figures.
        pm().getPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { totalBinding?.points = it; points = it; inputChanged.onNext(Unit) }
                .disposeBy(bag)

        pm().update()

        // The loaded book is shown and kept in book; done() refuses to submit until it is set.
        bm().getBook(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding?.book = it.book
                    im().loadBookIcon(binding?.bookIcon, it.book)
                    book = it.book
                }, { showError(it, "Couldn't get book.", "") })
                .disposeBy(bag)
    }

    override fun onStop() {
        super.onStop()
        binding?.description?.removeTextChangedListener(changeWatcher)
        binding?.title?.removeTextChangedListener(changeWatcher)
    }

    val changeWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            check()
            inputChanged.onNext(Unit)
        }
    }

    /**
     * Returns false when scholarshipInfo is null, without marking any field. Otherwise it sets an
     * error on each invalid field, and it writes the title and description into the scholarship
     * only when both pass.
     */
    private fun check(): Boolean {
        val scholarship = scholarshipInfo ?: return false
        val title = binding?.title?.text?.toString()
        val titleError = ScholarshipValidation.title(title)
        titleError?.let {
            binding?.title?.error = it
        }

        val description = binding?.description?.text?.toString()
        val descriptionError = ScholarshipValidation.description(description)
        descriptionError?.let {
            binding?.description?.error = it
        }

        return if (titleError == null && descriptionError == null) {
            scholarship.scholarship.apply {
                this.title = title
                this.description = description
            }
            true
        } else {
            false
        }
    }

    /**
     * Checks run in this order: text fields, then the loaded book, then each target helper. Only
     * after all of them pass does it modify the scholarship.
     */
    private fun done() {
        if (!check()) {
            return
        }

        if (book == null) {
            showMessage("Error")
            return
        }

        if (studyTargetHelper?.hasError() ?: false) {
            showMessage("Error")
            return
        }

        if (memorizeTargetHelper?.hasError() ?: false) {
            showMessage("Error")
            return
        }

        if (allTargetHelper?.hasError() ?: false) {
            showMessage("Error")
            return
        }

        val scholarship = scholarshipInfo ?: run {
            showMessage("Error")
            return
        }

        // Records how many targets existed before this attempt, so the failure handler can remove
        // only the ones added here.
        val targetCount = scholarship.targets.size

        // finalize() may return null, and then no target is added for that card.
        studyTargetHelper?.finalize()?.let {
            scholarship.targets.add(it)
        }

        memorizeTargetHelper?.finalize()?.let {
            scholarship.targets.add(it)
        }

        allTargetHelper?.finalize()?.let {
            scholarship.targets?.add(it)
        }

        scholarship.book = book

        (activity as? Load)?.setLoading(true)

        // Loading is switched off after the request terminates. On success the activity is
        // replaced with the new scholarship's page, using the id returned by the server.
        sm().createScholarship(scholarship)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { (activity as? Load)?.setLoading(false) }
                .subscribe({
                    val id = it.scholarship.id
                    BrowserActivity.replaceWithScholarship((activity as? CreateScholarshipAcitivity)!!, id)
                }, {
                    (activity as? Load)?.setLoading(false)
                    // Removes the targets appended by this call, so that a retry after a failed
                    // request does not submit them twice.
                    scholarship.targets.subList(targetCount, scholarship.targets.size).clear()
                    showError(it, "Couldn't create scholarship.", "")
                })
                .disposeBy(bag)
    }

}
