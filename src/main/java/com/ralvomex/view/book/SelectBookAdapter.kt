/*
 * Drives a sectioned list for picking a book, where one mode at a time decides which of nine fixed
 * sections have rows and every other section reports zero. In library mode it walks a collection
 * tree held in collection, with current naming the node shown. open and onBack change current and
 * then call reload. Other modes show the flat public lists filteredBooks, searchResults,
 * filteredTasks, filteredClassBooks and filteredSchoolBooks. Every row forwards a tap to
 * fragment.onBookSelected, and most book rows fetch memory stats lazily through a per-book cache
 * held in cache.
 */
package com.ralvomex.view.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.databinding.CardViewClassTaskBinding
import com.ralvomex.databinding.CardViewCollectionBinding
import com.ralvomex.databinding.CardViewCollectionUpBinding
import com.ralvomex.databinding.CardViewTextBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.models.school.TaskAndClass
import com.ralvomex.view.util.ColorUtil
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy

class SelectBookAdapter(
    val fragment: SelectBookFragment
) : SectionAdapter<ViewHolder>() {

    /**
     * getSectionCount returns values().size, and each section index is matched against rawValue,
     * so raw values must stay 0 to 8 with no gaps or a section would never be asked for.
     */
    enum class Section(val rawValue: Int) {
        NAVIGATION(0),
        DESCRIPTION(1),
        COLLECTIONS(2),
        BOOKS(3),
        LIBRARY_SEARCH_RESULTS(4),
        SEARCH_RESULTS(5),
        TASKS(6),
        CLASS(7),
        SCHOOL(8)
    }

    /**
     * Each section count checks the mode. LIBRARY shows NAVIGATION, DESCRIPTION, COLLECTIONS and
     * BOOKS, and every other mode shows only its one matching section.
     */
    enum class MODE{
        LIBRARY, // 도서관
        LIBRARY_SEARCH, // 도서관 필터
        TASK,
        SEARCH, // 검색
        CLASS,
        SCHOOL,
    }

    override fun getSectionCount(): Int {
        return Section.values().size
    }

    override fun getItemCountInSection(section: Int): Int {
        // The guard runs before any mode check, so search, task, class and school lists also show
        // nothing until a valid collection is set, even though they never read it.
        if (collection?.isValid != true) return 0
        if(section==Section.NAVIGATION.rawValue) {
            if(mode!=MODE.LIBRARY) return 0
            // At most one up-row, and only while parentCollection resolves, so it disappears once
            // onBack reaches a node whose parent cannot be found.
            return if(parentCollection()!=null) 1 else 0
        }

        if(section==Section.DESCRIPTION.rawValue){
            if(mode!=MODE.LIBRARY) return 0

            // The description row needs a current collection with a non-empty description that is
            // not special; failing any of the three checks gives 0 rows.
            val current = currentCollection()
            if(current==null) return 0

            val description = current.info.description
            if(description.isEmpty()) return 0
            if(current.isSpecial()) return 0
            return 1
        }

        if (section == Section.COLLECTIONS.rawValue) {
            if(mode!=MODE.LIBRARY) return 0
            val current = currentCollection()
            // A null current collection or null children gives 0 rows rather than failing.
            return current?.children?.size ?: 0
        }else if(section == Section.BOOKS.rawValue){
            if(mode!=MODE.LIBRARY) return 0
            val current = currentCollection()
            return current?.entries?.size ?: 0
        }else if(section == Section.LIBRARY_SEARCH_RESULTS.rawValue){
            if(mode!=MODE.LIBRARY_SEARCH) return 0
            return filteredBooks.size
        } else if(section == Section.SEARCH_RESULTS.rawValue){
            if(mode!=MODE.SEARCH) return 0
            return searchResults.size
        } else if(section == Section.TASKS.rawValue){
            if(mode!=MODE.TASK) return 0
            return filteredTasks.size
        } else if(section == Section.CLASS.rawValue){
            if(mode!=MODE.CLASS) return 0
            return filteredClassBooks.size
        } else if(section == Section.SCHOOL.rawValue){
            if(mode!=MODE.SCHOOL) return 0
            return filteredSchoolBooks.size
        }
        else{
            return 0
        }
    }

    override fun hasHeader(section: Int): Boolean {
        return false
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }

    /**
     * viewType is compared with Section raw values, so a row's view type must equal its section
     * number. Any other value throws NotImplementedError.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if(viewType==Section.NAVIGATION.rawValue){
            val binding: CardViewCollectionUpBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_collection_up,
                parent,
                false
            )
            return ViewHolder(binding)
        }else if(viewType==Section.DESCRIPTION.rawValue){
            val binding:CardViewTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_text,
                parent,
                false
            )
            return ViewHolder(binding)
        }else if(viewType == Section.COLLECTIONS.rawValue){
            val binding: CardViewCollectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_collection,
                parent,
                false
            )
            return ViewHolder(binding)
        }else if(viewType in listOf(
                Section.BOOKS.rawValue,
                Section.LIBRARY_SEARCH_RESULTS.rawValue,
                Section.SEARCH_RESULTS.rawValue,
                Section.CLASS.rawValue,
                Section.SCHOOL.rawValue
            )
        ){
            val binding: CardViewBookNormalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_book_normal,
                parent,
                false
            )
            return ViewHolder(binding)
        }else if (viewType == Section.TASKS.rawValue){
            val binding: CardViewClassTaskBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.card_view_class_task,
                parent,
                false
            )
            return ViewHolder(binding)
        }
        else{
            throw NotImplementedError()
        }
    }

    /**
     * Each branch looks up its item by row with getOrNull and casts the binding with as?. It
     * returns quietly if the list has shrunk or the holder holds another layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        if(section==Section.NAVIGATION.rawValue) {
            val binding = holder.binding as? CardViewCollectionUpBinding
            if(binding==null) return
            binding.parent = parentCollection()
            binding.current = currentCollection()
            binding.cardView.setOnClickListener {
                onBack()
            }
            // The colour is seeded by the current collection id, or -1 when there is none, so the
            // same collection gets the same seed on every bind.
            binding.cardViewCurrent.setCardBackgroundColor(
                ColorUtil.random(currentCollection()?.info?.id ?: -1)
            )
            binding.cardViewCurrent.setOnClickListener {  }

            // executePendingBindings applies the new variables at once rather than on the next
            // frame, so the row shows its data before it is laid out.
            binding.executePendingBindings()

        }else if(section==Section.DESCRIPTION.rawValue){
            val binding = holder.binding as? CardViewTextBinding
            if(binding==null) return

            binding.text.setText(currentCollection()?.info?.description)
        }else if(section==Section.COLLECTIONS.rawValue){
            val collection = currentCollection()?.children?.getOrNull(row)
            if(collection==null) return
            val binding = holder.binding as? CardViewCollectionBinding
            if(binding==null) return


            // Tapping a child collection calls open, which moves current one level down the tree.
            binding.collection = collection
            binding.isModifiable = false
            binding.icon.setBackgroundColor(ColorUtil.random(collection.info.id))
            binding.cardView.setOnClickListener {
                open(collection)
            }

            binding.executePendingBindings()
        }
        else if(section==Section.BOOKS.rawValue){
            val entry = currentCollection()?.entries?.getOrNull(row)
            if(entry==null) return
            val binding = holder.binding as? CardViewBookNormalBinding
            if(binding==null) return

            binding.book = entry.book
            im().loadBookIcon(binding.bookIcon, entry.book)
            // getOrPut makes one MemoryStatCache per book id and keeps it in cache. Later binds of
            // the same book reuse that object and whatever stat it holds.
            val statCache = cache.getOrPut(entry.book.id){MemoryStatCache()}
            binding.showStat = statCache.stat!=null
            binding.memoryBar.setMemoryStat(statCache.stat)
            // A load starts only when no stat is cached and the book is active. On success the bar
            // is shown with the result. On error showStat is set false. The subscription is handed
            // to holder.bag through disposeBy.
            if(statCache.stat==null && entry.book.isActive){

                statCache.load(entry.book.id)
                    .subscribe({
                        binding.showStat = true
                        binding.memoryBar.setMemoryStat(it)
                    }, {
                        binding.showStat = false
                    }).disposeBy(holder.bag)
            }

            // The tap passes the entry's book, not the entry, to the fragment.
            binding.cardView.setOnClickListener {
                fragment.onBookSelected(entry.book)
            }

            binding.executePendingBindings()
        }else if(section==Section.LIBRARY_SEARCH_RESULTS.rawValue){
            val book = filteredBooks.getOrNull(row) ?: return
            val binding = holder.binding as? CardViewBookNormalBinding
            if(binding==null) return

            binding.book = book
            im().loadBookIcon(binding.bookIcon, book)
            val statCache = cache.getOrPut(book.id){MemoryStatCache()}
            binding.showStat = statCache.stat!=null
            binding.memoryBar.setMemoryStat(statCache.stat)
            if(statCache.stat==null && book.isActive){

                statCache.load(book.id)
                    .subscribe({
                        binding.showStat = true
                        binding.memoryBar.setMemoryStat(it)
                    }, {
                        binding.showStat = false
                    }).disposeBy(holder.bag)
            }

            binding.cardView.setOnClickListener {
                fragment.onBookSelected(book)
            }

            binding.executePendingBindings()
        }else if(section==Section.SEARCH_RESULTS.rawValue){
            val book = searchResults.getOrNull(row) ?: return
            val binding = holder.binding as? CardViewBookNormalBinding
            if(binding==null) return

            binding.book = book
            im().loadBookIcon(binding.bookIcon, book)
            val statCache = cache.getOrPut(book.id){MemoryStatCache()}
            binding.showStat = statCache.stat!=null
            binding.memoryBar.setMemoryStat(statCache.stat)
            if(statCache.stat==null && book.isActive){

                statCache.load(book.id)
                    .subscribe({
                        binding.showStat = true
                        binding.memoryBar.setMemoryStat(it)
                    }, {
                        binding.showStat = false
                    }).disposeBy(holder.bag)
            }

            binding.cardView.setOnClickListener {
                fragment.onBookSelected(book)
            }

            binding.executePendingBindings()
        }else if(section==Section.TASKS.rawValue){
            val task = filteredTasks.getOrNull(row) ?: return
            val binding = holder.binding as? CardViewClassTaskBinding
            if(binding==null) return

            // Task rows take the task and book from task.task and the class from task.clazz, then
            // load both the book icon and the class icon.
            binding.task = task.task.task
            binding.book = task.task.book
            im().loadBookIcon(binding.bookIcon, task.task.book)
            binding.showOptionButton = false
            binding.clazz = task.clazz.clazz
            im().loadClassIcon(binding.classIcon, task.clazz.clazz)

            val statCache = cache.getOrPut(task.task.book.id){MemoryStatCache()}
            binding.showStat = statCache.stat != null
            binding.memoryBar.setMemoryStat(statCache.stat)
            if(statCache.stat==null && task.task.book.isActive){
                statCache.load(task.task.book.id)
                    .subscribe({
                        binding.showStat = true
                        binding.memoryBar.setMemoryStat(it)
                    }, {
                        binding.showStat = false
                    }).disposeBy(holder.bag)
            }

            // Option and action buttons are hidden, so the card only selects its book.
            binding.showButtons = false
            binding.cardView.setOnClickListener {
                fragment.onBookSelected(task.task.book)
            }

            binding.executePendingBindings()
        }else if(section==Section.CLASS.rawValue){
            // CLASS and SCHOOL rows bind the book and icon but start no stat load.
            val book = filteredClassBooks.getOrNull(row) ?: return
            val binding = holder.binding as? CardViewBookNormalBinding
            if(binding==null) return

            binding.book = book
            im().loadBookIcon(binding.bookIcon, book)
            binding.cardView.setOnClickListener {
                fragment.onBookSelected(book)
            }

            binding.executePendingBindings()
        }else if(section==Section.SCHOOL.rawValue){
            val book = filteredSchoolBooks.getOrNull(row) ?: return
            val binding = holder.binding as? CardViewBookNormalBinding
            if(binding==null) return

            binding.book = book
            im().loadBookIcon(binding.bookIcon, book)
            binding.cardView.setOnClickListener {
                fragment.onBookSelected(book)
            }

            binding.executePendingBindings()
        }
        else{
            throw NotImplementedError()
        }
    }

    /**
     * Root of the collection tree. Every library-mode section reads it through currentCollection.
     */
    var collection:BookCollection?=null

    /**
     * Id of the node being shown. It starts at -1, and onBack sets it back to -1 when there is no
     * parent.
     */
    var current = -1L

    // 컬렉션 아래가 아니고 현재 컬렉션
    fun currentCollection():BookCollection?{
        if(collection==null || collection?.isValid != true) return null
        // When find cannot resolve current, the root itself is shown. An unknown id therefore
        // lands on the top level.
        return collection?.find(current) ?: collection
    }

    fun parentCollection():BookCollection?{
        // A null at any step of this chain means no parent, which removes the navigation row.
        val parentCid = currentCollection()?.parentInfo?.collectionId ?: return null
        return collection?.find(parentCid)
    }

    /**
     * open writes the first visible position and its pixel offset here, before it jumps to the
     * top. This class never reads them back.
     */
    var scrollIndex=0
    var scrollOffset=0

    /**
     * Steps run in this order: set current, capture the scroll, scroll to 0, then reload.
     * Capturing after scrollToPosition would record the top instead of the old place. Example: a
     * first child with top 40 and paddingTop 16 gives scrollOffset 24.
     */
    private fun open(collection: BookCollection){
        current=collection.info.id

        scrollIndex = fragment.layoutManager?.findFirstVisibleItemPosition() ?: 0
        val recyclerView = fragment.binding?.recyclerView
        scrollOffset = if(recyclerView !=null){
            // A missing first child or a missing recycler view leaves the offset at 0.
            recyclerView.getChildAt(0)?.let { it.top - recyclerView.paddingTop } ?: 0
        } else{
            0
        }
        fragment.layoutManager?.scrollToPosition(0)

        reload()
    }

    /**
     * onBack moves to the parent id, or to -1 when there is none, which shows the root, and then
     * reloads. It does not reset the scroll.
     */
    fun onBack(){
        val parent = parentCollection()?.info?.id
        current = parent ?: -1L

        reload()
    }

    /**
     * These are unfiltered sources. onBindViewHolder and the counts read only the filtered lists
     * below.
     */
    var tasks:List<TaskAndClass>?=null
    var classBooks:List<Book>?=null
    var schoolBooks:List<Book>?=null

    /**
     * The cache is keyed by book id and shared across all sections, so a stat loaded in one mode
     * is reused in another. Nothing here clears it.
     */
    var cache = HashMap<Long, MemoryStatCache>()

    var searchResults:List<Book> = listOf()
    var filteredTasks:List<TaskAndClass> = listOf()
    var filteredClassBooks:List<Book> = listOf()
    var filteredSchoolBooks:List<Book> = listOf()
    var filteredBooks:List<Book> = listOf()

    /**
     * Starts in LIBRARY, so a fresh adapter shows the collection tree.
     */
    var mode = MODE.LIBRARY

}
