/*
 * Hosts the screen for creating a scholarship for one book. It reads the book id from the
 * launching intent and builds a fresh ScholarshipInfo owned by the current user, keeping it in
 * Pikkel state so it survives recreation. It then places CreateScholarshipFragment for that book
 * into the fragment container. The activity closes itself when the book id is missing or there is
 * no connection, and setLoading forwards the loading flag to the layout binding.
 */
package com.ralvomex.view.scholarship.edit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivityCreateScholarshipBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.Language
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.models.scholarship.ScholarshipTargetUserFilter
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxActivity

class CreateScholarshipAcitivity : MxActivity(), Pikkel by PikkelDelegate(), Load {

    /**
     * Declared through the Pikkel state delegate, so it is written out by saveInstanceState and
     * read back by restoreInstanceState.
     */
    var scholarshipInfo by state(ScholarshipInfo())

    internal var bookId = 0L
    private fun initialize() {

        scholarshipInfo = ScholarshipInfo()

        scholarshipInfo.scholarship.targetId = bookId

        scholarshipInfo.scholarship.targetType = 0

        // Uses the user's first language, or Language.INVALID_ID when the user has none.
        scholarshipInfo.scholarship.langId = user.langs.firstOrNull()?.language?.id ?: Language.INVALID_ID

        // A new scholarship starts with exactly one default target-user filter.
        scholarshipInfo.targetUsers.add(ScholarshipTargetUserFilter())

        scholarshipInfo.scholarship.ownerId = user.id

        scholarshipInfo.owner = user
    }

    var binding: ActivityCreateScholarshipBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores scholarshipInfo before anything reads it, so a recreated activity keeps the
        // values it had.
        restoreInstanceState(savedInstanceState)

        bookId = intent.getLongExtra(BOOK_ID_KEY, Book.INVALID_ID)
        if (bookId == Book.INVALID_ID) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_scholarship)
        // Runs only on first creation. After recreation the fragment manager brings back the
        // fragment itself, and calling initialize again would overwrite the restored
        // scholarshipInfo.
        if (savedInstanceState == null) {
            initialize()

            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment, CreateScholarshipFragment.get(bookId))
                    .commit()
        }

        binding!!.run {
            setSupportActionBar(toolBar)
            toolBar.setNavigationOnClickListener { finish() }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            this@CreateScholarshipAcitivity.title = getString(R.string.offer_scholarship)
        }

        // The offline check comes after the layout is set up, so the screen is built first and
        // then closed.
        if (offline()) {
            showToast(getString(R.string.cannot_access_internet))
            finish()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun setLoading(loading: Boolean) {
        // Null-safe because setLoading can be called before the binding exists.
        binding?.loading = loading
    }

    companion object {
        var BOOK_ID_KEY = "BOOK_ID_KEY"
    }

}
