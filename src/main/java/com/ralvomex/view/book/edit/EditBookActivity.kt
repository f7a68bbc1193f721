/*
 * Loads a book for editing by id, closes unless the current user owns it, and then shares a
 * BookBuilder with child fragments through a subject. onCreate takes the id from the intent or,
 * after recreation, a builder restored by bm(). onStart fetches the book only while no builder has
 * been published. onGetBook publishes the builder and shows the contents fragment. prev() walks
 * back through fragments and closes the screen at the first one.
 */
package com.ralvomex.view.book.edit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivityEditBookBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.book.edit.BookBuilderProvider
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class EditBookActivity
  : MxActivity()
  , BookBuilderProvider
  , Load
  , Pikkel by PikkelDelegate() {
  companion object {
    var KEY_BOOK_ID = "KEY_BOOK_ID"
  }

  // A BehaviorSubject replays its latest builder, so fragments that subscribe later still receive
  // it.
  override val builder = BehaviorSubject.create<BookBuilder>()

  // Held through Pikkel state, so it lives in the Bundle only between saveInstanceState and
  // restoreInstanceState.
  private var bookId by state(Book.INVALID_ID)
  var binding: ActivityEditBookBinding? = null

  internal var bookBuilder: BookBuilder? = null

  private fun onGetBook(it: BookWithContents?) {
    // Closes on a missing book or on one owned by another user.
    if (it == null || it.owner.id != user.id) {
      finish()
      return
    }
    bookId = it?.book?.id ?: bookId

    // Runs only once, so a later delivery neither replaces the builder nor stacks a second
    // fragment.
    if (!this.builder.hasValue()) {
      this.builder.onNext(BookBuilder(book = it!!))

      // The first entry sits on the back stack, so prev() sees a count of 1 and finishes the
      // activity rather than leaving an empty container.
      val transaction = supportFragmentManager.beginTransaction()
        .replace(R.id.fragment, EditBookContentsFragment())
        .addToBackStack(null)
      transaction.commit()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before bookId is read or assigned below.
    restoreInstanceState(savedInstanceState)

    if (savedInstanceState == null) {
      val intent = intent ?: return finish()
      bookId = intent.getLongExtra(KEY_BOOK_ID, Book.INVALID_ID)
    } else {
      // A restored builder makes onStart skip the network load.
      val builder = bm().loadBookBuilder()
      if (builder != null) {
        this.builder.onNext(builder)
      }
    }

    // For example, an intent without the extra yields INVALID_ID and the screen closes.
    if (bookId == Book.INVALID_ID) {
      finish()
      return
    }

    val binding = DataBindingUtil.setContentView<ActivityEditBookBinding>(this, R.layout.activity_edit_book).also {
      this.binding = it
    }

    setSupportActionBar(binding.toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setHomeButtonEnabled(true)

    binding.toolbar.setNavigationOnClickListener {
      prev()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Persists the bookBuilder field through bm().
    bm().saveBookBuilder(bookBuilder)

    saveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    // The loading flag is cleared on both success and error, and any error closes the screen.
    if (!builder.hasValue()) {
      setLoading(true)
      bm().getBook(bookId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          setLoading(false)
          onGetBook(it)
        }, {
          setLoading(false)
          finish()
        })
        .disposeBy(bag)
    }
  }

  override fun setLoading(isLoading: Boolean) {
    binding!!.setLoading(isLoading)
  }

  // A count of 1 finishes the activity, and a count of 3 pops back to 2. It always returns true.
  fun prev(): Boolean {
    setLoading(false)

    val count = supportFragmentManager.backStackEntryCount
    if (count <= 1) {
      finish()
    } else {
      supportFragmentManager.popBackStack()
    }
    return true
  }
}
