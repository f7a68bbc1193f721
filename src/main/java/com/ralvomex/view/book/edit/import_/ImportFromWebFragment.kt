/*
 * Screen where the user types a web address, or taps a search-engine shortcut, to open a page in
 * the hosting CreateBookActivity. A URL given to the factory goes through the fragment arguments
 * into the url field on first creation, and then into the text box when the view is built. The
 * Done menu item sends the current text of the box, not the url field, to the activity.
 */
package com.ralvomex.view.book.edit.import_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentImportFromWebBinding
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.util.MxFragment

class ImportFromWebFragment: MxFragment() {

    companion object {

        /**
         * Key of the optional starting URL in the fragment arguments.
         */
        val ARG_URL = "url"

        fun get(url: String? = null): ImportFromWebFragment {
            return ImportFromWebFragment().apply {
                Bundle().also { bundle ->
                    url?.let { bundle.putString(ARG_URL, it) }
                }.let { arguments = it }
            }
        }
    }

    /**
     * Null until onCreateView runs, so every use is null-safe.
     */
    internal var binding: FragmentImportFromWebBinding? = null

    var url: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without this, onCreateOptionsMenu isn't called and the Done item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation. When the fragment is restored, url stays null.
        savedInstanceState ?: run { url = arguments?.getString(ARG_URL) ?: "http://" }
    }

    /**
     * Does nothing unless the host is a CreateBookActivity.
     */
    private fun onDone() {
        val url = binding?.url?.text?.toString()
        val activity = activity as? CreateBookActivity

        activity ?: return
        url?.let { activity.openSelectTextOnWeb(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.edit_book_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Done item from edit_book_menu.
            R.id.menu_done -> {
                onDone()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar!!.title = getString(R.string.import_web)
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_import_from_web, container, false)

        // Prefills the box only on first creation, so it doesn't overwrite what was there when the
        // view is rebuilt.
        savedInstanceState ?: binding?.url?.setText(url)

        // Shortcuts open the engine's home page directly and ignore the typed text.
        binding?.google?.setOnClickListener {
            (activity as? CreateBookActivity)?.openSelectTextOnWeb("https://google.com")
        }

        binding?.bing?.setOnClickListener {
            (activity as? CreateBookActivity)?.openSelectTextOnWeb("https://bing.com")
        }

        binding?.baidu?.setOnClickListener {
            (activity as? CreateBookActivity)?.openSelectTextOnWeb("https://baidu.com")
        }

        binding?.yandex?.setOnClickListener {
            (activity as? CreateBookActivity)?.openSelectTextOnWeb("https://yandex.com")
        }

        return binding?.root
    }

}
