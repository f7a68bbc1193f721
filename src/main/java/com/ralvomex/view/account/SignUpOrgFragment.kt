/*
 * Lets the user enter an organization code and a member code, looks up the matching organization,
 * and shows its member and organization details. orgInfo and code are set only after a successful
 * lookup, and the Done button uses them to hand the result to SignUpActivity before advancing. The
 * user property is kept across recreation by Pikkel, which saves it in onSaveInstanceState and
 * restores it in onCreate.
 */
package com.ralvomex.view.account

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentInputOrganizationCodeBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class SignUpOrgFragment : MxFragment(), Pikkel by PikkelDelegate() {

    var binding: FragmentInputOrganizationCodeBinding? = null
    var orgInfo: OrganizationInfo? = null
    var code: JoinOrganizationCode? = null
    override var user: User by state(User())

    private fun next() {
        (activity as? SignUpActivity)?.next()
    }

    private fun tryFindOrganization() {
        // This local shadows the code field, and the field is only set once the lookup succeeds.
        val code = JoinOrganizationCode()
        code.orgCode = binding?.orgCode?.text?.toString() ?: ""
        code.memberCode = binding?.memberCode?.text?.toString() ?: ""

        // Both codes must be non-empty, or the lookup is not sent.
        if (code.orgCode.isNotEmpty() && code.memberCode.isNotEmpty()) {
            binding?.setError("")
        } else {
            binding?.setError(getString(R.string.error_field_required))
            return
        }

        binding?.setLoading(true)

        orm().findOrganization(code)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { binding?.setLoading(false) }
            .subscribe({ res ->
                orgInfo = res
                // A non-null userId means the member code is already bound to a user; the result
                // is still stored, but Done refuses it.
                if (res.myInfo.userId != null) {
                    binding?.setError(getString(R.string.this_code_has_already_been_used))
                }
                this.code = code
                binding?.setMember(res.myInfo)
                binding?.setOrganization(res.info)
                im().loadOrgIcon(binding?.orgIcon, res.info)

            }, {
                // Any failure, network errors included, shows the same not-found message.
                binding?.setError("Organization not found")
            })
            .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the Pikkel-backed state before any view is created.
        restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentInputOrganizationCodeBinding>(inflater, R.layout.fragment_input_organization_code, container, false)
        this.binding = binding

        // Any editor action on the member code starts a lookup; returning false leaves the IME to
        // handle the action as usual.
        binding?.memberCode?.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            this.tryFindOrganization()
            false
        }

        binding?.buttonDone?.setOnClickListener {
            // Done does nothing until a lookup has succeeded and the code is not already used.
            val info = this.orgInfo ?: return@setOnClickListener
            if (info.myInfo?.userId != null) return@setOnClickListener

            val activity = this.activity as? SignUpActivity ?: return@setOnClickListener
            // The result is handed over before next() so the following pages can read it from the
            // activity.
            activity.orgInfo = this.orgInfo
            activity.code = this.code
            this.next()
        }
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    companion object {
        fun get() = SignUpOrgFragment()
    }
}
