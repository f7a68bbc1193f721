/*
 * Shows one school's profile screen, with its icon, counts, latest topics and role-dependent
 * actions, and lets the user join, request to join, leave or delete it. The school id comes from
 * the fragment arguments in onCreate, and each onStart calls load, which fetches the school and
 * fills the binding. load then calls setup to rebuild the topic list and invalidates the options
 * menu so menu items match the new role. Join, leave and delete go through confirmation dialogs
 * whose results come back to onDialogResult keyed by the companion codes. Successful join and
 * leave calls reload the school.
 */
package com.ralvomex.view.school

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewCreateThreadBinding
import com.ralvomex.databinding.CardViewThreadBinding
import com.ralvomex.databinding.FragmentSchoolBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolRequest
import com.ralvomex.models.school.SchoolRequestStatus
import com.ralvomex.models.school.UserType
import com.ralvomex.util.MxUrlUtil
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.mxClass.InputCodeDialogFragment
import com.ralvomex.view.mxClass.InputCodeDialogResultReceiver
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SchoolFragment : BrowserContent(), InputCodeDialogResultReceiver {
  /*
  *   member variables
  ****************************************************************************/

  private val topicCount = 3
  /**
   * Stays INVALID_ID when no argument was given, in which case onCreateView closes the screen.
   */
  var schoolId = School.INVALID_ID
  /**
   * Null until onCreateView inflates the layout, so every access is null-safe.
   */
  var binding: FragmentSchoolBinding? = null
  /**
   * Last successful fetch result; null until the first load succeeds, and read by setup, the menu
   * and the join logic.
   */
  var school: SchoolInfo? = null
  // Leaving or deleting the school goes on while the screen is stopped; it is released at destroy.
  private val actionBag = DisposeBag()


  /*
  * private functions
  ****************************************************************************/

  private fun join() {
    // The loading indicator is cleared in doFinally, so it turns off whether the join succeeds or
    // fails.
    browser?.setLoading(true)
    scm()
        .joinSchool(schoolId)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          browser?.setLoading(false)
        }
        .subscribe({ load() }, { showToast(it, getString(R.string.couldnt_join_the_school)) })
        .disposeBy(bag)
  }

  private fun load() {
    // getAndSet returns the previous value, so a second call while a fetch is running returns here
    // and only one load runs at a time; doFinally resets the flag.
    if (loading.getAndSet(true)) return
    // The pull-to-refresh spinner is shown only on the first load, while no school is bound yet.
    if (binding?.school == null) {
      binding?.refresh?.isRefreshing = true
    }

    scm()
        .getSchool(schoolId)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          loading.set(false)
          binding?.refresh?.isRefreshing = false
        }
        .subscribe({ info ->
          school = info
          browser?.setTitle(info.school.name)
          im().loadSchoolIcon(binding?.schoolIcon, info.school)
          binding?.school = info.school
          binding?.role = info.role
          binding?.memberCount = info.memberCount
          binding?.classCount = info.classCount
          // The join button appears only for a user who is neither a member nor blocked, and only
          // if at least one join method (open, request or passcode) is enabled.
          binding?.showJoinButton = !info.role.hasMembership() && !info.role.isBlocked() &&
              (school?.config?.allowJoinAll == true || school?.config?.allowJoinRequest == true ||
                  school?.config?.allowJoinPasscode == true)
          // Admins always see the member count; other users see it only if the config allows
          // viewing other members.
          binding?.showMemberCount = info.role.hasAdminRight() ||
              (school?.config?.allowToViewOtherSchoolMembers == true)

          // Forces onCreateOptionsMenu to run again now that school, and therefore the role, is
          // set.
          activity?.invalidateOptionsMenu()
          setup()
          // Pending join requests are fetched only for admins; a failure is ignored and leaves
          // requestCount unchanged.
          if (info.role.hasAdminRight()) {
            scm()
                .getSchoolRequests(schoolId, SchoolRequestStatus.ACTIVE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { binding?.requestCount = it.size },
                    {}
                )
                .disposeBy(bag)
          }
        }, {
          // An error is shown only when nothing has been loaded yet, so a failed refresh keeps the
          // earlier data on screen.
          if (school == null) {
            showError(it, getString(R.string.couldnt_get_the_school), "")
          }
        })
        .disposeBy(bag)
  }

  private fun onJoinClicked() {
    // Options are checked in priority order: open join first, then the chooser when both request
    // and passcode are allowed, then request alone, then passcode alone. With no method enabled,
    // nothing happens.
    val config = school?.config ?: return
    if (config.allowJoinAll) {
      val message = getString(R.string.join_school, school?.school?.name)
      val dialog = SimpleDialogFragment
          .get(this, CODE_JOIN, message, null,
              getString(R.string.cancel), getString(R.string.join))
      fragmentManager?.let { dialog.show(it, "join") }
    } else if (config.allowJoinRequest && config.allowJoinPasscode) {
      val dialog = ChooseJoinMethodDialogFragment
          .newInstance(this, CODE_INPUT_CODE)
      fragmentManager?.let { dialog.show(it, "choose") }
    } else if (config.allowJoinRequest) {
      val message = getString(R.string.school_closed, school?.school?.name)
      val dialog = SimpleDialogFragment
          .get(this, CODE_JOIN_REQUEST, message, getString(R.string.send_request),
              getString(R.string.cancel), getString(R.string.send))
      fragmentManager?.let { dialog.show(it, "send request") }
    } else if (config.allowJoinPasscode) {
      // The dialog reports a successful code entry through onJoniSchool, which reloads the school.
      val dialog = InputCodeDialogFragment
          .newInstance(this, CODE_INPUT_CODE, 7, schoolId)
      fragmentManager?.let { dialog.show(it, "input code") }
    }
  }

  internal fun setup() {
    val inflater = LayoutInflater.from(context)

    // The container is cleared first because setup runs after every load; without this, the cards
    // would pile up on each refresh.
    binding?.threads?.removeAllViews()

    /*
    * threads
    **************************************************************************/
    // header
    val threadHeader = DataBindingUtil
        .inflate<HeaderViewBinding>(
            inflater, R.layout.header_view, binding?.threads, false)
    threadHeader.icon.run { setImageResource(R.drawable.topic_small) }
    threadHeader.titleText.run { setText(getString(R.string.topics)) }
    // Example: threadCount 5 with 3 threads loaded gives true; threadCount 3 with 3 loaded gives
    // false; threadCount 2 with 1 loaded gives true, because fewer threads were returned than
    // exist.
    val showMore = (school?.threadCount ?: 0L) > topicCount ||
        (school?.threads?.size ?: 0).toLong() < (school?.threadCount ?: 0L)
    threadHeader.setShowMore(showMore)
    binding?.threads?.addView(threadHeader.root)
    threadHeader.showMoreText.setOnClickListener {
      browser?.openSchoolThreads(schoolId)
    }

    // topics
    school?.threads?.let {
      for (thread in it.take(topicCount)) {
        val topicBinding = DataBindingUtil
            .inflate<CardViewThreadBinding>(inflater, R.layout.card_view_thread, binding?.threads, false)
        topicBinding.thread = thread
        topicBinding.cardView.setOnClickListener {
          browser?.openThread(thread.id)
        }
        binding?.threads?.addView(topicBinding.root)
      }
    }

    // create
    val isMember = school?.role?.hasMembership() == true
    val isAdmin = school?.role?.hasAdminRight() == true
    // The create-topic card is offered to admins always, and to members only when the config lets
    // members create threads.
    if ((school?.config?.allowMembersToCreateThread == true && isMember)
        || isAdmin) {
      val createThreadBinding = DataBindingUtil.inflate<CardViewCreateThreadBinding>(
          inflater, R.layout.card_view_create_thread, binding?.threads, false)
      createThreadBinding.cardView.setOnClickListener {
        browser?.openCreateSchoolThread(schoolId)
      }
      binding?.threads?.addView(createThreadBinding.root)
    }

    // toggle
    if (school?.config?.enableSchoolThreads == true) {
      binding?.threads?.visibility = View.VISIBLE
    } else {
      binding?.threads?.visibility = View.GONE
    }
  }



  /*
  * override functions
  ****************************************************************************/

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing argument bundle falls back to INVALID_ID as well.
    schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
  }

  override fun onDestroy() {
    super.onDestroy()
    actionBag.dispose()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.school_menu, menu)

    val deleteMenu = menu.findItem(R.id.menu_delete)
    val editMenu = menu.findItem(R.id.menu_edit)
    val leaveMenu = menu.findItem(R.id.menu_leave)
    val settingsMenu = menu.findItem(R.id.menu_settings)

    // disable all menu
    deleteMenu?.isVisible = false
    editMenu?.isVisible = false
    leaveMenu?.isVisible = false
    settingsMenu?.isVisible = false

    // determine visibility based on the user's role in the school
    val role = school?.role ?: return
    when (role) {
      // Owners get delete but not leave; admins get leave but not delete; members and moderators
      // get only leave; any other role gets nothing.
      UserType.OWNER -> {
        deleteMenu?.isVisible = true
        editMenu?.isVisible = true
        settingsMenu?.isVisible = true
      }
      UserType.ADMIN -> {
        editMenu?.isVisible = true
        leaveMenu?.isVisible = true
        settingsMenu?.isVisible = true
      }
      UserType.MEMBER, UserType.MODERATOR -> {
        leaveMenu?.isVisible = true
      }
      else -> {}
    }

    val config = school?.config
    // The config can override the role: when leaving is disallowed, leave is hidden even for roles
    // that would otherwise see it.
    if (config != null && !config.allowLeaveSchool) {
      leaveMenu?.isVisible = false
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Without a valid id there is nothing to show, so the screen closes and no view is created.
    if (schoolId == School.INVALID_ID) {
      browser?.onBackPressed()
      return null
    }

    // school is usually still null here, so the title starts empty until load sets it.
    browser?.setTitle(school?.school?.name ?: "")
    binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_school, container, false)

    binding?.refresh?.setOnRefreshListener {
      load()
    }

    binding?.members?.setOnClickListener {
      browser?.openSchoolMembers(schoolId)
    }
    binding?.classes?.setOnClickListener {
      browser?.openClassList(schoolId)
    }
    binding?.premiumIcon?.setOnClickListener {
      showToast("Premium School")
    }
    binding?.publicIcon?.setOnClickListener {
      showToast("Public School")
    }
    binding?.privateIcon?.setOnClickListener {
      showToast("Private School")
    }
    binding?.requests?.setOnClickListener {
      browser?.openSchoolRequests(schoolId)
    }
    binding?.shareButton?.setOnClickListener {
      Intent().let {
        it.action = Intent.ACTION_SEND;
        it.type = "text/plain"
        it.putExtra(Intent.EXTRA_TEXT, MxUrlUtil.getSchoolUrl(schoolId))
        startActivity(it)
      }
    }
    binding?.joinButton?.setOnClickListener {
      onJoinClicked()
    }
    // Kept hidden until load decides, from role and config, whether joining is possible.
    binding?.showJoinButton = false

    return binding?.root
  }

  override fun onDialogResult(code: Int, result: DialogResultType) {
    when (code) {
      CODE_JOIN -> {
        if (result != DialogResultType.POSITIVE) return
        // The config is checked again because it may have changed after the dialog opened, for
        // example through a reload.
        if (school?.config?.allowJoinAll != true) return

        // join the school
        join()
      }
      CODE_JOIN_REQUEST -> {
        if (result != DialogResultType.POSITIVE) return
        sendRequest()
      }
      CODE_LEAVE -> {
        if (result != DialogResultType.POSITIVE) return
        browser?.setLoading(true)
        // Removes the current user; on success the school is reloaded so the role and menu drop
        // membership rights.
        scm().leaveSchool(schoolId, user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
              browser?.setLoading(false)
            }
            .subscribe({ load() }, { showToast(it, getString(R.string.couldnt_leave_the_school)) })
            .disposeBy(actionBag)
      }
      CODE_DELETE -> {
        if (result != DialogResultType.POSITIVE) return
        browser?.setLoading(true)
        // On success the school no longer exists, so the screen closes instead of reloading.
        scm().deleteSchool(schoolId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
              browser?.setLoading(false)
            }
            .subscribe({ browser?.onBackPressed() }, { showToast(it, getString(R.string.couldnt_delete_the_school)) })
            .disposeBy(actionBag)
      }
      else -> super.onDialogResult(code, result)
    }
  }

  /**
   * Called once a join succeeds through a dialog; the reload refreshes the role, the join button
   * and the menu.
   */
  override fun onJoniSchool(schoolId: Long) {
    load()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_delete -> {
        val message = getString(R.string.delete_school, school?.school?.name)
        val dialog = SimpleDialogFragment
            .get(this, CODE_DELETE, message, getString(R.string.deleted_school_can_never),
                getString(R.string.cancel), getString(R.string.delete))
        fragmentManager?.let { dialog.show(it, "delete") }
      }
      R.id.menu_edit -> {
        browser?.openEditSchool(schoolId)
      }
      R.id.menu_leave -> {
        val message = getString(R.string.leave_school, school?.school?.name)
        val dialog = SimpleDialogFragment
            .get(this, CODE_LEAVE, message, getString(R.string.leave_school_message),
                getString(R.string.cancel), getString(R.string.leave))
        fragmentManager?.let { dialog.show(it, "leave") }
      }
      R.id.menu_settings -> {
        browser?.openSchoolConfig(schoolId)
      }
      else -> return super.onOptionsItemSelected(item)
    }

    // Each handled item consumes the event; unknown items return the base class result instead.
    return true
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so returning to this screen, for example after editing, shows fresh
    // data.
    load()
  }


  /*
  * public functions
  ****************************************************************************/

  fun sendRequest() {
    // Returns without a request if the school is not loaded or the config no longer allows join
    // requests.
    val config = school?.config ?: return
    if (config.allowJoinRequest) {
      browser?.setLoading(true)
      // Only the current user id and the school id are set, at the second and fourth positions;
      // every other field is zero or null.
      val request = SchoolRequest().copy(0, user.id, 0, schoolId, 0, null,
          null, null)
      scm()
          .createSchoolRequest(request)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally {
            browser?.setLoading(false)
          }
          .subscribe({ showToast(getString(R.string.request_sent)) }, { showToast(it, getString(R.string.couldnt_send_request)) })
          .disposeBy(bag)
    }
  }


  /*
  * companion
  ****************************************************************************/

  companion object {
    /**
     * Request codes passed to the dialogs and matched in onDialogResult to tell their results
     * apart; each value must stay distinct.
     */
    val CODE_JOIN = 0
    val CODE_LEAVE = 1
    val CODE_DELETE = 2
    val CODE_JOIN_REQUEST = 3
    val CODE_INPUT_CODE = 4

    val ARG_SCHOOL_ID = "arg_school_id"

    /**
     * As an operator, this allows creating the screen with SchoolFragment[schoolId]; the id
     * travels in the arguments so it survives re-creation and is read back in onCreate.
     */
    operator fun get(schoolId: Long): BrowserContent {
      val fragment = SchoolFragment()
      fragment.arguments = Bundle().apply {
        putLong(ARG_SCHOOL_ID, schoolId)
      }

      return fragment
    }
  }
}
