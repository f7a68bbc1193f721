/*
 * Pushes locally edited book data to the server. It first uploads each local image file referenced
 * by the book's content nodes, question infos and formula image nodes, and swaps in the server's
 * result. It then sends the whole book with updateBook, and finally uploads the book icon against
 * the book the server returned. Each image upload throws IOException if the thread was interrupted
 * and NoConnectivityException when offline() reports true. Either one aborts run part-way, and
 * images already uploaded stay replaced in the book.
 */
package com.ralvomex.managers.user.op

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.core.Node
import com.ralvomex.service.MxClient
import com.ralvomex.view.util.Mx
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BookUpdator(book: BookWithContents, client: MxClient) : Mx {

    val book: BookWithContents = book
    val client: MxClient = client

    /**
     * Uploads the file whose path is the node's text as a multipart "img" part, along with the
     * book's visibility, and returns the server's node. It returns null when the text has no path,
     * the file is missing, or the response fails, and it deletes the local file whenever a
     * response arrives.
     */
    private fun upload(book: Book, node: Node): Node? {
        if (Thread.interrupted()) {
            throw IOException()
        }

        val uri = Uri.parse(node.text)
        val filePath = uri.path ?: return null

        val file = File(filePath)
        if (!(file.exists() && file.isFile)) {
            return null
        }

        if (offline()) {
            throw NoConnectivityException()
        }

        val body = RequestBody.create(MediaType.run { "multipart/form-data".toMediaTypeOrNull() }, file)
        val part = MultipartBody.Part.createFormData("img", file.name, body)
        val visibilityPart = MultipartBody.Part.createFormData("visibility", book.visibility.toString())

        val response = client.service.uploadImage(part, visibilityPart).execute()
        if (!response.isSuccessful) {
            file.delete()
            return null
        }

        val uploaded = response.body()
        file.delete()

        return uploaded
    }

    /**
     * Returns true only after the icon file named by book.icon was uploaded under book.id and
     * book.icon was replaced by the response body. A missing path or file, an invalid book, or a
     * failed response all give false, and the file is deleted whenever the server answers.
     */
    private fun uploadBokIcon(book: Book): Boolean {
        if (Thread.interrupted()) {
            throw IOException()
        }

        val uri = Uri.parse(book.icon)
        val filePath = uri.path
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists() && file.isFile) {
                if (offline()) {
                    throw NoConnectivityException()
                }

                if (!book.isValid()) {
                    Log.d(TAG, "invalid book " + book.id)
                    return false
                }

                val body = RequestBody.create(MediaType.run { "multipart/form-data".toMediaTypeOrNull() }, file)
                val part = MultipartBody.Part.createFormData("icon", file.name, body)

                val response = client.service.uploadBookIcon(book.id, part).execute()
                if (!response.isSuccessful) {
                    file.delete()
                    return false
                }

                book.icon = response.body()
                file.delete()
                return true
            } else {
                Log.d(TAG, "cannot find " + book.icon)
            }
        }
        return false
    }

    /**
     * Unlike upload, a failed response here throws IOException and keeps the local file, while an
     * empty image string or a missing file leaves the question untouched.
     */
    private fun uploadQuestionImage(book: Book, question: BookQuestion) {
        val img = question.info.image
        if (img.isEmpty()) {
            return
        }

        if (Thread.interrupted()) {
            throw IOException()
        }

        val uri = Uri.parse(question.info.image)
        val filePath = uri.path ?: return

        val file = File(filePath)
        if (!(file.exists() && file.isFile)) {
            return
        }

        if (offline()) {
            throw NoConnectivityException()
        }

        val body = RequestBody.create(MediaType.run { "multipart/form-data".toMediaTypeOrNull() }, file)
        val part = MultipartBody.Part.createFormData("img", file.name, body)

        val response = client.service.uploadQuestionImage(part).execute()
        if (!response.isSuccessful) {
            throw IOException()
        }

        // A successful response with no body still overwrites the local path with an empty string.
        val image = response.body() ?: ""

        question.info.image = image
        file.delete()
    }

    fun run(): BookWithContents? {
        // upload images first

        // .. contents
        val contents = this@BookUpdator.book.contents
        for (content in contents) {
            val primary = content.primary

            // Only image nodes with a negative id are uploaded, and when upload gives null the
            // node's text is blanked so the local path is not sent with updateBook.
            if (primary.isImageNode() && primary.id < 0) {
                val primaryUploaded = this.upload(book.book!!, content.primary)
                if (primaryUploaded == null) {
                    content.primary.text = ""
                } else {
                    content.primary = primaryUploaded
                }
            }

            val secondary = content.secondary

            if (secondary.isImageNode() && secondary.id < 0) {
                val secondaryUploaded = this.upload(book.book!!, content.secondary)
                if (secondaryUploaded == null) {
                    content.secondary.text = ""
                } else {
                    content.secondary = secondaryUploaded
                }
            }
        }

        // .. question image
        val questions = book.questions
        for (question in questions) {
            uploadQuestionImage(book.book!!, question)
        }

        // .. formulas
        val formulas = book.formulas
        for (entry in formulas) {
            val node = entry.imageNode

            if (node != null) {
                if (node.isImageNode() && node.id < 0) {
                    val nodeUploaded = this.upload(book.book!!, node)
                    if (nodeUploaded == null) {
                        // A failed formula image drops the node entirely. On success, imageNodeId
                        // is moved to the uploaded node's id so the entry points at the server's
                        // node.
                        entry.imageNode = null
                    } else {
                        entry.imageNode = nodeUploaded
                        entry.info.imageNodeId = nodeUploaded.id
                    }
                }
            }
        }

        // update book
        val response = client.service.updateBook(this.book).execute()
        // A failed update or an empty body makes run return null and skips the icon upload.
        if (!response.isSuccessful) {
            return null
        }

        val bookRet = response.body() ?: return null

        // upload icon
        if (!TextUtils.isEmpty(book.book!!.icon)) {
            val icon = book.book!!.icon
            // An icon not starting with "http" is treated as a local path. It is copied onto the
            // returned book so the upload uses the id from the server's response, and it is
            // cleared there if the upload fails.
            if (!icon.startsWith("http")) {
                val book = bookRet.book
                book.icon = this.book.book!!.icon

                if (!uploadBokIcon(book)) {
                    bookRet.book.icon = ""
                }
            }
        }

        return bookRet
    }

    companion object {
        val TAG: String = BookUpdator::class.java.simpleName
    }

}
