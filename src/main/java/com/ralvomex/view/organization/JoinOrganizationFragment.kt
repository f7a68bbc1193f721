/*
 * Lets the user enter an organization code and a member code, look the organization up, and then
 * join it. The OK button or the member field's editor action runs tryFindOrganization. That method
 * validates both fields, requests the organization and the user's own organizations together, and
 * puts the binding into one of three states. Only the state where the code is unused and the user
 * is not yet a member stores the code that the Done button later passes to joinOrganization. The
 * logout confirmation returns through onDialogResult, and every subscription is disposed through
 * bag.
 */
package com.ralvomex.view.organization

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentInputOrganizationCodeBinding
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxUrl
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import retrofit2.HttpException

class JoinOrganizationFragment: BrowserContent() {
    companion object {
        /**
         * Request code passed to SimpleDialogFragment and matched again in onDialogResult.
         */
        val CODE_LOGIN_ANOTHER_ACCOUNT = 0
        fun get(): BrowserContent {
            return JoinOrganizationFragment()
        }
    }

    var binding: FragmentInputOrganizationCodeBinding? = null
    /**
     * Written only by a lookup that passes both the used-code check and the membership check;
     * buttonDone joins with this value.
     */
    var code: JoinOrganizationCode? = null
    /**
     * Written by every successful lookup; buttonDone does nothing while it is still null.
     */
    var orgInfo: OrganizationInfo? = null

    private fun tryFindOrganization() {
        val orgCode = JoinOrganizationCode()
        // A missing view or missing text becomes an empty string, so the emptiness check below
        // rejects it.
        orgCode.orgCode = binding?.orgCode?.text?.toString()?.trim() ?: ""
        orgCode.memberCode = binding?.memberCode?.text?.toString()?.trim() ?: ""
        // Example: org "ABC" and member "  " trims to "", so the required-field error is shown and
        // no request is made.
        if (orgCode.orgCode.isEmpty() || orgCode.memberCode.isEmpty()) {
            binding?.setError(getString(R.string.error_field_required))
            return
        } else {
            binding?.setError("")
        }

        binding?.setLoading(true)

        // Emits a pair only once both requests have produced a value; an error from either request
        // goes to the error handler instead.
        Observable.combineLatest(
            orm().findOrganization(orgCode),
            orm().getMyOrgs(),
            BiFunction<OrganizationInfo, List<OrganizationInfo>, Pair<OrganizationInfo, List<OrganizationInfo>>> { orgInfo, myOrgInfos ->
                return@BiFunction Pair(orgInfo, myOrgInfos)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { binding?.setLoading(false) }
            .subscribe({ (org, myOrgInfos) ->
                orgInfo = org
                // Clears the handlers left by an earlier "used code" result before any branch
                // below sets new ones.
                binding?.orgMessageMainButton?.setOnClickListener(null)
                binding?.orgMessageSubButton?.setOnClickListener(null)
                // A non-null userId on the member info means the member code is already claimed;
                // this is checked before membership.
                if (org.myInfo.userId != null) {
                    binding?.setError(getString(R.string.this_code_has_already_been_used))
                    binding?.errorText?.requestFocus()
                    binding?.setOrganization(null)
                    binding?.orgMessageTitle?.setText(getString(R.string.used_code_title))
                    binding?.orgMessageMessage?.setText(getString(R.string.used_code_message))
                    binding?.orgMessageMainButtonTitle?.setText(getString(R.string.login_another_account))
                    binding?.orgMessageSubButtonTitle?.setText(getString(R.string.forgot_another_account))
                    binding?.orgMessageMainButton?.visibility = View.VISIBLE
                    binding?.orgMessageSubButton?.visibility = View.VISIBLE
                    // Asks for confirmation before logging out; the answer arrives in
                    // onDialogResult under CODE_LOGIN_ANOTHER_ACCOUNT, and the dialog appears only
                    // when a fragmentManager exists.
                    binding?.orgMessageMainButton?.setOnClickListener { _ ->
                        val dialog = SimpleDialogFragment.get(this, CODE_LOGIN_ANOTHER_ACCOUNT, "", getString(R.string.are_you_sure_to_logout))
                        fragmentManager?.let { dialog.show(it, "login another account") }
                    }
                    binding?.orgMessageSubButton?.setOnClickListener { _ ->
                        MxUrl.openForgotAccount(context!!, orgCode.orgCode)
                    }
                    binding?.setShowOrgCodeMessage(true)
                } else if (myOrgInfos.map { x -> x.info.id }.contains(org.info.id)) {
                    // Reached when the code is unclaimed but the found organization's id matches
                    // one of the user's own organizations.
                    binding?.setError(getString(R.string.you_are_already_a_member))
                    binding?.errorText?.requestFocus()
                    binding?.setOrganization(null)
                    binding?.orgMessageTitle?.setText(getString(R.string.already_member_title))
                    binding?.orgMessageMessage?.setText(getString(R.string.already_member_message))
                    // This message offers no actions, and the click handlers were already cleared
                    // above.
                    binding?.orgMessageMainButton?.visibility = View.GONE
                    binding?.orgMessageSubButton?.visibility = View.GONE
                    binding?.setShowOrgCodeMessage(true)
                } else {
                    code = orgCode
                    binding?.setMember(org.myInfo)
                    binding?.setOrganization(org.info)
                    binding?.setShowOrgCodeMessage(false)
                    im().loadOrgIcon(binding?.orgIcon, org.info)
                }
            }, {
                // Every failure, including network errors from either request, is reported as
                // organization not found.
                _ -> run {
                    binding?.setError(getString(R.string.org_not_found))
                    binding?.setOrganization(null)
                    binding?.errorText?.requestFocus()
                    binding?.setShowOrgCodeMessage(false)
                }
            }).disposeBy(bag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_organization_code, container, false)

        binding?.setError("")

        binding?.setShowOrgCodeMessage(false)

        binding?.orgCode?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A pasted "org-member" code is split into both fields
                val codes = editable?.split("-")?.map { it.trim() } ?: listOf("")
                // With "A-B-C" only the first two parts are used and the rest is dropped.
                if (codes.size >= 2) {
                    binding?.orgCode?.setText(codes[0])
                    binding?.memberCode?.setText(codes[1])
                    binding?.memberCode?.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding?.memberCode?.setOnEditorActionListener { _, _, _ ->
            tryFindOrganization()
            // Returning false leaves the keyboard's default action to proceed after the lookup.
            return@setOnEditorActionListener false
        }
        binding?.buttonOk?.setOnClickListener { _ ->
            val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            // Hides the soft keyboard first so the result area is not covered.
            if (view != null && view?.windowToken != null && imm != null) {
                imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            tryFindOrganization()
        }
        binding?.buttonDone?.setOnClickListener { _ ->
            if (orgInfo == null) {
                return@setOnClickListener
            }
            code?.let {code ->
                browser?.setLoading(true)
                // On success the browser navigates back off this screen; on failure an HTTP error
                // shows its response body and any other error shows its message.
                orm().joinOrganization(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate{ browser?.setLoading(false)}
                    .subscribe({ browser?.onBackPressed() }, {e ->
                        (e as? HttpException)?.response()?.errorBody()?.let { errorBody ->
                            showError("Error", errorBody.string())
                        } ?: run {
                            showError("Error", e.message)
                        }
                    })
                    .disposeBy(bag)
            }
        }
        return binding?.root
    }

    /**
     * A positive answer logs the user out and leaves the screen; other answers are ignored, and
     * other request codes go to the superclass.
     */
    override fun onDialogResult(requestCode: Int, result: DialogResultType) {
        when (requestCode) {
            CODE_LOGIN_ANOTHER_ACCOUNT -> {
                when (result) {
                    DialogResultType.POSITIVE -> {
                        um().logout()
                        browser?.onBackPressed()
                    }
                    else -> {
                    }
                }
            }
            else -> super.onDialogResult(requestCode, result)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.title = getString(R.string.enter_invitation_code)
        // The offline warning is shown on each start, but input and lookups are not disabled.
        if (offline()) {
            showError(getString(R.string.network_error_title), getString(R.string.network_error_message))
        }
    }
}
