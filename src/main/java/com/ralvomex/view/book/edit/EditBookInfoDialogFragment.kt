/*
 * A dialog that edits a Book's name, description, icon and visibility, then hands the changed Book
 * to its target fragment. newInstance checks the target and serializes the book into the
 * arguments. onCreate reads the book back out of the arguments. onCreateDialog binds the views,
 * and the icon is replaced with the URI returned by CropImageActivity. onDoneClick validates the
 * input, writes it into the book, notifies the target and dismisses the dialog.
 */
package com.ralvomex.view.book.edit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogEditBookInfoBinding
import com.ralvomex.models.book.Book
import com.ralvomex.util.BookValidation
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.util.MxDialogFragment
import java.security.InvalidParameterException

class EditBookInfoDialogFragment : MxDialogFragment() {
  companion object {
    var ARG_BOOK = "book"
    var IMAGE_REQUEST_CODE: Int = 100

    fun newInstance(
      targetFragment: Fragment,
      requestCode: Int,
      book: Book
    ): EditBookInfoDialogFragment {

      // Refuses any target that cannot receive the result, throwing InvalidParameterException.
      if (targetFragment !is EditBookInfoResultReceiver) {
        throw InvalidParameterException("targetFragment have to be EditBookInfoResultReceiver.")
      }

      val fragment = EditBookInfoDialogFragment()
      fragment.setTargetFragment(targetFragment, requestCode)

      val args = Bundle()
      // Serializing the book into the arguments keeps it available when the dialog is recreated.
      args.putSerializable(ARG_BOOK, book)
      fragment.arguments = args
      return fragment
    }
  }

  var binding: DialogEditBookInfoBinding? = null
  var book: Book? = null

  private fun edited() {
    val book = book ?: return
    // The type is checked again here because the target is only typed as Fragment.
    val target = targetFragment
    if (target is EditBookInfoResultReceiver) {
      target.onBookInfoEdited(book)
    }
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      IMAGE_REQUEST_CODE -> {
        // A cancelled crop leaves the current icon unchanged.
        if (resultCode != Activity.RESULT_OK) {
          return
        }
        // The cropped image's URI is stored on the book as a string and the icon view is reloaded
        // from it.
        val uri = data?.getParcelableExtra<Uri>("IMAGE_URI_KEY")
        book?.icon = uri.toString()
        im().loadBookIcon(binding?.icon, book)
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  fun onCheckChanged(v: RadioGroup, i: Int) {
    // Visibility can change only for books whose id is not above zero. A book with id 12 keeps its
    // current setting, and a null book falls back to INVALID_ID.
    if ((book?.id ?: Book.INVALID_ID) > 0L) {
      return
    }
    when (i) {
      R.id.toggle_private -> book?.visibility = Book.VISIBILITY_PRIVATE
      R.id.toggle_public -> book?.visibility = Book.VISIBILITY_PUBLIC
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The cast gives null for a missing or non-Book argument, which dismisses the dialog.
    book = arguments?.getSerializable(ARG_BOOK) as? Book
    if (book == null) {
      dismiss()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(context!!)

    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit_book_info, null, false)
    builder.setView(binding?.root)
    binding?.book = book

    binding?.createButton?.setOnClickListener { onDoneClick() }
    binding?.cancelButton?.setOnClickListener { dismiss() }

    im().loadBookIcon(binding?.icon, book)
    binding?.iconLayout?.setOnClickListener {
      val intent = Intent(context, CropImageActivity::class.java)
      intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_BOOK_ICON)
      startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    // Anything other than public, including a null book, shows private.
    if (book != null && book?.visibility == Book.VISIBILITY_PUBLIC) {
      binding?.toggle?.check(R.id.toggle_public)
    } else {
      binding?.toggle?.check(R.id.toggle_private)
    }

    // The listener is attached after the initial check, so setting that check never calls
    // onCheckChanged.
    binding?.toggle
      ?.setOnCheckedChangeListener { v, i -> onCheckChanged(v, i) }

    return builder.create()
  }


  fun onDoneClick() {
    val name = binding?.editTextTitle?.text.toString()
    val description = binding?.editTextDescription?.text.toString()
    // Each validator returns an error message, or null when the field passes, and that message is
    // shown on its field.
    BookValidation.title(name)?.let { binding?.editTextTitle?.error = it }
    BookValidation.description(description)?.let { binding?.editTextDescription?.error = it }

    // The fields are written before the overall check, so the book holds the input even when it
    // fails.
    book?.name = name
    book?.description = description

    // On failure the dialog stays open and shows its field errors.
    if (!BookValidation.isValid(book)) {
      return
    }

    edited()
    dismiss()
  }
}
