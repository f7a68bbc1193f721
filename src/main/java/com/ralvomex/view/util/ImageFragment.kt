/*
 * Shows one image inside the browser, taken from one of three sources: a thread comment, a book
 * question, or a book id paired with a node. Each companion factory stores only its own keys in
 * the arguments bundle. onCreate reads all keys back and onCreateView inflates the binding.
 * onStart then asks the image manager to fill the binding's image view, checking the sources in a
 * fixed order, and if none is present it goes back and shows a toast.
 */
package com.ralvomex.view.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.FragmentImageBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.core.Node
import com.ralvomex.models.school.ThreadComment
import com.ralvomex.view.browser.BrowserContent

class ImageFragment : BrowserContent() {

    private var threadComment: ThreadComment? = null
    private var question: BookQuestion? = null
    private var bookId: Long? = null
    private var node: Node? = null

    /**
     * Argument keys; each factory sets only its own key or key pair and leaves the others absent.
     */
    companion object {
        val COMMENT_KEY = "comment_key"
        val QUESTION_KEY = "question_key"
        val BOOK_ID_KEY = "book_id_key"
        val NODE_KEY = "node_key"

        fun get(comment: ThreadComment): BrowserContent {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putSerializable(COMMENT_KEY, comment)
            fragment.arguments = bundle
            return fragment
        }

        fun get(question: BookQuestion): BrowserContent {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putSerializable(QUESTION_KEY, question)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The third branch in onStart needs both of these values.
         */
        fun get(bookId: Long, node: Node): BrowserContent {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putLong(BOOK_ID_KEY, bookId)
            bundle.putSerializable(NODE_KEY, node)
            fragment.arguments = bundle
            return fragment
        }
    }

    var binding: FragmentImageBinding? = null
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe casts turn an absent key into null, which is how onStart tells the sources
        // apart.
        threadComment = arguments?.getSerializable(COMMENT_KEY) as? ThreadComment
        question = arguments?.getSerializable(QUESTION_KEY) as? BookQuestion
        // getLong returns 0 for a missing key, so bookId is non-null whenever arguments exist and
        // the node check alone decides the third branch.
        bookId = arguments?.getLong(BOOK_ID_KEY)
        node = arguments?.getSerializable(NODE_KEY) as? Node
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        this.browser?.setTitle(getString(R.string.image))

        val comment = threadComment
        val question = question
        // Sources are checked in this order, so a comment wins over a question, which wins over a
        // book node.
        when {
            comment != null -> {
                im().loadCommentImage(binding?.image, comment)
                loaded = true
            }
            question != null -> {
                im().loadQuestionImage(binding?.image, question)
                loaded = true
            }
            bookId != null && node != null -> {
                // node is a mutable property, so it can't be smart-cast after the check and needs
                // !!; the elvis only narrows bookId from Long? to Long.
                im().loadImage(binding?.image, bookId ?: Book.INVALID_ID, node!!)
                loaded = true
            }
            else -> {
                // With no image source the fragment leaves the browser and tells the user.
                this.browser?.onBackPressed()
                showToast("Cannot get image.")
            }
        }
    }
}
