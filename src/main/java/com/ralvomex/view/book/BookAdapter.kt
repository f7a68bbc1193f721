/*
 * Fills a sectioned RecyclerView for one book's page with a single info card, then study plan
 * cards, scholarship cards and related book cards. The public data fields are assigned from
 * outside, and the SectionAdapter base reads them through the section count, per-section item
 * counts and header checks. It then creates one row layout per section and binds it. Binding wires
 * clicks to the fragment's browser, dialogs, share intent and loadData. Inside the info card,
 * updateTag reconciles the tag row in place, reusing existing tag views and keeping one add-tag
 * button at the end.
 */
package com.ralvomex.view.book

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.ButtonBookTagAddBinding
import com.ralvomex.databinding.CardViewBookInfoBinding
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.databinding.CardViewBookTagBinding
import com.ralvomex.databinding.CardViewScholarshipBinding
import com.ralvomex.databinding.CardViewStudyPlanBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.util.MxTextUtils
import com.ralvomex.util.MxUrlUtil
import com.ralvomex.view.collection.SelectBookCollectionDialogFragment
import com.ralvomex.view.initial.LoginDialogFragment
import com.ralvomex.view.main.PlanAndLog
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class BookAdapter(val fragment: BookFragment) : SectionAdapter<BookAdapter.ViewHolder>() {
    /**
     * rawValue is the section index that SectionAdapter passes in, and getSectionCount uses
     * values().size, so the entries must stay numbered 0 to 3 in order. A new entry also needs a
     * branch in every if-chain below, or onCreateRowViewHolder throws for it.
     */
    enum class Sections(val rawValue:Int){
        INFO(0),
        PLAN(1),
        SCHOLARSHIPS(2),
        RELATED_BOOKS(3)

    }

    /**
     * Holds the generic binding; each bind branch casts it to the concrete binding type of its
     * section's layout.
     */
    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    var book:BookWithContents? = null
    var memoryStat: MemoryStat? = null
    var plans:List<PlanAndLog> = listOf()
    var scholarships:List<ScholarshipInfo> = listOf()
    var relatedBooks:List<Book> = listOf()

    /**
     * INFO always has one row, even while book is still null, so the info card is created and
     * bound before data arrives. Each other section has one row per list element, and an empty
     * list gives no rows.
     */
    override fun getItemCountInSection(section: Int): Int {

        if(section == Sections.INFO.rawValue){
            return 1
        }else if(section == Sections.PLAN.rawValue){
            return plans.size
        }else if(section == Sections.SCHOLARSHIPS.rawValue){
            return scholarships.size
        }else if(section == Sections.RELATED_BOOKS.rawValue){
            return relatedBooks.size
        }else{
            return 0
        }
    }

    override fun getSectionCount(): Int {
        return Sections.values().size
    }

    /**
     * A header appears only above a non-empty list section; the info card never gets one.
     */
    override fun hasHeader(section: Int): Boolean {
        return if(section == Sections.INFO.rawValue){
            false
        }else if(section == Sections.PLAN.rawValue){
            !plans.isEmpty()
        }else if(section == Sections.SCHOLARSHIPS.rawValue){
            !scholarships.isEmpty()
        }else if(section == Sections.RELATED_BOOKS.rawValue){
            !relatedBooks.isEmpty()
        }else{
            false
        }
    }

    /**
     * Only the scholarships branch sets showIcon; the other two leave it as the binding already
     * has it.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        if(section == Sections.PLAN.rawValue){
            binding.showMore=false
            binding.titleText.text = MxApp.context.getString(R.string.study_plan)
            binding.icon.setImageResource(R.drawable.ic_book_primary_24dp)
        }else if(section == Sections.SCHOLARSHIPS.rawValue){
            binding.showMore=false
            binding.showIcon=true
            binding.titleText.text = MxApp.context.getString(R.string.scholarships)
            binding.icon.setImageResource(R.drawable.ic_coin)
        }else if(section == Sections.RELATED_BOOKS.rawValue){
            binding.showMore=false
            binding.titleText.text = MxApp.context.getString(R.string.related_books)
            binding.icon.setImageResource(R.drawable.ic_book_primary_24dp)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        if(section == Sections.INFO.rawValue){
            // A holder of another layout makes the bind return silently instead of crashing.
            val binding = holder.binding as? CardViewBookInfoBinding ?: return
            binding.book = book
            // binding.book is assigned before this return, so a null book clears the card's data,
            // but no listeners or images are set up.
            if (book == null) return
            binding.memoryBar.setMemoryStat(memoryStat)
            // A score of 0.756 gives 75.6, which toInt truncates to 75. A missing stat shows 0.
            val memoryPercent = ((memoryStat?.score ?: 0.0) * 100).toInt()
            binding.memoryPercent.text = fragment.getString(R.string.memory_percent, memoryPercent)
            im().loadIcon(binding.userIcon, book?.owner)
            // These click lambdas read the adapter's book field when clicked, not when bound, so
            // they follow later reassignments. A missing owner falls back to INVALID_USER_ID.
            binding.userIcon.setOnClickListener {
                fragment.browser?.openUser(book?.owner?.id ?: User.INVALID_USER_ID)
            }
            binding.userName.setOnClickListener {
                fragment.browser?.openUser(book?.owner?.id ?: User.INVALID_USER_ID)
            }
            binding.shareButton.setOnClickListener {
                // If the fragment has no context, message is null and no intent is started.
                // Otherwise the text is the message and a newline, then the description ellipsized
                // to 20 and a newline when that is non-empty, then the book URL.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    val message = fragment.context?.getString(R.string.book_share_text, book?.book?.name ?: "")
                    if (message != null) {
                        val ellipsizedDescription = MxTextUtils.ellipsize(book?.book?.description ?: "", 20)
                        val text = (if (ellipsizedDescription.isEmpty()) (message + "\n") else (message + "\n" + ellipsizedDescription + "\n")) + MxUrlUtil.getBookUrl(book?.book?.id)
                        putExtra(Intent.EXTRA_TEXT, text)
                        fragment.startActivity(this)
                    }
                }
            }
            im().loadBookIcon(binding.bookIcon, book?.book)
            updateTag(binding)
            binding.contents.setOnClickListener {
                fragment.browser?.openBookContents(book?.book?.id ?: Book.INVALID_ID) }

            binding.addToLibrary.setBook(book?.book)
            // A valid user gets the collection picker with request code 100, and anyone else gets
            // the login dialog. Both need a non-null fragmentManager, otherwise the tap does
            // nothing.
            binding.addToLibrary.setAddToLibListener {
                if(user.isValid()) {
                    fragment.fragmentManager?.let {
                        SelectBookCollectionDialogFragment.newInstance(fragment, 100)?.show(it, "")
                    }
                }else{
                    fragment.fragmentManager?.let {
                        LoginDialogFragment.newInstance(fragment, MxApp.context.getString(R.string.join_ralvomex_to_add_to_library)).show(it, "")
                    }
                }

            }
            binding.addToLibrary.setLibLongTapListener {
                fragment.browser?.openLibrary(user, it.info.id)
            }
            binding.memory.setOnClickListener {
                fragment.browser?.openMemoryStatus(book?.book?.id ?: Book.INVALID_ID)
            }
            binding.draftIcon.setOnClickListener {
                fragment.showToast("Draft")
            }
            binding.privateIcon.setOnClickListener {
                fragment.showToast("Private")
            }
            // Flushes the binding now so the row is measured with the new values in this layout
            // pass.
            binding.executePendingBindings()
        }else if(section == Sections.PLAN.rawValue){
            // Indexes plans directly, so the list must not change without notifying the adapter,
            // or a stale position can go out of range.
            val planAndLog = plans[position]
            val planInfo = planAndLog.planInfo
            val binding = holder.binding as? CardViewStudyPlanBinding ?: return
            im().loadBookIcon(binding.bookIcon,book?.book)
            binding.book = book?.book
            binding.showButton = false
            binding.cardView.setOnClickListener {
                fragment.browser?.openStudyPlan(planInfo.studyPlan.id)
            }
            
            val currentPeriodNumber = planInfo.currentPeriodNumber
            binding.buttonTest.setOnClickListener { StudyActivity.startForPlan(fragment.context, planInfo.studyPlan.bookId, planInfo.studyPlan.id) }

            // With no log for today the progress shows 0, and each missing past day below shows
            // "-".
            binding.progress.setProgress(planAndLog.today?.normalizedProgress ?: 0)
            binding.progress.setBottomText(planInfo.currentPeriodNumberString)
            binding.yesterdayLabel.text = planInfo.yesterdayLabelString()
            binding.twoDaysAgoLabel.text = planInfo.twoDaysAgostring()
            binding.threeDaysAgoLabel.text = planInfo.threeDaysAgoString()
            binding.yesterday.text = planAndLog.yesterday?.percentage ?: "-"
            binding.twoDaysAgo.text = planAndLog.twoDaysAgo?.percentage ?: "-"
            binding.threeDaysAgo.text = planAndLog.threeDaysAgo?.percentage ?: "-"

            binding.todayLog = planAndLog.today?.log

            binding.showDelay = planInfo.needsToShowDelay()
            binding.delay.text = planInfo.delayString
            binding.delay.setTextColor(planInfo.delayColor)

            binding.remaining.text = planInfo.remainingDays

            // The error flag is shown only when the plan's book was edited and the plan belongs to
            // the current user.
            binding.showError = planInfo.studyPlan.bookEdited() && planInfo.studyPlan.userId == user.id



            binding.executePendingBindings()
        }else if(section == Sections.SCHOLARSHIPS.rawValue){
            val binding = holder.binding
            // Unlike the info and plan branches, a mismatched binding skips the fill but still
            // executes pending bindings.
            if (binding is CardViewScholarshipBinding) {
                val scholarship = scholarships[position]
                binding.scholarship = scholarship.scholarship
                binding.showUser = true
                binding.showStatus = false
                binding.owner = scholarship.owner
                im().loadIcon(binding.icon, scholarship.owner)
                // Up to three targets are shown; with two targets, getOrNull makes target3 null.
                binding.target1 = scholarship.targets.getOrNull(0)
                binding.target2 = scholarship.targets.getOrNull(1)
                binding.target3 = scholarship.targets.getOrNull(2)
            }
            binding.executePendingBindings()

        }else if(section == Sections.RELATED_BOOKS.rawValue){
            val binding = holder.binding
            if (binding is CardViewBookNormalBinding) {
                val relatedBook = relatedBooks[position]

                binding.book = relatedBook
                im().loadBookIcon(binding.bookIcon, relatedBook)

                // Captures relatedBook at bind time, so the click opens the book this row was
                // bound to.
                binding.cardView.setOnClickListener {
                    fragment.browser?.openBook(relatedBook.id)
                }
            }
            binding.executePendingBindings()
        }

    }

    /**
     * Each section inflates its own card layout without attaching it to the parent; an unknown
     * section throws IndexOutOfBoundsException.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {
        if (section == Sections.PLAN.rawValue) {
            val binding: CardViewStudyPlanBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_study_plan, parent, false)
            return ViewHolder(binding)
        }else if (section == Sections.INFO.rawValue) {
            val binding: CardViewBookInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_book_info, parent, false)
            return ViewHolder(binding)
        }else if (section == Sections.SCHOLARSHIPS.rawValue) {
            val binding: CardViewScholarshipBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_scholarship, parent, false)
            return ViewHolder(binding)
        }else if (section == Sections.RELATED_BOOKS.rawValue) {
            val binding: CardViewBookNormalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_book_normal, parent, false)
            return ViewHolder(binding)
        }else{
            throw IndexOutOfBoundsException()
        }
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }

    /**
     * The button is offered only to a logged-in user who is online, and not for a local book. A
     * null book counts as not local, so the result can be true before the book loads.
     */
    private fun hasAddTagButotn(): Boolean {
        if(!this.isLoggedIn || this.offline()){
            return false
        }

        book?.let { book ->
            if(book.isLocal){
                return false
            }
        }

        return true

    }

    private fun addAddTagButton(binding: CardViewBookInfoBinding){

        if(!hasAddTagButotn()){
            return
        }

        // The duplicate check relies on the inflated button_book_tag_add layout carrying the view
        // tag "add_tag_button"; findViewWithTag searches the flexbox and all its descendants.
        if(binding.flexboxTag.findViewWithTag<View>("add_tag_button") != null) {
            return //すでに追加済み
        }

        val inflater = LayoutInflater.from(fragment.context)
        val addTagButtonBinding: ButtonBookTagAddBinding = DataBindingUtil.inflate(inflater, R.layout.button_book_tag_add, binding.flexboxTag, false)

        addTagButtonBinding.cardView.setOnClickListener {
            // Reads the current book id at click time and opens the tag dialog with request code
            // 101.
            val bookId = book?.book?.id ?: return@setOnClickListener
            val fragmentManager = fragment.fragmentManager ?: return@setOnClickListener
            val fragment = AddTagDialogFragment.newInstance(fragment, 101, bookId)
            fragment.show(fragmentManager, "add tag")
        }
        binding.flexboxTag.addView(addTagButtonBinding.root)
    }

    /**
     * With null tags only the add button is ensured and existing children stay. Otherwise tag
     * views are reused by index, missing ones are inserted, and the add button is appended last.
     */
    fun updateTag(binding: CardViewBookInfoBinding){

        val tags = book?.tags
        if (tags == null) {
            addAddTagButton(binding)
            return
        }

        // Keep one child per tag plus the add button; drop any surplus views
        if (tags.size + 1 < binding.flexboxTag.childCount) {
            // For example, with 2 tags and 5 children, 5 - 3 = 2 views are removed from the front,
            // leaving 3. Removing from index 0 keeps the trailing add button.
            var removeCount = binding.flexboxTag.childCount - (tags.size + 1)
            binding.flexboxTag.removeViews(0, removeCount)
        }

        var index = 0
        for(tag in tags){
            // A child whose binding is not a tag binding, such as the add button, fails the cast.
            // The ClassCastException is caught, and a new tag view is inserted at this index,
            // which pushes that child to the right.
            var tagBinding:CardViewBookTagBinding? = null
            if (binding.flexboxTag.childCount > index) {
                val child = binding.flexboxTag.getChildAt(index)

                try {
                    tagBinding = DataBindingUtil.getBinding(child)
                }catch(e: ClassCastException){
                    tagBinding = null
                }
            }

            if (tagBinding == null) {
                val inflater = LayoutInflater.from(fragment.context)
                val newBinding: CardViewBookTagBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_book_tag, binding.flexboxTag, false)
                tagBinding = newBinding

                binding.flexboxTag.addView(newBinding.root, index)
            }

            // Sets the binding variable named tag, not the view's tag.
            tagBinding?.tag = tag.tag
            val userId = user.id
            val tagUserId = tag.userId
            var isEditable = false
            // A tag is editable if the current user added it, or if the current user owns the
            // book. For example, a tag with a null userId on the user's own book is editable.
            isEditable = if (tagUserId == null || tagUserId != userId) {
                book?.owner?.let {
                    (it.id == userId)
                } ?: false
            } else {
                true
            }
            tagBinding?.isEditable = isEditable
            // Opens the tag screen with a one-element list holding this tag's name.
            tagBinding?.cardView?.setOnClickListener { fragment.browser?.openTag(arrayListOf(tag.tag.tag)) }

            tagBinding?.buttonRemoveTag?.setOnClickListener {
                val bookId = book?.book?.id ?: return@setOnClickListener
                // Success and error both call loadData(false, false), so the row is refreshed
                // either way. The subscription is disposed with the fragment's bag.
                bm().removeTagFromBook(tag.tag.tag, bookId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        fragment.loadData(false, false)
                    }, {
                        fragment.loadData(false, false)
                    }).disposeBy(fragment.bag)
            }

            index += 1
        }

        // Runs after all tags so the button ends up after the tag views when it is first added.
        addAddTagButton(binding)
    }



}
