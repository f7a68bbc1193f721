/*
 * Shows a web page in a WebView with JavaScript enabled so the user can pick text to import into
 * the book being created. When a page finishes loading, its title and final URL are recorded and
 * its body text is passed back through the "fragment" JavaScript interface to viewSource. The done
 * menu item runs a script that passes the current selection to getSelection. Once the hosting
 * CreateBookActivity's builder emits, getSelection sets the title and description on it and opens
 * the import-text screen. The URL is kept through the Pikkel state delegate, which onCreate
 * restores before it falls back to the ARG_URL argument.
 */
package com.ralvomex.view.book.edit.import_

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSelectTextOnWebPageBinding
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectTextOnWebPageFragment : MxFragment(), Pikkel by PikkelDelegate() {

    private var mSource: String? = null
    private var mTitle: String? = null
    internal var binding: FragmentSelectTextOnWebPageBinding? = null

    /**
     * onSaveInstanceState saves this and onCreate restores it, so after recreation the last
     * finished page URL is loaded instead of the argument.
     */
    var url: String? by state(null)

    private fun onDone() {
        // The page calls back into getSelection through the "fragment" JavaScript interface
        binding?.webview?.loadUrl("javascript:window.fragment.getSelection(window.getSelection().toString());")
    }

    /**
     * Android calls JavaScript interface methods on a background thread, which is why the builder
     * result is moved to the main thread before the activity is touched.
     */
    @JavascriptInterface
    fun getSelection(text: String?) {
        // A null text gives null and an empty one gives false, and neither equals true, so both
        // cases show the toast.
        if (text?.isNotEmpty() != true) {
            showToast(getString(R.string.select_text_to_import))
            return
        }
        (activity as? CreateBookActivity)?.builder
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                // The title falls back to an empty string if no page has finished loading yet, and
                // the description holds the page URL.
                it.setTitle(mTitle ?: "")
                it.setDescription(url ?: "")
                (activity as? CreateBookActivity)?.openImportText(text)
            }?.disposeBy(bag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the done item appears.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        // The argument is read only on a first creation, and a recreated fragment keeps its
        // restored url.
        if (savedInstanceState == null) {
            url = arguments?.getString(ARG_URL) ?: ""
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_book_menu, menu)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.let {
            // The !! requires the AppCompat host to have a support action bar.
            it.supportActionBar!!.title = getString(R.string.select_text_to_import)
        }
        binding = DataBindingUtil.inflate<FragmentSelectTextOnWebPageBinding>(inflater, R.layout.fragment_select_text_on_web_page, container, false)
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.builtInZoomControls = true
        // The name "fragment" is the window.fragment that the scripts injected in onDone and
        // onPageFinished call.
        binding?.webview?.addJavascriptInterface(this, "fragment")
        binding?.webview?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                mTitle = view.title
                // The qualified this is needed because the callback's url parameter shadows the
                // property.
                this@SelectTextOnWebPageFragment.url = url
                view.loadUrl("javascript:window.fragment.viewSource(document.body.textContent);")
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures are reported, so a failed sub-resource such as an image
                // raises no error, and the activity check skips the error once the fragment is
                // detached.
                if (activity != null && request.isForMainFrame) {
                    showError("Cannot load web page", url ?: "")
                }
            }
        }
        // onCreate runs before this and sets url, using an empty string when the argument is
        // missing.
        binding?.webview?.loadUrl(url!!)
        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                onDone()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    @JavascriptInterface
    fun viewSource(source: String?) {
        mSource = source
    }

    companion object {
        val ARG_URL = "url"

        /**
         * The operator lets callers write SelectTextOnWebPageFragment[url] to get an instance with
         * the URL in its arguments.
         */
        operator fun get(url: String): SelectTextOnWebPageFragment {
            val frag = SelectTextOnWebPageFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            frag.arguments = args
            return frag
        }
    }
}
