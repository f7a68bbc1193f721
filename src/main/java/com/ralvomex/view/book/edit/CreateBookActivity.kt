/*
 * Hosts a step-by-step flow for creating a book. Each step is a fragment placed in one container
 * and pushed onto the back stack. The activity creates a BookBuilder, or restores a saved one, and
 * publishes it through a BehaviorSubject so each step can read the current builder. The launching
 * intent sets the owner and may start the flow at text or web import instead of the type chooser.
 * Back navigation pops one step at a time and closes the activity on the first step.
 */
package com.ralvomex.view.book.edit

import android.os.Bundle
import android.view.ActionMode

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivityEditBookBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.book.edit.BookBuilderProvider
import com.ralvomex.models.core.Language
import com.ralvomex.view.book.edit.import_.ImportFileFragment
import com.ralvomex.view.book.edit.import_.ImportFromTextFragment
import com.ralvomex.view.book.edit.import_.ImportFromWebFragment
import com.ralvomex.view.book.edit.import_.SelectTextOnWebPageFragment
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxActivity

import io.reactivex.subjects.BehaviorSubject

class CreateBookActivity : MxActivity(), BookBuilderProvider, Load, Pikkel by PikkelDelegate() {
    companion object {
        var KEY_OWNER_ID = "KEY_OWNER_ID"
        var KEY_OWNER_TYPE = "KEY_OWNER_TYPE"
        var KEY_IMPORT_TEXT = "KEY_IMPORT_TEXT"
        var KEY_IMPORT_URL = "KEY_IMPORT_URL"

        const val READ_REQUEST_CODE = 42
    }

    //region vars
    var binding: ActivityEditBookBinding? = null

    /**
     * A BehaviorSubject replays its latest builder to late subscribers, so step fragments created
     * after onCreate still get it.
     */
    override val builder: BehaviorSubject<BookBuilder> = BehaviorSubject.create()
    //endregion

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreInstanceState(savedInstanceState)

        if (!am().isLoggedIn) {
            finish()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_book)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding?.toolbar?.setNavigationOnClickListener { prev() }

        // On recreation the saved builder is reused, and the method returns early. The fragment
        // manager restores the open steps, so no new first step is pushed.
        if (savedInstanceState != null) {
            val loadedBookBuilder = bm().loadBookBuilder()
            if (loadedBookBuilder != null) {
                builder.onNext(loadedBookBuilder)
                return
            }
        }

        // A new builder is published before the intent is read. The owner fields set below change
        // this same instance.
        val builder = BookBuilder()
        builder.setOwner(user)
        this.builder.onNext(builder)

        val intent = intent ?: run {
            openChoose()
            return
        }

        // Without KEY_OWNER_ID the owner id is -1. Without KEY_OWNER_TYPE the owner type defaults
        // to user.
        val ownerId = intent.getLongExtra(KEY_OWNER_ID, -1)
        builder.book.ownerId = ownerId
        val ownerType = intent.getIntExtra(KEY_OWNER_TYPE, Book.OWNER_TYPE_USER)
        builder.book.ownerType = ownerType
        // Books owned by a class or a school always start as private.
        if (builder.book.ownerType == Book.OWNER_TYPE_CLASS || builder.book.ownerType == Book.OWNER_TYPE_SCHOOL) {
            builder.book.visibility = Book.VISIBILITY_PRIVATE
        }

        val importText = intent.getStringExtra(KEY_IMPORT_TEXT)
        val importUrl = intent.getStringExtra(KEY_IMPORT_URL)
        // Import text wins over a URL. When both extras are non-empty, only the text import opens.
        if (importText != null && !importText.isEmpty()) {
            openImportText(importText)
        } else if (importUrl != null && !importUrl.isEmpty()) {
            openImportWeb(importUrl)
        } else {
            openChoose()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The builder is saved through bm() here, so that onCreate can load it back on recreation.
        bm().saveBookBuilder(builder.value)
        saveInstanceState(outState)
    }

    override fun onBackPressed() {
        prev()
    }

    //region privates
    private fun openChoose() {
        open(SelectBookTypeFragment())
    }

    private fun open(fragment: Fragment) {
        setLoading(false)

        // The first step appears without an enter animation, and later steps slide in from the
        // right. Every step slides out to the right when popped, and each one is added to the back
        // stack, so the stack count equals the number of steps.
        if (supportFragmentManager.backStackEntryCount == 0) {
            supportFragmentManager.beginTransaction().apply {
                this.setCustomAnimations(0, 0, 0, R.anim.slide_out_right)
                this.replace(R.id.fragment, fragment)
                this.addToBackStack(null)
                this.commit()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                this.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                this.replace(R.id.fragment, fragment)
                this.addToBackStack(null)
                this.commit()
            }
        }
    }
    //endregion

    //region public
    fun openImportText(text: String? = null) {
        open(ImportFromTextFragment.get(text))
    }
    fun openImportFile() {
        open(ImportFileFragment.get())
    }
    fun openInputEntries() {
        open(EditBookContentsFragment.get())
    }
    fun openInputEntries(sourceLanguage: Language?, targetLanguage: Language?) {
        open(EditBookContentsFragment.get(sourceLanguage, targetLanguage))
    }
    fun openImportWeb(url: String? = null) {
        open(ImportFromWebFragment.get(url))
    }
    fun openSelectTextOnWeb(importUrl: String) {
        open(SelectTextOnWebPageFragment.get(importUrl))
    }

    fun prev(): Boolean {
        setLoading(false)

        // With steps Choose then Import, the count is 2, so prev pops back to Choose. Pressing
        // again sees a count of 1 and finishes the activity rather than emptying the container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
        return true
    }
    //endregion

    //region loading
    override fun setLoading(loading: Boolean) {
        // Every open and prev call clears the loading state first, so a new step never starts with
        // a stale spinner.
        binding?.loading = loading
    }
    //endregion
}
