/*
 * Lets the user choose how to join a school: send a join request through the target
 * SchoolFragment, or enter a code in InputCodeDialogFragment. The target and request code set in
 * newInstance are passed on to the code dialog, so its result goes to the same receiver.
 */
package com.ralvomex.view.school

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentChooseJoinMethodBinding
import com.ralvomex.view.mxClass.InputCodeDialogFragment
import com.ralvomex.view.util.MxDialogFragment

class ChooseJoinMethodDialogFragment : MxDialogFragment() {
    var binding: DialogFragmentChooseJoinMethodBinding? = null

    companion object {
        fun newInstance(targetFragment: Fragment, requestCode: Int): ChooseJoinMethodDialogFragment {
            val dialog = ChooseJoinMethodDialogFragment()
            dialog.apply {
                setTargetFragment(targetFragment, requestCode)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)

        // Inside apply, root and the two buttons belong to the newly inflated binding. This ties
        // the dialog view and its listeners to the same binding that the field keeps.
        binding = DataBindingUtil.inflate<DialogFragmentChooseJoinMethodBinding>(
            LayoutInflater.from(context), R.layout.dialog_fragment_choose_join_method, null, false)?.apply {
                builder.setView(root)
                sendRequest?.setOnClickListener { sendRequest() }
                inputCode?.setOnClickListener { inputCode() }
            }

        return builder.create()
    }

    /**
     * This dialog is dismissed before the request is made. Only a target that is a SchoolFragment
     * gets sendRequest; any other target sees only the dialog closing.
     */
    private fun sendRequest() {
        dismiss()
        (targetFragment as? SchoolFragment)?.sendRequest()
    }

    private fun inputCode() {
        // With no fragment manager, return@let skips showing the code dialog. This one is still
        // dismissed, leaving no dialog on screen.
        targetFragment?.let {
            InputCodeDialogFragment
                .newInstance(it, targetRequestCode, 7)
                .show(fragmentManager?: return@let, "input code")
        }
        dismiss()
    }
}
