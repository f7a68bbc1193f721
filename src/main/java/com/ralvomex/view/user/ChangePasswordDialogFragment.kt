/*
 * A password-change dialog. onCreateDialog inflates the binding and wires the button to
 * onSubmitClick, so the binding exists before any submit. A submit first checks the three fields
 * locally. If they pass, it calls um().updatePassword and dismisses the dialog on success. An HTTP
 * failure puts the server's message on the current-password field.
 */
package com.ralvomex.view.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentChangePasswordBinding
import com.ralvomex.models.account.ValidationUtil
import com.ralvomex.service.MxClient
import com.ralvomex.view.util.MxDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException

class ChangePasswordDialogFragment : MxDialogFragment() {

    private var binding: DialogFragmentChangePasswordBinding? = null

    private fun onSubmitClick(view: View) {
        // Every check runs even after an earlier one fails, so one tap evaluates all fields
        // instead of stopping at the first bad one.
        var ok = true
        if (!ValidationUtil.checkPassword(binding!!.currentPw)) ok = false
        if (!ValidationUtil.checkPassword(binding!!.newPw)) ok = false
        if (!ValidationUtil.checkPassword(binding!!.newPwConfirm)) ok = false
        val newPw = binding!!.newPw.text.toString()
        if (newPw != binding!!.newPwConfirm.text.toString()) {
            ok = false
            binding!!.newPw.error = getString(R.string.didnt_match)
            binding!!.newPwConfirm.error = getString(R.string.didnt_match)
        }

        if (!ok) return

        val disposable = um()
                .updatePassword(binding!!.currentPw.text.toString(), binding!!.newPw.text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismiss()
                }) { e ->
                    if (e is HttpException) {
                        // The HTTP error body is parsed by MxClient.error, and its message is
                        // shown on the current-password field rather than in a toast.
                        val err = MxClient.error(e.response()!!.errorBody())
                        binding?.currentPw?.error = err.message()
                    } else {
                        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
                    }
                }
        // Tying the subscription to bag keeps the request's lifetime tied to the fragment's
        // disposal instead of leaving it unmanaged.
        disposable.disposeBy(bag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)
        val inflater = LayoutInflater.from(activity)
        // A null parent with attach false is used because the AlertDialog, not a view hierarchy,
        // hosts the root via setView.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_change_password, null, false)
        builder.setView(binding?.root)
        binding?.buttonChangePassword?.setOnClickListener { onSubmitClick(it) }

        return builder.create()
    }
}
