/*
 * Offers two ways to add a class. One button opens SearchActivity on its class list tab; the other
 * opens InputCodeDialogFragment with this dialog's target fragment and request code. newInstance()
 * sets that target, which inputCode() relies on. Each action dismisses this dialog.
 */
package com.ralvomex.view.mxClass

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentAddClassBinding
import com.ralvomex.view.search.SearchActivity
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.util.MxDialogFragment

class AddClassDialogFragment : MxDialogFragment() {

    companion object {
        fun newInstance(targetFragment: Fragment, requestCode: Int): AddClassDialogFragment {
            val f = AddClassDialogFragment ()

            f.setTargetFragment(targetFragment, requestCode)

            return f
        }
    }

    var binding: DialogFragmentAddClassBinding? = null


    private fun inputCode() {
        targetFragment?.let {
            // With no target fragment, this only dismisses. The new dialog gets the target request
            // code, so its result goes to the same fragment.
            val f = InputCodeDialogFragment.newInstance(it, targetRequestCode, 8)
            fragmentManager?.let { f.show(it, "input code") }
        }
        dismiss()
    }

    private fun search() {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtra(SearchActivity.INITIAL_TAB_KEY, SearchFragment.CLASS_LIST_INDEX)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached; the view is inflated with no parent
        // because the AlertDialog hosts it.
        val builder = AlertDialog.Builder(context!!)
        binding = DataBindingUtil.inflate<DialogFragmentAddClassBinding>(LayoutInflater.from(context), R.layout.dialog_fragment_add_class, null, false)

        builder.setView(binding?.root)

        binding?.search?.setOnClickListener { search() }
        binding?.inputCode?.setOnClickListener({ inputCode() })

        // The input-code button keeps its listener but is GONE, so only search can be tapped.
        binding?.inputCode?.visibility = View.GONE

        return builder.create()
    }
}
