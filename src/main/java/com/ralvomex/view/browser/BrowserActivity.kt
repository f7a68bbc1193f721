/*
 * BrowserActivity hosts a stack of page fragments in one container and is the single entry point
 * for them. The companion helpers start it with an Intent that carries a PageType under
 * initialPage, plus optional arg0/arg1 extras. On a fresh start, onCreate calls openInitialPage,
 * which reads those extras and pushes the first page through open(fragment). Every later page is
 * added on top and recorded on the back stack. A back press first offers the event to each
 * BrowserContent in activeFragments; if none takes it, pop removes the top page, or finishes the
 * activity when only one page is left.
 */
package com.ralvomex.view.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.ActivityBrowserBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.core.Node
import com.ralvomex.models.notice.Notice
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.scholarship.Scholarship
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.ThreadComment
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.book.BookContentsFragment
import com.ralvomex.view.book.BookFragment
import com.ralvomex.view.book.BookSourceType
import com.ralvomex.view.book.BooksFragment
import com.ralvomex.view.book.SelectBookFragment
import com.ralvomex.view.book.StudyHistoryFragment
import com.ralvomex.view.collection.CollectionFragment
import com.ralvomex.view.initial.InitialActivity
import com.ralvomex.view.main.MainActivity
import com.ralvomex.view.memory.MemoryStateFragment
import com.ralvomex.view.miniTest.MyMiniTestsFragment
import com.ralvomex.view.mxClass.AddClassMemberFragment
import com.ralvomex.view.mxClass.ChooseClassMemberFragment
import com.ralvomex.view.mxClass.ClassAdminThreadsFragment
import com.ralvomex.view.mxClass.ClassConfigFragment
import com.ralvomex.view.mxClass.ClassFragment
import com.ralvomex.view.mxClass.ClassListFragment
import com.ralvomex.view.mxClass.ClassMemberFragment
import com.ralvomex.view.mxClass.ClassStudyHistoryFragment
import com.ralvomex.view.mxClass.task.EditClassFragment
import com.ralvomex.view.mxClass.task.EditTaskFragment
import com.ralvomex.view.mxClass.task.MyTaskFragment
import com.ralvomex.view.mxClass.task.TaskFragment
import com.ralvomex.view.mxClass.task.TaskMembersFragment
import com.ralvomex.view.mxClass.task.TaskMemoryStateForMemberFragment
import com.ralvomex.view.mxClass.task.TaskStudyPlanUserFragment
import com.ralvomex.view.mxClass.task.TasksFragment
import com.ralvomex.view.node.NodeFragment
import com.ralvomex.view.notice.NoticeDetailFragment
import com.ralvomex.view.notice.NoticeFragment
import com.ralvomex.view.organization.JoinOrganizationFragment
import com.ralvomex.view.plan.MyStudyPlansFragment
import com.ralvomex.view.plan.StudyPlanDayDetailFragment
import com.ralvomex.view.plan.StudyPlanFragment
import com.ralvomex.view.plan.edit.CreateStudyPlanFragment
import com.ralvomex.view.plan.edit.ReschedulePlanFragment
import com.ralvomex.view.points.LimitedPointHistoryFragment
import com.ralvomex.view.points.MonoPointHistoryFragment
import com.ralvomex.view.points.PointFragment
import com.ralvomex.view.points.PurchasePointsFragment
import com.ralvomex.view.points.RedeemPointHistoryFragment
import com.ralvomex.view.points.RedeemPointsFragment
import com.ralvomex.view.reaction.ReactionFragment
import com.ralvomex.view.scholarship.FindScholarshipFragment
import com.ralvomex.view.scholarship.ManageScholarshipFragment
import com.ralvomex.view.scholarship.MyScholarshipFragment
import com.ralvomex.view.scholarship.ScholarshipHistFragment
import com.ralvomex.view.scholarship.edit.EditScholarshipFragment
import com.ralvomex.view.school.EditSchoolFragment
import com.ralvomex.view.school.InviteMemberFragment
import com.ralvomex.view.school.MySchoolRequestsFragment
import com.ralvomex.view.school.MySchoolsFragment
import com.ralvomex.view.school.SchoolConfigFragment
import com.ralvomex.view.school.SchoolFragment
import com.ralvomex.view.school.SchoolInvitationsFragment
import com.ralvomex.view.school.SchoolMemberFragment
import com.ralvomex.view.school.SchoolMembersFragment
import com.ralvomex.view.school.SchoolRequestsFragment
import com.ralvomex.view.settings.PublisherBooksFragment
import com.ralvomex.view.study.StudyResultViewFragment
import com.ralvomex.view.tag.TagFragment
import com.ralvomex.view.thread.EditThreadFragment
import com.ralvomex.view.thread.MyThreadsFragment
import com.ralvomex.view.thread.ThreadFragment
import com.ralvomex.view.thread.ThreadListFragment
import com.ralvomex.view.user.UserFragment
import com.ralvomex.view.user.UserRankingsFragment
import com.ralvomex.view.user.UsersFragment
import com.ralvomex.view.util.ImageFragment
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxFragment

class BrowserActivity: MxActivity() {
	/**
	 * Nullable binding for activity_browser; it holds the toolbar, the fragment container and the
	 * loading flag that setLoading toggles.
	 */
	var binding: ActivityBrowserBinding? = null

	/**
	 * Each value selects one branch in openInitialPage. It travels in the Intent as a Serializable
	 * extra under initialPage, so renaming or removing a constant changes what an already-built
	 * Intent can open.
	 */
	enum class PageType {
		NEW_UPDATES,
		FOLLOWING_UPDATES,
		BOOK,
		BOOK_CONTENTS,
		FIND_SCHOLARSHIP,
		USER,
		USER_AT_ID,
		STUDY_HISTORY,
		MINI_TESTS,
		TAG,
		NODE,
		POINT,
		PURCHASE_POINTS,
		SCHOLARSHIP_MANAGER,
		MY_SCHOOLS,
		MY_CLASSES,
		MY_THREADS,
		MY_TASKS,
		SCHOOL,
		CLASS,
		STUDY_RESULT,
		Thread,
		STUDY_PLAN,
		CREATE_PLAN,
		MY_PLANS,
		JOIN_ORG,
		NOTICE,
		NOTICE_DETAIL,
		REACTION,
		PUBLISHER_BOOKS,
		NODE_IMAGE,
		QUESTION_IMAGE
	}

	companion object {
		/**
		 * Intent extra keys shared by every helper below and by openInitialPage; arg0 holds the
		 * main id or object and arg1 a second value for the pages that need one.
		 */
		val initialPage = "initial"
		val arg0 = "arg0"
		val arg1 = "arg1"

		/**
		 * Shared helper for pages that need no argument: it only puts the PageType extra and
		 * starts a new BrowserActivity from the given context.
		 */
		private fun open(context: Context, type: PageType) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, type)
			context.startActivity(intent)
		}

		fun openWithNewUpdates(context: Context) {
			open(context, PageType.NEW_UPDATES)
		}
		fun openWithFollowingUpdates(context: Context) {
			open(context, PageType.FOLLOWING_UPDATES)
		}
		fun openWithStudyHistory(context: Context) {
			open(context, PageType.STUDY_HISTORY)
		}
		fun openWithMiniTests(context: Context) {
			open(context, PageType.MINI_TESTS)
		}
		fun openWithFindScholarship(context: Context) {
			open(context, PageType.FIND_SCHOLARSHIP)
		}
		fun openWithMyTasks(context: Context) {
			open(context, PageType.MY_TASKS)
		}
		fun openWithMySchools(context: Context) {
			open(context, PageType.MY_SCHOOLS)
		}
		fun openWithMyClasses(context: Context) {
			open(context, PageType.MY_CLASSES)
		}
		fun openWithMyThreads(context: Context) {
			open(context, PageType.MY_THREADS)
		}
		fun openWithMyPlans(context: Context) {
			open(context, PageType.MY_PLANS)
		}
		fun openWithPointManager(context: Context) {
			open(context, PageType.POINT)
		}
		fun openWithPurchasePoints(context: Context) {
			open(context, PageType.PURCHASE_POINTS)
		}
		fun openWithScholarshipManager(context: Context) {
			open(context, PageType.SCHOLARSHIP_MANAGER)
		}
		fun openWithJoinOrg(context: Context) {
			open(context, PageType.JOIN_ORG)
		}
		fun openWithNotice(context: Context) {
			open(context, PageType.NOTICE)
		}

		/**
		 * The helpers that carry arguments build the Intent themselves, because each page puts a
		 * different type (Long, String, list or Serializable model) under arg0 and sometimes arg1.
		 */
		fun openWithReaction(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.REACTION)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun openWithNoticeDetail(context: Context, notice: Notice) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.NOTICE_DETAIL)
			intent.putExtra(arg0, notice)
			context.startActivity(intent)
		}

		fun openPublisherBooks(context: Context) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.PUBLISHER_BOOKS)
			context.startActivity(intent)
		}

		fun openWithNode(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.NODE)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		/**
		 * openInitialPage casts arg1 back to Node without a null check, so this helper must always
		 * put a non-null Node.
		 */
		fun openWithNodeImage(context: Context, id: Long, node: Node) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.NODE_IMAGE)
			intent.putExtra(arg0, id)
			intent.putExtra(arg1, node)
			context.startActivity(intent)
		}

		fun openWithQuestionImage(context: Context, question: BookQuestion) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.QUESTION_IMAGE)
			intent.putExtra(arg0, question)
			context.startActivity(intent)
		}

		/**
		 * The task id defaults to ClassTask.INVALID_ID and is always written to arg1, so
		 * openInitialPage reads a value even when no task is involved.
		 */
		fun openWithStudyPlan(context: Context, id: Long, taskId: Long = ClassTask.INVALID_ID) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.STUDY_PLAN)
			intent.putExtra(arg0, id)
			intent.putExtra(arg1, taskId)
			context.startActivity(intent)
		}

		/**
		 * Same extras as openWithSchool, but the Intent is handed to MxActivity.replaceActivity
		 * instead of startActivity. That is why this variant needs an MxActivity rather than a
		 * plain Context.
		 */
		fun replaceWithSchool(context: MxActivity, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.SCHOOL)
			intent.putExtra(arg0, id)
			context.replaceActivity(intent)
		}
		fun openWithSchool(context: MxActivity, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.SCHOOL)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun openWithClass(context: MxActivity, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.CLASS)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun replaceWithThread(context: MxActivity, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.Thread)
			intent.putExtra(arg0, id)
			context.replaceActivity(intent)
		}
		fun openWithThread(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.Thread)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun openWithBook(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.BOOK)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun openWithBookContents(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.BOOK_CONTENTS)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun openWithUser(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.USER)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		fun openWithUser(context: Context, atId: String) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.USER_AT_ID)
			intent.putExtra(arg0, atId)
			context.startActivity(intent)
		}

		/**
		 * The names are stored as a String ArrayList extra. An empty list makes openTag finish the
		 * new activity, because nothing is on its back stack yet.
		 */
		fun openWithTag(context: Context, tagNames: ArrayList<String>) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.TAG)
			intent.putExtra(arg0, tagNames)
			context.startActivity(intent)
		}

		fun openWithStudyResult(context: Context, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.STUDY_RESULT)
			intent.putExtra(arg0, id)
			context.startActivity(intent)
		}

		/**
		 * Reuses the SCHOLARSHIP_MANAGER page type and adds arg0. openInitialPage then opens the
		 * manager first and the scholarship on top of it, so a back press from the scholarship
		 * returns to the manager.
		 */
		fun replaceWithScholarship(context: MxActivity, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.SCHOLARSHIP_MANAGER)
			intent.putExtra(arg0, id)
			context.replaceActivity(intent)
		}

		fun replaceWithCreatePlan(context: MxActivity, id: Long) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(initialPage, PageType.CREATE_PLAN)
			intent.putExtra(arg0, id)
			context.replaceActivity(intent)
		}
	}

	/**
	 * Pages consulted on a back press through BrowserContent.back(). It is a HashSet, so the order
	 * in which they are asked is not defined.
	 */
	var activeFragments = hashSetOf<BrowserContent>()

	/**
	 * Walks the fragment manager's list in order and returns the first fragment that is visible
	 * and a BrowserContent, or null if there is none. Toolbar taps are forwarded to it.
	 */
	private val visibleFragment: BrowserContent?
		get() {
			val fm = supportFragmentManager
			for (f in fm.fragments) {
				if (f?.isVisible == true && f is BrowserContent) {
					return f
				}
			}
			return null
		}

	/**
	 * Runs only on a fresh start. It maps the PageType extra to one of the open… methods and
	 * returns, and every branch supplies an invalid-id default so that missing extras reach the
	 * method's own check. A missing type or one with no branch falls through to the final
	 * finish().
	 */
	private fun openInitialPage() {
		val type = intent.getSerializableExtra(initialPage) as? PageType
		if (type == null) {
			finish()
		}
		when(type) {
			PageType.NEW_UPDATES -> {
				openNewUpdates()
				return
			}
			PageType.FOLLOWING_UPDATES -> {
				openFollowingUpdates()
				return
			}
			PageType.BOOK -> {
				openBook(intent.getLongExtra(arg0, Book.INVALID_ID))
				return
			}
			PageType.BOOK_CONTENTS -> {
				openBookContents(intent.getLongExtra(arg0, Book.INVALID_ID))
				return
			}
			PageType.USER -> {
				openUser(intent.getLongExtra(arg0, User.INVALID_USER_ID))
				return
			}
			PageType.USER_AT_ID -> {
				// A missing at-id is replaced by an empty string and passed to openUser(String),
				// which has no invalid-id check of its own.
				openUser(intent.getStringExtra(arg0) ?: "")
				return
			}
			PageType.FIND_SCHOLARSHIP -> {
				openFindScholarship()
				return
			}
			PageType.STUDY_HISTORY -> {
				openStudyHistory()
				return
			}
			PageType.MINI_TESTS -> {
				openMiniTests()
				return
			}
			PageType.TAG -> {
				// A missing extra becomes an empty list, which openTag treats as nothing to show
				// and then finishes.
				openTag(ArrayList(intent.getStringArrayListExtra(arg0) ?: listOf<String>()))
				return
			}
			PageType.NODE -> {
				openNode(intent.getLongExtra(arg0, Node.INVALID_ID))
				return
			}
			PageType.POINT -> {
				openPointManager()
				return
			}
			PageType.PURCHASE_POINTS -> {
				openPurchasePoints()
				return
			}
			// The manager page is pushed first, so it sits beneath the scholarship page. The
			// hasExtra check is needed because only replaceWithScholarship puts arg0 for this
			// type.
			PageType.SCHOLARSHIP_MANAGER -> {
				openScholarshipManager()
				if (intent.hasExtra(arg0)) {
					openScholarship(intent.getLongExtra(arg0, Scholarship.INVALID_ID))
				}
				return
			}
			PageType.MY_SCHOOLS -> {
				openMySchools()
				return
			}
			PageType.MY_CLASSES -> {
				openMyClasses()
				return
			}
			PageType.MY_THREADS -> {
				openMyThreads()
				return
			}
			PageType.MY_TASKS -> {
				openMyTasks()
				return
			}
			PageType.CLASS -> {
				openClass(intent.getLongExtra(arg0, MxClass.INVALID_ID))
				return
			}
			PageType.SCHOOL -> {
				openSchool(intent.getLongExtra(arg0, School.INVALID_ID))
				return
			}
			PageType.STUDY_RESULT -> {
				openStudyResultView(intent.getLongExtra(arg0, School.INVALID_ID))
				return
			}
			PageType.Thread -> {
				openThread(intent.getLongExtra(arg0, com.ralvomex.models.school.Thread.INVALID_ID))
				return
			}
			PageType.STUDY_PLAN -> {
				// The organization id is always MxClass.INVALID_ID here. Only the task id comes
				// from arg1, and it defaults to ClassTask.INVALID_ID when the caller left it out.
				openStudyPlan(intent.getLongExtra(arg0, StudyPlan.INVALID_ID), MxClass.INVALID_ID, intent.getLongExtra(arg1, ClassTask.INVALID_ID))
				return
			}
			PageType.CREATE_PLAN -> {
				openCreateStudyPlan(intent.getLongExtra(arg0, Book.INVALID_ID))
				return
			}
			PageType.MY_PLANS -> {
				openMyPlans()
				return
			}
			PageType.JOIN_ORG -> {
				openJoinOrg()
				return
			}
			PageType.NOTICE -> {
				openNotice()
				return
			}
			PageType.NOTICE_DETAIL -> {
				// The safe cast yields null for a missing or wrong extra, and openNoticeDetail
				// then opens nothing.
				openNoticeDetail(intent.getSerializableExtra(arg0) as? Notice)
				return
			}
			PageType.REACTION -> {
				openReaction(intent.getLongExtra(arg0, Organization.INVALID_ID))
				return
			}
			PageType.PUBLISHER_BOOKS -> {
				openPublisherBooks()
				return
			}
			PageType.NODE_IMAGE -> {
				// Both casts here are unchecked. A missing or wrong arg1 or arg0 throws during
				// startup instead of finishing the activity.
				openNodeImage(intent.getLongExtra(arg0, - 1), intent.getSerializableExtra(arg1) as Node)
				return
			}
			PageType.QUESTION_IMAGE -> {
				openQuestionImage(intent.getSerializableExtra(arg0) as BookQuestion)
				return
			}
			else -> {}
		}
		// Reached when the type is null or has no branch, because every other branch returns
		// before this point.
		finish()
	}

	/**
	 * Plays the slide-out-right exit animation for every way the activity closes, including pop
	 * and the invalid-id checks.
	 */
	override fun finish() {
		super.finish()
		overridePendingTransition(0, R.anim.slide_out_right)
	}

	/**
	 * Clears any loading indicator before navigating. open() puts the very first page on the back
	 * stack too, so a count of one means only the initial page remains; popping it would leave an
	 * empty screen, so the activity finishes instead.
	 */
	private fun pop() {
		setLoading(false)

		val fm = supportFragmentManager

		if (fm.backStackEntryCount <= 1) {
			finish()
		}
		else {
			supportFragmentManager.popBackStack()
		}
	}

	/**
	 * Every active page is asked, even after one has already returned true, so several pages can
	 * react to one press. Only when none of them handled it does the top page get popped.
	 */
	override fun onBackPressed() {
		var handled = false

		setLoading(false)

		for (activeFragment in activeFragments) {
			if (activeFragment.back()) {
				handled = true
			}
		}

		if (handled) {
			return
		}

		pop()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A fresh start slides in from the right. A recreation, for example after a configuration
		// change, only fades, because the pages are already in place.
		if (savedInstanceState == null) {
			overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out)
		}
		else {
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
		}

		// The binding must exist before the toolbar is set as the action bar and before any page
		// is added to R.id.fragment.
		this.binding = DataBindingUtil.setContentView<ActivityBrowserBinding>(this, R.layout.activity_browser)
		setSupportActionBar(this.binding?.toolBar)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeButtonEnabled(true)
		// The toolbar's up arrow calls pop directly, so unlike the system back press it does not
		// give the pages in activeFragments a chance to handle it.
		this.binding?.toolBar?.setNavigationOnClickListener {
			pop()
		}
		// A tap anywhere on the toolbar is forwarded to the page found by visibleFragment; when
		// there is none, nothing happens.
		this.binding?.toolBar?.setOnClickListener {
			visibleFragment?.onBarTap()
		}
		// Pages stay started beneath the top one: only the top page's options menu shows and
		// answers, and going back gives the page beneath its menu again.
		supportFragmentManager.addOnBackStackChangedListener {
			val pages = supportFragmentManager.fragments.filter { it.id == R.id.fragment }
			pages.forEach { it.setMenuVisibility(it === pages.last()) }
		}

		// After a recreation the fragment manager restores the page stack itself, so opening the
		// initial page again would push a duplicate.
		if (savedInstanceState === null) {
			openInitialPage()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		super.onCreateOptionsMenu(menu)
		menuInflater.inflate(R.menu.browser, menu)

		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when(item.itemId) {
			R.id.menu_top -> {
				if (isLoggedIn) {
					val intent = Intent(this, MainActivity::class.java)
					// NEW_TASK with CLEAR_TASK drops every activity of the task, so the chosen
					// screen becomes the only one left. Whether the user is logged in decides
					// between MainActivity and InitialActivity.
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					replaceActivity(intent)
				}
				else {
					val intent = Intent(this, InitialActivity::class.java)
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					replaceActivity(intent)
				}
				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
	}

	/**
	 * Both setTitle overloads also push the title to the support action bar, because the toolbar
	 * installed in onCreate shows the action bar's title.
	 */
	override fun setTitle(title: CharSequence?) {
		super.setTitle(title)
		supportActionBar?.title = title
	}

	override fun setTitle(titleId: Int) {
		super.setTitle(titleId)
		supportActionBar?.setTitle(titleId)
	}

	/**
	 * Pages are added rather than replaced, so lower pages keep their state, and each transaction
	 * is recorded on the back stack so pop can undo it. A commit rejected with
	 * IllegalStateException, as happens after the activity's state has been saved, is caught and
	 * dropped, and the page is simply not shown.
	 */
	fun open(fragment: BrowserContent) {
		setLoading(false)

		try {
			// The first page gets no enter animation, because the activity's own slide-in from
			// onCreate already covers it. Later pages slide in from the right.
			if (supportFragmentManager.backStackEntryCount == 0) {
				val transaction = supportFragmentManager.beginTransaction()
				// The fourth argument is the pop-exit animation, so leaving any page by popping
				// slides it out to the right.
				transaction.setCustomAnimations(0, 0, 0,  R.anim.slide_out_right)
				transaction.add(R.id.fragment, fragment)
				transaction.addToBackStack(null)
				transaction.commit()
			}
			else {
				val transaction = supportFragmentManager.beginTransaction()
				transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0,  R.anim.slide_out_right)
				transaction.add(R.id.fragment, fragment)
				transaction.addToBackStack(null)
				transaction.commit()
			}
		}
		catch (e: IllegalStateException) {

		}
	}

	fun openScholarshipHistory(scholarshipId: Long, targetId: Long) {
		open(ScholarshipHistFragment.newInstance(scholarshipId, targetId))
	}

	fun openUserRanking(user: User) {
		open(UserRankingsFragment.get(user))
	}

	fun openPointManager() {
		open(PointFragment.get())
	}

	fun openLimitedPointHistory() {
		open(LimitedPointHistoryFragment.get())
	}

	fun openMonoPointHistory() {
		open(MonoPointHistoryFragment.get())
	}

	fun openRedeemPoints() {
		open(RedeemPointsFragment.get())
	}

	fun openRedeemPointsHistory() {
		open(RedeemPointHistoryFragment.get())
	}

	fun openPurchasePoints() {
		open(PurchasePointsFragment.get())
	}

	/**
	 * An invalid id opens nothing. When the back stack is still empty, this was the initial page,
	 * and the activity is finished so no blank screen remains. When pages already exist, the call
	 * is ignored and the current page stays. openMemoryStatus, openUser(Long), openBook,
	 * openBookContents and openTag use the same check.
	 */
	fun openNode(id: Long) {
		if (id == Node.INVALID_ID) {
			if (supportFragmentManager.backStackEntryCount == 0) {
				finish()
			}
			return
		}
		open(NodeFragment.new(id))
	}

	fun openNodeImage(userNodeImageFavoriteId: Long, node: Node) {
		open(ImageFragment.get(userNodeImageFavoriteId, node))
	}

	fun openTaskList(target: Long, isCreate: Boolean = false) {
		open(TasksFragment.get(target, isCreate))
	}

	fun openClassAdminThreads(id: Long) {
		open(ClassAdminThreadsFragment.get(id))
	}

	fun openClassList(target: Long) {
		open(ClassListFragment.get(target))
	}

	fun openCreateClass(target: Long) {
		open(EditClassFragment.getForCreate(target))
	}

	fun openMyClasses() {
		open(ClassListFragment.forMyClass)
	}

	fun openMySchools() {
		open(MySchoolsFragment.get())
	}

	fun openMyThreads() {
		open(MyThreadsFragment.get())
	}

	fun openMyTasks() {
		open(MyTaskFragment.get())
	}

	fun openMySchoolRequests() {
		open(MySchoolRequestsFragment.get())
	}

	fun openInviteMember(id: Long) {
		open(InviteMemberFragment.get(id))
	}

	fun openResucheduleStudyPlan(id: Long) {
		open(ReschedulePlanFragment.get(id))
	}

	fun openQuestionImage(question: BookQuestion) {
		open(ImageFragment.get(question))
	}

	fun openSchoolThreads(id: Long) {
		// School and class thread lists differ only in the second argument, 7 for schools and 8
		// for classes. openCreateSchoolThread and openCreateClassThread pass the same pair.
		open(ThreadListFragment.get(id, 7))
	}

	fun openClassThreads(id: Long) {
		open(ThreadListFragment.get(id, 8))
	}

	fun openSchool(id: Long) {
		open(SchoolFragment.get(id))
	}

	fun openSchoolConfig(id: Long) {
		open(SchoolConfigFragment.get(id))
	}

	fun openSchoolInvitations(id: Long) {
		open(SchoolInvitationsFragment.get(id))
	}

	fun openClassConfig(id: Long) {
		open(ClassConfigFragment.get(id))
	}

	fun openCreateSchool() {
		open(EditSchoolFragment.get())
	}

	fun openEditSchool(id: Long) {
		open(EditSchoolFragment.get(id))
	}

	fun openSchoolRequests(id: Long) {
		open(SchoolRequestsFragment.get(id))
	}

	fun openClass(id: Long) {
		open(ClassFragment.get(id))
	}

	fun openClassMember(classId: Long, memberId: Long?, targetId: Long?) {
		open(ClassMemberFragment.get(classId, memberId, targetId))
	}

	fun openSchoolMember(classId: Long, memberId: Long?, targetId: Long?) {
		open(SchoolMemberFragment.get(classId, memberId, targetId))
	}

	fun openTaskMembers(memberId: Long, targetMemberId: Long) {
		open(TaskMembersFragment.get(memberId, targetMemberId))
	}

	fun openSchoolMembers(id: Long) {
		open(SchoolMembersFragment.get(id))
	}

	fun openClassStudyHistory(id: Long) {
		open(ClassStudyHistoryFragment.get(id))
	}

	fun openClassMembers(id: Long) {
		open(SchoolMembersFragment.getForClass(id))
	}

	fun openEditClass(id: Long) {
		open(EditClassFragment.getForEdit(id))
	}

	fun openCreateTask(id: Long) {
		open(EditTaskFragment.getForCreate(id))
	}

	fun openTask(memberId: Long, targetMemberId: Long) {
		open(TaskFragment.get(memberId, targetMemberId))
	}

	fun openEditTask(memberId: Long, targetMemberId: Long) {
		open(EditTaskFragment.getForEdit(memberId, targetMemberId))
	}

	fun openCreateSchoolThread(id: Long) {
		open(EditThreadFragment.get(id, 7))
	}

	fun openCreateClassThread(id: Long) {
		open(EditThreadFragment.get(id, 8))
	}

	fun openThread(id: Long) {
		open(ThreadFragment.get(id))
	}

	fun openThreadCommentImage(comment: ThreadComment) {
		open(ImageFragment.get(comment))
	}

	fun openMemoryStatus(id: Long) {
		if (id == Book.INVALID_ID) {
			if (supportFragmentManager.backStackEntryCount == 0) {
				finish()
			}
			return
		}
		open(MemoryStateFragment.get(id))
	}

	fun openEditThread(id: Long) {
		open(EditThreadFragment.getForEdit(id))
	}

	fun openStudyResultView(id: Long) {
		open(StudyResultViewFragment.get(id))
	}

	fun openMiniTests() {
		open(MyMiniTestsFragment.get())
	}

	fun openScholarshipManager() {
		open(ManageScholarshipFragment.get())
	}

	/**
	 * The target fragment and request code are passed on to SelectBookFragment so the choice can
	 * be sent back to the page that asked for it.
	 */
	fun openSelectBook(target: MxFragment, requestCode: Int) {
		open(SelectBookFragment.newInstance(target, requestCode))
	}

	fun openSelectBook(resultTarget: MxFragment, requestCode: Int, request: Long, extend: Boolean = false) {
		open(SelectBookFragment.newInstance(resultTarget, requestCode, request, extend))
	}

	fun openSelectClassMember(target: MxFragment, requestCode: Int, classId: Long, includeNonMember: Boolean) {
		open(ChooseClassMemberFragment.get(target, requestCode, classId, includeNonMember))
	}

	fun openAddClassMember(id: Long, notificationId: Long) {
		open(AddClassMemberFragment.get(id, notificationId))
	}

	fun openUser(id: Long) {
		if (id == User.INVALID_USER_ID) {
			if (supportFragmentManager.backStackEntryCount == 0) {
				finish()
			}
			return
		}
		open(UserFragment.get(id))
	}

	/**
	 * Unlike the Long overload, this one has no invalid-value check and always pushes a page.
	 */
	fun openUser(atId: String) {
		open(UserFragment.get(atId))
	}

	fun openFollowers(user: User) {
		open(UsersFragment.get(user, UsersFragment.Type.FOLLOWERS))
	}

	fun openFollowing(user: User) {
		open(UsersFragment.get(user, UsersFragment.Type.FOLLOWING))
	}

	fun openNewUpdates() {
		open(BooksFragment.get(BookSourceType.NEW_UPDATES))
	}

	fun openFindScholarship() {
		open(FindScholarshipFragment.get())
	}

	fun openFollowingUpdates() {
		open(BooksFragment.get(BookSourceType.FOLLOWING_UPDATES))
	}

	fun openStudyHistory() {
		open(StudyHistoryFragment.get())
	}

	fun openBook(id: Long) {
		if (id == Book.INVALID_ID) {
			if (supportFragmentManager.backStackEntryCount == 0) {
				finish()
			}
			return
		}
		open(BookFragment.get(id))
	}

	fun openEditScholarship(id: Long) {
		open(EditScholarshipFragment.get(id))
	}

	fun openScholarship(id: Long) {
		open(MyScholarshipFragment.get(id))
	}

	fun openLibrary(user: User, collectionId: Long = BookCollection.ROOT_ID) {
		open(CollectionFragment.new(user, collectionId))
	}

	fun openBookContents(id: Long) {
		if (id == Book.INVALID_ID) {
			if (supportFragmentManager.backStackEntryCount == 0) {
				finish()
			}
			return
		}
		open(BookContentsFragment.get(id))
	}

	/**
	 * An empty list counts as an invalid argument and follows the same finish-or-ignore rule as
	 * openNode.
	 */
	fun openTag(names: ArrayList<String>) {
		if (names.isEmpty()) {
			if (supportFragmentManager.backStackEntryCount == 0) {
				finish()
			}
			return
		}
		open(TagFragment.get(names))
	}

	fun openStudyResultView(studyState: StudyState, user: UserAndMember) {
		open(StudyResultViewFragment.get(studyState, user))
	}

	fun openReaction(id: Long) {
		open(ReactionFragment.get(id))
	}

	/**
	 * A null notice returns without opening a page and, unlike the id checks, without finishing
	 * the activity.
	 */
	fun openNoticeDetail(notice: Notice?) {
		if (notice == null) {
			return
		}
		open(NoticeDetailFragment.get(notice))
	}

	fun openNotice() {
		open(NoticeFragment.get())
	}

	fun openJoinOrg() {
		open(JoinOrganizationFragment.get())
	}

	fun openPublisherBooks() {
		open(PublisherBooksFragment.get())
	}

	fun openMyPlans() {
		open(MyStudyPlansFragment.get())
	}

	fun openCreateStudyPlan(id: Long) {
		open(CreateStudyPlanFragment.get(id))
	}

	/**
	 * Both extra ids default to invalid values, so callers that only know the plan id get the
	 * plain plan page.
	 */
	fun openStudyPlan(
		id: Long,
		organizationId: Long = MxClass.INVALID_ID,
		classTaskId: Long = ClassTask.INVALID_ID
	) {
		open(StudyPlanFragment.get(id, organizationId, classTaskId))
	}

	fun openStudyPlanLogForDay(id: Long, index: Int, isOverride: Boolean = true) {
		open(StudyPlanDayDetailFragment.get(id, index, isOverride))
	}

	fun openTaskStudyPlanLog(classId: Long, taskId: Long, userId: Long, memberId: Long?) {
		open(TaskStudyPlanUserFragment.get(classId, taskId, userId, memberId))
	}

	fun openTaskStudyPlanLogForDay(classId: Long, taskId: Long, userId: Long, index: Int) {
		open(StudyPlanDayDetailFragment.get(classId, taskId, userId, index))
	}

	fun openTaskMemoryStateForMember(classId: Long, userId: Long, taskId: Long, bookId: Long) {
		open(TaskMemoryStateForMemberFragment.get(classId, userId, taskId, bookId))
	}

	/**
	 * Returns early when the binding already holds the requested value, to avoid needless
	 * re-binding. If the binding is null, the comparison fails, and the following safe calls do
	 * nothing.
	 */
	fun setLoading(isLoading: Boolean) {
		if (this.binding?.loading == isLoading) {
			return
		}
		this.binding?.loading = isLoading
		// Applies the new loading value right away instead of waiting for the next frame, so the
		// indicator changes before a following transaction runs.
		this.binding?.executePendingBindings()
	}
}
