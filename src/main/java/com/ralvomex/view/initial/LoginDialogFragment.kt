/*
 * Shows a dialog that prompts the user to sign in. Its custom view, inflated through data binding,
 * displays the message passed to newInstance and offers the same login, sign-up, Google sign-up
 * and password-reset actions as the loading screen. newInstance stores the message in the
 * arguments bundle under ARG_MESSAGE, and onCreateDialog reads it back when the dialog is built.
 */
package com.ralvomex.view.initial

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentLoginBinding
import com.ralvomex.view.account.LoginActivity
import com.ralvomex.view.account.SignUpActivity
import com.ralvomex.view.util.MxDialogFragment

class LoginDialogFragment : MxDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle or key leaves the message null.
        val message = arguments?.getString(ARG_MESSAGE)

        val builder = AlertDialog.Builder(context!!)
        // The root is null because the builder attaches the view to the dialog, not a parent
        // layout.
        val binding = DataBindingUtil.inflate<DialogFragmentLoginBinding>(
                LayoutInflater.from(activity), R.layout.dialog_fragment_login, null, false)
        binding.setMessage(message)

        binding.loginButton.setOnClickListener { v ->
            val intent = Intent(context, LoginActivity::class.java)
            context?.startActivity(intent)
        }

        binding.registerButton.setOnClickListener { v ->
            val intent = Intent(context, SignUpActivity::class.java)
            context?.startActivity(intent)
        }

        binding.registerUsingGoogleButton.setOnClickListener { v ->
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra(SignUpActivity.CREATE_WITH_GOOGLE_KEY, true)
            context?.startActivity(intent)
        }

        binding.resetPasswordButton.setOnClickListener { v ->
            val context = context ?: return@setOnClickListener
            val resetUrl = context.resources?.getString(R.string.reset_password_url)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = android.net.Uri.parse(resetUrl)
            // Without an app able to open the reset URL, the user gets a toast rather than a
            // failed launch.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, R.string.no_apps_to_open_web_page, Toast.LENGTH_SHORT).show()
            }
        }

        builder.setView(binding.root)
        return builder.create()
    }

    companion object {
        @JvmField
        var ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(targetFragment: Fragment, message: String): LoginDialogFragment {
            val fragment = LoginDialogFragment()
            // The request code is fixed at 0; the target lets the dialog reach the fragment that
            // opened it.
            fragment.setTargetFragment(targetFragment, 0)
            val bundle = Bundle()
            bundle.putString(ARG_MESSAGE, message)
            fragment.arguments = bundle

            return fragment
        }
    }
}
