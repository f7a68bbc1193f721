/*
 * Collects the email address for a new account and saves it on the server before the sign-up flow
 * moves on. Validation errors are shown on the surrounding emailLayout: whatever error
 * ValidationUtil.checkEmail leaves on the email field is copied to the layout and then cleared
 * from the field. Submitting goes through tryUpdate, which updates the user and, on success, asks
 * SignUpActivity to advance. onStart fills the field with the user's email, or else the
 * organization member's email.
 */
package com.ralvomex.view.account

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSignUpEmailBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.account.ValidationUtil
import com.ralvomex.service.MxClient
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException
import java.io.IOException

class SignUpEmailFragment : MxFragment() {
    var binding: FragmentSignUpEmailBinding? = null

    private fun next() {
        (activity as? SignUpActivity)?.next()
    }

    private fun tryUpdate() {
        if (!ValidationUtil.checkEmail(binding!!.email)) {
            binding?.emailLayout?.error = binding!!.email.error
            binding!!.email.error = null
            binding!!.email.requestFocus()
            return
        }

        // Only the email is changed on the User built from the current user before it is sent.
        val user = User(am().getCurrentUser())
        user.email = binding?.email?.text?.toString() ?: ""

        (activity as? SignUpActivity)?.showProgress(true)

        // doOnTerminate hides the progress indicator after either success or error.
        um().updateUser(user)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                (this.activity as? SignUpActivity)?.showProgress(false)
            }
            .subscribe({ next() },
                { ex ->
                    if (ex is IOException) {
                        // Errors that are neither IOException nor HttpException are dropped
                        // without any feedback.
                        showToast(ex, getString(R.string.cannot_access_internet))
                    } else if (ex is HttpException) {
                        // Assumes every HTTP error carries a response with an error body; if not,
                        // the !! throws inside this error handler.
                        val body = ex.response()!!.errorBody()!!
                        val errors = MxClient.error(body)

                        // Only the server error under the key "email.error" is shown; other field
                        // errors in the map are ignored.
                        if (!TextUtils.isEmpty(errors["email.error"])) {
                            binding?.emailLayout?.error = errors["email.error"]
                            binding?.email?.requestFocus()
                        }
                    }
                })
            .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentSignUpEmailBinding>(inflater, R.layout.fragment_sign_up_email, container, false)
        this.binding = binding
        // Skip advances the flow without validating or saving the email.
        binding?.skip?.setOnClickListener{ next() }
        // Losing focus only validates and shows the error; nothing is saved here.
        binding?.email?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ValidationUtil.checkEmail(this.binding!!.email)
                this.binding?.emailLayout?.error = this.binding!!.email.error
                this.binding!!.email.error = null
            }
        }
        // Only the Done IME action submits, and returning true consumes it; other actions fall
        // through to default handling.
        binding?.email?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == IME_ACTION_DONE) {
                this.tryUpdate()
                true
            } else {
                false
            }
        }
        binding?.nextButton?.setOnClickListener { tryUpdate() }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so any text typed before the fragment stopped is overwritten by the
        // loaded email; load errors are ignored.
        am().getUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                val myInfo = orm().currentOrgMember
                binding?.message?.text = getString(R.string.new_user_has_been_created, user.displayId)
                if (user.email.isEmpty()) {
                    binding?.email?.setText(myInfo.member()?.email ?: "")
                } else {
                    binding?.email?.setText(user.email)
                }
            }, {
            })
            .disposeBy(bag)
    }

    companion object {
        fun get() = SignUpEmailFragment()
    }
}
