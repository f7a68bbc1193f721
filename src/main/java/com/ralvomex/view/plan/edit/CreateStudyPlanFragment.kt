/*
 * Builds a screen where the user lays out a study plan for one book, all edits going into the
 * single `studyPlanInfo` object that is re-bound to the layout after each change. `onCreate` seeds
 * that object from the fragment arguments and the current user. `onStart` loads the book and its
 * memory states, then applies a suggested day count. `onCreateView` wires the date picker,
 * day-count picker, start toggle and strategy radios to write into it. `done()` needs the data
 * loaded in `onStart`: it builds the plan off the main thread, saves it and opens it.
 */
package com.ralvomex.view.plan.edit

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentCreatePlanBinding
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.models.plan.StudyPlanStrategy
import com.ralvomex.util.StudyPlanValidation
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.Days
import org.joda.time.LocalDate

class CreateStudyPlanFragment : BrowserContent(), Pikkel by PikkelDelegate() {
  var studyPlanInfo by state(StudyPlanInfo())

  private var binding: FragmentCreatePlanBinding? = null
  private var book: BookWithContents? = null
  /**
   * Filled only by the load in `onStart`; while it is still empty, `done()` treats the book as
   * unavailable and refuses to lay a plan.
   */
  private var memoryStates : List<MemoryStateForContent> = listOf()

  companion object {
    var BOOK_ID = "bookId"

    // The id placed here is read back in `onCreate`.
    fun get(bookId: Long): BrowserContent {
      val f = CreateStudyPlanFragment()
      val args = Bundle()
      args.putLong(BOOK_ID, bookId)
      f.arguments = args
      return f
    }
  }

  fun done() {
    // Validation runs before the loading flag is touched, so a rejected day count only shows its
    // message on the limit-date field and leaves the screen ready for another try.
    StudyPlanValidation.dayCount(studyPlanInfo.totalDayCount)?.let {
      binding?.limitDate?.error = it
      return
    }

    // `getAndSet` lets only one submission run at a time, so repeated taps return here until the
    // flag is cleared in `doFinally` or on the early failure below.
    if (loading.getAndSet(true)) return
    val b = book
    if (b == null || memoryStates.isEmpty()) {
      loading.set(false)
      showError(getString(R.string.couldnt_lay_a_study_plan), getString(R.string.couldnt_get_the_book))
      return
    }
    browser?.setLoading(true)

    // `just(0)` only starts the chain, so that `layAPlan` runs on the priority scheduler and its
    // result feeds `createStudyPlan` before results return to the main thread.
    Observable.just(0)
        .observeOn(MxSchedulers.priority)
        .map { StudyPlanUtil.layAPlan(studyPlanInfo, b, memoryStates) }
        .flatMap { spm().createStudyPlan(it) }
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          loading.set(false)
          browser?.setLoading(false)
        }
        .subscribe({
          // Leaves this screen first, then opens the newly created plan by its id.
          browser?.onBackPressed()
          browser?.openStudyPlan(it.studyPlan.id)
        }, {
          showError(it, getString(R.string.couldnt_lay_a_study_plan), "")
        })
        .disposeBy(bag)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // If the arguments or the key are missing, the plan is tied to `Book.INVALID_ID`.
    val bookId = arguments?.getLong(BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
    studyPlanInfo.studyPlan.bookId = bookId
    studyPlanInfo.studyPlan.userId = am().getCurrentUser().id
    studyPlanInfo.studyPlan.orgId = orm().getCurrentOrg()?.id

    // By default the plan starts today on day 0; the start toggle can later replace or clear this
    // progress.
    studyPlanInfo.progress = StudyPlanProgress().apply {
      currentDay = 0
      userId = user.id
      start = LocalDate.now()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate<FragmentCreatePlanBinding>(inflater, R.layout.fragment_create_plan, container, false).apply {
      buttonDone.setOnClickListener {
        done()
      }
    }

    // The limit date is chosen only through the date picker dialog
    binding?.limitDateEditText?.keyListener = null

    // Only `ACTION_UP` is consumed, and it returns true even when no dialog opens; other touch
    // events pass through.
    binding?.limitDateEditText?.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean =
          when (event.action) {
            MotionEvent.ACTION_UP -> {
              // The dialog opens only when a limit date exists. Joda months are 1-based and the
              // picker's are 0-based, so March (3) is passed as 2.
              val now = studyPlanInfo.limit
              if (null != now) {
                context?.let { ctx ->
                  DatePickerDialog(
                      ctx,
                      android.R.style.Theme_Material_Light_Dialog,
                      DatePickerDialog.OnDateSetListener { picker, year, month, day -> onDateSet(picker, year, month, day) },
                      now.year, now.monthOfYear - 1, now.dayOfMonth
                  ).show()
                }
              }
              true
            }
            else -> false
          }
    })

    binding?.startNow?.setOnCheckedChangeListener { compound, isChecked ->
      if (isChecked) {
        studyPlanInfo.progress = StudyPlanProgress()
        studyPlanInfo.progress?.currentDay = 0
        studyPlanInfo.progress?.start = LocalDate.now()
        studyPlanInfo.progress?.userId = user.id
      } else {
        studyPlanInfo.progress = null
      }
      binding?.planInfo = studyPlanInfo
      binding?.numPicker?.invalidate()
    }

    binding?.numPicker?.displayedValues = null
    binding?.numPicker?.wrapSelectorWheel = false
    binding?.numPicker?.minValue = 1
    binding?.numPicker?.maxValue = StudyPlanValidation.MAX_DAY_COUNT

    // The label list lines up with picker values 1 to `MAX_DAY_COUNT`: entry 0 labels value 1.
    val dayCountList = mutableListOf<String?>()
    for (day in 1..StudyPlanValidation.MAX_DAY_COUNT) {
      dayCountList.add(context?.resources?.getQuantityString(R.plurals.day_count, day, day))
    }
    binding?.numPicker?.displayedValues = dayCountList.toTypedArray()

    binding?.numPicker?.setOnValueChangedListener { picker, prev, now ->
      studyPlanInfo.studyPlan.dayCount = now - 1
      binding?.planInfo = studyPlanInfo
      binding?.numPicker?.postInvalidate()
      binding?.limitDate?.error = StudyPlanValidation.dayCount(studyPlanInfo.totalDayCount)
    }

    // A stored strategy matching neither value leaves both radio buttons unchecked.
    when (studyPlanInfo.studyPlan.advanceStrategy) {
      StudyPlanStrategy.Stay.rawValue -> {
        binding?.advanceRadioGroup?.check(R.id.advance_strategy_stay)
      }
      StudyPlanStrategy.Move.rawValue -> {
        binding?.advanceRadioGroup?.check(R.id.advance_strategy_move)
      }
    }
    binding?.advanceRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
      when (checkedId) {
        R.id.advance_strategy_stay -> {
          studyPlanInfo.studyPlan.advanceStrategy = StudyPlanStrategy.Stay.rawValue
        }
        R.id.advance_strategy_move -> {
          studyPlanInfo.studyPlan.advanceStrategy = StudyPlanStrategy.Move.rawValue
        }
      }
    }

    return binding?.root
  }

  override fun onStart() {
    super.onStart()

    browser?.title = getString(R.string.lay_a_study_plan)

    binding?.planInfo = studyPlanInfo

    browser?.setLoading(true)
    // The book is bound as soon as it arrives, then its memory states are fetched, saved and used
    // to compute a suggested duration.
    bm().getBook(studyPlanInfo.studyPlan.bookId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          binding?.book = it.book
          book = it
          im().loadBookIcon(binding?.bookIcon, it.book)
        }
        .flatMap {
          mm().getForBook(it).map { states ->
            memoryStates = states
            StudyPlanUtil.getSuggestedDuration(it, states)
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          browser?.setLoading(false)
        }
        .subscribe({
          // The suggested duration is truncated to whole days with `toInt()`.
          studyPlanInfo.studyPlan.dayCount = it.standardDays.toInt()
          binding?.planInfo = studyPlanInfo
          // The picker position comes from `lastPeriodNumber + 1`, not directly from `dayCount`.
          binding?.numPicker?.value = studyPlanInfo.studyPlan.lastPeriodNumber + 1
          binding?.numPicker?.requestLayout()
        }, {
          showError(it, getString(R.string.couldnt_get_the_book), "")
        })
        .disposeBy(bag)
  }

  fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
    // The month is shifted back to 1-based. For a start of Jan 1 and a chosen Jan 11,
    // `daysBetween` gives 10, stored as `dayCount`.
    val selectedDate = LocalDate(year, month + 1, day)
    val days = Days.daysBetween(studyPlanInfo.start, selectedDate)

    studyPlanInfo.studyPlan.dayCount = days.days
    binding?.planInfo = studyPlanInfo
    binding?.limitDate?.error = StudyPlanValidation.dayCount(studyPlanInfo.totalDayCount)

    // The picker's value is not changed here; it is only redrawn.
    binding?.numPicker?.invalidate()
  }
}
