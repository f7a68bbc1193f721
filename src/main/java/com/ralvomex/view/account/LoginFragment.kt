/*
 * Runs the login screen, which offers a personal-account form and an organization form; a radio
 * group switches between them. Each submit path checks for empty required fields and then
 * subscribes to an account-manager login observable. Results come back on the main thread: success
 * hands off to the hosting activity, and HTTP errors are mapped onto form fields. The shared
 * mTrying flag, checked under synchronized(this), blocks a second attempt while one is in flight.
 * Edits to the organization-code field start a lookup whose result is kept in org, and org is
 * passed to the activity after an organization login.
 */
package com.ralvomex.view.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.FragmentLoginBinding
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.account.ValidationUtil
import com.ralvomex.models.organization.Organization
import com.ralvomex.service.MxClient
import com.ralvomex.view.util.LogUtil
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import retrofit2.HttpException

class LoginFragment : MxFragment() {

    /**
     * Assigned in onCreateView; the many !! uses elsewhere assume the view has already been
     * inflated.
     */
    private var binding: FragmentLoginBinding? = null

    /**
     * Set true when a request starts and cleared in both callbacks; volatile so that a write made
     * in a callback is seen by the next check.
     */
    @Volatile
    private var mTrying = false

    /**
     * Holds the organization found by the latest matching searchOrg response, or null; it is what
     * onLogin(org) receives.
     */
    private var org: Organization? = null

    //region ======================= Login
    private fun attemptLogin() {
        // The lock together with mTrying makes a repeat tap or IME action during a pending request
        // return without doing anything.
        synchronized(this) {
            if (mTrying) {
                return
            }
            // Reset errors.
            binding!!.email.error = null
            binding!!.password.error = null
            binding!!.emailLayout.error = null
            binding!!.passwordLayout.error = null

            // Store values at the time of the login attempt.
            val email = binding!!.email.text.toString()
            val password = binding!!.password.text.toString()

            var cancel = false
            var focusView: View? = null

            // Check for a valid password
            if (TextUtils.isEmpty(password)) {
                binding!!.passwordLayout.error = getString(R.string.error_field_required)
                focusView = binding!!.password
                cancel = true
            }

            // Check for a valid email address.
            if (TextUtils.isEmpty(email)) {
                binding!!.emailLayout.error = getString(R.string.error_field_required)
                focusView = binding!!.email
                cancel = true
            }

            if (cancel) {
                // There was an error; don't attempt login and focus the
                // form field with an error.
                focusView?.requestFocus()
            } else {
                // Set before subscribing, so any re-entry is rejected even before the response
                // arrives.
                mTrying = true
                showProgress(true)
                val loginObs = AccountManager.get().logIn(email, password)
                // On success the progress overlay is not hidden; control passes to the activity's
                // onLogin.
                val ds = loginObs.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { user ->
                    mTrying = false
                    am().managers().didExplicitLogin()
                    LogUtil.login((activity as? MxActivity)?.fireBase)
                    (activity as? LoginActivity)?.onLogin()
                }, Consumer { error ->
                    mTrying = false
                    showProgress(false)
                    if (error is HttpException) {
                        // MxClient.error parses the HTTP error body into a keyed lookup. Field
                        // errors are applied email first, then password, so the password field
                        // takes focus when both are present.
                        val errorBody = error.response()!!.errorBody()!!
                        val errMsg = MxClient.error(errorBody)

                        if (!TextUtils.isEmpty(errMsg["email.error"])) {
                            binding!!.email.error = errMsg["email.error"]
                            binding!!.email.requestFocus()
                        }

                        if (!TextUtils.isEmpty(errMsg["password.error"])) {
                            binding!!.password.error = errMsg["password.error"]
                            binding!!.password.requestFocus()
                        }

                        // A general message overwrites the email error. For example, if
                        // email.error is "x" and the message is "y", the email field shows "y".
                        if (!TextUtils.isEmpty(errMsg.message())) {
                            binding!!.email.error = errMsg.message()
                        }
                        LogUtil.loginError((activity as? MxActivity)?.fireBase, errMsg)
                    } else {
                        // Errors that are not HTTP errors, such as connection failures, go to a
                        // generic dialog instead of a form field.
                        val title = getString(R.string.unexpected_error_title)
                        val message = getString(R.string.unexpected_error_message)
                        showError(error, title, message)
                    }
                })
                // Ties the subscription to bag so that it is released together with the fragment's
                // other subscriptions.
                ds.disposeBy(bag)
            }
        }
    }

    /**
     * Same flow as attemptLogin for the organization form, with three required fields. They are
     * checked in the order orgId, orgPassword, memberId, so focus lands on the last empty one;
     * with orgId and memberId both empty, memberId gets focus.
     */
    private fun attemptOrgLogin() {
        synchronized(this) {
            if (mTrying) {
                return
            }
            // Reset errors.
            binding!!.orgMemberId.error = null
            binding!!.orgPassword.error = null
            binding!!.orgIdLayout.error = null
            binding!!.orgPasswordLayout.error = null
            binding!!.orgMemberIdLayout.error = null

            // Store values at the time of the login attempt.
            val orgId = binding!!.orgId.text.toString()
            val memberId = binding!!.orgMemberId.text.toString()
            val orgPassword = binding!!.orgPassword.text.toString()

            var cancel = false
            var focusView: View? = null

            // Check for a valid organization code
            if (TextUtils.isEmpty(orgId)) {
                binding!!.orgIdLayout.error = getString(R.string.error_field_required)
                focusView = binding!!.orgId
                cancel = true
            }

            // Check for a valid organization password
            if (TextUtils.isEmpty(orgPassword)) {
                binding!!.orgPasswordLayout.error = getString(R.string.error_field_required)
                focusView = binding!!.orgPassword
                cancel = true
            }

            // Check for a valid organization member id.
            if (TextUtils.isEmpty(memberId)) {
                binding!!.orgMemberIdLayout.error = getString(R.string.error_field_required)
                focusView = binding!!.orgMemberId
                cancel = true
            }

            if (cancel) {
                // There was an error; don't attempt login and focus the
                // form field with an error.
                focusView?.requestFocus()
            } else {
                mTrying = true
                showProgress(true)
                val loginObs = am().logInByOrgId(orgId, memberId, orgPassword)
                val ds = loginObs.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { user ->
                    mTrying = false
                    // org may still be null here if the lookup failed or had not returned before
                    // the user signed in.
                    am().managers().didExplicitLogin()
                    LogUtil.login((activity as? MxActivity)?.fireBase)
                    (activity as? LoginActivity)?.onLogin(org)
                }, Consumer { error ->
                    mTrying = false
                    showProgress(false)
                    if (error is HttpException) {
                        val errorBody = error.response()!!.errorBody()!!
                        val errMsg = MxClient.error(errorBody)

                        if (!TextUtils.isEmpty(errMsg.message())) {
                            // Any server message is shown on the member-id layout, whichever field
                            // it concerns.
                            binding!!.orgMemberIdLayout.error = errMsg.message()
                        }
                        LogUtil.loginError((activity as? MxActivity)?.fireBase, errMsg)
                    } else {
                        val title = getString(R.string.unexpected_error_title)
                        val message = getString(R.string.unexpected_error_message)
                        showError(error, title, message)
                    }
                })
                ds.disposeBy(bag)
            }
        }
    }

    /**
     * Returns at once when detached. Otherwise it opens the reset-password URL with an ACTION_VIEW
     * intent, or shows a toast when no installed app can handle it.
     */
    private fun openResetPassword() {
(context ?: return).let { ctx ->
        val resetUrl = ctx.resources.getString(R.string.reset_password_url)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(resetUrl)

        if (intent.resolveActivity(ctx.packageManager) != null) {
            ctx.startActivity(intent)
        } else {
            val tip = getString(R.string.no_apps_to_open_web_page)
            showToast(tip)
        }
}
    }
    //endregion

    //region ======================= Setup
    private fun onCheckChanged(group: RadioGroup, checkedId: Int) {
        // Shows only the form for the selected mode and focuses its first field; any other
        // checkedId changes nothing.
        if (checkedId == R.id.toggle_id) {
            binding?.loginForm?.visibility = View.VISIBLE
            binding?.orgLoginForm?.visibility = View.GONE
            binding?.email?.requestFocus()
        } else if (checkedId == R.id.toggle_org) {
            binding?.loginForm?.visibility = View.GONE
            binding?.orgLoginForm?.visibility = View.VISIBLE
            binding?.orgId?.requestFocus()
        }
    }

    /**
     * Looks up the organization for the current code. code is null only when the binding or its
     * text is missing, so an empty string is still sent to findOrg.
     */
    private fun searchOrg() {
        val code = binding?.orgId?.text?.toString()
        if (code == null) {
            binding?.org = null
            org = null
            return
        }

        val findOrg = am().findOrg(code)
        val ds = findOrg.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { organization ->
            if (binding?.orgId?.text?.toString() != code) return@Consumer
            binding?.org = organization
            org = organization
            im().loadOrgIcon(binding?.orgIcon, organization)
        }, Consumer<Throwable> {
            if (binding?.orgId?.text?.toString() != code) return@Consumer
            // A failed lookup for the current code clears the shown organization and org.
            binding?.org = null
            org = null
        })
        ds.disposeBy(bag)
    }

    /**
     * Sets visibility immediately and animates alpha over the platform's short animation time,
     * then applies the visibility again when the animation ends.
     */
    private fun showProgress(show: Boolean) {
        try {
            // resources throws IllegalStateException when the fragment is detached; that is caught
            // below, so the call does nothing in that case.
            val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

            binding!!.progressBarHolder.visibility = if (show) View.VISIBLE else View.GONE
            binding!!.progressBarHolder.animate()
                    .setDuration(shortAnimTime.toLong())
                    .alpha((if (show) 1 else 0).toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding!!.progressBarHolder.visibility = if (show) View.VISIBLE else View.GONE
                        }
                    })
        } catch (e: IllegalStateException) {
            // Fragment is not attached to a context
        }
    }
    //endregion

    //region ======================= Fragment Lifecycle

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // When offline, the activity is asked to finish, but the view is still inflated and
        // returned.
        if (offline()) {
            val tip = getString(R.string.cannot_access_internet)
            showToast(tip)
            activity?.finish()
        }

        binding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false)

        // id login
        binding!!.password.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }
        // org login
        binding!!.orgPassword.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptOrgLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        binding!!.emailSignInButton.setOnClickListener { attemptLogin() }
        binding?.orgSignInButton?.setOnClickListener { attemptOrgLogin() }
        binding!!.email.requestFocus()

        // The stored atId takes precedence over the email for prefilling, and focus then moves to
        // the password.
        val user = super.user
        if (!TextUtils.isEmpty(user.atId)) {
            binding!!.email.setText(user.atId)
            binding!!.password.requestFocus()
        } else if (!TextUtils.isEmpty(user.email)) {
            binding!!.email.setText(user.email)
            binding!!.password.requestFocus()
        }

        binding?.toggle?.setOnCheckedChangeListener { group, checkedId ->
            onCheckChanged(group, checkedId)
        }
        // Every edit to the organization code triggers searchOrg, so one request is sent per
        // change and the stale guard keeps only the latest.
        binding?.orgId?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchOrg()
            }
        })

        // Setting the default code fires the text watcher and therefore a lookup. check() runs
        // after the toggle listener is attached, so onCheckChanged shows the matching form.
        val orgId = am().getDefaultOrgCode()
        if (orgId != null) {
            binding?.orgId?.setText(orgId)
            binding?.toggle?.check(R.id.toggle_org)
        } else {
            binding?.toggle?.check(R.id.toggle_id)
        }

        binding?.forgetPasswordButton?.setOnClickListener {
            openResetPassword()
        }
        binding?.orgForgetPasswordButton?.setOnClickListener {
            openResetPassword()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        activity?.setTitle(getString(R.string.welcome_login))

        // Repeats the lookup each time the fragment starts, so org follows the field's current
        // text.
        searchOrg()
    }
    //endregion

    companion object {
        /**
         * Returns a new instance with no arguments on each call.
         */
        fun get(): LoginFragment {
            return LoginFragment()
        }

        /**
         * Exposes ValidationUtil's minimum password length through this class for Java callers.
         */
        @JvmField
        val MIN_PASSWORD_LEN = ValidationUtil.MIN_PASSWORD_LEN
    }
}
