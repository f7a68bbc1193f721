/*
 * Shows a book's memory-state list in a RecyclerView. The book id comes from the fragment
 * arguments on first creation and is kept across recreation by a Pikkel delegate. onCreate
 * restores that state before the view is built, and onCreateView reads the arguments only when
 * there is no saved state, so a restored id is not overwritten. onStart loads the book, then its
 * memory data, and hands both to the adapter on the main thread. The subscription is disposed
 * through bag.
 */
package com.ralvomex.view.memory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMemoryStateBinding
import com.ralvomex.models.book.Book
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.properties.ReadWriteProperty

class MemoryStateFragment : BrowserContent(), Pikkel {
    override val pikkelBundle: Bundle get() {
        return pikkel.pikkelBundle
    }

    var adapter: MemoryStateAdapter? = null;
    var binding: FragmentMemoryStateBinding? = null;

    private val pikkel = PikkelDelegate()

    /**
     * Because this is delegated to pikkel, the id is written to and read from the saved-instance
     * Bundle automatically.
     */
    var bookId by state(Book.INVALID_ID)

    companion object {
        // The id stored under "bookId" here is read back in onCreateView.
        fun get(bookId: Long): BrowserContent {
            val fragment = MemoryStateFragment()
            val args = Bundle();
            args.putLong("bookId", bookId)
            fragment.arguments = args;
            return fragment;
        }
    }

    /**
     * Tapping the bar scrolls the list back to the first row.
     */
    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState);
        adapter = MemoryStateAdapter();
    }

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState == null) {
            bookId = arguments?.getLong("bookId") ?: Book.INVALID_ID
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memory_state, container, false);

        binding?.recyclerView?.setHasFixedSize(true);
        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context));
        binding?.recyclerView?.setAdapter(adapter);
        // Connects the fast scroller to the same list so it follows its scroll position.
        binding?.scroller?.setRecyclerView(binding?.recyclerView);

        //  Prevent from blinking
        val itemAnimator = binding?.recyclerView?.itemAnimator;
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.setSupportsChangeAnimations(false)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later adapter calls use ?. and so do nothing once it is null.
        this.adapter = null;
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState);
    }

    override fun onStart() {
        super.onStart()
        // The book's memory data is requested only after the book loads, and it is paired with
        // that book for the subscriber.
        bm().getBook(bookId)
                .flatMap { book ->
                    mm().getForBook(book)
                            .map {
                                Pair(book, it)
                            }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores the loaded book's own id, which is saved with the fragment state.
                    bookId = it.first.book.id;
                    browser?.setTitle(it.first.book.name);
                    adapter?.setDataset(it.second, it.first);
                }, {
                    // On error, only the loading flag is cleared and the list keeps its previous
                    // data.
                    loading.set(false);
                })
                .disposeBy(bag);
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        pikkel.restoreInstanceState(savedInstanceState);
    }

    override fun saveInstanceState(outState: Bundle) {
        pikkel.saveInstanceState(outState);
    }

    override fun <T> state(value: T): ReadWriteProperty<Pikkel, T> = pikkel.state(value);

}
