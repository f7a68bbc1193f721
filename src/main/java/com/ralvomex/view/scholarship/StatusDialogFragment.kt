/*
 * A dialog that lists the status changes allowed for a scholarship, based on the status that the
 * companion get stores in the arguments. onCreateDialog shows a subset of the activate, suspend,
 * terminate and delete buttons for that status. It places a border above a button only when an
 * earlier button is shown. Choosing a button dismisses the dialog and passes the new status to the
 * target MyScholarshipFragment, while the cancel button, a background tap and onPause just dismiss
 * it.
 */
package com.ralvomex.view.scholarship

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentScholarshipStatusBinding
import com.ralvomex.models.scholarship.Scholarship
import com.ralvomex.view.util.MxDialogFragment

class StatusDialogFragment : MxDialogFragment() {
    var binding: DialogFragmentScholarshipStatusBinding? = null

    private fun onSelected(status: Int) {
        // The dialog is dismissed first; if the target fragment is missing or is not a
        // MyScholarshipFragment, the choice is dropped.
        this.dismiss()
        (targetFragment as? MyScholarshipFragment)?.onChooseStatus(status)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is null when no arguments are set, and null matches none of the status checks
        // below, so only the cancel button is left.
        val status = arguments?.getInt(STATUS)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_fragment_scholarship_status,
            null,
            false
        )

        val dialog = Dialog(context!!)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding!!.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.background?.setOnClickListener {
            dismiss()
        }

        // A border is shown only when a button above it is already visible
        var shouldShowBorder = false

        // Worked cases: CREATED or SUSPENDED shows Activate, then Terminate with its border.
        // ACTIVE shows Suspend without a border, since nothing is above it, then Terminate with a
        // border. CANCELED or END shows only Delete, without a border.
        if (status == Scholarship.STATUS_CREATED || status == Scholarship.STATUS_SUSPENDED) {
            shouldShowBorder = true
            binding?.buttonActivate?.visibility = View.VISIBLE
        } else {
            binding?.buttonActivate?.visibility = View.GONE
        }

        if (status == Scholarship.STATUS_ACTIVE) {
            binding?.let {
                it.borderSuspend.visibility = if (shouldShowBorder) View.VISIBLE else View.GONE
                it.buttonSuspend.visibility = View.VISIBLE
            }
            shouldShowBorder = true
        } else {
            binding?.borderSuspend?.visibility = View.GONE
            binding?.buttonSuspend?.visibility = View.GONE
        }

        if (status == Scholarship.STATUS_CREATED || status == Scholarship.STATUS_ACTIVE || status == Scholarship.STATUS_SUSPENDED) {
            binding?.let {
                it.borderTerminate.visibility = if (shouldShowBorder) View.VISIBLE else View.GONE
                it.buttonTerminate.visibility = View.VISIBLE
            }
            shouldShowBorder = true
        } else {
            binding?.borderTerminate?.visibility = View.GONE
            binding?.buttonTerminate?.visibility = View.GONE
        }

        // shouldShowBorder is not updated in this branch because no button follows Delete.
        if (status == Scholarship.STATUS_CANCELED || status == Scholarship.STATUS_END) {
            binding?.let {
                it.borderDelete.visibility = if (shouldShowBorder) View.VISIBLE else View.GONE
                it.buttonDelete.visibility = View.VISIBLE
            }
        } else {
            binding?.borderDelete?.visibility = View.GONE
            binding?.buttonDelete?.visibility = View.GONE
        }

        binding?.buttonActivate?.setOnClickListener {
            onSelected(Scholarship.STATUS_ACTIVE)
        }
        binding?.buttonSuspend?.setOnClickListener {
            onSelected(Scholarship.STATUS_SUSPENDED)
        }
        binding?.buttonTerminate?.setOnClickListener {
            // Terminate maps to STATUS_CANCELED, the same status that later makes Delete
            // available.
            onSelected(Scholarship.STATUS_CANCELED)
        }
        binding?.buttonDelete?.setOnClickListener {
            onSelected(Scholarship.STATUS_DELETED)
        }

        return dialog
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    companion object {
        val STATUS = "status"

        /**
         * The operator get allows the call StatusDialogFragment[target, scholarship]. The status
         * goes into the arguments so it survives recreation, and the target is set with request
         * code 0.
         */
        operator fun get(target: MyScholarshipFragment, scholarship: Scholarship): StatusDialogFragment {
            val dialog = StatusDialogFragment()
            dialog.setTargetFragment(target, 0)
            val args = Bundle()
            args.putInt(STATUS, scholarship.status)
            dialog.arguments = args
            return dialog
        }
    }
}
