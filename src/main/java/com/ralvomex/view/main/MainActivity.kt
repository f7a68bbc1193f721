/*
 * Runs the app's main screen: a four-page tabbed pager with a floating action button, a toolbar
 * header and a navigation drawer whose header can expand into a list of organizations. onCreate
 * either sends a logged-out user to InitialActivity or builds the views, wires the tabs and
 * drawer, handles the launch intent and starts background refreshes. onStart then subscribes to
 * user, organization, notice, point and reaction streams, all collected in bag, and each emission
 * redraws the header, the drawer or the options menu. The flag showOrganizationSelector and the
 * counters noticeNum and reactionNum are shared state that the update helpers read when they
 * redraw. Tab reselection, FAB clicks and back presses are passed to the current page whenever
 * findFragmentByPosition returns a MainPageFragment.
 */
package com.ralvomex.view.main

import android.animation.LayoutTransition
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.ActivityMainBinding
import com.ralvomex.databinding.LinearLayoutOrganizationsBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.models.organization.SimpleUserAndMember
import com.ralvomex.view.ImportActivity
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.initial.InitialActivity
import com.ralvomex.view.initial.OnboardingActivity
import com.ralvomex.view.search.SearchActivity
import com.ralvomex.view.settings.SettingsActivity
import com.ralvomex.view.update.UpdateActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxUrl
import com.ralvomex.view.util.MyFabBehavior
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import java.util.Locale

/**
 * Also listens for drawer items; onNavigationItemSelected routes each menu entry.
 */
class MainActivity : MxActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays null when onCreate leaves early for InitialActivity, so every access below goes
     * through safe calls and does nothing in that case.
     */
    internal var binding: ActivityMainBinding? = null

    /**
     * Created in onCreate with a count of 4; its findFragmentByPosition is how tab reselection,
     * the FAB, back presses and FAB refreshes reach a page.
     */
    internal var mPagerAdapter: MainPagerAdapter? = null

    /**
     * Set false at the start of each updateReactionMenu and true only once reaction data for the
     * current organization arrives; onCreateOptionsMenu inflates the reaction item only while this
     * is true and an organization is selected.
     */
    private var isReactionEnabled: Boolean = false
    /**
     * Null means no read date, in which case every reaction with a creation date counts as unread.
     */
    private var reactionReadDate: DateTime? = null
    /**
     * Unread reaction count shown on the menu badge when above zero.
     */
    private var reactionNum: Int = 0

    /**
     * Overwritten by the user notice's readDate before any notice is counted, because the notices
     * request is chained after it with flatMap.
     */
    private var noticeReadDate: DateTime = DateTime.now()
    private var noticeNum: Int = 0

    /**
     * True while the drawer header shows the organization list instead of the regular menu groups;
     * flipped by the header toggle button, set true when a join is reported, and reset to false
     * whenever the drawer closes.
     */
    var showOrganizationSelector = false

    private var initialized = false
    private var started = false

    /**
     * Attached to the organizations layout's LayoutTransition in initDrawer.
     */
    private val orgsTransitionListener = object : LayoutTransition.TransitionListener {
        override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
            // not needed
        }

        override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
            // Checks the current orgJoined value rather than which view animated, so any row
            // animation that ends while a join is pending closes the drawer and ends the join
            // process.
            if (orm().orgJoined.getValue() == true) {
                // Handler() binds to the looper of the thread running this callback.
                Handler().postDelayed({ binding?.drawerLayout?.closeDrawer(GravityCompat.START) }, 800)

                orm().finishJoinedOrganizationProcess()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The splash drawable fills the window until the content view exists; it is replaced with
        // the plain background once login is confirmed.
        if (!am().isInitState) {
            window.setBackgroundDrawableResource(R.drawable.splash)
        }

        super.onCreate(savedInstanceState)

        // When not logged in, the task is cleared and replaced with InitialActivity, and onCreate
        // returns before any view is built.
        if (!am().isLoggedIn) {
            val intent = Intent(MxApp.context, InitialActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            replaceActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return
        }

        // Called on every logged-in creation, not only the first.
        OnboardingActivity.setShowedOnboarding(MxApp.context)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.colorBackground)))

        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)

        mPagerAdapter = MainPagerAdapter(supportFragmentManager)
        // Four pages, matching the four tab icons set below; an offscreen limit of 4 keeps all
        // four page fragments attached once created.
        mPagerAdapter?.count = 4
        binding?.pager?.adapter = mPagerAdapter
        binding?.pager?.offscreenPageLimit = 4
        // setupWithViewPager rebuilds the tabs from the adapter, so the icons are set by index
        // after this call.
        binding?.tabs?.setupWithViewPager(binding?.pager)
        binding?.tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Per page: SEARCH shows viewCover, whose click opens SearchActivity, and hides the
            // header; STUDY shows only the header; LIBRARY and ACTIVITY hide both and show a
            // titled toolbar. The FAB is refreshed for the newly selected page afterwards.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == MainPagerAdapter.SEARCH) {
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    binding?.viewCover?.visibility = View.VISIBLE
                    binding?.headerLayout?.visibility = View.GONE
                    // Set again on each selection of the search tab, replacing the previous
                    // listener.
                    binding?.searchCover?.setOnClickListener { openSearchActivity() }
                } else if (tab.position == MainPagerAdapter.STUDY) {
                    binding?.viewCover?.visibility = View.GONE
                    binding?.headerLayout?.visibility = View.VISIBLE
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                } else if (tab.position == MainPagerAdapter.LIBRARY) {
                    binding?.viewCover?.visibility = View.GONE
                    binding?.headerLayout?.visibility = View.GONE
                    supportActionBar?.setDisplayShowTitleEnabled(true)
                    supportActionBar?.setTitle(getString(R.string.my_library))
                } else if (tab.position == MainPagerAdapter.ACTIVITY) {
                    binding?.viewCover?.visibility = View.GONE
                    binding?.headerLayout?.visibility = View.GONE
                    supportActionBar?.setDisplayShowTitleEnabled(true)
                    supportActionBar?.setTitle(getString(R.string.activity))
                }
                updateFab(tab.position)
            }

            // A second tap on the selected tab is forwarded to the page as onTabClick.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val position = tab.position
                val pager = binding?.pager ?: return
                val fragment = mPagerAdapter?.findFragmentByPosition(pager, position)
                if (fragment is MainPageFragment) {
                    fragment.onTabClick()
                }
            }
        })
        binding?.tabs?.getTabAt(0)?.setIcon(R.drawable.tab_home_selector)
        binding?.tabs?.getTabAt(1)?.setIcon(R.drawable.tab_search_selector)
        binding?.tabs?.getTabAt(2)?.setIcon(R.drawable.tab_library_selector)
        binding?.tabs?.getTabAt(3)?.setIcon(R.drawable.tab_history_selector)
        // The FAB has no behavior of its own; each click goes to the page currently shown.
        binding?.fab?.setOnClickListener {
            val pager = binding?.pager ?: return@setOnClickListener
            val fragment = mPagerAdapter?.findFragmentByPosition(pager, pager.currentItem)
            if (fragment is MainPageFragment) {
                fragment.onFabClick()
            }
        }

        // Removes the search view's magnifier icon from the layout: no drawable, zero max width
        // with adjustViewBounds, and wrap-content params leave it taking no space.
        val searchIcon = binding?.searchView?.findViewById<ImageView>(R.id.search_mag_icon)
        searchIcon?.adjustViewBounds = true
        searchIcon?.maxWidth = 0
        searchIcon?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        searchIcon?.setImageDrawable(null)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // syncState aligns the toolbar's drawer indicator with the drawer's current open state.
        val toggle = ActionBarDrawerToggle(this, binding?.drawerLayout, binding?.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding?.drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()

        // Closing the drawer always collapses the organization list, so it reopens showing the
        // regular menu.
        binding?.drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                showOrganizationSelector = false
                updateOrganizationsSelector()
            }
        })

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // The !! throws if activity_main has no nav_view.
        navigationView!!.setNavigationItemSelectedListener(this)

        // Runs only on a fresh start; after recreation savedInstanceState is non-null, so the same
        // launch intent is not acted on twice.
        if (savedInstanceState == null && intent != null) {
            handleIntent(intent)
        }

        initDrawer()

        // These two refreshes ignore both results and errors.
        lm().reloadLangs().subscribe({ }, { }).disposeBy(bag)

        um().updateDeviceInformation().subscribe({ }, { }).disposeBy(bag)

        // Only a successful version refresh continues, calling checkVersion on the main thread,
        // which may replace this activity with UpdateActivity.
        am().updateVersions().observeOn(AndroidSchedulers.mainThread()).subscribe({ checkVersion() }, { }).disposeBy(bag)

        updateHeader()

        // Paired with removeObserver in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Also runs when onCreate returned before registering; removing an observer that was never
        // added has no effect.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Rebuilds the drawer header from current state. It runs from onCreate and again each time
     * getUser emits a valid user in onStart, so every step here has to be safe to repeat.
     */
    private fun initDrawer() {
        val headerView = binding?.navView?.getHeaderView(0)

        val userIcon = headerView?.findViewById<ImageView>(R.id.icon)
        im().loadIcon(userIcon, user.icon)
        // The header icon opens this user's own page in BrowserActivity.
        userIcon?.setOnClickListener { BrowserActivity.openWithUser(this, user.id) }

        val toggleButton = headerView?.findViewById<AppCompatImageButton>(R.id.toggle_button)
        toggleButton?.setOnClickListener {
            showOrganizationSelector = !showOrganizationSelector

            updateOrganizationsSelector()
        }

        // Besides the header fields, this also requests the organization list and rebuilds the
        // selector rows.
        updateCurrentOrgInfo()

        binding?.versionCode?.text = versionName

        updateOrganizationsSelector()

        updatePoints()

        val orgsLayout = headerView?.findViewById<LinearLayout>(R.id.orgs)
        // The row animation lasts 1400 ms. When a join is pending, the transition listener acts 800 ms
        // after each transition ends, then calls finishJoinedOrganizationProcess.
        orgsLayout?.layoutTransition?.setDuration(1400)
        // Removing before adding keeps exactly one registration across repeated initDrawer calls;
        // otherwise each call would add another copy and the join handling would run once per
        // copy.
        orgsLayout?.layoutTransition?.removeTransitionListener(orgsTransitionListener)
        orgsLayout?.layoutTransition?.addTransitionListener(orgsTransitionListener)

        val deviceLanguages = lm().getDeviceLocales(MxApp.context)
        // The FAQ entry stays visible only when one of the device locales uses the Japanese
        // language code.
        if (!deviceLanguages.any { deviceLanguage -> deviceLanguage.language == Locale.JAPAN.language }) {
            binding?.navView?.menu?.findItem(R.id.nav_faq)?.isVisible = false
        }
    }

    /**
     * Also used by the search tab's cover view.
     */
    fun openSearchActivity() {
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    public override fun onStart() {
        super.onStart()

        // update fab
        binding?.pager?.let {
            // Refreshes the FAB for whichever page is showing when the activity becomes visible
            // again.
            updateFab(it.currentItem)
        }

        // points
        pm().getPoints().observeOn(AndroidSchedulers.mainThread()).subscribe({ updatePoints() }, {}).disposeBy(bag)

        // A user that is not valid sends the app back to InitialActivity in a new, cleared task
        // and disposes bag, ending the subscriptions collected in it; a valid user rebuilds the
        // drawer.
        am().getUser().observeOn(AndroidSchedulers.mainThread()).subscribe({ user ->
            if (!user.isValid) {
                val intent = Intent(MxApp.context, InitialActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)

                bag.dispose()

                return@subscribe
            }

            initDrawer()
        }).disposeBy(bag)

        // A change of current organization redraws the toolbar header, the drawer info and the
        // reaction menu.
        orm().currentOrgChanged.observeOn(AndroidSchedulers.mainThread()).subscribe({
            updateHeader()
            updateCurrentOrgInfo()
            updateReactionMenu()
        }, {}).disposeBy(bag)
        orm().myOrgsUpdated.observeOn(AndroidSchedulers.mainThread()).subscribe({ updateCurrentOrgInfo() }, {}).disposeBy(bag)

        // A reported join opens the drawer with the organization list expanded;
        // orgsTransitionListener then closes it once the new row finishes animating.
        orm().orgJoined.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it) {
                showOrganizationSelector = true
                updateOrganizationsSelector()

                binding?.drawerLayout?.openDrawer(GravityCompat.START)
            }
        }, {}).disposeBy(bag)

        // The user notice supplies the read date, then the notice list is fetched through flatMap,
        // and noticeNum counts notices dated strictly after it. Example: read date 10:00 and
        // notices at 09:00, 10:00 and 11:00 give a count of 1.
        nm().getUserNotice().observeOn(AndroidSchedulers.mainThread()).doOnNext({ notice -> noticeReadDate = notice!!.readDate })
                .flatMap { nm().getNotices() }.observeOn(AndroidSchedulers.mainThread()).subscribe({ notices ->
                    noticeNum = notices!!.filter { notice -> notice.date > noticeReadDate }.size

                    updateNoticeNum()
                }, {}).disposeBy(bag)

        // reactions
        updateReactionMenu()

        // Redraws the header, which the current-organization subscription above also does on each
        // change.
        updateHeader()
    }

    /**
     * Reconciles the orgs layout with myOrgs in place. Child 0 is the individual-account row; each
     * child from index 1 on is one organization row tagged by orgId. Rows no longer listed are
     * removed, rows still listed are rebound, and new ones are inflated and inserted at idx + 1,
     * while existing rows keep their place. Example: children [individual, A, B] and myOrgs [B, C]
     * remove A, keep B at index 1 and insert C at index 2.
     */
    private fun setupOrganizations(myOrgs: List<OrganizationInfo>) {
        val headerView = binding?.navView?.getHeaderView(0) ?: return

        val orgsLayout = headerView.findViewById<LinearLayout>(R.id.orgs) ?: return

        // A null current organization means the individual account is the active selection.
        val currentOrg = orm().getCurrentOrg()

        val myOrgsBinding: LinearLayoutOrganizationsBinding
        // The individual row is inflated only the first time and rebound after that. It is added
        // below only while the layout is still empty.
        if (orgsLayout.childCount == 0) {
            myOrgsBinding = DataBindingUtil.inflate<LinearLayoutOrganizationsBinding>(layoutInflater, R.layout.linear_layout_organizations, orgsLayout, false)
        } else {
            myOrgsBinding = DataBindingUtil.bind<LinearLayoutOrganizationsBinding>(orgsLayout.getChildAt(0))!!
        }
        im().loadIcon(myOrgsBinding.orgIcon, user)
        // INVALID_ID tags the individual row; the cleanup loop below starts at index 1 and never
        // inspects it.
        myOrgsBinding.orgId = Organization.INVALID_ID
        myOrgsBinding.orgName.text = getString(R.string.indivisual_account)
        myOrgsBinding.userId.text = user.displayId
        myOrgsBinding.userName.text = user.name
        // The active row gets colorCurrentOrg and no click listener; every other row gets white
        // and a click that sets the current organization (null for the individual account).
        if (currentOrg == null) {
            myOrgsBinding.linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCurrentOrg))
            myOrgsBinding.root.setOnClickListener(null)
        } else {
            myOrgsBinding.linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
            myOrgsBinding.root.setOnClickListener { orm().setCurrentOrg(null) }
        }
        if (orgsLayout.childCount == 0) {
            orgsLayout.addView(myOrgsBinding.root)
        }

        val myOrgIds = myOrgs.map { myOrg -> myOrg.info.id }

        val childBindings = HashMap<Long, LinearLayoutOrganizationsBinding>()

        // Walks backwards so removeView doesn't shift the indexes still to visit, and stops at 1
        // to skip the individual row.
        for (i in orgsLayout.childCount - 1 downTo 1) {
            val child = orgsLayout.getChildAt(i)

            // Each row was inflated through data binding, so bind returns its binding and the
            // orgId it was last given.
            val childBinding = DataBindingUtil.bind<LinearLayoutOrganizationsBinding>(child)!!

            if (!myOrgIds.contains(childBinding.orgId)) {
                orgsLayout.removeView(child)
            } else {
                childBindings[childBinding.orgId] = childBinding
            }
        }

        for ((idx, myOrg) in myOrgs.withIndex()) {
            val orgBinding: LinearLayoutOrganizationsBinding
            if (childBindings.containsKey(myOrg.info.id)) {
                orgBinding = childBindings[myOrg.info.id]!!
            } else {
                orgBinding = DataBindingUtil.inflate<LinearLayoutOrganizationsBinding>(layoutInflater, R.layout.linear_layout_organizations, orgsLayout, false)
            }

            // Combines the user with this organization's membership to supply the per-organization
            // display id and name.
            val memberInformation = SimpleUserAndMember(user, myOrg.myInfo)
            im().loadOrgIcon(orgBinding.orgIcon, myOrg.info)
            orgBinding.orgId = myOrg.info.id
            orgBinding.orgName.text = myOrg.info.name
            orgBinding.userId.text = memberInformation.getDisplayId(myOrg.info)
            orgBinding.userName.text = memberInformation.name

            if (currentOrg == null || currentOrg.id != myOrg.info.id) {
                orgBinding.linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
                orgBinding.root.setOnClickListener {
                    orm().setCurrentOrg(myOrg.info)
                }
            } else {
                orgBinding.linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCurrentOrg))
                orgBinding.root.setOnClickListener(null)
            }

            // Only newly inflated rows are added; rebound rows are already in the layout.
            if (!childBindings.containsKey(myOrg.info.id)) {
                orgsLayout.addView(orgBinding.root, idx + 1)
            }
        }
    }

    /**
     * Fills the header's name and display id from the current member. The organization card is
     * hidden when member() is null and otherwise shows the current organization's icon and name.
     */
    private fun updateCurrentOrgInfo() {
        val currentOrg = orm().getCurrentOrg()
        val currentMember = orm().currentOrgMember

        val headerView = binding?.navView?.getHeaderView(0)

        headerView?.findViewById<TextView>(R.id.user_name)?.text = currentMember.name
        headerView?.findViewById<TextView>(R.id.atId)?.text = currentMember.getDisplayId(currentOrg)

        val orgLayout = headerView?.findViewById<CardView>(R.id.org_layout)
        if (currentMember.member() == null) {
            orgLayout?.visibility = View.GONE
        } else {
            orgLayout?.visibility = View.VISIBLE

            val orgIcon = headerView?.findViewById<ImageView>(R.id.org_icon)
            im().loadOrgIcon(orgIcon, currentOrg)

            headerView?.findViewById<TextView>(R.id.org_name)?.text = currentOrg?.name
        }

        updateOrganizationsSelectorContent()
    }

    private fun updateNoticeNum() {
        val noticeNumText = binding?.navView?.findViewById<TextView>(R.id.notice_num)

        // INVISIBLE rather than GONE keeps the badge's space in the layout when there are no new
        // notices.
        if (noticeNum > 0) {
            noticeNumText?.text = noticeNum.toString()
            noticeNumText?.visibility = View.VISIBLE
        } else {
            noticeNumText?.visibility = View.INVISIBLE
        }
    }

    /**
     * Switches the drawer between two modes. With the selector shown, the orgs list and the
     * orgs_fixed menu group appear and the menu_top, second and menu_bottom groups are hidden;
     * otherwise the reverse. The toggle arrow points up or down to match.
     */
    private fun updateOrganizationsSelector() {
        val headerView = binding?.navView?.getHeaderView(0)

        val orgs = headerView?.findViewById<LinearLayout>(R.id.orgs)
        val toggleButton = headerView?.findViewById<AppCompatImageButton>(R.id.toggle_button)

        if (showOrganizationSelector) {
            toggleButton?.setImageResource(R.drawable.ic_arrow_drop_up_white_24dp)
            orgs?.visibility = View.VISIBLE

            binding?.navView?.menu?.setGroupVisible(R.id.orgs_fixed, true)
            binding?.navView?.menu?.setGroupVisible(R.id.menu_top, false)
            binding?.navView?.menu?.setGroupVisible(R.id.second, false)
            binding?.navView?.menu?.setGroupVisible(R.id.menu_bottom, false)
        } else {
            toggleButton?.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp)
            orgs?.visibility = View.GONE

            binding?.navView?.menu?.setGroupVisible(R.id.orgs_fixed, false)
            binding?.navView?.menu?.setGroupVisible(R.id.menu_top, true)
            binding?.navView?.menu?.setGroupVisible(R.id.second, true)
            binding?.navView?.menu?.setGroupVisible(R.id.menu_bottom, true)
        }
    }

    /**
     * Results are handled on the main thread because setupOrganizations touches views; a failure
     * only shows a toast.
     */
    private fun updateOrganizationsSelectorContent() {
        orm().getMyOrgs().observeOn(AndroidSchedulers.mainThread()).subscribe({ myOrgs -> setupOrganizations(myOrgs) },
                { e -> showToast(e, getString(R.string.couldnt_get_organizations)) }).disposeBy(bag)
    }

    /**
     * No current organization shows the default header image; otherwise the organization's icon
     * and name replace it.
     */
    private fun updateHeader() {
        val currentOrg = orm().getCurrentOrg()
        if (currentOrg == null) {
            binding?.headerImageView?.visibility = View.VISIBLE
            binding?.headerOrgImageView?.visibility = View.GONE
            binding?.headerText?.visibility = View.GONE
        } else {
            binding?.headerImageView?.visibility = View.GONE
            binding?.headerOrgImageView?.visibility = View.VISIBLE

            im().loadOrgIcon(binding?.headerOrgImageView, currentOrg)

            binding?.headerText?.visibility = View.VISIBLE
            binding?.headerText?.text = currentOrg.name
        }
    }

    /**
     * Reads currentPoints synchronously, so it reflects whatever value was last stored when it
     * runs.
     */
    private fun updatePoints() {
        val monoPoints = binding?.navView?.findViewById<TextView>(R.id.mono_points)
        val scholarshipPoints = binding?.navView?.findViewById<TextView>(R.id.scholarship_points)

        val points = pm().currentPoints
        monoPoints?.text = points.monoPointString
        scholarshipPoints?.text = points.limitedPointString
    }

    /**
     * Returns true after clearing the task and replacing this activity with UpdateActivity when
     * the current version is below the required one; the caller in onCreate ignores the result.
     */
    private fun checkVersion(): Boolean {
        if (am().getCurrentVersion() < am().getRequiredVersion()) {
            val intent = Intent(this, UpdateActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            replaceActivity(intent)

            return true
        }

        return false
    }

    /**
     * Prints the stack trace and yields empty text when the package lookup throws
     * NameNotFoundException; the !! throws if versionName is null.
     */
    private val versionName: String
        get() = try {
            packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

    /**
     * Back is consumed in order by an open drawer, then by the current page if its back() returns
     * true, and only then by the default handling.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }

        val pager = binding?.pager
        if (pager == null) {
            super.onBackPressed()
            return
        }

        val fragment = mPagerAdapter?.findFragmentByPosition(pager, pager.currentItem)
        if (fragment is MainPageFragment && fragment.back()) {
            return
        }

        super.onBackPressed()
    }

    /**
     * updateReactionMenu invalidates this menu. Until reactions load, or while no organization is
     * selected, nothing is inflated and the toolbar has no items. It returns true in every case.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isReactionEnabled && orm().getCurrentOrg() != null) {
            menuInflater.inflate(R.menu.activity_main_menu, menu)

            val actionView = menu?.findItem(R.id.reaction)?.actionView
            val reactionBadge = actionView?.findViewById<TextView>(R.id.reaction_badge)

            if (reactionNum > 0) {
                reactionBadge?.text = reactionNum.toString()
                reactionBadge?.visibility = View.VISIBLE
            } else {
                reactionBadge?.visibility = View.INVISIBLE
            }

            // The item uses a custom action view, and clicks on such a view don't reach
            // onOptionsItemSelected, so the listener is set on the view itself.
            actionView?.setOnClickListener {
                // Reads the current organization at click time, so the page opened matches the
                // selection even if it changed after the menu was built.
                orm().getCurrentOrg()?.let { BrowserActivity.openWithReaction(this, it.id) }
            }
        }

        return true
    }

    /**
     * Each branch opens a screen or starts an action. Every branch except sync falls through to
     * closing the drawer, so the drawer stays open after a sync.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.nav_points) {
            BrowserActivity.openWithPointManager(this)
        } else if (id == R.id.nav_scholarships) {
            BrowserActivity.openWithScholarshipManager(this)
        } else if (id == R.id.nav_study_plan) {
            BrowserActivity.openWithMyPlans(this)
        } else if (id == R.id.nav_settings) {
            startActivity(Intent(this, SettingsActivity::class.java))
        } else if (id == R.id.nav_notice) {
            BrowserActivity.openWithNotice(this)
        } else if (id == R.id.nav_about) {
            // resolveActivity is checked first so that, with no app able to open the page, a toast
            // is shown instead of startActivity failing.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(MxUrl.corp)

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                showToast(getString(R.string.no_apps_to_open_web_page))
            }
        } else if (id == R.id.nav_faq) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(MxUrl.faq)

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                showToast(getString(R.string.no_apps_to_open_web_page))
            }
        } else if (id == R.id.nav_licenses) {
            startActivity(Intent(this, OssLicensesMenuActivity::class.java))
        } else if (id == R.id.nav_login_logout) {
            um().logout()
        } else if (id == R.id.nav_feedback) {
            // On error the feedback mail is still sent, with an empty organization list.
            orm().getMyOrgs(false).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { myOrgs -> sendFeedback(myOrgs) },
                    { sendFeedback(listOf()) }).disposeBy(bag)
        } else if (id == R.id.nav_profile) {
            BrowserActivity.openWithUser(this, user.id)
        } else if (id == R.id.add) {
            BrowserActivity.openWithJoinOrg(this)
        } else if (id == R.id.sync) {
            orm().getMyOrgs(true).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { showToast("Synced") },
                    { e -> showToast(e, getString(R.string.couldnt_get_organizations)) }).disposeBy(bag)
            return true
        }

        (findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawer(GravityCompat.START)

        return true
    }

    /**
     * Body: two blank lines, then the user's id line, then one line of organization codes joined
     * with ", " when any exist. Example: codes X and Y give "Organization: X, Y".
     */
    private fun sendFeedback(myOrgs: List<OrganizationInfo>) {
        var mxIds = "\n\nAcme ID: ${user.atId}\n"
        if (myOrgs.isNotEmpty()) {
            mxIds += "Organization: ${myOrgs.map { myOrg -> myOrg.info.code }.joinToString(", ")}\n"
        }

        // ACTION_SENDTO with a bare mailto: URI is matched only by email apps; the recipient is
        // passed through EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(MxUrl.infoEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback))
        intent.putExtra(Intent.EXTRA_TEXT, mxIds)

        if(intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast(getString(R.string.no_apps_to_send_email))
        }
    }

    /**
     * Intents delivered to this running instance go through the same handling as a fresh launch.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            handleIntent(intent)
        }
    }

    /**
     * Checks are tried in order and each ends handling once it acts. PROCESS_TEXT and SEND intents
     * are copied with the component switched to ImportActivity, which keeps their action, data and
     * extras; VIEW URLs are matched next, then the KEY_BOOK_ID extra, the search query and the
     * notification action.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action

        if (Intent.ACTION_PROCESS_TEXT == action) {
            val i = Intent(intent)
            i.component = ComponentName(this, ImportActivity::class.java)
            startActivity(i)
            return
        }

        if (Intent.ACTION_SEND == action) {
            val i = Intent(intent)
            i.component = ComponentName(this, ImportActivity::class.java)
            startActivity(i)
            return
        }

        if (Intent.ACTION_VIEW == action) {
            val uri = intent.data!!
            val url = uri.toString()

            // Example: a URL ending in /book/42 matches the second pattern, and the text after the
            // last slash, 42, becomes the book id. A VIEW URL matching neither pattern falls
            // through to the extra checks.
            if (Regex("^.*/node/[0-9]+$").matches(url)) {
                val node = url.substring(url.lastIndexOf('/') + 1)

                BrowserActivity.openWithNode(this, java.lang.Long.valueOf(node))
                return
            } else if (Regex("^.*/book/[0-9]+$").matches(url)) {
                val book = url.substring(url.lastIndexOf('/') + 1)

                BrowserActivity.openWithBook(this, java.lang.Long.valueOf(book))
                return
            }
        }

        // Book.INVALID_ID is the default, so a missing extra means no book to open.
        val bookId = intent.getLongExtra(KEY_BOOK_ID, Book.INVALID_ID)
        if (bookId != Book.INVALID_ID) {
            BrowserActivity.openWithBook(this, bookId)
            return
        }

        val searchQuery = intent.getStringExtra(KEY_SEARCH_QUERY)
        // isEmpty covers both a missing extra and empty text. This branch does not return, so a
        // notification action in the same intent is still handled after it.
        if (!TextUtils.isEmpty(searchQuery)) {
            val i = Intent(this, SearchActivity::class.java)
            i.putExtra(SearchActivity.SEARCH_QUERY_KEY, searchQuery)

            startActivity(i)
        }

        // Each id arrives as a string extra and is parsed with toLongOrNull; a missing or
        // non-numeric id skips that action, and unknown action names do nothing.
        val anAction = intent.getStringExtra(NOTIFICATION_ACTION)
        if (anAction != null && !TextUtils.isEmpty(anAction)) {
            when (anAction) {
                "openReactions" -> intent.getStringExtra("orgId")?.toLongOrNull()?.let {
                    BrowserActivity.openWithReaction(this, it)
                }
                "openBook" -> intent.getStringExtra("bookId")?.toLongOrNull()?.let {
                    BrowserActivity.openWithBook(this, it)
                }
                "openPlan" -> intent.getStringExtra("planId")?.toLongOrNull()?.let {
                    BrowserActivity.openWithStudyPlan(this, it)
                }
                "openSchool" -> intent.getStringExtra("schoolId")?.toLongOrNull()?.let {
                    BrowserActivity.openWithSchool(this, it)
                }
                "openThread" -> intent.getStringExtra("threadId")?.toLongOrNull()?.let {
                    BrowserActivity.openWithThread(this, it)
                }
                "openInvitations" -> BrowserActivity.openWithMySchools(this)
                "openClass" -> intent.getStringExtra("classId")?.toLongOrNull()?.let {
                    BrowserActivity.openWithClass(this, it)
                }
            }
        }
    }

    // reaction

    private fun updateReactionMenu() {
        // Hides the reaction menu first, so the previous organization's badge is not shown while
        // the new data loads; with no current organization it stays hidden.
        isReactionEnabled = false
        invalidateOptionsMenu()

        orm().getCurrentOrg()?.let { currentOrg ->
            rm().getOrgUserReactionStatus(currentOrg.id).observeOn(AndroidSchedulers.mainThread()).doOnNext { status -> reactionReadDate = status.readDate }.flatMap { rm().getReactions(currentOrg.id) }.observeOn(AndroidSchedulers.mainThread()).subscribe({ reactions ->
                isReactionEnabled = true

                // Counts reactions whose creation date is strictly after reactionReadDate, or
                // every dated one when there is no read date. Example: read date 12:00 and
                // reactions at 11:00, 13:00 and one undated give 1.
                reactionNum = reactions.filter { reaction -> reaction.info.createdAt != null }.filter { reaction -> reactionReadDate == null || reaction.info.createdAt!!.isAfter(reactionReadDate) }.size

                invalidateOptionsMenu()
            }, {}).disposeBy(bag)
        }
    }

    /**
     * Public entry that refreshes the FAB for the page currently shown; pages that aren't
     * MainPageFragment are ignored.
     */
    fun updateFab() {
       binding?.pager?.let {
           mPagerAdapter?.findFragmentByPosition(it, it.currentItem)?.let {fragment ->
               when (fragment) {
                   is MainPageFragment -> updateFab(fragment)
               }
           }
       }
    }

    /**
     * Showing sets the page's icon before animating in. Hiding animates out first and calls
     * fab.hide() only when that animation ends, so the exit animation stays visible.
     */
    private fun updateFab(fragment: MainPageFragment) {
        val fab = binding?.fab ?: return

        if (fragment.showFab()) {
            fab.setImageResource(fragment.fabResource())
            fab.invalidate()
            fab.show()
            MyFabBehavior.animateShow(fab)
        } else {
            MyFabBehavior.animateHide(fab, object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {}

                override fun onAnimationEnd(view: View) {
                    fab.hide()
                }

                override fun onAnimationCancel(view: View) {}
            })
        }
    }

    /**
     * Looks up the page by position, which onTabSelected passes before currentItem is read
     * elsewhere.
     */
    private fun updateFab(position: Int) {
        val pager = binding?.pager ?: return

        val fragment = mPagerAdapter?.findFragmentByPosition(pager, position)

        when (fragment) {
            is MainPageFragment -> updateFab(fragment)
        }
    }

    /**
     * Built when the activity is constructed, before onCreate registers it with the process
     * lifecycle.
     */
    private val lifecycleObserver = MainActivityLifecycleObserver(this)

    /**
     * Extra keys that handleIntent reads from launch and new intents.
     */
    companion object {
        var KEY_SEARCH_QUERY = "KEY_SEARCH_QUERY"
        var KEY_BOOK_ID = "KEY_BOOK_ID"
        var NOTIFICATION_ACTION = "naction"
    }
}
