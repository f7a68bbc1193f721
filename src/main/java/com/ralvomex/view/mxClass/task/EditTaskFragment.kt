/*
 * Lets the user create or edit a class task: a deadline date and time, an optional start date, a
 * book, and, when creating, an optional study plan with a day count and an advance strategy. The
 * factory methods put the ids into arguments, and onCreate copies them into taskInfo before any
 * saved state is restored. Listeners set in onCreateView change taskInfo.task in place and push it
 * back into the binding. onStart loads the class, and when editing also the task, until
 * initialized is set. onDone checks the description and then creates the task (laying out a plan
 * first if one is set) or updates it through scm().
 */
package com.ralvomex.view.mxClass.task

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditTaskBinding
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.Book
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanStatus
import com.ralvomex.models.plan.StudyPlanStrategy
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.util.StudyPlanValidation
import com.ralvomex.util.TaskValidation
import com.ralvomex.view.book.SelectBookFragment
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.joda.time.LocalDate
import org.joda.time.MutableDateTime

/**
 * The Pikkel delegate supplies state(), saveInstanceState and restoreInstanceState, so properties
 * declared with state are written to and read back from the fragment's Bundle.
 */
class EditTaskFragment : BrowserContent(), Pikkel by PikkelDelegate() {

  companion object {

    val ARG_TASK_ID = "arg_task_id"
    val ARG_CLASS_ID = "arg_class_id"

    val CODE_SELECT_BOOK = 200

    /**
     * ARG_TASK_ID is left out, so onCreate falls back to ClassTask.INVALID_ID and isForCreate is
     * true.
     */
    fun getForCreate(classId: Long): BrowserContent {
      val fragment = EditTaskFragment()
      val args = Bundle()
      args.putLong(ARG_CLASS_ID, classId)
      fragment.arguments = args
      return fragment
    }

    fun getForEdit(classId: Long, taskId: Long): BrowserContent {
      val fragment = EditTaskFragment()
      val args = Bundle()
      args.putLong(ARG_CLASS_ID, classId)
      args.putLong(ARG_TASK_ID, taskId)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * The one model object that every listener edits in place; it is kept in saved state, so edits
   * survive recreation.
   */
  var taskInfo by state(ClassTaskInfo())

  /**
   * Set true only after the class has loaded (and the task too, when editing); after a restore
   * onStart just rebinds instead of fetching again.
   */
  var initialized by state(false)

  /**
   * Not kept in saved state and cleared in onDestroy; onStart calls loadClassInfo when it is null.
   */
  var classInfo: ClassInfo? = null

  var binding: FragmentEditTaskBinding? = null

  /**
   * onCreate always gives taskInfo a fresh StudyPlanInfo, so a new screen starts with the plan
   * turned on unless restored state holds null.
   */
  private fun createPlan(): Boolean = taskInfo.planInfo != null

  private val isForCreate get() =
    taskInfo.task.id == ClassTask.INVALID_ID

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val task = taskInfo.task
    // The ids from the arguments are set first; restoreInstanceState then runs last, so a saved
    // taskInfo takes the place of these defaults.
    task.id = arguments?.getLong(ARG_TASK_ID, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID
    task.classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
    taskInfo.planInfo = StudyPlanInfo()
    restoreInstanceState(savedInstanceState)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    this.binding = DataBindingUtil.inflate<FragmentEditTaskBinding>(
      inflater,
      R.layout.fragment_edit_task,
      container,
      false,
    )
    binding?.setIsForCreate(this.isForCreate)
    binding?.setCreatePlan(this.createPlan())
    binding?.buttonDone?.setOnClickListener { onDone(it!!) }
    // A null key listener stops keyboard editing; the touch listener opens a picker only on
    // ACTION_UP and returns true to consume that event.
    binding?.limitDateEditText?.setKeyListener(null)
    binding?.limitDateEditText?.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        // No dialog opens while limit is null (switch off). Joda months run 1–12 and the picker's
        // run 0–11, so March (3) is passed as 2.
        taskInfo.task.limit?.let { limit ->
          context?.let { context ->
            DatePickerDialog(
              context,
              android.R.style.Theme_Material_Light_Dialog,
              DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                onDateSet(view, year, monthOfYear, dayOfMonth)
              },
              limit.year,
              limit.monthOfYear - 1,
              limit.dayOfMonth,
            ).show()
          }
        }
        true
      } else {
        false
      }
    }
    binding?.limitTitmeEditText?.setKeyListener(null)
    binding?.limitTitmeEditText?.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        // The last argument false asks for a 12-hour clock. The dialog starts from the current
        // limit, and onTimeSet changes only the hour and minute.
        taskInfo.task.limit?.let { limit ->
          TimePickerDialog(
            context,
            android.R.style.Theme_Material_Light_Dialog,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
              onTimeSet(view, hourOfDay, minute)
            },
            limit.hourOfDay,
            limit.minuteOfHour,
            false,
          ).show()
        }
        true
      } else {
        false
      }
    }
    // Turning the switch on sets a default only when there is no limit yet, so an existing
    // deadline is kept. The seconds are zeroed, e.g. 14:37:52 becomes 14:37:00.
    binding?.limitSwitch?.setOnCheckedChangeListener { button, checked ->
      if (checked) {
        if (taskInfo.task.limit == null) {
          val now = MutableDateTime.now()
          now.setSecondOfMinute(0)
          taskInfo.task.limit = now.toDateTime()
          binding?.setTask(taskInfo.task)
        }
      } else {
        taskInfo.task.limit = null
        binding?.setTask(taskInfo.task)
      }
    }
    binding?.startDateEditText?.setKeyListener(null)
    binding?.startDateEditText?.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        taskInfo.task.start?.let { start ->
          context?.let { context ->
            DatePickerDialog(
              context,
              android.R.style.Theme_Material_Light_Dialog,
              DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                onStartDateSet(view, year, monthOfYear, dayOfMonth)
              },
              start.year, start.monthOfYear - 1, start.dayOfMonth,
            ).show()
          }
        }
        true
      } else {
        false
      }
    }
    // Turning it on defaults the start to today only if it is unset; turning it off clears it. The
    // binding is refreshed each time.
    binding?.startSwitch?.setOnCheckedChangeListener { button, checked ->
      if (checked) {
        if (taskInfo.task.start == null) {
          taskInfo.task.start = LocalDate.now()
          binding?.setTask(taskInfo.task)
        }
      } else {
        taskInfo.task.start = null
        binding?.setTask(taskInfo.task)
      }
    }
    // The book can be chosen only when creating; onDialogResult also ignores book results while
    // editing.
    if (isForCreate) {
      binding?.bookLayout?.setOnClickListener {
        browser?.openSelectBook(this, CODE_SELECT_BOOK, classInfo?.clazz?.id ?: MxClass.INVALID_ID, false)
      }
    }
    // If a plan already exists it is kept rather than replaced. A new plan's default strategy is
    // shown in the radio group, and updateDuration suggests a day count once a book is chosen.
    binding?.studyPlanSwitch?.setOnCheckedChangeListener { button, checked ->
      if (checked) {
        if (taskInfo.planInfo != null) {
          return@setOnCheckedChangeListener
        }
        taskInfo.planInfo = StudyPlanInfo()
        when (taskInfo.planInfo?.studyPlan?.advanceStrategy) {
          StudyPlanStrategy.Stay.rawValue -> binding?.advanceRadioGroup?.check(R.id.advance_strategy_stay)
          StudyPlanStrategy.Move.rawValue -> binding?.advanceRadioGroup?.check(R.id.advance_strategy_move)
        }
        binding?.setCreatePlan(true)
        updateDuration()
      } else {
        taskInfo.planInfo = null
        binding?.setCreatePlan(false)
      }
    }
    // The picker values run 1..MAX_DAY_COUNT, and the displayed labels need one entry per value;
    // the map below makes exactly that many pluralized labels.
    binding?.numPicker?.wrapSelectorWheel = false
    binding?.numPicker?.minValue = 1
    binding?.numPicker?.maxValue = StudyPlanValidation.MAX_DAY_COUNT
    val dayCounts = (1..StudyPlanValidation.MAX_DAY_COUNT).map {
      context?.resources?.getQuantityString(R.plurals.day_count, it, it)
    }
    binding?.numPicker?.displayedValues = dayCounts.toTypedArray()
    binding?.numPicker?.setOnValueChangedListener { numberPicker, oldValue, newValue ->
      taskInfo.planInfo?.studyPlan?.let {
        // The stored count is one less than the picker value: "5 days" (value 5) gives dayCount 4.
        it.dayCount = newValue - 1
      }
      binding?.numPicker?.postInvalidate()
    }
    // Shows the strategy of the current plan; with no plan, no radio button is checked.
    when (taskInfo.planInfo?.studyPlan?.advanceStrategy) {
      StudyPlanStrategy.Stay.rawValue -> binding?.advanceRadioGroup?.check(R.id.advance_strategy_stay)
      StudyPlanStrategy.Move.rawValue -> binding?.advanceRadioGroup?.check(R.id.advance_strategy_move)
    }
    // Strategy changes are stored only while a plan exists; with the plan switched off they are
    // dropped.
    binding?.advanceRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
      when (checkedId) {
        R.id.advance_strategy_stay -> {
          taskInfo.planInfo?.studyPlan?.let {
            it.advanceStrategy = StudyPlanStrategy.Stay.rawValue
          }
        }
        R.id.advance_strategy_move -> {
          taskInfo.planInfo?.studyPlan?.let {
            it.advanceStrategy = StudyPlanStrategy.Move.rawValue
          }
        }
      }
    }
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    classInfo = null
  }

  /**
   * updateDuration runs even when no book came back; it then acts only if a book was chosen
   * earlier.
   */
  override fun onDialogResult(requestCode: Int, result: DialogResultType, data: Bundle?) {
    when (requestCode) {
      CODE_SELECT_BOOK -> {
        if (!isForCreate) {
          return
        }
        // A missing or wrongly typed result gives null, and the book is left as it was.
        val book = data?.getSerializable(SelectBookFragment.RESULT_BOOK) as? Book
        if (book != null) {
          taskInfo.book = book
          binding?.setBook(book)
          im().loadBookIcon(binding?.bookIcon, book)
          taskInfo.task.bookId = book.id
        }
        updateDuration()
      }
    }
  }

  /**
   * Works only with both a plan and a chosen book. It loads the book and its memory states, turns
   * StudyPlanUtil's suggested Duration into whole days for dayCount, and moves the picker.
   * doAfterTerminate clears the loading indicator on success and on error alike.
   */
  private fun updateDuration() {
    val sp = taskInfo.planInfo?.studyPlan
    val book = taskInfo.book
    if (sp != null && book.id != Book.INVALID_ID) {
      browser?.setLoading(true)
      bm().getBook(book.id)
        .flatMap { book ->
          mm().getForBook(book)
            .map { book to it }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(Action { browser?.setLoading(false) })
        .subscribe(
          Consumer { (book, memoryStates) ->
            val duration = StudyPlanUtil.getSuggestedDuration(book, memoryStates)
            sp.dayCount = duration.standardDays.toInt()
            binding?.numPicker?.value = sp.lastPeriodNumber + 1
          },
          Consumer<Throwable> {
            // errors are ignored, the current day count stays
          },
        ).disposeBy(bag)
    }
  }

  /**
   * Only the date fields of the current limit change, so the time of day is kept; monthOfYear + 1
   * turns the picker's 0-based month into Joda's. A null limit stays null.
   */
  private fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    val date = taskInfo.task.limit?.toMutableDateTime()
    date?.setYear(year)
    date?.setMonthOfYear(monthOfYear + 1)
    date?.setDayOfMonth(dayOfMonth)
    taskInfo.task.limit = date?.toDateTime()
    binding?.setTask(taskInfo.task)
  }

  private fun onStartDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    // The picker's month is 0-based, so June (5) becomes LocalDate month 6.
    val date = LocalDate(year, monthOfYear + 1, dayOfMonth)
    taskInfo.task.start = date
    binding?.setTask(taskInfo.task)
  }

  private fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
    // Only the hour and minute change; the date and the zeroed seconds are kept.
    val date = taskInfo.task.limit?.toMutableDateTime()
    date?.setHourOfDay(hourOfDay)
    date?.setMinuteOfHour(minute)
    taskInfo.task.limit = date?.toDateTime()
    binding?.setTask(taskInfo.task)
  }

  /**
   * The description is copied from the view and checked first; setting error to null clears any
   * earlier message. loading.getAndSet(true) drops repeated taps while a request runs, and
   * doAfterTerminate sets it back to false.
   */
  fun onDone(v: View) {
    val task = taskInfo.task
    task.comment = binding?.description?.text?.toString() ?: ""
    val error = TaskValidation.description(taskInfo.task.comment)
    binding?.descriptionLayout?.error = error
    if (error != null) {
      return
    }
    if (!loading.getAndSet(true)) {
      browser?.setLoading(true)
      if (isForCreate) {
        // The user, status and book are copied into the plan before the request is chosen; with no
        // plan the safe calls do nothing and only the task is created.
        val planInfo = taskInfo.planInfo
        planInfo?.studyPlan?.userId = user.id
        planInfo?.studyPlan?.status = StudyPlanStatus.ActiveTask.rawValue
        planInfo?.studyPlan?.bookId = taskInfo.task.bookId
        (if (planInfo == null) {
          scm().createTask(taskInfo.task)
        } else {
          // layAPlan runs on MxSchedulers.priority with the book and its memory states. Its return
          // value is not passed on: createPlanTask receives the whole taskInfo, which holds
          // planInfo.
          bm().getBook(taskInfo.task.bookId)
            .flatMap { book ->
              mm().getForBook(book)
                .map { book to it }
            }.observeOn(MxSchedulers.priority)
            .map { (book, memoryStates) ->
              StudyPlanUtil.layAPlan(planInfo, book, memoryStates)
            }
            .flatMap { scm().createPlanTask(taskInfo) }
        }).observeOn(AndroidSchedulers.mainThread())
          .doAfterTerminate(Action {
            loading.set(false)
            browser?.setLoading(false)
          })
          .subscribe(
            Consumer {
              // On success the screen closes by going back.
              browser?.onBackPressed()
            },
            Consumer { e ->
              showMessage(e, getString(R.string.couldnt_create_a_task))
            },
          ).disposeBy(bag)
      } else {
        // Editing sends only the task; plan fields are not sent.
        scm().updateTask(taskInfo.task.classId, taskInfo.task)
          .observeOn(AndroidSchedulers.mainThread())
          .doAfterTerminate(Action {
            loading.set(false)
            browser?.setLoading(false)
          })
          .subscribe(
            Consumer {
              browser?.onBackPressed()
            },
            Consumer { e ->
              showMessage(e, getString(R.string.couldnt_update_the_task))
            },
          ).disposeBy(bag)
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    saveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    // Resize mode lets the layout shrink above the keyboard while this screen is visible; onStop
    // sets pan mode again.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    if (isForCreate) {
      browser?.setTitle(getString(R.string.create_task))
    } else {
      browser?.setTitle(getString(R.string.edit_task))
    }
    when {
      // After a restore or a return to this screen, the saved taskInfo is rebound; only the class
      // is fetched again, because classInfo is not saved.
      initialized -> {
        binding?.setTask(taskInfo.task)
        binding?.setBook(taskInfo.book)
        im().loadBookIcon(binding?.bookIcon, taskInfo.book)
        val classInfo = classInfo
        if (classInfo == null) {
          loadClassInfo()
        } else {
          binding?.className?.text = classInfo.clazz?.name
          im().loadClassIcon(binding?.classIcon, classInfo.clazz)
        }
      }
      // A new task needs only its class; the class id returned by the server replaces the one from
      // the arguments.
      isForCreate -> {
        (activity as? Load)?.setLoading(true)
        scm().getClass(taskInfo.task.classId)
          .observeOn(AndroidSchedulers.mainThread())
          .doAfterTerminate(Action { (activity as? Load)?.setLoading(false) })
          .subscribe(
            Consumer {
              binding?.className?.text = it.clazz.name
              im().loadClassIcon(binding?.classIcon, it.clazz)
              taskInfo.task.classId = it.clazz.id
              binding?.setBook(taskInfo.book)
              im().loadBookIcon(binding?.bookIcon, taskInfo.book)

              initialized = true
              classInfo = it
            },
            Consumer { e ->
              showError(e, getString(R.string.couldnt_get_the_class), "")
            }).disposeBy(bag)
      }
      // When editing, a bookId still at INVALID_ID means the task has not loaded yet. Because
      // doAfterTerminate sits before flatMap, the loading indicator clears when the task stream
      // ends, before the class arrives.
      taskInfo.task.bookId == Book.INVALID_ID -> {
        (activity as? Load)?.setLoading(true)
        scm().getTask(taskInfo.task.classId, taskInfo.task.id)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(Consumer {
            // Replaces the whole model, including the plan made in onCreate; a null item leaves it
            // unchanged.
            it?.let { taskInfo = it }
          })
          .doAfterTerminate(Action { (activity as? Load)?.setLoading(false) })
          .flatMap { scm().getClass(taskInfo.task.classId) }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            Consumer {
              classInfo = it
              binding?.setTask(taskInfo.task)
              binding?.setBook(taskInfo.book)
              im().loadBookIcon(binding?.bookIcon, taskInfo.book)
              binding?.className?.text = it.clazz.name
              im().loadClassIcon(binding?.classIcon, it.clazz)

              // Set only after both the task and the class are bound, so a failure leads onStart
              // to try again next time.
              initialized = true
            },
            Consumer { e ->
              showError(e, getString(R.string.couldnt_get_the_task), "")
              e.printStackTrace()
            }).disposeBy(bag)
      }
      else -> {}
    }
  }

  /**
   * Used only when restored state lacks classInfo; if it fails, the screen shows a toast and
   * closes.
   */
  private fun loadClassInfo() {
    scm().getClass(taskInfo.task.classId).observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        Consumer {
          classInfo = it
          binding?.className?.text = it.clazz.name
          im().loadClassIcon(binding?.classIcon, it.clazz)
        }, Consumer { e ->
          showToast(e, getString(R.string.couldnt_get_the_class))
          browser?.onBackPressed()
        },
      ).disposeBy(bag)
  }

  override fun onStop() {
    super.onStop()
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    val task = taskInfo.task
    // Keeps the typed description in taskInfo, so the next onStart rebinds it with the task.
    task.comment = binding?.description?.text?.toString() ?: ""
  }
}
