/*
 * Dialog that offers items to insert into a thread. The image and memory choices pass the matching
 * ThreadCommentType to the target fragment and close the dialog. The other two choices show a
 * toast and leave the dialog open.
 */
package com.ralvomex.view.thread

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentSelectInsertItemBinding
import com.ralvomex.models.school.ThreadCommentType
import com.ralvomex.view.util.MxDialogFragment

class SelectInsertItemDialogFragment : MxDialogFragment() {

  var binding: DialogFragmentSelectInsertItemBinding? = null

  companion object {
    /**
     * The target fragment gets the choice only if it implements InsertItemResultReceiver;
     * otherwise the as? cast gives null and the pick is dropped.
     */
    fun newInstance(targetFragment: Fragment, requestCode: Int): SelectInsertItemDialogFragment {
      val result = SelectInsertItemDialogFragment()
      result.setTargetFragment(targetFragment, requestCode)
      return result
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // context!! throws if the dialog is built while the fragment is detached.
    val builder = AlertDialog.Builder(context!!)
    // Inflated with no parent, because the alert dialog supplies the container through setView.
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_fragment_select_insert_item, null, false
    )
    builder.setView(binding?.root)
    binding?.book?.setOnClickListener { book() }
    binding?.image?.setOnClickListener { image() }
    binding?.memory?.setOnClickListener { memory() }
    binding?.testResult?.setOnClickListener { testResult() }
    return builder.create()
  }

  private fun book() {
    showToast("Not implemented")
  }

  private fun image() {
    // The dialog is dismissed even when no receiver was found.
    val receiver = targetFragment as? InsertItemResultReceiver
    receiver?.onItemInserted(ThreadCommentType.IMAGE)
    dismiss()
  }

  private fun memory() {
    val receiver = targetFragment as? InsertItemResultReceiver
    receiver?.onItemInserted(ThreadCommentType.MEMORY)
    dismiss()
  }

  private fun testResult() {
    showToast("Not implemented")
  }
}
