/*
 * Shows a dialog with three ways to add a school: report a positive result to the target fragment,
 * open the search screen on its school list tab, or switch to the code-entry dialog. Each button
 * handler runs its action and then dismisses this dialog.
 */
package com.ralvomex.view.school

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentAddSchoolBinding
import com.ralvomex.view.mxClass.InputCodeDialogFragment
import com.ralvomex.view.search.SearchActivity
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.MxFragment

class AddSchoolDialogFragment : MxDialogFragment() {
    var binding: DialogFragmentAddSchoolBinding? = null

    companion object {
        /**
         * The target fragment and request code stored here are read back later as targetFragment
         * and targetRequestCode by create and inputCode.
         */
        fun newInstance(targetFragment: Fragment, requestCode: Int): AddSchoolDialogFragment =
            AddSchoolDialogFragment().apply {
                setTargetFragment(targetFragment, requestCode)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built. The layout is
        // inflated with a null parent because the builder attaches it as the dialog's view.
        val builder = AlertDialog.Builder(context!!)

        binding =
            DataBindingUtil.inflate<DialogFragmentAddSchoolBinding>(
                LayoutInflater.from(context), R.layout.dialog_fragment_add_school, null, false
            )
        builder.setView(binding?.root)

        binding?.create?.setOnClickListener { create() }
        binding?.search?.setOnClickListener { search() }
        binding?.inputCode?.setOnClickListener { inputCode() }

        return builder.create()
    }

    /**
     * Only a target that is an MxFragment receives the POSITIVE result, with no data. For any
     * other target nothing is reported, but the dialog still closes.
     */
    private fun create() {
        (targetFragment as? MxFragment)?.onDialogResult(
            targetRequestCode,
            DialogResultType.POSITIVE,
            null
        );
        dismiss()
    }

    private fun search() {
        val intent = Intent(context, SearchActivity::class.java).apply {
            // This extra makes SearchActivity open on its school-list tab instead of its default
            // one.
            putExtra(SearchActivity.INITIAL_TAB_KEY, SearchFragment.SCHOOL_LIST_INDEX)
        }
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        dismiss()
    }

    private fun inputCode() {
        // The same target and request code are passed on, so the code dialog reports to the caller
        // of this one. If fragmentManager is null, return@let skips showing it, but this dialog is
        // still dismissed below.
        targetFragment?.let {
            InputCodeDialogFragment.newInstance(it, targetRequestCode, 7)
                .show(
                    fragmentManager ?: return@let,
                    "input code"
                )
        }
        dismiss()
    }
}
