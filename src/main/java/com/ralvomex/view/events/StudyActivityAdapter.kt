/*
 * Feeds a list with two sections. Section 0 is a single header row that hosts a horizontal list,
 * driven by the fragment's statAdapter, plus two totals. Section 1 has one card per entry in
 * states and a "学習履歴" section header. Each card first shows whatever book is already known, then
 * loads its memory stat asynchronously into a per-book cache. Card buttons open the browser or
 * study screens through the fragment's context. New data shows only after the fragment sets states
 * and calls reloadSection.
 */
package com.ralvomex.view.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookStudyResultBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.databinding.RelativeLayoutStudyHistoryHeaderBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.StudyStateData
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy

class StudyActivityAdapter(val fragment: StudyActivityFragment) : SectionAdapter<ViewHolder>() {

  var states : List<StudyStateData> = listOf()
  /**
   * Keyed by bookId and kept for the adapter's lifetime, so cards for the same book share one
   * cache and scrolling back reuses a book that was already loaded.
   */
  val cache = HashMap<Long,MemoryStatCache>()

  override fun getSectionCount()= 2

  override fun getItemCountInSection(section: Int)
      = if(section == 0) 1 else states.size

  /**
   * Only section 1 gets a header, since section 0 is itself the header row.
   */
  override fun hasHeader(section: Int) = section != 0

  override fun hasFooter(section: Int) = false

  override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
    binding.showMore = false
    binding.titleText.text = "学習履歴"
  }

  override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
    if(section == 0){
      (holder.binding as? RelativeLayoutStudyHistoryHeaderBinding)?.also(::bindHeader)
    }else{
      // position counts within section 1, so it indexes states directly.
      val data = states[position]
      (holder.binding as? CardViewBookStudyResultBinding)?.also { binding ->
        binding.state = data.state
        binding.showButtons = true
        val statCache = cache.getOrPut(data.state.bookId, { MemoryStatCache()})
        // Clears a stat left on a recycled row before the new one arrives.
        binding.memoryBar.setMemoryStat(null)
        // Fallback order: the cached book, then the book saved on the state, then an empty Book.
        var book = statCache.book?.book ?: data.state.book ?: Book()
        im().loadBookIcon(binding.bookIcon, book)
        binding.book = book
        // The book is read again on success, because the load may have filled statCache.book by
        // then. The subscription is added to the holder's bag.
        statCache.load(data.state.bookId).subscribe({ stat ->
          binding.memoryBar.memoryStat = stat
          book = statCache.book?.book ?: data.state.book ?: Book()
          im().loadBookIcon(binding.bookIcon, book)
          binding.book = book
        },{ error ->
          // fall back to the stats saved with the study state
          binding.memoryBar.memoryStat = data.state.afterStats
        }).disposeBy(holder.bag)
        // book is a var reassigned in the callback, so these listeners use the latest resolved id.
        binding.cardView.setOnClickListener {
          // Does nothing once the fragment has no context.
          fragment.context?.also {
            BrowserActivity.openWithBook(it, book.id)
          }
        }
        binding.openResult.setOnClickListener {
          fragment.context?.also {
            BrowserActivity.openWithStudyResult(it, data.state.localId)
          }
        }
        binding.startTest.setOnClickListener {
          StudyActivity.startForBook(fragment.context, book.id)
        }
        binding.resumeTest.setOnClickListener {
          StudyActivity.resume(fragment.context, data.state.localId)
        }
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
      }
    }
  }

  /**
   * Runs on every bind of the header row and re-attaches statAdapter. The reverse flag lays items
   * out from the right end. The totals read "?" until the fragment's load sets studyStat.
   */
  private fun bindHeader(binding: RelativeLayoutStudyHistoryHeaderBinding){
    binding.recyclerView.adapter = fragment.statAdapter
    binding.recyclerView.layoutManager = LinearLayoutManager(fragment.context,RecyclerView.HORIZONTAL,true)
    (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    binding.studyCount.text = (fragment.statAdapter?.studyStat?.totalCount?.toString() ?: "?")
    binding.studyBookCount.text = (fragment.statAdapter?.studyStat?.bookCount?.toString() ?: "?")
    binding.executePendingBindings()
  }

  override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // viewType 0 inflates the header row layout, and any other value inflates the study result
    // card.
    if(viewType == 0){
      val binding =  DataBindingUtil.inflate<RelativeLayoutStudyHistoryHeaderBinding>(
          LayoutInflater.from(parent.context), R.layout.relative_layout_study_history_header, parent, false)
      return ViewHolder(binding)
    }else{
      val binding =  DataBindingUtil.inflate<CardViewBookStudyResultBinding>(
          LayoutInflater.from(parent.context),R.layout.card_view_book_study_result, parent, false)
      return ViewHolder(binding)
    }
  }
}
